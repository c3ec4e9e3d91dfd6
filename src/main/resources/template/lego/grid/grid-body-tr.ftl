<#-- a row; with checkbox "checkbox" or "radio" its selector, valued by the row index -->
<tr class="x-grid3-row"><#if parameters.checkbox! != "none"><td><input type="${parameters.checkbox?html}" name="${(parameters.id!"")?html}_select" value="${tag.index?c}"/></td></#if><#rt/>
