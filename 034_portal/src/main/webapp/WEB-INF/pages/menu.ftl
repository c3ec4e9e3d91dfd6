<#-- Included by every page after login: the portal's name and the links of the logged-in user (Session.user). -->
<#assign user = Session.user>
<link rel="stylesheet" href="css/${((Application.sysConfig.skin)!"black")?html}/portal.css">
<h2 id="sysName">${((Application.sysConfig.systemName)!"Portal")?html}</h2>
<p id="menu">${user.username?html}:
<#if user.zone><a href="dashboard.action">Dashboard</a> | <a href="showAttackLog.action">Attack logs</a> | <a href="showAttackTrend.action">Attack trend</a> | <a href="showFlowCompare.action">Flow compare</a> | <a href="viewZone.action">Zone</a> | <a href="viewPwd.action">Password</a> |
<#else><a href="viewSysConfig.action">Portal settings</a> | <a href="viewResetPwd.action">Reset passwords</a> |
</#if> <a href="showOperateLog.action">Operation logs</a> | <a href="logout.action">Log out</a></p>
<#if errorCode?? && errorCode?has_content><p id="errorCode" style="color:red">${action.getText(errorCode)?html}</p></#if>
<#if successCode?? && successCode?has_content><p id="successCode" style="color:green">${action.getText(successCode)?html}</p></#if>
