<#-- The zone's dashboard (DashboardAction): the ongoing attacks on a device of the zone, with defence to
     start on the chosen ones, and the device's flows of 12 hours and its top 10 IPs of the last hour, read by
     getFlowCompareData and getIpFlowTopN. Each checkbox holds pkId;device;interActive;deviceType;divertIds;
     zone IP;attack type;start, as doBatchDefend reads it. -->
<html><head><meta charset="UTF-8"><title>Dashboard</title></head><body>
<#include "menu.ftl">
<form id="deviceForm" action="dashboard.action" method="post">Device <select name="device" id="device">
<#list devices![] as d><option value="${d.devIp?html}-${d.deviceType?c}"<#if d.devIp == (deviceIp!"") && d.deviceType == devType> selected</#if>>${(d.devName!d.devIp)?html} (${d.devIp?html}, ${d.devType?html})</option></#list>
</select> <input type="submit" value="Show"></form>
<#if retDefendResult?has_content><p id="defendResult">${retDefendResult?html}</p></#if>
<form id="defendForm" action="doBatchDefend.action" method="post">
<input type="hidden" name="device" value="${(deviceIp!"")?html}-${devType?c}">
<table id="attacks" border="1"><tr><th></th><th>Zone IP</th><th>Device</th><th>Attack</th><th>Start</th><th>Current</th><th>Limit</th><th>Dropped</th><th>Defence</th></tr>
<#list attackLogs![] as log>
<tr><td><input type="checkbox" name="pkIds" value="${log.pkId?c};${log.deviceIp?html};${(log.interActive!0)?c};${(log.deviceType!0)?c};${(log.divertIds!"")?html};${log.zoneIp?html};${(log.attackType!0)?c};${(log.startTimeAlert!0)?c}"></td>
<td>${log.zoneIp?html}</td><td>${log.deviceIp?html}</td><td>${(log.attackTypeStr!"")?html}</td><td>${(log.startTimeAlertStr!"")?html}</td>
<td>${(log.currentValueDisplay!"")?html}</td><td>${(log.limitValueDisplay!"")?html}</td><td>${(log.dropBytesDisplay!"")?html}</td><td>${(log.interActiveStr!"")?html}</td></tr>
</#list></table>
<p>Total: <span id="total">${totalSize?c}</span> <input type="submit" id="defendButton" value="Start defence"></p>
</form>
<h3>Flows of 12 hours</h3><pre id="flowCompare"></pre>
<h3>Top 10 IPs</h3><pre id="ipTopN"></pre>
<script>
var device = encodeURIComponent(document.getElementById('device').value);
['flowCompare:getFlowCompareData', 'ipTopN:getIpFlowTopN'].forEach(function (s) {
    var p = s.split(':');
    fetch(p[1] + '.action?device=' + device).then(function (r) { return r.text(); })
        .then(function (t) { document.getElementById(p[0]).textContent = t; });
});
</script>
</body></html>
