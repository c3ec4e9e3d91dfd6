<#-- The filters (ViewAllFilterAction.viewAllFilterTemplate) with what each row leads to: edit, apply to devices
     and deploy, delete; above them create and search. -->
<#assign token = (Session.CFNMAE_S)!"">
<html><head><meta charset="UTF-8"><title>Filters</title></head><body>
<form method="get" action="viewAllFilterTemplate.do"><input type="hidden" name="cfNameHF" value="${token?html}">
Name <input name="filterName" value="${(filterName!)?html}"> <input type="submit" value="Search"></form>
<p><a href="createFilter.do?cfNameHF=${token?url('UTF-8')}">Create</a></p>
<table id="filterList" border="1">
<tr><th>Name</th><th>Filter ID</th><th>Type</th><th>Device type</th><th>Action</th><th></th><th>Devices (IDs)</th><th></th></tr>
<#list filterFormList![] as f>
<tr><td>${(f.filterName!)?html}</td><td>${(f.filterId!)?c}</td><td>${(f.filterType!)?html}</td><td>${(f.deviceType!)?html}</td><td>${(f.filterAction!)?c}</td>
<td><a href="editFilter.do?id=${f.pkid?c}&cfNameHF=${token?url('UTF-8')}">Edit</a></td>
<td><form method="post" action="saveFilterForDevice.do?cfNameHF=${token?url('UTF-8')}"><input type="hidden" name="filterId" value="${f.pkid?c}"><input type="hidden" name="deviceType" value="${(f.deviceType!)?html}"><input name="deviceIds" size="12"> <input type="submit" value="Apply"></form>
<a href="startProgressbarForDevice.do?filterId=${f.pkid?c}&isGlobalApplyFilter=true&cfNameHF=${token?url('UTF-8')}">Deploy</a></td>
<td><form method="post" action="deleteFilter.do?cfNameHF=${token?url('UTF-8')}"><input type="hidden" name="deleteFilterIds" value="${f.pkid?c}"><input type="hidden" name="deleteFilterNames" value="${(f.filterName!)?html}"><input type="submit" value="Delete"></form></td></tr>
</#list>
</table>
<p>Total: ${total}</p>
</body></html>
