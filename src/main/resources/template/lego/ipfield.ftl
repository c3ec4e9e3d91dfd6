<#-- IP address (or mask, with isMask) as one text field -->
<#include "/${parameters.templateDir}/lego/field-label.ftl" />
<input type="text"<#if parameters.nameValue??> value="${parameters.nameValue?html}"</#if><#rt/>
<#include "/${parameters.templateDir}/lego/field-attrs.ftl" />/><#include "/${parameters.templateDir}/lego/field-star.ftl" />
