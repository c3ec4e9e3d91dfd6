<#-- The inbound divert policies (DivertTacticsAction.listDivertTactics), of a zone, device or address when given: mode 0 manual, 1 alarm, 2 REST; status 1 in force. -->
<#assign token = (Session.CFNMAE_S)!"">
<html><head><meta charset="UTF-8"><title>Divert policies</title>
<script>
function send(action) {
    fetch(action, {method: 'POST', body: new URLSearchParams(new FormData(document.getElementById('divertForm')))})
        .then(function (r) { return r.text(); })
        .then(function (t) { document.getElementById('result').textContent = t; if ('success' == t) { location.reload(); } });
    return false;
}
</script></head><body>
<p><button id="btnStart" onclick="return send('startDivertTactics.do')">Start</button>
<button id="btnDelete" onclick="return send('deleteDivertTactics.do')">Delete</button> <span id="result"></span></p>
<form id="divertForm"><input type="hidden" name="cfNameHF" value="${token?html}"/>
<table id="divertTacticsList" border="1">
<tr><th></th><th>Device</th><th>Zone</th><th>IP</th><th>Mask</th><th>Next hop</th><th>Mode</th><th>Status</th></tr>
<#list divertList![] as d>
<tr><td><input type="checkbox" name="ids" value="${d.id?c}"/></td><td>${(d.deviceName!)?html}</td><td>${(d.zoneDesc!)?html}</td><td>${(d.divertIp!)?html}</td>
<td>${d.mask!}</td><td>${(d.nextHop!)?html}</td><td>${d.divertMode!}</td><td>${d.divertStatus!}</td></tr>
</#list>
</table></form>
<p>Total: ${total!0}</p>
</body></html>
