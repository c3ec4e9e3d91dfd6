<#-- A zone's black or white list (included by zoneBlackList.ftl and zoneWhiteList.ftl, which name the list in
     "kind"): the entries (show...List), a new entry (add...List / save...List) and deletion (delete...List,
     deleteAll...List). The entries reach the devices with the zone's next deploy. -->
<#assign t = ((Session.CFNMAE_S)!"")?url('UTF-8')>
<#assign List = kind?cap_first + "List">
<#assign form = "addZone" + kind?cap_first + "ListForm">
<html><head><meta charset="UTF-8"><title>Zone ${kind} list</title></head><body>
<h3>Zone ${kind} list</h3>
<form method="post" action="saveZone${List}.do" target="result">
<input type="hidden" name="cfNameHF" value="${(Session.CFNMAE_S)!}">
<input type="hidden" name="zoneId" value="${(zoneId!)?html}">
IP <input name="${form}.ipAddress"> / <input name="${form}.mask" size="3"> <input type="submit" value="Add">
</form>
<#if zoneBlackWhitelistIpFormsList??>
<form method="get" action="showZone${List}.do">
<input type="hidden" name="cfNameHF" value="${(Session.CFNMAE_S)!}">
<input type="hidden" name="zoneId" value="${(zoneId!)?html}">
IP <input name="zoneBlackWhiteListIp" value="${(zoneBlackWhiteListIp!)?html}"> <input type="submit" value="Search">
</form>
<form method="post" action="deleteZone${List}.do" target="result">
<input type="hidden" name="cfNameHF" value="${(Session.CFNMAE_S)!}">
<input type="hidden" name="zoneId" value="${(zoneId!)?html}">
<table id="zone${List}" border="1">
<tr><th></th><th>IP</th><th>Mask</th></tr>
<#list zoneBlackWhitelistIpFormsList as e>
<tr><td><input type="checkbox" name="pkids" value="${e.pkid?c}"><input type="hidden" name="ipAddressAndMasks" value="${(e.ipAddress!)?html}/${(e.mask?c)!}"></td>
<td>${(e.ipAddress!)?html}</td><td>${(e.mask?c)!}</td></tr>
</#list>
</table>
<p>Total: ${total!0}</p>
<input type="submit" value="Delete"> <input type="submit" value="Delete all" formaction="deleteAllZone${List}.do">
</form>
</#if>
<p><a href="showZone${List}.do?zoneId=${(zoneId!)?url('UTF-8')}&amp;cfNameHF=${t}">Refresh</a> | <a href="viewAllZonePolicy.do?cfNameHF=${t}">Zones</a></p>
<iframe name="result" id="result" width="100%" height="60"></iframe>
</body></html>
