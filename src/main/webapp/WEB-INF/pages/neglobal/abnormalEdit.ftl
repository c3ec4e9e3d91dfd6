<#-- A device's defences against abnormal packets (AbnormalDefenceAction.editAbnormalDefence): each one on or off,
     with its value where it takes one, the packet capture length, blackhole domain and SSL decryption; saved by
     saveAbnormalDefence.do (levelListCheck: the defences on, KEY:value). -->
<#assign token = (Session.CFNMAE_S)!"">
<html><head><meta charset="UTF-8"><title>Abnormal packet defence</title></head><body>
<form method="post" action="saveAbnormalDefence.do?cfNameHF=${token?url('UTF-8')}" onsubmit="var on = [];
 for (var i = 0; i < this.level.length; i++) { if (this.level[i].checked) { var v = this['value_' + this.level[i].value];
 on.push(this.level[i].value + ':' + (v && v.value ? v.value : '-')); } } this.levelListCheck.value = on.join(',');">
<input type="hidden" name="id" value="${(id!0)?c}"><input type="hidden" name="deviceId" value="${(selectedDeviceIds!)?html}">
<input type="hidden" name="levelListCheck">
<table border="1"><#list levelList![] as l>
<tr><td><input type="checkbox" name="level" value="${l.key?html}"<#if l.checked> checked</#if>> ${(l.label!l.key)?html}</td>
<td><#if (l.params!"-") != "-"><input name="value_${l.key?html}" value="${l.params?html}"> (${l.min?c}-${l.max?c})</#if></td></tr>
</#list></table>
<p>Packet capture <select name="captureModeValue"><option value="1"<#if captureModeValue == 1> selected</#if>>header</option><option value="2"<#if captureModeValue == 2> selected</#if>>all</option></select>
 Blackhole domain <select name="blackholeModeDefValue"><option value="1">off</option><option value="0">on</option></select>
 SSL decryption <select name="sslDecryptionDefValue"><option value="0">off</option><option value="1">on</option></select></p>
<p><input type="submit" value="Save"></p>
</form>
</body></html>
