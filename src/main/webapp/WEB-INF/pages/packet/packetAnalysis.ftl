<#-- The statistics of a capture file (PacketFileAction.packetAnalysis): most frequent values. -->
<#macro rows list name num><#list list as i><#if (i[num] > 0)><tr><td>${(i[name]!)?string?html}</td><td>${i[num]}</td></tr></#if></#list></#macro>
<html><head><meta charset="UTF-8"><title>Packet analysis</title></head><body>
<p id="hasData">${hasData?string}</p>
<table id="srcIp" border="1"><tr><th>Source IP</th><th>Packets</th></tr><@rows ipPacketInfoList "srcIp" "srcIpNum"/></table>
<table id="ipLength" border="1"><tr><th>IP length</th><th>Packets</th></tr><@rows ipPacketLengthList "ipLength" "ipLengthNum"/></table>
<table id="udpPort" border="1"><tr><th>UDP port</th><th>Packets</th></tr><@rows udpPacketInfoList "udpPort" "udpPortNum"/></table>
<table id="udpFinger" border="1"><tr><th>UDP payload</th><th>Packets</th></tr><@rows udpFingerInfoList "finger" "fingerNum"/></table>
<table id="tcpPort" border="1"><tr><th>TCP port</th><th>Packets</th></tr><@rows tcpPacketInfoList "tcpPort" "tcpPortNum"/></table>
<table id="tcpFlag" border="1"><tr><th>TCP flags</th><th>Packets</th></tr><@rows tcpPacketFlagList "tcpFlag" "tcpFlagNum"/></table>
<table id="dns" border="1"><tr><th>Domain</th><th>Requests</th></tr><@rows dnsPacketFirstInfoList "firstLevelDomainName" "firstLevelDomainNameNum"/><@rows dnsPacketSecondInfoList "secondLevelDomainName" "secondLevelDomainNameNum"/><@rows dnsPacketThirdInfoList "threeLevelDomainName" "threeLevelDomainNameNum"/><@rows dnsPacketForthInfoList "fourLevelDomainName" "fourLevelDomainNameNum"/></table>
<table id="http" border="1"><tr><th>HTTP</th><th>Requests</th></tr><@rows httpRequestInfoList "httpRequest" "httpRequestNum"/><@rows httpUriList "uri" "uriNum"/><@rows httpHostList "host" "hostNum"/><@rows httpUserAgentList "userAgent" "userAgentNum"/><@rows httpCookieList "cookie" "cookieNum"/><@rows httpRefferList "refer" "referNum"/></table>
</body></html>
