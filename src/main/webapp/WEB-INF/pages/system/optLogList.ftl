<#-- The operation logs (LogAction.sysLogList, sysLogQueryList), newest first; a row with a detail leads
     to it; the selected rows, or all, are exported as an Excel file (logExport). The pager, as the lego
     pager's, asks the same list (with the query's conditions) from the start that it sets. -->
<#assign token = (Session.CFNMAE_S)!"">
<html><head><meta charset="UTF-8"><title>Operation logs</title></head><body>
<p><a href="sysLogQuery.do?cfNameHF=${token?url('UTF-8')}">Query</a></p>
<form id="logs" method="post" action="logExport.do"><input type="hidden" name="cfNameHF" value="${token}"><input type="hidden" name="logFlag" value="1">
<input type="hidden" name="idStr" id="idStr" disabled>
<table id="optLogList" border="1">
<tr><th></th><th>Time</th><th>User</th><th>Terminal</th><th>Operation</th><th>Module</th><th>Object</th><th>Result</th><th>Level</th><th>Detail</th></tr>
<#list listOptLog as l>
<tr><td><input type="checkbox" class="log" value="${l.id?c}"></td><td>${(l.date?datetime)!}</td><td>${(l.operator!)?html}</td><td>${(l.terminalIp!)?html}</td>
<td>${(l.operation!)?html}</td><td>${(l.module!)?html}</td><td>${(l.target!)?html}</td><td>${(l.result == 1)?string("success", "failure")}</td><td>${l.level}</td>
<td>${(l.detail!)?html}<#if l.hasDetail == 1> <a href="sysLogDetail.do?id=${l.id?c}&cfNameHF=${token?url('UTF-8')}">more</a></#if></td></tr>
</#list>
</table>
<#assign last = [start + pageSize, total]?min>
<div class="lego-page"><span class="lego-page-info"><#if total gt 0>${start + 1}-${last}</#if> / ${total}</span>
<#if start gt 0><button type="submit" form="searchFrm" name="start" value="${[start - pageSize, 0]?max?c}">&lt;</button></#if>
<#if last lt total><button type="submit" form="searchFrm" name="start" value="${last?c}">&gt;</button></#if></div>
<p><button type="submit" id="export" onclick="var ids = []; document.querySelectorAll('input.log:checked').forEach(function (b) { ids.push(b.value); });
var f = document.getElementById('idStr'); f.value = ids.join(',') + ','; f.disabled = !ids.length;">Export</button> (the selected ones, or all)</p>
</form>
<form id="searchFrm" method="get" action="${(isComp == "true")?string("sysLogQueryList.do", "sysLogList.do")}"><input type="hidden" name="cfNameHF" value="${token?html}">
<#if isComp == "true"><#list ["isComp", "dataFrom", "dataTo", "cmbResult", "selUsers", "selModules"] as p><input type="hidden" name="${p}" value="${(.vars[p]!)?html}"></#list></#if></form>
</body></html>
