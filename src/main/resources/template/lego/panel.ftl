<div<#include "/${parameters.templateDir}/lego/attrs.ftl" />>
<#if parameters.title?has_content><div class="lego-panel-title">${parameters.title?html}</div></#if>
<div class="lego-panel-body<#if parameters.bodyClass?has_content> ${parameters.bodyClass?html}</#if>"<#if parameters.bodyStyle?has_content> style="${parameters.bodyStyle?html}"</#if><#if parameters.collapsed == "true"> hidden="hidden"</#if>>
<#if parameters.iframeUrl?has_content><iframe src="${parameters.iframeUrl?html}"></iframe></#if>
