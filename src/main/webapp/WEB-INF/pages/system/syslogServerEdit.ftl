<#-- A syslog server to add (id 0) or change (ServerSyslogServerAction.editSyslogServer, then
     setSyslogServer): its address, port and protocol, what it receives (checkboxParams, the 15 flags in
     the entity's order, then the protocol: 0 UDP, 1 TCP), the lowest alarm severity sent, and for TCP
     the truststore of its certificate with the store's password. -->
<#assign token = (Session.CFNMAE_S)!"">
<#assign s = syslogServerEntity>
<#assign flags = ["aticOptlog:operation logs", "deviceSyslog:device syslogs", "thirdSyslog:third-party syslogs", "flowSyslog:traffic logs",
    "flowSyslogOutbound:outbound traffic logs", "ipFlowSecondsSyslog:IP traffic per second", "alarmSyslog:alarms", "alarmAbnormityLog:anomaly logs",
    "alarmAttackLog:attack logs", "alarmRefreshLog:attack refresh logs", "alarmDetailLog:attack detail logs", "alarmAbnormityLogOutbound:outbound anomaly logs",
    "alarmAttackLogOutbound:outbound attack logs", "alarmRefreshLogOutbound:outbound attack refresh logs", "alarmDetailLogOutbound:outbound attack detail logs"]>
<html><head><meta charset="UTF-8"><title>Syslog server</title>
<script>
// the action's answers other than success, as sentences ("Analysis failed." is one already)
var refusals = {EXIST: 'A syslog server with this address and port exists already.', MAX: 'No more syslog servers can be added.',
    OFFLINE: 'The syslog server settings could not be saved.', SAVE_FEILED: 'The truststore could not be saved.'};
function saveServer(form) {
    var params = [];
    form.querySelectorAll('input.flag').forEach(function (box) { params.push(box.checked ? 1 : 0); });
    params.push(form.querySelector('input[name=protocol]:checked').value);
    var data = new FormData(form);
    data.append('checkboxParams', params.join(','));
    // the protocol again under the name that the action's check reads it by (validateParams)
    data.append('0', params[params.length - 1]);
    if (!form.syslogServerKeystore.value) {
        // the truststore and its password are only sent together
        data.delete('syslogServerKeystore');
        data.delete('syslogServerEntity.cerStorePwd');
    }
    fetch('setSyslogServer.do', {method: 'POST', body: data}).then(function (r) { return r.text(); }).then(function (answer) {
        if ('success' === answer) { location = 'showSyslogServer.do?cfNameHF=${token?url('UTF-8')}'; } else { document.getElementById('answer').textContent = refusals[answer] || answer; }
    });
}
</script></head><body>
<form id="server" enctype="multipart/form-data"><input type="hidden" name="cfNameHF" value="${token}">
<input type="hidden" name="syslogServerEntity.id" value="${s.id?c}">
<p>Address: <input name="syslogServerEntity.serverIp" value="${(s.serverIp!)?html}"> port: <input name="syslogServerEntity.serverPort" value="${(s.serverPort?c)!"514"}"></p>
<p>Protocol: <label><input type="radio" name="protocol" value="0"<#if s.transferProtocol != 1> checked</#if>>UDP</label>
<label><input type="radio" name="protocol" value="1"<#if s.transferProtocol == 1> checked</#if>>TCP (TLS)</label></p>
<p>Sends:<#list flags as f><#assign key = f?keep_before(":")><br><label><input type="checkbox" class="flag" id="${key}"<#if s[key] == 1> checked</#if>>${f?keep_after(":")}</label></#list></p>
<p>Lowest alarm severity: <select name="syslogServerEntity.alarmMinLevel"><#list [[4, "critical"], [3, "major"], [2, "minor"], [1, "warning"]] as l>
<option value="${l[0]}"<#if s.alarmMinLevel == l[0]> selected</#if>>${l[1]}</option></#list></select></p>
<p>Default zone: <label><input type="radio" name="syslogServerEntity.defaultZoneSyslog" value="1"<#if s.defaultZoneSyslog == 1> checked</#if>>sent</label>
<label><input type="radio" name="syslogServerEntity.defaultZoneSyslog" value="0"<#if s.defaultZoneSyslog != 1> checked</#if>>not sent</label></p>
<p>TCP truststore: <input type="file" name="syslogServerKeystore"> password: <input type="password" name="syslogServerEntity.cerStorePwd"></p>
<p><button type="button" id="save" onclick="saveServer(this.form)">Save</button> <span id="answer"></span></p>
</form>
</body></html>
