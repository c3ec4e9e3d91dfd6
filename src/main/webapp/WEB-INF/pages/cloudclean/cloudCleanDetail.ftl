<#-- The TopN IP flow of a device and its flow against the threshold (CloudCleanAction.viewDetail). -->
<html><head><meta charset="UTF-8"><title>Cloud clean detail</title></head><body>
<p>Device: ${(deviceName!)?html} ${(deviceIp!)?html}, inflow ${(inflow!)?html}, threshold ${(threshold!)?html}</p>
<table id="topN" border="1"><tr><th>IP</th><th>In kbps</th><th>In pps</th><th>Drop kbps</th><th>Drop pps</th></tr>
<#list deviceIpTopNList![] as t>
<tr><td>${(t.ipAddr!)?html}</td><td>${t.inKbps?c}</td><td>${t.inPps?c}</td><td>${t.dropKbps?c}</td><td>${t.dropPps?c}</td></tr>
</#list>
</table>
</body></html>
