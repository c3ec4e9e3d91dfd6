<#-- Keys of the filter being edited from an xls file (EditFilterAction.showImportFilter): importFilter.do reads the
     sheet (keyword, content) into the session list. -->
<#assign token = (Session.CFNMAE_S)!"">
<html><head><meta charset="UTF-8"><title>Import filter keys</title></head><body>
<form method="post" enctype="multipart/form-data" action="importFilter.do?cfNameHF=${token?url('UTF-8')}"
 onsubmit="this.filterFileName.value = this.filterFile.value.replace(/^.*[\\\/]/, '')">
<input type="hidden" name="filterType" value="${(filterType!"IP")?html}">
<input type="hidden" name="deviceType" value="${(deviceType!"AntiDDoS")?html}">
<input type="hidden" name="filterId" value="${filterId?c}">
<input type="hidden" name="filterFileName">
<p>File (.xls) <input type="file" name="filterFile"></p>
<p><input type="submit" value="Import"> <a href="pagingfilterKey.do?cfNameHF=${token?url('UTF-8')}">Keys</a></p>
</form>
</body></html>
