<#-- page head: the tag library (extLib), legoTag.conf's head.extCSS / head.extJS (comma-separated paths under the web root),
     with head.cache=false a time stamp on them so the browser reloads them; the user's skin css -->
<#assign stamp = ((parameters.cache!"true")?string == "false")?then("?t=" + .now?long?c, "")/>
<meta http-equiv="Content-Type" content="text/html; charset=UTF-8"/>
<#if parameters.locale?has_content><meta http-equiv="Content-Language" content="${parameters.locale?html}"/></#if>
<#-- extLib (default true): the tag library's script and styles, over jQuery, with ajaxHandler.jsp that hands
     the requests the session's CSRF token and shows the server's errors -->
<#if parameters.extLib!true>
<script type="text/javascript">var WEB_ROOT_ABS_PATH = "${base?js_string}";</script>
<link rel="stylesheet" type="text/css" href="${base}/struts/ext/resources/css/lego.css${stamp}"/>
<#list ["resources/libs/jquery-1.12.4.min.js", "struts/ext/resources/js/jquery-ext.min.js", "struts/ext/resources/js/jquery.lego.ext-all.js",
    "struts/ext/resources/js/legotag-action.js", "pages/common/ajaxHandler.jsp"] as js>
<script type="text/javascript" src="${base}/${js}${stamp}"></script>
</#list>
</#if>
<#list (parameters.extCSS!"")?split(",") as css><#if css?trim?has_content>
<link rel="stylesheet" type="text/css" href="${base}/${css?trim?html}${stamp}"/>
</#if></#list>
<#if parameters.skin?has_content>
<link rel="stylesheet" type="text/css" href="${base}/${parameters.skin?html}${stamp}"/>
</#if>
<#list (parameters.extJS!"")?split(",") as js><#if js?trim?has_content>
<script type="text/javascript" src="${base}/${js?trim?html}${stamp}"></script>
</#if></#list>
