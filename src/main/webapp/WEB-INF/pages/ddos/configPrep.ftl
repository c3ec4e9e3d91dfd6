<#-- What to prepare before zones are configured (ViewAllZonePolicyAction.configPrep). -->
<#assign t = ((Session.CFNMAE_S)!"")?url('UTF-8')>
<html lang="${(languageType!)?html}"><head><meta charset="UTF-8"><title>Preparation</title></head><body>
<ol>
<li>The devices are registered with their command-line logins.</li>
<li><a href="viewAllZoneTemplate.do?cfNameHF=${t}">Defence templates</a> for the zones' services.</li>
<li><a href="addZone.do?cfNameHF=${t}">Zones</a> and their addresses.</li>
</ol>
</body></html>
