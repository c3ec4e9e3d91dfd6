<#-- The cloud clean provider configuration and the devices whose flow it watches (CloudCleanConfigAction.showConfigCloudClean); it posts to saveCloudCleanConfig.do. -->
<html><head><meta charset="UTF-8"><title>Cloud clean configuration</title></head><body>
<form id="configForm" method="post" action="saveCloudCleanConfig.do">
<input type="hidden" name="configForm.id" value="${(configForm.id?c)!}"/>
Provider: <select name="serviceProvider"><#list serviceProviderList![] as p><option value="${p.label}"<#if p.label == (configForm.serviceProvider!"")> selected</#if>>${(p.value!)?html}</option></#list></select>
Mode: ${(configForm.mode!)?html} IP state: ${(configForm.ipStatus!)?html} Action: ${(configForm.defendAction!)?html}
URL: <input name="configForm.url" value="${(configForm.url!)?html}"/>
IP white list: <textarea name="ipWhite">${(ipWhite!)?html}</textarea>
</form>
<table id="devFlowList" border="1"><tr><th>Device</th><th>IP</th><th>Threshold</th><th>Current flow</th></tr>
<#list configForm.cloudCleanConfigDevFlows![] as d>
<tr><td>${(d.deviceName!)?html}</td><td>${(d.deviceIp!)?html}</td><td>${(d.devFlowValue!)?html}</td><td>${(d.curFlowValue!)?html}</td></tr>
</#list>
</table>
</body></html>
