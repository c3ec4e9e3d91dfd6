<%@ page contentType="text/html;charset=UTF-8" %>
<%@ taglib prefix="s" uri="/struts-tags" %>
<%-- Main frame (LoginAction.index): the user's top menus, the page frame, about and log out. --%>
<!DOCTYPE html>
<html>
<head>
<meta charset="UTF-8">
<title><s:property value="titleName"/></title>
</head>
<body>
<input type="hidden" id="cfNameHF" value="${sessionScope.CFNMAE_S}">
<div id="header">
    <b><s:property value="titleName"/></b>
    <span id="currentUser"><s:property value="user.userName"/></span>
    <a href="about.do?cfNameHF=${sessionScope.CFNMAE_S}" target="funcFrm"><s:text name="lego.lab.com.about"/></a>
    <a href="cbb/admin/pwdModify.do?cfNameHF=${sessionScope.CFNMAE_S}" target="funcFrm"><s:text name="lego.lab.usr.modifypassword"/></a>
    <a id="logout" href="login.do"><s:text name="lego.lab.com.loginout"/></a>
</div>
<ul id="menus">
<s:iterator value="#request.menuTree">
    <li><a href="getFloatMenu.do?id=<s:property value="serialNumber"/>&cfNameHF=${sessionScope.CFNMAE_S}" target="funcFrm"><s:property value="menuName"/></a></li>
</s:iterator>
</ul>
<s:if test="#session.mustModifyPwd">
<iframe name="funcFrm" id="funcFrm" src="cbb/admin/pwdModify.do?type=first&cfNameHF=${sessionScope.CFNMAE_S}" width="100%" height="600" frameborder="0"></iframe>
</s:if>
<s:else>
<iframe name="funcFrm" id="funcFrm" src="about:blank" width="100%" height="600" frameborder="0"></iframe>
</s:else>
<p><s:property value="copyRight"/></p>
</body>
</html>
