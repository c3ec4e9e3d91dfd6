<#-- The configuration backups (ConfigBackupAction.list), newest first; the selected one is restored
     (recoverFile), the selected ones deleted (deleteFile); each answers its result as text. -->
<#assign token = (Session.CFNMAE_S)!"">
<html><head><meta charset="UTF-8"><title>Configuration backups</title>
<script>
function backupRequest(url, name) {
    var form = new URLSearchParams({cfNameHF: '${token}'});
    document.querySelectorAll('input[name=backup]:checked').forEach(function (box) { form.append(name, box.value); });
    document.getElementById('answer').textContent = '...';
    fetch(url, {method: 'POST', body: form}).then(function (r) { return r.text(); })
        .then(function (answer) { document.getElementById('answer').textContent = answer; });
}
</script></head><body>
<p><a href="backup.do?cfNameHF=${token?url('UTF-8')}">Back up</a> | <a href="showImportFile.do?cfNameHF=${token?url('UTF-8')}">Import</a></p>
<table id="backupList" border="1">
<tr><th></th><th>ID</th><th>Name</th><th>Administrator</th><th>Description</th><th>Source</th><th>Time</th><th>Size</th><th>Version</th></tr>
<#list backupList as b>
<tr><td><input type="checkbox" name="backup" value="${b.id?c}"></td><td>${b.id!}</td><td>${(b.fileName!)?html}</td><td>${(b.admin!)?html}</td><td>${(b.fileDesc!)?html}</td><td>${(b.fileSource!)?html}</td><td>${(b.backupTime?number_to_datetime)!}</td><td>${b.fileSize!}</td><td>${(b.version!)?html}</td></tr>
</#list>
</table>
<p>Total: ${total}</p>
<p><button type="button" id="restore" onclick="backupRequest('recoverFile.do', 'configId')">Restore</button>
<button type="button" id="delete" onclick="backupRequest('deleteFile.do', 'configFileIdList')">Delete</button> <span id="answer"></span></p>
</body></html>
