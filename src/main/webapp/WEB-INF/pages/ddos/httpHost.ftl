<#-- The choices of an HTTP host entry of a service's HTTP defence (ZoneServiceAction.createHttpHost). -->
<html><head><meta charset="UTF-8"><title>HTTP host</title></head><body>
<form id="httpHost">
<p>Host <input name="httpHost"></p>
<p>Match: <#list httpHostMatchTypeList![] as r><label><input type="radio" name="httpHostMatchType" value="${r.key?c}"<#if r.key == httpHostMatchType!-1> checked</#if>> ${(r.label!)?html}</label> </#list></p>
<p>List: <#list httpHostTypeList![] as r><label><input type="radio" name="httpHostType" value="${r.key?c}"<#if r.key == httpHostType!-1> checked</#if>> ${(r.label!)?html}</label> </#list></p>
<p>Name: <#list httpHostNameTypeList![] as r><label><input type="radio" name="httpHostNameType" value="${r.key?c}"> ${(r.label!)?html}</label> </#list></p>
</form>
</body></html>
