/*
 * Holds a group of policy settings as a serializable bean: Boolean switches, Integer settings and
 * codes, a Long id and serviceId, two strings, a set of HttpKeyDetectUriInfo entries and a
 * primitive int direction. State lives only in these fields. Each getter returns one field and
 * each setter assigns one, with no validation, conversion or cross-field logic, so setters may run
 * in any order. toString renders most of the fields as a single line of text.
 */
package com.hs.vsm.secservice.ddos.model;

import java.io.Serializable;
import java.util.Set;

/**
 * http防护策略
 */
public class HttpDefendPolicyInfo implements Serializable {
	
	/**
	 * Explicit serialization id; keeping it unchanged lets instances written before a compatible
	 * change, such as an added field, still deserialize.
	 */
	private static final long serialVersionUID = 4697232040278402239L;

	/**
	 * All instance fields except direction hold objects, so null stands for unset and is distinct
	 * from 0 or false. Code that unboxes one, as in if (p.getHttpBlock()), throws
	 * NullPointerException when the value is null.
	 */
	private Integer afterAuthAckAction;
	
	private Integer afterAuthAckRate;
	
	private Integer afterAuthSynAction;
	
	private Integer afterAuthSynRate;
	
	private Boolean behaviorDetectEnable;
	
	private Integer defendMode;
	
	private Boolean fingerLearnEnable;
	
	private Boolean httpFirstPacketEnable;
	
    /**
     * This lower and upper pair is stored exactly as given; nothing here checks one against the
     * other.
     */
    private Integer httpLowerLimit;
	
	private Integer httpUpperLimit;
	
	private Boolean httpWebDetectEnable;
	
	/**
	 * webTitle and httpProxyHeader are the only text settings, and they are kept as passed in,
	 * without trimming or length checks.
	 */
	private String webTitle;
	
	/**
	 * Switches and the values next to them, such as httpSrcStaticEnable and httpSrcStaticRate, are
	 * independent fields. Setting one leaves the other untouched, and a value is kept even while
	 * its switch is false or null.
	 */
	private Boolean httpSrcStaticEnable;
	
	private Integer httpSrcStaticRate;
	
	private Integer detectMinNum;
	
	private Boolean detectUriEnable;
	
	private Boolean httpProxyEnable;
	
	private Boolean httpProxyHeaderEnable;
	
	private String httpProxyHeader;
	
	private Boolean httpAfterAuthAckEnable;
	
	private Boolean httpAfterAuthSynEnable;
	
	private Integer httpAlertRate;
	
	private Boolean httpBlock;
	
	private Boolean httpDefendEnable;
	
	private Integer httpDetectInterval;
	
	private Integer httpDetectNumber;
	
	private Boolean httpRateEnable;
	
	private Boolean httpSlowAttackEnable;
	
	private Integer httpSlowCheckPacketNum;
	
	private Integer httpSlowConnNum;
	
	private Integer httpSlowContentLength;
	
	private Integer httpSlowPayloadLength;
	
	private Boolean httpSourceAuthEnable;
	
	private Boolean httpUriEnable;
	
	private Boolean httpUserFingerEnable;
	
	/**
	 * id and serviceId are Long objects and start as null on a new instance.
	 */
	private Long id;
	
	private Integer illegalMinNum;
	
	private Integer illegalRatioInterval;
	
	private Integer illegalRatioNumber;
	
	/**
	 * Entries follow Set rules, so duplicates are judged by HttpKeyDetectUriInfo's equals and
	 * hashCode. The field starts as null, not as an empty set.
	 */
	private Set<HttpKeyDetectUriInfo> keyDetectUriInfos;
	
	private Integer learnPeriod;
	
	private Boolean limitEnable;
	
	private Integer limitRate;
	
	private Integer matchTimes;
	
	private Integer maxTimes;
	
	private Long serviceId;
	
	private Integer timeout;
	
	private Integer httpDestQpsAlertRate;
	
	/**
	 * httpSrcMode, like defendMode, is an Integer code; this class holds no list of accepted
	 * values, so any int or null is stored.
	 */
	private Integer httpSrcMode;
	
	private Integer httpSrcQpsRate;
	
	private Boolean httpDestAlertRateEnable;
	
	private Boolean httpDestQpsEnable;
	
	/**
	 * This is the only primitive instance field. It defaults to 0 and can never be null, and
	 * passing a null Integer to setDirection fails on unboxing at the call site.
	 */
	private int direction;
	
	
	
	/**
	 * Accessors for the destination and source QPS fields; like the rest, each reads or writes one
	 * field with no side effects.
	 */
	public Boolean getHttpDestAlertRateEnable() {
		return httpDestAlertRateEnable;
	}

	public void setHttpDestAlertRateEnable(Boolean httpDestAlertRateEnable) {
		this.httpDestAlertRateEnable = httpDestAlertRateEnable;
	}

	public Boolean getHttpDestQpsEnable() {
		return httpDestQpsEnable;
	}

	public void setHttpDestQpsEnable(Boolean httpDestQpsEnable) {
		this.httpDestQpsEnable = httpDestQpsEnable;
	}

	public Integer getHttpDestQpsAlertRate() {
		return httpDestQpsAlertRate;
	}

	public void setHttpDestQpsAlertRate(Integer httpDestQpsAlertRate) {
		this.httpDestQpsAlertRate = httpDestQpsAlertRate;
	}

	public Integer getHttpSrcMode() {
		return httpSrcMode;
	}

	public void setHttpSrcMode(Integer httpSrcMode) {
		this.httpSrcMode = httpSrcMode;
	}

	public Integer getHttpSrcQpsRate() {
		return httpSrcQpsRate;
	}

	public void setHttpSrcQpsRate(Integer httpSrcQpsRate) {
		this.httpSrcQpsRate = httpSrcQpsRate;
	}

	/**
	 * The Boolean switches use get rather than is as their prefix, which JavaBeans introspection
	 * accepts for the Boolean wrapper type.
	 */
	public Integer getAfterAuthAckAction() {
		return afterAuthAckAction;
	}

	public Integer getAfterAuthAckRate() {
		return afterAuthAckRate;
	}

	public Integer getAfterAuthSynAction() {
		return afterAuthSynAction;
	}

	public Integer getAfterAuthSynRate() {
		return afterAuthSynRate;
	}

	public Boolean getBehaviorDetectEnable() {
		return behaviorDetectEnable;
	}

	public Integer getDefendMode() {
		return defendMode;
	}

	/**
	 * Getters return the boxed objects themselves. Comparing two returned Integer values with ==
	 * compares references, which matches numeric equality only inside the small cached range of
	 * -128 to 127.
	 */
	public Integer getDetectMinNum() {
		return detectMinNum;
	}

	public Boolean getDetectUriEnable() {
		return detectUriEnable;
	}

	public Boolean getFingerLearnEnable() {
		return fingerLearnEnable;
	}

	public Boolean getHttpFirstPacketEnable() {
		return httpFirstPacketEnable;
	}

	public Integer getHttpLowerLimit() {
		return httpLowerLimit;
	}

	public Integer getHttpUpperLimit() {
		return httpUpperLimit;
	}

	public Boolean getHttpAfterAuthAckEnable() {
		return httpAfterAuthAckEnable;
	}

	public Boolean getHttpAfterAuthSynEnable() {
		return httpAfterAuthSynEnable;
	}

	public Integer getHttpAlertRate() {
		return httpAlertRate;
	}

	public Boolean getHttpBlock() {
		return httpBlock;
	}

	public Boolean getHttpDefendEnable() {
		return httpDefendEnable;
	}

	public Integer getHttpDetectInterval() {
		return httpDetectInterval;
	}

	public Integer getHttpDetectNumber() {
		return httpDetectNumber;
	}

	public Boolean getHttpProxyEnable() {
		return httpProxyEnable;
	}

	public Boolean getHttpProxyHeaderEnable() {
		return httpProxyHeaderEnable;
	}

	public void setHttpProxyHeaderEnable(Boolean httpProxyHeaderEnable) {
		this.httpProxyHeaderEnable = httpProxyHeaderEnable;
	}

	public String getHttpProxyHeader() {
		return httpProxyHeader;
	}

	public void setHttpProxyHeader(String httpProxyHeader) {
		this.httpProxyHeader = httpProxyHeader;
	}

	public Boolean getHttpRateEnable() {
		return httpRateEnable;
	}

	public Boolean getHttpSlowAttackEnable() {
		return httpSlowAttackEnable;
	}

	public Integer getHttpSlowCheckPacketNum() {
		return httpSlowCheckPacketNum;
	}

	public Integer getHttpSlowConnNum() {
		return httpSlowConnNum;
	}

	public Integer getHttpSlowContentLength() {
		return httpSlowContentLength;
	}

	public Integer getHttpSlowPayloadLength() {
		return httpSlowPayloadLength;
	}

	public Boolean getHttpSourceAuthEnable() {
		return httpSourceAuthEnable;
	}

	public Boolean getHttpSrcStaticEnable() {
		return httpSrcStaticEnable;
	}

	public Integer getHttpSrcStaticRate() {
		return httpSrcStaticRate;
	}

	public Boolean getHttpUriEnable() {
		return httpUriEnable;
	}

	public Boolean getHttpUserFingerEnable() {
		return httpUserFingerEnable;
	}

	public Boolean getHttpWebDetectEnable() {
		return httpWebDetectEnable;
	}

	/**
	 * Returns null until setId is called; this class never assigns the id itself.
	 */
	public Long getId() {
		return id;
	}

	public Integer getIllegalMinNum() {
		return illegalMinNum;
	}

	public Integer getIllegalRatioInterval() {
		return illegalRatioInterval;
	}

	public Integer getIllegalRatioNumber() {
		return illegalRatioNumber;
	}

	/**
	 * Hands out the stored set itself, so adding or removing entries through the result changes
	 * this policy.
	 */
	public Set<HttpKeyDetectUriInfo> getKeyDetectUriInfos() {
		return keyDetectUriInfos;
	}

	public Integer getLearnPeriod() {
		return learnPeriod;
	}

	public Boolean getLimitEnable() {
		return limitEnable;
	}

	public Integer getLimitRate() {
		return limitRate;
	}

	public Integer getMatchTimes() {
		return matchTimes;
	}

	public Integer getMaxTimes() {
		return maxTimes;
	}

	public Long getServiceId() {
		return serviceId;
	}

	public Integer getTimeout() {
		return timeout;
	}

	public String getWebTitle() {
		return webTitle;
	}

	/**
	 * Setters assign without range checks, so negative or zero numbers are stored as given.
	 */
	public void setAfterAuthAckAction(Integer afterAuthAckAction) {
		this.afterAuthAckAction = afterAuthAckAction;
	}

	public void setAfterAuthAckRate(Integer afterAuthAckRate) {
		this.afterAuthAckRate = afterAuthAckRate;
	}

	public void setAfterAuthSynAction(Integer afterAuthSynAction) {
		this.afterAuthSynAction = afterAuthSynAction;
	}

	public void setAfterAuthSynRate(Integer afterAuthSynRate) {
		this.afterAuthSynRate = afterAuthSynRate;
	}

	public void setBehaviorDetectEnable(Boolean behaviorDetectEnable) {
		this.behaviorDetectEnable = behaviorDetectEnable;
	}

	public void setDefendMode(Integer defendMode) {
		this.defendMode = defendMode;
	}

	public void setDetectMinNum(Integer detectMinNum) {
		this.detectMinNum = detectMinNum;
	}

	public void setDetectUriEnable(Boolean detectUriEnable) {
		this.detectUriEnable = detectUriEnable;
	}

	public void setFingerLearnEnable(Boolean fingerLearnEnable) {
		this.fingerLearnEnable = fingerLearnEnable;
	}

	public void setHttpFirstPacketEnable(Boolean httpFirstPacketEnable) {
		this.httpFirstPacketEnable = httpFirstPacketEnable;
	}

	public void setHttpLowerLimit(Integer httpLowerLimit) {
		this.httpLowerLimit = httpLowerLimit;
	}

	public void setHttpUpperLimit(Integer httpUpperLimit) {
		this.httpUpperLimit = httpUpperLimit;
	}

	public void setHttpAfterAuthAckEnable(Boolean httpAfterAuthAckEnable) {
		this.httpAfterAuthAckEnable = httpAfterAuthAckEnable;
	}

	public void setHttpAfterAuthSynEnable(Boolean httpAfterAuthSynEnable) {
		this.httpAfterAuthSynEnable = httpAfterAuthSynEnable;
	}

	public void setHttpAlertRate(Integer httpAlertRate) {
		this.httpAlertRate = httpAlertRate;
	}

	public void setHttpBlock(Boolean httpBlock) {
		this.httpBlock = httpBlock;
	}

	public void setHttpDefendEnable(Boolean httpDefendEnable) {
		this.httpDefendEnable = httpDefendEnable;
	}

	public void setHttpDetectInterval(Integer httpDetectInterval) {
		this.httpDetectInterval = httpDetectInterval;
	}

	public void setHttpDetectNumber(Integer httpDetectNumber) {
		this.httpDetectNumber = httpDetectNumber;
	}

	public void setHttpProxyEnable(Boolean httpProxyEnable) {
		this.httpProxyEnable = httpProxyEnable;
	}

	public void setHttpRateEnable(Boolean httpRateEnable) {
		this.httpRateEnable = httpRateEnable;
	}

	public void setHttpSlowAttackEnable(Boolean httpSlowAttackEnable) {
		this.httpSlowAttackEnable = httpSlowAttackEnable;
	}

	public void setHttpSlowCheckPacketNum(Integer httpSlowCheckPacketNum) {
		this.httpSlowCheckPacketNum = httpSlowCheckPacketNum;
	}

	public void setHttpSlowConnNum(Integer httpSlowConnNum) {
		this.httpSlowConnNum = httpSlowConnNum;
	}

	public void setHttpSlowContentLength(Integer httpSlowContentLength) {
		this.httpSlowContentLength = httpSlowContentLength;
	}

	public void setHttpSlowPayloadLength(Integer httpSlowPayloadLength) {
		this.httpSlowPayloadLength = httpSlowPayloadLength;
	}

	public void setHttpSourceAuthEnable(Boolean httpSourceAuthEnable) {
		this.httpSourceAuthEnable = httpSourceAuthEnable;
	}

	public void setHttpSrcStaticEnable(Boolean httpSrcStaticEnable) {
		this.httpSrcStaticEnable = httpSrcStaticEnable;
	}

	public void setHttpSrcStaticRate(Integer httpSrcStaticRate) {
		this.httpSrcStaticRate = httpSrcStaticRate;
	}

	public void setHttpUriEnable(Boolean httpUriEnable) {
		this.httpUriEnable = httpUriEnable;
	}

	public void setHttpUserFingerEnable(Boolean httpUserFingerEnable) {
		this.httpUserFingerEnable = httpUserFingerEnable;
	}

	public void setHttpWebDetectEnable(Boolean httpWebDetectEnable) {
		this.httpWebDetectEnable = httpWebDetectEnable;
	}

	/**
	 * Accepts any Long, including null, which puts the policy back into the unset-id state.
	 */
	public void setId(Long id) {
		this.id = id;
	}

	public void setIllegalMinNum(Integer illegalMinNum) {
		this.illegalMinNum = illegalMinNum;
	}

	public void setIllegalRatioInterval(Integer illegalRatioInterval) {
		this.illegalRatioInterval = illegalRatioInterval;
	}

	public void setIllegalRatioNumber(Integer illegalRatioNumber) {
		this.illegalRatioNumber = illegalRatioNumber;
	}

	/**
	 * Keeps the caller's set by reference rather than copying it, so later changes to that set
	 * show up here; passing null clears the entries.
	 */
	public void setKeyDetectUriInfos(Set<HttpKeyDetectUriInfo> keyDetectUriInfos) {
		this.keyDetectUriInfos = keyDetectUriInfos;
	}

	public void setLearnPeriod(Integer learnPeriod) {
		this.learnPeriod = learnPeriod;
	}

	public void setLimitEnable(Boolean limitEnable) {
		this.limitEnable = limitEnable;
	}

	public void setLimitRate(Integer limitRate) {
		this.limitRate = limitRate;
	}

	public void setMatchTimes(Integer matchTimes) {
		this.matchTimes = matchTimes;
	}

	public void setMaxTimes(Integer maxTimes) {
		this.maxTimes = maxTimes;
	}

	public void setServiceId(Long serviceId) {
		this.serviceId = serviceId;
	}

	public void setTimeout(Integer timeout) {
		this.timeout = timeout;
	}

	public void setWebTitle(String webTitle) {
		this.webTitle = webTitle;
	}
	
	

	public int getDirection() {
		return direction;
	}

	/**
	 * Accepts any int; no range of directions is checked.
	 */
	public void setDirection(int direction) {
		this.direction = direction;
	}

	/**
	 * Concatenates a subset of the fields into one line; null values print as "null" and the set
	 * prints through its own toString. id, direction, illegalMinNum, detectMinNum,
	 * fingerLearnEnable and the afterAuth and httpAfterAuth fields are not included, so text built
	 * from this method does not show them.
	 */
	@Override
	public String toString(){
		return    "HttpDefendPolicyInfo [behaviorDetectEnable="
				+ behaviorDetectEnable + ", defendMode=" + defendMode
				+ ", httpDetectInterval=" + httpDetectInterval
				+ ", httpDetectNumber=" + httpDetectNumber
				+ ", detectUriEnable=" + detectUriEnable + ", httpAlertRate="
				+ httpAlertRate + ", httpBlock=" + httpBlock
				+ ", httpDefendEnable=" + httpDefendEnable + ", httpRateEnable="
				+ httpRateEnable + ", httpSourceAuthEnable="
				+ httpSourceAuthEnable + ", httpUriEnable=" + httpUriEnable
				+ ", httpUserFingerEnable=" + httpUserFingerEnable
				+ ", illegalRatioInterval=" + illegalRatioInterval
				+ ", illegalRatioNumber=" + illegalRatioNumber
				+ ", keyDetectUriInfos=" + keyDetectUriInfos
				+ ", learnPeriod=" + learnPeriod + ", limitEnable="
				+ limitEnable + ", limitRate=" + limitRate + ", matchTimes="
				+ matchTimes + ", maxTimes=" + maxTimes + ", serviceId="
				+ serviceId + ", timeout=" + timeout + ",httpSlowAttackEnable"
				+ httpSlowAttackEnable + ",httpSlowCheckPacketNum" + httpSlowCheckPacketNum
				+",httpSlowConnNum" + httpSlowConnNum + ",httpSlowContentLength"+httpSlowContentLength
				+ ",httpSlowPayloadLength" + httpSlowPayloadLength
		        + ",httpProxyEnable" + httpProxyEnable
		        + ",httpWebDetectEnable" +httpWebDetectEnable
		        + ",webTitle" + webTitle
		        + ",httpSrcStaticEnable"+httpSrcStaticEnable
		        + ",httpSrcStaticRate"+httpSrcStaticRate
		        + ",httpDestAlertRateEnable" + httpDestAlertRateEnable
		        +",httpDestQpsEnable" + httpDestQpsEnable
		        + ",httpDestQpsAlertRate" + httpDestQpsAlertRate
		        + ",httpSrcMode" + httpSrcMode
		        + ",httpSrcQpsRate" + httpSrcQpsRate
		        + ", httpLowerLimit" + httpLowerLimit
		        + ", httpUpperLimit" + httpUpperLimit
		        + ",httpFirstPacketEnable" + httpFirstPacketEnable
		        + ",httpProxyHeaderEnable"+ httpProxyHeaderEnable
		        + ",httpProxyHeader" + httpProxyHeader
		        + "]";
	}

}
