<#-- What was done for a clean task (TaskUnicomAction.queryOperateTaskList), newest first; its time is in seconds. -->
<html><head><meta charset="UTF-8"><title>Clean task ${(taskId!)?html}</title></head><body>
<table id="taskOperateList" border="1"><tr><th>Command</th><th>Protected IP</th><th>Clean device</th><th>Time</th><th>Status</th><th>Error code</th><th>Detail</th></tr>
<#list taskOperateList![] as o><tr><td>${(o.command!)?html}</td><td>${(o.protectIp!)?html}</td><td>${(o.cleanEq!)?html}</td><td>${(o.executTime * 1000)?number_to_datetime?string("yyyy-MM-dd HH:mm:ss")}</td><td>${o.status?c}</td><td>${o.errorCode?c}</td><td>${(o.detail!)?html}</td></tr></#list>
</table>
<p>Total: ${total}</p>
</body></html>
