<#-- Devices to add to a notify rule (BaseNotifyRuleAction.popNotifyRes, then addResource): one a line,
     device id, name and IP. -->
<#assign token = (Session.CFNMAE_S)!"">
<html><head><meta charset="UTF-8"><title>Devices of ${(queryName!)?html}</title>
<script>
function addDevices() {
    var form = new FormData(document.getElementById('res'));
    document.getElementById('devices').value.split('\n').forEach(function (line) {
        var words = line.trim().split(/\s+/);
        if (words[0]) {
            form.append('deviceList', words.join('###'));
        }
    });
    fetch('addResource.do', {method: 'POST', body: new URLSearchParams(form)})
        .then(function () { location = 'queryResource.do?id=${Request.ruleId?c}&cfNameHF=${token?url('UTF-8')}'; });
}
</script></head><body>
<form id="res"><input type="hidden" name="cfNameHF" value="${token}"><input type="hidden" name="ruleId" value="${Request.ruleId?c}">
<input type="hidden" name="queryName" value="${(queryName!)?html}"></form>
<p>Rule ${(queryName!)?html}; devices already in it: ${(Session.selectedMo!)?html}</p>
<p><textarea id="devices" rows="4" cols="50"></textarea></p>
<p><button type="button" id="add" onclick="addDevices()">Add</button></p>
</body></html>
