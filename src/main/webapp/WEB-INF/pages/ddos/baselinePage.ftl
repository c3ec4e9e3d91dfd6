<#-- The baselines of a zone (ZoneBaselineAction.viewBaselinePage): its study tasks (showMutliBaseline.do, where
     they are started, stopped and deleted), a new task (addBaselineTask.do), and for a task the baselines it learnt,
     inbound and, with the outbound licence, outbound. -->
<#assign token = (Session.CFNMAE_S)!"">
<#assign q = "zoneId=" + (zoneId!0)?c + "&cfNameHF=" + token?url('UTF-8')>
<html><head><meta charset="UTF-8"><title>Baselines</title></head><body>
<p><a href="showMutliBaseline.do?${q}" target="baseline">Study tasks</a> |
<a href="addBaselineTask.do?${q}" target="baseline">Add a study task</a><#if (studyId!0) != 0> |
<a href="viewBaselineData.do?${q}&studyId=${studyId?c}" target="baseline">Baseline</a><#if supportOutbound!false> |
<a href="viewBaselineDataOutBound.do?${q}&studyId=${studyId?c}" target="baseline">Outbound baseline</a></#if></#if></p>
<iframe name="baseline" src="showMutliBaseline.do?${q}" width="100%" height="600"></iframe>
</body></html>
