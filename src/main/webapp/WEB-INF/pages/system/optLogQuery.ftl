<#-- The query of the operation logs (LogAction.sysLogQuery), run by sysLogQueryList: time
     (yyyy-MM-dd HH:mm:ss), result, users and modules (separated by ";"). -->
<#assign token = (Session.CFNMAE_S)!"">
<html><head><meta charset="UTF-8"><title>Query operation logs</title></head><body>
<form id="query" method="get" action="sysLogQueryList.do"><input type="hidden" name="cfNameHF" value="${token}"><input type="hidden" name="isComp" value="true">
<p>From <input name="dataFrom"> to <input name="dataTo"></p>
<p>Result: <select name="cmbResult"><option value="-1">all</option><option value="0">failure</option><option value="1">success</option></select></p>
<p>Users: <input name="selUsers"> modules: <input name="selModules"></p>
<p><input type="submit" value="Query"></p>
</form>
</body></html>
