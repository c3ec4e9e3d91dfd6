<#-- The synthesis report (SystemReportAction.showSynthesisReport): the system report of a device, or the zone report of a
     device's zone (the zones from getZoneList), its time, format and items; OK exports it (generalSystemReport4SelectInte)
     into the hidden frame, Send e-mail opens the mail form (sendEmail4ReportFileInit) with the same fields below. -->
<#assign token = (Session.CFNMAE_S)!"">
<#assign items = {"AttackDisCount": "report.cleanAndDetect.attackAndAbnormal", "FluxCompareBPS": "report.cleanAndDetect.flowCompare",
    "AttackTrend": "report.clean.attackTrend", "AbnormalOrAttackTopN": "report.cleanAndDetect.abnormalOrAttackTopN",
    "AttackEventTopN": "report.cleanAndDetect.attackEventTopN", "FlowTopN": "report.cleanAndDetect.flowTopN",
    "ConnCompare": "report.clean.connCompare", "IpLocationTopN": "report.cleanAndDetect.ipLocationTopN"}>
<#assign topNItems = ["AbnormalOrAttackTopN", "AttackEventTopN", "FlowTopN", "IpLocationTopN"]>
<html><head><meta charset="UTF-8"><title>Synthesis report</title>
<script>
function kind() {
    return document.getElementById('synthesisReportType').value;
}
/** the zones of the chosen device, for a zone report */
function loadZones() {
    var zones = document.getElementById('zoneId'), device = document.getElementById('device').value;
    document.getElementById('zoneRow').style.display = 'zone' == kind() ? '' : 'none';
    var request = new XMLHttpRequest();
    request.open('GET', 'getZoneList.do?deviceId=' + encodeURIComponent(device) + '&cfNameHF=${token?url('UTF-8')}');
    request.onload = function () {
        zones.options.length = 0;
        (JSON.parse(request.responseText).data || []).forEach(function (zone) {
            zones.add(new Option(zone.zoneName, zone.zoneId));
        });
    };
    request.send();
}
/** the device, zone and items into the fields of the report kind; false, with a message, when a field is missing */
function collect(form) {
    var device = document.getElementById('device'), zones = document.getElementById('zoneId'), ids = [], topNs = [];
    var prefix = kind();
    form[prefix + 'DeviceId'].value = device.value;
    form[prefix + 'DeviceName'].value = device.options[device.selectedIndex].text;
    zones.disabled = 'zone' != prefix;
    form.zoneName.disabled = zones.disabled;
    if (!zones.disabled) {
        if (zones.selectedIndex < 0) {
            alert('Select a zone.');
            return false;
        }
        form.zoneName.value = zones.options[zones.selectedIndex].text;
    }
    var boxes = document.querySelectorAll('input.item');
    for (var i = 0; i < boxes.length; i++) {
        if (boxes[i].checked) {
            ids.push(boxes[i].value);
            topNs.push(document.getElementById('topN_' + boxes[i].value).value);
        }
    }
    if (!ids.length || !form.startTime.value || !form.endTime.value) {
        alert('Enter the times and select at least one report.');
        return false;
    }
    // each ends with the separator that the action's checks and the report code cut off
    form.reportIds.value = ids.join(',') + ',';
    form.topNValues.value = topNs.join(',') + ',';
    return true;
}
function mailReport(form) {
    if (collect(form)) {
        var mail = document.getElementById('mailFrame');
        mail.src = 'sendEmail4ReportFileInit.do?reportType=' + kind() + '&' + new URLSearchParams(new FormData(form));
        mail.style.display = '';
    }
}
</script></head><body onload="loadZones()">
<form id="synthesisReportForm" action="generalSystemReport4SelectInte.do" method="post" target="hidden_frame" onsubmit="return collect(this)">
<input type="hidden" name="cfNameHF" value="${token}">
<input type="hidden" name="isSchedule" value="0">
<input type="hidden" name="reportIds"><input type="hidden" name="topNValues"><input type="hidden" name="zoneName">
<#list ["system", "zone"] as prefix><input type="hidden" name="${prefix}DeviceId"><input type="hidden" name="${prefix}DeviceName"></#list>
<table>
<tr><td>Report</td><td><select name="synthesisReportType" id="synthesisReportType" onchange="loadZones()"><option value="system">System report</option><option value="zone">Zone report</option></select></td></tr>
<tr><td>Device</td><td><select id="device" onchange="loadZones()"><#list initDeviceList![] as d><option value="${d.systemDeviceId}"<#if (defaultDeviceId!"") == d.systemDeviceId> selected</#if>>${(d.systemDeviceName!)?html}</option></#list></select></td></tr>
<tr id="zoneRow"><td>Zone</td><td><select name="zoneId" id="zoneId"></select></td></tr>
<#if (Session.isSupportOutbound)!false><tr><td>Direction</td><td><#list ["directionSystem", "directionZone"] as direction><input type="hidden" name="${direction}" value="Inbound"></#list>
<select onchange="this.form.directionSystem.value = this.form.directionZone.value = this.value"><option>Inbound</option><option>Outbound</option></select></td></tr></#if>
<tr><td>Time</td><td><input name="startTime" placeholder="yyyy-MM-dd HH:mm:ss"> to <input name="endTime" placeholder="yyyy-MM-dd HH:mm:ss"></td></tr>
<tr><td>Format</td><td><#list reportFileTypeList![] as f><label><input type="radio" name="formTypeInteger" value="${f.key}"<#if f.key == formTypeInteger> checked</#if>> ${f.label}</label> </#list></td></tr>
<tr><td>Report items</td><td><#list items?keys as item>
<label><input type="checkbox" class="item" value="${item}" checked> ${action.getText(items[item])?html}</label>
<#if topNItems?seq_contains(item)>top N <input id="topN_${item}" size="3" value="10"><#else><input type="hidden" id="topN_${item}" value="0"></#if><br>
</#list></td></tr>
</table>
<input type="submit" id="synthesisReportOk" value="OK"> <input type="button" id="synthesisReportMail" value="Send e-mail" onclick="mailReport(this.form)">
</form>
<iframe name="hidden_frame" style="display:none"></iframe>
<iframe id="mailFrame" name="sendEmail" style="display:none" width="100%" height="300" frameborder="0"></iframe>
</body></html>
