<%@ page contentType="text/html;charset=UTF-8" %>
<%@ taglib prefix="s" uri="/struts-tags" %>
<%@ taglib prefix="lego" uri="/lego-tags" %>
<%-- Create or edit a user (UsrAction.edit): posts to addUser.do (new) or saveUser.do. Roles are
     given by their ids (box), the login ACL as start/end/description triples (boxStr). In the user
     list's window the form is sent by the tag library: an empty answer closes the window, any other
     is shown. --%>
<!DOCTYPE html>
<html>
<head><meta charset="UTF-8"><lego:head/><title><s:text name="lego.lab.usr"/></title></head>
<body>
<form id="userForm" method="post" onsubmit="return saveUser(this)" action="<s:if test="user == null">addUser.do</s:if><s:else>saveUser.do</s:else>">
    <input type="hidden" name="cfNameHF" value="${sessionScope.CFNMAE_S}">
    <input type="hidden" name="user.userID" value="<s:property value="user.userID"/>">
    <input type="hidden" name="user.passwordModel" value="<s:property value="passwordModleValue"/>">
    <p><s:text name="lego.lab.com.username"/> <input type="text" name="user.userName" value="<s:property value="user.userName"/>"></p>
    <p><s:text name="lego.lab.usr.description"/> <input type="text" name="user.description" value="<s:property value="user.description"/>"></p>
    <p><s:text name="lego.lab.com.password"/> <input type="password" name="user.userPassword">
       (<s:text name="lego.lab.usr.passlen"/> <s:property value="passLenVal"/>)</p>
    <p><s:text name="lego.lab.usr.confirmpassword"/> <input type="password" name="confirmPassword"></p>
    <p><s:text name="lego.lab.usr.roles"/> <input type="text" name="box" value="2"></p>
    <p><s:text name="lego.lab.usr.acl"/>
        <input type="text" name="boxStr" value="127.0.0.1"> - <input type="text" name="boxStr" value="127.0.0.1">
        <input type="text" name="boxStr" value=""></p>
    <p><input type="submit" value="<s:text name="lego.lab.com.confirm"/>"></p>
</form>
<script type="text/javascript">
function saveUser(form) {
    LegoTag.Ajax.request({form: form, success: function (response) {
        if ("" === response.responseText) {
            LegoTag.getSelfWindow().close();
        } else {
            LegoTag.Msg.failed(response.responseText);
        }
    }});
    return false;
}
</script>
</body>
</html>
