<#-- The defence policies of a service or template form, as inputs named by their path: every simple property of
     each policy form the service has, and of those its protocol needs (included by zoneService.ftl and
     zoneTemplate.ftl, which set "owner", "path" and "needed": the forms the protocol's tabs fill, by a switch that
     makes them, off). -->
<#list ["tcpDefendPolicyForm", "udpDefendPolicyForm", "icmpDefendPolicyForm", "httpDefendPolicyForm", "httpsDefendPolicyForm",
    "dnsDefendPolicyForm", "sipDefendPolicyForm", "otherDefendPolicyForm", "topNStudyForm"] as name>
<#assign policy = owner[name]!"">
<#if policy?has_content>
<fieldset><legend>${name}</legend>
<#list policy?keys?sort as k>
<#if k != "class" && !(k?starts_with("get") || k?starts_with("set") || k?starts_with("is"))>
<#assign v = policy[k]!"">
<#if v?is_boolean || v?is_number || (v?is_string && !v?is_method)>
<label>${k} <input name="${path}.${name}.${k}" value="<#if v?is_boolean>${v?c}<#elseif v?is_number>${v?c}<#else>${v?html}</#if>" size="8"></label>
</#if>
</#if>
</#list>
</fieldset>
<#elseif needed[name]??>
<input type="hidden" name="${path}.${name}.${needed[name]}" value="false">
</#if>
</#list>
