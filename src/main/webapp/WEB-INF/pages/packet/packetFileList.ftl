<#-- The capture files of the device chosen (PacketFileAction.listPacketFile), newest first. -->
<html><head><meta charset="UTF-8"><title>Capture files</title></head><body>
<p id="collectorStatus">${(collectorStatus!)?html}</p>
<table id="packetFileList" border="1">
<tr><th>File</th><th>Task</th><th>Type</th><th>Device</th><th>Collector</th><th>Attack type</th><th>Packets</th><th>Size</th><th>Start</th><th>End</th></tr>
<#list packetFileFormList![] as f>
<tr><td>${(f.fileName!)?html}</td><td>${(f.pcapName!)?html}</td><td>${(f.pcapTypeStr!)?html}</td><td>${(f.deviceIp!)?html}</td><td>${(f.ftpAddress!)?html}</td><td>${(f.attackTypeName!)?html}</td><td>${f.pcapNumber}</td><td>${f.fileSize?c}</td><td>${(f.startTimeStr!)?html}</td><td>${(f.endTimeStr!)?html}</td></tr>
</#list>
</table>
<p>Total: ${total}</p>
</body></html>
