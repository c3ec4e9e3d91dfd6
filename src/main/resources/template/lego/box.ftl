<#-- id, class (baseClass and cssClass), style (baseStyle, cssStyle, then width and height: a bare
     number counts as pixels) and hidden -->
<#if parameters.id?has_content> id="${parameters.id?html}"</#if><#rt/>
<#assign boxClass = ((baseClass!"") + " " + (parameters.cssClass!""))?trim/>
<#if boxClass?has_content> class="${boxClass?html}"</#if><#rt/>
<#assign boxStyle = baseStyle!""/>
<#list ["cssStyle", "width", "height"] as dim><#if parameters[dim]?has_content><#assign s = parameters[dim]?string/>
<#if dim != "cssStyle"><#assign s = dim + ":" + s + s?matches("\\d+")?then("px", "")/></#if>
<#assign boxStyle = boxStyle + boxStyle?has_content?then(";", "") + s/></#if></#list>
<#if boxStyle?has_content> style="${boxStyle?html}"</#if><#rt/>
<#if parameters.hidden!false> hidden="hidden"</#if><#rt/>
