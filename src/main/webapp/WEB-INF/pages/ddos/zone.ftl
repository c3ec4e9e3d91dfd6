<#-- Add or edit a zone (ZoneManageAction.addZone / editZone). Its addresses and port maps are collected in the
     session (saveZoneIp, saveZonePortMapping, listed by pagingZoneIp / pagingZonePortMapping), its devices picked
     from addZoneDevice, a new zone's divert subnets from splitIp (an existing zone's diverts are on its Diverts window);
     saveZone keeps it all, and deploys it when asked. -->
<#assign t = ((Session.CFNMAE_S)!"")?url('UTF-8')>
<#assign z = zoneInfoForm!{}>
<html><head><meta charset="UTF-8"><title><#if zoneId??>Edit zone<#else>Add zone</#if></title><#assign answers = "zone"><#include "answers.ftl"></head><body>
<h3><#if zoneId??>Edit zone ${(z.zoneName!)?html}<#else>Add zone</#if> (${(combTypeDisplay!)?html})</h3>
<form id="ip" method="post" action="saveZoneIp.do" target="result">
<input type="hidden" name="cfNameHF" value="${(Session.CFNMAE_S)!}">
Address: <select name="zoneListIpForm.maskType"><option value="0">IP/mask</option><option value="1">Range</option></select>
IP <input name="zoneListIpForm.zoneIp" size="15"> / <input name="zoneListIpForm.intMask" size="3">
or <input name="zoneListIpForm.startIp" size="15"> - <input name="zoneListIpForm.endIp" size="15">
<select name="zoneListIpForm.ipType"><option value="0">Regular</option><option value="1">Exclude</option></select>
<input type="submit" value="Add address"> <a href="pagingZoneIp.do?pageSize=100&amp;cfNameHF=${t}" target="list">Addresses</a>
</form>
<form id="portMap" method="post" action="saveZonePortMapping.do" target="result">
<input type="hidden" name="cfNameHF" value="${(Session.CFNMAE_S)!}">
Port map: IP <input name="ipAddress" size="15"> port <input name="ipPort" size="5">
<select name="protocol"><option value="HTTP">HTTP</option></select>
<input type="submit" value="Add port map"> <a href="pagingZonePortMapping.do?pageSize=100&amp;cfNameHF=${t}" target="list">Port maps</a>
</form>
<p><a href="addZoneDevice.do?groupName=&amp;deviceIdList=&amp;cfNameHF=${t}" target="list">Devices</a>
<#if !zoneId??> | <a href="splitIp.do?cfNameHF=${t}" target="list">Divert subnets</a></#if></p>
<iframe name="list" id="list" width="100%" height="160" src="pagingZoneIp.do?pageSize=100&amp;cfNameHF=${t}"></iframe>
<form id="zone" method="post" action="saveZone.do" target="result">
<input type="hidden" name="cfNameHF" value="${(Session.CFNMAE_S)!}">
<#if zoneId??><input type="hidden" name="zoneId" value="${zoneId?c}"><input type="hidden" name="zoneInfoForm.zoneId" value="${zoneId?c}"></#if>
<table>
<tr><td>Name</td><td><input name="zoneInfoForm.zoneName" value="${(z.zoneName!)?html}"<#if zoneId??> readonly</#if>></td></tr>
<tr><td>Description</td><td><input name="zoneInfoForm.zoneDesc" value="${(z.zoneDesc!)?html}"></td></tr>
<tr><td>Type</td><td><select name="zoneInfoForm.zoneType"><option value="2">Custom</option><option value="1"<#if (z.zoneType!2) == 1> selected</#if>>Default</option></select></td></tr>
<tr><td>Industry</td><td><select name="zoneInfoForm.industry"><#list industryList![] as p><option value="${p.value?html}"<#if p.value == z.industry!""> selected</#if>>${(p.label!)?html}</option></#list></select></td></tr>
<tr><td>Contact</td><td><input name="zoneInfoForm.contact" value="${(z.contact!)?html}"></td></tr>
<tr><td>Telephone</td><td><input name="zoneInfoForm.telephone" value="${(z.telephone!)?html}"></td></tr>
<tr><td>Mobile</td><td><input name="zoneInfoForm.mobile" value="${(z.mobile!)?html}"></td></tr>
<tr><td>Post code</td><td><input name="zoneInfoForm.post" value="${(z.post!)?html}"></td></tr>
<tr><td>Email</td><td><input name="zoneInfoForm.email" value="${(z.email!)?html}"></td></tr>
<tr><td>Address</td><td><input name="zoneInfoForm.address" value="${(z.address!)?html}"></td></tr>
<tr><td>Remark</td><td><textarea name="zoneInfoForm.remark">${(z.remark!)?html}</textarea></td></tr>
<tr><td>Template</td><td><select name="templateId"><#list zoneTemplateFormList![] as p><option value="${p.pkid?c}">${(p.templateName!)?html}</option></#list></select></td></tr>
<tr><td>Devices (ids)</td><td><input id="deviceIds" name="deviceIds" value="<#list devicesAndGroups![] as d>${d.id?c}<#sep>,</#list>">
 VPN <input id="argDeviceVpn" name="argDeviceVpn" value="<#list devicesAndGroups![] as d>${(d.deviceVpn!"-1")?html}<#sep>,</#list>"></td></tr>
<tr><td>Bandwidth</td><td><input name="bandWidth" value="1000"> limited <input type="checkbox" name="zoneLimitEnable" value="true"></td></tr>
<tr><td>Capture attacks</td><td><input type="checkbox" name="zoneAttackPcapEnable" value="true"><input type="hidden" name="zoneAttackPcapEnable" value="false"></td></tr>
<tr><td>Deploy now</td><td><input type="checkbox" name="deployFlag" value="true" onchange="this.nextElementSibling.disabled = this.checked"><input type="hidden" name="deployFlag" value="false"></td></tr>
</table>
<input type="submit" value="Save"> <a href="viewAllZonePolicy.do?cfNameHF=${t}">Zones</a>
</form>
<iframe name="result" id="result" onload="showAnswer(this)" width="100%" height="80"></iframe>
</body></html>
