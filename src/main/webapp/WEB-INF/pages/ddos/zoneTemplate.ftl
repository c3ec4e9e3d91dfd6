<#-- A defence template, new or kept (ZoneTemplateAction.addZoneTemplate / editZoneTemplate;
     selectTemplateServiceType when the device type, direction or protocol changes): name, device type, direction,
     protocol and its defence policies, saved by saveTemplate. -->
<#assign t = ((Session.CFNMAE_S)!"")?url('UTF-8')>
<#assign s = zoneTemplateForm>
<#assign owner = s path = "zoneTemplateForm">
<#assign needed = {}>
<#if (tabDisplay!{})["httpTab"]??><#assign needed = needed + {"httpDefendPolicyForm": "detectUriEnable"}></#if>
<#if (tabDisplay!{})["dnsTab"]??><#assign needed = needed + {"dnsDefendPolicyForm": "dnsDefendEnable"}></#if>
<#if (tabDisplay!{})["sipTab"]??><#assign needed = needed + {"sipDefendPolicyForm": "sipDefendEnable"}></#if>
<html><head><meta charset="UTF-8"><title>Template</title><#assign answers = "template"><#include "answers.ftl"></head><body>
<form id="template" method="post" action="saveTemplate.do" target="result">
<input type="hidden" name="cfNameHF" value="${(Session.CFNMAE_S)!}">
<#if s.pkid??><input type="hidden" name="zoneTemplateForm.pkid" value="${s.pkid?c}"><input type="hidden" name="templateId" value="${s.pkid?c}"></#if>
<table>
<tr><td>Name</td><td><input name="zoneTemplateForm.templateName" value="${(s.templateName!)?html}"></td></tr>
<tr><td>Description</td><td><input name="zoneTemplateForm.templateDesc" value="${(s.templateDesc!)?html}"></td></tr>
<tr><td>Device type</td><td><select name="zoneTemplateForm.deviceType" onchange="change('deviceType')"><#list devTypeList![] as p><option value="${p.value?html}"<#if p.value == s.deviceType!""> selected</#if>>${(p.label!)?html}</option></#list></select></td></tr>
<tr><td>Direction</td><td><select name="zoneTemplateForm.direction" onchange="change('direction')"><#list directionList![] as p><option value="${p.value?html}"<#if p.value == ((s.direction?c)!"1")> selected</#if>>${(p.label!)?html}</option></#list></select></td></tr>
<tr><td>Protocol</td><td><select name="zoneTemplateForm.protocol" onchange="change('protocol')"><#list protocolTypeList![] as p><option value="${p.label?html}"<#if p.label == s.protocol!""> selected</#if>>${(p.value!)?html}</option></#list></select></td></tr>
</table>
<#include "policyFields.ftl">
<p><input type="submit" value="Save"></p>
</form>
<iframe name="result" id="result" onload="showAnswer(this)" width="100%" height="60"></iframe>
<p><a href="viewAllZoneTemplate.do?cfNameHF=${t}">Templates</a></p>
<script>
// another device type, direction or protocol has other policies: the dialog is built again for it
function change(what) {
    var form = document.getElementById('template');
    var query = ['changeType=' + what, 'cfNameHF=${t}'];
    ['zoneTemplateForm.templateName', 'zoneTemplateForm.templateDesc', 'zoneTemplateForm.deviceType', 'zoneTemplateForm.direction',
        'zoneTemplateForm.protocol'].forEach(function (name) { query.push(name + '=' + encodeURIComponent(form[name].value)); });
    location = 'selectTemplateServiceType.do?' + query.join('&');
}
</script>
</body></html>
