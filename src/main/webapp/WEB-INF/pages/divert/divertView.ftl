<#-- A zone's diverts, in the window viewDivert that the zone list opens: frame 0 its inbound divert policies
     (listDivertTactics), frame 1 its outbound ones (listOutboundDivert), which the add pages (addZoneDivert.jsp,
     addDivertInPolicy.jsp) show again once they have added. -->
<#assign zoneId = (Parameters.zoneId!"")?url('UTF-8')>
<html><head><meta charset="UTF-8"><title>Diverts</title></head><body>
<iframe name="inboundDivert" width="100%" height="220" frameborder="0" src="listDivertTactics.do?showDivertType=policy&amp;zoneId=${zoneId}"></iframe>
<iframe name="outboundDivert" width="100%" height="220" frameborder="0" src="listOutboundDivert.do?showDivertType=policy&amp;zoneId=${zoneId}"></iframe>
</body></html>
