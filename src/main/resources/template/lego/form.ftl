<form<#if parameters.name?has_content> name="${parameters.name?html}"</#if> action="${(parameters.action!"")?html}" method="${(parameters.method!"post")?html}"<#rt/>
<#if parameters.enctype?has_content> enctype="${parameters.enctype?html}"</#if><#if parameters.target?has_content> target="${parameters.target?html}"</#if><#rt/>
<#if parameters.acceptcharset?has_content> accept-charset="${parameters.acceptcharset?html}"</#if><#if parameters.onsubmit?has_content> onsubmit="${parameters.onsubmit?html}"</#if><#rt/>
<#if parameters.onEnter?has_content> data-onenter="${parameters.onEnter?html}"</#if><#rt/>
<#include "/${parameters.templateDir}/lego/attrs.ftl" />>
