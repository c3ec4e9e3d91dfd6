package com.hs.vsm.secservice.ddos.policy.action;
import com.hs.lego.core.base.constant.Module;
import com.hs.lego.core.sdk.log.Log;
import com.hs.lego.core.sdk.log.LogFactory;
import com.hs.lego.core.sdk.util.IPUtil;
import com.hs.lego.ui.plat.common.constants.LangPair;
import com.hs.lego.ui.plat.common.webapp.action.BaseAction;
import com.hs.vsm.secservice.sdk.module.ddos.form.HttpDefendPolicyForm;
import com.hs.vsm.secservice.sdk.module.ddos.form.HttpsDefendPolicyForm;
import com.hs.vsm.secservice.sdk.module.ddos.form.TcpDefendPolicyForm;
import com.hs.vsm.secservice.sdk.module.ddos.form.UdpDefendPolicyForm;
import com.hs.vsm.secservice.sdk.module.ddos.form.ZoneServiceForm;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.List;

import javax.servlet.http.HttpServletRequest;
import org.apache.struts2.ServletActionContext;

/**
 * Struts 2 action for the zone service page. Its fields are exposed through getters and setters,
 * and the validate methods read request parameters or fields and return false on bad input instead
 * of throwing.
 */
public class ZoneServiceAction extends BaseAction
{
    Long oldDeviceId = null;
    
    private Log logger = LogFactory.getInstance(Module.ATIC_CBB_POLICY);
    
    private String webTitle;
    private ZoneServiceForm zoneTemplateForm;
    private String[] selDevIps;
    private String selectDeviceId;

    private String zoneIp;
    private List<RadioGroupVO> sipSrcOtherLimitModeList;
    private List<RadioGroupVO> httpSrcModeList;
    private List<RadioGroupVO> httpsSrcModeList;
    private Integer sipSrcOtherLimitMode;
    private Integer httpSrcMode;
    private Integer httpsSrcMode;
    private String[] sipSrcIpLimitArray;
    private String httpHostSample;
    private List<LangPair> hostSampleRateList;

    private String httpUriSample;
    private List<LangPair> uriSampleRateList;

    private String srcIpSampleRate;
    private List<LangPair> srcIpSampleRateList;

    private String dnsQueryDomainSample;
    private List<LangPair> dnsQueryDomainSampleRateList;

    private String dnsQuerySrcIpSample;
    private List<LangPair> dnsQuerySrcIpSimpleRateList;

    private String dnsReqSrcIpSample;
    private List<LangPair> dnsReqSrcIpRateList;

    private String httpsSample;
    private List<LangPair> httpsSimpleRateList;

    private String sipSrcIpSample;
    private List<LangPair> sipSrcIpSimpleRateList;
    
    private String sipCallerSample;
    private List<LangPair> sipCallerSimpleRateList;
    
    private String sipCalleeSample;
    private List<LangPair> sipCalleeSimpleRateList;
    
    private String tcpNewConnSample;
    private List<LangPair> tcpNewConnSimpleRateList;
    
    //判断NFA相关字段是否加上
    private Boolean isNfa;
    
    //判断web标题的unicode字符串的长度是否大于240
    private boolean is2LongAfterUnicode(String webTitleStr) {
        // Returns true only when the escaped title is longer than 240 characters; exactly 240
        // still passes. An encoding failure is logged and treated as not too long. Only
        // UnsupportedEncodingException is caught, so a null title throws out of this method.
        try {
            // The title is measured in its escaped form, not in characters. It is UTF-8
            // URL-encoded, each "%" becomes a literal "\x", and that "\x" is then doubled to
            // "\\x", so every non-ASCII byte costs five characters. Example: the three-byte
            // character "中" becomes "\\xE4\\xB8\\xAD", which is 15 characters, so 16 such
            // characters give 240 and pass while 17 give 255 and fail. Letters and digits count
            // one each, and URLEncoder turns a space into a single "+".
            String value = URLEncoder.encode(webTitleStr, "UTF-8");
            String temp = value.replaceAll("%", "\\\\x");
            String afterTrans = temp.replaceAll("\\\\x", "\\\\\\\\x");
            
            StringBuffer buffer = new StringBuffer();
            char[] eachs = afterTrans.toCharArray();
            for (char each : eachs) {
                if (each == ' ' || each == '?') {
                    int bb = (int) each;
                    String cc = Integer.toHexString(bb);
                    buffer.append("\\x");
                    buffer.append(cc);
                } else {
                    buffer.append(each);
                }
            }

            String result = buffer.toString().trim();
            if (result.length() <= 240) {
                return false;
            }
            
            return true;
        }
        catch (UnsupportedEncodingException e)
        {
            logger.error("handle http web title Unicode error", e);
        }
        
        return false;
    }

    public List<LangPair> getHostSampleRateList()
    {
        return hostSampleRateList;
    }

    public void setHostSampleRateList(List<LangPair> hostSampleRateList)
    {
        this.hostSampleRateList = hostSampleRateList;
    }

    public List<LangPair> getUriSampleRateList()
    {
        return uriSampleRateList;
    }

    public void setUriSampleRateList(List<LangPair> uriSampleRateList)
    {
        this.uriSampleRateList = uriSampleRateList;
    }

    public List<LangPair> getSrcIpSampleRateList()
    {
        return srcIpSampleRateList;
    }

    public void setSrcIpSampleRateList(List<LangPair> srcIpSampleRateList)
    {
        this.srcIpSampleRateList = srcIpSampleRateList;
    }

    public List<LangPair> getDnsQueryDomainSampleRateList()
    {
        return dnsQueryDomainSampleRateList;
    }

    public void setDnsQueryDomainSampleRateList(
            List<LangPair> dnsQueryDomainSampleRateList)
    {
        this.dnsQueryDomainSampleRateList = dnsQueryDomainSampleRateList;
    }

    public List<LangPair> getDnsQuerySrcIpSimpleRateList()
    {
        return dnsQuerySrcIpSimpleRateList;
    }

    public void setDnsQuerySrcIpSimpleRateList(
            List<LangPair> dnsQuerySrcIpSimpleRateList)
    {
        this.dnsQuerySrcIpSimpleRateList = dnsQuerySrcIpSimpleRateList;
    }

    public List<LangPair> getDnsReqSrcIpRateList()
    {
        return dnsReqSrcIpRateList;
    }

    public void setDnsReqSrcIpRateList(List<LangPair> dnsReqSrcIpRateList)
    {
        this.dnsReqSrcIpRateList = dnsReqSrcIpRateList;
    }

    public List<LangPair> getHttpsSimpleRateList()
    {
        return httpsSimpleRateList;
    }

    public void setHttpsSimpleRateList(List<LangPair> httpsSimpleRateList)
    {
        this.httpsSimpleRateList = httpsSimpleRateList;
    }

    public List<LangPair> getSipSrcIpSimpleRateList()
    {
        return sipSrcIpSimpleRateList;
    }

    public void setSipSrcIpSimpleRateList(List<LangPair> sipSrcIpSimpleRateList)
    {
        this.sipSrcIpSimpleRateList = sipSrcIpSimpleRateList;
    }

    public List<LangPair> getSipCallerSimpleRateList()
    {
        return sipCallerSimpleRateList;
    }

    public void setSipCallerSimpleRateList(List<LangPair> sipCallerSimpleRateList)
    {
        this.sipCallerSimpleRateList = sipCallerSimpleRateList;
    }

    public List<LangPair> getSipCalleeSimpleRateList()
    {
        return sipCalleeSimpleRateList;
    }

    public void setSipCalleeSimpleRateList(List<LangPair> sipCalleeSimpleRateList)
    {
        this.sipCalleeSimpleRateList = sipCalleeSimpleRateList;
    }

    public List<LangPair> getTcpNewConnSimpleRateList()
    {
        return tcpNewConnSimpleRateList;
    }

    public void setTcpNewConnSimpleRateList(List<LangPair> tcpNewConnSimpleRateList)
    {
        this.tcpNewConnSimpleRateList = tcpNewConnSimpleRateList;
    }

    public String getHttpHostSample()
    {
        return httpHostSample;
    }

    public void setHttpHostSample(String httpHostSample)
    {
        this.httpHostSample = httpHostSample;
    }

    public String getHttpUriSample()
    {
        return httpUriSample;
    }

    public void setHttpUriSample(String httpUriSample)
    {
        this.httpUriSample = httpUriSample;
    }

    public String getSrcIpSampleRate()
    {
        return srcIpSampleRate;
    }

    public void setSrcIpSampleRate(String srcIpSampleRate)
    {
        this.srcIpSampleRate = srcIpSampleRate;
    }

    /**
     * @return the dnsQueryDomainSample
     */
    public String getDnsQueryDomainSample()
    {
        return dnsQueryDomainSample;
    }

    /**
     * @param dnsQueryDomainSample the dnsQueryDomainSample to set
     */
    public void setDnsQueryDomainSample(String dnsQueryDomainSample)
    {
        this.dnsQueryDomainSample = dnsQueryDomainSample;
    }

    /**
     * @return the dnsQuerySrcIpSample
     */
    public String getDnsQuerySrcIpSample()
    {
        return dnsQuerySrcIpSample;
    }

    /**
     * @param dnsQuerySrcIpSample the dnsQuerySrcIpSample to set
     */
    public void setDnsQuerySrcIpSample(String dnsQuerySrcIpSample)
    {
        this.dnsQuerySrcIpSample = dnsQuerySrcIpSample;
    }

    /**
     * @return the dnsReqSrcIpSample
     */
    public String getDnsReqSrcIpSample()
    {
        return dnsReqSrcIpSample;
    }

    /**
     * @param dnsReqSrcIpSample the dnsReqSrcIpSample to set
     */
    public void setDnsReqSrcIpSample(String dnsReqSrcIpSample)
    {
        this.dnsReqSrcIpSample = dnsReqSrcIpSample;
    }

    /**
     * @return the httpsSample
     */
    public String getHttpsSample()
    {
        return httpsSample;
    }

    /**
     * @param httpsSample the httpsSample to set
     */
    public void setHttpsSample(String httpsSample)
    {
        this.httpsSample = httpsSample;
    }

    /**
     * @return the sipSrcIpSample
     */
    public String getSipSrcIpSample()
    {
        return sipSrcIpSample;
    }

    /**
     * @param sipSrcIpSample the sipSrcIpSample to set
     */
    public void setSipSrcIpSample(String sipSrcIpSample)
    {
        this.sipSrcIpSample = sipSrcIpSample;
    }

    /**
     * @return the sipCallerSample
     */
    public String getSipCallerSample()
    {
        return sipCallerSample;
    }

    /**
     * @param sipCallerSample the sipCallerSample to set
     */
    public void setSipCallerSample(String sipCallerSample)
    {
        this.sipCallerSample = sipCallerSample;
    }

    /**
     * @return the sipCalleeSample
     */
    public String getSipCalleeSample()
    {
        return sipCalleeSample;
    }

    /**
     * @param sipCalleeSample the sipCalleeSample to set
     */
    public void setSipCalleeSample(String sipCalleeSample)
    {
        this.sipCalleeSample = sipCalleeSample;
    }

    /**
     * @return the tcpNewConnSample
     */
    public String getTcpNewConnSample()
    {
        return tcpNewConnSample;
    }

    /**
     * @param tcpNewConnSample the tcpNewConnSample to set
     */
    public void setTcpNewConnSample(String tcpNewConnSample)
    {
        this.tcpNewConnSample = tcpNewConnSample;
    }
    
    /**
     * @return the sipSrcOtherLimitModeList
     */
    public List<RadioGroupVO> getSipSrcOtherLimitModeList()
    {
        return sipSrcOtherLimitModeList;
    }

    /**
     * @param sipSrcOtherLimitModeList the sipSrcOtherLimitModeList to set
     */
    public void setSipSrcOtherLimitModeList(
            List<RadioGroupVO> sipSrcOtherLimitModeList)
    {
        this.sipSrcOtherLimitModeList = sipSrcOtherLimitModeList;
    }


    /**
     * @return the sipSrcIpLimitArray
     */
    public String[] getSipSrcIpLimitArray()
    {
        // Callers get a copy, never the internal array, and an unset value reads as an empty array
        // rather than null.
        if (null != sipSrcIpLimitArray)
        {
            return sipSrcIpLimitArray.clone();
        }
        return new String[0];
        
    }

    /**
     * @param sipSrcIpLimitArray the sipSrcIpLimitArray to set
     */
    public void setSipSrcIpLimitArray(String[] sipSrcIpLimitArray)
    {
        // Stores a copy, so later changes to the caller's array do not reach this action; null is
        // kept as null.
        if (null != sipSrcIpLimitArray)
        {
            this.sipSrcIpLimitArray = sipSrcIpLimitArray.clone();
        }
        else
        {
            this.sipSrcIpLimitArray = null;
        }
    }
    
    /**
     * @return the webTitle
     */
    public String getWebTitle()
    {
        return webTitle;
    }

    /**
     * @param webTitle the webTitle to set
     */
    public void setWebTitle(String webTitle)
    {
        this.webTitle = webTitle;
    }

    public Integer getSipSrcOtherLimitMode()
    {
        return sipSrcOtherLimitMode;
    }

    public void setSipSrcOtherLimitMode(Integer sipSrcOtherLimitMode)
    {
        this.sipSrcOtherLimitMode = sipSrcOtherLimitMode;
    }

    public List<RadioGroupVO> getHttpSrcModeList()
    {
        return httpSrcModeList;
    }

    public void setHttpSrcModeList(List<RadioGroupVO> httpSrcModeList)
    {
        this.httpSrcModeList = httpSrcModeList;
    }

    public Integer getHttpSrcMode()
    {
        return httpSrcMode;
    }

    public void setHttpSrcMode(Integer httpSrcMode)
    {
        this.httpSrcMode = httpSrcMode;
    }

    public List<RadioGroupVO> getHttpsSrcModeList()
    {
        return httpsSrcModeList;
    }

    public void setHttpsSrcModeList(List<RadioGroupVO> httpsSrcModeList)
    {
        this.httpsSrcModeList = httpsSrcModeList;
    }

    public Integer getHttpsSrcMode()
    {
        return httpsSrcMode;
    }

    public void setHttpsSrcMode(Integer httpsSrcMode)
    {
        this.httpsSrcMode = httpsSrcMode;
    }

    public Boolean getIsNfa()
    {
        return isNfa;
    }

    public void setIsNfa(Boolean isNfa)
    {
        this.isNfa = isNfa;
    }

    
    public Long getOldDeviceId()
    {
        return oldDeviceId;
    }
    
    public void setOldDeviceId(Long oldDeviceId)
    {
        this.oldDeviceId = oldDeviceId;
    }
    
    public boolean validateSelDevIps()
    {
        // selDevIps must be non-null. An empty array fails, and a single entry that is neither
        // IPv4 nor IPv6 fails the whole list.
        if (selDevIps.length == 0)
        {
            return false;
        }
        
        for (int i=0; i < selDevIps.length; i++)
        {
            boolean flag = (IPUtil.isIpv4(selDevIps[i]) || IPUtil.isIpv6(selDevIps[i]));
            if (!flag)
            {
                return false;
            }
        }

        return true;
        
    }
    
    public boolean validateStrViewPage()
    {
        HttpServletRequest request = ServletActionContext.getRequest();
        String strViewPage = request.getParameter("strViewPage");
    
        // The parameter is optional. When given, it must be exactly "display:none" or
        // "display:block", with nothing before or after.
        if (null != strViewPage && !"".equals(strViewPage)) {
            String regex = "^(display:none|display:block)$";
            return strViewPage.matches(regex);
        }
        return true;
    }
    
    public boolean validateZoneIp()
    {
        // zoneIp must be non-null. Surrounding whitespace is trimmed before the IPv4 or IPv6
        // check.
        return (IPUtil.isIpv4(zoneIp.trim()) || IPUtil.isIpv6(zoneIp.trim()));
    }
    
   
    public boolean validateSelectDeviceId()
    {
        long id = 0;
        try
        {
            // Long.parseLong throws NumberFormatException for null, so a missing id fails here,
            // along with text and values beyond the long range. The id must then be at least 1.
            id = Long.parseLong(selectDeviceId);
        }
        catch (NumberFormatException e)
        {
            return false;
        }
        if (id < 1)
        {
            return false;
        }
        
        return true;
        
    }
    
    public boolean validateId(String parameterName) {
        HttpServletRequest request = ServletActionContext.getRequest();
        String idTemp = request.getParameter(parameterName);

        // An absent or empty parameter counts as valid. A present one must be a whole number of at
        // least 1 that fits in a long, so "0" and "abc" both fail.
        if ("".equals(idTemp) || null == idTemp)
            return true;
        long idValue = 0;
        try {
            idValue = Long.parseLong(idTemp);
        } catch (NumberFormatException e) {
            return false;
        }
        if (idValue < 1)
            return false;

        return true;
    }
    
    public boolean validateZoneservicePkId() {
        HttpServletRequest request = ServletActionContext.getRequest();
        String idTemp = request.getParameter("zoneService.pkid");

        if ("".equals(idTemp) || null == idTemp)
            return true;
        long idValue = 0;
        try {
            idValue = Long.parseLong(idTemp);
        } catch (NumberFormatException e) {
            return false;
        }
        // Unlike validateId, a pkid of 0 is accepted here. Only negatives and non-numbers fail,
        // and an absent or empty parameter passes.
        if (idValue < 0)
            return false;
        return true;
    }
    
    public boolean validateIntegerParam(String param) {
        String parameter = fetchRequest().getParameter(param);
        if ("".equals(parameter) || null == parameter)
            return true;
        int idValue = 0;
        try {
            // Values outside the int range make parseInt throw, so "3000000000" fails just as text
            // does. Zero and positive values pass.
            idValue = Integer.parseInt(parameter);
        } catch (NumberFormatException e) {
            return false;
        }
        if (idValue < 0)
            return false;

        return true;
    }
    
    
    private boolean checkHttpDefendPolicyThreashold(HttpDefendPolicyForm httpDefendPolicyForm)
    {
        if (Boolean.TRUE.equals(httpDefendPolicyForm.getLimitEnable()))
        {
            // Boolean.TRUE.equals treats a null enable flag as off. The rate is therefore
            // required, and bounded to 1..10240, only when limiting is switched on.
            if (null == httpDefendPolicyForm.getLimitRate() || httpDefendPolicyForm.getLimitRate() < 1 || httpDefendPolicyForm.getLimitRate() > 10240)
            {
                return false;
            }
        }
        
        if (Boolean.TRUE.equals(httpDefendPolicyForm.getHttpDefendEnable()))
        {
            if (!httpSourceAuthValidate(httpDefendPolicyForm))
            {
                return false;
            }
            
            if (Boolean.TRUE.equals(httpDefendPolicyForm.getHttpFirstPacketEnable()))
            {
                if (null == httpDefendPolicyForm.getHttpLowerLimit() || httpDefendPolicyForm.getHttpLowerLimit() < 0 || httpDefendPolicyForm.getHttpLowerLimit() > 20)
                {
                    return false;
                }
                
                if (null == httpDefendPolicyForm.getHttpUpperLimit() || httpDefendPolicyForm.getHttpUpperLimit() < 1 || httpDefendPolicyForm.getHttpUpperLimit() > 20)
                {
                    return false;
                }
                
                // The lower limit must be strictly below the upper one: 0 and 1 pass, but 5 and 5
                // fail. Both values were null-checked above, so unboxing them here cannot throw.
                if (httpDefendPolicyForm.getHttpLowerLimit() >= httpDefendPolicyForm.getHttpUpperLimit())
                {
                    return false;
                }
            }
            
            if (Boolean.TRUE.equals(httpDefendPolicyForm.getFingerLearnEnable()))
            {
                if (null == httpDefendPolicyForm.getLearnPeriod() || httpDefendPolicyForm.getLearnPeriod() < 1 || httpDefendPolicyForm.getLearnPeriod() > 60)
                {
                    return false;
                }
                
                if (null == httpDefendPolicyForm.getMatchTimes() || httpDefendPolicyForm.getMatchTimes() < 1 || httpDefendPolicyForm.getMatchTimes() > 100)
                {
                    return false;
                }
            }
            
            if (!httpSlowAttackValidate(httpDefendPolicyForm))
            {
                return false;
            }
            
            if (!httpUriValidate(httpDefendPolicyForm))
            {
                return false;
            }
            
            // These two actions are optional. Null passes; any other value must be 0 or 1.
            if (null != httpDefendPolicyForm.getAfterAuthAckAction() && (httpDefendPolicyForm.getAfterAuthAckAction() < 0 || httpDefendPolicyForm.getAfterAuthAckAction() > 1))
            {
                return false;
            }
            
            if (null != httpDefendPolicyForm.getAfterAuthSynAction() && (httpDefendPolicyForm.getAfterAuthSynAction() < 0 || httpDefendPolicyForm.getAfterAuthSynAction() > 1))
            {
                return false;
            }
        }
        
        return true;
    }
    
    private boolean checkUdpDefendPolicyThreashold(UdpDefendPolicyForm udpDefendPolicyForm)
    {
        if (Boolean.TRUE.equals(udpDefendPolicyForm.getUdpLimitEnable()))
        {
            if (!udpMaxSpeedValidate(udpDefendPolicyForm))
            {
                return false;
            }
        }
        
        if (Boolean.TRUE.equals(udpDefendPolicyForm.getUdpDefendEnable()))
        {
            // The protocol of zoneTemplateForm picks the rule set, so zoneTemplateForm must be set
            // before this runs. Only "DEFAULT" checks the abnormal, alert speed and fragment
            // thresholds. Every other protocol checks only the alert speed, through
            // alertSpeedValidate.
            if ("DEFAULT".equals(zoneTemplateForm.getProtocol()))
            {
                if (Boolean.TRUE.equals(udpDefendPolicyForm.getUdpAbnormalEnable()))
                {
                    // When the abnormal check is on, the alert rate must lie in 1..80,000,000, and
                    // a null value fails.
                    if (null == udpDefendPolicyForm.getUdpAbnormalAlertRate() || udpDefendPolicyForm.getUdpAbnormalAlertRate() < 1 || udpDefendPolicyForm.getUdpAbnormalAlertRate() > 80000000)
                    {
                        return false;
                    }
                }
                
                if (Boolean.TRUE.equals(udpDefendPolicyForm.getAlertSpeedEnable()))
                {
                    if (null == udpDefendPolicyForm.getAlertSpeed() || udpDefendPolicyForm.getAlertSpeed() < 1 || udpDefendPolicyForm.getAlertSpeed() > 2000000)
                    {
                        return false;
                    }
                }
                
                if (Boolean.TRUE.equals(udpDefendPolicyForm.getFragAlertSpeedEnable()))
                {
                    if (!fragAlertSpeedValidate(udpDefendPolicyForm))
                    {
                        return false;
                    }
                }
            }
            else
            {
                if (Boolean.TRUE.equals(udpDefendPolicyForm.getAlertSpeedEnable()))
                {
                    if (!alertSpeedValidate(udpDefendPolicyForm))
                    {
                        return false;
                    }
                }
            }
        }
        
        return true;
    }
    
    private boolean checkHttpsDefendPolicyThreashold(HttpsDefendPolicyForm httpsDefendPolicyForm)
    {
        if (Boolean.TRUE.equals(httpsDefendPolicyForm.getLimitEnable()))
        {
            if (null == httpsDefendPolicyForm.getLimitRate() || httpsDefendPolicyForm.getLimitRate() < 1 || httpsDefendPolicyForm.getLimitRate() > 10240)
            {
                return false;
            }
        }
        
        if (Boolean.TRUE.equals(httpsDefendPolicyForm.getHttpsDefendEnable()))
        {
            // The HTTPS alert rate and SSL checks run only when both HTTPS defence and source
            // checking are on.
            if (Boolean.TRUE.equals(httpsDefendPolicyForm.getHttpsSrcEnable()))
            {
                if (!httpsAlertRateValidate(httpsDefendPolicyForm))
                {
                    return false;
                }
                
                if (!httpsSslValidate(httpsDefendPolicyForm))
                {
                    return false;
                }
            }
        }
        
        return true;
    }
    
    private boolean checkTcpDefendPolicyThreashold(TcpDefendPolicyForm tcpDefendPolicyForm)
    {
        if (Boolean.TRUE.equals(tcpDefendPolicyForm.getTcpLimitEnable()))
        {
            if (!tcpLimitValidate(tcpDefendPolicyForm))
            {
                return false;
            }
        }
        
        if (Boolean.TRUE.equals(tcpDefendPolicyForm.getTcpDefendEnable()))
        {
            if (Boolean.TRUE.equals(tcpDefendPolicyForm.getTcpAbnormalEnable()))
            {
                if (null == tcpDefendPolicyForm.getTcpAbnormalAlertRate() || tcpDefendPolicyForm.getTcpAbnormalAlertRate() < 1 || tcpDefendPolicyForm.getTcpAbnormalAlertRate() > 80000000)
                {
                    return false;
                }
            }
            
            if (!tcpBasicValidate(tcpDefendPolicyForm))
            {
                return false;
            }
            
            if (!tapFirstPacketCheckValidate(tcpDefendPolicyForm))
            {
                return false;
            }
            
            if (!tcpConnValidate(tcpDefendPolicyForm))
            {
                return false;
            }
        }
        
        return true;
    }
    
    /**
     * Checks the source IP limit, the SYN ratio and the TCP connection thresholds of a port service.
     * @param tcpDefendPolicyForm
     * @return
     */
    private boolean checkTcpDefendPolicyThreashold4PortService(TcpDefendPolicyForm tcpDefendPolicyForm)
    {
        // Unlike checkTcpDefendPolicyThreashold, no enable flag gates these checks. All three run
        // every time, stopping at the first failure.
        if (!sourceLimitValidate4PortService(tcpDefendPolicyForm))
        {
            return false;
        }
        if (!synratioValidate4PortService(tcpDefendPolicyForm))
        {
            return false;
        }
        if (!tcpConnValidate4PortService(tcpDefendPolicyForm))
        {
            return false;
        }
        return true;
    }
}
