<#-- the attributes of an input field: name, limits and states, then the shared ones -->
<#if parameters.name?has_content> name="${parameters.name?html}"</#if><#rt/>
<#if parameters.maxlength?has_content> maxlength="${parameters.maxlength?html}"</#if><#rt/>
<#if parameters.minlength?has_content> minlength="${parameters.minlength?html}"</#if><#rt/>
<#if parameters.emptyText?has_content> placeholder="${parameters.emptyText?html}"</#if><#rt/>
<#if parameters.required!false> required="required"</#if><#rt/>
<#if parameters.readonly!false> readonly="readonly"</#if><#rt/>
<#if parameters.disabled!false> disabled="disabled"</#if><#rt/>
<#-- the checks that the tag library's validFormResult makes -->
<#list ["validator", "regex", "regexText", "blankText", "numErrText"] as check><#if parameters[check]?has_content> data-${check?lower_case}="${parameters[check]?html}"</#if></#list><#rt/>
<#if parameters.tabindex?has_content> tabindex="${parameters.tabindex?html}"</#if><#rt/>
<#include "/${parameters.templateDir}/lego/attrs.ftl" />
