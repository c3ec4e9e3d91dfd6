<#-- pager of postForm: rows start+1..end of total, and buttons that submit the form with the
     previous / next start (under the start attribute's name); without postForm the buttons set that
     start into the pager's field and run onpageclick -->
<#assign start = parameters.start!0 size = parameters.pageSize!0 total = parameters.total!0/>
<#assign last = [start + size, total]?min/>
<#assign baseClass = "lego-page" baseStyle = parameters.border?then("border:1px solid", "")/><div<#include "/${parameters.templateDir}/lego/attrs.ftl" />>
<span class="lego-page-info"><#if total gt 0>${start + 1}-${last}</#if> / ${total}</span>
<#if parameters.postForm?has_content && parameters.startName?? && size gt 0>
<#if start gt 0><button type="submit" form="${parameters.postForm?html}" formmethod="${(parameters.method!"post")?html}" name="${parameters.startName?html}" value="${[start - size, 0]?max?c}">&lt;</button></#if>
<#if last lt total><button type="submit" form="${parameters.postForm?html}" formmethod="${(parameters.method!"post")?html}" name="${parameters.startName?html}" value="${last?c}">&gt;</button></#if>
<#elseif parameters.onpageclick?has_content && parameters.startName?? && size gt 0>
<input type="hidden" name="${parameters.startName?html}" value="${start?c}"/>
<#if start gt 0><button type="button" onclick="$(this).siblings('input').val(${[start - size, 0]?max?c}); ${parameters.onpageclick?html}">&lt;</button></#if>
<#if last lt total><button type="button" onclick="$(this).siblings('input').val(${last?c}); ${parameters.onpageclick?html}">&gt;</button></#if>
</#if>
</div>
