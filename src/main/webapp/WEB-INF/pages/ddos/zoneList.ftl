<#-- The zones and their policies (ViewAllZonePolicyAction.viewAllZonePolicy): filters, one row a zone with the
     pages of the zone (its view and the policy import open in windows, which their Close and Cancel close), and what is
     done to the zones checked. -->
<#assign t = ((Session.CFNMAE_S)!"")?url('UTF-8')>
<#-- the text of a state code, from the page's list of the states (LangPair code, text) -->
<#function stateText states code><#list states![] as p><#if p.label == code><#return p.value?html></#if></#list><#return code?html></#function>
<html><head><meta charset="UTF-8"><title>Zones</title></head><body>
<p><a href="addZone.do?cfNameHF=${t}">Add zone</a> | <a href="viewAllZoneTemplate.do?cfNameHF=${t}">Templates</a>
 | <a href="showImportZone.do?cfNameHF=${t}" onclick="top.LegoTag.frameWindow(this.href, 'importZone', 'title=Import policy,height=400,width=650', false); return false;">Import policy</a>
 | <a href="quickStart.do?cfNameHF=${t}">Quick start</a> | <a href="configPrep.do?cfNameHF=${t}">Preparation</a>
 | <a href="popProgressbarWin.do?isDeploy=true&amp;isFullyDeploy=true&amp;cfNameHF=${t}">Deploy all</a></p>
<form method="get" action="viewAllZonePolicy.do">
<input type="hidden" name="cfNameHF" value="${(Session.CFNMAE_S)!}">
Name: <input name="zoneName" value="${(zoneName!)?html}">
Deploy state: <select name="zoneDeployState"><#list deployStateList![] as p><option value="${p.label?html}"<#if p.label == zoneDeployState!> selected</#if>>${(p.value!)?html}</option></#list></select>
<input type="submit" value="Search">
</form>
<form id="zones" method="post" action="deleteZone.do" target="result">
<input type="hidden" name="cfNameHF" value="${(Session.CFNMAE_S)!}">
<table id="zoneList" border="1">
<tr><th></th><th>Name</th><th>Description</th><th>Devices</th><th>Deploy state</th><th>Divert state</th><th></th></tr>
<#list zoneDdosPolicy![] as z>
<#assign q = "zoneId=" + z.zoneId?c + "&amp;cfNameHF=" + t>
<tr><td><input type="checkbox" name="zoneIdList" value="${z.zoneId?c}"></td>
<td><a href="viewZone.do?${q}" onclick="top.LegoTag.frameWindow(this.href, 'viewZone', 'title=Zone,height=520,width=700', false); return false;">${(z.zoneName!z.zoneDesc!)?html}</a></td><td>${(z.zoneDesc!)?html}</td><td>${(z.deviceNames!)?html}</td>
<td><#if "PART_SUCCESS" == z.deployState!><a href="viewDeployFailedReason.do?${q}">${stateText(deployStateList, z.deployState)}</a><#else>${stateText(deployStateList, z.deployState!)}</#if></td>
<td>${stateText(divertStateList, (z.divertState?c)!"")}</td>
<td><a href="editZone.do?${q}">Edit</a> <a href="viewServZonePolicy.do?${q}">Policy</a>
 <a href="viewAllZoneServices.do?${q}&amp;direction=1">Services</a> <a href="viewOutboundZonePolicy.do?${q}">Outbound</a>
 <a href="../../../atic/business/viewDivert.do?${q}" onclick="top.LegoTag.frameWindow(this.href, 'viewDivert', 'title=Diverts,height=520,width=900', false); return false;">Diverts</a>
 <a href="showZoneBlackList.do?${q}">Black list</a> <a href="showZoneWhiteList.do?${q}">White list</a>
 <a href="showMutliBaseline.do?${q}" onclick="top.LegoTag.frameWindow(this.href, 'ZONE_LINE_TITLE', 'title=Baselines,height=520,width=900', false); return false;">Baselines</a> <a href="splitIp.do?${q}">Split IP</a> <a href="viewModifyDetail.do?${q}">Changes</a></td></tr>
</#list>
</table>
<p>Total: ${total!0}</p>
<input type="submit" value="Delete">
<input type="button" value="Deploy" onclick="progress(true)">
<input type="button" value="Undeploy" onclick="progress(false)">
<input type="button" value="Baselines" onclick="location = 'baseLineStudy.do?zoneIdselected=' + checkedZones().join(',') + '&amp;cfNameHF=${t}'">
<input type="button" value="Export" onclick="location = 'selectExportContent.do?cfNameHF=${t}' + (checkedZones().length ? '&amp;idStr=' + checkedZones().join(',') : '')">
</form>
<form method="post" enctype="multipart/form-data" action="uploadFile.do?cfNameHF=${t}" target="result" id="importZones">
Import zones (xls, <a href="downLoadTemplate.do?downFileName=zoneInfo.xls&amp;cfNameHF=${t}">template</a>):
<input type="file" name="fileName"> <input type="button" value="Import" onclick="importZones()">
</form>
<#-- the zones deleted leave the list -->
<iframe name="result" id="result" width="100%" height="120" onload="if ('success' == this.contentDocument.body.textContent) { location.reload(); }"></iframe>
<script>
function checkedZones() {
    return Array.prototype.map.call(document.querySelectorAll('#zones input[name=zoneIdList]:checked'), function (c) { return c.value; });
}
function progress(deploy) {
    var ids = checkedZones(), names = Array.prototype.map.call(document.querySelectorAll('#zones input[name=zoneIdList]:checked'),
        function (c) { return c.closest('tr').cells[1].textContent; });
    location = 'popProgressbarWin.do?isDeploy=' + deploy + '&isFullyDeploy=false&zoneCount=' + ids.length + '&selectedZoneIds=' + ids.join(';')
        + '&zoneNames=' + encodeURIComponent(names.join(', ')) + '&cfNameHF=${t}';
}
// the file is uploaded, then imported under a new progress id, shown by the progress page
function importZones() {
    fetch('uploadFile.do?cfNameHF=${t}', {method: 'POST', body: new FormData(document.getElementById('importZones'))})
        .then(function (r) { return r.text(); }).then(function (file) {
            return fetch('generateProgressBarId.do?cfNameHF=${t}', {method: 'POST'}).then(function (r) { return r.text(); })
                .then(function (id) { location = 'showProgress.do?progressId=' + id + '&filePath=' + encodeURIComponent(file) + '&cfNameHF=${t}'; });
        });
}
</script>
</body></html>
