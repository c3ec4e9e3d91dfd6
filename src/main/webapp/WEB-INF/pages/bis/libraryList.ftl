<#-- The signature and location library files (LibraryFileAction.listLibraryFile): uploaded by importLibFile.do,
     compared with the update server by listSyncLibFile.do (shown by showListSyncLibFile.do), deployed to the
     AntiDDoS devices (listLibDeployResult.do, its page showing each device's state), downloaded or deleted. -->
<#assign token = (Session.CFNMAE_S)!"">
<html><head><meta charset="UTF-8"><title>Library files</title></head><body>
<p><a href="importLibFile.do?cfNameHF=${token?url('UTF-8')}">Upload</a> |
<a href="showListSyncLibFile.do?cfNameHF=${token?url('UTF-8')}">Synchronize</a></p>
<table id="libraryList" border="1">
<tr><th>Name</th><th>Type</th><th>Size (KB)</th><th>Imported</th><th>How</th><th>Deploy state</th><th></th><th></th><th></th></tr>
<#list libFileList![] as f>
<tr><td>${(f.libName!)?html}</td><td>${(f.libType4Jsp!f.libType!)?html}</td><td>${(f.libSize!0)?c}</td><td>${(f.importTime4Jsp!)?html}</td><td>${(f.importType4Jsp!f.importType!)?html}</td><td>${(f.deployStatus4Jsp!f.deployStatus!)?html}</td>
<td><form method="post" action="listLibDeployResult.do?cfNameHF=${token?url('UTF-8')}"><input type="hidden" name="libId" value="${f.pkId?c}"><input type="hidden" name="libType" value="${(f.libType!)?html}"><input type="submit" value="Deploy"></form></td>
<td><a href="downloadLibFile.do?libId=${f.pkId?c}&libName=${(f.libName!)?url('UTF-8')}&cfNameHF=${token?url('UTF-8')}">Download</a></td>
<td><form method="post" action="delLibraryFile.do?cfNameHF=${token?url('UTF-8')}"><input type="hidden" name="libIdList" value="${f.pkId?c}"><input type="hidden" name="libNameList" value="${(f.libName!)?html}"><input type="submit" value="Delete"></form></td></tr>
</#list>
</table>
<p>Total: ${total}</p>
</body></html>
