<#-- The library files against the update server's latest (LibraryFileAction.showListSyncLibFile); the form
     asks the server again (listSyncLibFile.do). -->
<#assign token = (Session.CFNMAE_S)!"">
<html><head><meta charset="UTF-8"><title>Synchronize library files</title></head><body>
<form method="post" action="listSyncLibFile.do?cfNameHF=${token?url('UTF-8')}"><input type="submit" value="Check the update server"></form>
<table id="syncList" border="1"><tr><th>Type</th><th>Here</th><th>On the server</th><th>State</th></tr>
<#list syncLibFileList![] as f><tr><td>${(f.libFileType4Jsp!f.libFileType!)?html}</td><td>${(f.currentLibFileName!)?html}</td><td>${(f.remoteLibFileName!)?html}</td><td>${(f.remoteLibFileStatus4Jsp!f.remoteLibFileStatus!)?html}</td></tr></#list>
</table>
</body></html>
