<#-- Upload a library file (LibraryFileAction.importLibFile): uploadLibFile.do answers "success" or why it refused. -->
<#assign token = (Session.CFNMAE_S)!"">
<html><head><meta charset="UTF-8"><title>Upload a library file</title></head><body>
<form method="post" enctype="multipart/form-data" action="uploadLibFile.do?cfNameHF=${token?url('UTF-8')}"
 onsubmit="this.libName.value = this.libFile.value.replace(/^.*[\\\/]/, '')">
<input type="hidden" name="libName">
<p>File <input type="file" name="libFile"> (AM_H*.sdb, IPS_H*.zip, REGION_H*.zip, location_sdb*.zip, IPRPU_H*.zip, CSG_H*.mod)</p>
<p><input type="submit" value="Upload"> <a href="listLibraryFile.do?cfNameHF=${token?url('UTF-8')}">Library files</a></p>
</form>
</body></html>
