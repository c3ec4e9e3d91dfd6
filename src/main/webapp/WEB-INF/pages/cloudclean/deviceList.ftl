<#-- The devices to choose from (CloudCleanConfigAction.selectDeviceView: detecting devices, selectCleanDeviceView: clean devices). -->
<html><head><meta charset="UTF-8"><title>Devices</title></head><body>
<table id="deviceList" border="1"><tr><th>Id</th><th>Name</th><th>IP</th></tr>
<#list (deviceList![]) + (cleanDeviceList![]) as d>
<tr><td>${d.moId?c}</td><td>${(d.name!)?html}</td><td>${(d.ipAddress!)?html}</td></tr>
</#list>
</table>
</body></html>
