<div<#include "/${parameters.templateDir}/lego/attrs.ftl" />>
<#-- the refresh tool reloads refreshUrl, or does what the page sets on it -->
<#if parameters.title?has_content || parameters.refresh == "true"><div class="lego-panel-title">${(parameters.title!"")?html}<#rt/>
<#if parameters.refresh == "true"><span class="x-tool-refresh"<#if parameters.refreshUrl?has_content> data-url="${parameters.refreshUrl?html}"</#if>></span></#if></div></#if>
<div class="lego-panel-body<#if parameters.bodyClass?has_content> ${parameters.bodyClass?html}</#if>"<#if parameters.bodyStyle?has_content> style="${parameters.bodyStyle?html}"</#if><#if parameters.collapsed == "true"> hidden="hidden"</#if>>
<#if parameters.iframeUrl?has_content><iframe src="${parameters.iframeUrl?html}"></iframe></#if>
