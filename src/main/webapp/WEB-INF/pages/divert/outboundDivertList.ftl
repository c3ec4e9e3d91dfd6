<#-- The outbound divert policies that the NFA devices apply (OutboundDivertAction.listOutboundDivert), of one zone when zoneId is given; action 1 block, 2 limit, 3 redirect; status 1 in force. Add opens showAddOutboundDivert.do in a window of the top page, which shows this list again (frame 1 of the zone's divert window viewDivert) once it has added. -->
<#assign token = (Session.CFNMAE_S)!"">
<html><head><meta charset="UTF-8"><title>Outbound diverts</title>
<script>
function send(operType) {
    var data = new URLSearchParams(new FormData(document.getElementById('divertForm')));
    data.set('operType', operType);
    fetch('batchDivertOper.do', {method: 'POST', body: data}).then(function (r) { return r.text(); })
        .then(function (t) { document.getElementById('result').textContent = t; if ('success' == t) { location.reload(); } });
    return false;
}
</script></head><body>
<p><a id="addDivert" href="showAddOutboundDivert.do?zoneId=${(zoneId?c)!}&amp;cfNameHF=${token?url('UTF-8')}"
 onclick="if (top.LegoTag) { top.LegoTag.frameWindow(this.href, 'addOutboundDivert', 'title=Add outbound divert,height=560,width=760', false); return false; }">Add</a>
<button id="btnStart" onclick="return send('start')">Start</button>
<button id="btnStop" onclick="return send('stop')">Stop</button>
<button id="btnDelete" onclick="return send('delete')">Delete</button> <span id="result"></span></p>
<form id="divertForm"><input type="hidden" name="cfNameHF" value="${token?html}"/>
<table id="outboundDivertList" border="1">
<tr><th></th><th>Device</th><th>Zone</th><th>Source IP</th><th>Source ports</th><th>Destination IP</th><th>Destination ports</th><th>Protocol</th><th>Action</th><th>Status</th></tr>
<#list divertList![] as d>
<tr><td><input type="checkbox" name="ids" value="${d.id?c}"/></td><td>${(d.deviceName!)?html}</td><td>${(d.zoneDesc!)?html}</td><td>${(d.sourceIp!)?html}</td><td>${(d.sourcePort!)?html}</td>
<td>${(d.desIp!)?html}</td><td>${(d.desPort!)?html}</td><td>${d.protocol!}</td><td>${d.action!}</td><td>${d.divertStatus!}</td></tr>
</#list>
</table></form>
<p>Total: ${total!0}</p>
</body></html>
