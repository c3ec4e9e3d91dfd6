<#-- Import IP domains from a CSV file (IpDomainAction.showImportIpDomain): importIpDomain.do takes the uploaded file
     (fileName, its path on the server) and its name (ipDomainFileName), a heading line then a line "IP,domain" each. It
     answers "success", then the list (frame funcFrm) shows again and the window closes; "failure", then the lines'
     results show (batchOper.do); else its refusal shows here, the codes 571993-571995 by their texts. -->
<#assign token = (Session.CFNMAE_S)!"">
<html><head><meta charset="UTF-8"><title>Import IP domains</title>
<script>var ANSWERS = {<#list ["571993", "571994", "571995"] as code>'${code}': '${action.getText("lego.err." + code)?js_string}'<#sep>, </#list>};</script>
</head><body>
<form method="post" enctype="multipart/form-data" target="done" action="importIpDomain.do?cfNameHF=${token?url('UTF-8')}"
 onsubmit="this.ipDomainFileName.value = this.fileName.value.replace(/^.*[\\\/]/, '')">
<input type="hidden" name="ipDomainFileName">
<p>File (.csv) <input type="file" name="fileName"></p>
<p><input type="submit" value="Import"></p>
</form>
<p id="answer"></p>
<iframe name="done" style="display:none" onload="if (this.contentWindow.location.href != 'about:blank') {
 var answer = this.contentDocument.body.textContent;
 if ('failure' == answer) location = '/batchOper.do?cfNameHF=${token?url('UTF-8')}';
 else if ('success' != answer) document.getElementById('answer').textContent = ANSWERS[answer] || answer;
 else { top.LegoTag.getWindow('funcFrm').location.reload(); top.LegoTag.getSelfWindow(window).close(); } }"></iframe>
</body></html>
