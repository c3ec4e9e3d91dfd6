/*
 * Checks a DDoS policy edit form before it is used. NfaPolicyUtil first splits the edit form into
 * one NfaPolicyForm per protocol entry. For each entry, the name and IDs are checked on the split
 * entry, and the form the edit form holds under that name then replaces it. The unit and pps/bps
 * threshold checks run on that replacement. checkNfaPolicyThreashold throws a LegoCheckedException
 * with an error code at the first failure, while checkNfaParam runs only the threshold range
 * checks and returns false instead. The only shared state is the instance/lock pair used by
 * getInstance.
 */
package com.hs.vsm.secservice.ddos.policy.util;

import com.hs.atic.sdk.util.AticErrorCodeDef;
import com.hs.atic.util.AticUtil;
import com.hs.lego.core.sdk.exception.LegoCheckedException;
import com.hs.vsm.secservice.nfa.util.NfaPolicyUtil;
import com.hs.vsm.secservice.sdk.module.ddos.form.NfaPolicyEditForm;
import com.hs.vsm.secservice.sdk.module.ddos.form.NfaPolicyForm;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.locks.ReentrantLock;

/**
 * DDOS策略的检测工具类
 * 
 */
public final class NfaCheckUtil {

    /**
     * Lower bound for every threshold, so a threshold of 0 is rejected in each unit.
     */
    private static final int MINVALUE = 1;
    /**
     * Base pps limit, divided per unit with long integer division: Kpps allows up to 4294967, Mpps
     * up to 4294 and Gpps up to 4.
     */
    private static final long PPS_MAXVALUE = 4294967296L;
    /**
     * Limit for the plain "pps" unit; it is used as is rather than divided.
     */
    private static final long PPS_MAXVALUE_2 = 2147483647L;
    /**
     * Kbps limit as is; int division gives Mbps up to 41943 and Gbps up to 41.
     */
    private static final int BPS_MAXVALUE = 41943040;
    private static NfaCheckUtil instance = null; 
    private static ReentrantLock lock = new ReentrantLock();
    
    private NfaCheckUtil() {
    }
    
    public static NfaCheckUtil getInstance(){
        
        // The lock makes the null test and the creation one step across threads; when the field is
        // null, a new object is built by reflection through the private constructor.
        lock.lock();
        try {
            if(instance == null){
                return NfaCheckUtil.class.newInstance();
            }else{
                return instance;
            }
        } catch (InstantiationException e) {
            // Reflective creation failures yield null rather than an exception, so callers must
            // handle a null result.
            return null;
        } catch (IllegalAccessException e) {
            return null;
        }finally{
            lock.unlock();
        }
    }
     
    /**
     * DDOS扩展参数检测，通不过抛出错误码。
     * 
     * @param nfaPolicyEditForm -- 策略编辑表单
     */
    public static void checkNfaPolicyThreashold(NfaPolicyEditForm nfaPolicyEditForm) {
        //策略内容转换成可操作的策略集合
        List<NfaPolicyForm> nfaList = NfaPolicyUtil
                .nfaPolicyEditFormConvNfaPolicyFrom(nfaPolicyEditForm);
        // An empty list returns without error; the first failing check throws and stops the loop,
        // so later entries are not checked.
        for (NfaPolicyForm nfaPolicyFormTemp : nfaList) {
            NfaPolicyForm nfaPolicyForm = nfaPolicyFormTemp;
            String name = nfaPolicyForm.getName();
            //检查协议名称是否合法
            checkNfaName(name);
            Long pkid = nfaPolicyForm.getPkid();
            Long zoneId = nfaPolicyForm.getZoneId();
            //检查ID条目是否合法
            checkLongId(pkid);
            checkLongId(zoneId);
            
            // This step comes after the name and ID checks, so those checks see the split entry,
            // while the unit and threshold checks below see the form the edit form stores under
            // that name.
            nfaPolicyForm = policyFormByName(nfaPolicyEditForm, nfaPolicyForm, name);
            //检验阈值单位是否合法
            checkThreshold(nfaPolicyForm);
            //检验PPS是否合法
            checkPpsThreshold(nfaPolicyForm);
            //检验BPS是否合法
            checkBpsThreshold(nfaPolicyForm);
        }
        
    }

    /**
     * <p>检测阈值单位是否合法，如不合法抛出异常。</p>
     *
     * @param nfaPolicyForm -- nfa策略表单
     * 
     */
    private static void checkThreshold(NfaPolicyForm nfaPolicyForm) {
        // List.contains uses equals, so units match exactly and case-sensitively; "kpps" is
        // rejected, while a null unit skips the test here.
        List<String> ppsTList = new ArrayList<String>();
        ppsTList.add("pps");
        ppsTList.add("Kpps");
        ppsTList.add("Mpps");
        ppsTList.add("Gpps");
        if (null != nfaPolicyForm.getPpsUnit()) {
            if (!ppsTList.contains(nfaPolicyForm.getPpsUnit())) {
                throw new LegoCheckedException(AticErrorCodeDef.VSM_DDOS_COMM_PARAM_ERROR);
            }
        }
        List<String> bpsList = new ArrayList<String>();
        bpsList.add("Kbps");
        bpsList.add("Mbps");
        bpsList.add("Gbps");
        if (null != nfaPolicyForm.getBpsUnit()) {
            if (!bpsList.contains(nfaPolicyForm.getBpsUnit())) {
                throw new LegoCheckedException(AticErrorCodeDef.VSM_DDOS_COMM_PARAM_ERROR);
            }
        }
    }

    /**
     * <p>检测zoneId/pkid是否合法，如不合法抛出异常。</p>
     *
     * @param id -- 条目ID
     */
    private static void checkLongId(Long id) {
        // Null IDs pass and 0 is allowed; only negative values are rejected.
        if (null != id) {
            if (id < 0) {
                    throw new LegoCheckedException(AticErrorCodeDef.VSM_DDOS_COMM_PARAM_ERROR);
            }
        }
    }

    /**
     * <p>校验协议名称是否合法，如不合法抛出异常。</p>
     *
     * @param name -- 协议名称
     */
    private static void checkNfaName(String name) {
        List<String> nfaNames = new ArrayList<String>();
        nfaNames.add("Host_Traffic_Overflow");
        nfaNames.add("Tcp_Syn_Flood");
        nfaNames.add("Tcp_Fragment_Flood");
        nfaNames.add("Tcp_Ack_Flood");
        nfaNames.add("Tcp_Malformed_Flood");
        nfaNames.add("Tcp_RstFin_Flood");
        nfaNames.add("Udp_Flood");
        nfaNames.add("Udp_Fragment_Flood");
        nfaNames.add("Dns_Query_Flood");
        nfaNames.add("Dns_Reply_Flood");
        nfaNames.add("Http_Flood");
        nfaNames.add("Https_Flood");
        nfaNames.add("Sip_Flood");
        nfaNames.add("Icmp_Flood");
        nfaNames.add("Other_Flood");
        nfaNames.add("Dark_Ip");
        // A null name passes; any other name must equal one of the 16 listed names exactly,
        // including case.
        if (null != name) {
            if (!nfaNames.contains(name)) {
                throw new LegoCheckedException(AticErrorCodeDef.VSM_DDOS_COMM_PARAM_ERROR);
            }
        }
    }

    /**
     * <p>检测PPS阈值是否合法，如不合法抛出异常。</p>
     *
     * @param nfaPolicyForm -- nfa策略表单
     */
    private static void checkPpsThreshold(NfaPolicyForm nfaPolicyForm) {
        // A null form, or a threshold whose text is not all digits, fails with the "not null"
        // code; a negative value's text starts with '-' and fails here.
        if (null == nfaPolicyForm
                || !isNumber(String.valueOf(nfaPolicyForm.getPpsThreshold()))) {
            throw new LegoCheckedException(ZoneConstants.PPSTHRESHOLD_MAX_VALUE_NOT_NULL);
        }
        // checkThreshold lets a missing unit pass; with a threshold it is a wrong parameter
        if (null == nfaPolicyForm.getPpsUnit()) {
            throw new LegoCheckedException(AticErrorCodeDef.VSM_DDOS_COMM_PARAM_ERROR);
        }
        // The branch is chosen by the letter in the unit, e.g. "Mpps" with threshold 5000 exceeds
        // 4294967296 / 1000000 = 4294 and throws MPPSTHRESHOLD_MAX_VALUE.
        if (nfaPolicyForm.getPpsUnit().contains("K")) {
            if ((nfaPolicyForm.getPpsThreshold() > PPS_MAXVALUE / 1000)
                    || (nfaPolicyForm.getPpsThreshold() < MINVALUE)) {
                throw new LegoCheckedException(ZoneConstants.KPPSTHRESHOLD_MAX_VALUE);
            }
        } else if (nfaPolicyForm.getPpsUnit().contains("M")) {
            if ((nfaPolicyForm.getPpsThreshold() > PPS_MAXVALUE / 1000000)
                    || (nfaPolicyForm.getPpsThreshold() < MINVALUE)) {
                throw new LegoCheckedException(ZoneConstants.MPPSTHRESHOLD_MAX_VALUE);
            }
        } else if (nfaPolicyForm.getPpsUnit().contains("G")) {
            if ((nfaPolicyForm.getPpsThreshold() > PPS_MAXVALUE / 1000000000)
                    || (nfaPolicyForm.getPpsThreshold() < MINVALUE)) {
                throw new LegoCheckedException(ZoneConstants.GPPSTHRESHOLD_MAX_VALUE);
            }
        } else if (nfaPolicyForm.getPpsUnit().contains("pps")) {
            if ((nfaPolicyForm.getPpsThreshold() > PPS_MAXVALUE_2)
                    || (nfaPolicyForm.getPpsThreshold() < MINVALUE)) {
                throw new LegoCheckedException(ZoneConstants.PPSTHRESHOLD_MAX_VALUE);
            }
        }

    }

    /**
     * <p>检测BPS阈值是否合法，如不合法抛出异常。</p>
     *
     * @param nfaPolicyForm -- nfa策略表单
     */
    private static void checkBpsThreshold(NfaPolicyForm nfaPolicyForm) {
        // Same structure as the pps check, with the bps error codes and the BPS_MAXVALUE limits.
        if (null == nfaPolicyForm
                || !isNumber(String.valueOf(nfaPolicyForm.getBpsThreshold()))) {
            throw new LegoCheckedException(ZoneConstants.BPSTHRESHOLD_MAX_VALUE_NOT_NULL);
        }
        if (null == nfaPolicyForm.getBpsUnit()) {
            throw new LegoCheckedException(AticErrorCodeDef.VSM_DDOS_COMM_PARAM_ERROR);
        }
        // Example: "Gbps" with threshold 50 exceeds 41943040 / 1000000 = 41 and throws
        // GBPSTHRESHOLD_MAX_VALUE; "Kbps" is tested last because it holds neither M nor G.
        if (nfaPolicyForm.getBpsUnit().contains("M")) {
            if ((nfaPolicyForm.getBpsThreshold() > BPS_MAXVALUE / 1000)
                    || (nfaPolicyForm.getBpsThreshold() < MINVALUE)) {
                throw new LegoCheckedException(ZoneConstants.MBPSTHRESHOLD_MAX_VALUE);
            }
        } else if (nfaPolicyForm.getBpsUnit().contains("G")) {
            if ((nfaPolicyForm.getBpsThreshold() > BPS_MAXVALUE / 1000000)
                    || (nfaPolicyForm.getBpsThreshold() < MINVALUE)) {
                throw new LegoCheckedException(ZoneConstants.GBPSTHRESHOLD_MAX_VALUE);
            }
        } else if (nfaPolicyForm.getBpsUnit().contains("Kbps")) {
            if ((nfaPolicyForm.getBpsThreshold() > BPS_MAXVALUE)
                    || (nfaPolicyForm.getBpsThreshold() < MINVALUE)) {
                throw new LegoCheckedException(ZoneConstants.KBPSTHRESHOLD_MAX_VALUE);
            }
        }

    }
    
    

    /**
     * <p>检测输入值是否为数字格式。</p>
     *
     * @param str-- 被检测输入值
     * @return boolean  --检测的输入值是否是数字
     */
    public static boolean isNumber(String str) {
        // Digits only, so signs, decimal points and spaces fail; a null string, as judged by
        // AticUtil.isNull, returns false before matching.
        String  regex = "^[0-9]*$";
        if(AticUtil.isNull(str)){
            return false;
        }
        return str.matches(regex);
    }
    
    /**
     * <p>检验NFA扩展参数是否正确</p>
     *
     * @param nfaPolicyEditForm
     * 
     * @return  true -- 通过      false --不通过
     */
    public static boolean checkNfaParam(NfaPolicyEditForm nfaPolicyEditForm){
        //策略内容转换成可操作的策略集合
        List<NfaPolicyForm> nfaList = NfaPolicyUtil
                    .nfaPolicyEditFormConvNfaPolicyFrom(nfaPolicyEditForm);
        // Returns false at the first entry whose pps or bps check fails, and true for an empty
        // list. Names, IDs and the unit lists are not checked here, so a unit that matches no
        // branch passes.
        for(Iterator iterator = nfaList.iterator();iterator.hasNext();) {
            NfaPolicyForm nfaPolicyForm = (NfaPolicyForm)iterator.next(); 
            String name = nfaPolicyForm.getName();
            nfaPolicyForm = policyFormByName(nfaPolicyEditForm, nfaPolicyForm, name);
            if (!(checkPpsThresholdone(nfaPolicyForm)&&checkBpsThresholdone(nfaPolicyForm))) {
                return false;
            }
        }
        return true;
        }

    /**
     * The names tested here, in tcpUdpDnsPolicyFormByName and in appAndOtherPolicyFormByName do not overlap, so at most one branch
     * replaces the form. Each step passes the previous result on.
     */
    private static NfaPolicyForm policyFormByName(NfaPolicyEditForm nfaPolicyEditForm,
            NfaPolicyForm nfaPolicyForm, String name) {
        // Names match exactly and case-sensitively; a null or unmatched name keeps the split entry
        // that was passed in.
        if ("Host_Traffic_Overflow".equals(name)) {
            nfaPolicyForm = nfaPolicyEditForm.getHostTotal();
        } else if ("Tcp_Syn_Flood".equals(name)) {
            nfaPolicyForm = nfaPolicyEditForm.getTcpSynFlood();
        } else if ("Tcp_Fragment_Flood".equals(name)) {
            nfaPolicyForm = nfaPolicyEditForm.getTcpFragmentFlood();
        } else if ("Tcp_Ack_Flood".equals(name)) {
            nfaPolicyForm = nfaPolicyEditForm.getTcpAckFlood();
        }
        nfaPolicyForm = tcpUdpDnsPolicyFormByName(nfaPolicyEditForm, name, nfaPolicyForm);
        nfaPolicyForm = appAndOtherPolicyFormByName(nfaPolicyEditForm, name, nfaPolicyForm);
        return nfaPolicyForm;
    }

    private static NfaPolicyForm appAndOtherPolicyFormByName(NfaPolicyEditForm nfaPolicyEditForm,
            String name, NfaPolicyForm nfaPolicyForm) {
        if ("Http_Flood".equals(name)) {
            nfaPolicyForm = nfaPolicyEditForm.getHttpFlood();
        } else if ("Https_Flood".equals(name)) {
            nfaPolicyForm = nfaPolicyEditForm.getHttpsFlood();
        } else if ("Sip_Flood".equals(name)) {
            nfaPolicyForm = nfaPolicyEditForm.getSipFlood();
        } else if ("Icmp_Flood".equals(name)) {
            nfaPolicyForm = nfaPolicyEditForm.getIcmpFlood();
        } else if ("Other_Flood".equals(name)) {
            nfaPolicyForm = nfaPolicyEditForm.getOtherFlood();
        } else if ("Dark_Ip".equals(name)) {// 根据策略表单的name来取策略对象的值。
            nfaPolicyForm = nfaPolicyEditForm.getDarkIp();
        }
        return nfaPolicyForm;
    }

    private static NfaPolicyForm tcpUdpDnsPolicyFormByName(NfaPolicyEditForm nfaPolicyEditForm,
            String name, NfaPolicyForm nfaPolicyForm) {
        // Tcp_Malformed_Flood is read from the edit form's TcpAbnormalFlood entry; the other names
        // map to getters of matching names.
        if ("Tcp_Malformed_Flood".equals(name)) {
            nfaPolicyForm = nfaPolicyEditForm.getTcpAbnormalFlood();
        } else if ("Tcp_RstFin_Flood".equals(name)) {
            nfaPolicyForm = nfaPolicyEditForm.getTcpRstFinFlood();
        } else if ("Udp_Flood".equals(name)) {
            nfaPolicyForm = nfaPolicyEditForm.getUdpFlood();
        } else if ("Udp_Fragment_Flood".equals(name)) {
            nfaPolicyForm = nfaPolicyEditForm.getUdpFragmentFlood();
        } else if ("Dns_Query_Flood".equals(name)) {
            nfaPolicyForm = nfaPolicyEditForm.getDnsQueryFlood();
        } else if ("Dns_Reply_Flood".equals(name)) {
            nfaPolicyForm = nfaPolicyEditForm.getDnsReplyFlood();
        }
        return nfaPolicyForm;
    }

    /**
     * Boolean twin of checkPpsThreshold with the same limits; unlike that method, a null unit
     * returns false in the first test.
     */
    private static boolean checkPpsThresholdone(NfaPolicyForm nfaPolicyForm) {
        if (null == nfaPolicyForm || null == nfaPolicyForm.getPpsUnit()
                || !isNumber(String.valueOf(nfaPolicyForm.getPpsThreshold()))) {
            return false;
        }
        if (nfaPolicyForm.getPpsUnit().contains("K")) {
            if ((nfaPolicyForm.getPpsThreshold() > PPS_MAXVALUE / 1000)
                    || (nfaPolicyForm.getPpsThreshold() < MINVALUE)) {
                return false;
            }
        } else if (nfaPolicyForm.getPpsUnit().contains("M")) {
            if ((nfaPolicyForm.getPpsThreshold() > PPS_MAXVALUE / 1000000)
                    || (nfaPolicyForm.getPpsThreshold() < MINVALUE)) {
                return false;
            }
        } else if (nfaPolicyForm.getPpsUnit().contains("G")) {
            if ((nfaPolicyForm.getPpsThreshold() > PPS_MAXVALUE / 1000000000)
                    || (nfaPolicyForm.getPpsThreshold() < MINVALUE)) {
                return false;
            }
        } else if (nfaPolicyForm.getPpsUnit().contains("pps")) {
            if ((nfaPolicyForm.getPpsThreshold() > PPS_MAXVALUE_2)
                    || (nfaPolicyForm.getPpsThreshold() < MINVALUE)) {
                return false;
            }
        }
        return true;
    }

    /**
     * <p>检测bps阈值是否合法</p>
     *
     * @param nfaPolicyForm
     * 
     * @return  true -- 通过      false --不通过
     */
    private static boolean checkBpsThresholdone(NfaPolicyForm nfaPolicyForm) {
        if (null == nfaPolicyForm || null == nfaPolicyForm.getBpsUnit()
                || !isNumber(String.valueOf(nfaPolicyForm.getBpsThreshold()))) {
            return false;
        }
        // Same branch order and limits as checkBpsThreshold, returning false where that method
        // throws.
        if (nfaPolicyForm.getBpsUnit().contains("M")) {
            if ((nfaPolicyForm.getBpsThreshold() > BPS_MAXVALUE / 1000)
                    || (nfaPolicyForm.getBpsThreshold() < MINVALUE)) {
                return false;
            }
        } else if (nfaPolicyForm.getBpsUnit().contains("G")) {
            if ((nfaPolicyForm.getBpsThreshold() > BPS_MAXVALUE / 1000000)
                    || (nfaPolicyForm.getBpsThreshold() < MINVALUE)) {
                return false;
            }
        } else if (nfaPolicyForm.getBpsUnit().contains("Kbps")) {
            if ((nfaPolicyForm.getBpsThreshold() > BPS_MAXVALUE)
                    || (nfaPolicyForm.getBpsThreshold() < MINVALUE)) {
                return false;
            }
        }
        return true;
    }
    
    
}
