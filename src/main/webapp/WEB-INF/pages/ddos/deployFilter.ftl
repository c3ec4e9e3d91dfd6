<#-- Deploy a filter where it is applied (SaveFilterFormAction.startProgressbar / startProgressbarForDevice):
     deployFilterProgress.do answers "success" or the reason it failed. -->
<#assign token = (Session.CFNMAE_S)!"">
<html><head><meta charset="UTF-8"><title>Deploy filter</title></head><body>
<form method="post" action="deployFilterProgress.do?cfNameHF=${token?url('UTF-8')}">
<input type="hidden" name="filterId" value="${(filterId!0)?c}">
<input type="hidden" name="isGlobalApplyFilter" value="${(isGlobalApplyFilter!false)?c}">
<p>Devices to take the filter off (IDs) <input name="deleteDeviceIds" value="${(deleteDeviceIds!)?html}"></p>
<p><input type="submit" value="Deploy"></p>
</form>
</body></html>
