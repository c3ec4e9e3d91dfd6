<#if parameters.label?has_content><label<#if parameters.id?has_content> for="${parameters.id?html}"</#if>>${parameters.label?html}</label></#if><#rt/>
