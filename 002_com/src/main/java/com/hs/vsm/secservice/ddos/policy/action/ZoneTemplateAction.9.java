package com.hs.vsm.secservice.ddos.policy.action;

import com.hs.lego.ui.plat.common.constants.LangPair;
import com.hs.lego.ui.plat.common.webapp.action.BaseAction;
import java.util.List;
import java.util.Map;

/**
 * This class only carries zone template values through getters and setters. The only logic is the
 * array copying below. No serialVersionUID is declared, so adding, removing or retyping a field
 * changes the default serial form.
 */
@SuppressWarnings("serial")
public class ZoneTemplateAction extends BaseAction{

	private List<LangPair> protocolTypeList;
	
	private List<LangPair> devTypeList;
	
	private Long templateId;
	
	private boolean newPage;
	
	private List<RadioGroupVO> httpFloodDefendModeList;
	
	private List<RadioGroupVO> httpURIMatchModeList;
	
	/**
	 * The getter and setter pass this map by reference, so a caller that edits the returned map
	 * changes this action's state.
	 */
	private Map<String ,Boolean> tabDisplay;
	
	/**
	 * Boxed Integer fields like this one start as null, not 0, until a setter runs. Code that
	 * unboxes them must handle null.
	 */
	private Integer portListLimit;
	
	private Integer ipListLimit;
	
	private Integer synfloodMode;
	
	private Integer ackfloodMode;
	
	private List<LangPair> tcpTypeServiceList;
	
	private List<LangPair> tcpTypeList;
	
	private Integer httpURIMatchMode;
	
	private Integer udpPacketLengthLearn;
	
	private Integer udpLearnMode;
	
	private Integer dnsDefendMode;
	
	private Integer httpDefendMode;
	
	private Integer slowDefendMode;
	

	/**
	 * The display flags are primitives and default to false, so each section stays off unless a
	 * setter turns it on.
	 */
	private boolean tcpCutDisplay;
	
	private boolean tcpDefendDisplay;
	
	private boolean tcpLimitDisplay;
	
	private boolean udpCutDisplay;
	
	private boolean udpDefendDisplay;
	
	private boolean udpLimitDisplay;
	
	private boolean icmpCutDisplay;
	
	private boolean icmpDefendDisplay;
	
	private boolean icmpLimitDisplay;
	
	private boolean httpCutDisplay;
	
	private boolean httpDefendDisplay;
	
	private boolean httpLimitDisplay;
	
	private boolean httpsCutDisplay;
	
	private boolean httpsDefendDisplay;
	 
	private boolean httpsLimitDisplay;
	
	private boolean dnsCutDisplay;
	
	private boolean dnsDefendDisplay;
	
	private boolean dnsLimitDisplay;
	
	private boolean sipCutDisplay;
	
	private boolean sipDefendDisplay;
	
	private boolean sipLimitDisplay;
	
	private boolean otherCutDisplay;
	
	private boolean otherDefendDisplay;
	
	private boolean otherLimitDisplay;
	
	private boolean carDefenceDisplay;
	
	
	private String tcpFingerprintInfo;
	
	private String udpFingerprintInfo;
	
	private String httpFingerprintInfo;
	
	private Integer fingetconut;
	
	/**
	 * Every array field below is copied on the way in and on the way out, so callers never share
	 * the stored array.
	 */
	private String[] httpUrlArray;
	
	private Integer[] httpUrlMatchModeArray;
	
	private String [] dnsDomainArray;
	
	private String [] dnsDomainCacheArray;
	
	private String [] dnsUserFingerArray;
	
	private String [] dnsStatisticArray;
	
	private String [] icmpUserFingerArray;
	
	private String [] dnsAppointRespDomainArray;
	
	private String [] dnsDomainRequestArray;
	
	private String [] sourceIpResponseArray;
	
	private String [] sourceIpRequestArray;
	
	private String [] dnsRequestStaticFingerArray;
	
	private String [] dnsResponseStaticFingerArray;
	
	private String sampleRate;
	
	private List<LangPair> sampleRateList;
	
	/**
	 * This field defaults to true, unlike defaultZone, which starts as null. Since it is a
	 * Boolean, a caller can still set it to null, and the getter then returns null.
	 */
	private Boolean isTemplate = true;
	
	private Boolean defaultZone;
	
	private List<RadioGroupVO> apointRequestDomainModeList;
	
	/**
	 * These two mode fields are primitive ints, so they read 0 until set and can never be null,
	 * unlike the Integer mode fields above.
	 */
	private int apointRequestDomainMode;
	
	private List<RadioGroupVO> appointResponseDomainModeList;
	
	private int appointResponseDomainMode;
	

	public List<RadioGroupVO> getHttpFloodDefendModeList() {
		return httpFloodDefendModeList;
	}

	public void setHttpFloodDefendModeList(
			List<RadioGroupVO> httpFloodDefendModeList) {
		this.httpFloodDefendModeList = httpFloodDefendModeList;
	}

	public Map<String, Boolean> getTabDisplay() {
		return tabDisplay;
	}

	public void setTabDisplay(Map<String, Boolean> tabDisplay) {
		this.tabDisplay = tabDisplay;
	}

	public Integer getPortListLimit() {
		return portListLimit;
	}

	public void setPortListLimit(Integer portListLimit) {
		this.portListLimit = portListLimit;
	}

	public Integer getIpListLimit() {
		return ipListLimit;
	}

	public void setIpListLimit(Integer ipListLimit) {
		this.ipListLimit = ipListLimit;
	}

	public Integer getAckfloodMode() {
		return ackfloodMode;
	}

	public void setAckfloodMode(Integer ackfloodMode) {
		this.ackfloodMode = ackfloodMode;
	}

	public Long getTemplateId() {
		return templateId;
	}

	public void setTemplateId(Long templateId) {
		this.templateId = templateId;
	}

	public List<LangPair> getProtocolTypeList() {
		return protocolTypeList;
	}

	public void setProtocolTypeList(List<LangPair> protocolTypeList) {
		this.protocolTypeList = protocolTypeList;
	}

	public List<LangPair> getDevTypeList() {
		return devTypeList;
	}

	public void setDevTypeList(List<LangPair> devTypeList) {
		this.devTypeList = devTypeList;
	}

	public Integer getSynfloodMode() {
		return synfloodMode;
	}

	public void setSynfloodMode(Integer synfloodMode) {
		this.synfloodMode = synfloodMode;
	}	

	public boolean isTcpCutDisplay() {
		return tcpCutDisplay;
	}

	public void setTcpCutDisplay(boolean tcpCutDisplay) {
		this.tcpCutDisplay = tcpCutDisplay;
	}

	public boolean isTcpDefendDisplay() {
		return tcpDefendDisplay;
	}

	public void setTcpDefendDisplay(boolean tcpDefendDisplay) {
		this.tcpDefendDisplay = tcpDefendDisplay;
	}

	public boolean isTcpLimitDisplay() {
		return tcpLimitDisplay;
	}

	public void setTcpLimitDisplay(boolean tcpLimitDisplay) {
		this.tcpLimitDisplay = tcpLimitDisplay;
	}

	public boolean isUdpCutDisplay() {
		return udpCutDisplay;
	}

	public void setUdpCutDisplay(boolean udpCutDisplay) {
		this.udpCutDisplay = udpCutDisplay;
	}

	public boolean isUdpDefendDisplay() {
		return udpDefendDisplay;
	}

	public void setUdpDefendDisplay(boolean udpDefendDisplay) {
		this.udpDefendDisplay = udpDefendDisplay;
	}

	public boolean isUdpLimitDisplay() {
		return udpLimitDisplay;
	}

	public void setUdpLimitDisplay(boolean udpLimitDisplay) {
		this.udpLimitDisplay = udpLimitDisplay;
	}

	public boolean isIcmpCutDisplay() {
		return icmpCutDisplay;
	}

	public void setIcmpCutDisplay(boolean icmpCutDisplay) {
		this.icmpCutDisplay = icmpCutDisplay;
	}

	public boolean isIcmpDefendDisplay() {
		return icmpDefendDisplay;
	}

	public void setIcmpDefendDisplay(boolean icmpDefendDisplay) {
		this.icmpDefendDisplay = icmpDefendDisplay;
	}

	public boolean isIcmpLimitDisplay() {
		return icmpLimitDisplay;
	}

	public void setIcmpLimitDisplay(boolean icmpLimitDisplay) {
		this.icmpLimitDisplay = icmpLimitDisplay;
	}

	public boolean isHttpCutDisplay() {
		return httpCutDisplay;
	}

	public void setHttpCutDisplay(boolean httpCutDisplay) {
		this.httpCutDisplay = httpCutDisplay;
	}

	public boolean isHttpDefendDisplay() {
		return httpDefendDisplay;
	}

	public void setHttpDefendDisplay(boolean httpDefendDisplay) {
		this.httpDefendDisplay = httpDefendDisplay;
	}

	public boolean isHttpLimitDisplay() {
		return httpLimitDisplay;
	}

	public void setHttpLimitDisplay(boolean httpLimitDisplay) {
		this.httpLimitDisplay = httpLimitDisplay;
	}

	public boolean isHttpsCutDisplay() {
		return httpsCutDisplay;
	}

	public void setHttpsCutDisplay(boolean httpsCutDisplay) {
		this.httpsCutDisplay = httpsCutDisplay;
	}

	public boolean isHttpsDefendDisplay() {
		return httpsDefendDisplay;
	}

	public void setHttpsDefendDisplay(boolean httpsDefendDisplay) {
		this.httpsDefendDisplay = httpsDefendDisplay;
	}

	public boolean isHttpsLimitDisplay() {
		return httpsLimitDisplay;
	}

	public void setHttpsLimitDisplay(boolean httpsLimitDisplay) {
		this.httpsLimitDisplay = httpsLimitDisplay;
	}

	public boolean isDnsCutDisplay() {
		return dnsCutDisplay;
	}

	public void setDnsCutDisplay(boolean dnsCutDisplay) {
		this.dnsCutDisplay = dnsCutDisplay;
	}

	public boolean isDnsDefendDisplay() {
		return dnsDefendDisplay;
	}

	public void setDnsDefendDisplay(boolean dnsDefendDisplay) {
		this.dnsDefendDisplay = dnsDefendDisplay;
	}

	public boolean isDnsLimitDisplay() {
		return dnsLimitDisplay;
	}

	public void setDnsLimitDisplay(boolean dnsLimitDisplay) {
		this.dnsLimitDisplay = dnsLimitDisplay;
	}

	public boolean isSipCutDisplay() {
		return sipCutDisplay;
	}

	public void setSipCutDisplay(boolean sipCutDisplay) {
		this.sipCutDisplay = sipCutDisplay;
	}

	public boolean isSipDefendDisplay() {
		return sipDefendDisplay;
	}

	public void setSipDefendDisplay(boolean sipDefendDisplay) {
		this.sipDefendDisplay = sipDefendDisplay;
	}

	public boolean isSipLimitDisplay() {
		return sipLimitDisplay;
	}

	public void setSipLimitDisplay(boolean sipLimitDisplay) {
		this.sipLimitDisplay = sipLimitDisplay;
	}

	public boolean isOtherCutDisplay() {
		return otherCutDisplay;
	}

	public void setOtherCutDisplay(boolean otherCutDisplay) {
		this.otherCutDisplay = otherCutDisplay;
	}

	public boolean isOtherDefendDisplay() {
		return otherDefendDisplay;
	}

	public void setOtherDefendDisplay(boolean otherDefendDisplay) {
		this.otherDefendDisplay = otherDefendDisplay;
	}

	public boolean isOtherLimitDisplay() {
		return otherLimitDisplay;
	}

	public void setOtherLimitDisplay(boolean otherLimitDisplay) {
		this.otherLimitDisplay = otherLimitDisplay;
	}

	public boolean isCarDefenceDisplay() {
		return carDefenceDisplay;
	}

	public void setCarDefenceDisplay(boolean carDefenceDisplay) {
		this.carDefenceDisplay = carDefenceDisplay;
	}

	public Integer getUdpPacketLengthLearn() {
		return udpPacketLengthLearn;
	}

	public void setUdpPacketLengthLearn(Integer udpPacketLengthLearn) {
		this.udpPacketLengthLearn = udpPacketLengthLearn;
	}

	public Integer getUdpLearnMode() {
		return udpLearnMode;
	}

	public void setUdpLearnMode(Integer udpLearnMode) {
		this.udpLearnMode = udpLearnMode;
	}

	public Integer getDnsDefendMode() {
		return dnsDefendMode;
	}

	public void setDnsDefendMode(Integer dnsDefendMode) {
		this.dnsDefendMode = dnsDefendMode;
	}

	public Integer getHttpDefendMode() {
		return httpDefendMode;
	}

	public void setHttpDefendMode(Integer httpDefendMode) {
		this.httpDefendMode = httpDefendMode;
	}

	public Integer getSlowDefendMode() {
		return slowDefendMode;
	}

	public void setSlowDefendMode(Integer slowDefendMode) {
		this.slowDefendMode = slowDefendMode;
	}

	public boolean isNewPage() {
		return newPage;
	}

	public void setNewPage(boolean newPage) {
		this.newPage = newPage;
	}

	public List<LangPair> getTcpTypeServiceList() {
		return tcpTypeServiceList;
	}

	public void setTcpTypeServiceList(List<LangPair> tcpTypeServiceList) {
		this.tcpTypeServiceList = tcpTypeServiceList;
	}

	public List<LangPair> getTcpTypeList() {
		return tcpTypeList;
	}

	public void setTcpTypeList(List<LangPair> tcpTypeList) {
		this.tcpTypeList = tcpTypeList;
	}

	public String getTcpFingerprintInfo() {
		return tcpFingerprintInfo;
	}

	public void setTcpFingerprintInfo(String tcpFingerprintInfo) {
		this.tcpFingerprintInfo = tcpFingerprintInfo;
	}

	public String getUdpFingerprintInfo() {
		return udpFingerprintInfo;
	}

	public void setUdpFingerprintInfo(String udpFingerprintInfo) {
		this.udpFingerprintInfo = udpFingerprintInfo;
	}

	public String getHttpFingerprintInfo() {
		return httpFingerprintInfo;
	}

	public void setHttpFingerprintInfo(String httpFingerprintInfo) {
		this.httpFingerprintInfo = httpFingerprintInfo;
	}



	public Integer getFingetconut() {
		return fingetconut;
	}

	public void setFingetconut(Integer fingetconut) {
		this.fingetconut = fingetconut;
	}

	/**
	 * The getter never returns null. With no stored array it hands back a new empty array, so
	 * callers can loop without a null check. It cannot tell "never set" apart from "set to an
	 * empty array".
	 */
	public String[] getHttpUrlArray() {
		if(null != httpUrlArray){
			// Returns a copy so that writes into the result do not reach the stored array. The
			// copy is shallow, but String elements cannot be changed, so this is enough.
			return httpUrlArray.clone();
		}
		return new String[0];
	}

	/**
	 * The incoming array is copied, so later changes to the caller's array do not show up here. A
	 * null argument clears the field. The getter then reports it as an empty array, not null.
	 */
	public void setHttpUrlArray(String[] httpUrlArray) {
		if(null != httpUrlArray){
			this.httpUrlArray = httpUrlArray.clone();
		}else{
			this.httpUrlArray = null;
		}
	}

	/**
	 * Same contract as getHttpUrlArray: it returns a copy, or a new empty Integer array when
	 * nothing is stored. Elements inside the copy may still be null.
	 */
	public Integer[] getHttpUrlMatchModeArray() {
		if(null != httpUrlMatchModeArray){
			return httpUrlMatchModeArray.clone();
		}
		return new Integer[0];
	}

	/**
	 * The stored array is copied, and null clears it. This array and httpUrlArray are set
	 * separately, so nothing here keeps their lengths equal.
	 */
	public void setHttpUrlMatchModeArray(Integer[] httpUrlMatchModeArray) {
		if(null != httpUrlMatchModeArray){
			this.httpUrlMatchModeArray = httpUrlMatchModeArray.clone();
		}else{
			this.httpUrlMatchModeArray = null;
		}
		
	}

	public Integer getHttpURIMatchMode() {
		return httpURIMatchMode;
	}

	public void setHttpURIMatchMode(Integer httpURIMatchMode) {
		this.httpURIMatchMode = httpURIMatchMode;
	}

	public List<RadioGroupVO> getHttpURIMatchModeList() {
		return httpURIMatchModeList;
	}

	public void setHttpURIMatchModeList(List<RadioGroupVO> httpURIMatchModeList) {
		this.httpURIMatchModeList = httpURIMatchModeList;
	}

	/**
	 * All the String array getters from here on follow one rule: they return a copy of the stored
	 * array, or a fresh zero-length array when the field is null. They never return null.
	 */
	public String[] getDnsDomainArray() {
		if(null != dnsDomainArray){
			return dnsDomainArray.clone();
		}
		return new String[0];
	}

	/**
	 * All the String array setters from here on follow one rule: a non-null argument is copied,
	 * and null is stored as null. A copy of an empty input array is kept as an empty array, not
	 * turned into null.
	 */
	public void setDnsDomainArray(String[] dnsDomainArray) {
		if(null != dnsDomainArray){
			this.dnsDomainArray = dnsDomainArray.clone();
		}else{
			this.dnsDomainArray = null;
		}
		
	}

	public String[] getDnsDomainCacheArray() {
		if(null != dnsDomainCacheArray){
			return dnsDomainCacheArray.clone();
		}
		return new String[0];
	}

	public void setDnsDomainCacheArray(String[] dnsDomainCacheArray) {
		if(null != dnsDomainCacheArray){
			this.dnsDomainCacheArray = dnsDomainCacheArray.clone();
		}else{
			this.dnsDomainCacheArray = null;
		}
		
	}

	public String[] getDnsUserFingerArray() {
		if(null != dnsUserFingerArray){
			return dnsUserFingerArray.clone();
		}
		return new String[0];
	}

	public void setDnsUserFingerArray(String[] dnsUserFingerArray) {
		if(null != dnsUserFingerArray){
			this.dnsUserFingerArray = dnsUserFingerArray.clone();
		}else{
			this.dnsUserFingerArray = null;
		}
		
	}

	public String[] getDnsStatisticArray() {
		if(null != dnsStatisticArray){
			return dnsStatisticArray.clone();
		}
		return new String[0];
	}

	public void setDnsStatisticArray(String[] dnsStatisticArray) {
		if(null != dnsStatisticArray){
			this.dnsStatisticArray = dnsStatisticArray.clone();
		}else{
			this.dnsStatisticArray = null;
		}
		
	}

	public String[] getIcmpUserFingerArray() {
		if(null != icmpUserFingerArray){
			return icmpUserFingerArray.clone();
		}
		return new String[0];
	}

	public void setIcmpUserFingerArray(String[] icmpUserFingerArray) {
		if(null != icmpUserFingerArray){
			this.icmpUserFingerArray = icmpUserFingerArray.clone();
		}else{
			this.icmpUserFingerArray = null;
		}
	}

	public String[] getDnsAppointRespDomainArray() {
		if(null != dnsAppointRespDomainArray){
			return dnsAppointRespDomainArray.clone();
		}
		return new String[0];
	}

	public void setDnsAppointRespDomainArray(String[] dnsAppointRespDomainArray) {
		if(null != dnsAppointRespDomainArray){
			this.dnsAppointRespDomainArray = dnsAppointRespDomainArray.clone();
		}else{
			this.dnsAppointRespDomainArray = null;
		}
	}

	public String[] getDnsDomainRequestArray() {
		if(null != dnsDomainRequestArray){
			return dnsDomainRequestArray.clone();
		}
		return new String[0];
	}

	public void setDnsDomainRequestArray(String[] dnsDomainRequestArray) {
		if(null != dnsDomainRequestArray){
			this.dnsDomainRequestArray = dnsDomainRequestArray.clone();
		}else{
			this.dnsDomainRequestArray = null;
		}
	}

	public String[] getSourceIpResponseArray() {
		if(null != sourceIpResponseArray){
			return sourceIpResponseArray.clone();
		}
		return new String[0];
	}

	/**
	 * This setter and setSourceIpRequestArray below each keep their own copy. Passing the same
	 * array to both still leaves two separate arrays.
	 */
	public void setSourceIpResponseArray(String[] sourceIpResponseArray) {
		if(null != sourceIpResponseArray){
			this.sourceIpResponseArray = sourceIpResponseArray.clone();
		}else{
			this.sourceIpResponseArray = null;
		}		
	}

	public String[] getSourceIpRequestArray() {
		if(null != sourceIpRequestArray){
			return sourceIpRequestArray.clone();
		}
		return new String[0];
	}

	public void setSourceIpRequestArray(String[] sourceIpRequestArray) {
		if(null != sourceIpRequestArray){
			this.sourceIpRequestArray = sourceIpRequestArray.clone();
		}else{
			this.sourceIpRequestArray = null;
		}
	}

	public String[] getDnsRequestStaticFingerArray() {
		if(null != dnsRequestStaticFingerArray){
			return dnsRequestStaticFingerArray.clone();
		}
		return new String[0];
	}

	public void setDnsRequestStaticFingerArray(
			String[] dnsRequestStaticFingerArray) {
		if(null != dnsRequestStaticFingerArray){
			this.dnsRequestStaticFingerArray = dnsRequestStaticFingerArray.clone();
		}else{
			this.dnsRequestStaticFingerArray = null;
		}
	}

	public String[] getDnsResponseStaticFingerArray() {
		if(null != dnsResponseStaticFingerArray){
			return dnsResponseStaticFingerArray.clone();
		}
		return new String[0];
	}

	public void setDnsResponseStaticFingerArray(
			String[] dnsResponseStaticFingerArray) {
		if(null != dnsResponseStaticFingerArray){
			this.dnsResponseStaticFingerArray = dnsResponseStaticFingerArray.clone();
		}else{
			this.dnsResponseStaticFingerArray = null;
		}
	}

	/**
	 * Returns the stored Boolean as is, without a copy or a default. It is true unless a setter
	 * has changed it.
	 */
	public Boolean getIsTemplate() {
		return isTemplate;
	}

	public void setIsTemplate(Boolean isTemplate) {
		this.isTemplate = isTemplate;
	}

	public String getSampleRate() {
		return sampleRate;
	}

	public void setSampleRate(String sampleRate) {
		this.sampleRate = sampleRate;
	}

	public List<LangPair> getSampleRateList() {
		return sampleRateList;
	}

	public void setSampleRateList(List<LangPair> sampleRateList) {
		this.sampleRateList = sampleRateList;
	}

	/**
	 * This can be null when never set. Callers that unbox it with an if test or an ! operator need
	 * to check for null first.
	 */
	public Boolean getDefaultZone() {
		return defaultZone;
	}

	public void setDefaultZone(Boolean defaultZone) {
		this.defaultZone = defaultZone;
	}

	public List<RadioGroupVO> getApointRequestDomainModeList() {
		return apointRequestDomainModeList;
	}

	public void setApointRequestDomainModeList(
			List<RadioGroupVO> apointRequestDomainModeList) {
		this.apointRequestDomainModeList = apointRequestDomainModeList;
	}

	/**
	 * This returns 0 when nothing has set the mode, because the field is a primitive int.
	 */
	public int getApointRequestDomainMode() {
		return apointRequestDomainMode;
	}

	public void setApointRequestDomainMode(int apointRequestDomainMode) {
		this.apointRequestDomainMode = apointRequestDomainMode;
	}

	public List<RadioGroupVO> getAppointResponseDomainModeList() {
		return appointResponseDomainModeList;
	}

	public void setAppointResponseDomainModeList(
			List<RadioGroupVO> appointResponseDomainModeList) {
		this.appointResponseDomainModeList = appointResponseDomainModeList;
	}

	/**
	 * This also returns 0 by default. There is no null state to mark that the value was never
	 * chosen.
	 */
	public int getAppointResponseDomainMode() {
		return appointResponseDomainMode;
	}

	public void setAppointResponseDomainMode(int appointResponseDomainMode) {
		this.appointResponseDomainMode = appointResponseDomainMode;
	}

}
