<#-- The zone user's password (ZoneAction). -->
<html><head><meta charset="UTF-8"><title>Password</title></head><body>
<#include "menu.ftl">
<form id="pwdForm" action="updatePwd.action" method="post">
<p>Old password <input type="password" name="oldPwd" id="oldPwd"></p>
<p>New password <input type="password" name="newPwd" id="newPwd"> Again <input type="password" name="confirmPwd" id="confirmPwd"></p>
<p><input type="submit" id="saveButton" value="Save"></p>
</form>
</body></html>
