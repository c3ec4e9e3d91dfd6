/*
 * Builds and parses the SGIP Bind login request. Its 41-byte body holds the login type at byte 0,
 * a 16-byte login name at 1, a 16-byte password at 17 and an 8-byte reserve at 33. The no-argument
 * constructor starts a zero-filled body for the setters to fill, and the other constructor decodes
 * an already read command. Each setter updates both its field and its slice of bodybytes, keeping
 * the two in step.
 */
package com.hs.lego.sp.unicom.protocol;

import com.hs.lego.core.base.constant.Module;
import com.hs.lego.core.sdk.log.Log;
import com.hs.lego.core.sdk.log.LogFactory;

import java.io.UnsupportedEncodingException;

/**
 * SP向SMG发送的数据请求包 主要作用是登录验证
 */
public class Bind extends SGIPCommand {
	private static final Log LOGGER = LogFactory.getInstance(Module.ATIC_CBB_FAULT);

    /** 保留扩展 */
	private String reserve = "";

	// loginType 是指服务器端与客户端的类型，0 代表在服务器端，1 ―8 代表客户端，9 ―255 保留
	private byte loginType = 1;

	// Login_name 是登陆名，是 SP 结点名，由联通网关统一分配。
	private String loginName;

	// Login_password 是联通网关分配的密码
	private String loginPassword;

	public Bind() {
		header = new SGIPHeader(SGIPCommandDefine.SGIP_BIND);
		bodybytes = new byte[41];
		byte[] reserveByte = new byte[8];
		try {
			// reserve is empty here, so no bytes are copied and the reserve slice stays zero;
			// length() counts characters, not UTF-8 bytes.
			System.arraycopy(reserve.getBytes("UTF-8"), 0, reserveByte, 0, reserve.length());
		} catch (UnsupportedEncodingException e) {
			LOGGER.error(e);
		}
		System.arraycopy(reserveByte, 0, bodybytes, 33, 8);
	}

	public Bind(SGIPCommand command) {
		try {
			this.header = command.header;
			// The command's header and body array are reused, not copied, so later setters change
			// the array the source command also holds.
			this.bodybytes = command.bodybytes;
			this.loginType = command.bodybytes[0];
			byte[] loginNameBytes = new byte[16];
			System.arraycopy(command.bodybytes, 1, loginNameBytes, 0, 16);
			// trim drops the zero bytes that pad short names, along with any leading or trailing
			// spaces.
			this.loginName = (new String(loginNameBytes, "UTF-8").trim());
			byte[] loginpwdBytes = new byte[16];
			System.arraycopy(command.bodybytes, 17, loginpwdBytes, 0, 16);
			this.loginPassword = (new String(loginpwdBytes, "UTF-8").trim());
			byte[] reserveByte = new byte[8];
			System.arraycopy(command.bodybytes, 33, reserveByte, 0, 8);
			this.reserve = (new String(reserveByte, "UTF-8")).trim();
		} catch (UnsupportedEncodingException e) {
			LOGGER.error(e);
		}
	}

	

	/**
     * 获取 loginType 是指服务器端与客户端的类型，0 代表在服务器端，1 ―8 代表客户端，9 ―255 保留
     */
	public byte getLoginType() {
		return loginType;
	}

	/**
     * 设置 loginType 是指服务器端与客户端的类型，0 代表在服务器端，1 ―8 代表客户端，9 ―255 保留
     */
	public void setLoginType(byte loginType) {
		this.loginType = loginType;
		this.bodybytes[0] = SGIPCommand.intToByte(loginType);
	}

	/**
     * 获取 Login_name 是登陆名，是 SP 结点名，由联通网关统一分配。
     */
	public String getLoginName() {
		return loginName;
	}

	/**
     * 设置 Login_name 是登陆名，是 SP 结点名，由联通网关统一分配。
     */
	public void setLoginName(String loginName) {
		this.loginName = loginName;
		byte[] loginNameByte = new byte[16];
		try {
			byte[] nameBytes = loginName.getBytes("UTF-8");
			// Names longer than 16 UTF-8 bytes are cut to 16 in the body while the field keeps the
			// full string; shorter ones are zero-padded, e.g. "sp01" fills body bytes 1-4 and
			// leaves 5-16 zero.
			System.arraycopy(nameBytes, 0, loginNameByte, 0, Math.min(nameBytes.length, 16));
		} catch (UnsupportedEncodingException e) {
			LOGGER.error(e);
		}
		System.arraycopy(loginNameByte, 0, this.bodybytes, 1, 16);
	}

	/**
     * 获取 Login_password 是联通网关分配的密码
     */
	public String getLoginPassword() {
		return loginPassword;
	}

	/**
     * 设置 Login_password 是联通网关分配的密码
     */
	public void setLoginPassword(String loginPassword) {
		this.loginPassword = loginPassword;
		byte[] loginpwd = new byte[16];
		try {
			byte[] pwdBytes = loginPassword.getBytes("UTF-8");
			// Same 16-byte truncation and zero padding as the login name, at body offset 17.
			System.arraycopy(pwdBytes, 0, loginpwd, 0, Math.min(pwdBytes.length, 16));
		} catch (UnsupportedEncodingException e) {
			LOGGER.error(e);
		}
		System.arraycopy(loginpwd, 0, this.bodybytes, 17, 16);
	}

	/**
     * 获取 保留扩展
     */
	public String getReserve() {
		return reserve;
	}

	/**
     * 设置 保留扩展
     */
	public void setReserve(String reserve) {
		this.reserve = reserve;
		byte[] reserveByte = new byte[8];
		try {
			byte[] reserveBytes = reserve.getBytes("UTF-8");
			System.arraycopy(reserveBytes, 0, reserveByte, 0, Math.min(reserveBytes.length, 8));
		} catch (UnsupportedEncodingException e) {
			LOGGER.error(e);
		}
		System.arraycopy(reserveByte, 0, this.bodybytes, 33, 8);
	}
}
