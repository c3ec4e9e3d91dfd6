<#-- The NFA log collection tasks (CollectNFALogAction.nfaCollect), newest first: state 0 collecting, 1 failed, 2 downloading, 3 done. -->
<html><head><meta charset="UTF-8"><title>NFA log collection</title></head><body>
<table id="nfaCollectList" border="1">
<tr><th>ID</th><th>Start</th><th>End</th><th>State</th><th>Details</th><th>File</th></tr>
<#list nfaCollectList as t>
<tr><td>${t.pkid}</td><td>${(t.startTime?datetime)!}</td><td>${(t.endTime?datetime)!}</td><td>${t.status!}</td><td>${(t.details!)?html}</td><td><#if t.fileName??><a href="downloadCollectFile.do?pkid=${t.pkid?c}">${t.fileName?html}</a></#if></td></tr>
</#list>
</table>
</body></html>
