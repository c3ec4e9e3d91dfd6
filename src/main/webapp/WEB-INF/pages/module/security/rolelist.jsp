<%@ page contentType="text/html;charset=UTF-8" %>
<%@ taglib prefix="s" uri="/struts-tags" %>
<%-- Roles (UsrAction.useRList): name, description and number of users. --%>
<!DOCTYPE html>
<html>
<head><meta charset="UTF-8"><title><s:text name="lego.lab.usrgroup.info"/></title></head>
<body>
<table id="roles" border="1">
    <tr><th>ID</th><th><s:text name="lego.lab.usrgroup.info"/></th><th><s:text name="lego.lab.usr.description"/></th><th>#</th></tr>
<s:iterator value="listRole">
    <tr class="role"><td><s:property value="roleID"/></td><td class="name"><s:property value="roleName"/></td>
        <td><s:property value="roleDes"/></td><td><s:property value="userNum"/></td></tr>
</s:iterator>
</table>
</body>
</html>
