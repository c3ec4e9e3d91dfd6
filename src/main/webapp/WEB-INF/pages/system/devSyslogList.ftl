<#-- The syslogs the devices sent (DevSyslogAction.list), filtered by time (yyyy-MM-dd HH:mm:ss), device,
     terminal, user and command; each row leads to its detail; the selected rows, or all, are exported
     (exportSelDevLog answers the file's name, downloadDevLog hands it over). -->
<#-- the stored times are epoch seconds -->
<#function time s><#return s?matches("[0-9]+")?then(((s?number * 1000)?number_to_datetime)?string("yyyy-MM-dd HH:mm:ss"), s)></#function>
<#assign token = (Session.CFNMAE_S)!"">
<#assign q = devSendSysLogForm!{}>
<html><head><meta charset="UTF-8"><title>Device syslogs</title>
<script>
function exportLogs() {
    // the ids each end in a comma; with none, every row that the query shows
    var form = new URLSearchParams({cfNameHF: '${token}'});
    var ids = '';
    document.querySelectorAll('input[name=log]:checked').forEach(function (box) { ids += box.value + ','; });
    if (ids) { form.append('idStr', ids); }
    // no name comes back when the file could not be written
    fetch('exportSelDevLog.do', {method: 'POST', body: form})
        .then(function (r) { return r.text(); })
        .then(function (name) { if (name) { location = 'downloadDevLog.do?cfNameHF=${token?url('UTF-8')}&downFileName=' + encodeURIComponent(name); } });
}
</script></head><body>
<form method="get" action="list.do"><input type="hidden" name="cfNameHF" value="${token}">
From <input name="startTime" value="${startTime!}"> to <input name="endTime" value="${endTime!}">
device <input name="devSendSysLogForm.devIp" value="${(q.devIp!)?html}"> terminal <input name="devSendSysLogForm.terminalIp" value="${(q.terminalIp!)?html}">
user <input name="devSendSysLogForm.user" value="${(q.user!)?html}"> command <input name="devSendSysLogForm.command" value="${(q.command!)?html}">
<input type="submit" value="Query"></form>
<table id="devSyslogList" border="1">
<tr><th></th><th>Time</th><th>Device</th><th>Terminal</th><th>Task</th><th>User</th><th>VRF</th><th>Command</th></tr>
<#list devSyslogList![] as l>
<tr><td><input type="checkbox" name="log" value="${l.id?c}"></td><td><a href="viewDevSysDetail.do?idStr=${l.id?c}&cfNameHF=${token?url('UTF-8')}">${time(l.logTime!"")?html}</a></td>
<td>${(l.devIp!)?html}</td><td>${(l.terminalIp!)?html}</td><td>${(l.task!)?html}</td><td>${(l.user!)?html}</td><td>${(l.vrf!)?html}</td><td>${(l.command!)?html}</td></tr>
</#list>
</table>
<p>Total: ${total}</p>
<p><button type="button" id="export" onclick="exportLogs()">Export</button> (the selected ones, or all)</p>
</body></html>
