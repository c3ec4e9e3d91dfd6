<#-- Create or edit a cloud clean policy (CloudCleanAction.addCloudClean / editCloudClean); Save posts to saveCloudClean.do or saveEditCloudClean.do, which answer success, exist, notProtected, error or failed. -->
<#assign token = (Session.CFNMAE_S)!"">
<#assign sp = (cloudCleanForm.serviceProvider)!(cloudSp!"HW")>
<html><head><meta charset="UTF-8"><title>Cloud clean policy</title>
<script>
function send(form) {
    fetch(form.action, {method: 'POST', body: new URLSearchParams(new FormData(form))}).then(function (r) { return r.text(); })
        .then(function (t) { document.getElementById('result').textContent = t; });
    return false;
}
</script></head><body>
<p>Provider: ${sp?html}</p>
<form id="cloudCleanForm" action="<#if pageType == "edit">saveEditCloudClean.do<#else>saveCloudClean.do</#if>" onsubmit="return send(this)">
<input type="hidden" name="cfNameHF" value="${token?html}"/><input type="hidden" name="cloudSp" value="${sp?html}"/>
<#if (cloudCleanForm.id)??><input type="hidden" name="cloudCleanId" value="${cloudCleanForm.id?c}"/></#if>
IP/mask: <input name="ipMask" value="${(cloudCleanForm.ipMask!)?html}"/>
Action: <select name="defendAction"><#list defendActionList![] as p><option value="${p.label}">${(p.value!)?html}</option></#list></select>
Scope: <select name="defendScope"><#list defendScopeList![] as p><option value="${p.label}">${(p.value!)?html}</option></#list></select>
<button id="btnSave" type="submit">Save</button> <span id="result"></span>
</form>
</body></html>
