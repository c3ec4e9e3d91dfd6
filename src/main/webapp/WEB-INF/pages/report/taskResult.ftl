<#-- The runs of one report task (ReportTaskAction.showTaskResult), each downloaded through showReport. -->
<#assign token = (Session.CFNMAE_S)!"">
<#assign t = "cfNameHF=" + token?url('UTF-8')>
<html><head><meta charset="UTF-8"><title>Task results</title></head><body>
<p><a href="queryReportTask.do?${t}">Report tasks</a></p>
<table id="taskResult" border="1">
<tr><th>ID</th><th>Report</th><th>Run</th><th>Seconds</th><th>Result</th><th></th></tr>
<#list taskLog![] as log>
<tr><td>${log.pkId}</td><td>${(log.reportName!)?html}</td><td>${log.runTime!}</td><td>${log.costTime!}</td><td>${(log.resultInfo!)?html}</td>
<td><#if 0 == log.state!1><a href="showReport.do?logId=${log.pkId?c}&${t}">Download</a></#if></td></tr>
</#list>
</table>
</body></html>
