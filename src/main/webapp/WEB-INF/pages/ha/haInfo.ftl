<#-- The HA pair's state (HaMonitorAction.getHAInfo): whether the HA service answers and runs, each monitor's state. -->
<html><head><meta charset="UTF-8"><title>HA</title></head><body>
<#if isServiceNull><p id="haState">The HA service is not started.</p>
<#elseif isHARunning><p id="haState">HA is running.</p><#else><p id="haState">HA is stopped.</p></#if>
<p>Switch allowed: <span id="ableToSwitch">${isAbleToSwitch?c}</span></p>
<table id="monitorList" border="1">
<tr><th>Name</th><th>Local configuration</th><th>Local state</th><th>Remote configuration</th><th>Remote state</th></tr>
<#list monitorInfoList as m>
<tr><td>${(m.name!)?html}</td><td>${(m.localConfig!)?html}</td><td>${(m.localStatus!)?html}</td><td>${(m.remoteConfig!)?html}</td><td>${(m.remoteStatus!)?html}</td></tr>
</#list>
</table>
</body></html>
