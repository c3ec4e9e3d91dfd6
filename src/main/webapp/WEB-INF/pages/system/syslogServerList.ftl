<#-- The third-party syslog servers (ServerSyslogServerAction.showSyslogServer): what each receives; the
     selected ones are deleted (deleteSyslogServer, ids ending in a comma). -->
<#assign token = (Session.CFNMAE_S)!"">
<html><head><meta charset="UTF-8"><title>Syslog servers</title>
<script>
// the action's answer other than success, as a sentence: a collector that is not reached or refuses fails the delete before any is deleted
var refusals = {DELETE_FEILED: 'The syslog servers could not be deleted: a collector could not be reached or refused.'};
function deleteServers() {
    var ids = '';
    document.querySelectorAll('input[name=server]:checked').forEach(function (box) { ids += box.value + ','; });
    fetch('deleteSyslogServer.do', {method: 'POST', body: new URLSearchParams({cfNameHF: '${token}', serverIds: ids})})
        .then(function (r) { return r.text(); }).then(function (answer) {
            if ('success' === answer) { location.reload(); } else { document.getElementById('answer').textContent = refusals[answer] || answer; }
        });
}
</script></head><body>
<table id="syslogServerList" border="1">
<tr><th></th><th>Address</th><th>Port</th><th>Protocol</th><th>Sends</th></tr>
<#list syslogServerList as s>
<tr><td><input type="checkbox" name="server" value="${s.id?c}"></td><td><a href="editSyslogServer.do?id=${s.id?c}&cfNameHF=${token?url('UTF-8')}">${s.serverIp?html}</a></td>
<td>${s.serverPort?c}</td><td>${(s.transferProtocol == 1)?string("TCP (TLS)", "UDP")}</td><td>${(s.showTransmitType!)?html}</td></tr>
</#list>
</table>
<p>Total: ${syslogServerList?size} of at most ${maxNumber}</p>
<p><a href="editSyslogServer.do?id=0&cfNameHF=${token?url('UTF-8')}">Add</a> <button type="button" id="delete" onclick="deleteServers()">Delete</button> <span id="answer"></span>
| <a href="downloadThirdTruststore.do?cfNameHF=${token?url('UTF-8')}">Truststore</a></p>
</body></html>
