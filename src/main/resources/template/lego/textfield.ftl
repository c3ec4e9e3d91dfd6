<#-- text field; a Password sets passwordType and shows its value only with showPassword -->
<#assign password = parameters.passwordType!false/>
<#include "/${parameters.templateDir}/lego/field-label.ftl" />
<input type="<#if password>password<#else>text</#if>"<#rt/>
<#if parameters.nameValue?? && (!password || (parameters.showPassword!false))> value="${parameters.nameValue?html}"</#if><#rt/>
<#include "/${parameters.templateDir}/lego/field-attrs.ftl" />/><#include "/${parameters.templateDir}/lego/field-star.ftl" />
