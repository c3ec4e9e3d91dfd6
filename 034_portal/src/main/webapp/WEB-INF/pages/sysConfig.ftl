<#-- The portal's settings (SysManageAction, admin only): name, logo and its link, skin, telephone, e-mail, copyright. -->
<html><head><meta charset="UTF-8"><title>Portal settings</title></head><body>
<#include "menu.ftl">
<#assign c = sysConfig!{}>
<#if (c.logo)?has_content><p><a href="${(c.logoHyperlink!"")?html}"><img id="logo" src="${c.logo?html}" alt="logo"></a></p></#if>
<form id="sysConfigForm" action="updateSysConfig.action" method="post" enctype="multipart/form-data">
<p>Name <input name="sysConfig.systemName" value="${(c.systemName!"")?html}"></p>
<p>Logo link <input name="sysConfig.logoHyperlink" value="${(c.logoHyperlink!"")?html}"> Logo <input type="file" name="logoImage"></p>
<p>Skin <select name="sysConfig.skin"><#list skinList as s><option value="${s.key?html}"<#if s.key == (c.skin!"")> selected</#if>>${s.value?html}</option></#list></select></p>
<p>Telephone <input name="sysConfig.telephone" value="${(c.telephone!"")?html}"> E-mail <input name="sysConfig.email" value="${(c.email!"")?html}"></p>
<p>Copyright <input name="sysConfig.copyright" size="60" value="${(c.copyright!"")?html}"></p>
<p><input type="submit" id="saveButton" value="Save"></p>
</form>
</body></html>
