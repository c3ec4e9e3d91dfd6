<#-- Create or edit a filter (EditFilterAction.createFilter / editFilter): its settings post to saveFilterForm.do, whose
     answer (the filter's id, after an edit also ";" and the devices taken out of it) loads in a hidden frame: then the
     filter list shows, or the deploy that takes the filter off those devices (startProgressbarForDevice.do); a refusal
     is shown;
     its keys, held in the session until then, are the list below (pagingfilterKey.do), added by addFilterKey.do,
     imported by showImportFilter.do, exported by exportFilter.do (which answers the file's name for
     downloadNameFile.do). -->
<#assign token = (Session.CFNMAE_S)!"">
<#assign form = filterForm!{}>
<html><head><meta charset="UTF-8"><title>Filter</title></head><body>
<form id="filterForm" method="post" target="saved" action="saveFilterForm.do?cfNameHF=${token?url('UTF-8')}">
<#if (form.pkid)??><input type="hidden" name="filterForm.pkid" value="${form.pkid?c}"></#if>
<p>Name <input name="filterForm.filterName" value="${(form.filterName!)?html}"></p>
<p>Filter ID <input name="filterIdValue" value="${((form.filterId)!filterIdValue!0)?c}"></p>
<p>Type <select name="filterForm.filterType"><#list filterTypeList![] as t><option value="${t.value?html}"<#if t.value == (form.filterType!"")> selected</#if>>${t.label?html}</option></#list></select></p>
<p>Device type <select name="deviceType"><#list filterDeviceTypeList![] as t><option value="${t.value?html}"<#if t.value == (form.deviceType!"")> selected</#if>>${t.label?html}</option></#list></select></p>
<p>Action <select name="filterAction"><#list filterActionList![] as t><option value="${t.value?html}"<#if t.value == ((form.filterAction)!3)?c> selected</#if>>${t.label?html}</option></#list></select>
 Alert threshold <input name="httpFilterAlert" value="${((form.filterAlert)!"")?string}"></p>
<p>Devices (IDs, comma separated) <input name="deviceIds" value="<#list (form.deviceIdList)![] as d>${d?c}<#if d_has_next>,</#if></#list>"></p>
<p><input type="submit" value="Save"></p>
</form>
<p id="answer"></p>
<iframe name="saved" style="display:none" onload="if (this.contentWindow.location.href != 'about:blank') {
 var answer = this.contentDocument.body.textContent, saved = /^(\d+)(;(.*))?$/.exec(answer);
 if (!saved) document.getElementById('answer').textContent = answer;
 else location = saved[3] ? 'startProgressbarForDevice.do?filterId=' + saved[1] + '&isGlobalApplyFilter=true&deleteDeviceIds='
  + saved[3] + '&cfNameHF=${token?url('UTF-8')}' : 'viewAllFilterTemplate.do?cfNameHF=${token?url('UTF-8')}'; }"></iframe>
<#assign kind = "filterType=" + (form.filterType!"IP")?url('UTF-8') + "&deviceType=" + (form.deviceType!"AntiDDoS")?url('UTF-8')
    + "&filterId=" + ((form.pkid)!0)?c + "&cfNameHF=" + token?url('UTF-8')>
<#-- the key pages take the type and device type chosen above, saved or not -->
<script>function chosenKind(link) {
 var form = document.getElementById('filterForm');
 link.href = link.href.replace(/filterType=[^&]*/, 'filterType=' + encodeURIComponent(form['filterForm.filterType'].value))
  .replace(/deviceType=[^&]*/, 'deviceType=' + encodeURIComponent(form.deviceType.value)); }</script>
<p><a href="pagingfilterKey.do?cfNameHF=${token?url('UTF-8')}" target="keys">Keys</a> | <a href="addFilterKey.do?${kind}" target="keys" onclick="chosenKind(this)">Add key</a> |
<a href="showImportFilter.do?${kind}" target="keys" onclick="chosenKind(this)">Import keys</a></p>
<form method="post" action="exportFilter.do?cfNameHF=${token?url('UTF-8')}" target="keys"><input type="submit" value="Export keys"></form>
<form method="get" action="downloadNameFile.do"><input type="hidden" name="cfNameHF" value="${token?html}">
Exported file <input name="downFileName"> <input type="submit" value="Download"></form>
<iframe name="keys" src="pagingfilterKey.do?cfNameHF=${token?url('UTF-8')}" width="100%" height="400"></iframe>
</body></html>
