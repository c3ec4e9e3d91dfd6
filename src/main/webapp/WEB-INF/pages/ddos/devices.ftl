<#-- The devices a zone may be put on (ZoneManageAction.addZoneDevice, EditZonePolicyAction.searchDevices): those
     checked become the zone dialog's device ids. -->
<html><head><meta charset="UTF-8"><title>Devices</title></head><body>
<table id="devices" border="1">
<tr><th></th><th>ID</th><th>Name</th><th>IP</th><th>Type</th><th>State</th><th>Group</th></tr>
<#list devicesAndGroups![] as d>
<tr><td><input type="checkbox" name="device" value="${d.id?c}" onchange="pick()"></td><td>${d.id?c}</td><td>${(d.deviceName!)?html}</td>
<td>${(d.ipAddress!)?html}</td><td>${(d.devType?c)!}</td><td>${(d.deviceStateVal!)?html}</td><td>${(d.defGroupName!)?html}</td></tr>
</#list>
</table>
<script>
// the zone's devices (the dialog's device ids) are shown checked, so a pick adds to them
var zoneDevices = parent.document.getElementById('deviceIds');
Array.prototype.forEach.call(document.querySelectorAll('input[name=device]'), function (c) {
    c.checked = !!zoneDevices && zoneDevices.value.split(',').indexOf(c.value) >= 0;
});
function pick() {
    var ids = Array.prototype.map.call(document.querySelectorAll('input[name=device]:checked'), function (c) { return c.value; });
    var doc = parent.document;
    if (doc.getElementById('deviceIds')) {
        doc.getElementById('deviceIds').value = ids.join(',');
        doc.getElementById('argDeviceVpn').value = ids.map(function () { return '-1'; }).join(',');
    }
}
</script>
</body></html>
