<#-- a body cell, its content is the column's body; Column.end closes it -->
<td<#if parameters.name?has_content> name="${parameters.name?html}"</#if><#if parameters.align?has_content> align="${parameters.align?html}"</#if><#if parameters.title?has_content> title="${parameters.title?html}"</#if><#if parameters.hidden! == "true"> hidden="hidden"</#if>><span><#rt/>
