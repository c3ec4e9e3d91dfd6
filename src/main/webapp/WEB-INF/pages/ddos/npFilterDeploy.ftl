<#-- The NP filters' progress window (NpFilterAction.startNPFilterProgressbar), started as it opens: with isDeploy the
     filter npFilterId is deployed to its devices (deployNpFilter.do answers "success" or "DeployFail"), else the filters
     of npFilterIds (the list's Delete) are taken off their devices and deleted (deleteNpFilter.do). The answer shows
     here and the list (frame "right") is shown again. -->
<#assign token = (Session.CFNMAE_S)!"">
<html><head><meta charset="UTF-8"><title>Deploy NP filter</title></head><body onload="document.forms[0].submit()">
<form method="post" target="done" action="<#if isDeploy!false>deployNpFilter<#else>deleteNpFilter</#if>.do?cfNameHF=${token?url('UTF-8')}">
<#if isDeploy!false><input type="hidden" name="npFilterId" value="${(npFilterId!0)?c}">
<#else><input type="hidden" name="npFilterIds" value="${(npFilterIds!)?html}"></#if>
</form>
<p id="answer">...</p>
<iframe name="done" style="display:none" onload="if (this.contentWindow.location.href != 'about:blank') {
 document.getElementById('answer').textContent = this.contentDocument.body.textContent;
 var list = top.LegoTag && top.LegoTag.getWindow('right'); if (list) list.location.reload(); }"></iframe>
</body></html>
