<%@ page contentType="text/html;charset=UTF-8" %>
<%@ taglib prefix="s" uri="/struts-tags" %>
<%@ taglib prefix="lego" uri="/lego-tags" %>
<%-- The roles of the user window (UsrAction.editUsrRole): each role, those of the user checked
     (listRoleSel names their rows); the window posts the checked ones as box. --%>
<!DOCTYPE html>
<html>
<head><meta charset="UTF-8"><lego:head/><title><s:text name="lego.lab.usr.roles"/></title></head>
<body>
<s:iterator value="listRole" status="st">
    <label><input type="checkbox" name="box" value="<s:property value="roleID"/>"<s:if test='listRoleSel.contains("," + #st.index + ",")'> checked</s:if>>
        <s:property value="roleName"/></label>
</s:iterator>
</body>
</html>
