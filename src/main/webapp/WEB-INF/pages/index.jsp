<%@ page contentType="text/html;charset=UTF-8" %>
<%@ taglib prefix="s" uri="/struts-tags" %>
<%@ taglib prefix="lego" uri="/lego-tags" %>
<%-- Main frame (LoginAction.index): the user's top menus, the page frame, about, help and log out. The tag
     library's head: the pages in its frames open their windows and show their errors here. --%>
<!DOCTYPE html>
<html>
<head>
<meta charset="UTF-8">
<lego:head/>
<title><s:property value="titleName"/></title>
</head>
<body>
<input type="hidden" id="cfNameHF" value="${sessionScope.CFNMAE_S}">
<div id="header">
    <b><s:property value="titleName"/></b>
    <span id="currentUser"><s:property value="user.userName"/></span>
    <a href="about.do?cfNameHF=${sessionScope.CFNMAE_S}" target="funcFrm"><s:text name="lego.lab.com.about"/></a>
    <a id="modifyPassword" href="javascript:modifyPassword('')"><s:text name="lego.lab.usr.modifypassword"/></a>
    <a id="help" href="javascript:help()"><s:text name="lego.lab.com.help"/></a>
    <a id="logout" href="login.do"><s:text name="lego.lab.com.loginout"/></a>
</div>
<ul id="menus">
<s:iterator value="#request.menuTree">
    <%-- a menu with a page of its own (Home) opens it, the others their menus --%>
    <li><a href="<s:if test="actionUrl != null && actionUrl != ''">${pageContext.request.contextPath}<s:property value="actionUrl"/>?</s:if><s:else>getFloatMenu.do?id=<s:property value="serialNumber"/>&</s:else>cfNameHF=${sessionScope.CFNMAE_S}" target="funcFrm"><s:property value="menuName"/></a></li>
</s:iterator>
</ul>
<iframe name="funcFrm" id="funcFrm" src="about:blank" width="100%" height="600" frameborder="0"></iframe>
<%-- the password change (pwdModify.do, modifyPassword.jsp) opens in a window; at the first login at once --%>
<script type="text/javascript">
function modifyPassword(type) {
    LegoTag.frameWindow("cbb/admin/pwdModify.do?type=" + type, "pwdModify",
        "title=<s:text name="lego.lab.usr.modifypassword"/>,height=330,width=560", false);
}
/** the help of the page in the main frame (getHelpConfig.do: by its path, else by its menu's) in a window */
function help() {
    var page = LegoTag.getWindow("funcFrm").location, menu = page.pathname.substring(WEB_ROOT_ABS_PATH.length);
    LegoTag.Ajax.request({url: "getHelpConfig.do", params: {key: menu + page.search, menu: menu}, success: function (response) {
        if (response.responseText) {
            window.open(WEB_ROOT_ABS_PATH + response.responseText, "help");
        }
    }});
}
<s:if test="#session.mustModifyPwd">$(function () { modifyPassword("first"); });</s:if>
</script>
<p><s:property value="copyRight"/></p>
</body>
</html>
