<#-- The defence policies of a service or template form, as inputs named by their path: every simple property of
     each policy form the service has, and of those its protocol needs (included by zoneService.ftl and
     zoneTemplate.ftl, which set "owner", "path" and "needed": the forms the protocol's tabs fill, by a switch that
     makes them, off). Each is labelled by its text com.hs.vsm.secservice.ddos.policy.zoneservice.<property>, else by
     its property's words; the ids that tie a policy to its service go along hidden. -->
<#assign words = {"syn": "SYN", "ack": "ACK", "fin": "FIN", "rst": "RST", "tcp": "TCP", "udp": "UDP", "icmp": "ICMP",
    "http": "HTTP", "https": "HTTPS", "dns": "DNS", "sip": "SIP", "ip": "IP", "uri": "URI", "qps": "QPS", "ssl": "SSL",
    "mss": "MSS", "sack": "SACK", "ttl": "TTL", "car": "CAR", "synflood": "SYN flood", "synratio": "SYN ratio",
    "tcpratio": "TCP ratio", "srctip": "source IP", "desttip": "destination IP", "destip": "destination IP", "srcip": "source IP",
    "src": "source", "dest": "destination", "conn": "connection", "num": "number", "frag": "fragment", "req": "request",
    "reqs": "requests", "resp": "response", "nego": "negotiation", "negonum": "negotiation number", "topn": "top N",
    "negointerval": "negotiation interval", "illegalnum": "illegal number", "illegalinterval": "illegal interval",
    "defend": "defense", "requset": "request", "reponse": "response", "otheralertrate": "alert rate"}>
<#function label property>
<#local text = action.getText("com.hs.vsm.secservice.ddos.policy.zoneservice." + property, "")>
<#if text?has_content><#return text></#if>
<#local parts = []>
<#list property?replace("([A-Z])", " $1", "r")?lower_case?split(" ") as w><#local parts = parts + [words[w]!w]></#list>
<#if 1 < parts?size && "enable" == parts?last><#local parts = ["enable"] + parts[0..parts?size - 2]></#if>
<#local text = parts?join(" ")>
<#return text?cap_first>
</#function>
<#list ["tcpDefendPolicyForm", "udpDefendPolicyForm", "icmpDefendPolicyForm", "httpDefendPolicyForm", "httpsDefendPolicyForm",
    "dnsDefendPolicyForm", "sipDefendPolicyForm", "otherDefendPolicyForm", "topNStudyForm"] as name>
<#assign policy = owner[name]!"">
<#if policy?has_content>
<fieldset><legend>${label(name?replace("PolicyForm", "")?replace("Form", ""))?html}</legend>
<#list policy?keys?sort as k>
<#if k != "class" && !(k?starts_with("get") || k?starts_with("set") || k?starts_with("is"))>
<#assign v = policy[k]!"">
<#if v?is_boolean || v?is_number || (v?is_string && !v?is_method)>
<#assign value><#if v?is_boolean>${v?c}<#elseif v?is_number>${v?c}<#else>${v?html}</#if></#assign>
<#if ["id", "serviceId", "direction"]?seq_contains(k)><input type="hidden" name="${path}.${name}.${k}" value="${value}">
<#else><label>${label(k)?html} <input name="${path}.${name}.${k}" value="${value}" size="8"></label></#if>
</#if>
</#if>
</#list>
</fieldset>
<#elseif needed[name]??>
<input type="hidden" name="${path}.${name}.${needed[name]}" value="false">
</#if>
</#list>
