<#-- The outcome of the last IP location switch per device (AbnormalDefenceAction.viewSwitchResult). -->
<html><head><meta charset="UTF-8"><title>IP location switch</title></head><body>
<table id="switchResult" border="1"><tr><th>Device</th><th>IP</th><th>Done</th><th>Reason</th></tr>
<#list abnormalMsgList![] as d><tr><td>${(d.deviceName!)?html}</td><td>${(d.deviceIP!)?html}</td><td>${(d.deployState!)?html}</td><td><#if (d.errorMsgKey!"--") != "--">${action.getText(d.errorMsgKey)?html}</#if></td></tr></#list>
</table>
</body></html>
