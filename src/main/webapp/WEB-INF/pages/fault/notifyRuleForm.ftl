<#-- A new remote notify rule (BaseNotifyRuleAction.popNotifyRuleForm, then createRule): its time window,
     the fields the messages carry, the mails and phones notified (one a line: the address, then a
     remark), the devices (one a line: device id, name, IP) and the alarms (one a line: severity 1-4,
     alarm id) it covers. createRule answers nothing when the rule is stored, else exist, time,
     format, database or error, shown as their texts. -->
<#assign token = (Session.CFNMAE_S)!"">
<html><head><meta charset="UTF-8"><title>New notify rule</title>
<script>
var ANSWERS = {<#list {"": "lego.ver.createnotifyinfo.succeed", "exist": "lego.err.1556", "time": "lego.err.1565",
    "format": "lego.err.570505", "database": "lego.err.101", "error": "lego.err.101"} as answer, key>
    '${answer}': '${action.getText(key)?js_string}'<#sep>,</#list>};
function lines(form, id, name, parts) {
    document.getElementById(id).value.split('\n').forEach(function (line) {
        var words = line.trim().split(/\s+/);
        if (words[0]) {
            form.append(name, parts ? words.join('###') : words[0] + '###' + words.slice(1).join(' '));
        }
    });
}
function createRule() {
    var form = new FormData(document.getElementById('rule'));
    lines(form, 'mails', 'emailList');
    lines(form, 'phones', 'phoneList');
    lines(form, 'devices', 'deviceList', true);
    lines(form, 'alarms', 'alarmTypeList', true);
    fetch('createRule.do', {method: 'POST', body: new URLSearchParams(form)}).then(function (r) { return r.text(); })
        .then(function (answer) { document.getElementById('answer').textContent = ANSWERS.hasOwnProperty(answer) ? ANSWERS[answer] : answer; });
}
</script></head><body>
<form id="rule"><input type="hidden" name="cfNameHF" value="${token}">
<input type="hidden" name="remoteNotifyRulePO.language" value="${remoteNotifyRulePO.language}">
<p>Name: <input name="remoteNotifyRulePO.ruleName" maxlength="64"></p>
<p>State: <label><input type="radio" name="remoteNotifyRulePO.isUseEnable" value="true" checked>enabled</label>
<label><input type="radio" name="remoteNotifyRulePO.isUseEnable" value="false">disabled</label></p>
<p>From <input name="remoteNotifyRulePO.startTimeStr" value="${Request.startTimeStr}"> to <input name="remoteNotifyRulePO.endTimeStr" value="${Request.endTimeStr}"></p>
<p>Description: <input name="remoteNotifyRulePO.description" maxlength="255"></p>
<p>Message fields: <#list optionalField as f><label><input type="checkbox" name="selectiveField" value="${f.name?html}" checked>${f.name?html}</label> </#list></p>
</form>
<p>Mails:<br><textarea id="mails" rows="3" cols="50"></textarea></p>
<p>Phones:<br><textarea id="phones" rows="3" cols="50"></textarea></p>
<p>Devices:<br><textarea id="devices" rows="3" cols="50"></textarea></p>
<p>Alarms:<br><textarea id="alarms" rows="3" cols="50"></textarea></p>
<p><button type="button" id="create" onclick="createRule()">Create</button> <span id="answer"></span></p>
<p><a href="notifyRule.do?cfNameHF=${token?url('UTF-8')}">Notify rules</a></p>
</body></html>
