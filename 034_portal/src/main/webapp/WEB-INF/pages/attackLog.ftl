<#-- The zone's attack logs on its cleaning devices (AttackLogAction), 20 a page. -->
<html><head><meta charset="UTF-8"><title>Attack logs</title></head><body>
<#include "menu.ftl">
<form id="queryForm" action="queryAttackLog.action" method="post">
From <input name="startTime" value="${(startTime!"")?html}"> to <input name="endTime" value="${(endTime!"")?html}">
Zone IP <input name="zoneIp" value="${(zoneIp!"")?html}"> Page <input name="currentPage" size="3" value="${currentPage?c}">
<input type="submit" id="queryButton" value="Query"></form>
<table id="attackLogs" border="1"><tr><th>Zone IP</th><th>Device</th><th>Attack</th><th>Source</th><th>Alert</th><th>Attack start</th><th>End</th><th>Dropped packets</th><th>Status</th></tr>
<#list attackLogs![] as log>
<tr><td>${(log.zoneIp!"")?html}</td><td>${(log.deviceIp!"")?html}</td><td>${(log.attackTypeStr!log.attackType!"")?html}</td><td>${(log.srcIp!"")?html}</td>
<td>${(log.disStartTimeAlert!"")?html}</td><td>${(log.disStartTimeAttack!"")?html}</td><td>${(log.disEndTime!"")?html}</td><td>${(log.dropPacketsDisplay!"")?html}</td><td>${(log.attackStatuStr!"")?html}</td></tr>
</#list></table>
<p>Total: <span id="total">${totalCount?c}</span>, page ${currentPage?c} of ${totalPage?c}</p>
</body></html>
