<#-- Mailing a report session (QueryReport.sendMailPage): the export formats of its report, the subject proposed, the
     addresses and text; posted to exportAndSendEmail, which answers with the outcome. -->
<#assign token = (Session.CFNMAE_S)!"">
<html><head><meta charset="UTF-8"><title>Send the report</title></head><body>
<form id="sendMailForm" action="exportAndSendEmail.do" method="post">
<input type="hidden" name="cfNameHF" value="${token}">
<input type="hidden" name="sessionId" value="${Request.sessionId?c}">
<table>
<tr><td>Formats</td><td><select name="exportTypes"><#list Request.exeportList![] as type><option>${type?html}</option></#list></select></td></tr>
<tr><td>Subject</td><td><input name="theme" size="60" value="${(Request.mailTheme!)?html}"></td></tr>
<tr><td>To</td><td><input name="mainAddressees" size="60"> (separated by ;)</td></tr>
<tr><td>Cc</td><td><input name="ccAddressee" size="60"></td></tr>
<tr><td>Text</td><td><textarea name="content" rows="5" cols="60"></textarea></td></tr>
</table>
<input type="submit" value="Send">
</form>
</body></html>
