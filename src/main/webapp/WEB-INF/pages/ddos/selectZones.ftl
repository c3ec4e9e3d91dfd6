<#-- The zones a template may be applied to (ZoneTemplateAction.selectZones): those checked become the
     selection of the template's zone page. -->
<html><head><meta charset="UTF-8"><title>Zones</title></head><body>
<table id="zones" border="1">
<tr><th></th><th>Name</th><th>Description</th></tr>
<#list zoneInfoFormList![] as z>
<tr><td><input type="checkbox" name="zone" value="${z.zoneId?c}" onchange="pick()"></td><td>${(z.zoneName!)?html}</td><td>${(z.zoneDesc!)?html}</td></tr>
</#list>
</table>
<script>
function pick() {
    var ids = Array.prototype.map.call(document.querySelectorAll('input[name=zone]:checked'), function (c) { return c.value; });
    var field = parent.document.getElementById('selectedzoneIds');
    if (field) {
        field.value = ids.join(',');
    }
}
</script>
</body></html>
