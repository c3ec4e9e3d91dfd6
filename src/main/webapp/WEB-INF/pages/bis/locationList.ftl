<#-- The custom locations (LocationCustomAction.listLocationCustom), each deployed to the AntiDDoS devices by
     batchDoDeploy.do, taken off by batchDoUnDeploy.do, edited or deleted; their answers load in a hidden frame, after which the list is shown again. -->
<#assign token = (Session.CFNMAE_S)!"">
<html><head><meta charset="UTF-8"><title>Custom locations</title></head><body>
<p><a href="showAddLocationCustom.do?cfNameHF=${token?url('UTF-8')}">Add</a></p>
<table id="locationList" border="1">
<tr><th>Name</th><th>Description</th><th>Deploy state</th><th>Deployed</th><th></th><th></th><th></th><th></th></tr>
<#list locCustomList![] as l>
<tr><td>${(l.locationName!)?html}</td><td>${(l.description!)?html}</td><td>${(l.deployStatus4Jsp!l.deployStatus!)?html}</td><td>${(l.deployTime4Jsp!)?html}</td>
<td><a href="showEditLocationCustom.do?locationId=${l.pkId?c}&cfNameHF=${token?url('UTF-8')}">Edit</a></td>
<#list ["batchDoDeploy:Deploy", "batchDoUnDeploy:Undeploy"] as a>
<td><form method="post" target="done" action="${a?keep_before(':')}.do?cfNameHF=${token?url('UTF-8')}"><input type="hidden" name="locIdList" value="${l.pkId?c}"><input type="submit" value="${a?keep_after(':')}"></form></td>
</#list>
<td><form method="post" target="done" action="delLocationCustom.do?cfNameHF=${token?url('UTF-8')}"><input type="hidden" name="locIdList" value="${l.pkId?c}"><input type="hidden" name="locNameList" value="${(l.locationName!)?html}"><input type="submit" value="Delete"></form></td></tr>
</#list>
</table>
<p>Total: ${total}</p>
<iframe name="done" style="display:none" onload="if (this.contentWindow.location.href != 'about:blank') location.reload()"></iframe>
</body></html>
