<#-- The protect IP segments and their re-inject devices (CloudCleanAction.configReInjectDev4Ip). -->
<html><head><meta charset="UTF-8"><title>Protect IPs</title></head><body>
<table id="protectIpList" border="1"><tr><th>Id</th><th>Protect IP</th><th>Re-inject devices</th></tr>
<#list ipReInjectDeviceList![] as ip>
<tr><td>${ip.id?c}</td><td>${(ip.protectIp!)?html}/${ip.mask}</td><td>${(ip.reInjectDeviceName!)?html}</td></tr>
</#list>
</table>
<p>Total: ${ipToal}</p>
</body></html>
