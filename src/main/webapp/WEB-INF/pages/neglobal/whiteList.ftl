<#-- A device's global white list (AbnormalDefenceAction.showWhiteList), entries added by saveWhiteListIp.do,
     removed by deleteWhiteListIp.do, exported by exportWhiteList.do, imported by showImportWhiteList.do. -->
<#assign token = (Session.CFNMAE_S)!"">
<#assign t = "cfNameHF=" + token?url('UTF-8')>
<html><head><meta charset="UTF-8"><title>White list</title></head><body>
<form method="post" action="saveWhiteListIp.do?${t}"><input type="hidden" name="deviceId" value="${deviceId?html}">
IP <input name="gloWhiteListIpForm.whitelistIp"> / <input name="gloWhiteListIpForm.intMask" size="3">
<input type="hidden" name="gloWhiteListIpForm.maskType" value="0"> <input type="submit" value="Add"></form>
<form method="post" action="saveWhiteListIp.do?${t}"><input type="hidden" name="deviceId" value="${deviceId?html}">
From <input name="gloWhiteListIpForm.startIp"> to <input name="gloWhiteListIpForm.endIp">
<input type="hidden" name="gloWhiteListIpForm.maskType" value="1"> <input type="submit" value="Add range"></form>
<p><a href="showImportWhiteList.do?deviceId=${deviceId?url('UTF-8')}&${t}">Import</a></p>
<table id="whiteList" border="1"><tr><th>Address</th><th>Deploy state</th><th></th></tr>
<#list whitelistIpForms![] as w>
<tr><td><#if (w.maskType!0) == 1>${(w.startIp!)?html} - ${(w.endIp!)?html}<#else>${(w.whitelistIp!)?html}/${(w.intMask!0)?c}</#if></td><td>${(w.deployState!)?html}</td>
<td><form method="post" action="deleteWhiteListIp.do?${t}"><input type="hidden" name="deviceId" value="${deviceId?html}"><input type="hidden" name="pkid" value="${w.pkid?c}"><input type="submit" value="Delete"></form></td></tr>
</#list>
<#list gloWhiteListFormList![] as w>
<tr><td>${(w.whitelistIp!)?html}/${(w.mask!0)?c}</td><td>${(w.deployState!)?html}</td><td></td></tr>
</#list>
</table>
<p>Total: ${total}</p>
</body></html>
