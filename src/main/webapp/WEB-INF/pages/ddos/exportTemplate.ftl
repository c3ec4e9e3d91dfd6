<#-- Keep a service as a template (ZoneTemplateAction.toExportZoneTemplate): the service dialog's "Save as
     template" sends the service with the name given to exportZoneTemplate. -->
<#assign t = ((Session.CFNMAE_S)!"")?url('UTF-8')>
<html><head><meta charset="UTF-8"><title>Save as template</title></head><body>
<p>Open a zone's service, give the template a name and save it as a template.</p>
<p><a href="viewAllZonePolicy.do?cfNameHF=${t}">Zones</a> | <a href="viewAllZoneTemplate.do?cfNameHF=${t}">Templates</a></p>
</body></html>
