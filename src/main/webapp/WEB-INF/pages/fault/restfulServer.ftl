<#-- The REST notification settings (NotifyServerAction.showRestfulServer), saved by saveRestfulConfig. -->
<#assign token = (Session.CFNMAE_S)!"">
<#assign c = restfulConfigForm>
<html><head><meta charset="UTF-8"><title>REST notification</title></head><body>
<form id="restful"><input type="hidden" name="cfNameHF" value="${token}">
<input type="hidden" name="restfulConfigForm.id" value="${(c.id?c)!}"><input type="hidden" name="restfulConfigForm.type" value="1">
<p>Type: ${(c.typeString!"blackhole")?html}</p>
<#list ["loginUrl:login URL", "attackUrl:attack URL", "releaseUrl:release URL", "userName:user", "domainName:domain", "projectName:project"] as f>
<#assign key = f?keep_before(":")><p>${f?keep_after(":")}: <input name="restfulConfigForm.${key}" value="${(c[key]!)?html}"></p></#list>
<p>password: <input type="password" name="restfulConfigForm.password"></p>
<p><button type="button" id="save" onclick="fetch('saveRestfulConfig.do', {method: 'POST', body: new URLSearchParams(new FormData(this.form))}).then(function () { document.getElementById('answer').textContent = 'saved'; })">Save</button> <span id="answer"></span></p>
</form>
</body></html>
