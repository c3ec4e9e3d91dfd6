<#-- The configuration backups (ConfigBackupAction.list), newest first, with the requests each row leads to. -->
<#assign token = (Session.CFNMAE_S)!"">
<html><head><meta charset="UTF-8"><title>Configuration backups</title></head><body>
<p><a href="backup.do?cfNameHF=${token?url('UTF-8')}">Back up</a> | <a href="showImportFile.do?cfNameHF=${token?url('UTF-8')}">Import</a></p>
<table id="backupList" border="1">
<tr><th>ID</th><th>Name</th><th>Administrator</th><th>Description</th><th>Source</th><th>Time</th><th>Size</th><th>Version</th></tr>
<#list backupList as b>
<tr><td>${b.id!}</td><td>${(b.fileName!)?html}</td><td>${(b.admin!)?html}</td><td>${(b.fileDesc!)?html}</td><td>${(b.fileSource!)?html}</td><td>${(b.backupTime?number_to_datetime)!}</td><td>${b.fileSize!}</td><td>${(b.version!)?html}</td></tr>
</#list>
</table>
<p>Total: ${total}</p>
</body></html>
