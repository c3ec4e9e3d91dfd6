<#-- The online NFA devices of one page (CollectNFALogAction.choseNfaDevice), to choose the ones whose logs are collected. -->
<html><head><meta charset="UTF-8"><title>NFA devices</title></head><body>
<table id="deviceList" border="1">
<tr><th>Name</th><th>IP</th></tr>
<#list deviceList as d>
<tr><td>${(d.name!)?html}</td><td>${(d.ipAddress!)?html}</td></tr>
</#list>
</table>
<p>Total: ${total}</p>
</body></html>
