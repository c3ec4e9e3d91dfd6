<#-- Baseline study of the zones chosen on the zone list (ZoneManageAction.baseLineStudy): started for them all with
     one start time, cycle and history weight (startBaselineTaskBatch), or stopped (stopBaselineTaskBatch). -->
<#assign b = baseLineStudyFormBatch>
<html><head><meta charset="UTF-8"><title>Baselines</title></head><body>
<p>Zones: ${b.zoneSelectedNum!0}, learning already: ${b.startedBaselineZoneNum!0}</p>
<form id="batch" method="post" action="startBaselineTaskBatch.do" target="result">
<input type="hidden" name="cfNameHF" value="${(Session.CFNMAE_S)!}">
<input type="hidden" name="zoneIds" value="${(b.zoneIds!)?html}"><input type="hidden" name="baseLineStudyFormBatch.effectMode" value="${b.effectMode!0}">
<table>
<tr><td>Start (yyyy-MM-dd HH:mm:ss)</td><td><input name="baseLineStudyFormBatch.startTime" value="${(b.startTime!)?html}"></td></tr>
<tr><td>End</td><td><input name="newEndTime"></td></tr>
<tr><td>Cycle (days)</td><td><input name="baseLineStudyFormBatch.cyc" value="${b.cyc!7}"></td></tr>
<tr><td>History weight</td><td><input name="baseLineStudyFormBatch.historyHeft" value="${b.historyHeft!50}"></td></tr>
<tr><td>Take effect</td><td><input type="checkbox" name="baseLineStudyFormBatch.autoInure" value="true"></td></tr>
</table>
<input type="submit" value="Start"> <input type="submit" value="Stop" formaction="stopBaselineTaskBatch.do">
</form>
<iframe name="result" id="result" width="100%" height="60"></iframe>
<p><a href="viewAllZonePolicy.do?cfNameHF=${((Session.CFNMAE_S)!"")?url('UTF-8')}">Zones</a></p>
</body></html>
