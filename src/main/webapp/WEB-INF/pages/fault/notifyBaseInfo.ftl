<#-- A notify rule to change (BaseNotifyRuleAction.notifyBaseInfo): its base settings (modifyNotifyBaseInfo),
     the mails and phones it notifies (modifyNotifyObj, one a line: address, then a remark), and links to
     its devices and alarms. Both saves answer nothing when saved, else time or format, shown as their texts. -->
<#assign token = (Session.CFNMAE_S)!"">
<#assign r = remoteNotifyRulePO>
<#assign vo = notifyRuleVO>
<html><head><meta charset="UTF-8"><title>Notify rule ${r.ruleName?html}</title>
<script>
var ANSWERS = {<#list {"": "lego.lab.com.savesuccess", "time": "lego.err.1565", "format": "lego.err.570505"} as answer, key>
    '${answer}': '${action.getText(key)?js_string}'<#sep>,</#list>};
function save(url, id, extra) {
    var form = new FormData(document.getElementById(id));
    (extra || []).forEach(function (list) {
        document.getElementById(list[0]).value.split('\n').forEach(function (line) {
            var words = line.trim().split(/\s+/);
            if (words[0]) {
                form.append(list[1], words[0] + '###' + words.slice(1).join(' '));
            }
        });
    });
    fetch(url, {method: 'POST', body: new URLSearchParams(form)}).then(function (r) { return r.text(); })
        .then(function (answer) { document.getElementById('answer').textContent = ANSWERS.hasOwnProperty(answer) ? ANSWERS[answer] : answer; });
}
</script></head><body>
<form id="base"><input type="hidden" name="cfNameHF" value="${token}"><input type="hidden" name="remoteNotifyRulePO.id" value="${r.id?c}">
<input type="hidden" name="remoteNotifyRulePO.language" value="${r.language}"><input type="hidden" name="ruleName" value="${r.ruleName?html}">
<p>Name: ${r.ruleName?html}</p>
<p>State: <label><input type="radio" name="remoteNotifyRulePO.isUseEnable" value="true"<#if r.isUseEnable> checked</#if>>enabled</label>
<label><input type="radio" name="remoteNotifyRulePO.isUseEnable" value="false"<#if !r.isUseEnable> checked</#if>>disabled</label></p>
<p>From <input name="remoteNotifyRulePO.startTimeStr" value="${r.startTimeStr!}"> to <input name="remoteNotifyRulePO.endTimeStr" value="${r.endTimeStr!}"></p>
<p>Description: <input name="remoteNotifyRulePO.description" value="${(r.description!)?html}"></p>
<p>Message fields:<#list ["isLevel:severity", "isName:name", "isWaningType:type", "isSource:source", "isCreateTime:time", "isClrStatus:clear state", "isDescription:description", "isLocation:location"] as f>
<#assign key = f?keep_before(":")><label><input type="checkbox" name="notifyRuleVO.${key}" value="true"<#if vo[key]> checked</#if>>${f?keep_after(":")}</label></#list></p>
<p><button type="button" id="saveBase" onclick="save('modifyNotifyBaseInfo.do', 'base')">Save</button></p>
</form>
<form id="objects"><input type="hidden" name="cfNameHF" value="${token}"><input type="hidden" name="remoteNotifyRulePO.id" value="${r.id?c}">
<input type="hidden" name="remoteNotifyRulePO.smsMode" value="${r.smsMode}"><input type="hidden" name="ruleName" value="${r.ruleName?html}"></form>
<p>Mails:<br><textarea id="mails" rows="3" cols="50"><#list emailListGrid as e>${e.address?html} ${e.remark?html}
</#list></textarea></p>
<p>Phones:<br><textarea id="phones" rows="3" cols="50"><#list phoneListGrid as p>${p.address?html} ${p.remark?html}
</#list></textarea></p>
<p><button type="button" id="saveObjects" onclick="save('modifyNotifyObj.do', 'objects', [['mails', 'emailList'], ['phones', 'phoneList']])">Save mails and phones</button> <span id="answer"></span></p>
<p><a href="queryResource.do?id=${r.id?c}&cfNameHF=${token?url('UTF-8')}">Devices</a> |
<a href="popNotifyRes.do?ruleId=${r.id?c}&cfNameHF=${token?url('UTF-8')}">Add devices</a> |
<a href="refreshAlarmType.do?id=${r.id?c}&cfNameHF=${token?url('UTF-8')}">Alarms</a> |
<a href="popNotifyAlarm.do?ruleId=${r.id?c}&editType=notify&cfNameHF=${token?url('UTF-8')}">Add alarms</a></p>
</body></html>
