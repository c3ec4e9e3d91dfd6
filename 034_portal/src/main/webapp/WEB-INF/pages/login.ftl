<#-- The login (LoginAction): name, password and the code of the picture, which holds for two minutes. -->
<html><head><meta charset="UTF-8"><title>Portal</title>
<link rel="stylesheet" href="css/${((Application.sysConfig.skin)!"black")?html}/portal.css"></head><body>
<h2>${((Application.sysConfig.systemName)!"Portal")?html}</h2>
<#if errorCode?has_content><p id="errorCode" style="color:red">${action.getText(errorCode)?html}</p></#if>
<form id="loginForm" action="login.action" method="post">
<p>User name <input name="username" id="username"></p>
<p>Password <input type="password" name="password" id="password"></p>
<p>Code <input name="verifyCode" id="verifyCode" autocomplete="off"> <img id="codeImage" src="randomImg.action"></p>
<p><input type="submit" id="loginButton" value="Log in"></p>
</form>
</body></html>
