<#-- The results of the report tasks (ReportTaskAction.queryReportResult): each run's file, downloaded through showReport. -->
<#assign token = (Session.CFNMAE_S)!"">
<#assign t = "cfNameHF=" + token?url('UTF-8')>
<html><head><meta charset="UTF-8"><title>Report results</title></head><body>
<p><a href="queryReportTask.do?${t}">Report tasks</a></p>
<form action="queryReportResult.do" method="post"><input type="hidden" name="cfNameHF" value="${token}">
Name <input name="queryContent" value="${(queryContent!)?html}"> <input type="submit" value="Query"></form>
<table id="resultList" border="1">
<tr><th>ID</th><th>Report</th><th>Run</th><th>End</th><th>Result</th><th>File</th></tr>
<#list tempResults![] as result>
<tr><td>${result.pkId}</td><td>${(result.reportName!)?html}</td><td>${result.runTime!}</td><td>${result.endTime!}</td><td>${(result.resultInfo!)?html}</td>
<td><#if (result.resultFile!)?has_content><a href="showReport.do?logId=${result.pkId?c}&${t}">${result.resultFile?html}</a></#if></td></tr>
</#list>
</table>
<p>Total: ${total!0}</p>
</body></html>
