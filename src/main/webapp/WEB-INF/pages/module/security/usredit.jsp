<%@ page contentType="text/html;charset=UTF-8" %>
<%@ taglib prefix="s" uri="/struts-tags" %>
<%@ taglib prefix="lego" uri="/lego-tags" %>
<%-- Create or edit a user (UsrAction.edit): posts to addUser.do (new) or saveUser.do. The roles (box)
     are those checked in the roles frame (editUsrRole.do, usrrole.jsp), the login ACL the rows of the
     ACL frame (usrAclList.do, usracl.jsp: getacl() gives start/end/description triples, boxStr); an
     edit keeps the user's objects (resIds). The authentication mode is local or one of the third-party
     modes that UsrAction lists; the password goes only with a local user, and an edit whose password
     fields stay empty keeps it. In the user list's window the form is sent by the tag library: an
     empty answer closes the window, any other is shown. --%>
<!DOCTYPE html>
<html>
<head><meta charset="UTF-8"><lego:head/><title><s:text name="lego.lab.usr"/></title></head>
<body>
<form id="userForm" method="post" onsubmit="return saveUser(this)" action="<s:if test="user == null">addUser.do</s:if><s:else>saveUser.do</s:else>">
    <input type="hidden" name="cfNameHF" value="${sessionScope.CFNMAE_S}">
    <input type="hidden" name="user.userID" value="<s:property value="user.userID"/>">
    <s:if test="user != null"><input type="hidden" name="resIds" value="<s:iterator value="user.moAuthIdsSet" status="st"><s:if test="!#st.first">,</s:if><s:property/></s:iterator>"></s:if>
    <p><s:text name="lego.lab.com.username"/> <input type="text" name="user.userName" value="<s:property value="user.userName"/>"<s:if test="user != null"> readonly</s:if>></p>
    <p><s:text name="lego.lab.usr.description"/> <input type="text" name="user.description" value="<s:property value="user.description"/>"></p>
    <p><s:text name="lego.lab.usr.passwordmodle"/> <select name="user.passwordModel" onchange="showPassword(this.form)">
        <option value="0"><s:text name="lego.lab.usr.passwordmodle.0"/></option>
        <s:iterator value="listpasswordModle"><option value="<s:property value="label"/>"<s:if test="label == passwordModleValue"> selected</s:if>><s:property value="value"/></option></s:iterator>
    </select></p>
    <div id="passwordFields">
    <p><s:text name="lego.lab.com.password"/> <input type="password" name="user.userPassword" autocomplete="new-password">
       (<s:text name="lego.lab.usr.passlen"/> <s:property value="passLenVal"/>)</p>
    <p><s:text name="lego.lab.usr.confirmpassword"/> <input type="password" name="confirmPassword" autocomplete="new-password"></p>
    </div>
    <p><s:text name="lego.lab.usr.roles"/></p>
    <iframe name="usrrole" src="editUsrRole.do?pageSize=100&cfNameHF=${sessionScope.CFNMAE_S}<s:if test="user != null">&usrid=<s:property value="user.userID"/></s:if>" width="100%" height="90" frameborder="0"></iframe>
    <p><s:text name="lego.lab.usr.acl"/></p>
    <iframe name="usracl" src="usrAclList.do?cfNameHF=${sessionScope.CFNMAE_S}<s:if test="user != null">&usrid=<s:property value="user.userID"/></s:if>" width="100%" height="150" frameborder="0"></iframe>
    <p><input type="submit" value="<s:text name="lego.lab.com.confirm"/>"></p>
</form>
<script type="text/javascript">
function showPassword(form) {
    $("#passwordFields").prop("hidden", "0" !== form.elements["user.passwordModel"].value);
}

function saveUser(form) {
    var password = form.elements["user.userPassword"], confirm = form.elements.confirmPassword;
    var roles = $(frames.usrrole.document).find("input[name=box]:checked").map(function () { return this.value; });
    // the password fields go with a local user's new password only
    password.disabled = confirm.disabled = "0" !== form.elements["user.passwordModel"].value
        || (!password.value && !confirm.value && "" !== form.elements["user.userID"].value);
    LegoTag.Ajax.request({form: form, params: {box: $.makeArray(roles), boxStr: frames.usracl.getacl()},
        success: function (response) {
            if ("" === response.responseText) {
                LegoTag.getSelfWindow().close();
            } else {
                LegoTag.Msg.failed(response.responseText);
            }
        }});
    password.disabled = confirm.disabled = false;
    return false;
}
showPassword(document.getElementById("userForm"));
</script>
</body>
</html>
