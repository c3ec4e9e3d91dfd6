<#-- The anomalies the flow analysers reported by syslog (SyslogLinkageAction.listSyslogLinkage), filtered
     by time (yyyy-MM-dd HH:mm:ss); each row leads to its detail; the selected rows, or all, are exported
     (exportSysLinkLog answers the file's name, downSysLinkLog hands it over). -->
<#assign token = (Session.CFNMAE_S)!"">
<html><head><meta charset="UTF-8"><title>Syslog linkage</title>
<script>
function exportLogs() {
    var ids = [];
    document.querySelectorAll('input[name=log]:checked').forEach(function (box) { ids.push(box.value); });
    fetch('exportSysLinkLog.do', {method: 'POST', body: new URLSearchParams({cfNameHF: '${token}', idStr: ids.join(',')})})
        .then(function (r) { return r.text(); })
        .then(function (name) { location = 'downSysLinkLog.do?cfNameHF=${token?url('UTF-8')}&downFileName=' + encodeURIComponent(name); });
}
</script></head><body>
<form method="get" action="listSyslogLinkage.do"><input type="hidden" name="cfNameHF" value="${token}">
From <input name="startTime" value="${startTime!}"> to <input name="endTime" value="${endTime!}"> <input type="submit" value="Query"></form>
<table id="syslogLinkageList" border="1">
<tr><th></th><th>Created</th><th>Updated</th><th>Device</th><th>Destination</th><th>Type</th><th>State</th></tr>
<#list syslogLinkage![] as l>
<tr><td><input type="checkbox" name="log" value="${l.id?c}"></td><td><a href="viewSyslogDetail.do?idStr=${l.id?c}&cfNameHF=${token?url('UTF-8')}">${(l.creationTime!)?html}</a></td>
<td>${(l.updateTime!)?html}</td><td>${(l.devIp!)?html}</td><td>${(l.dstIp1!)?html}</td><td>${(l.subType!)?html}</td><td>${(l.status!)?html}</td></tr>
</#list>
</table>
<p>Total: ${total}</p>
<p><button type="button" id="export" onclick="exportLogs()">Export</button> (the selected ones, or all)</p>
</body></html>
