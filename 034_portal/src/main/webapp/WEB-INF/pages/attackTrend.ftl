<#-- The zone's attack trend by attack type (AttackTrendAction): each type's peak, its colour from
     WEB-INF/conf/attackTrendColor.xml, and the series (JSON). -->
<html><head><meta charset="UTF-8"><title>Attack trend</title></head><body>
<#include "menu.ftl">
<form id="queryForm" action="queryAttackTrend.action" method="post">
Device <select name="device"><#list devices![] as d><option value="${d.devIp?html}-${d.deviceType?c}"<#if d.devIp == (deviceIp!"")> selected</#if>>${(d.devName!d.devIp)?html}</option></#list></select>
From <input name="startTime" value="${(startTime!"")?html}"> to <input name="endTime" value="${(endTime!"")?html}">
Zone IP <input name="zoneIp" value="${(zoneIp!"")?html}"> <input type="submit" id="queryButton" value="Query"></form>
<table id="trend" border="1"><tr><th>Attack</th><th>Peak</th><th>At</th><th>Colour</th></tr>
<#list beans![] as b><tr><td>${(b.attackType!"")?html}</td><td>${(b.maxValueDisplay!"")?html}</td><td>${(b.logTime!"")?html}</td><td style="background:${(b.color!"")?html}">${(b.color!"")?html}</td></tr></#list>
</table>
<p>Types: <span id="total">${totalSize?c}</span></p>
<pre id="dataJson">${(dataJson!"")?html}</pre>
</body></html>
