<#-- The zone's inbound and outbound flows on a device (FlowCompareAction), by protocol, as bits or packets
     (dataType) and as maximum or average (staticType). -->
<html><head><meta charset="UTF-8"><title>Flow compare</title></head><body>
<#include "menu.ftl">
<form id="queryForm" action="queryFlowCompare.action" method="post">
Device <select name="device"><#list devices![] as d><option value="${d.devIp?html}-${d.deviceType?c}"<#if d.devIp == (deviceIp!"")> selected</#if>>${(d.devName!d.devIp)?html} (${d.devType?html})</option></#list></select>
Protocol <select name="protocol"><#list protocolList as p><option value="${p.key?html}"<#if p.key == protocol?c> selected</#if>>${p.value?html}</option></#list></select>
<select name="dataType"><option value="0"<#if dataType == 0> selected</#if>>bit/s</option><option value="1"<#if dataType == 1> selected</#if>>packets/s</option></select>
<select name="staticType"><option value="1"<#if staticType == "1"> selected</#if>>maximum</option><option value="2"<#if staticType == "2"> selected</#if>>average</option></select>
From <input name="startTime" value="${(startTime!"")?html}"> to <input name="endTime" value="${(endTime!"")?html}">
Zone IP <input name="zoneIp" value="${(zoneIp!"")?html}"> <input type="submit" id="queryButton" value="Query"></form>
<table id="flows" border="1"><tr><th>Time</th><th>Inbound</th><th>Outbound</th></tr>
<#list beans![] as b><tr><td>${(b.logTime!"")?html}</td><td>${(b.inFlow!"")?html}</td><td>${(b.outFlow!"")?html}</td></tr></#list>
</table>
<p>Total: <span id="total">${totalCount?c}</span>, page ${currentPage?c} of ${totalPage?c}</p>
<pre id="dataJson">${(dataJson!"")?html}</pre>
</body></html>
