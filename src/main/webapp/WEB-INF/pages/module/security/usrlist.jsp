<%@ page contentType="text/html;charset=UTF-8" %>
<%@ taglib prefix="s" uri="/struts-tags" %>
<%-- The users' table inside the user list page (UsrAction.list). --%>
<!DOCTYPE html>
<html>
<head><meta charset="UTF-8"><title><s:text name="lego.lab.usr"/></title></head>
<body>
<table id="users" border="1">
    <tr><th>ID</th><th><s:text name="lego.lab.com.username"/></th><th><s:text name="lego.lab.usr.description"/></th>
        <th><s:text name="lego.lab.usr.lock"/></th></tr>
<s:iterator value="listAdmin">
    <tr class="user"><td><s:property value="userID"/></td><td class="name"><s:property value="userName"/></td>
        <td><s:property value="description"/></td><td class="lock"><s:property value="isLock"/></td></tr>
</s:iterator>
</table>
<p><s:text name="lego.lab.com.total"/>: <span id="total"><s:property value="total"/></span></p>
</body>
</html>
