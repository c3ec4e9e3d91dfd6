package com.hs.vsm.secservice.ddos.policy.action;

import com.hs.lego.ui.plat.common.webapp.action.BaseAction;
import com.hs.vsm.secservice.sdk.module.ddos.form.DnsDefendPolicyForm;
import com.hs.vsm.secservice.sdk.module.ddos.form.HttpDefendPolicyForm;
import com.hs.vsm.secservice.sdk.module.ddos.form.TcpDefendPolicyForm;
import com.hs.vsm.secservice.sdk.module.ddos.form.UdpDefendPolicyForm;

/**
 * 此类功能描述：策略配置参数校验
 * @Class Name ZoneServiceAction.java
 */
public class ZoneServiceAction extends BaseAction {
	
	
	
	/**
	 * Each entry is length-checked by checkZoneTemplateUri.
	 */
	private String[] httpUrlArray;
	
	/** dnsFlood授权服务器防护模式 */
	private int dnsFloodServerDefendMode;
	
	/**
	 * 源主机限制校验
	 * @param tcpDefendPolicyForm
	 * @return
	 */
	private boolean sourceLimitValidate4PortService(TcpDefendPolicyForm tcpDefendPolicyForm){
		// With source limiting off, every field is ignored and the check passes. With it on,
		// illegal times, total times and interval are always required, while bandwidth and packet
		// rates are required only when their own flags are set.
		if(Boolean.TRUE.equals(tcpDefendPolicyForm.getSourceLimitEnable())){
			if(Boolean.TRUE.equals(tcpDefendPolicyForm.getSourceLimitBandwidthEnable()) && (null == tcpDefendPolicyForm.getSourceLimitBandwidthRate()
					|| tcpDefendPolicyForm.getSourceLimitBandwidthRate() < 1 || tcpDefendPolicyForm.getSourceLimitBandwidthRate() > 2000000)){
				return false;
			}else if(Boolean.TRUE.equals(tcpDefendPolicyForm.getSourceLimitPacketsEnable()) && (null == tcpDefendPolicyForm.getSourceLimitPacketsRate()
					|| tcpDefendPolicyForm.getSourceLimitPacketsRate() < 1 || tcpDefendPolicyForm.getSourceLimitPacketsRate() > 65535)){
				return false;
			}else if(null == tcpDefendPolicyForm.getSourceLimitIllegalTimes() || tcpDefendPolicyForm.getSourceLimitIllegalTimes() < 1
					|| tcpDefendPolicyForm.getSourceLimitIllegalTimes() > 60){
				return false;
			}else if(null == tcpDefendPolicyForm.getSourceLimitTotalTimes() || tcpDefendPolicyForm.getSourceLimitTotalTimes() < 1
					|| tcpDefendPolicyForm.getSourceLimitTotalTimes() > 60){
				return false;
			}else if(null != tcpDefendPolicyForm.getSourceLimitTotalTimes() && null != tcpDefendPolicyForm.getSourceLimitIllegalTimes() && 
					tcpDefendPolicyForm.getSourceLimitIllegalTimes() > tcpDefendPolicyForm.getSourceLimitTotalTimes()){
				return false;
			}else if(null == tcpDefendPolicyForm.getSourceLimitInterval() || tcpDefendPolicyForm.getSourceLimitInterval() < 1
					|| tcpDefendPolicyForm.getSourceLimitInterval() > 60){
				return false;
			}
		}
		return true;
	}
	
	private boolean tcpConnValidate4PortService(TcpDefendPolicyForm tcpDefendPolicyForm){
		if(Boolean.TRUE.equals(tcpDefendPolicyForm.getTcpConnEnable())){
			// The new-connection check runs first, and its failure rejects the whole TCP
			// connection setting. The source count is checked only if that check passes.
			if(!tcpNewSrctipValidate(tcpDefendPolicyForm)){
				return false;	
			}else if(Boolean.TRUE.equals(tcpDefendPolicyForm.getTcpSrctipEnable()) && (null == tcpDefendPolicyForm.getTcpSrctipNum()
					|| tcpDefendPolicyForm.getTcpSrctipNum() < 1 || tcpDefendPolicyForm.getTcpSrctipNum() > 80000000)){
				return false;
			}
		}
		return true;
	}
	
	/**
	 * 校验dnsflood防护DNS的cache服务器
	 * @param dnsDefendPolicyForm
	 * @return
	 */
	private boolean dnsCacheServerValidate(DnsDefendPolicyForm dnsDefendPolicyForm){
		if(Boolean.TRUE.equals(dnsDefendPolicyForm.getDnsCacheServerEnable()) && Boolean.TRUE.equals(dnsDefendPolicyForm.getDnsFloodEnable())){
			// The cache server accepts only defend modes 0 and 3. The lower and upper limits are
			// checked only in mode 0 with DNS enabled.
			if(null == dnsDefendPolicyForm.getDefendMode() || (dnsDefendPolicyForm.getDefendMode() != 0 && dnsDefendPolicyForm.getDefendMode() != 3)){
				return false;
			}else if(null == dnsDefendPolicyForm.getAlertRate() || dnsDefendPolicyForm.getAlertRate() < 1 || dnsDefendPolicyForm.getAlertRate() > 80000000){
				return false;
			}else if(dnsDefendPolicyForm.getDefendMode() == 0 && Boolean.TRUE.equals(dnsDefendPolicyForm.getDnsEnable())){
				if(null == dnsDefendPolicyForm.getDnsLowerLimit() || dnsDefendPolicyForm.getDnsLowerLimit() < 0 || dnsDefendPolicyForm.getDnsLowerLimit() > 20){
					return false;
				}else if(null == dnsDefendPolicyForm.getDnsUpperLimit() || dnsDefendPolicyForm.getDnsUpperLimit() < 1 || dnsDefendPolicyForm.getDnsUpperLimit() > 20){
					return false;
				}else if(dnsDefendPolicyForm.getDnsLowerLimit() >= dnsDefendPolicyForm.getDnsUpperLimit()){
					return false;
				}
			}
		}
		return true;
	}
	
	private boolean dnsAuthServerValidate(DnsDefendPolicyForm dnsDefendPolicyForm){
		if(Boolean.TRUE.equals(dnsDefendPolicyForm.getDnsAuthServerEnable()) && Boolean.TRUE.equals(dnsDefendPolicyForm.getDnsFloodEnable())){
			// The mode is read from the dnsFloodServerDefendMode field, not from the form as in
			// the cache-server check. Only modes 2 and 3 are accepted here, and the DNS limits are
			// checked only in mode 2.
			if(dnsFloodServerDefendMode != 2 && dnsFloodServerDefendMode != 3){
				return false;
			}else if(null == dnsDefendPolicyForm.getAlertRate() || dnsDefendPolicyForm.getAlertRate() < 1 || dnsDefendPolicyForm.getAlertRate() > 80000000){
				return false;
			}else if(dnsFloodServerDefendMode == 2 && Boolean.TRUE.equals(dnsDefendPolicyForm.getDnsEnable())){
				if(null == dnsDefendPolicyForm.getDnsLowerLimit() || dnsDefendPolicyForm.getDnsLowerLimit() < 0 || dnsDefendPolicyForm.getDnsLowerLimit() > 20){
					return false;
				}else if(null == dnsDefendPolicyForm.getDnsUpperLimit() || dnsDefendPolicyForm.getDnsUpperLimit() < 1 || dnsDefendPolicyForm.getDnsUpperLimit() > 20){
					return false;
				}else if(dnsDefendPolicyForm.getDnsLowerLimit() >= dnsDefendPolicyForm.getDnsUpperLimit()){
					return false;
				}
			}
		}
		return true;
	}
	
	private boolean dnsReqAndRepValidate(DnsDefendPolicyForm dnsDefendPolicyForm){
		// Request and response lengths share the range 40..65515. Each one is required only when
		// its own limit flag is set.
		if(Boolean.TRUE.equals(dnsDefendPolicyForm.getDnsRequestMessageLenLimitEnable()) && (null == dnsDefendPolicyForm.getDnsRequestMessageLen()
				|| dnsDefendPolicyForm.getDnsRequestMessageLen() < 40 || dnsDefendPolicyForm.getDnsRequestMessageLen() > 65515)){
			return false;
		}else if(Boolean.TRUE.equals(dnsDefendPolicyForm.getDnsReponseMessageLenLimitEnable()) && (null == dnsDefendPolicyForm.getDnsResponseMessageLen()
				|| dnsDefendPolicyForm.getDnsResponseMessageLen() < 40 || dnsDefendPolicyForm.getDnsResponseMessageLen() > 65515)){
			return false;
		}
		
		return true;
	}
	
	private boolean detectUriAndSynRateValidate(HttpDefendPolicyForm httpDefendPolicyForm){
		if(Boolean.TRUE.equals(httpDefendPolicyForm.getDetectUriEnable())){
			// URI detection needs at least 3 attempts and a timeout of 1..300.
			if(null == httpDefendPolicyForm.getMaxTimes() || httpDefendPolicyForm.getMaxTimes() < 3 || httpDefendPolicyForm.getMaxTimes() > 1000){
				return false;
			}else if(null == httpDefendPolicyForm.getTimeout() || httpDefendPolicyForm.getTimeout() < 1 || httpDefendPolicyForm.getTimeout() > 300){
				return false;
			}
		}
		// The after-auth SYN rate is checked even when URI detection is off.
		if(Boolean.TRUE.equals(httpDefendPolicyForm.getHttpAfterAuthSynEnable()) && (null == httpDefendPolicyForm.getAfterAuthSynRate()
				|| httpDefendPolicyForm.getAfterAuthSynRate() < 1 || httpDefendPolicyForm.getAfterAuthSynRate() > 80000000)){
			return false;
		}
		return true;
	}
	
	private boolean checkZoneTemplateUri(){
		// A null or empty array passes. Otherwise each entry is limited to 255 characters.
		if(null == httpUrlArray || httpUrlArray.length == 0){
			return true;
		}
		for(String uri : httpUrlArray){
			if(null == uri || uri.isEmpty()){
				return true;
			}else if(uri.length() > 255){
				return false;
			}
		}
		
		return true;
	}
	
	private boolean learnModeValidate(UdpDefendPolicyForm udpDefendPolicyForm){
		// Only learn modes 0 and 1 are accepted, and null fails.
		if(null == udpDefendPolicyForm.getLearnMode() || udpDefendPolicyForm.getLearnMode() < 0 || udpDefendPolicyForm.getLearnMode() > 1){
			return false;
		}
		return true;
	}
	
	private boolean udpOffsetAndFingerlenValidate(UdpDefendPolicyForm udpDefendPolicyForm){
		// The learn mode is unboxed here without a null check, so learnModeValidate must pass
		// first. A null learn mode would otherwise throw a NullPointerException instead of
		// returning false. Mode 0 skips the offset and fingerprint checks entirely.
		if(udpDefendPolicyForm.getLearnMode() == 0){
			return true;
		}
		if(null == udpDefendPolicyForm.getUdpOffset() || udpDefendPolicyForm.getUdpOffset() < 0 || udpDefendPolicyForm.getUdpOffset() > 1500){
			// The offset may be 0, but the fingerprint length must be 1..8.
			return false;
		}else if(null == udpDefendPolicyForm.getFingerprintLength() || udpDefendPolicyForm.getFingerprintLength() < 1 || udpDefendPolicyForm.getFingerprintLength() > 8){
			return false;
		}
		return true;
	}
	
	private boolean synFloodValidate(TcpDefendPolicyForm tcpDefendPolicyForm){
		if(Boolean.TRUE.equals(tcpDefendPolicyForm.getSynfloodEnable())){
			// An enabled defend mode needs a mode value. A mode given without the flag is still
			// range-checked to 0 or 1 by the next branch.
			if(null != tcpDefendPolicyForm.getSynFloodDefendModeEnable() && tcpDefendPolicyForm.getSynFloodDefendModeEnable() && null == tcpDefendPolicyForm.getSynfloodMode()){
				return false;
			}
			else if(null != tcpDefendPolicyForm.getSynfloodMode() && (tcpDefendPolicyForm.getSynfloodMode() < 0 || tcpDefendPolicyForm.getSynfloodMode() > 1)){
				return false;
			} else if(Boolean.TRUE.equals(tcpDefendPolicyForm.getSynFirstPacketCheckEnable())){
				if(null == tcpDefendPolicyForm.getFirstPacketCheckLowerLimit() || tcpDefendPolicyForm.getFirstPacketCheckLowerLimit() < 0 || tcpDefendPolicyForm.getFirstPacketCheckLowerLimit() > 20){
					return false;
				}else if(null == tcpDefendPolicyForm.getFirstPacketCheckUpperLimit() || tcpDefendPolicyForm.getFirstPacketCheckUpperLimit() < 1 || tcpDefendPolicyForm.getFirstPacketCheckUpperLimit() > 20){
					return false;
				}else if(tcpDefendPolicyForm.getFirstPacketCheckLowerLimit() >= tcpDefendPolicyForm.getFirstPacketCheckUpperLimit()){
					return false;
				}
			} 
			// The alert rate is required whenever SYN flood is on, whichever sub-checks are
			// enabled.
			if (null == tcpDefendPolicyForm.getSynfloodAlertRate() || tcpDefendPolicyForm.getSynfloodAlertRate() < 1 || tcpDefendPolicyForm.getSynfloodAlertRate() > 80000000){
				return false;
			}else if((null == tcpDefendPolicyForm.getSynFloodDefendModeEnable() || !tcpDefendPolicyForm.getSynFloodDefendModeEnable()) && (null == tcpDefendPolicyForm.getSynFirstPacketCheckEnable() 
					|| !tcpDefendPolicyForm.getSynFirstPacketCheckEnable())){
				// With SYN flood on, at least one of defend mode or first-packet check must be
				// enabled. Enabling neither fails even when the alert rate is valid.
				return false; 
			}
		}
		return true;
	}
	
	private boolean synAckFloodValidate(TcpDefendPolicyForm tcpDefendPolicyForm){
		if(Boolean.TRUE.equals(tcpDefendPolicyForm.getSynAckFloodEnable())){
			if(null != tcpDefendPolicyForm.getSynAckFirstPacketCheckEnable() && tcpDefendPolicyForm.getSynAckFirstPacketCheckEnable()){
				if(null == tcpDefendPolicyForm.getSynAckLowerLimit() || tcpDefendPolicyForm.getSynAckLowerLimit() < 0 || tcpDefendPolicyForm.getSynAckLowerLimit() > 20){
					return false;
				}else if(null == tcpDefendPolicyForm.getSynAckUpperLimit() || tcpDefendPolicyForm.getSynAckUpperLimit() < 1 || tcpDefendPolicyForm.getSynAckUpperLimit() > 20){
					return false;
				}else if(tcpDefendPolicyForm.getSynAckLowerLimit() >= tcpDefendPolicyForm.getSynAckUpperLimit()){
					return false;
				}
			}
			if (null == tcpDefendPolicyForm.getSynAckFloodAlertRate() || tcpDefendPolicyForm.getSynAckFloodAlertRate() < 1 || tcpDefendPolicyForm.getSynAckFloodAlertRate() > 80000000){
				return false;
			}else if((null == tcpDefendPolicyForm.getSynAckFirstPacketCheckEnable() || !tcpDefendPolicyForm.getSynAckFirstPacketCheckEnable()) && (null == tcpDefendPolicyForm.getSynAckSourceEnable()
					|| !tcpDefendPolicyForm.getSynAckSourceEnable())){
				return false;
			}
		}
		return true;
	}
	
	private boolean synratioValidate(TcpDefendPolicyForm tcpDefendPolicyForm){
		if(Boolean.TRUE.equals(tcpDefendPolicyForm.getSynratioEnable())){
			// A rate of 0 and packet counts of 0 are accepted here, unlike in
			// synratioValidate4PortService.
			if(null == tcpDefendPolicyForm.getSynratioLimitRate() || tcpDefendPolicyForm.getSynratioLimitRate() < 0 || tcpDefendPolicyForm.getSynratioLimitRate() > 100){
				return false;
			}else if(null == tcpDefendPolicyForm.getSynratioLimitPackets() || tcpDefendPolicyForm.getSynratioLimitPackets() < 0 || tcpDefendPolicyForm.getSynratioLimitPackets() > 80000000){
				return false;
			}else if(null == tcpDefendPolicyForm.getSynratioDuration() || tcpDefendPolicyForm.getSynratioDuration() < 1 || tcpDefendPolicyForm.getSynratioDuration() > 600){
				return false;
			}else if(null == tcpDefendPolicyForm.getSynMaxPackets() || tcpDefendPolicyForm.getSynMaxPackets() < 0 || tcpDefendPolicyForm.getSynMaxPackets() > 80000000){
				return false;
			}else if(null == tcpDefendPolicyForm.getSynMaxPacketsDuration() || tcpDefendPolicyForm.getSynMaxPacketsDuration() < 1 || tcpDefendPolicyForm.getSynMaxPacketsDuration() > 600){
				return false;
			}
			// Blacklist counts are checked only after all five SYN ratio values have passed. Each
			// count must lie in 1..255.
			if(Boolean.TRUE.equals(tcpDefendPolicyForm.getSynBlackListEnable())){
				if(null == tcpDefendPolicyForm.getSynExceptionTimes() || tcpDefendPolicyForm.getSynExceptionTimes() < 1 || tcpDefendPolicyForm.getSynExceptionTimes() > 255){
					return false;
				}else if(null == tcpDefendPolicyForm.getSynTotalCheckTimes() || tcpDefendPolicyForm.getSynTotalCheckTimes() < 1 || tcpDefendPolicyForm.getSynTotalCheckTimes() > 255){
					return false;
				} 
			}
		}
		return true;
	}
	
	private boolean synratioValidate4PortService(TcpDefendPolicyForm tcpDefendPolicyForm){
		if(Boolean.TRUE.equals(tcpDefendPolicyForm.getSynratioEnable())){
			// The port-service variant requires rate, limit packets and max packets to be at least
			// 1. The zone variant above accepts 0 for these.
			if(null == tcpDefendPolicyForm.getSynratioLimitRate() || tcpDefendPolicyForm.getSynratioLimitRate() < 1 || tcpDefendPolicyForm.getSynratioLimitRate() > 100){
				return false;
			}else if(null == tcpDefendPolicyForm.getSynratioLimitPackets() || tcpDefendPolicyForm.getSynratioLimitPackets() < 1 || tcpDefendPolicyForm.getSynratioLimitPackets() > 80000000){
				return false;
			}else if(null == tcpDefendPolicyForm.getSynratioDuration() || tcpDefendPolicyForm.getSynratioDuration() < 1 || tcpDefendPolicyForm.getSynratioDuration() > 600){
				return false;
			}else if(null == tcpDefendPolicyForm.getSynMaxPackets() || tcpDefendPolicyForm.getSynMaxPackets() < 1 || tcpDefendPolicyForm.getSynMaxPackets() > 80000000){
				return false;
			}else if(null == tcpDefendPolicyForm.getSynMaxPacketsDuration() || tcpDefendPolicyForm.getSynMaxPacketsDuration() < 1 || tcpDefendPolicyForm.getSynMaxPacketsDuration() > 600){
				return false;
			}
			if(Boolean.TRUE.equals(tcpDefendPolicyForm.getSynBlackListEnable())){
				if(null == tcpDefendPolicyForm.getSynExceptionTimes() || tcpDefendPolicyForm.getSynExceptionTimes() < 1 || tcpDefendPolicyForm.getSynExceptionTimes() > 255){
					return false;
				}else if(null == tcpDefendPolicyForm.getSynTotalCheckTimes() || tcpDefendPolicyForm.getSynTotalCheckTimes() < 1 || tcpDefendPolicyForm.getSynTotalCheckTimes() > 255){
					return false;
				} 
			}
		}
		return true;
	}
	
    /**
     * 校验 TCP 新建连接限制
     * @param tcpDefendPolicyForm
     * @return
     */
	private boolean tcpNewSrctipValidate(TcpDefendPolicyForm tcpDefendPolicyForm){
		// Rate and interval are required only when the new-connection limit is enabled.
		if(Boolean.TRUE.equals(tcpDefendPolicyForm.getTcpNewSrctipEnable())){
			if(null == tcpDefendPolicyForm.getTcpNewSrctipRate() || tcpDefendPolicyForm.getTcpNewSrctipRate() < 1 || tcpDefendPolicyForm.getTcpNewSrctipRate() > 80000000){
				return false;
			}else if(null == tcpDefendPolicyForm.getTcpNewSrctipInterval() || tcpDefendPolicyForm.getTcpNewSrctipInterval() < 1 || tcpDefendPolicyForm.getTcpNewSrctipInterval() > 60){
				return false;
			}
		}
		return true;
	}
	
	private boolean illegalSessionValidate(TcpDefendPolicyForm tcpDefendPolicyForm){
		// Null means the value is not set and passes. A value that is present must lie in 1..255.
		if(null != tcpDefendPolicyForm.getIllegalConnCount() && (tcpDefendPolicyForm.getIllegalConnCount() < 1 || tcpDefendPolicyForm.getIllegalConnCount() > 255)){
			return false;
		} 
		// An interval is optional, but when given it must lie in 1..240.
		if(null != tcpDefendPolicyForm.getIllegalConnCountInterval() && (tcpDefendPolicyForm.getIllegalConnCountInterval() < 1 || tcpDefendPolicyForm.getIllegalConnCountInterval() > 240)){
			return false;
		}  
		if(!illegalMinConnNumValidate(tcpDefendPolicyForm)){
			return false;
		}
		// The SACK maximum is required only when SACK check is enabled.
		if(Boolean.TRUE.equals(tcpDefendPolicyForm.getSackCheckEnable()) && (null == tcpDefendPolicyForm.getSackCheckMaxNumber() || tcpDefendPolicyForm.getSackCheckMaxNumber() < 1 || tcpDefendPolicyForm.getSackCheckMaxNumber() > 1023)){
			return false;
		} 
		 
		if(Boolean.TRUE.equals(tcpDefendPolicyForm.getWindowSizeCheckEnable()) && (null == tcpDefendPolicyForm.getWindowSize()|| tcpDefendPolicyForm.getWindowSize() < 1 || tcpDefendPolicyForm.getWindowSize() > 65535)){
			return false;
		}
		return true;
	}
	
	private boolean sessionCheckValidate(TcpDefendPolicyForm tcpDefendPolicyForm){
		// The rate and duration are optional. Each is rejected only when present and outside
		// 1..255.
		if(null != tcpDefendPolicyForm.getSessionConnRate() && (tcpDefendPolicyForm.getSessionConnRate() < 1 || tcpDefendPolicyForm.getSessionConnRate() > 255)){
			return false;
		} 
		if(null != tcpDefendPolicyForm.getSessionCheckDuration() && (tcpDefendPolicyForm.getSessionCheckDuration() < 1 || tcpDefendPolicyForm.getSessionCheckDuration() > 255)){
			return false;
		}
		if(!ackCheckValidate(tcpDefendPolicyForm)){
			return false;
		}
		// A SYN packet count is required only when SYN check is enabled, and it must then lie in
		// 1..100.
		if(Boolean.TRUE.equals(tcpDefendPolicyForm.getSynCheckEnable()) && (null == tcpDefendPolicyForm.getSynPacketsNum() || tcpDefendPolicyForm.getSynPacketsNum() < 1 || tcpDefendPolicyForm.getSynPacketsNum() > 100)){
			return false;
		} 
		return true;
	}
	
	
	
}
