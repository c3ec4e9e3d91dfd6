<#-- The AntiDDoS devices' global settings (AbnormalDefenceAction.queryAbnormalDefence): per device its defences
     against abnormal packets, black, white and CDN proxy lists, IP location switch of the devices checked, and the deploy of all of them
     (doDeploy1.do, the list shown again once it answers) with what is not deployed yet (viewPartDeploy.do). -->
<#assign token = (Session.CFNMAE_S)!"">
<#assign t = "cfNameHF=" + token?url('UTF-8')>
<html><head><meta charset="UTF-8"><title>Global settings</title></head><body>
<form method="get" action="switchState.do" onsubmit="this.selectedDeviceIds.value = Array.from(document.querySelectorAll('input[name=device]:checked'), function (c) { return c.value; }).join(';')">
<input type="hidden" name="cfNameHF" value="${token?html}"><input type="hidden" name="selectedDeviceIds">
<input type="submit" value="IP location switch"> (for the devices checked) | <a href="showImportZoneByDev.do?${t}">Import a device policy</a></form>
<table id="deviceList" border="1">
<tr><th>Device</th><th>IP</th><th>Defences</th><th>Deploy state</th><th>Black list</th><th>White list</th><th>CDN proxy IPs</th><th></th></tr>
<#list abnormalMsgList![] as d><#assign dev = "deviceId=" + d.deviceId?c + "&" + t>
<tr><td><input type="checkbox" name="device" value="${d.deviceId?c}"> ${(d.deviceName!)?html}</td><td>${(d.deviceIP!)?html}</td>
<td>${(d.ipList!d.params!)?html} <a href="editAbnormalDefence.do?selectedDeviceIds=${d.deviceId?c}&${t}">Defences</a></td>
<td>${(d.deployState!)?html} <a href="viewPartDeploy.do?${dev}">Changes</a></td>
<td>${(d.blackDepState!)?html} <a href="showBlackList.do?${dev}">Black list</a></td>
<td>${(d.bypassDepState!)?html} <a href="showWhiteList.do?${dev}">White list</a></td>
<td>${(d.proxyIpDepState!)?html} <a href="showCdnIpList.do?${dev}">CDN proxy IPs</a></td>
<td><form method="post" target="done" action="doDeploy1.do?${t}"><input type="hidden" name="deviceId" value="${d.deviceId?c}"><input type="hidden" name="adminId" value="${.now?long?c}"><input type="submit" value="Deploy"></form></td></tr>
</#list>
</table>
<iframe name="done" style="display:none" onload="if (this.contentWindow.location.href != 'about:blank') location.reload()"></iframe>
</body></html>
