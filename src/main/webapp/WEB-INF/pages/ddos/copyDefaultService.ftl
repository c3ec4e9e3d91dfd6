<#-- Copy a device's services of a zone to the zone's other devices (ZoneServiceAction.viewCopyDefaultService,
     with zoneId and devId): copyDefaultService takes the addresses of the devices checked. -->
<#assign t = ((Session.CFNMAE_S)!"")?url('UTF-8')>
<html><head><meta charset="UTF-8"><title>Copy services</title></head><body>
<form method="post" action="copyDefaultService.do" target="result">
<input type="hidden" name="cfNameHF" value="${(Session.CFNMAE_S)!}">
<input type="hidden" name="zoneId" value="${(zoneId?c)!}">
<input type="hidden" name="devId" value="${(devId?c)!}">
<table id="devices" border="1">
<tr><th></th><th>Name</th><th>IP</th><th>State</th><th>Group</th></tr>
<#list devicesAndGroups![] as d>
<tr><td><input type="checkbox" name="selDevIps" value="${(d.ipAddress!)?html}"></td><td>${(d.deviceName!)?html}</td>
<td>${(d.ipAddress!)?html}</td><td>${(d.deviceStateVal!)?html}</td><td>${(d.defGroupName!)?html}</td></tr>
</#list>
</table>
<input type="submit" value="Copy">
</form>
<iframe name="result" id="result" width="100%" height="60"></iframe>
<p><a href="viewAllZoneServices.do?zoneId=${(zoneId?c)!}&amp;direction=1&amp;cfNameHF=${t}">Services</a></p>
</body></html>
