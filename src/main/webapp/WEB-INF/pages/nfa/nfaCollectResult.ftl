<#-- The results of one collection task per device (CollectNFALogAction.nfaCollectResult): state 1 downloaded, 0 or others failed. -->
<html><head><meta charset="UTF-8"><title>NFA log collection results</title></head><body>
<table id="detailList" border="1">
<tr><th>Device</th><th>IP</th><th>State</th><th>Details</th></tr>
<#list detailList as r>
<tr><td>${(r.name!)?html}</td><td>${(r.ipAddress!)?html}</td><td>${r.status}</td><td>${(r.details!)?html}</td></tr>
</#list>
</table>
<p>Total: ${total}</p>
</body></html>
