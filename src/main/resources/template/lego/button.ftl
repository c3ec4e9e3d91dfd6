<#-- drawn only when the session's auth_handler allows needAuth (isAuth); a plain button belongs to no form, so
     that its id, which a page may give the function that its onclick calls, does not hide that function -->
<#if parameters.isAuth>
<button type="${parameters.type?html}"<#if "button" == parameters.type> form=""</#if><#if parameters.name?has_content> name="${parameters.name?html}"</#if><#if parameters.disabled!false> disabled="disabled"</#if><#rt/>
<#include "/${parameters.templateDir}/lego/attrs.ftl" />><#if parameters.iconSrc?has_content><img src="${parameters.iconSrc?html}" alt=""/></#if>${(parameters.nameValue!parameters.label!"")?html}</button>
</#if>
