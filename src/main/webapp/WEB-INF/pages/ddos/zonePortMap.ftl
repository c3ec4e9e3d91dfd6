<#-- A zone's port maps kept in the session (ZoneManageAction.addZonePortMapping / pagingZonePortMapping). -->
<#assign t = ((Session.CFNMAE_S)!"")?url('UTF-8')>
<html><head><meta charset="UTF-8"><title>Port maps</title></head><body>
<#if protocolTypeList??>
<form method="post" action="saveZonePortMapping.do" target="result">
<input type="hidden" name="cfNameHF" value="${(Session.CFNMAE_S)!}">
IP <input name="ipAddress"> port <input name="ipPort"> <select name="protocol"><#list protocolTypeList as p><option value="${p.value?html}">${(p.label!)?html}</option></#list></select>
<input type="submit" value="Add">
</form>
</#if>
<form method="post" action="deleteZonePortMapping.do">
<input type="hidden" name="cfNameHF" value="${(Session.CFNMAE_S)!}">
<table id="zonePortMapList" border="1">
<tr><th></th><th>IP</th><th>Port</th><th>Protocol</th></tr>
<#list zonePortMapFormList![] as m>
<tr><td><input type="checkbox" name="zonePortMappingList" value="${(m.ipAddress!)?html},${(m.ipPort?c)!},${(m.protocol!)?html}"></td>
<td>${(m.ipAddress!)?html}</td><td>${(m.ipPort?c)!}</td><td>${(m.protocol!)?html}</td></tr>
</#list>
</table>
<p>Total: ${total!0}</p>
<input type="submit" value="Delete">
</form>
</body></html>
