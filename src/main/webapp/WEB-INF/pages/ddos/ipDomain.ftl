<#-- Add or edit an IP domain (IpDomainAction.addIpDomain, or showEditIpDomain with the form read by id): deployIpDomain.do
     (addIpDomainForm) or editIpDomain.do (ipDomainForm) answers "success", then the list (frame funcFrm) shows again and
     the window closes; else its refusal shows here, the code 571995 by its text. -->
<#assign token = (Session.CFNMAE_S)!"">
<#assign edit = (ipDomainForm.id)??>
<#assign form = edit?then("ipDomainForm", "addIpDomainForm")>
<html><head><meta charset="UTF-8"><title>IP domain</title>
<script>var ANSWERS = {<#list ["571995"] as code>'${code}': '${action.getText("lego.err." + code)?js_string}'<#sep>, </#list>};</script>
</head><body>
<form method="post" target="done" action="${edit?then('editIpDomain', 'deployIpDomain')}.do?cfNameHF=${token?url('UTF-8')}">
<#if edit><input type="hidden" name="ipDomainForm.id" value="${ipDomainForm.id?c}"></#if>
<p>IP address <input name="${form}.destIp" value="${((ipDomainForm.destIp)!)?html}"></p>
<p>Domain <input name="${form}.domain" value="${((ipDomainForm.domain)!)?html}"></p>
<p><input type="submit" value="Save"></p>
</form>
<p id="answer"></p>
<iframe name="done" style="display:none" onload="if (this.contentWindow.location.href != 'about:blank') {
 var answer = this.contentDocument.body.textContent;
 if ('success' != answer) document.getElementById('answer').textContent = ANSWERS[answer] || answer;
 else { top.LegoTag.getWindow('funcFrm').location.reload(); top.LegoTag.getSelfWindow(window).close(); } }"></iframe>
</body></html>
