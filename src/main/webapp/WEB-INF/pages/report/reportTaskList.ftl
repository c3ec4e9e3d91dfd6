<#-- The report tasks (ReportTaskAction.queryReportTask) with the requests each row leads to; a task's state is switched,
     and a task deleted with its templates, conditions and mail addresses, in the background, then the list shows again. -->
<#assign token = (Session.CFNMAE_S)!"">
<#assign t = "cfNameHF=" + token?url('UTF-8')>
<html><head><meta charset="UTF-8"><title>Report tasks</title>
<script src="${base}/vsm/atic/resource/libs/report/reportViews.js"></script>
<script>
function deleteTask(id) {
    return reportRequest('deleteReportTask.do?taskId=' + id + '&${t}', null, function () {
        reportRequest('delTask.do?taskId=' + id + '&${t}', null, location.href);
    });
}
</script></head><body>
<p><a href="addReportTaskInit.do?${t}">Add task</a> | <a href="queryReportResult.do?${t}">Report results</a></p>
<form action="queryReportTask.do" method="post"><input type="hidden" name="cfNameHF" value="${token}">
Name <input name="queryReportTaskName" value="${(queryReportTaskName!)?html}"> <input type="submit" value="Query"></form>
<table id="taskList" border="1">
<tr><th>ID</th><th>Name</th><th>Description</th><th>Schedule</th><th>Start</th><th>End</th><th>State</th><th>Format</th><th></th></tr>
<#list tempTasks![] as task>
<tr><td>${task.taskId}</td><td>${(task.taskName!)?html}</td><td>${(task.taskDesc!)?html}</td><td>${task.schedule!}</td><td>${task.startDate!}</td><td>${task.endDate!}</td><td>${task.state!}</td><td>${(task.resultType!)?html}</td>
<td><a href="showTaskResult.do?taskId=${task.taskId?c}&${t}">Results</a> | <a href="editReportTaskInit4SelectInte.do?taskId=${task.taskId?c}&${t}">Edit</a>
| <a href="batchChangeTaskState.do?batchTaskId=${task.taskId?c}&batchTaskName=${(task.taskName!)?url('UTF-8')}&taskState=${task.state!}&${t}" onclick="return reportRequest(this.href, null, location.href)">Suspend/resume</a>
| <a href="delTask.do?taskId=${task.taskId?c}&${t}" onclick="return deleteTask(${task.taskId?c})">Delete</a></td></tr>
</#list>
</table>
<p>Total: ${total!0}</p>
</body></html>
