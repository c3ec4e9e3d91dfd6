<#-- date (and time with hasTime) as text in the page's dateFormat -->
<#include "/${parameters.templateDir}/lego/field-label.ftl" />
<input type="text"<#if parameters.nameValue??> value="${parameters.nameValue?html}"</#if><#rt/>
<#if parameters.dateFormat?has_content> placeholder="${parameters.dateFormat?html}"</#if><#rt/>
<#include "/${parameters.templateDir}/lego/field-attrs.ftl" />/><#include "/${parameters.templateDir}/lego/field-star.ftl" />
