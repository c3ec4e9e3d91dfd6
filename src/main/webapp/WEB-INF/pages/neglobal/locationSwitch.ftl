<#-- The source IP location statistics of the devices (AbnormalDefenceAction.switchState): turned on by
     startIpLocation.do, off by stopIpLocation.do, for the devices checked on the device list (IDs separated by ";"); the outcome is
     viewSwitchResult.do. -->
<#assign token = (Session.CFNMAE_S)!"">
<#assign t = "cfNameHF=" + token?url('UTF-8')>
<html><head><meta charset="UTF-8"><title>IP location switch</title></head><body>
<p>Devices (IDs): ${(selectedDeviceIds!)?html}</p>
<#list ["startIpLocation:On", "stopIpLocation:Off"] as a>
<form method="post" action="${a?keep_before(':')}.do?${t}" target="result"><input type="hidden" name="selectedDeviceIds" value="${(selectedDeviceIds!)?html}"> <input type="submit" value="${a?keep_after(':')}"></form>
</#list>
<p><a href="viewSwitchResult.do?${t}" target="result">Outcome</a></p>
<iframe name="result" width="100%" height="300"></iframe>
</body></html>
