<#-- The zones a template's services go to (ZoneTemplateAction.templateRelatedZones): the zones picked from
     selectZones are sent to saveTemplateForZone. -->
<#assign t = ((Session.CFNMAE_S)!"")?url('UTF-8')>
<html><head><meta charset="UTF-8"><title>Template zones</title><#assign answers = "template"><#include "answers.ftl"></head><body>
<form method="post" action="saveTemplateForZone.do" target="result">
<input type="hidden" name="cfNameHF" value="${(Session.CFNMAE_S)!}">
<input type="hidden" name="templateId" value="${(templateId?c)!}">
Zones (ids): <input id="selectedzoneIds" name="selectedzoneIds"> <input type="submit" value="Apply">
</form>
<iframe name="zones" width="100%" height="200" src="selectZones.do?templateId=${(templateId?c)!}&amp;deviceType=${(deviceType!)?url('UTF-8')}&amp;cfNameHF=${t}"></iframe>
<iframe name="result" id="result" onload="showAnswer(this)" width="100%" height="60"></iframe>
<p><a href="viewAllZoneTemplate.do?cfNameHF=${t}">Templates</a></p>
</body></html>
