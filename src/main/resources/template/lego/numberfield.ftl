<#include "/${parameters.templateDir}/lego/field-label.ftl" />
<input type="number" step="<#if parameters.allowDecimals!false>any<#else>1</#if>"<#rt/>
<#if parameters.minValue?has_content> min="${parameters.minValue?html}"<#elseif parameters.positive! == "true"> min="0"</#if><#rt/>
<#if parameters.maxValue?has_content> max="${parameters.maxValue?html}"</#if><#rt/>
<#if parameters.nameValue??> value="${parameters.nameValue?html}"</#if><#rt/>
<#include "/${parameters.templateDir}/lego/field-attrs.ftl" />/><#include "/${parameters.templateDir}/lego/field-star.ftl" />
