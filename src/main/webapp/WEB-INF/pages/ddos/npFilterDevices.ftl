<#-- The AntiDDoS devices an NP filter can be given (NpFilterAction.addDdosDevice). -->
<html><head><meta charset="UTF-8"><title>AntiDDoS devices</title></head><body>
<table id="deviceList" border="1"><tr><th>ID</th><th>Name</th><th>IP address</th><th>Model</th></tr>
<#list aticDdosDeviceList![] as d><tr><td>${d.moId?c}</td><td>${(d.name!)?html}</td><td>${(d.ipAddress!)?html}</td><td>${(d.deviceModel!)?html}</td></tr></#list>
</table>
</body></html>
