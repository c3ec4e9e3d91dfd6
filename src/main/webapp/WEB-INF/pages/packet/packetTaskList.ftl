<#-- The packet capture tasks (PacketTaskAction.listPacketTask) of a zone and device when given: state 1 capturing; Start starts the ticked ones on their devices' collectors, Stop and Delete act on the ticked ones (their zone's tasks on their device). -->
<#assign token = (Session.CFNMAE_S)!"">
<html><head><meta charset="UTF-8"><title>Packet capture tasks</title>
<script>
function send(action) {
    fetch(action, {method: 'POST', body: new URLSearchParams(new FormData(document.getElementById('taskForm')))})
        .then(function (r) { return r.text(); })
        .then(function (t) { document.getElementById('result').textContent = t; if ('success' == t) { location.reload(); } });
    return false;
}
</script></head><body>
<form id="taskForm"><input type="hidden" name="cfNameHF" value="${token?html}"/>
<p>Zone ID: <input name="dashBoardZoneId" value="${(dashBoardZoneId?c)!}"/> Device ID: <input name="dashBoardDeviceId" value="${(dashBoardDeviceId?c)!}"/>
<button id="btnStart" onclick="return send('startPacketTask.do')">Start</button>
<button id="btnStop" onclick="return send('stopPacketTask.do')">Stop</button>
<button id="btnDelete" onclick="return send('deletePacketTask.do')">Delete</button> <span id="result"></span></p>
<table id="packetTaskList" border="1">
<tr><th></th><th>Name</th><th>Type</th><th>Device</th><th>Zone</th><th>State</th><th>Started</th><th>Stopped</th></tr>
<#list packetTaskList![] as t>
<tr><td><input type="checkbox" name="ids" value="${t.id?c}"/></td><td>${(t.pcapTaskName!)?html}</td><td>${t.pcapType!}</td><td>${(t.pcapDeviceId?c)!}</td>
<td>${(t.zoneId?c)!}</td><td>${t.pcapTaskState!}</td><td>${(t.startTime?number_to_datetime)!}</td><td>${(t.stopTime?number_to_datetime)!}</td></tr>
</#list>
</table></form>
<p>Total: ${total!0}</p>
</body></html>
