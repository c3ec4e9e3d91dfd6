<#-- The defence templates (ViewAllZoneTemplateAction.viewAllZoneTemplate): each edited, bound to zones or deleted
     (deleteZoneTemplate, with the names of the templates deleted). -->
<#assign t = ((Session.CFNMAE_S)!"")?url('UTF-8')>
<html><head><meta charset="UTF-8"><title>Templates</title><#assign answers = "template"><#include "answers.ftl"></head><body>
<p><a href="addZoneTemplate.do?cfNameHF=${t}">Add template</a> | <a href="viewAllZonePolicy.do?cfNameHF=${t}">Zones</a></p>
<form method="get" action="viewAllZoneTemplate.do">
<input type="hidden" name="cfNameHF" value="${(Session.CFNMAE_S)!}">
Name <input name="templateName" value="${(templateName!)?html}"> <input type="submit" value="Search">
</form>
<form id="templates" method="post" action="deleteZoneTemplate.do" target="result" onsubmit="names()">
<input type="hidden" name="cfNameHF" value="${(Session.CFNMAE_S)!}">
<table id="zoneTemplateList" border="1">
<tr><th></th><th>Name</th><th>Device type</th><th>Protocol</th><th>Direction</th><th>Description</th><th>Added</th><th></th></tr>
<#list zoneTemplates![] as z>
<#assign q = "templateId=" + z.pkid?c + "&amp;cfNameHF=" + t>
<tr><td><input type="checkbox" name="deleteIds" value="${z.pkid?c}" data-name="${(z.templateName!)?html}"></td>
<td>${(z.templateName!)?html}</td><td>${(z.deviceType!)?html}</td><td>${(z.protocol!)?html}</td><td>${(z.direction?c)!}</td>
<td>${(z.templateDesc!)?html}</td><td>${(z.addTimeStr!)?html}</td>
<td><a href="editZoneTemplate.do?${q}">Edit</a> <a href="templateRelatedZones.do?${q}&amp;deviceType=${(z.deviceType!)?url('UTF-8')}">Zones</a></td></tr>
</#list>
</table>
<p>Total: ${total!0}</p>
<input type="submit" value="Delete">
</form>
<iframe name="result" id="result" onload="showAnswer(this)" width="100%" height="60"></iframe>
<script>
// each id deleted goes with its name, in the same order
function names() {
    var form = document.getElementById('templates');
    form.querySelectorAll('input[name=deleteServiceNames]').forEach(function (e) { e.remove(); });
    form.querySelectorAll('input[name=deleteIds]:checked').forEach(function (c) {
        var name = document.createElement('input');
        name.type = 'hidden';
        name.name = 'deleteServiceNames';
        name.value = c.dataset.name;
        form.appendChild(name);
    });
}
</script>
</body></html>
