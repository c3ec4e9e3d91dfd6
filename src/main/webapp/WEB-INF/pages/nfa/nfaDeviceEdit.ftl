<#-- A new NFA device or one to change (SecNEAction.editNfaDevice): Test asks the NFA its version with the API key (testNfaDevice.do), Save stores it (saveNfaDevice.do); an empty API key keeps the stored one. -->
<#assign token = (Session.CFNMAE_S)!"">
<html><head><meta charset="UTF-8"><title>NFA device</title>
<script>
function send(form, action) {
    fetch(action, {method: 'POST', body: new URLSearchParams(new FormData(form))}).then(function (r) { return r.text(); })
        .then(function (t) { document.getElementById('result').textContent = t; });
    return false;
}
</script></head><body>
<form id="nfaDeviceForm"><input type="hidden" name="cfNameHF" value="${token?html}"/>
<#if moId??><input type="hidden" name="moId" value="${moId?c}"/></#if>
<p>Name: <input name="name" value="${(name!)?html}" required/> IP: <input name="ipAddress" value="${(ipAddress!)?html}"<#if moId??> readonly</#if> required/>
REST port: <input name="restfulPort" value="${(nfa.restfulPort?c)!}" required/> API key: <input type="password" name="apiKey"/></p>
<p><button id="btnTest" onclick="return send(this.form, 'testNfaDevice.do')">Test</button>
<button id="btnSave" onclick="return send(this.form, 'saveNfaDevice.do')">Save</button> <span id="result"></span></p>
</form>
</body></html>
