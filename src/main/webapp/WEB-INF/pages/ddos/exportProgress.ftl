<#-- The export of zones into policy-zone.xml (ZoneImportAndExportAction.showProgressExportPolicy, with what
     selectExportContent chose): exportByZone writes it, downloadNameFile hands it over. -->
<#assign t = ((Session.CFNMAE_S)!"")?url('UTF-8')>
<html><head><meta charset="UTF-8"><title>Export zones</title></head><body>
<p id="state">Exporting <progress></progress></p>
<p><a id="download" href="downloadNameFile.do?downFileName=policy-zone.xml&amp;cfNameHF=${t}" hidden>policy-zone.xml</a>
 <a href="viewAllZonePolicy.do?cfNameHF=${t}">Zones</a></p>
<script>
var params = new URLSearchParams({cfNameHF: '${((Session.CFNMAE_S)!"")?js_string}', idStr: '${(idStr!)?js_string}',
    deviceIdStr: '${(deviceIdStr!)?js_string}', exportContentStr: '${(exportContentStr!)?js_string}',
    exportTag: '${(exportTag!)?js_string}', dimension: 'zone'});
<#if !idStr?has_content>params.delete('idStr');</#if>
fetch('generateProgressBarId.do', {method: 'POST', body: new URLSearchParams({cfNameHF: params.get('cfNameHF')})})
        .then(function (r) { return r.text(); }).then(function (id) {
    params.set('progressBarId', id);
    return fetch('exportByZone.do', {method: 'POST', body: params});
}).then(function (r) { return r.text(); }).then(function (answer) {
    var failed = answer.indexOf('exceptionpage') >= 0;
    document.getElementById('state').textContent = failed ? 'The export failed.' : 'Exported.';
    document.getElementById('download').hidden = failed;
});
</script>
</body></html>
