<#-- The notification servers (NotifyServerAction.getServer): the mail server, saved by setEmailServer and
     tried by testEmailServer with a test mail, and the SGIP SMS gateway, saved by setSmsUnicomServer,
     tried by testConSmsUnicomServer with a test message, emptied by resetUnicomServer. Each request
     answers its result as text. -->
<#assign token = (Session.CFNMAE_S)!"">
<#assign m = remoteNotifyServerPO>
<html><head><meta charset="UTF-8"><title>Notification servers</title>
<script>
function send(url, id) {
    var form = new FormData(document.getElementById(id));
    // a password left empty keeps the stored one (validateServerAuth)
    if (form.get('remoteNotifyServerPO.password') === '') { form.delete('remoteNotifyServerPO.password'); }
    fetch(url, {method: 'POST', body: new URLSearchParams(form)})
        .then(function (r) { return r.text(); })
        .then(function (answer) { document.getElementById(id + 'Answer').textContent = answer || 'success'; });
}
</script></head><body>
<h3>Mail server</h3>
<form id="mail"><input type="hidden" name="cfNameHF" value="${token}">
<p>Server: <input name="remoteNotifyServerPO.server" value="${(m.server!)?html}"> port: <input name="remoteNotifyServerPO.port" value="${(m.port!)?html}"></p>
<p>Sender: <input name="remoteNotifyServerPO.emailFrom" value="${(m.emailFrom!)?html}"> signature: <input name="remoteNotifyServerPO.emailSignature" value="${(m.emailSignature!)?html}"></p>
<p>Transport: <select name="remoteNotifyServerPO.transMode"><option value="0">plain</option><option value="1"<#if m.transMode == 1> selected</#if>>TLS</option></select></p>
<p><label><input type="checkbox" name="remoteNotifyServerPO.isValidateEnable" value="true"<#if m.isValidateEnable> checked</#if>>log in</label>
as <input name="remoteNotifyServerPO.userName" value="${(m.userName!)?html}"> password: <input type="password" name="remoteNotifyServerPO.password"></p>
<p>Test mail to: <input name="remoteNotifyServerPO.testEmail" value="${(m.testEmail!)?html}"></p>
<p><button type="button" id="saveMail" onclick="send('setEmailServer.do', 'mail')">Save</button>
<button type="button" id="testMail" onclick="send('testEmailServer.do', 'mail')">Send a test mail</button> <span id="mailAnswer"></span></p>
</form>
<h3>SMS gateway (SGIP)</h3>
<form id="sms"><input type="hidden" name="cfNameHF" value="${token}">
<#list ["unicomIp:gateway address", "unicomPort:gateway port", "localIp:local address", "loginName:login", "spNumber:SP number", "serviceType:service type", "nodeId:node id", "corpId:corporation id", "chargeNumber:charged number", "testPhone:test phone"] as f>
<#assign key = f?keep_before(":")><p>${f?keep_after(":")}: <input name="uniPo.${key}" value="${(uniPo[key]!)?html}"></p></#list>
<p>password: <input type="password" name="uniPo.loginPassword"></p>
<p><button type="button" id="saveSms" onclick="send('setSmsUnicomServer.do', 'sms')">Save</button>
<button type="button" id="testSms" onclick="send('testConSmsUnicomServer.do', 'sms')">Send a test message</button>
<button type="button" id="resetSms" onclick="send('resetUnicomServer.do', 'sms')">Empty</button> <span id="smsAnswer"></span></p>
</form>
<p><a href="showRestfulServer.do?cfNameHF=${token?url('UTF-8')}">REST notification</a></p>
</body></html>
