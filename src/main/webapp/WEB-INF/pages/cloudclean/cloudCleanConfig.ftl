<#-- The cloud clean provider configuration and the devices whose flow it watches (CloudCleanConfigAction.showConfigCloudClean): Test asks the provider with testCloudCleanConfig.do, Save posts to saveCloudCleanConfig.do; stored keys are kept when their fields are left empty. -->
<#assign token = (Session.CFNMAE_S)!"">
<html><head><meta charset="UTF-8"><title>Cloud clean configuration</title>
<script>
function send(form, action) {
    var data = new URLSearchParams();
    new FormData(form).forEach(function (v, k) { if (v !== '' || k.indexOf('Key') < 0) { data.append(k, v); } });
    if (action.indexOf('test') >= 0) {
        ['url', 'publicKey', 'privateKey'].forEach(function (n) { if (data.has('configForm.' + n)) { data.set(n, data.get('configForm.' + n)); } });
    }
    fetch(action, {method: 'POST', body: data}).then(function (r) { return r.text(); })
        .then(function (t) { document.getElementById('result').textContent = t; });
    return false;
}
</script></head><body>
<form id="configForm">
<input type="hidden" name="cfNameHF" value="${token?html}"/>
<#if configForm.id??><input type="hidden" name="configForm.id" value="${configForm.id?c}"/></#if>
<p>Provider: <select name="serviceProvider"><#list serviceProviderList![] as p><option value="${p.label}"<#if p.label == (configForm.serviceProvider!"")> selected</#if>>${(p.value!)?html}</option></#list></select>
Mode: <#list modeList![] as p><label><input type="radio" name="configForm.mode" value="${p.label}"<#if p.label == (configForm.mode!"")> checked</#if>/>${(p.value!)?html}</label></#list>
IP state: <#list ipStatusList![] as p><label><input type="radio" name="configForm.ipStatus" value="${p.label}"<#if p.label == (configForm.ipStatus!"")> checked</#if>/>${(p.value!)?html}</label></#list></p>
<p>Top N: <input name="configForm.ipFlowTopn" value="${(configForm.ipFlowTopn!)?html}"/>
Flow threshold: <input name="configForm.ipFlowValue" value="${(configForm.ipFlowValue!)?html}"/>
Action: <select name="configForm.defendAction"><#list defendActionList![] as p><option value="${p.label}"<#if p.label == (configForm.defendAction!"")> selected</#if>>${(p.value!)?html}</option></#list></select>
Unblock delay (s): <input name="configForm.unblockTime" value="${(configForm.unblockTime!)?html}"/></p>
<p>URL: <input name="configForm.url" size="40" value="${(configForm.url!)?html}"/>
Access key: <input type="password" name="configForm.publicKey"/> Secret key: <input type="password" name="configForm.privateKey"/></p>
<p>IP white list: <textarea name="ipWhite">${(ipWhite!)?html}</textarea></p>
<p><button id="btnTest" onclick="return send(this.form, 'testCloudCleanConfig.do')">Test</button>
<button id="btnSave" onclick="return send(this.form, 'saveCloudCleanConfig.do')">Save</button> <span id="result"></span></p>
</form>
<table id="devFlowList" border="1"><tr><th>Device</th><th>IP</th><th>Threshold</th><th>Current flow</th></tr>
<#list configForm.cloudCleanConfigDevFlows![] as d>
<tr><td>${(d.deviceName!)?html}</td><td>${(d.deviceIp!)?html}</td><td>${(d.devFlowValue!)?html}</td><td>${(d.curFlowValue!)?html}</td></tr>
</#list>
</table>
</body></html>
