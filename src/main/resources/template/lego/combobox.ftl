<#-- select over simpleData (objects, read by valueField/displayField) or simpleStr ([[value,text],...]);
     the value goes out under combName when given, and combNameValue (else the field value) is selected;
     a readonly one takes no typed text, which a select never does: it is still chosen from -->
<#include "/${parameters.templateDir}/lego/text.ftl" />
<#assign valueField = parameters.valueField!"key"/>
<#assign displayField = parameters.displayField!"value"/>
<#assign selected = text(parameters.combNameValue!parameters.nameValue!"")/>
<#if parameters.simpleStr?has_content><#assign items = parameters.simpleStr?eval/><#else><#assign items = parameters.simpleData![]/></#if>
<#include "/${parameters.templateDir}/lego/field-label.ftl" />
<select<#if parameters.combName?has_content> name="${parameters.combName?html}"<#elseif parameters.name?has_content> name="${parameters.name?html}"</#if><#rt/>
<#if parameters.oncmbselect?has_content> data-oncmbselect="${parameters.oncmbselect?html}"</#if><#rt/>
<#if parameters.required!false> required="required"</#if><#if parameters.disabled!false> disabled="disabled"</#if><#rt/>
<#include "/${parameters.templateDir}/lego/attrs.ftl" />>
<#list items as item>
<#if item?is_sequence><#assign v = item[0]!"" t = item[1]!v/><#elseif item?is_hash><#assign v = item[valueField]!"" t = item[displayField]!v/><#else><#assign v = item t = item/></#if>
<option value="${text(v)?html}"<#if text(v) == selected> selected="selected"</#if>>${text(t)?html}</option>
</#list>
</select><#include "/${parameters.templateDir}/lego/field-star.ftl" />
