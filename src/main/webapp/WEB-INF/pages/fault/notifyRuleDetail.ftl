<#-- One notify rule as stored (BaseNotifyRuleAction.notifyRuleDetail). -->
<#assign r = remoteNotifyRulePO>
<html><head><meta charset="UTF-8"><title>Notify rule ${r.ruleName?html}</title></head><body>
<table id="rule" border="1">
<tr><th>Name</th><td>${r.ruleName?html}</td></tr>
<tr><th>State</th><td>${r.isUseEnable?string("enabled", "disabled")}</td></tr>
<tr><th>Time</th><td>${r.startTimeStr!} - ${r.endTimeStr!}</td></tr>
<tr><th>Description</th><td>${(r.description!)?html}</td></tr>
<tr><th>Message fields</th><td>${(r.sendContent!)?html}</td></tr>
<tr><th>Mails</th><td><#list emailListGrid as e>${e.address?html} ${e.remark?html}<br></#list></td></tr>
<tr><th>Phones</th><td><#list phoneListGrid as p>${p.address?html} ${p.remark?html}<br></#list></td></tr>
</table>
</body></html>
