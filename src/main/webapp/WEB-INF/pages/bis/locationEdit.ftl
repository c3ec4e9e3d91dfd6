<#-- Add or edit a custom location (LocationCustomAction.showAddLocationCustom / showEditLocationCustom /
     viewLocationCustom): addLocationCustom.do answers "success" or why it refused. An address a line: an IP,
     a range "IP1-IP2" or IP/mask. -->
<#assign token = (Session.CFNMAE_S)!"">
<html><head><meta charset="UTF-8"><title>Custom location</title></head><body>
<form method="post" action="addLocationCustom.do?cfNameHF=${token?url('UTF-8')}">
<input type="hidden" name="locationId" value="${(locationId!0)?c}">
<p>Name <input name="locationName" value="${(locationName!)?html}"></p>
<p>Description <input name="description" value="${(description!)?html}"></p>
<p>Addresses<br><textarea name="ipString" rows="10" cols="40">${(ipString!)?html}</textarea></p>
<p><input type="submit" value="Save"> <a href="listLocationCustom.do?cfNameHF=${token?url('UTF-8')}">Locations</a></p>
</form>
</body></html>
