/*
 * Converts an NfaPolicyForm into a PolicyObject for the NFA device. The enable flag becomes 1 or
 * 0, and attackTypeTransf turns the attack name into a numeric type. The packet-rate and bandwidth
 * thresholds are scaled to pps and Kbps according to the unit strings in the form. A disabled rate
 * check is sent as 0, and a disabled bandwidth check as 0 Kbps. The class holds only constants, so
 * one instance can convert any number of forms.
 */
package com.hs.vsm.secservice.nfa.restful.deploy;

import com.hs.vsm.secservice.sdk.module.ddos.form.NfaPolicyForm;
import com.huawei.atic.secservice.nfa.restful.model.PolicyObject;

public class FormTransObject
{
    /**
     * Upper bound for the pps field, which the device holds in 32 bits; large Kpps, Mpps and Gpps
     * inputs are clamped to it instead of being scaled.
     */
    private static final Long MAX_THRESHOLD = 4294967295L;// 2^32-1
    
    /**
     * Multiplier used by the Kpps branch, so 5 Kpps becomes 5000 pps.
     */
    private static final long PPSTHREHOLD_PER_PPS = 1000L;
    
    private static final long PPSTHREHOLD_PER_MPPS = 1000000L;
    
    private static final long PPSTHREHOLD_PER_GPPS = 1000000000L;
    
    /**
     * Multiplying the Integer by a long constant unboxes it and widens the result to long, so 3
     * Gpps gives 3000000000 without int overflow; a null argument throws on unboxing.
     */
    long convertPpsToGpps(Integer ppsThreshold)
    {
        return (ppsThreshold * PPSTHREHOLD_PER_GPPS);
    }
    
    long convertPpsToMpps(Integer ppsThreshold)
    {
        return (ppsThreshold * PPSTHREHOLD_PER_MPPS);
    }
    
    public PolicyObject nfaPolicyFormTransfObject(NfaPolicyForm nfaPolicyForm)
    {
        PolicyObject policyObject = new PolicyObject();
        
        if(nfaPolicyForm.getEnable())
        {
            policyObject.setEnable(1);
        }
        else
        {
            policyObject.setEnable(0);
        }
        
        policyObject.setAttackType(attackTypeTransf(nfaPolicyForm.getName()));
        
        if(!nfaPolicyForm.getPpsEnable())
        {
            policyObject.setThresholdPps(0L);
        }
        else
        {
            // Unit matching is exact and case-sensitive; a unit other than pps, Kpps, Mpps or Gpps
            // sets no pps threshold at all.
            Integer ppsThreshold = nfaPolicyForm.getPpsThreshold();
            
            /*
             * NFA的流量单位：pps,Kpps,Mpps,Gpps，单位换算是×1000 由于长度32位，不能超过0xffffffff
             * 所以达到下列阈值时，pps的值配成0xffffffff
             * 2^32-1 = 0xffffffff = 4294967295 
             * 单位为Kpps时ppsThreshold的阈值为4194304
             * 单位为Mpps时ppsThreshold的阈值为4096 
             * 单位为Gpps时ppsThreshold的阈值为4
             */
            if(nfaPolicyForm.getPpsUnit().equals("pps"))
            {
                // Plain pps is passed through unscaled and unclamped, since an Integer cannot
                // exceed the 32-bit bound.
                policyObject.setThresholdPps(ppsThreshold.intValue());
            }
            else if(nfaPolicyForm.getPpsUnit().equals("Kpps"))
            {
                // Example: 4194303 Kpps gives 4194303000 pps, while 4194304 Kpps or more is
                // clamped to 4294967295.
                policyObject.setThresholdPps(ppsThreshold >= 4194304 ? MAX_THRESHOLD
                    : ppsThreshold * PPSTHREHOLD_PER_PPS);
            }
            else if(nfaPolicyForm.getPpsUnit().equals("Mpps"))
            {
                // 3 Mpps gives 3000000 pps; 4096 Mpps or more is clamped.
                policyObject.setThresholdPps(ppsThreshold >= 4096 ? MAX_THRESHOLD
                    : convertPpsToMpps(ppsThreshold));
            }
            else if(nfaPolicyForm.getPpsUnit().equals("Gpps"))
            {
                // Only values below 4 are scaled, so 3 Gpps gives 3000000000 pps; 4 or more is
                // clamped.
                policyObject.setThresholdPps(ppsThreshold >= 4 ? MAX_THRESHOLD
                    : convertPpsToGpps(ppsThreshold));
            }
        }
        
        /*
         * NFA接口的带宽单位为Kbps，Mbps和Gbps需换算为Kbps
         */
        if(!nfaPolicyForm.getBpsEnable())
        {
            policyObject.setThresholdKbps(0);
        }
        else
        {
            // Bandwidth is scaled by 1000 per step with no clamp, so 2 Mbps gives 2000 Kbps and 2
            // Gbps gives 2000000 Kbps; an unrecognised unit sets no Kbps threshold.
            if(nfaPolicyForm.getBpsUnit().equals("Kbps"))
            {
                policyObject.setThresholdKbps(nfaPolicyForm.getBpsThreshold());
            }
            else if(nfaPolicyForm.getBpsUnit().equals("Mbps"))
            {
                policyObject.setThresholdKbps(nfaPolicyForm.getBpsThreshold()
                    * 1000);
            }
            else if(nfaPolicyForm.getBpsUnit().equals("Gbps"))
            {
                policyObject.setThresholdKbps(nfaPolicyForm.getBpsThreshold()
                    * 1000 * 1000);
            }
        }
        
        return policyObject;
    }
    
    /*
     * 把攻击类型名称转换为NFA的攻击类型编号，未知名称返回0
     */
    private Integer attackTypeTransf(String name)
    {
        // name must be non-null because equals is called on it; matching is case-sensitive, so a
        // differently cased name falls through to 0.
        if(name.equals("Host_Traffic_Overflow"))
        {
            return 25;
        }
        else if(name.equals("Tcp_Syn_Flood"))
        {
            return 10;
        }
        else if(name.equals("Tcp_Ack_Flood"))
        {
            return 11;
        }
        else if(name.equals("Tcp_Malformed_Flood"))
        {
            return 53;
        }
        else if(name.equals("Tcp_Fragment_Flood"))
        {
            return 16;
        }
        else if(name.equals("Tcp_RstFin_Flood"))
        {
            return 13;
        }
        else if(name.equals("Udp_Flood"))
        {
            return 19;
        }
        else if(name.equals("Udp_Fragment_Flood"))
        {
            return 20;
        }
        else if(name.equals("Dns_Query_Flood"))
        {
            return 29;
        }
        else if(name.equals("Dns_Reply_Flood"))
        {
            return 30;
        }
        else if(name.equals("Http_Flood"))
        {
            return 27;
        }
        else if(name.equals("Https_Flood"))
        {
            return 26;
        }
        else if(name.equals("Sip_Flood"))
        {
            return 31;
        }
        else if(name.equals("Icmp_Flood"))
        {
            return 23;
        }
        else if(name.equals("Other_Flood"))
        {
            return 24;
        }
        else if(name.equals("Dark_Ip"))
        {
            return 99;
        }
        return 0;
    }
    
}
