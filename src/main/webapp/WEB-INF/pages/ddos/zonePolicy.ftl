<#-- A zone's policy in one direction (EditZonePolicyAction.viewServZonePolicy, inbound; viewOutboundZonePolicy,
     outbound): its devices, filters, locations and defence settings, with the pages of its parts. -->
<#assign t = ((Session.CFNMAE_S)!"")?url('UTF-8')>
<#assign p = zonePolicyApplyForm>
<#assign q = "zoneId=" + zoneId?c + "&amp;cfNameHF=" + t>
<html><head><meta charset="UTF-8"><title>Zone policy</title></head><body>
<h3>Zone ${(p.zoneName!)?html} (<#if 2 == p.direction>outbound<#else>inbound</#if>)</h3>
<table id="zonePolicy" border="1">
<tr><td>Deploy state</td><td>${(p.deployState!)?html}</td></tr>
<tr><td>Devices</td><td>${(p.deviceNames!)?html}</td></tr>
<tr><td>Filters</td><td><#list p.filterNameList![] as f>${f?html}<#sep>, </#list></td></tr>
<tr><td>Defend mode</td><td>${(p.defendMode?c)!}</td></tr>
<tr><td>Divert mode</td><td>${(p.divertMode?c)!}</td></tr>
<tr><td>Zone limit</td><td>${(p.zoneLimitEnable?c)!} ${(p.zoneLimitRate?c)!}</td></tr>
<#if 2 == p.direction><tr><td>Filter action</td><td>${(outBoundFilterActionLabel!)?html}</td></tr></#if>
<tr><td>Locations</td><td><#list p.zoneIpLocationList![] as l>${(l.locationNameEn!)?html}<#sep>, </#list></td></tr>
</table>
<p><a href="createZoneService.do?${q}">Add service</a> | <a href="createZonePortService.do?${q}">Add port service</a>
 | <a href="<#if 2 == p.direction>viewOutboundZoneServices<#else>viewAllZoneServices</#if>.do?${q}&amp;direction=${p.direction?c}">Services</a>
 | <a href="showZoneBlackList.do?${q}">Black list</a> | <a href="showZoneWhiteList.do?${q}">White list</a>
 | <a href="viewAllFilterForZone.do?${q}">Filters</a> | <a href="viewAllZonePolicy.do?cfNameHF=${t}">Zones</a></p>
</body></html>
