<input type="checkbox" value="true"<#if (parameters.checked!false) || (parameters.nameValue!false)> checked="checked"</#if><#rt/>
<#if parameters.name?has_content> name="${parameters.name?html}"</#if><#if parameters.disabled!false> disabled="disabled"</#if><#rt/>
<#include "/${parameters.templateDir}/lego/attrs.ftl" />/><#if parameters.label?has_content><label<#if parameters.id?has_content> for="${parameters.id?html}"</#if>>${parameters.label?html}</label></#if>
