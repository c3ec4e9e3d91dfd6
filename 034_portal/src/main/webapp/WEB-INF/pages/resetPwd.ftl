<#-- Resets the passwords of zone users (SysManageAction, admin only): names separated by commas, or * for all. -->
<html><head><meta charset="UTF-8"><title>Reset passwords</title></head><body>
<#include "menu.ftl">
<#if resetPwdErrorUser?has_content><p id="errorUser">${resetPwdErrorUser?html}</p></#if>
<form id="resetForm" action="resetPwd.action" method="post">
<p>Zones <input name="resetPwdUsername" id="resetPwdUsername" value="${(resetPwdUsername!"")?html}"></p>
<p>New password <input type="password" name="resetNewPwd" id="resetNewPwd"> Again <input type="password" name="resetConfirmPwd" id="resetConfirmPwd"></p>
<p><input type="submit" id="resetButton" value="Reset"></p>
</form>
</body></html>
