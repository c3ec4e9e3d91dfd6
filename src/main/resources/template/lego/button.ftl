<#-- drawn only when the session's auth_handler allows needAuth (isAuth); a plain button belongs to no form, so
     that its id, which a page may give the function that its onclick calls, does not hide that function; a click on
     a button with an onclick runs that alone, as the tag library's buttons do: a reset button leaves the form to it -->
<#if parameters.isAuth>
<#assign type = (parameters.onclick?has_content && "reset" == parameters.type)?then("button", parameters.type)/>
<button type="${type?html}"<#if "button" == type> form=""</#if><#if parameters.name?has_content> name="${parameters.name?html}"</#if><#if parameters.disabled!false> disabled="disabled"</#if><#rt/>
<#include "/${parameters.templateDir}/lego/attrs.ftl" />><#if parameters.iconSrc?has_content><img src="${parameters.iconSrc?html}" alt=""/></#if>${(parameters.nameValue!parameters.label!"")?html}</button>
</#if>
