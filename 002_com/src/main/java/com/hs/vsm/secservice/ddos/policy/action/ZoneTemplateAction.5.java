package com.hs.vsm.secservice.ddos.policy.action;

import com.hs.lego.ui.plat.common.webapp.action.BaseAction;
import com.hs.vsm.secservice.ddos.policy.util.FilterUtil;
import com.hs.vsm.secservice.sdk.module.ddos.form.HttpDefendPolicyForm;
import com.hs.vsm.secservice.sdk.module.ddos.form.HttpsDefendPolicyForm;
import com.hs.vsm.secservice.sdk.module.ddos.form.TcpDefendPolicyForm;
import com.hs.vsm.secservice.sdk.module.ddos.form.UdpDefendPolicyForm;
import com.hs.vsm.secservice.sdk.module.ddos.form.ZoneTemplateForm;

/**
 * Validators for a zone defence template. Each returns false at the first rule that fails and true
 * otherwise. A switch read through Boolean.TRUE.equals treats null as off, so the checks under it
 * are skipped.
 */
public class ZoneTemplateAction extends BaseAction {

	/**
	 * Every check that branches on "DEFAULT" reads this form, so it must be set before any
	 * validator runs or those checks throw NullPointerException. A null protocol takes the
	 * non-default branch.
	 */
	private ZoneTemplateForm zoneTemplateForm; // 区域防护模板Form 
	
	
	
	/**
	 * SYN比例限制类型验证
	 * @param tcpDefendPolicyForm
	 */
	private boolean synFloodValidate(TcpDefendPolicyForm tcpDefendPolicyForm){
		// When SYN flood is off or null, none of its fields are checked.
		if(Boolean.TRUE.equals(tcpDefendPolicyForm.getSynfloodEnable())){
			
			//SYN防护模式
			 if(null != tcpDefendPolicyForm.getSynFloodDefendModeEnable() && tcpDefendPolicyForm.getSynFloodDefendModeEnable() && null == tcpDefendPolicyForm.getSynfloodMode()) 
		     { 
				 // Defend mode is enabled but no mode is chosen.
				 return false; 
			 }
			 
			 // A mode that is present must be 0 or 1, even when the defend-mode switch is off.
			 if(null != tcpDefendPolicyForm.getSynfloodMode() && (tcpDefendPolicyForm.getSynfloodMode() < 0 || tcpDefendPolicyForm.getSynfloodMode() > 1)){
				 return false;
			 }
			 
			//SYN首包检测
			 if(null != tcpDefendPolicyForm.getSynFirstPacketCheckEnable() && tcpDefendPolicyForm.getSynFirstPacketCheckEnable()){
				 if(null == tcpDefendPolicyForm.getFirstPacketCheckLowerLimit() || tcpDefendPolicyForm.getFirstPacketCheckLowerLimit() < 0 || tcpDefendPolicyForm.getFirstPacketCheckLowerLimit() > 20){
					 return false;
				 }
				 
				 if(null == tcpDefendPolicyForm.getFirstPacketCheckUpperLimit() || tcpDefendPolicyForm.getFirstPacketCheckUpperLimit() < 1 || tcpDefendPolicyForm.getFirstPacketCheckUpperLimit() > 20){
					 return false;
				 }
				 
				 // Both limits are known non-null and in range here. The lower limit must be
				 // strictly below the upper one: 0 and 1 is the smallest valid pair, and a lower
				 // limit of 20 always fails because the upper limit tops out at 20.
				 if(tcpDefendPolicyForm.getFirstPacketCheckLowerLimit() >= tcpDefendPolicyForm.getFirstPacketCheckUpperLimit()){
					 return false;
				 }
			 }
			 
			//SYNFLOOD告警阈值
			 if(null == tcpDefendPolicyForm.getSynfloodAlertRate() || tcpDefendPolicyForm.getSynfloodAlertRate() < 1 || tcpDefendPolicyForm.getSynfloodAlertRate() > 80000000){
				 return false;
			 }
			 
			 // With SYN flood on, at least one of defend mode or first-packet check must be
			 // enabled. A null switch counts as off.
			 if((null == tcpDefendPolicyForm.getSynFloodDefendModeEnable() || !tcpDefendPolicyForm.getSynFloodDefendModeEnable()) && (null == tcpDefendPolicyForm.getSynFirstPacketCheckEnable() || !tcpDefendPolicyForm.getSynFirstPacketCheckEnable())){
				 return false;
			 }
		}
		
		return true;
	}
	
	/**
	 * SYN_ACK防护验证
	 * @param tcpDefendPolicyForm
	 */
	private boolean synAckFloodValidate(TcpDefendPolicyForm tcpDefendPolicyForm){
		if(Boolean.TRUE.equals(tcpDefendPolicyForm.getSynAckFloodEnable())){
			//SYN_ACK首包检测
			if(null != tcpDefendPolicyForm.getSynAckFirstPacketCheckEnable() && tcpDefendPolicyForm.getSynAckFirstPacketCheckEnable()){
				if(null == tcpDefendPolicyForm.getSynAckLowerLimit() || tcpDefendPolicyForm.getSynAckLowerLimit() < 0 || tcpDefendPolicyForm.getSynAckLowerLimit() > 20){
					return false;
				}
				
				if(null == tcpDefendPolicyForm.getSynAckUpperLimit() || tcpDefendPolicyForm.getSynAckUpperLimit() < 1 || tcpDefendPolicyForm.getSynAckUpperLimit() > 20){
					return false;
				}
				
				// Same strict ordering as the SYN first-packet limits: lower 0..20, upper 1..20,
				// lower < upper.
				if(tcpDefendPolicyForm.getSynAckLowerLimit() >= tcpDefendPolicyForm.getSynAckUpperLimit()){
					return false;
				}
			}
			
			//SYN_ACK FLOOD攻击告警阈值
			if(null == tcpDefendPolicyForm.getSynAckFloodAlertRate() || tcpDefendPolicyForm.getSynAckFloodAlertRate() < 1 || tcpDefendPolicyForm.getSynAckFloodAlertRate() > 80000000){
				return false;
			}
			
			// With SYN_ACK flood on, first-packet check or source checking must be enabled. A null
			// switch counts as off.
			if((null == tcpDefendPolicyForm.getSynAckFirstPacketCheckEnable() || !tcpDefendPolicyForm.getSynAckFirstPacketCheckEnable()) && (null == tcpDefendPolicyForm.getSynAckSourceEnable() || !tcpDefendPolicyForm.getSynAckSourceEnable())){
				return false;
			}
		}
		
		return true;
	}
	
	/**
	 * TCP防护验证
	 * @param tcpDefendPolicyForm
	 */
	private boolean tcpLimitValidate(TcpDefendPolicyForm tcpDefendPolicyForm){
		// The DEFAULT template checks the TCP max speed only when its sub-switch is on. Every
		// other template always requires a max speed of 1..10240.
		if("DEFAULT".equals(zoneTemplateForm.getProtocol())){
			//TCP防护开关
			if(Boolean.TRUE.equals(tcpDefendPolicyForm.getTcpLimitSubEnable())){
				if(null == tcpDefendPolicyForm.getMaxSpeed() || tcpDefendPolicyForm.getMaxSpeed() < 1 || tcpDefendPolicyForm.getMaxSpeed() > 10240){
					return false;
				}
			}
		}else{
			if(null == tcpDefendPolicyForm.getMaxSpeed() || tcpDefendPolicyForm.getMaxSpeed() < 1 || tcpDefendPolicyForm.getMaxSpeed() > 10240){
				return false;
			}
		}
		
		//TCP分片防护		
		if(Boolean.TRUE.equals(tcpDefendPolicyForm.getTcpFragLimitEnable())){
			if(null == tcpDefendPolicyForm.getFragMaxSpeed() || tcpDefendPolicyForm.getFragMaxSpeed() < 1 || tcpDefendPolicyForm.getFragMaxSpeed() > 120){
				return false;
			}
		}
		
		return true;
	}
	
	/**
	 * 验证UDP防护阈值
	 * @param UdpDefendPolicyForm udpDefendPolicyForm
	 * @return
	 */
	private boolean checkUdpDefendPolicyThreashold(UdpDefendPolicyForm udpDefendPolicyForm){
		
		//UDP限速
		if(Boolean.TRUE.equals(udpDefendPolicyForm.getUdpLimitEnable())){
			// Only the max speeds are checked here; the alert settings below are gated separately.
			if(!udpMaxSpeedValidate(udpDefendPolicyForm)){
				return false;
			}
		}
		
		//UDP异常防护开关
		if(Boolean.TRUE.equals(udpDefendPolicyForm.getUdpDefendEnable())){
			//默认模板
			if("DEFAULT".equals(zoneTemplateForm.getProtocol())){
				// The DEFAULT template checks the alert speed range only, plus fragment alerts.
				// Other templates also check packet-length learning, learn mode and offset, and
				// never look at fragment alerts.
				if(Boolean.TRUE.equals(udpDefendPolicyForm.getUdpAbnormalEnable())){
					if(null == udpDefendPolicyForm.getUdpAbnormalAlertRate() || udpDefendPolicyForm.getUdpAbnormalAlertRate() < 1 || udpDefendPolicyForm.getUdpAbnormalAlertRate() > 80000000){
						return false;
					}
				}
				
				if(Boolean.TRUE.equals(udpDefendPolicyForm.getAlertSpeedEnable())){
					if(null == udpDefendPolicyForm.getAlertSpeed() || udpDefendPolicyForm.getAlertSpeed() < 1 || udpDefendPolicyForm.getAlertSpeed() > 2000000){
						return false;
					}
				}
				
				if(Boolean.TRUE.equals(udpDefendPolicyForm.getFragAlertSpeedEnable())){
					if(!fragAlertSpeedValidate(udpDefendPolicyForm)){
						return false;
					}
				}
			}else{
				if(Boolean.TRUE.equals(udpDefendPolicyForm.getUdpAbnormalEnable())){
					if(null == udpDefendPolicyForm.getUdpAbnormalAlertRate() || udpDefendPolicyForm.getUdpAbnormalAlertRate() < 1 || udpDefendPolicyForm.getUdpAbnormalAlertRate() > 80000000){
						return false;
					}
				}
				
				if(Boolean.TRUE.equals(udpDefendPolicyForm.getAlertSpeedEnable())){
					if(!alertSpeedValidate(udpDefendPolicyForm)){
						return false;
					}
				}
			}
		}
		
		return true;
	}
	
	/**
	 * 验证UDP告警阈值
	 * @param UdpDefendPolicyForm udpDefendPolicyForm
	 * @return
	 */
	private boolean alertSpeedValidate(UdpDefendPolicyForm udpDefendPolicyForm){
		if(null != udpDefendPolicyForm.getAlertSpeed() && udpDefendPolicyForm.getAlertSpeed() >= 1 && udpDefendPolicyForm.getAlertSpeed() <= 2000000){
			
		}else{
			return false;
		}
		// Packet-length learning must be 0 or 1.
		if(null != udpDefendPolicyForm.getPacketLengthLearn() && udpDefendPolicyForm.getPacketLengthLearn() >= 0 && udpDefendPolicyForm.getPacketLengthLearn() <= 1){
			//UDP模式合法
		}else{
			return false;
		}
		//学习模式
		if(!learnModeValidate(udpDefendPolicyForm)){
			return false;
		}
		//UDP协议偏移量和字段长度
		if(!udpOffsetAndFingerlenValidate(udpDefendPolicyForm)){
			return false;
		}
		
		return true;
	}
	
	/**
	 * 验证UDP学习模式
	 * @param UdpDefendPolicyForm udpDefendPolicyForm
	 * @return
	 */
	private boolean learnModeValidate(UdpDefendPolicyForm udpDefendPolicyForm){
		if(null != udpDefendPolicyForm.getLearnMode() && udpDefendPolicyForm.getLearnMode() >= 0 && udpDefendPolicyForm.getLearnMode() <= 1){
			
		}else{
			return false;
		}
		
		return true;
	}
	
	/**
	 * 验证UDP分片攻击阈值
	 * @param UdpDefendPolicyForm udpDefendPolicyForm
	 * @return
	 */
	private boolean fragAlertSpeedValidate(UdpDefendPolicyForm udpDefendPolicyForm){
		
		if(null != udpDefendPolicyForm.getFragAlertSpeed() && udpDefendPolicyForm.getFragAlertSpeed() >= 1 && udpDefendPolicyForm.getFragAlertSpeed() <= 2000000){
			
		}else{
			return false;
		}
		
		// Packet-length learning must be 0 or 1, the same as for the alert speed.
		if(null != udpDefendPolicyForm.getPacketLengthLearn() && udpDefendPolicyForm.getPacketLengthLearn() >= 0 && udpDefendPolicyForm.getPacketLengthLearn() <= 1){
			//UDP模式合法
		}else{
			return false;
		}
		
		if(!learnModeValidate(udpDefendPolicyForm)){
			return false;
		}
		
		//学习模式为手动配置时需要校验UDP协议偏移量和字段长度
		if(1 == udpDefendPolicyForm.getLearnMode() && !udpOffsetAndFingerlenValidate(udpDefendPolicyForm)){
			return false;
		}
		
		return true;
	}
	
	/**
	 * 验证UDP协议偏移量和字段长度
	 * @param UdpDefendPolicyForm udpDefendPolicyForm
	 * @return
	 */
	private boolean udpOffsetAndFingerlenValidate(UdpDefendPolicyForm udpDefendPolicyForm){
		// This unboxes the learn mode without a null check, so callers must run learnModeValidate
		// first, as alertSpeedValidate and fragAlertSpeedValidate do. Learn mode 0 skips the
		// offset and length checks.
		if(udpDefendPolicyForm.getLearnMode() == 0){
			//学习模式时，验证通过
			return true;
		}
		
		// In manual learn mode the offset must be 0..1500 and the fingerprint length 1..8.
		if(null != udpDefendPolicyForm.getUdpOffset() && udpDefendPolicyForm.getUdpOffset() >= 0 && udpDefendPolicyForm.getUdpOffset() <= 1500){
			
		}else{
			return false;
		}
		
		if(null != udpDefendPolicyForm.getFingerprintLength() && udpDefendPolicyForm.getFingerprintLength() >= 1 && udpDefendPolicyForm.getFingerprintLength() <= 8){
			
		}else{
			return false;
		}

		return true;
	}
	
	/**
	 * 验证UDP限速
	 * @param UdpDefendPolicyForm udpDefendPolicyForm
	 * @return
	 */
	private boolean udpMaxSpeedValidate(UdpDefendPolicyForm udpDefendPolicyForm){
		//默认模板
		if("DEFAULT".equals(zoneTemplateForm.getProtocol())){
			//UDP防护开关
			if(Boolean.TRUE.equals(udpDefendPolicyForm.getUdpMaxSpeedEnable())){
				if(null == udpDefendPolicyForm.getUdpMaxSpeed() || udpDefendPolicyForm.getUdpMaxSpeed() < 1 || udpDefendPolicyForm.getUdpMaxSpeed() > 2000000){
					return false;
				}
			}
			
			//UDP分片防护开关
			if(Boolean.TRUE.equals(udpDefendPolicyForm.getUdpFragMaxSpeedEnable())){
				if(null == udpDefendPolicyForm.getUdpFragMaxSpeed() || udpDefendPolicyForm.getUdpFragMaxSpeed() < 1 || udpDefendPolicyForm.getUdpFragMaxSpeed() > 2000000){
					return false;
				}
			}
		}else{
			// Non-default templates always require a UDP max speed of 1..2000000 when UDP limiting
			// is on. The fragment max speed is not checked for them.
			if(null == udpDefendPolicyForm.getUdpMaxSpeed() || udpDefendPolicyForm.getUdpMaxSpeed() < 1 || udpDefendPolicyForm.getUdpMaxSpeed() > 2000000){
				return false;
			}
		}
		
		return true;
	}
	
	/**
	 * 验证Http防护阈值
	 * @param httpDefendPolicyForm
	 * @return
	 */
	private boolean checkHttpDefendPolicyThreashold(HttpDefendPolicyForm httpDefendPolicyForm){
		
		if(Boolean.TRUE.equals(httpDefendPolicyForm.getLimitEnable())){
			if(null == httpDefendPolicyForm.getLimitRate() || httpDefendPolicyForm.getLimitRate() < 1 || httpDefendPolicyForm.getLimitRate() > 10240){
				return false;
			}
		}
		
		// While HTTP defence is off, only the limit rate above is checked.
		if(Boolean.TRUE.equals(httpDefendPolicyForm.getHttpDefendEnable())){
			//校验源认证
			if(!httpSourceAuthValidate(httpDefendPolicyForm)){
				return false;
			}
			
			// While fingerprint learning is on, the learn period must be 1..60 and the match count
			// 1..100.
			if(Boolean.TRUE.equals(httpDefendPolicyForm.getFingerLearnEnable())){
				if(null == httpDefendPolicyForm.getLearnPeriod() || httpDefendPolicyForm.getLearnPeriod() < 1 || httpDefendPolicyForm.getLearnPeriod() > 60){
					return false;
				}
				
				if(null == httpDefendPolicyForm.getMatchTimes() || httpDefendPolicyForm.getMatchTimes() < 1 || httpDefendPolicyForm.getMatchTimes() > 100){
					return false;
				}
			}
			
			//校验HTTP慢速攻击
			if(!httpSlowAttackValidate(httpDefendPolicyForm)){
				return false;
			}
			
			//URI异常防护校验
			if(!httpUriValidate(httpDefendPolicyForm)){
				return false;
			}
		}
		
		return true;
	}
	
	/**
	 * 源认证防护校验
	 * @param httpDefendPolicyForm
	 * @return
	 */
	private boolean httpSourceAuthValidate(HttpDefendPolicyForm httpDefendPolicyForm){
		//当开启源认证时，校验认证告警阈值、认证QPS告警阈值以及防护方式
		if(Boolean.TRUE.equals(httpDefendPolicyForm.getHttpSourceAuthEnable())){
			if(null == httpDefendPolicyForm.getHttpAlertRate() || httpDefendPolicyForm.getHttpAlertRate() < 1 || httpDefendPolicyForm.getHttpAlertRate() > 80000000){
				return false;
			}
			
			if(null == httpDefendPolicyForm.getHttpDestQpsAlertRate() || httpDefendPolicyForm.getHttpDestQpsAlertRate() < 1 || httpDefendPolicyForm.getHttpDestQpsAlertRate() > 80000000){
				return false;
			}
			
			// The defend mode must be 1..4.
			if(null == httpDefendPolicyForm.getDefendMode() || httpDefendPolicyForm.getDefendMode() < 1 || httpDefendPolicyForm.getDefendMode() > 4){
				return false;
			}
			
			//HTTP_PROXY头信息校验, 只有在开启代理开关时才校验
			if(Boolean.TRUE.equals(httpDefendPolicyForm.getHttpProxyEnable())){
				// With the proxy header switch on, a header must be given and must pass
				// checkHttpProxyHeader. These header checks apply only while the proxy switch is
				// on.
				if(Boolean.TRUE.equals(httpDefendPolicyForm.getHttpProxyHeaderEnable()) && null == httpDefendPolicyForm.getHttpProxyHeader()){
					return false;
				}
				
				if(Boolean.TRUE.equals(httpDefendPolicyForm.getHttpProxyHeaderEnable()) && null != httpDefendPolicyForm.getHttpProxyHeader()){
					if(!checkHttpProxyHeader(httpDefendPolicyForm.getHttpProxyHeader())){
						return false;
					}
				}
			}
			
			//URI检测和认证之后SYN比例限制校验
			if(!detectUriAndSynRateValidate(httpDefendPolicyForm)){
				return false;
			}
			
			//认证之后 ACK比例限制
			if(Boolean.TRUE.equals(httpDefendPolicyForm.getHttpAfterAuthAckEnable())){
				if(null == httpDefendPolicyForm.getAfterAuthAckRate() || httpDefendPolicyForm.getAfterAuthAckRate() < 1 || httpDefendPolicyForm.getAfterAuthAckRate() > 80000000){
					return false;
				}
			}
		}
		
		return true;
	}
	
	/**
	 * 校验HTTP_PROXY 头信息
	 * @param httpProxyHeader
	 * @return
	 */
	private boolean checkHttpProxyHeader(String httpProxyHeader){
		
		String regexStr = "^[^\u4e00-\u9fa5\u00b7\uff01\uffe5\u2026\u2026\uff08\uff09\u2014\u2014\u3001\u3010\u3011\uff1b\uff1a\u201c\u201d\u2018\u2019\u300a\u300b\uff0c\u3002\uff1f\u3001 ]{1,64}$";
		
		// A header that FilterUtil.isNull reports as null is rejected before the pattern is tried.
		if (FilterUtil.isNull(httpProxyHeader)) {
			return false;
		}
		
		// String.matches tests the whole string. The header must be 1 to 64 characters, none of
		// them from the excluded set, so an empty header never passes.
		if(httpProxyHeader.matches(regexStr)){
			return true;
		}
		
		return false;
	}
	
	/**
	 * 校验URI检测和认证之后SYN比例限制
	 * @param httpDefendPolicyForm
	 * @return
	 */
	private boolean detectUriAndSynRateValidate(HttpDefendPolicyForm httpDefendPolicyForm){
		if(Boolean.TRUE.equals(httpDefendPolicyForm.getDetectUriEnable())){
			// The minimum here is 3, not 1 as for most counts. The timeout must be 1..300.
			if(null == httpDefendPolicyForm.getMaxTimes() || httpDefendPolicyForm.getMaxTimes() < 3 || httpDefendPolicyForm.getMaxTimes() > 1000){
				return false;
			}
			
			if(null == httpDefendPolicyForm.getTimeout() || httpDefendPolicyForm.getTimeout() < 1 || httpDefendPolicyForm.getTimeout() > 300){
				return false;
			}
		}
		
		if(Boolean.TRUE.equals(httpDefendPolicyForm.getHttpAfterAuthSynEnable())){
			if(null == httpDefendPolicyForm.getAfterAuthSynRate() || httpDefendPolicyForm.getAfterAuthSynRate() < 1 || httpDefendPolicyForm.getAfterAuthSynRate() > 80000000){
				return false;
			}
		}
		
		return true;
	}
	
	/**
	 * URI异常防护校验
	 * @param httpDefendPolicyForm
	 * @return
	 */
	private boolean httpUriValidate(HttpDefendPolicyForm httpDefendPolicyForm){
		if(Boolean.TRUE.equals(httpDefendPolicyForm.getHttpUriEnable())){
			if(null == httpDefendPolicyForm.getHttpDetectNumber() || httpDefendPolicyForm.getHttpDetectNumber() < 1 || httpDefendPolicyForm.getHttpDetectNumber() > 1000){
				return false;
			}
			
			if(null == httpDefendPolicyForm.getIllegalRatioNumber() || httpDefendPolicyForm.getIllegalRatioNumber() < 1 || httpDefendPolicyForm.getIllegalRatioNumber() > 1000){
				return false;
			}
			
			// The URI list is read from the template form, not from this policy form.
			if(!checkZoneTemplateUri()){
				return false;
			}
		}
		
		return true;
	}
	
	/**
	 * 校验HTTP慢速攻击
	 * @param httpDefendPolicyForm
	 * @return
	 */
	private boolean httpSlowAttackValidate(HttpDefendPolicyForm httpDefendPolicyForm){
		if(Boolean.TRUE.equals(httpDefendPolicyForm.getHttpSlowAttackEnable())){
			//判定为HTTP慢速攻击的连接数阈值
			if(null == httpDefendPolicyForm.getHttpSlowConnNum() || httpDefendPolicyForm.getHttpSlowConnNum() < 1 || httpDefendPolicyForm.getHttpSlowConnNum() > 80000000){
				return false;
			}

			// The content length minimum is 100, not 1, and the maximum is 100000000.
			if(null == httpDefendPolicyForm.getHttpSlowContentLength() || httpDefendPolicyForm.getHttpSlowContentLength() < 100 || httpDefendPolicyForm.getHttpSlowContentLength() > 100000000){
				return false;
			}
			
			if(null == httpDefendPolicyForm.getHttpSlowCheckPacketNum() || httpDefendPolicyForm.getHttpSlowCheckPacketNum() < 1 || httpDefendPolicyForm.getHttpSlowCheckPacketNum() > 1000){
				return false;
			}
			
			if(null == httpDefendPolicyForm.getHttpSlowPayloadLength() || httpDefendPolicyForm.getHttpSlowPayloadLength() < 1 || httpDefendPolicyForm.getHttpSlowPayloadLength() > 1000){
				return false;
			}
		}
		
		return true;
	}
	
	/**
	 * 验证Https防护阈值
	 * @param httpsDefendPolicyForm
	 * @return
	 */
	private boolean checkHttpsDefendPolicyThreashold(HttpsDefendPolicyForm httpsDefendPolicyForm){
		
		if(Boolean.TRUE.equals(httpsDefendPolicyForm.getLimitEnable())){
			//Https类型比例限制
			if(null == httpsDefendPolicyForm.getLimitRate() || httpsDefendPolicyForm.getLimitRate() < 1 || httpsDefendPolicyForm.getLimitRate() > 10240){
				return false;
			}
		}
		
		if(Boolean.TRUE.equals(httpsDefendPolicyForm.getHttpsDefendEnable())){
			//HTTPS源认证开启时校验告警阈值和安全协议信息
			if(Boolean.TRUE.equals(httpsDefendPolicyForm.getHttpsSrcEnable())){
				if(!httpsAlertRateValidate(httpsDefendPolicyForm)){
					return false;
				}
				
				//验证https安全协议信息
				if(!httpsSslValidate(httpsDefendPolicyForm)){
					return false;
				}
			}
		}
		
		return true;
	}
	
	/**
	 * 验证HTTPS告警阈值
	 * @param httpsDefendPolicyForm
	 */
	private boolean httpsAlertRateValidate(HttpsDefendPolicyForm httpsDefendPolicyForm){
		//SYN比例限制告警阈值
		if(null != httpsDefendPolicyForm.getHttpsAlertRate() && httpsDefendPolicyForm.getHttpsAlertRate() >= 1 && httpsDefendPolicyForm.getHttpsAlertRate() <= 80000000){
			
		}else{
			return false;
		}
		
		if("DEFAULT".equals(zoneTemplateForm.getProtocol())){
			//对单个源静态阈值
			if(Boolean.TRUE.equals(httpsDefendPolicyForm.getHttpsSrcStaticEnable())){
				// The source static rate alone allows 0. It is checked only for the DEFAULT
				// template and only while its switch is on.
				if(null == httpsDefendPolicyForm.getHttpsSrcStaticRate() || httpsDefendPolicyForm.getHttpsSrcStaticRate() < 0 || httpsDefendPolicyForm.getHttpsSrcStaticRate() > 80000000){
					return false;
				}
			}
		}
		
		return true;
	}
	
}
