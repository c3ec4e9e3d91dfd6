<#-- A device's CDN proxy addresses (AbnormalDefenceAction.showCdnIpList), added by addCdnIpList.do, removed by
     batchDeleteCdnIp.do, exported by exportCdnIpList.do, imported by showImportCdnIpList.do. -->
<#assign token = (Session.CFNMAE_S)!"">
<#assign t = "cfNameHF=" + token?url('UTF-8')>
<html><head><meta charset="UTF-8"><title>CDN proxy addresses</title></head><body>
<p><a href="addCdnIpList.do?deviceId=${deviceId?url('UTF-8')}&${t}">Add</a> | <a href="showImportCdnIpList.do?deviceId=${deviceId?url('UTF-8')}&${t}">Import</a></p>
<table id="cdnIpList" border="1"><tr><th>Address</th><th>Deploy state</th><th></th></tr>
<#list cdnIpListForms![] as c>
<tr><td><#if (c.maskType!0) == 1>${(c.startIp!)?html} - ${(c.endIp!)?html}<#else>${(c.ipAddress!)?html}/${(c.mask!0)?c}</#if></td><td>${(c.deployState!)?html}</td>
<td><form method="post" action="batchDeleteCdnIp.do?${t}"><input type="hidden" name="deviceId" value="${deviceId?html}"><input type="hidden" name="ids" value="${c.pkid?c}"><input type="hidden" name="blacklistIps" value="<#if (c.maskType!0) == 1>${(c.startIp!)?html}-${(c.endIp!)?html}<#else>${(c.ipAddress!)?html}/${(c.mask!0)?c}</#if>"><input type="submit" value="Delete"></form></td></tr>
</#list>
</table>
<p>Total: ${total}</p>
</body></html>
