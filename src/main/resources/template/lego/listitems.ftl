<#-- one input of type inputType per list item: the value is listKey evaluated on the item (the
     item itself without one), the text listValue; items in checkedValue (",a,b,") are checked -->
<#include "/${parameters.templateDir}/lego/text.ftl" />
<#-- a property name is read from the item itself (a map entry too), an expression on the stack -->
<#function pick expr><#if expr?matches("\\w+") && item?is_hash><#return item[expr]!""/></#if><#return stack.findValue(expr)!""/></#function>
<#assign n = 0/>
<span<#include "/${parameters.templateDir}/lego/box.ftl" />><#rt/>
<@s.iterator value="parameters.list"><#assign n = n + 1/>
<#assign item = stack.findValue("top")/>
<#if parameters.listKey??><#assign k = pick(parameters.listKey)/><#else><#assign k = item/></#if>
<#if parameters.listValue??><#assign t = pick(parameters.listValue)/><#else><#assign t = k/></#if>
<#assign itemId = (parameters.id!parameters.name!"") + "-" + n/>
<input type="${inputType}" id="${itemId?html}" value="${text(k)?html}"<#if parameters.name?has_content> name="${parameters.name?html}"</#if><#rt/>
<#if parameters.checkedValue?contains("," + text(k) + ",")> checked="checked"</#if><#if parameters.disabled!false> disabled="disabled"</#if><#rt/>
<#include "/${parameters.templateDir}/simple/scripting-events.ftl" />/><label for="${itemId?html}">${text(t)?html}</label><#if (parameters.tableLayout!false) && parameters.columnNum?? && n % parameters.columnNum == 0><br/></#if>
</@s.iterator>
</span>
