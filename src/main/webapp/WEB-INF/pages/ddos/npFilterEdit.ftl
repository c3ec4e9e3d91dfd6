<#-- Create or edit an NP filter (NpFilterAction.openCreateNpFilter / openEnditNpFilter): saveNpFilter.do answers
     "<id>;saveSuccesed" or why it refused; the devices are listed by their IDs, each followed by a comma
     (addDdosDevice.do lists those that can take it); the answer loads in a hidden frame: a saved filter is then deployed
     (startNPFilterProgressbar.do), a refusal is shown. -->
<#assign token = (Session.CFNMAE_S)!"">
<#assign form = npFilterForm!{}>
<#assign rule = (form.npFilterRuleForm)!{}>
<html><head><meta charset="UTF-8"><title>NP filter</title></head><body>
<form id="npFilterForm" method="post" target="saved" action="saveNpFilter.do?cfNameHF=${token?url('UTF-8')}">
<#if (form.id)??><input type="hidden" name="npFilterForm.id" value="${form.id?c}"></#if>
<p>Name <input name="npFilterForm.filterName" value="${(form.filterName!)?html}"></p>
<p>Protocol <select name="npFilterForm.protocolType"><#list protocolPairList![] as p><option value="${p.label?html}"<#if p.label == (protocolLable!"")> selected</#if>>${p.value?html}</option></#list></select>
 Number <input name="npFilterForm.protocolNumber" value="${((form.protocolNumber)!"")?string}" size="4"></p>
<p>Source IP/mask <input name="npFilterForm.npFilterRuleForm.sourceIp" value="${(rule.sourceIp!)?html}"> port <input name="npFilterForm.npFilterRuleForm.sourcePort" value="${(rule.sourcePort!)?html}" size="11"></p>
<p>Destination IP/mask <input name="npFilterForm.npFilterRuleForm.destinationIp" value="${(rule.destinationIp!)?html}"> port <input name="npFilterForm.npFilterRuleForm.destinationPort" value="${(rule.destinationPort!)?html}" size="11"></p>
<p>TCP flag <select name="npFilterForm.npFilterRuleForm.tcpFlag"><#list tcpFlagList![] as f><option value="<#if f.value != "--">${f.value?html}</#if>"<#if f.value == (tcpFlagValue!"")> selected</#if>>${f.label?html}</option></#list></select>
 Packet length (from-to) <input name="npFilterForm.npFilterRuleForm.packetLength" value="${(rule.packetLength!)?html}" size="11"></p>
<p>Action <select name="npFilterForm.filterAction"><#list actionPairList![] as a><option value="${a.label?html}"<#if a.label == (actionLabel!"")> selected</#if>>${a.value?html}</option></#list></select>
 Alert rate <input name="npFilterForm.filterAlert" value="${((form.filterAlert)!"")?string}"></p>
<p>Devices (IDs, each followed by a comma) <input name="deviceIdList" value="<#list ddosDeviceList![] as d>${d.deviceId?c},</#list>"></p>
<p><input type="submit" value="Save"> <a href="addDdosDevice.do?cfNameHF=${token?url('UTF-8')}" target="_blank">Devices</a><#if (form.id)??>
 <a href="startNPFilterProgressbar.do?isDeploy=true&npFilterId=${form.id?c}&cfNameHF=${token?url('UTF-8')}">Deploy</a></#if></p>
</form>
<p id="answer"></p>
<iframe name="saved" style="display:none" onload="if (this.contentWindow.location.href != 'about:blank') {
 var answer = this.contentDocument.body.textContent, saved = /^(\d+);saveSuccesed$/.exec(answer);
 if (saved) location = 'startNPFilterProgressbar.do?isDeploy=true&npFilterId=' + saved[1] + '&cfNameHF=${token?url('UTF-8')}';
 else document.getElementById('answer').textContent = answer; }"></iframe>
<#if (ddosDeviceList![])?has_content><table border="1"><tr><th>Device</th><th>Last deploy</th></tr>
<#list ddosDeviceList as d><tr><td>${(d.deviceName!)?html} (${d.deviceId?c})</td><td>${(d.errorCode!"")?html}</td></tr></#list></table></#if>
</body></html>
