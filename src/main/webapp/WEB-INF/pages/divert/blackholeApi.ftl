<#-- The carrier's blackhole API settings (BlackHoleApiAction.showConfigBlackholeApi): saved to configBlackholeApi.do, tried with testBlackHoleApiConfig.do; a stored password shows as ********. -->
<#assign token = (Session.CFNMAE_S)!"">
<#assign f = configBlackholeApiForm>
<html><head><meta charset="UTF-8"><title>Blackhole API</title>
<script>
function send(form, action) {
    var data = new URLSearchParams(new FormData(form));
    if (action.indexOf('test') >= 0) {
        ['serviceProvider', 'url', 'userName', 'password'].forEach(function (n) { data.set(n, data.get('configBlackholeApiForm.' + n)); });
    }
    fetch(action, {method: 'POST', body: data}).then(function (r) { return r.text().then(function (t) { return r.status + ' ' + (r.ok ? t : r.statusText); }); })
        .then(function (t) { document.getElementById('result').textContent = t; });
    return false;
}
</script></head><body>
<form id="configBlackholeApiForm">
<input type="hidden" name="cfNameHF" value="${token?html}"/>
<p>Provider: <select name="configBlackholeApiForm.serviceProvider"><#list serviceProviderList![] as p><option value="${p.value}">${(p.label!)?html}</option></#list></select>
Enabled: <select name="enableStatus"><option value="1"<#if (f.enableStatus!0) == 1> selected</#if>>Yes</option><option value="0"<#if (f.enableStatus!0) == 0> selected</#if>>No</option></select></p>
<p>URL: <input name="configBlackholeApiForm.url" size="50" value="${(f.url!)?html}"/>
User: <input name="configBlackholeApiForm.userName" value="${(f.userName!)?html}"/>
Password: <input type="password" name="configBlackholeApiForm.password" value="<#if (f.password!)?has_content>********</#if>"/></p>
<p>Unblock after (minutes): <input name="configBlackholeApiForm.unblockTime" value="${(f.unblockTime?c)!0}"/>
Default scope: <select name="configBlackholeApiForm.defendScope"><#list defaultPolicyList![] as p><option value="${p.value}"<#if p.value == (defaultScopeValue!"")> selected</#if>>${(p.label!)?html}</option></#list></select></p>
<p><button id="btnSave" onclick="return send(this.form, 'configBlackholeApi.do')">Save</button>
<button id="btnTest" onclick="return send(this.form, 'testBlackHoleApiConfig.do')">Test</button> <span id="result"></span></p>
</form>
</body></html>
