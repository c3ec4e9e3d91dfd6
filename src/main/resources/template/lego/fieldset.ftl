<fieldset<#include "/${parameters.templateDir}/lego/attrs.ftl" />>
<#if parameters.text?has_content><legend>${parameters.text?html}</legend></#if>
<div<#if parameters.bodyStyle?has_content> style="${parameters.bodyStyle?html}"</#if><#if parameters.collapsed == "true"> hidden="hidden"</#if>>
