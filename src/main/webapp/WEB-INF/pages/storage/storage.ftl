<#-- The archive of the operation logs (taskType 1) or of the cleared alarms (2) (StorageAction.
     preSaveSysOptStorage, preSaveEventOptStorage, sysOptStorage): when and how it runs, saved by
     saveSysOptStorage / saveEventOptStorage; then its results (also queryTaskResult), whose zips are
     downloaded and deleted. -->
<#assign token = (Session.CFNMAE_S)!"">
<#assign alarms = taskType == 2>
<#assign suffix = alarms?string("Event", "")>
<html><head><meta charset="UTF-8"><title>${alarms?string("Alarm", "Operation log")} archive</title>
<script>
function send(url, id, then) {
    fetch(url, {method: 'POST', body: new URLSearchParams(new FormData(document.getElementById(id)))})
        .then(function (r) { return r.text(); }).then(then);
}
function removeResults() {
    var form = document.getElementById('results');
    form.querySelectorAll('input[name=boxNames]').forEach(function (name) {
        name.disabled = !document.getElementById('box' + name.dataset.id).checked;
    });
    send('delete${alarms?string("Event", "Task")}Result.do', 'results', function () { location.reload(); });
}
</script></head><body>
<#if cycleDate??>
<form id="settings"><input type="hidden" name="cfNameHF" value="${token}">
<p>Every <input name="cycleDate" value="${cycleDate}" size="3"> days (1-120) at <input name="time" value="${time}" size="8">,
archive what is older than <input name="reserDate" value="${reserDate}" size="3"> days (1-120)</p>
<p>File: <select name="filestyleValue"><option value="1">CSV</option><option value="2"<#if filestyleValue! == "2"> selected</#if>>Excel</option></select>
language: <select name="langValue"><option value="1">English</option><option value="2"<#if langValue! == "2"> selected</#if>>Chinese</option></select></p>
<p>Last run: ${lastReserDate!}</p>
<p><button type="button" id="save" onclick="send('save${alarms?string("Event", "Sys")}OptStorage.do', 'settings', function () { location.reload(); })">Save</button></p>
</form>
</#if>
<form id="results"><input type="hidden" name="cfNameHF" value="${token}">
<table id="taskResultList" border="1">
<tr><th></th><th>Started</th><th>Ended</th><th>Result</th><th>File</th></tr>
<#list taskRecordList![] as r>
<tr><td><input type="checkbox" id="box${r.resultId?c}" name="box" value="${r.resultId?c}"><input type="hidden" name="boxNames" data-id="${r.resultId?c}" value="${(r.resultLink!)?html}"></td>
<td>${(r.startTime?datetime)!}</td><td>${(r.endTime?datetime)!}</td><td>${(r.resultInfo!)?html}</td>
<td><#if r.resultLink?has_content><a href="download${suffix}File.do?downFileName=${r.resultLink?url('UTF-8')}&cfNameHF=${token?url('UTF-8')}">${r.resultLink?html}</a></#if></td></tr>
</#list>
</table></form>
<p>Total: ${total}</p>
<p><button type="button" id="delete" onclick="removeResults()">Delete</button></p>
</body></html>
