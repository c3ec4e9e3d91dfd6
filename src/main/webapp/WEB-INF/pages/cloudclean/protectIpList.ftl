<#-- The protect IP segments and their re-inject devices (CloudCleanAction.configReInjectDev4Ip): Add posts to saveProtectIp.do (re-inject device ids comma separated), Delete to deleteProtectIp.do. -->
<#assign token = (Session.CFNMAE_S)!"">
<html><head><meta charset="UTF-8"><title>Protect IPs</title>
<script>
function send(form) {
    fetch(form.action, {method: 'POST', body: new URLSearchParams(new FormData(form))}).then(function (r) { return r.text(); })
        .then(function (t) { document.getElementById('result').textContent = t; if ('success' == t) { location.reload(); } });
    return false;
}
</script></head><body>
<form id="protectIpForm" action="saveProtectIp.do" onsubmit="return send(this)"><input type="hidden" name="cfNameHF" value="${token?html}"/>
Protect IP/mask: <input name="ipMask"/> Re-inject device ids: <input name="reInjectDeviceId"/> <button id="btnAdd" type="submit">Add</button> <span id="result"></span></form>
<form id="deleteForm" action="deleteProtectIp.do" onsubmit="return send(this)"><input type="hidden" name="cfNameHF" value="${token?html}"/>
<table id="protectIpList" border="1"><tr><th></th><th>Id</th><th>Protect IP</th><th>Re-inject devices</th></tr>
<#list ipReInjectDeviceList![] as ip>
<tr><td><input type="checkbox" name="batchCloudCleanId" value="${ip.id?c}"/></td><td>${ip.id?c}</td><td>${(ip.protectIp!)?html}/${ip.mask}</td><td>${(ip.reInjectDeviceName!)?html}</td></tr>
</#list>
</table>
<button id="btnDelete" type="submit">Delete</button></form>
<p>Total: ${ipToal}</p>
</body></html>
