<#-- Deploy an NP filter to its devices (NpFilterAction.startNPFilterProgressbar): deployNpFilter.do answers
     "success" or "DeployFail". -->
<#assign token = (Session.CFNMAE_S)!"">
<html><head><meta charset="UTF-8"><title>Deploy NP filter</title></head><body>
<form method="post" action="deployNpFilter.do?cfNameHF=${token?url('UTF-8')}">
<input type="hidden" name="npFilterId" value="${(npFilterId!0)?c}">
<p><input type="submit" value="Deploy"></p>
</form>
</body></html>
