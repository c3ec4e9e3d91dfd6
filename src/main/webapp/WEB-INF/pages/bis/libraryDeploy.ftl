<#-- A library file's deploy to the AntiDDoS devices (LibraryFileAction.listLibDeployResult, which starts it, or
     listLocCusUnDeployResult): each device's state, read again by refreshDeployStatus.do every 3 s until the deploy
     has ended (needClearInterval). -->
<#assign t = ((Session.CFNMAE_S)!"")?url('UTF-8')>
<html><head><meta charset="UTF-8"><title>Library file deploy</title></head><body>
<table id="deployList" border="1"><tr><th>Device</th><th>IP address</th><th>Model</th><th>Deploy state</th></tr>
<#list objDeployList![] as d><tr><td>${(d.targetName!)?html}</td><td>${(d.targetIp!)?html}</td><td>${(d.targetType!)?html}</td><td>${(d.deployStatus4Jsp!d.deployStatus!)?html}</td></tr></#list>
</table>
<p><#if needClearInterval>Done.<#else>Deploying...</#if> <a href="listLibraryFile.do?cfNameHF=${t}">Library files</a></p>
<#if !needClearInterval><script>setTimeout(function () {
 location = 'refreshDeployStatus.do?libId=${(libId!0)?c}&libType=${(libType!)?url('UTF-8')}&cfNameHF=${t}'; }, 3000);</script></#if>
</body></html>
