<#-- The attack logs of a capture file's time span (PacketFileAction.pcap2AttackLogDetail). -->
<html><head><meta charset="UTF-8"><title>Attack logs</title></head><body>
<table id="attackLogList" border="1">
<tr><th>Device</th><th>Zone IP</th><th>Attack type</th><th>Status</th><th>Source</th><th>Start</th><th>End</th></tr>
<#list attackLogDetailFormList![] as l>
<tr><td>${(l.deviceIp!)?html}</td><td>${(l.zoneIp!)?html}</td><td>${(l.attackTypes!)?html}</td><td>${(l.attackStatusStr!)?html}</td><td>${(l.srcIp!)?html}</td><td>${(l.startTime!)?html}</td><td>${(l.endTime!)?html}</td></tr>
</#list>
</table>
<p>Total: ${total}</p>
</body></html>
