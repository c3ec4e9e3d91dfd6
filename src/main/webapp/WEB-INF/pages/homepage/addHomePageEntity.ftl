<#-- A new home page portlet (HomepageAction.addHomePageEntityInit), posted to addHomePageEntity.do: the fields of the chosen flow type are sent, the others are disabled. Without the outbound licence only inbound portlets are taken. -->
<#assign token = (Session.CFNMAE_S)!"">
<html><head><meta charset="UTF-8"><title>Add home page portlet</title>
<script>
function showType() {
    var type = document.getElementById('flowTypeValue').value;
    var sets = document.getElementsByTagName('fieldset');
    for (var i = 0; i < sets.length; i++) {
        var on = (' ' + sets[i].getAttribute('data-types') + ' ').indexOf(' ' + type + ' ') >= 0;
        sets[i].disabled = !on;
        sets[i].style.display = on ? '' : 'none';
    }
}
function send(form) {
    fetch(form.action, {method: 'POST', body: new URLSearchParams(new FormData(form))}).then(function (r) { return r.text(); })
        .then(function (t) { document.getElementById('result').textContent = t; if ('success' == t) { location.href = 'listHomePageConfig.do?cfNameHF=${token?url('UTF-8')}'; } });
    return false;
}
</script></head><body onload="showType()">
<form id="homePageEntityForm" action="addHomePageEntity.do" onsubmit="return send(this)">
<input type="hidden" name="cfNameHF" value="${token?html}"/>
<p>Portlet: <select id="flowTypeValue" name="flowTypeValue" onchange="showType()">
<option value="3">Alarms</option><option value="7">Device traffic</option><option value="1">Interface traffic</option>
<option value="2">Zone traffic comparison</option><option value="4">Zone traffic distribution</option>
<option value="5">Traffic top N</option><option value="8">IP traffic per second</option></select>
Direction: <select name="directionValue"><option value="1">Inbound</option><#if (Session.isSupportOutbound)!false><option value="2">Outbound</option></#if></select></p>
<fieldset data-types="3"><legend>Alarms</legend>
Alarm type: <select name="alarmType"><option value="0">All alarms</option><option value="1">DDoS alarms</option><option value="2">Other alarms</option></select>
Severity: <select name="severity"><option value="4">Critical</option><option value="3">Major</option><option value="2">Minor</option><option value="1">Warning</option></select>
Zone ID: <input name="alarmZoneId" value="0"/></fieldset>
<fieldset data-types="7"><legend>Device traffic</legend>
Device: <select name="devId4DevMonitor"><#list devList4DevMonitor![] as d><option value="${d.label}">${(d.value!)?html}</option></#list></select>
<input type="hidden" name="ifName" value="All"/></fieldset>
<fieldset data-types="1"><legend>Interface traffic</legend>
Device: <select name="deviceId"><#list ifDeviceList![] as d><option value="${d.label}">${(d.value!)?html}</option></#list></select>
Interface index: <input name="ifIndex"/> Interface name: <input name="ifName"/></fieldset>
<fieldset data-types="2 4"><legend>Zone</legend>
Device ID: <input name="zoneDeviceId" value="-1"/> Zone ID: <input name="zoneId"/> Zone IP: <input name="zoneIp"/>
Statistic type: <input name="statisticTypeValue" value="1"/></fieldset>
<fieldset data-types="4 5"><legend>Traffic</legend>
<select name="inOrDropValue"><option value="1">In</option><option value="2">Dropped</option></select></fieldset>
<fieldset data-types="5"><legend>Top N</legend>
Type: <select name="topnTypeValue"><option value="1">IP top N</option><option value="2">Zone top N</option><option value="3">Location top N</option><option value="4">Connection top N</option></select>
Device: <select name="topnDeviceId"><#list topnDeviceList![] as d><option value="${d.label}">${(d.value!)?html}</option></#list></select>
Zone ID: <input name="topnZoneId" value="0"/> N: <input name="topnNum" value="10"/></fieldset>
<fieldset data-types="8"><legend>IP traffic per second</legend>
Device: <select name="devId4SecReport"><#list DDoSList4SecReport![] as d><option value="${d.label}">${(d.value!)?html}</option></#list></select>
IP: <input name="secReportIp"/></fieldset>
<fieldset data-types="1 2 4 5 8"><legend>Unit</legend>
<select name="flowUnitValue"><option value="1">kbps</option><option value="2">pps</option></select></fieldset>
<p><button id="btnAdd" type="submit">Add</button> <span id="result"></span></p>
</form>
</body></html>
