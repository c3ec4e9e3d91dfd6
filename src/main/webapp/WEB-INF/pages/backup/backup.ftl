<#-- The backup screen (ConfigBackupAction.backup): a description, then backupOper answers success or an error text. -->
<#assign token = (Session.CFNMAE_S)!"">
<html><head><meta charset="UTF-8"><title>Back up</title></head><body>
<form method="post" action="backupOper.do?cfNameHF=${token?url('UTF-8')}">
<p>Description: <textarea name="backupdesc" maxlength="500"></textarea></p>
<p><input type="submit" value="Back up"></p>
</form>
</body></html>
