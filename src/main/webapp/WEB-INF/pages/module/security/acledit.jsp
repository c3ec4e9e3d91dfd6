<%@ page contentType="text/html;charset=UTF-8" %>
<%@ taglib prefix="s" uri="/struts-tags" %>
<%@ taglib prefix="lego" uri="/lego-tags" %>
<%-- One login address range of the user window's ACL frame (usracl.jsp), which opens this window
     from Add, or from Edit with the selected row's startIp and endIp (UsrAction.acledit): OK adds the
     range to the frame (addrow) or changes the selected row (modfyrow); both refuse a range that
     overlaps another. --%>
<!DOCTYPE html>
<html>
<head><meta charset="UTF-8"><lego:head/><title><s:text name="lego.lab.securityset.iprange"/></title></head>
<body>
<form id="aclForm" onsubmit="return saveAcl(this)">
    <p><s:text name="lego.lab.usr.beginip"/> <input type="text" name="startIp" required pattern="((25[0-5]|2[0-4]\d|1?\d?\d)\.){3}(25[0-5]|2[0-4]\d|1?\d?\d)" value="<s:property value="startIp"/>"></p>
    <p><s:text name="lego.lab.usr.endip"/> <input type="text" name="endIp" required pattern="((25[0-5]|2[0-4]\d|1?\d?\d)\.){3}(25[0-5]|2[0-4]\d|1?\d?\d)" value="<s:property value="endIp"/>"></p>
    <p><s:text name="lego.lab.com.description"/> <input type="text" name="des" maxlength="50"></p>
    <p><input type="submit" value="<s:text name="lego.lab.com.confirm"/>"></p>
</form>
<script type="text/javascript">
var acl = LegoTag.getWindow("usracl");
var edit = "" !== document.getElementById("aclForm").startIp.value;
if (edit) {
    document.getElementById("aclForm").des.value = acl.getselDes();
}

function saveAcl(form) {
    var start = form.startIp.value, end = form.endIp.value;
    if (acl.compareIp(start, end) && start !== end) {
        LegoTag.Msg.failed("<s:text name="lego.lab.msg.usr.acl.order"/>");
    } else if (!(edit ? acl.modfyrow(start, end, form.des.value) : acl.addrow(start, end, form.des.value))) {
        LegoTag.Msg.failed("<s:text name="lego.lab.msg.usr.acl.overlap"/>");
    } else {
        LegoTag.getSelfWindow().close();
    }
    return false;
}
</script>
</body>
</html>
