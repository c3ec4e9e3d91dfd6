<#-- The form of a report task (ReportTaskAction.addReportTaskInit, editReportTaskInit*): its schedule, the system report's
     device, direction and items, the mail addresses of its result; posted, once checkTaskName finds its name free, to
     addReportTask4SelectInte in the background (then the task list shows), or to editReportTask4SelectInte for a task that exists. The items and their top N values are joined into systemReportIds and systemTopNValues. -->
<#assign token = (Session.CFNMAE_S)!"">
<#assign edit = (taskId??)>
<#assign items = {"AttackDisCount": "report.cleanAndDetect.attackAndAbnormal", "FluxCompareBPS": "report.cleanAndDetect.flowCompare",
    "AttackTrend": "report.clean.attackTrend", "AbnormalOrAttackTopN": "report.cleanAndDetect.abnormalOrAttackTopN",
    "AttackEventTopN": "report.cleanAndDetect.attackEventTopN", "FlowTopN": "report.cleanAndDetect.flowTopN",
    "ConnCompare": "report.clean.connCompare", "IpLocationTopN": "report.cleanAndDetect.ipLocationTopN"}>
<#assign chosen = (systemReportIdTopNs!"")>
<html><head><meta charset="UTF-8"><title>Report task</title>
<script src="${base}/vsm/atic/resource/libs/report/reportViews.js"></script>
<script>
function collect(form) {
    var ids = [], topNs = [];
    var items = document.querySelectorAll('input.item');
    for (var i = 0; i < items.length; i++) {
        if (items[i].checked) { ids.push(items[i].value); topNs.push(document.getElementById('topN_' + items[i].value).value); }
    }
    // each id and top N ends with its separator, as the action's checks read them
    form.systemReportIds.value = ids.length ? ids.join(',') + ',' : '';
    form.systemTopNValues.value = topNs.length ? topNs.join(',') + ',' : '';
    form.systemDeviceName.value = form.systemDeviceId.options[form.systemDeviceId.selectedIndex].text;
<#if !edit>
    // a new task's name is sent only when no task has it (checkTaskName)
    fetch('checkTaskName.do', {method: 'POST', body: new URLSearchParams({taskName: form.taskName.value.trim(), cfNameHF: '${token?js_string}'})})
        .then(function (r) { return r.text(); }).then(function (answer) {
            if ('success' === answer) { reportRequest(form.action, new FormData(form), 'queryReportTask.do?cfNameHF=${token?url('UTF-8')}'); } else {
                document.getElementById('answer').textContent = 'error' === answer ? 'A report task of this name exists.' : 'There are as many report tasks as allowed.';
            }
        });
    return false;
</#if>
    return true;
}
</script></head><body>
<form id="reportTaskForm" method="post" action="${edit?then('editReportTask4SelectInte.do', 'addReportTask4SelectInte.do')}" onsubmit="return collect(this)">
<input type="hidden" name="cfNameHF" value="${token}">
<#if edit><input type="hidden" name="taskId" value="${taskId?c}"></#if>
<input type="hidden" name="systemReportEnable" value="true">
<input type="hidden" name="systemReportIds"><input type="hidden" name="systemTopNValues"><input type="hidden" name="systemDeviceName">
<table>
<tr><td>Name</td><td><input name="taskName" value="${(taskName!)?html}"></td></tr>
<tr><td>Description</td><td><input name="taskDesc" value="${(taskDesc!)?html}"></td></tr>
<tr><td>Schedule</td><td><select name="schedule"><#list taskScheduleList![] as s><option value="${s.schedule}"<#if (schedule!1) == s.schedule> selected</#if>>${s.name!}</option></#list></select>
 run time <input name="runTime" value="${(runTime!'3:05:00')?html}"> (day: H:mm:ss, week: d,H:mm:ss, month: d,H:mm:ss, year: M,d,H:mm:ss)</td></tr>
<tr><td>Valid</td><td><input name="taskStartTime" value="${(taskStartTime!)?html}"> to <input name="taskEndTime" value="${(taskEndTime!)?html}"> (yyyy-MM-dd HH:mm:ss)</td></tr>
<tr><td>Format</td><td><select name="reportForm"><#list reportFileTypeList![] as f><option value="${f.exportTypeValue}"<#if (reportForm!"pdf") == f.exportTypeValue> selected</#if>>${f.exportTypeName}</option></#list></select></td></tr>
<tr><td>Device</td><td><select name="systemDeviceId"><#list initDeviceList![] as d><option value="${d.systemDeviceId}"<#if (systemDeviceId!defaultDeviceId!"") == d.systemDeviceId> selected</#if>>${(d.systemDeviceName!)?html}</option></#list></select></td></tr>
<tr><td>Direction</td><td><select name="directionSystem"><option value="Inbound">Inbound</option><option value="Outbound"<#if (directionSystem!"") == "2"> selected</#if>>Outbound</option></select></td></tr>
<tr><td>Report items</td><td><#list items?keys as item>
<label><input type="checkbox" class="item" value="${item}"<#if !edit || chosen?contains("'" + item + "'")> checked</#if>> ${action.getText(items[item])?html}</label>
top N <input id="topN_${item}" size="3" value="${["AttackDisCount", "FluxCompareBPS", "AttackTrend", "ConnCompare"]?seq_contains(item)?then('0', '10')}"><br>
</#list></td></tr>
<tr><td>Mail to</td><td><input name="systemEmailInfo" size="60" value="${(systemEmailInfo!)?html}"> (addresses separated by ;)</td></tr>
</table>
<input type="submit" value="Save"> <span id="answer"></span>
</form>
<p><a href="queryReportTask.do?cfNameHF=${token?url('UTF-8')}">Report tasks</a></p>
</body></html>
