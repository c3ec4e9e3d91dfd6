package com.hs.vsm.secservice.ddos.policy.action;
import com.hs.lego.ui.plat.common.webapp.action.BaseAction;
import com.hs.vsm.secservice.ddos.policy.ref.ZoneReferUtil;
import com.hs.vsm.secservice.ddos.policy.util.FilterUtil;
import com.hs.vsm.secservice.sdk.module.ddos.form.DnsDefendPolicyForm;
import com.hs.vsm.secservice.sdk.module.ddos.form.HttpDefendPolicyForm;
import com.hs.vsm.secservice.sdk.module.ddos.form.HttpsDefendPolicyForm;
import com.hs.vsm.secservice.sdk.module.ddos.form.TcpDefendPolicyForm;
import com.hs.vsm.secservice.sdk.module.ddos.form.UdpDefendPolicyForm;
import com.hs.vsm.secservice.sdk.module.ddos.form.ZoneServiceForm;
import com.huawei.atic.device.model.AticDevice;
import com.huawei.atic.secne.sdk.service.IAticDeviceService;

/**
 * Validates the DDoS zone service policy forms. Each check returns false at the first field out of
 * range and true otherwise. A flag that is null counts as off, because it is tested with
 * Boolean.TRUE.equals. The null test comes first in each || chain so that later comparisons never
 * unbox a null value.
 */
public class ZoneServiceAction extends BaseAction
{
    
    /**
     * Read by the protocol-dependent checks, which compare its protocol with "DEFAULT". It must be
     * set before any of those run.
     */
    private ZoneServiceForm zoneTemplateForm;

    /**
     * The source limit is checked even when DNS defence is off. All other DNS rules apply only
     * when getDnsDefendEnable() is TRUE.
     */
    private boolean checkUDPDNSDefendPolicyThreashold(DnsDefendPolicyForm dnsDefendPolicyForm)
    {
        
        // Runs first, so a bad source limit fails the form even if the DNS flags below are unset.
        if(!srcLimitValidate(dnsDefendPolicyForm))
        {
            return false;
        }
        
        if(Boolean.TRUE.equals(dnsDefendPolicyForm.getDnsDefendEnable()))
        {
            
            if (!dnsCacheServerValidate(dnsDefendPolicyForm))
            {
                
                return false;
            }
            
            if (!dnsAuthServerValidate(dnsDefendPolicyForm))
            {
                
                return false;
            }
            
            if(Boolean.TRUE.equals(dnsDefendPolicyForm.getReplyFloodEnable()))
            {
                if(null == dnsDefendPolicyForm.getReplyFloodAlertRate()
                        || (1 > dnsDefendPolicyForm.getReplyFloodAlertRate())
                        || (80000000 < dnsDefendPolicyForm.getReplyFloodAlertRate()))
                {
                    return false;
                }
            }
            
            // This ratio is bounded 1 to 100, unlike the 1 to 80000000 rate bounds around it.
            if(Boolean.TRUE.equals(dnsDefendPolicyForm.getNoSuchNameCheckEnable()))
            {
                if(null == dnsDefendPolicyForm.getNoSuchNameCheckAlertRatio()
                        || (1 > dnsDefendPolicyForm.getNoSuchNameCheckAlertRatio())
                        || (100 < dnsDefendPolicyForm.getNoSuchNameCheckAlertRatio()))
                {
                    return false;
                }
            }
            
            if(Boolean.TRUE.equals(dnsDefendPolicyForm.getFormatCheckEnable()))
            {
                if(null == dnsDefendPolicyForm.getFormatCheckRatio()
                        || (1 > dnsDefendPolicyForm.getFormatCheckRatio())
                        || (80000000 < dnsDefendPolicyForm.getFormatCheckRatio()))
                {
                    return false;
                }
            }
            
            if (!dnsReqAndRepValidate(dnsDefendPolicyForm))
            {
                
                return false;
            }
        }
        
        return true;
    }

    /**
     * The HTTPS alert rate is always required, in the range 1 to 80000000.
     */
    private boolean httpsAlertRateValidate(HttpsDefendPolicyForm httpsDefendPolicyForm)
    {
        if(null == httpsDefendPolicyForm.getHttpsAlertRate()
                || httpsDefendPolicyForm.getHttpsAlertRate() < 1
                || httpsDefendPolicyForm.getHttpsAlertRate() > 80000000)
        {
            return false;
        }
        // The static source rate is checked only for the DEFAULT protocol. Other protocols skip it
        // entirely.
        if("DEFAULT".equals(zoneTemplateForm.getProtocol()))
        {
            // Zero is accepted here, so the range is 0 to 80000000 rather than starting at 1.
            if(Boolean.TRUE.equals(httpsDefendPolicyForm.getHttpsSrcStaticEnable())
                    && (null == httpsDefendPolicyForm.getHttpsSrcStaticRate()
                            || httpsDefendPolicyForm.getHttpsSrcStaticRate() < 0
                            || httpsDefendPolicyForm.getHttpsSrcStaticRate() > 80000000))
            {
                return false;
            }
        }
        return true;
    }

    /**
     * All checks depend on getHttpsSslEnable(). Negotiation count and interval are needed only
     * with the negotiation check.
     */
    private boolean httpsSslValidate(HttpsDefendPolicyForm httpsDefendPolicyForm)
    {
        if(Boolean.TRUE.equals(httpsDefendPolicyForm.getHttpsSslEnable()))
        {
            if(Boolean.TRUE.equals(httpsDefendPolicyForm.getHttpsNegoCheckEnable()))
            {
                if(null == httpsDefendPolicyForm.getHttpsNegonum()
                        || (1 > httpsDefendPolicyForm.getHttpsNegonum())
                        || (10 < httpsDefendPolicyForm.getHttpsNegonum()))
                {
                    return false;
                }
                if(null == httpsDefendPolicyForm.getHttpsNegointerval()
                        || (1 > httpsDefendPolicyForm.getHttpsNegointerval())
                        || (240 < httpsDefendPolicyForm.getHttpsNegointerval()))
                {
                    return false;
                }
            }
            // The illegal count (1 to 10) and interval (1 to 240) are required if either the
            // negotiation check or the session check is on.
            if(Boolean.TRUE.equals(httpsDefendPolicyForm.getHttpsNegoCheckEnable())
                    || Boolean.TRUE.equals(httpsDefendPolicyForm.getHttpsSessionCheckEnable()))
            {
                if(null == httpsDefendPolicyForm.getHttpsIllegalnum()
                        || (1 > httpsDefendPolicyForm.getHttpsIllegalnum())
                        || (10 < httpsDefendPolicyForm.getHttpsIllegalnum()))
                {
                    return false;
                }
                if(null == httpsDefendPolicyForm.getHttpsIllegalinterval()
                        || (1 > httpsDefendPolicyForm.getHttpsIllegalinterval())
                        || (240 < httpsDefendPolicyForm.getHttpsIllegalinterval()))
                {
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * Nothing is checked unless source authentication is enabled. Then the alert rate, destination
     * QPS rate and defend mode are all required.
     */
    private boolean httpSourceAuthValidate(HttpDefendPolicyForm httpDefendPolicyForm)
    {
        if(Boolean.TRUE.equals(httpDefendPolicyForm.getHttpSourceAuthEnable()))
        {
            if(null == httpDefendPolicyForm.getHttpAlertRate()
                    || (1 > httpDefendPolicyForm.getHttpAlertRate())
                    || (80000000 < httpDefendPolicyForm.getHttpAlertRate()))
            {
                return false;
            }
            if(null == httpDefendPolicyForm.getHttpDestQpsAlertRate()
                    || (1 > httpDefendPolicyForm.getHttpDestQpsAlertRate())
                    || (80000000 < httpDefendPolicyForm.getHttpDestQpsAlertRate()))
            {
                return false;
            }
            // Only modes 1 to 4 pass.
            if(null == httpDefendPolicyForm.getDefendMode()
                    || (1 > httpDefendPolicyForm.getDefendMode())
                    || (4 < httpDefendPolicyForm.getDefendMode()))
            {
                return false;
            }
            // The proxy header matters only when both the proxy flag and the proxy header flag are
            // TRUE. A null header then fails.
            if(Boolean.TRUE.equals(httpDefendPolicyForm.getHttpProxyEnable()))
            {
                if(Boolean.TRUE.equals(httpDefendPolicyForm.getHttpProxyHeaderEnable())
                        && (null == httpDefendPolicyForm.getHttpProxyHeader()))
                {
                    return false;
                }

                if(Boolean.TRUE.equals(httpDefendPolicyForm.getHttpProxyHeaderEnable())
                        && (null != httpDefendPolicyForm.getHttpProxyHeader()))
                {
                    if(!checkHttpProxyHeader(httpDefendPolicyForm.getHttpProxyHeader()))
                    {
                        return false;
                    }
                }
            }
            if (!detectUriAndSynRateValidate(httpDefendPolicyForm))
            {

                return false;
            }

            if(Boolean.TRUE.equals(httpDefendPolicyForm.getHttpAfterAuthAckEnable()))
            {
                if(null == httpDefendPolicyForm.getAfterAuthAckRate()
                        || (1 > httpDefendPolicyForm.getAfterAuthAckRate())
                        || (80000000 < httpDefendPolicyForm.getAfterAuthAckRate()))
                {
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * Returns false for a null or empty header, for more than 64 characters, and for any character
     * in the excluded class.
     */
    private boolean checkHttpProxyHeader(String httpProxyHeader)
    {
        // 1 to 64 characters, no Chinese characters or full-width punctuation
        String regexStr = "^[^\u4e00-\u9fa5\u00b7\uff01\uffe5\u2026\u2026\uff08\uff09\u2014\u2014\u3001\u3010\u3011\uff1b\uff1a\u201c\u201d\u2018\u2019\u300a\u300b\uff0c\u3002\uff1f\u3001]{1,64}$";
        // matches() needs the whole string to fit the pattern, so one excluded character anywhere
        // fails it.
        if(!FilterUtil.isNull(httpProxyHeader) && httpProxyHeader.matches(regexStr))
        {
            return true;
        }
        return false;
    }

    /**
     * With slow attack on, all four values are required. Content length is bounded 100 to
     * 100000000, and packet number and payload length 1 to 1000.
     */
    private boolean httpSlowAttackValidate(HttpDefendPolicyForm httpDefendPolicyForm)
    {
        if(Boolean.TRUE.equals(httpDefendPolicyForm.getHttpSlowAttackEnable()))
        {
            if(null == httpDefendPolicyForm.getHttpSlowConnNum()
                    || (1 > httpDefendPolicyForm.getHttpSlowConnNum())
                    || (80000000 < httpDefendPolicyForm.getHttpSlowConnNum()))
            {
                return false;
            }
            if(null == httpDefendPolicyForm.getHttpSlowContentLength()
                    || (100 > httpDefendPolicyForm.getHttpSlowContentLength())
                    || (100000000 < httpDefendPolicyForm.getHttpSlowContentLength()))
            {
                return false;
            }
            if(null == httpDefendPolicyForm.getHttpSlowCheckPacketNum()
                    || (1 > httpDefendPolicyForm.getHttpSlowCheckPacketNum())
                    || (1000 < httpDefendPolicyForm.getHttpSlowCheckPacketNum()))
            {
                return false;
            }
            if(null == httpDefendPolicyForm.getHttpSlowPayloadLength()
                    || (1 > httpDefendPolicyForm.getHttpSlowPayloadLength())
                    || (1000 < httpDefendPolicyForm.getHttpSlowPayloadLength()))
            {
                return false;
            }
        }
        return true;
    }

    /**
     * The URI template check runs only after both counts pass their 1 to 1000 bounds.
     */
    private boolean httpUriValidate(HttpDefendPolicyForm httpDefendPolicyForm)
    {
        if(Boolean.TRUE.equals(httpDefendPolicyForm.getHttpUriEnable()))
        {
            if(null == httpDefendPolicyForm.getHttpDetectNumber()
                    || (1 > httpDefendPolicyForm.getHttpDetectNumber())
                    || (1000 < httpDefendPolicyForm.getHttpDetectNumber()))
            {
                return false;
            }
            if(null == httpDefendPolicyForm.getIllegalRatioNumber()
                    || (1 > httpDefendPolicyForm.getIllegalRatioNumber())
                    || (1000 < httpDefendPolicyForm.getIllegalRatioNumber()))
            {
                return false;
            }
            if (!checkZoneTemplateUri())
            {

                return false;
            }
        }
        return true;
    }

    /**
     * For DEFAULT, each max speed is required only when its own enable flag is on. For other
     * protocols, the UDP max speed is always required and the fragment speed is not checked.
     */
    private boolean udpMaxSpeedValidate(UdpDefendPolicyForm udpDefendPolicyForm)
    {
        if("DEFAULT".equals(zoneTemplateForm.getProtocol()))
        {
            if(Boolean.TRUE.equals(udpDefendPolicyForm.getUdpMaxSpeedEnable())
                    && ((null == udpDefendPolicyForm.getUdpMaxSpeed())
                            || (1 > udpDefendPolicyForm.getUdpMaxSpeed()) || (2000000 < udpDefendPolicyForm.getUdpMaxSpeed())))
            {
                return false;
            }
            if(Boolean.TRUE.equals(udpDefendPolicyForm.getUdpFragMaxSpeedEnable())
                    && (null == udpDefendPolicyForm.getUdpFragMaxSpeed()
                            || (1 > udpDefendPolicyForm.getUdpFragMaxSpeed()) || (2000000 < udpDefendPolicyForm.getUdpFragMaxSpeed())))
            {
                return false;
            }
        }
        else
        {
            if(null == udpDefendPolicyForm.getUdpMaxSpeed()
                    || (1 > udpDefendPolicyForm.getUdpMaxSpeed())
                    || (2000000 < udpDefendPolicyForm.getUdpMaxSpeed()))
            {
                return false;
            }
        }
        return true;

    }

    /**
     * Packet length learning accepts only 0 or 1. The offset and finger length check always runs
     * here.
     */
    private boolean alertSpeedValidate(UdpDefendPolicyForm udpDefendPolicyForm)
    {

        if(null == udpDefendPolicyForm.getAlertSpeed()
                || (1 > udpDefendPolicyForm.getAlertSpeed())
                || (2000000 < udpDefendPolicyForm.getAlertSpeed()))
        {
            return false;
        }

        if(null == udpDefendPolicyForm.getPacketLengthLearn()
                || (0 > udpDefendPolicyForm.getPacketLengthLearn())
                || (1 < udpDefendPolicyForm.getPacketLengthLearn()))
        {
            return false;
        }

        if(! learnModeValidate(udpDefendPolicyForm))
        {
            return false;
        }
        
        if(!udpOffsetAndFingerlenValidate(udpDefendPolicyForm))
        {
            return false;
        }
        return true;
    }

    /**
     * Unlike alertSpeedValidate, offset and finger length are checked only when the learn mode is
     * 1.
     */
    private boolean fragAlertSpeedValidate(UdpDefendPolicyForm udpDefendPolicyForm)
    {

        if(null == udpDefendPolicyForm.getFragAlertSpeed()
                || (1 > udpDefendPolicyForm.getFragAlertSpeed())
                || (2000000 < udpDefendPolicyForm.getFragAlertSpeed()))
        {
            return false;
        }

        if(null == udpDefendPolicyForm.getPacketLengthLearn()
                || (0 > udpDefendPolicyForm.getPacketLengthLearn())
                || (1 < udpDefendPolicyForm.getPacketLengthLearn()))
        {
            return false;
        }

        if(! learnModeValidate(udpDefendPolicyForm))
        {
            return false;
        }
        
        if(1 == udpDefendPolicyForm.getLearnMode())
        {
            if(!udpOffsetAndFingerlenValidate(udpDefendPolicyForm))
            {
                return false;
            }
        }
        return true;
    }

    /**
     * The lower limit may be 0 but the upper must be at least 1, both at most 20.
     */
    private boolean tapFirstPacketCheckValidate(TcpDefendPolicyForm tcpDefendPolicyForm)
    {
        if(Boolean.TRUE.equals(tcpDefendPolicyForm.getTcpEnable()))
        {
            if(null == tcpDefendPolicyForm.getTcpLowerLimit()
                    || (0 > tcpDefendPolicyForm.getTcpLowerLimit())
                    || (20 < tcpDefendPolicyForm.getTcpLowerLimit()))
            {
                return false;
            }
            if(null == tcpDefendPolicyForm.getTcpUpperLimit()
                    || (1 > tcpDefendPolicyForm.getTcpUpperLimit())
                    || (20 < tcpDefendPolicyForm.getTcpUpperLimit()))
            {
                return false;
            }
            // The lower limit must be strictly below the upper one. For example, 5 and 5 are
            // rejected, and 4 and 5 pass.
            if(tcpDefendPolicyForm.getTcpLowerLimit() >= tcpDefendPolicyForm.getTcpUpperLimit())
            {
                return false;
            }
        }
        return true;
    }

    /**
     * The sub-checks run in order and stop at the first failure. The ACK, fragment and FIN/RST
     * rates are checked only when their own flags are on.
     */
    private boolean tcpBasicValidate(TcpDefendPolicyForm tcpDefendPolicyForm)
    {
        if(Boolean.TRUE.equals(tcpDefendPolicyForm.getTcpBasicEnable()))
        {
            
            if (!synFloodValidate(tcpDefendPolicyForm))
            {
                
                return false;
            }
            
            if (!synratioValidate(tcpDefendPolicyForm))
            {
                
                return false;
            }
            
            if (!synAckFloodValidate(tcpDefendPolicyForm))
            {
                
                return false;
            }

            if(Boolean.TRUE.equals(tcpDefendPolicyForm.getAckFloodEnable()))
            {
                if(null == tcpDefendPolicyForm.getAckFloodAlertRate()
                        || (1 > tcpDefendPolicyForm.getAckFloodAlertRate())
                        || (80000000 < tcpDefendPolicyForm.getAckFloodAlertRate()))
                {
                    return false;
                }
            }
            if(Boolean.TRUE.equals(tcpDefendPolicyForm.getTcpFragEnable()))
            {
                if(null == tcpDefendPolicyForm.getTcpFragAlertRate()
                        || (1 > tcpDefendPolicyForm.getTcpFragAlertRate())
                        || (80000000 < tcpDefendPolicyForm.getTcpFragAlertRate()))
                {
                    return false;
                }
            }
            if(Boolean.TRUE.equals(tcpDefendPolicyForm.getFinRstFloodEnable()))
            {
                if(null == tcpDefendPolicyForm.getFinRstFloodAlertRate()
                        || (1 > tcpDefendPolicyForm.getFinRstFloodAlertRate())
                        || (80000000 < tcpDefendPolicyForm.getFinRstFloodAlertRate()))
                {
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * For DEFAULT, the max speed (1 to 10240) is required only with the sub-limit flag. For other
     * protocols it is always required.
     */
    private boolean tcpLimitValidate(TcpDefendPolicyForm tcpDefendPolicyForm)
    {
        if("DEFAULT".equals(zoneTemplateForm.getProtocol()))
        {
            if(Boolean.TRUE.equals(tcpDefendPolicyForm.getTcpLimitSubEnable())
                    && (null == tcpDefendPolicyForm.getMaxSpeed()
                            || (1 > tcpDefendPolicyForm.getMaxSpeed()) || (10240 < tcpDefendPolicyForm.getMaxSpeed())))
            {
                return false;
            }
        }
        else
        {
            if(null == tcpDefendPolicyForm.getMaxSpeed()
                    || (1 > tcpDefendPolicyForm.getMaxSpeed())
                    || (10240 < tcpDefendPolicyForm.getMaxSpeed()))
            {
                return false;
            }
        }
        // The fragment limit is checked for every protocol, bounded 1 to 120.
        if(Boolean.TRUE.equals(tcpDefendPolicyForm.getTcpFragLimitEnable()))
        {
            if(null == tcpDefendPolicyForm.getFragMaxSpeed()
                    || (1 > tcpDefendPolicyForm.getFragMaxSpeed())
                    || (120 < tcpDefendPolicyForm.getFragMaxSpeed()))
            {
                return false;
            }
        }
        return true;
    }

    /**
     * Both source IP rates share the bound 1 to 20000000 and are checked only under
     * getLimitEnable().
     */
    private boolean srcLimitValidate(DnsDefendPolicyForm dnsDefendPolicyForm)
    {
        if(Boolean.TRUE.equals(dnsDefendPolicyForm.getLimitEnable()))
        {
            if(Boolean.TRUE.equals(dnsDefendPolicyForm.getSrcipReqLimitEnable()))
            {
                if(null == dnsDefendPolicyForm.getSrcipReqAlertRate()
                        || (1 > dnsDefendPolicyForm.getSrcipReqAlertRate())
                        || (20000000 < dnsDefendPolicyForm.getSrcipReqAlertRate()))
                {
                    return false;
                }
            }
            if(Boolean.TRUE.equals(dnsDefendPolicyForm.getSrcipRespLimitEnable()))
            {
                if(null == dnsDefendPolicyForm.getSrcipRespAlertRate()
                        || (1 > dnsDefendPolicyForm.getSrcipRespAlertRate())
                        || (20000000 < dnsDefendPolicyForm.getSrcipRespAlertRate()))
                {
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * The destination IP bounds depend on the device model. Without a device ID, or with no device
     * found, the wider bounds apply.
     */
    private boolean tcpConnValidate(TcpDefendPolicyForm tcpDefendPolicyForm)
    {
        IAticDeviceService mgr = null;
        AticDevice securityNE = null;
        
        
        
        // The ID may arrive under either parameter name. The plain "deviceId" takes precedence.
        String deviceIdTemp = this.fetchRequest().getParameter("deviceId");
        if (null == deviceIdTemp)
        {
            deviceIdTemp = this.fetchRequest().getParameter("zoneService.deviceId");
        }
        
        if (null != deviceIdTemp)
        {
            mgr = ZoneReferUtil.getFirewallService();
            
            // Long.parseLong throws NumberFormatException on a non-numeric ID. The lookup runs
            // before the TCP connection flag is tested, so this happens even when the check is
            // off.
            securityNE = mgr.getDeviceByMoid(Long.parseLong(deviceIdTemp));
            
        }
        
        if(Boolean.TRUE.equals(tcpDefendPolicyForm.getTcpConnEnable()))
        {
            // The AntiDDoS1550 model is limited to 40000000 destination IPs and a new-IP rate of
            // 1200000. Other models allow 80000000 and 10000000.
            if (null != securityNE && "AntiDDoS1550".equals(securityNE.getDeviceModel()))
            {
                if(null == tcpDefendPolicyForm.getTcpDesttipNum()
                        || tcpDefendPolicyForm.getTcpDesttipNum() < 1
                        || tcpDefendPolicyForm.getTcpDesttipNum() > 40000000)
                {
                    return false;
                }
                
                if(null == tcpDefendPolicyForm.getTcpNewDestipRate()
                        || tcpDefendPolicyForm.getTcpNewDestipRate() < 1
                        || tcpDefendPolicyForm.getTcpNewDestipRate() > 1200000)
                {
                    return false;
                }
                
            }
            else
            {
                if(null == tcpDefendPolicyForm.getTcpDesttipNum()
                        || tcpDefendPolicyForm.getTcpDesttipNum() < 1
                        || tcpDefendPolicyForm.getTcpDesttipNum() > 80000000)
                {
                    return false;
                }
                
                if(null == tcpDefendPolicyForm.getTcpNewDestipRate()
                        || tcpDefendPolicyForm.getTcpNewDestipRate() < 1
                        || tcpDefendPolicyForm.getTcpNewDestipRate() > 10000000)
                {
                    return false;
                }
                
            }
            
            if (!tcpNewSrctipValidate(tcpDefendPolicyForm))
            {
                
                return false;
            }
            if(Boolean.TRUE.equals(tcpDefendPolicyForm.getTcpSrctipEnable()))
            {
                if(null == tcpDefendPolicyForm.getTcpSrctipNum()
                        || (1 > tcpDefendPolicyForm.getTcpSrctipNum())
                        || (80000000 < tcpDefendPolicyForm.getTcpSrctipNum()))
                {
                    return false;
                }
            }
            // The illegal session and session checks are delegated, and each is called only when
            // its own flag is TRUE.
            if(Boolean.TRUE.equals(tcpDefendPolicyForm.getIllegalSessionEnable()))
            {
                if (!illegalSessionValidate(tcpDefendPolicyForm))
                {
                    
                    return false;
                }
            }
            if(Boolean.TRUE.equals(tcpDefendPolicyForm.getSessionCheckEnable()))
            {
                if (!sessionCheckValidate(tcpDefendPolicyForm))
                {
                    
                    return false;
                }
            }
        }
        return true;
    }

}
