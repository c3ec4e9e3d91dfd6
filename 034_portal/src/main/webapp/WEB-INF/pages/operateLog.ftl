<#-- The portal's operation logs (OperateLogAction): a zone user sees their own, the admin everyone's. -->
<html><head><meta charset="UTF-8"><title>Operation logs</title></head><body>
<#include "menu.ftl">
<form id="queryForm" action="queryOperateLog.action" method="post">
<#if isAdmin>User <input name="username" value="${(username!"")?html}"></#if>
Operation <select name="operateType"><#list operateTypeList as t><option value="${t.key?html}"<#if t.key == operateType> selected</#if>>${action.getText(t.value)?html}</option></#list></select>
From <input name="startTime" value="${(startTime!"")?html}"> to <input name="endTime" value="${(endTime!"")?html}">
Page <input name="currPage" size="3" value="${currPage?c}"> <input type="submit" id="queryButton" value="Query"></form>
<table id="operateLogs" border="1"><tr><th>Time</th><th>User</th><th>Address</th><th>Operation</th><th>Result</th><th>Content</th></tr>
<#list operateLogList as log><tr><td>${(log.timeStr!"")?html}</td><td>${(log.username!"")?html}</td><td>${(log.ip!"")?html}</td><td>${action.getText(log.typeStr)?html}</td><td>${action.getText(log.resultStr)?html}</td><td>${(log.content!"")?html}</td></tr></#list>
</table>
<p>Total: <span id="total">${totalRowCount?c}</span>, page ${currPage?c} of ${totalPageCount?c}</p>
</body></html>
