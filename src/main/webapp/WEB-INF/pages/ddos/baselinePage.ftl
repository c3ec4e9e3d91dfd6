<#-- The study tasks of a zone (ZoneBaselineAction.showMutliBaseline), in the window ZONE_LINE_TITLE that the zone list
     opens and the add-task page shows again after its save: the tasks checked are started, stopped or deleted
     (startBaselineTask.do, stopBaselineTask.do, deleteBaselineTask.do; a refusal is shown, else the list again); a new
     task (addBaselineTask.do), a task's settings (viewBaselineTaskConfig.do) and the baselines it learnt, inbound and
     outbound (viewBaselinePage.do), open in windows of their own. -->
<#assign t = ((Session.CFNMAE_S)!"")?url('UTF-8')>
<#assign q = "zoneId=" + (zoneId!0)?c + "&cfNameHF=" + t>
<#macro window id title><a href="${id}.do?${q}<#nested>" onclick="top.LegoTag.frameWindow(this.href, '${id}', 'title=${title},height=560,width=860', false); return false;">${title}</a></#macro>
<html><head><meta charset="UTF-8"><title>Baselines</title></head><body>
<p><@window "addBaselineTask" "Add a study task"/></p>
<form method="post" target="done" action="stopBaselineTask.do?cfNameHF=${t}"><input type="hidden" name="zoneId" value="${(zoneId!0)?c}">
<table id="baselineTasks" border="1"><tr><th></th><th>Name</th><th>State</th><th>Start</th><th>Stop</th><th>Cycle (days)</th><th></th></tr>
<#list zoneBaseLineStudyFormList![] as s>
<tr><td><input type="checkbox" name="studyIds" value="${s.studyId?c}"></td><td>${(s.name!)?html}</td><td><#if (s.status!0) == 1>Learning<#else>Stopped</#if></td>
<td>${(s.startTime!)?html}</td><td>${(s.stopTime!)?html}</td><td>${(s.cyc!0)?c}</td>
<td><@window "viewBaselineTaskConfig" "Settings">&studyId=${s.studyId?c}</@window> <@window "viewBaselinePage" "Baseline">&studyId=${s.studyId?c}</@window></td></tr>
</#list>
</table>
<p>Total: ${total!0}</p>
<input type="submit" value="Start" formaction="startBaselineTask.do?cfNameHF=${t}"> <input type="submit" value="Stop">
<input type="submit" value="Delete" formaction="deleteBaselineTask.do?cfNameHF=${t}">
</form>
<p id="answer"></p>
<iframe name="done" style="display:none" onload="if (this.contentWindow.location.href != 'about:blank') {
 var answer = this.contentDocument.body.textContent; if ('success' == answer) location.reload();
 else document.getElementById('answer').textContent = answer; }"></iframe>
</body></html>
