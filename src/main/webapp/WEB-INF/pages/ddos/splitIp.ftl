<#-- The subnets of a new zone's addresses that are diverted to its cleaning devices (ZoneManageAction.splitIp):
     kept in the session by saveZoneSplitedIp / deleteZoneSplitedIp as "ip,mask", listed by getZoneSplitedIp;
     saveZone turns them into divert policies. -->
<#assign t = ((Session.CFNMAE_S)!"")?url('UTF-8')>
<html><head><meta charset="UTF-8"><title>Divert subnets</title></head><body>
<form method="post" action="saveZoneSplitedIp.do" target="divert">
<input type="hidden" name="cfNameHF" value="${(Session.CFNMAE_S)!}">
Subnet: <input id="divertIp"> / <input id="divertMask" size="3">
<input type="hidden" name="divertList" id="divertList">
<input type="submit" value="Add" onclick="document.getElementById('divertList').value = document.getElementById('divertIp').value + ',' + document.getElementById('divertMask').value">
<input type="submit" value="Remove" formaction="deleteZoneSplitedIp.do" onclick="document.getElementById('divertList').value = document.getElementById('divertIp').value + ',' + document.getElementById('divertMask').value">
<a href="getZoneSplitedIp.do?cfNameHF=${t}" target="divert">Subnets</a>
</form>
<iframe name="divert" id="divert" width="100%" height="60" src="getZoneSplitedIp.do?cfNameHF=${t}"></iframe>
</body></html>
