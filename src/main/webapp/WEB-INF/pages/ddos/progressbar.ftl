<#-- Deploy, undeploy or deploy all with its progress (PolicyProgressbarAction.popProgressbarWin, with isDeploy,
     isFullyDeploy and the selectedZoneIds "id;id"): the run is named by a progress bar id (adminId) from
     generateProgressBarId; showProgressbarPage / showAllProgressbarPage tell how far it is, cancelDeployUndeploy
     stops it, writeDeploySysLog / writeAllDeploySysLog log it when it is over. -->
<#assign t = ((Session.CFNMAE_S)!"")?url('UTF-8')>
<#assign all = (isFullyDeploy!false)>
<#assign deploy = (isDeploy!true)>
<html><head><meta charset="UTF-8"><title><#if deploy>Deploy<#else>Undeploy</#if></title></head><body>
<p><#if all>Deploying all zones<#elseif deploy>Deploying zones ${(selectedZoneIds!)?html}<#else>Undeploying zones ${(selectedZoneIds!)?html}</#if>:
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
send('generateProgressBarId.do', {}).then(function (answer) {
    id = answer;
    poll();
    return send('<#if all>doDeployAll<#elseif deploy>doDeploy<#else>doUnDeploy</#if>.do', {adminId: id, selectedZoneIds: zones});
}).then(function (answer) {
    done = true;
    poll();
    document.getElementById('answer').textContent = answer || 'done';
    return send('<#if all>writeAllDeploySysLog<#else>writeDeploySysLog</#if>.do', {selectedZoneIds: zones, isDeploy: '${deploy?c}'});
});
</script>
</body></html>
