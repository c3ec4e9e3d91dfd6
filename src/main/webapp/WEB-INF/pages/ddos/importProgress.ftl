<#-- The import of the zones of an uploaded xls file (ZoneManageAction.showProgress, with its progressId and
     filePath): importZone runs it, getZoneProgressResult tells how far it is, cancelTask stops it. The zone
     list's policy import opens it as showProgressImportPolicy (progressBarId, importType zone, filePath
     policy-zone.xml), which importZonePolicy runs. -->
<#assign t = ((Session.CFNMAE_S)!"")?url('UTF-8')>
<#assign progressId = progressId!Parameters.progressBarId!"" filePath = filePath!Parameters.filePath!"">
<#assign run = ((Parameters.importType!"") == "zone")?string("importZonePolicy", "importZone")>
<html><head><meta charset="UTF-8"><title>Import zones</title></head><body>
<p>Importing ${(filePath!)?html}: <progress id="bar" max="100" value="0"></progress> <span id="percent">0</span>%</p>
<p id="answer"></p>
<p><input type="button" value="Cancel" onclick="fetch('/vsm/policy/ddos/cancelTask.do?progressId=${(progressId!)?url('UTF-8')}&amp;cfNameHF=${t}', {method: 'POST'})">
 <a href="/batchOper.do?cfNameHF=${t}">Details</a> | <a href="/vsm/policy/ddos/viewAllZonePolicy.do?cfNameHF=${t}">Zones</a></p>
<script>
var form = new URLSearchParams({importFilePath: '${(filePath!)?js_string}', progressId: '${(progressId!)?js_string}', cfNameHF: '${((Session.CFNMAE_S)!"")?js_string}'});
var done = false;
fetch('/vsm/policy/ddos/${run}.do', {method: 'POST', body: form}).then(function (r) { return r.text(); }).then(function (answer) {
    done = answer != '' || '${run}' == 'importZone';
    if (!done) {
        return;
    }
    document.getElementById('bar').value = 100;
    document.getElementById('percent').textContent = 100;
    document.getElementById('answer').textContent = answer;
});
function poll() {
    fetch('/vsm/policy/ddos/getZoneProgressResult.do?progressId=${(progressId!)?url('UTF-8')}&cfNameHF=${t}').then(function (r) { return r.text(); }).then(function (p) {
        if (!done && /^\d+$/.test(p)) {
            document.getElementById('bar').value = p;
            document.getElementById('percent').textContent = p;
        }
        if (!done && p != '100') {
            setTimeout(poll, 500);
        }
    });
}
poll();
</script>
</body></html>
