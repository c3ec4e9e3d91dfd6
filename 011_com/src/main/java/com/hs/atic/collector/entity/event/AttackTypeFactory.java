/*
 * Builds AttackType objects for DDoS alert sub-types and caches most of them inside one shared
 * instance. getAttackType first looks for a cached type with the same sub-type, protocol and port.
 * If none exists, it creates one, sets its drop flag and drop rate from the static rates, and
 * caches it unless the sub-type is a custom-service one (0 to 9). It then sets the description
 * from the sub-type on every call. The two static rates are overwritten from event configuration
 * once, when the singleton is built during class initialization.
 */
package com.hs.atic.collector.entity.event;

import com.hs.atic.collector.util.EventUtil;
import com.hs.atic.collector.util.LogManager;

import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

import org.apache.log4j.Logger;

public final class AttackTypeFactory
{
    /**
     * Public sub-type value whose description below is "HostTrafficOverFlow".
     */
    public static final int HOST_TRAFFIC_OVER_FLOW = 73;
    
    /** 全局其它非法报文类型 */
    private static final int OTHER_ABNORMAL = 39;
    /** 全局ICMP非法报文类型 */
    private static final int ICMP_ABNORMAL = 38;
    /** 全局UDP非法报文类型 */
    private static final int UDP_ABNORMAL = 37;
    /** 全局TCP非法报文类型 */
    private static final int TCP_ABNORMAL = 35;
    /** 全局UDP分片报文类型 */
    private static final int UDP_FRAGEMENT_ABNORMAL = 36;
    /** 全局TCP分片报文类型 */
    private static final int TCP_FRAGEMENT_ABNORMAL = 34;

    /**
     * Rate given to every sub-type outside the six global abnormal ones; it stays 20 unless the
     * ExactDropRate property parses.
     */
    private static int exactDropRate = 20;

    /**
     * Rate given to the six global abnormal sub-types 34 to 39; it stays 5 unless the
     * NormalDropRate property parses.
     */
    private static int normalDropRate = 5;

    /**
     * Declared before factory because static fields initialize in textual order, so the logger
     * already exists when the constructor runs and may log a configuration error.
     */
    private static final Logger LOGGER = LogManager.getInstance().getAttackLog();

    /**
     * Created eagerly when the class initializes, which also runs initDropRate; there is no lazy
     * path.
     */
    private static AttackTypeFactory factory = new AttackTypeFactory();

    public static AttackTypeFactory getInstance()
    {
        return factory;
    }

    public static int getExactDropRate()
    {
        return exactDropRate;
    }

    public static int getNormalDropRate()
    {
        return normalDropRate;
    }

    /**
     * Affects only types created afterwards, because cached AttackType objects keep the rate they
     * were given at creation.
     */
    public static void setExactDropRate(int exactDropRate)
    {
        AttackTypeFactory.exactDropRate = exactDropRate;
    }

    public static void setNormalDropRate(int normalDropRate)
    {
        AttackTypeFactory.normalDropRate = normalDropRate;
    }

    /**
     * Read and written only inside the synchronized getAttackType.
     */
    private Set<AttackType> types = new HashSet<AttackType>();

    private AttackTypeFactory()
    {
        this.initDropRate();
    }

    private void initDropRate()
    {
        // Both values are read in one try block, so if reading or parsing ExactDropRate throws,
        // NormalDropRate is skipped and both keep their defaults. If only NormalDropRate fails,
        // the exact rate has already been updated. Errors are logged and never rethrown.
        try
        {
            this.setExactDropRate(Integer.parseInt(EventUtil.getEventConfigProperty("ExactDropRate")));
            this.setNormalDropRate(Integer.parseInt(EventUtil.getEventConfigProperty("NormalDropRate")));
        }
        catch (Exception e)
        {
            LOGGER.error("read config error content error", e);
        }
    }

    /**
     * Synchronized because it scans and adds to the shared set and also mutates the object it
     * returns. A cached type comes back as the same instance on each call, so its description is
     * rewritten in place.
     */
    public synchronized AttackType getAttackType(int subType, int protocol, int port)
    {
        AttackType result = null;
        // Linear scan over the same three fields AttackType.equals compares; since the set holds
        // at most one equal element, at most one entry can match.
        Iterator<AttackType> iterator = this.types.iterator();
        while (iterator.hasNext())
        {
            AttackType attackType = iterator.next();
            if (attackType.getTypeValue() == subType && attackType.getPort() == port && attackType.getProtocol() == protocol)
            {
                result = attackType;
            }
        }
        if (null == result)
        {
            result = new AttackType(subType, protocol, port);
            // The global abnormal sub-types 34 to 39 get the drop flag off and the normal rate.
            // Every other sub-type, custom-service ones included, gets the flag on and the exact
            // rate, read only at creation time.
            if (subType == TCP_ABNORMAL || subType == UDP_ABNORMAL || subType == ICMP_ABNORMAL || subType == OTHER_ABNORMAL
                    || subType == TCP_FRAGEMENT_ABNORMAL || subType == UDP_FRAGEMENT_ABNORMAL)
            {
                /** 全局非法报文的统计类型 **/
                result.setDdosDrop(false);
                result.setDropRate(normalDropRate);
            }
            else
            {
                result.setDdosDrop(true);
                result.setDropRate(exactDropRate);
            }

            // 自定义服务攻击类型不缓存
            if (!result.isCustomServiceAttack())
            {
                this.types.add(result);
            }
        }
        // Runs for cached and new results alike, so the description is set again from the sub-type
        // on every call.
        switch (subType)
        {
            case 0:
            case 1:
            case 2:
            case 3:
            case 4:
            case 5:
            case 6:
            case 7:
            case 8:
            case 9:
                // Joins "CustomService_", "_", the protocol name and "_PORT_" plus the port; for
                // example sub-type 3, protocol 2 and port 53 give "CustomService__UDP_PORT_53",
                // with two underscores.
                String description = "CustomService_";
                description = description + "_" + this.getProtocol(protocol);

                description = description + "_PORT_" + port;
                result.setDescription(description);
                break;
            case 10:
                result.setDescription("SYNFlood");
                break;
            case 11:
                result.setDescription("ACKFlood");
                break;
            case 12:
                result.setDescription("SYN-ACKFlood");
                break;
            case 13:
                result.setDescription("FIN/RSTFlood");
                break;
            case 14:
                result.setDescription("ConcurrentConnectionsFlood");
                break;
            case 15:
                result.setDescription("NewConnectionsFlood");
                break;
            case 16:
                result.setDescription("TCPFragmentFlood");
                break;
            case 17:
                result.setDescription("TCPFragmentBandwidthOverflow");
                break;
            case 18:
                result.setDescription("TCPBandwidthOverflow");
                break;
            case 19:
                result.setDescription("UDPFlood");
                break;
            case 20:
                result.setDescription("UDPFragmentFlood");
                break;
            case 21:
                result.setDescription("UDPFragmentBandwidthOverflow");
                break;
            case 22:
                result.setDescription("UDPBandwidthOverflow");
                break;
            case 23:
                result.setDescription("ICMPFlood");
                break;
            case 24:
                result.setDescription("OtherBandwidthOverflow");
                break;
            case 25:
                result.setDescription("SingleIPBandwidthOverflow");
                break;
            case 26:
                result.setDescription("HTTPSFlood");
                break;
            case 27:
                result.setDescription("HTTPFlood");
                break;
            case 29:
                result.setDescription("DNSQueryFlood");
                break;
            case 30:
                result.setDescription("DNSReplyFlood");
                break;
            case 31:
                result.setDescription("SIPFlood");
                break;
            case 32:
                result.setDescription("Blacklist");
                break;
            case 33:
                result.setDescription("URIMonitor");
                break;
            case 34:
                result.setDescription("GlobalTCPFragmentAbnormal");
                break;
            case 35:
                result.setDescription("GlobalTCPAbnormal");
                break;
            case 36:
                result.setDescription("GlobalUDPFragmentAbnormal");
                break;
            case 37:
                result.setDescription("GlobalUDPAbnormal");
                break;
            case 38:
                result.setDescription("GlobalICMPAbnormal");
                break;
            case 39:
                result.setDescription("GlobalOtherAbnormal");
                break;
            case 40:
                result.setDescription("TCPConnectionFlood");
                break;// TCP连接炸弹
            case 41:
                result.setDescription("DomainHijacking");
                break;// 域名劫持
            case 42:
                result.setDescription("DNSCachePoisoning");
                break;// DNS缓存污染
            case 43:
                result.setDescription("DNSReflection");
                break;// DNS反射
            case 44:
                result.setDescription("DNSSizeAbnormal");
                break;// DNS尺寸畸形
            case 45:
                result.setDescription("SourceDNSRequestFlowAbnormal");
                break;// 单个源IP DNS请求流量异常
            case 46:
                result.setDescription("SourceDNSReplyFlowAbnormal");
                break;// 单个源IP DNS回应流量异常
            case 47:
                result.setDescription("DNSRequestDomainFlowAbnormal");
                break;// DNS请求域名流量异常
            case 48:
                result.setDescription("DNSReplyDomainFlowAbnormal");
                break;// 域名DNS回应流量异常
            case 49:
                result.setDescription("DNSIPTTLCheckFail");
                break;// DNS回应IP/TTL检测失败
            case 50:
                result.setDescription("DNSFormatError");
                break;// DNS回应Format错误
            case 51:
                result.setDescription("DNSCacheMatch");
                break;// DNS请求缓存匹配
            case 52:
                result.setDescription("PortScanningAttack");
                break;// 端口扫描攻击
            case 53:
                result.setDescription("TCPMalformed");
                break;// 畸形TCP报文攻击
            case 54:
                result.setDescription("BGPFloodAttack");
                break;// BGP洪水攻击
            case 55:
                result.setDescription("TCP-authenticatedUDPAttack");
                break;// TCP认证UDP攻击
            case 56:
                result.setDescription("DNSNoSuchName");
                break;// DNS NoSuchName扫描攻击
            case 57:
                result.setDescription("OtherFlood");
                break;
            case 58:
                result.setDescription("ZoneBandwidthOverflow");
                break;// 安全域带宽溢出
            case 59:
                result.setDescription("HTTPSlowAttack");
                break;// HTTP慢速攻击
            case 60:
                result.setDescription("Botnets/Trojanhorses/WormsAttack");
                break;// 僵尸网络/木马/蠕虫攻击
            case 61:
                result.setDescription("MaliciousDomainsAttack");
                break;// 恶意域名攻击
            case 62:
                result.setDescription("FilterAttack");
                break; // 多报文特征检测
            case 63:
                result.setDescription("WebAttack");
                break; // Web应用攻击
            case 64:
                result.setDescription("SIPSourceRateAbnormity");
                break; // SIP源速率异常
            case 65:
                result.setDescription("Anti-Malware");
                break; // Anti-Malware
            case 66:
                result.setDescription("IPReputation");
                break; // IPReputation
            case 67:
                result.setDescription("LocationAttack");
                break; // Anti-Location
            case 68:
                result.setDescription("DestinationIPnewsessionratelimiting");
                break; // 目的IP新建会话速率限制
            case 69:
                result.setDescription("TCPProtocolBlock");
                break; // TCP协议阻断
            case 70:
                result.setDescription("UDPProtocolBlock");
                break; // UDP协议阻断
            case 71:
                result.setDescription("ICMPProtocolBlock");
                break; // ICMP协议阻断
            case 72:
                result.setDescription("OtherProtocolBlock");
                break; // 其它协议阻断
            case 73:
                result.setDescription("HostTrafficOverFlow");
                break; // 主机流量溢出
            case 74:
                result.setDescription("UDPMalformed");
                break; // 畸形UDP报文
            case 75:
            	result.setDescription("TCPDportTrafficLimit");
            	break; // 	TCP目的端口流量限制
            case 76:
            	result.setDescription("TCPDportRelationDefense");
            	break;
            case 77:
            	result.setDescription("FilterNGAttack");
            	break;
            case 99:
                result.setDescription("DarkIP");
                break;
            // Any sub-type without its own case, such as 28, negative values, or values above 77
            // other than 99, is described as "Other".
            default:
                result.setDescription("Other");
                break;
        }
        return result;
    }

    /**
     * True only for sub-types 40, 14 and 15, described above as TCPConnectionFlood,
     * ConcurrentConnectionsFlood and NewConnectionsFlood; protocol and port are not checked.
     */
    public boolean isConnectionFlood(AttackType type)
    {
        return type.getTypeValue() == 40 || type.getTypeValue() == 14 || type.getTypeValue() == 15;
    }

    /**
     * Maps the custom-service protocol codes 1, 2 and 3 to TCP, UDP and HTTP; any other code comes
     * back as its decimal digits, so 17 becomes "17".
     */
    private String getProtocol(int protocol)
    {
        switch (protocol)
        {
            case 1:
                return "TCP";
            case 2:
                return "UDP";
            case 3:
                return "HTTP";
            default:
                return protocol + "";
        }
    }
}
