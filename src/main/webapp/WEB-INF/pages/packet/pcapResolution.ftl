<#-- The decoded packets of a capture file, one page (PacketFileAction.packetPcapResolution). -->
<html><head><meta charset="UTF-8"><title>Packets</title></head><body>
<table id="pcapResolution" border="1">
<tr><th>No.</th><th>Time</th><th>Source</th><th>Destination</th><th>Protocol</th><th>Length</th><th>Info</th></tr>
<#list pcapResolutionDataList![] as p>
<tr><td>${p.num}</td><td>${(p.time!)?html}</td><td>${(p.source!)?html}</td><td>${(p.destination!)?html}</td><td>${(p.protocolName!)?html}</td><td>${p.length}</td><td>${(p.info!)?html}</td></tr>
</#list>
</table>
<p>Total: ${total}</p>
</body></html>
