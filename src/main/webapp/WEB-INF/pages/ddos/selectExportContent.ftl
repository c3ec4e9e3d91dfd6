<#-- What of the zones checked (idStr; none for all) is exported, and with which of their devices
     (ZoneImportAndExportAction.selectExportContent); the export runs on the progress page. -->
<#assign t = ((Session.CFNMAE_S)!"")?url('UTF-8')>
<html><head><meta charset="UTF-8"><title>Export zones</title></head><body>
<form method="get" action="showProgressExportPolicy.do" onsubmit="collect()">
<input type="hidden" name="cfNameHF" value="${(Session.CFNMAE_S)!}">
<#if idStr?has_content><input type="hidden" name="idStr" value="${idStr?html}"></#if>
<input type="hidden" name="exportTag" value="<#if (idStr!"") == "">exportAll<#else>export</#if>">
<input type="hidden" name="dimension" value="zone">
<input type="hidden" id="exportContentStr" name="exportContentStr">
<input type="hidden" id="deviceIdStr" name="deviceIdStr">
<p>Content: <#list selectExportContentList![] as c><label><input type="checkbox" class="content" value="${c.value?html}" checked> ${(c.label!)?html}</label> </#list></p>
<p>Devices: <#list devicesAndGroups![] as d><label><input type="checkbox" class="device" value="${d.id?c}" checked> ${(d.deviceName!)?html}</label> </#list></p>
<input type="submit" value="Export">
</form>
<script>
function values(cls) {
    return Array.prototype.map.call(document.querySelectorAll('input.' + cls + ':checked'), function (c) { return c.value; }).join(',');
}
function collect() {
    document.getElementById('exportContentStr').value = values('content');
    document.getElementById('deviceIdStr').value = values('device');
}
</script>
</body></html>
