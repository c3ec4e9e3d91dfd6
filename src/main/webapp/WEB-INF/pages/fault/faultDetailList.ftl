<#-- The occurrences of one alarm (FaultDetailAction.listCurtFaultDetail, listHisFaultDetail), each with
     its parameters, acknowledgement and clearing. -->
<html><head><meta charset="UTF-8"><title>Alarm occurrences</title></head><body>
<h3>${action.getText(faultDefineId + ".alarm.name")?html} (${faultId?c})</h3>
<table id="faultDetailList" border="1">
<tr><th>Occurred</th><th>Parameters</th><th>Acknowledged</th><th>Cleared</th></tr>
<#list faultDetailList as d>
<tr><td>${(d.createTime?datetime)!}</td><td>${d.briefParams?join(", ")}</td>
<td>${(d.confirmStatus == 1)?string("yes " + (d.confirmUser!)?html, "no")}</td><td>${(d.clearStatus == 1)?string("yes " + (d.clearUser!)?html + " " + (d.clearTime?datetime)!, "no")}</td></tr>
</#list>
</table>
<p>Total: ${total}</p>
</body></html>
