<#-- What of a device's global settings changed since their deploy (AbnormalDefenceAction.viewPartDeploy). -->
<html><head><meta charset="UTF-8"><title>Changes to deploy</title></head><body>
<table id="partDeploy" border="1"><tr><th>Device</th><th>Setting</th><th>Change</th></tr>
<#list deployPartDataList![] as p><tr><td>${(p.deviceName!)?html}</td><td>${(p.itemName!)?html}</td><td>${(p.modifyDetail!)?html}</td></tr></#list>
</table>
</body></html>
