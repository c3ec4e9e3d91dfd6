package com.hs.lego.sp.unicom.protocol;

import com.hs.lego.core.base.constant.Module;
import com.hs.lego.core.sdk.log.Log;
import com.hs.lego.core.sdk.log.LogFactory;

import java.io.UnsupportedEncodingException;

/**
 * 该数据请求包是当登录验证正确通过后，SP 接入结点对其进行响应。
 */
public class BindResp extends SGIPCommand {
	private static final Log LOGGER = LogFactory.getInstance(Module.ATIC_CBB_FAULT);

	// Result 是请求登陆的反馈状态值，如登陆成功、登陆错误
	// 0： 正确
	// 1： 消息结构错
	// 2： 非法源地址
	// 3： 认证错
	// 4： 版本太高
	// 5-255：其他错误
	private byte result;

    /** 保留扩展 */
	private String reserve = "";

	/**
	 * Builds a reply whose header carries the given unicomSN. The body is 9 bytes: result at 0,
	 * with 0 meaning success, and reserve at 1-8.
	 */
	public BindResp(byte[] unicomSN) {
		header = new SGIPHeader(SGIPCommandDefine.SGIP_BIND_RESP);
		header.setUnicomSN(unicomSN);
		bodybytes = new byte[9];
		byte[] reserveByte = new byte[8];
		try {
			System.arraycopy(reserve.getBytes("UTF-8"), 0, reserveByte, 0, reserve.length());
		} catch (UnsupportedEncodingException e) {
			LOGGER.error(e);
		}
		System.arraycopy(reserveByte, 0, bodybytes, 1, 8);
	}

	/**
	 * Shares command's header and body. Unlike Bind, reserve is not trimmed, so its zero padding
	 * stays in the string.
	 */
	public BindResp(SGIPCommand command) {
		this.header = command.header;
        this.bodybytes = command.bodybytes;
		this.result = command.bodybytes[0];
		byte[] reserveBytes = new byte[8];
		System.arraycopy(command.bodybytes, 1, reserveBytes, 0, 8);
		try {
			reserve = new String(reserveBytes, "UTF-8");
		} catch (UnsupportedEncodingException e) {
			LOGGER.error(e);
		}
	}

	/**
     * 获取 Result 是请求登陆的反馈状态值，如登陆成功、登陆错误
     * 0： 正确
     * 1： 消息结构错
     * 2： 非法源地址
     * 3： 认证错
     * 4： 版本太高
     * 5-255：其他错误
     */
	public int getResult() {
		// result is a signed byte, so values 128-255 come back negative; for example 0xC8 is
		// returned as -56.
		return result;
	}

	/**
     * 获取 保留扩展
     */
	public String getReserve() {
		return reserve;
	}

	/**
     * 设置 Result 是请求登陆的反馈状态值，如登陆成功、登陆错误
     * 0： 正确
     * 1： 消息结构错
     * 2： 非法源地址
     * 3： 认证错
     * 4： 版本太高
     * 5-255：其他错误
     */
	public void setResult(byte result) {
		this.result = result;
        this.bodybytes[0] = result;
	}

	/**
     * 设置 保留扩展
     */
	public void setReserve(String reserve) {
		// The field and the reserve bytes of the body are both updated.
		this.reserve = reserve;
		byte[] reserveByte = new byte[8];
		try {
			byte[] src = reserve.getBytes("UTF-8");
			System.arraycopy(src, 0, reserveByte, 0, Math.min(src.length, 8));
		} catch (UnsupportedEncodingException e) {
			LOGGER.error(e);
		}
		System.arraycopy(reserveByte, 0, bodybytes, 1, 8);
	}

}
