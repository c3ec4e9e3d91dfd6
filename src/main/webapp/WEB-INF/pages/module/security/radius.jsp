<%@ page contentType="text/html;charset=UTF-8" %>
<%@ taglib prefix="s" uri="/struts-tags" %>
<%@ taglib prefix="lego" uri="/lego-tags" %>
<%-- RADIUS server settings (AuthServerConfigAction): saved by saveRadiuConf.do, whose empty answer
     is a success; a refusal is shown by the tag library's request. --%>
<!DOCTYPE html>
<html>
<head><meta charset="UTF-8"><lego:head/><title><s:text name="lego.lab.radius.title"/></title></head>
<body>
<p id="returnMessage"><s:property value="returnMessage"/></p>
<form id="radiusForm" method="post" action="saveRadiuConf.do" onsubmit="return saveRadius(this)">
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
<script type="text/javascript">
function saveRadius(form) {
    LegoTag.Ajax.request({form: form, success: function (response) {
        LegoTag.Msg.succeed("<s:text name="lego.lab.radius.saved"/>");
    }});
    return false;
}
</script>
</body>
</html>
