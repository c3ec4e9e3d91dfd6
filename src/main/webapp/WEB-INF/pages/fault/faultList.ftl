<#-- The current (uncleared) or history alarms of the user (FaultAction.listCurtFault, listHisFault), newest
     first: each leads to its detail and its occurrences; the selected ones are confirmed, cleared or exported. -->
<#assign token = (Session.CFNMAE_S)!"">
<#assign kind = currentFault?string("Curt", "His")>
<#assign levels = ["", "Warning", "Minor", "Major", "Critical"]>
<html><head><meta charset="UTF-8"><title>${currentFault?string("Current alarms", "History alarms")}</title>
<script>
function send(url, then) {
    fetch(url, {method: 'POST', body: new URLSearchParams(new FormData(document.getElementById('faults')))})
        .then(function (r) { return r.text(); }).then(then);
}
</script></head><body>
<p><a href="listCurtFault.do?cfNameHF=${token?url('UTF-8')}">Current alarms</a> | <a href="listHisFault.do?cfNameHF=${token?url('UTF-8')}">History alarms</a></p>
<form id="faults"><input type="hidden" name="cfNameHF" value="${token}">
<table id="faultList" border="1">
<tr><th></th><th>Severity</th><th>Name</th><th>Source</th><th>First occurred</th><th>Last occurred</th><th>Count</th><th>Acknowledged</th><th>Cleared</th></tr>
<#list faultList as f>
<tr><td><input type="checkbox" name="ids" value="${f.id?c}"></td><td>${levels[f.severity]!f.severity}</td>
<td><a href="show${kind}Fault.do?id=${f.id?c}&cfNameHF=${token?url('UTF-8')}">${action.getText(f.faultDefineId + ".alarm.name")?html}</a></td>
<td>${(f.source!)?html}</td><td>${(f.createTime?datetime)!}</td><td>${(f.modTime?datetime)!}</td>
<td><a href="list${kind}FaultDetail.do?faultId=${f.id?c}&cfNameHF=${token?url('UTF-8')}">${f.count!}</a></td>
<td>${(f.confirmStatus == 1)?string("yes " + (f.confirmUser!), "no")}</td><td>${(f.clearStatus == 1)?string("yes " + (f.clearUser!), "no")}</td></tr>
</#list>
</table>
<p>Total: ${total}</p>
<p><button type="button" id="confirm" onclick="send('confirmFault.do', function () { location.reload(); })">Acknowledge</button>
<button type="button" id="unconfirm" onclick="send('cancelConfirmFault.do', function () { location.reload(); })">Unacknowledge</button>
<button type="button" id="clear" onclick="send('clearFault.do', function () { location.reload(); })">Clear</button>
<button type="button" id="export" onclick="send('export${kind}Fault.do', function (name) { location = 'download${kind}Export.do?displayName=' + encodeURIComponent(name) + '&cfNameHF=${token?url('UTF-8')}'; })">Export</button></p>
</form>
</body></html>
