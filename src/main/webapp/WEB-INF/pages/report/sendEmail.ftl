<#-- Mailing a system or zone report now (SystemReportAction.sendEmail4ReportFileInit): the report's fields as the report
     screen passed them, the subject proposed, the addresses and text; posted to sendEmail4ReportFile, which answers
     with the outcome. The screen's script hands on only the types and the format: the devices, times and directions
     are taken from its form when this is sent. -->
<#assign token = (Session.CFNMAE_S)!"">
<html><head><meta charset="UTF-8"><title>Send the report</title>
<script>
function withReportFields(form) {
    for (var i = 0; i < top.frames.length; i++) {
        var report = null;
        try { report = top.frames[i].document.getElementById('${(reportType!'system')?js_string}ReportForm'); } catch (e) { }
        if (report) {
            new FormData(report).forEach(function (value, name) {
                if (!form.elements[name]) {
                    var field = document.createElement('input');
                    field.type = 'hidden'; field.name = name; field.value = value;
                    form.appendChild(field);
                }
            });
            break;
        }
    }
    return true;
}
</script></head><body>
<form id="sendEmailForm" action="sendEmail4ReportFile.do" method="post" onsubmit="return withReportFields(this)">
<input type="hidden" name="cfNameHF" value="${token}">
<input type="hidden" name="synthesisReportType" value="${(reportType!'system')?html}">
<#list ["formTypeInteger", "isSchedule", "topNValues", "reportIds", "startTime", "endTime", "systemDeviceId", "systemDeviceName", "zoneDeviceId", "zoneDeviceName", "directionSystem", "directionZone", "scheduleTime"] as field>
<#if (.vars[field])??><input type="hidden" name="${field}" value="${.vars[field]?string?html}"></#if>
</#list>
<#if zoneId??><input type="hidden" name="zoneId" value="${zoneId?c}"><input type="hidden" name="zoneName" value="${(zoneName!)?html}"></#if>
<table>
<tr><td>Subject</td><td><input name="emailTheme" size="60" value="${(emailTheme!)?html}"></td></tr>
<tr><td>To</td><td><input name="mainAddressees" size="60"> (separated by ;)</td></tr>
<tr><td>Cc</td><td><input name="ccAddressee" size="60"></td></tr>
<tr><td>Text</td><td><textarea name="content" rows="5" cols="60"></textarea></td></tr>
</table>
<input type="submit" value="Send">
</form>
</body></html>
