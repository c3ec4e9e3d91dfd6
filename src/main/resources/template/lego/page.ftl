<#-- pager of postForm: rows start+1..end of total, and buttons that submit the form with the
     previous / next start (under the start attribute's name) -->
<#assign start = parameters.start!0 size = parameters.pageSize!0 total = parameters.total!0/>
<#assign last = [start + size, total]?min/>
<#assign baseClass = "lego-page" baseStyle = parameters.border?then("border:1px solid", "")/><div<#include "/${parameters.templateDir}/lego/attrs.ftl" />>
<span class="lego-page-info"><#if total gt 0>${start + 1}-${last}</#if> / ${total}</span>
<#if parameters.postForm?has_content && parameters.startName?? && size gt 0>
<#if start gt 0><button type="submit" form="${parameters.postForm?html}" formmethod="${(parameters.method!"post")?html}" name="${parameters.startName?html}" value="${[start - size, 0]?max?c}">&lt;</button></#if>
<#if last lt total><button type="submit" form="${parameters.postForm?html}" formmethod="${(parameters.method!"post")?html}" name="${parameters.startName?html}" value="${last?c}">&gt;</button></#if>
</#if>
</div>
