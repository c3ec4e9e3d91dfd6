<#-- The capture files of the device chosen (PacketFileAction.listPacketFile: the devices with capture tasks), newest first; each downloaded from its collector (pcapFileDownload.do). -->
<#assign token = (Session.CFNMAE_S)!"">
<html><head><meta charset="UTF-8"><title>Capture files</title></head><body>
<form id="deviceForm" action="listPacketFile.do"><input type="hidden" name="cfNameHF" value="${token?html}"/>
<p>Device: <select name="packetQueryBean.queryDeviceIp" onchange="this.form.submit()"><#list strListDeviceSearchComb![] as d><option value="${d.label?html}"<#if d.label == (packetQueryBean.queryDeviceIp)!""> selected</#if>>${(d.value!)?html}</option></#list></select></p></form>
<p id="collectorStatus">${(collectorStatus!)?html}</p>
<table id="packetFileList" border="1">
<tr><th>File</th><th>Task</th><th>Type</th><th>Device</th><th>Collector</th><th>Attack type</th><th>Packets</th><th>Size</th><th>Start</th><th>End</th></tr>
<#list packetFileFormList![] as f>
<tr><td><a href="pcapFileDownload.do?fileName=${(f.fileName!)?url('UTF-8')}&amp;collectorAddress=${(f.ftpAddress!)?url('UTF-8')}&amp;cfNameHF=${token?url('UTF-8')}">${(f.fileName!)?html}</a></td><td>${(f.pcapName!)?html}</td><td>${(f.pcapTypeStr!)?html}</td><td>${(f.deviceIp!)?html}</td><td>${(f.ftpAddress!)?html}</td><td>${(f.attackTypeName!)?html}</td><td>${f.pcapNumber}</td><td>${f.fileSize?c}</td><td>${(f.startTimeStr!)?html}</td><td>${(f.endTimeStr!)?html}</td></tr>
</#list>
</table>
<p>Total: ${total}</p>
</body></html>
