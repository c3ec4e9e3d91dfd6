<#-- The NFA devices (SecNEAction.listNfaDevice), each with its settings pages; Add and a name lead to editNfaDevice.do, Delete posts deleteNfaDevice.do. -->
<#assign token = (Session.CFNMAE_S)!"">
<#assign q = "cfNameHF=" + token?url('UTF-8')>
<html><head><meta charset="UTF-8"><title>NFA devices</title>
<script>
function send(form) {
    fetch(form.action, {method: 'POST', body: new URLSearchParams(new FormData(form))}).then(function (r) { return r.text(); })
        .then(function (t) { document.getElementById('result').textContent = t; if ('success' == t) { location.reload(); } });
    return false;
}
</script></head><body>
<p><a id="addDevice" href="editNfaDevice.do?${q}">Add</a> <span id="result"></span></p>
<form id="deleteForm" action="deleteNfaDevice.do" onsubmit="return send(this)"><input type="hidden" name="cfNameHF" value="${token?html}"/>
<table id="nfaDeviceList" border="1">
<tr><th></th><th>Name</th><th>IP</th><th>Settings</th></tr>
<#list deviceList![] as d>
<tr><td><input type="checkbox" name="ids" value="${d.moId?c}"/></td><td><a href="editNfaDevice.do?moId=${d.moId?c}&amp;${q}">${(d.name!)?html}</a></td><td>${(d.ipAddress!)?html}</td>
<td><a href="editDelayTime.do?moid=${d.moId?c}&amp;${q}">Delay</a> <a href="editNfaCommon.do?moid=${d.moId?c}&amp;${q}">Flowspec and outbound</a>
<a href="../../VSM-SecNE-UI/editFlowspecConf.do?moId=${d.moId?c}&amp;${q}">BGP peers</a></td></tr>
</#list>
</table>
<button id="btnDelete" type="submit">Delete</button></form>
</body></html>
