<#-- The blackhole diverts (DivertBlackholeAction.listBlackholeDivert): mode 0 a NULL 0 route on a cleaning device, 1 a service provider's API, 2 an interface board rule; status 1 in force. Create opens showCreateBlackholeDivert.do in a window of the top page, which submits refreshForm of this page (frame funcFrm) once done. -->
<#assign token = (Session.CFNMAE_S)!"">
<html><head><meta charset="UTF-8"><title>Blackholes</title>
<script>
function send(action) {
    var data = new URLSearchParams(new FormData(document.getElementById('divertForm')));
    fetch(action, {method: 'POST', body: data}).then(function (r) { return r.text(); })
        .then(function (t) { document.getElementById('result').textContent = t; if ('success' == t) { document.getElementById('refreshForm').submit(); } });
    return false;
}
</script></head><body>
<form id="refreshForm" method="post" action="listBlackholeDivert.do"><input type="hidden" name="cfNameHF" value="${token?html}"/></form>
<p><a id="createDivert" href="showCreateBlackholeDivert.do?cfNameHF=${token?url('UTF-8')}"
 onclick="if (top.LegoTag) { top.LegoTag.frameWindow(this.href, 'createBlackhole', 'title=Create blackhole,height=420,width=720', false); return false; }">Create</a>
<button id="btnStart" onclick="return send('startBlackholeDivert.do')">Start</button>
<button id="btnStop" onclick="return send('stopBlackholeDivert.do')">Stop</button>
<button id="btnDelete" onclick="return send('deleteBlackholeDivert.do')">Delete</button> <span id="result"></span></p>
<form id="divertForm"><input type="hidden" name="cfNameHF" value="${token?html}"/>
<table id="blackholeList" border="1">
<tr><th></th><th>IP</th><th>Mask</th><th>Mode</th><th>Device</th><th>Device IP</th><th>VPN</th><th>Provider</th><th>Status</th></tr>
<#list divertBlackholeList![] as d>
<tr><td><input type="checkbox" name="ids" value="${d.id?c}"/></td><td>${(d.blackIP!)?html}</td><td>${(d.blackMask!)?html}</td><td>${d.blackholeMode!}</td>
<td>${(d.deviceName!)?html}</td><td>${(d.deviceIP!)?html}</td><td>${(d.vpn!)?html}</td><td>${(d.serviceProvider!)?html}</td><td>${d.enableStatus!}</td></tr>
</#list>
</table></form>
<p>Total: ${total!0}</p>
</body></html>
