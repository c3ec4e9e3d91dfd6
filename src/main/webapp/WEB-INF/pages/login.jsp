<%@ page contentType="text/html;charset=UTF-8" %>
<%@ taglib prefix="s" uri="/struts-tags" %>
<%-- Login page (LoginAction.preLogin): the form posts to userLogin.do and follows its answer. --%>
<!DOCTYPE html>
<html>
<head>
<meta charset="UTF-8">
<title><s:property value="titleName"/></title>
</head>
<body>
<h1><s:property value="titleName"/></h1>
<form id="loginForm" action="userLogin.do" method="post" onsubmit="return doLogin();">
    <input type="hidden" name="langValue" value="<s:property value="langValue"/>">
    <p><label><s:text name="lego.lab.com.username"/> <input type="text" id="userName" name="user.userName" maxlength="64"></label></p>
    <p><label><s:text name="lego.lab.com.password"/> <input type="password" id="userPassword" name="user.userPassword" maxlength="64"></label></p>
    <s:if test="#request.needVerifyCode">
    <p id="codeRow"><label><s:text name="lego.lab.com.verifycode"/> <input type="text" name="code" maxlength="4"></label>
        <img id="codeImg" src="createImg.do" alt="code" onclick="this.src='createImg.do?'+new Date().getTime()"></p>
    </s:if>
    <p><input type="submit" value="<s:text name="lego.lab.com.login"/>"></p>
    <p id="message"></p>
</form>
<p><s:property value="copyRight"/></p>
<script type="text/javascript">
function doLogin() {
    var form = document.getElementById("loginForm");
    if (form.elements["user.userName"].value == "") {
        document.getElementById("message").innerHTML = "<s:text name="lego.err.256"/>";
        return false;
    }
    var body = [];
    for (var i = 0; i < form.elements.length; i++) {
        var e = form.elements[i];
        if (e.name) { body.push(encodeURIComponent(e.name) + "=" + encodeURIComponent(e.value)); }
    }
    var xhr = new XMLHttpRequest();
    xhr.open("POST", "userLogin.do", true);
    xhr.setRequestHeader("Content-Type", "application/x-www-form-urlencoded");
    xhr.onload = function () {
        var answer = xhr.responseText;
        if (answer == "" || answer == "firstLogin" || answer == "passwordExpired" || answer.indexOf("passwordExpiring") == 0) {
            location.href = "index.do";
        } else if (answer == "checkCodeError") {
            location.href = "login.do";
        } else {
            document.getElementById("message").innerHTML = answer;
        }
    };
    xhr.send(body.join("&"));
    return false;
}
</script>
</body>
</html>
