<#-- Add an address to a device's global black list (AbnormalDefenceAction.addBlackList, devices of
     V500R001C20 or later): saveBlackListIp.do, an IP with its mask or a range. -->
<#assign token = (Session.CFNMAE_S)!"">
<#assign t = "cfNameHF=" + token?url('UTF-8')>
<html><head><meta charset="UTF-8"><title>Black list</title></head><body>
<form method="post" action="saveBlackListIp.do?${t}"><input type="hidden" name="deviceId" value="${deviceId?html}">
IP <input name="gloBlackListIpForm.blacklistIp"> / <input name="gloBlackListIpForm.intMask" size="3">
<input type="hidden" name="gloBlackListIpForm.maskType" value="0"> <input type="submit" value="Add"></form>
<form method="post" action="saveBlackListIp.do?${t}"><input type="hidden" name="deviceId" value="${deviceId?html}">
From <input name="gloBlackListIpForm.startIp"> to <input name="gloBlackListIpForm.endIp">
<input type="hidden" name="gloBlackListIpForm.maskType" value="1"> <input type="submit" value="Add range"></form>
</body></html>
