<#-- A zone service, new or kept (ZoneServiceAction.createZoneService, createZonePortService (a TCP port service
     with its port type), editZoneService,
     editZonePortService, editOutboundZoneService; selectServiceType / selectDevice when the protocol or device
     changes): name, device, protocol, ports and its defence policies, saved by saveZoneService (saveOutBoundPolicy
     for an outbound one), or kept as a template by exportZoneTemplate. -->
<#assign t = ((Session.CFNMAE_S)!"")?url('UTF-8')>
<#assign s = zoneTemplateForm>
<#assign owner = s path = "zoneTemplateForm">
<#assign needed = {}>
<#if (tabDisplay!{})["httpTab"]??><#assign needed = needed + {"httpDefendPolicyForm": "detectUriEnable"}></#if>
<#if (tabDisplay!{})["dnsTab"]??><#assign needed = needed + {"dnsDefendPolicyForm": "dnsDefendEnable"}></#if>
<#if (tabDisplay!{})["sipTab"]??><#assign needed = needed + {"sipDefendPolicyForm": "sipDefendEnable"}></#if>
<#assign outbound = 2 == (s.direction!1)>
<html><head><meta charset="UTF-8"><title>Zone service</title><#assign answers = "service"><#include "answers.ftl"></head><body>
<h3>Service of zone ${((zoneInfoForm.zoneName)!"")?html}</h3>
<form id="service" method="post" action="<#if outbound>saveOutBoundPolicy<#else>saveZoneService</#if>.do" target="result">
<input type="hidden" name="cfNameHF" value="${(Session.CFNMAE_S)!}">
<#if s.pkid??><input type="hidden" name="zoneTemplateForm.pkid" value="${s.pkid?c}"></#if>
<input type="hidden" name="zoneTemplateForm.zoneId" value="${((s.zoneId!zoneId)?c)!}">
<input type="hidden" name="zoneTemplateForm.direction" value="${(s.direction!1)?c}">
<table>
<tr><td>Name</td><td><input name="zoneTemplateForm.serviceName" value="${(s.serviceName!)?html}"></td></tr>
<tr><td>Device</td><td><select name="zoneTemplateForm.deviceId"><#list deviceInfoList![] as d><option value="${d.label?html}"<#if d.label == ((s.deviceId?c)!"")> selected</#if>>${(d.value!)?html}</option></#list></select></td></tr>
<tr><td>Protocol</td><td><#if "DEFAULT" == (s.protocol!"") || outbound || !protocolTypeList??><input name="zoneTemplateForm.protocol" value="${(s.protocol!)?html}" readonly>
<#else><select name="zoneTemplateForm.protocol" onchange="change(this.value)"><#list protocolTypeList![] as p><option value="${p.label?html}"<#if p.label == s.protocol!""> selected</#if>>${(p.value!)?html}</option></#list></select></#if></td></tr>
<tr><td>Ports (from~to)</td><td><#list (s.portList!"")?split(";") as port><#if port?has_content><input name="portList" value="${port?html}" size="11"> </#if></#list>
<input name="portList" size="11"> <input name="portList" size="11"> (at most ${portListLimit!0})</td></tr>
<#if portTypeList??><tr><td>Port type</td><td><select name="zoneTemplateForm.portType"><#list portTypeList as p><option value="${p.label?html}"<#if p.label == ((s.portType?c)!"0")> selected</#if>>${(p.value!)?html}</option></#list></select></td></tr></#if>
<tr><td>Description</td><td><input name="zoneTemplateForm.description" value="${(s.description!)?html}"></td></tr>
</table>
<#include "policyFields.ftl">
<p><input type="submit" value="Save">
<#if !outbound>Template name <input name="templateName"> <input type="submit" value="Save as template" formaction="exportZoneTemplate.do" onclick="this.form.deviceId.value = this.form['zoneTemplateForm.deviceId'].value"></#if>
<input type="hidden" name="deviceId"></p>
</form>
<iframe name="result" id="result" onload="showAnswer(this)" width="100%" height="60"></iframe>
<p><a href="<#if outbound>viewOutboundZoneServices<#else>viewAllZoneServices</#if>.do?zoneId=${((s.zoneId!zoneId)?c)!}&amp;direction=${(s.direction!1)?c}&amp;cfNameHF=${t}">Services</a></p>
<script>
// another protocol has other policies: the dialog is built again for it
function change(protocol) {
    var form = document.getElementById('service');
    location = 'selectServiceType.do?newPage=true&protocolValue=' + protocol + '&zoneTemplateForm.zoneId='
        + form['zoneTemplateForm.zoneId'].value + '&zoneTemplateForm.deviceId=' + form['zoneTemplateForm.deviceId'].value
        + '&zoneTemplateForm.serviceName=' + encodeURIComponent(form['zoneTemplateForm.serviceName'].value) + '&cfNameHF=${t}';
}
</script>
</body></html>
