<#-- Add a CDN proxy address of a device (AbnormalDefenceAction.addCdnIpList): saveAddCdnIpList.do. -->
<#assign token = (Session.CFNMAE_S)!"">
<html><head><meta charset="UTF-8"><title>Add a CDN proxy address</title></head><body>
<form method="post" action="saveAddCdnIpList.do?cfNameHF=${token?url('UTF-8')}"><input type="hidden" name="deviceId" value="${deviceId?html}">
<p><input type="radio" name="addCdnIpListForm.maskType" value="0" checked> IP <input name="addCdnIpListForm.ipAddress"> / <input name="addCdnIpListForm.mask" size="3"></p>
<p><input type="radio" name="addCdnIpListForm.maskType" value="1"> From <input name="addCdnIpListForm.startIp"> to <input name="addCdnIpListForm.endIp"></p>
<p><input type="submit" value="Save"></p>
</form>
</body></html>
