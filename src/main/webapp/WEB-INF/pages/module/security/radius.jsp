<%@ page contentType="text/html;charset=UTF-8" %>
<%@ taglib prefix="s" uri="/struts-tags" %>
<%-- RADIUS server settings (AuthServerConfigAction): saved by saveRadiuConf.do. --%>
<!DOCTYPE html>
<html>
<head><meta charset="UTF-8"><title><s:text name="lego.lab.radius.title"/></title></head>
<body>
<p id="returnMessage"><s:property value="returnMessage"/></p>
<form id="radiusForm" method="post" action="saveRadiuConf.do">
    <input type="hidden" name="cfNameHF" value="${sessionScope.CFNMAE_S}">
    <p><s:text name="lego.lab.radius.mainserver"/> <input type="text" name="mainServerIP" value="<s:property value="mainServerIP"/>"></p>
    <p><s:text name="lego.lab.radius.spareserver"/> <input type="text" name="spareServerIP" value="<s:property value="spareServerIP"/>"></p>
    <p><s:text name="lego.lab.radius.port"/> <input type="text" name="port" value="<s:property value="port"/>"></p>
    <p><s:text name="lego.lab.radius.sharekey"/> <input type="password" name="shareKey"></p>
    <p><s:text name="lego.lab.radius.authmode"/>
        <select name="authModeValue"><option value="PAP">PAP</option><option value="CHAP">CHAP</option></select>
        (<s:property value="authModeValue"/>)</p>
    <p><input type="submit" value="<s:text name="lego.lab.com.confirm"/>"></p>
</form>
</body>
</html>
