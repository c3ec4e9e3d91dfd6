<#-- The NFA log collection tasks (CollectNFALogAction.nfaCollect), newest first: state 0 collecting, 1 failed, 2 downloading, 3 done; New collection chooses the devices, a task's id shows its results per device. -->
<#assign token = (Session.CFNMAE_S)!"">
<html><head><meta charset="UTF-8"><title>NFA log collection</title></head><body>
<p><a id="newCollection" href="choseNfaDevice.do?cfNameHF=${token?url('UTF-8')}">New collection</a> <a id="refresh" href="nfaCollect.do?cfNameHF=${token?url('UTF-8')}">Refresh</a></p>
<table id="nfaCollectList" border="1">
<tr><th>ID</th><th>Start</th><th>End</th><th>State</th><th>Details</th><th>File</th></tr>
<#list nfaCollectList as t>
<tr><td><a href="nfaCollectResult.do?pkid=${t.pkid?c}&amp;cfNameHF=${token?url('UTF-8')}">${t.pkid}</a></td><td>${(t.startTime?datetime)!}</td><td>${(t.endTime?datetime)!}</td><td>${t.status!}</td><td>${(t.details!)?html}</td><td><#if t.fileName??><a href="downloadCollectFile.do?pkid=${t.pkid?c}&amp;cfNameHF=${token?url('UTF-8')}">${t.fileName?html}</a></#if></td></tr>
</#list>
</table>
</body></html>
