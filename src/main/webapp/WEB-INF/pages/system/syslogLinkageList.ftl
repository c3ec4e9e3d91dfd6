<#-- The anomalies the flow analysers reported by syslog (SyslogLinkageAction.listSyslogLinkage), filtered
     by time (yyyy-MM-dd HH:mm:ss); each row leads to its detail; the selected rows, or all, are exported
     (exportSysLinkLog answers the file's name, downSysLinkLog hands it over). -->
<#-- the stored times are epoch seconds -->
<#function time s><#return s?matches("[0-9]+")?then(((s?number * 1000)?number_to_datetime)?string("yyyy-MM-dd HH:mm:ss"), s)></#function>
<#assign token = (Session.CFNMAE_S)!"">
<html><head><meta charset="UTF-8"><title>Syslog linkage</title>
<script>
function exportLogs() {
    // the ids each end in a comma; with none, every row that the query shows
    var form = new URLSearchParams({cfNameHF: '${token}'});
    var ids = '';
    document.querySelectorAll('input[name=log]:checked').forEach(function (box) { ids += box.value + ','; });
    if (ids) { form.append('idStr', ids); }
    // no name comes back when the file could not be written
    fetch('exportSysLinkLog.do', {method: 'POST', body: form})
        .then(function (r) { return r.text(); })
        .then(function (name) { if (name) { location = 'downSysLinkLog.do?cfNameHF=${token?url('UTF-8')}&downFileName=' + encodeURIComponent(name); } });
}
</script></head><body>
<form method="get" action="listSyslogLinkage.do"><input type="hidden" name="cfNameHF" value="${token}">
From <input name="startTime" value="${startTime!}"> to <input name="endTime" value="${endTime!}"> <input type="submit" value="Query"></form>
<table id="syslogLinkageList" border="1">
<tr><th></th><th>Created</th><th>Updated</th><th>Device</th><th>Destination</th><th>Type</th><th>State</th></tr>
<#list syslogLinkage![] as l>
<tr><td><input type="checkbox" name="log" value="${l.id?c}"></td><td><a href="viewSyslogDetail.do?idStr=${l.id?c}&cfNameHF=${token?url('UTF-8')}">${time(l.creationTime!"")?html}</a></td>
<td>${time(l.updateTime!"")?html}</td><td>${(l.devIp!)?html}</td><td>${(l.dstIp1!)?html}</td><td>${(l.subType!)?html}</td><td>${(l.status!)?html}</td></tr>
</#list>
</table>
<p>Total: ${total}</p>
<p><button type="button" id="export" onclick="exportLogs()">Export</button> (the selected ones, or all)</p>
</body></html>
