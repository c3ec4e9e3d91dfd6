<#-- Why a zone's deploy failed, by device (ViewAllZonePolicyAction.viewDeployFailedReason). -->
<html><head><meta charset="UTF-8"><title>Deploy failures</title></head><body>
<table id="deployFailedList" border="1">
<tr><th>Device</th><th>Reason</th><th>Time</th></tr>
<#list deployFailedDataList![] as f>
<tr><td>${(f.deviceName!)?html}</td><td>${(f.errorMsgKey!)?html}</td><td>${(f.deployTimeDesc!)?html}</td></tr>
</#list>
</table>
</body></html>
