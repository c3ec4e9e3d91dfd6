<#-- page head: legoTag.conf's head.extCSS / head.extJS (comma-separated paths under the web root),
     with head.cache=false a time stamp on them so the browser reloads them; the user's skin css -->
<#assign stamp = ((parameters.cache!"true")?string == "false")?then("?t=" + .now?long?c, "")/>
<meta http-equiv="Content-Type" content="text/html; charset=UTF-8"/>
<#if parameters.locale?has_content><meta http-equiv="Content-Language" content="${parameters.locale?html}"/></#if>
<#list (parameters.extCSS!"")?split(",") as css><#if css?trim?has_content>
<link rel="stylesheet" type="text/css" href="${base}/${css?trim?html}${stamp}"/>
</#if></#list>
<#if parameters.skin?has_content>
<link rel="stylesheet" type="text/css" href="${base}/${parameters.skin?html}${stamp}"/>
</#if>
<#list (parameters.extJS!"")?split(",") as js><#if js?trim?has_content>
<script type="text/javascript" src="${base}/${js?trim?html}${stamp}"></script>
</#if></#list>
