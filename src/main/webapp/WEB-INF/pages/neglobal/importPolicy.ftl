<#-- Import a device's exported policy file (AbnormalDefenceAction.showImportZoneByDev): uploadFileImportPolicy.do
     takes the file and answers its name, which importZonePolicyByDevice.do then imports. -->
<#assign token = (Session.CFNMAE_S)!"">
<html><head><meta charset="UTF-8"><title>Import a device policy</title></head><body>
<form method="post" enctype="multipart/form-data" action="uploadFileImportPolicy.do?cfNameHF=${token?url('UTF-8')}" target="result"
 onsubmit="this.importFileName.value = this.fileNameImportZonePolicy.value.replace(/^.*[\\\/]/, '')">
<input type="hidden" name="importType" value="device"><input type="hidden" name="importFileName">
<p>Device ID <input name="deviceId"> File (.xml) <input type="file" name="fileNameImportZonePolicy"> <input type="submit" value="Upload"></p>
</form>
<form method="post" action="importZonePolicyByDevice.do?cfNameHF=${token?url('UTF-8')}" target="result">
<input type="hidden" name="progressBarId" value="${.now?long?c}">
<p>Uploaded file <input name="importFilePath"> <input type="submit" value="Import"></p>
</form>
<iframe name="result" width="100%" height="100"></iframe>
</body></html>
