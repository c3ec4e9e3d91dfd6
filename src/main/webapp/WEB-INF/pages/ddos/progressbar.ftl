<#-- Deploy, undeploy or deploy all with its progress (PolicyProgressbarAction.popProgressbarWin, with isDeploy,
     isFullyDeploy and the selectedZoneIds "id;id"): the run is named by a progress bar id (adminId) from
     generateProgressBarId; showProgressbarPage / showAllProgressbarPage tell how far it is, cancelDeployUndeploy
     stops it, writeDeploySysLog / writeAllDeploySysLog log it when it is over. The zones are named by the zoneNames the
     zone list passes; a deploy that failed on a device is told with its reasons (viewDeployFailedReason). -->
<#assign t = ((Session.CFNMAE_S)!"")?url('UTF-8')>
<#assign all = (isFullyDeploy!false)>
<#assign deploy = (isDeploy!true)>
<html><head><meta charset="UTF-8"><title><#if deploy>Deploy<#else>Undeploy</#if></title></head><body>
<#assign names = (Parameters.zoneNames!selectedZoneIds!)?html>
<p><#if all>Deploying all zones<#elseif deploy>Deploying zones ${names}<#else>Undeploying zones ${names}</#if>:
<progress id="bar" max="100" value="0"></progress> <span id="progress">0</span></p>
<p id="answer"></p>
<p><input type="button" value="Cancel" onclick="send('cancelDeployUndeploy.do', {adminId: id})"> <a href="viewAllZonePolicy.do?cfNameHF=${t}">Zones</a></p>
<script>
var id, done = false, zones = '${(selectedZoneIds!)?js_string}';
function send(action, params) {
    params.cfNameHF = '${((Session.CFNMAE_S)!"")?js_string}';
    return fetch(action, {method: 'POST', body: new URLSearchParams(params)}).then(function (r) { return r.text(); });
}
function poll() {
    send('<#if all>showAllProgressbarPage<#else>showProgressbarPage</#if>.do', {adminId: id}).then(function (p) {
        document.getElementById('progress').textContent = p<#if !all> + '%'</#if>;
        var parts = p.split('/');
        document.getElementById('bar').value = 2 == parts.length ? 100 * parts[0] / Math.max(1, parts[1]) : parseInt(p, 10) || 0;
        if (!done) {
            setTimeout(poll, 500);
        }
    });
}
// each zone whose deploy failed on a device, with the devices' reasons
function failures() {
    var names = '${(Parameters.zoneNames!"")?js_string}'.split(', ');
    zones.split(';').forEach(function (zone, i) {
        send('viewDeployFailedReason.do', {zoneId: zone}).then(function (page) {
            var rows = new DOMParser().parseFromString(page, 'text/html').querySelectorAll('#deployFailedList tr');
            if (rows.length > 1) {
                var p = document.createElement('p'), reasons = [];
                for (var r = 1; r < rows.length; r++) {
                    reasons.push(rows[r].cells[0].textContent + ': ' + rows[r].cells[1].textContent);
                }
                p.className = 'failed';
                p.textContent = 'Deploy of ' + (names[i] || zone) + ' failed. ' + reasons.join('; ');
                document.getElementById('answer').textContent = 'failed';
                document.body.insertBefore(p, document.getElementById('answer').nextSibling);
            }
        });
    });
}
send('generateProgressBarId.do', {}).then(function (answer) {
    id = answer;
    poll();
    return send('<#if all>doDeployAll<#elseif deploy>doDeploy<#else>doUnDeploy</#if>.do', {adminId: id, selectedZoneIds: zones});
}).then(function (answer) {
    done = true;
    poll();
    document.getElementById('answer').textContent = answer || 'done';
    <#if deploy && !all>failures();</#if>
    return send('<#if all>writeAllDeploySysLog<#else>writeDeploySysLog</#if>.do', {selectedZoneIds: zones, isDeploy: '${deploy?c}'});
});
</script>
</body></html>
