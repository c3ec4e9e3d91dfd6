<#-- The detail of one log (DevSyslogAction.viewDevSysDetail, SyslogLinkageAction.viewSyslogDetail,
     LogAction.sysLogDetail). -->
<html><head><meta charset="UTF-8"><title>Log detail</title></head><body>
<pre id="detail">${(devSysDetail!syslogDetail!logDetail!"")?html}</pre>
</body></html>
