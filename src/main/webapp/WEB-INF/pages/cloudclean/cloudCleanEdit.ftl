<#-- Create or edit a cloud clean policy (CloudCleanAction.addCloudClean / editCloudClean); the form posts to saveCloudClean.do or saveEditCloudClean.do. -->
<html><head><meta charset="UTF-8"><title>Cloud clean policy</title></head><body>
<p>Provider: ${(cloudSp!)?html}</p>
<form id="cloudCleanForm" method="post" action="<#if pageType == "edit">saveEditCloudClean.do<#else>saveCloudClean.do</#if>">
<input type="hidden" name="cloudCleanId" value="${(cloudCleanForm.id?c)!}"/>
IP/mask: <input name="ipMask" value="${(cloudCleanForm.ipMask!)?html}"/>
Action: <select name="defendAction"><#list defendActionList![] as p><option value="${p.label}">${(p.value!)?html}</option></#list></select>
Scope: <select name="defendScope"><#list defendScopeList![] as p><option value="${p.label}">${(p.value!)?html}</option></#list></select>
Unblock time: <input name="unblockTime" value="${(cloudCleanForm.unblockTime!)?html}"/>
</form>
</body></html>
