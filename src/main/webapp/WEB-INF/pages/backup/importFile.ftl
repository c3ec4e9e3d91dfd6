<#-- The import screen (ConfigBackupAction.showImportFile): an exported backup XML and a description for uploadFile. -->
<#assign token = (Session.CFNMAE_S)!"">
<html><head><meta charset="UTF-8"><title>Import a backup</title></head><body>
<form method="post" enctype="multipart/form-data" action="uploadFile.do?cfNameHF=${token?url('UTF-8')}">
<p>File (at most ${importConfigBackupFileSize} MB): <input type="file" name="backupFile"></p>
<p>Description: <textarea name="uploadBackupdesc" maxlength="500"></textarea></p>
<p><input type="submit" value="Import"></p>
</form>
</body></html>
