<#-- A zone's policy in one direction (EditZonePolicyAction.viewServZonePolicy, inbound; viewOutboundZonePolicy,
     outbound): its devices, filters, locations and defence settings, with the pages of its parts; the service
     list below is the precompiled page, whose create and delete the buttons call. -->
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
<p><input type="button" value="Add service" onclick="frames.services.createZoneService('${zoneId?c}')">
 <input type="button" value="Delete services" onclick="frames.services.deleteZoneService()">
 <a href="createZonePortService.do?${q}">Add port service</a>
 | <a href="showZoneBlackList.do?${q}">Black list</a> | <a href="showZoneWhiteList.do?${q}">White list</a>
 | <a href="viewAllFilterForZone.do?${q}">Filters</a> | <a href="viewAllZonePolicy.do?cfNameHF=${t}">Zones</a></p>
<iframe name="services" id="services" width="100%" height="300"
 src="<#if 2 == p.direction>viewOutboundZoneServices<#else>viewAllZoneServices</#if>.do?${q}&amp;direction=${p.direction?c}"></iframe>
</body></html>
