<#-- What deploying a zone would change on its devices (ViewAllZonePolicyAction.viewModifyDetail). -->
<html><head><meta charset="UTF-8"><title>Changes to deploy</title></head><body>
<table id="modifyDetailList" border="1">
<tr><th>Device</th><th>Object</th><th>Change</th></tr>
<#list zoneModifyDetailFormList![] as d>
<tr><td>${(d.deviceName!)?html}</td><td>${(d.modifyObjName!)?html}</td><td>${(d.modifyDetail!)?html}</td></tr>
</#list>
</table>
</body></html>
