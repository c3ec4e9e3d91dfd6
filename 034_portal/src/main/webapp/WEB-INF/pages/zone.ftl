<#-- The zone's own contact data (ZoneAction). -->
<html><head><meta charset="UTF-8"><title>Zone</title></head><body>
<#include "menu.ftl">
<#assign z = zoneInfo!{}>
<form id="zoneForm" action="updateZone.action" method="post">
<p>Zone <span id="zoneName">${(z.username!"")?html}</span> <input type="hidden" name="zoneInfo.username" value="${(z.username!"")?html}"></p>
<p>Description <input name="zoneInfo.zonedesc" value="${(z.zonedesc!"")?html}"></p>
<p>Contact <input name="zoneInfo.contact" value="${(z.contact!"")?html}"> Telephone <input name="zoneInfo.telephone" value="${(z.telephone!"")?html}"> Mobile <input name="zoneInfo.mobile" value="${(z.mobile!"")?html}"></p>
<p>E-mail <input name="zoneInfo.email" value="${(z.email!"")?html}"> Post code <input name="zoneInfo.post" value="${(z.post!"")?html}"></p>
<p>Address <input name="zoneInfo.address" size="60" value="${(z.address!"")?html}"></p>
<p><input type="submit" id="saveButton" value="Save"></p>
</form>
</body></html>
