<#-- The devices of a notify rule (BaseNotifyRuleAction.queryResource); the selected ones are removed
     (deleteResource). -->
<#assign token = (Session.CFNMAE_S)!"">
<html><head><meta charset="UTF-8"><title>Devices of the rule</title>
<script>
function removeDevices() {
    var form = new FormData(document.getElementById('res'));
    document.querySelectorAll('input[name=paramsContainer]:checked').forEach(function (box) {
        form.append('boxStr', box.dataset.name);
    });
    fetch('deleteResource.do', {method: 'POST', body: new URLSearchParams(form)}).then(function () { location.reload(); });
}
</script></head><body>
<form id="res"><input type="hidden" name="cfNameHF" value="${token}">
<table id="resourceList" border="1">
<tr><th></th><th>Device id</th><th>Name</th><th>IP</th></tr>
<#list resourceList![] as d>
<tr><td><input type="checkbox" name="paramsContainer" value="${d.id?c}" data-name="${(d.moName!)?html}"></td><td>${(d.alarmSource!)?html}</td><td>${(d.moName!)?html}</td><td>${(d.moIp!)?html}</td></tr>
</#list>
</table></form>
<p>Total: ${total}</p>
<p><button type="button" id="remove" onclick="removeDevices()">Remove</button>
<a href="popNotifyRes.do?ruleId=${Request.id}&cfNameHF=${token?url('UTF-8')}">Add devices</a></p>
</body></html>
