<#-- The online NFA devices of one page (CollectNFALogAction.choseNfaDevice), to choose the ones whose logs are collected: Collect takes the lock (hasTaskWorking.do), starts the task (collectByIp.do) and shows the tasks. -->
<#assign token = (Session.CFNMAE_S)!"">
<html><head><meta charset="UTF-8"><title>NFA devices</title>
<script>
function collect(form) {
    var data = new URLSearchParams(new FormData(form));
    fetch('hasTaskWorking.do', {method: 'POST', body: data}).then(function (r) { return r.text(); }).then(function (t) {
        document.getElementById('result').textContent = t;
        if ('unlocked' == t) {
            fetch('collectByIp.do', {method: 'POST', body: data}).then(function () {
                location.href = 'nfaCollect.do?cfNameHF=' + encodeURIComponent(data.get('cfNameHF'));
            });
        }
    });
    return false;
}
</script></head><body>
<form id="deviceForm" onsubmit="return collect(this)"><input type="hidden" name="cfNameHF" value="${token?html}"/>
<table id="deviceList" border="1">
<tr><th></th><th>Name</th><th>IP</th></tr>
<#list deviceList as d>
<tr><td><input type="checkbox" name="ipList" value="${(d.ipAddress!)?html}"/></td><td>${(d.name!)?html}</td><td>${(d.ipAddress!)?html}</td></tr>
</#list>
</table>
<p>Total: ${total} <button id="btnCollect" type="submit">Collect</button> <span id="result"></span></p>
</form>
</body></html>
