<#-- a header cell; Column.end closes it -->
<td<#if parameters.width?has_content> width="${parameters.width?html}"</#if><#if parameters.align?has_content> align="${parameters.align?html}"</#if><#if parameters.hidden! == "true"> hidden="hidden"</#if>><span>${(parameters.head!"")?html}<#rt/>
