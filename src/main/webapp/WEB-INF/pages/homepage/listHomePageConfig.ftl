<#-- The user's home page portlets (HomepageAction.listHomePageConfig), opened from the portal's Customize button: each can be deleted but the attacks portlet (flow type 6); Add leads to addHomePageEntityInit.do. -->
<#assign token = (Session.CFNMAE_S)!"">
<html><head><meta charset="UTF-8"><title>Home page portlets</title>
<script>
function send(form) {
    fetch(form.action, {method: 'POST', body: new URLSearchParams(new FormData(form))}).then(function (r) { return r.text(); })
        .then(function (t) { document.getElementById('result').textContent = t; if ('success' == t) { location.reload(); } });
    return false;
}
</script></head><body>
<p><a id="addPortlet" href="addHomePageEntityInit.do?cfNameHF=${token?url('UTF-8')}">Add</a> <span id="result"></span></p>
<table id="homePageList" border="1">
<tr><th>Portlet</th><th>Settings</th><th></th></tr>
<#list homePageList![] as h>
<tr><td>${(h.homePageContent!)?html}</td><td>${(h.parameter!)?html}</td><td><#if h.flowType != 6>
<form action="deleteHomePageEntity.do" onsubmit="return send(this)"><input type="hidden" name="cfNameHF" value="${token?html}"/>
<input type="hidden" name="ids" value="${h.id?c}"/><input type="hidden" name="flowTypes" value="${h.flowType?c}"/>
<input type="hidden" name="deviceIps" value="${(h.deviceIp!)?html}"/><input type="hidden" name="ifNames" value="${(h.ifName!)?html}"/>
<input type="hidden" name="zoneIds" value="${(h.zoneId?c)!0}"/><button type="submit">Delete</button></form></#if></td></tr>
</#list>
</table>
<p>Total: ${total!0}</p>
</body></html>
