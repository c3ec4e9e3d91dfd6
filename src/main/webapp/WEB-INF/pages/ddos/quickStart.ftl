<#-- The quick start of the zone policies (ViewAllZonePolicyAction.quickStart): the steps, each with its page. -->
<#assign t = ((Session.CFNMAE_S)!"")?url('UTF-8')>
<html lang="${(language!)?html}"><head><meta charset="UTF-8"><title>Quick start</title></head><body>
<ol>
<li><a href="viewAllZoneTemplate.do?cfNameHF=${t}">Prepare a defence template</a></li>
<li><a href="addZone.do?cfNameHF=${t}">Add a zone</a> with its addresses, devices and template</li>
<li><a href="viewAllZonePolicy.do?cfNameHF=${t}">Deploy the zones</a></li>
</ol>
</body></html>
