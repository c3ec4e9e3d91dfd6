<div class="lego-grid"<#if parameters.id?has_content> id="${parameters.id?html}"</#if><#if parameters.maxHeight?has_content> style="max-height:${parameters.maxHeight?html}px;overflow:auto"</#if><#if parameters.hidden?? && parameters.hidden == "true"> hidden="hidden"</#if>>
<table<#if parameters.width?has_content> width="${parameters.width?html}"</#if>>
