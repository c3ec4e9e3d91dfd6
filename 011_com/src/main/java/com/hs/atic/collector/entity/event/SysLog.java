/*
 * Builds the byte form of one syslog message from the shared header, a timestamp, a host name and
 * a list of content strings. The bytes are assembled and UTF-8 encoded on the first getSyslogBytes
 * call and cached after that. toString decodes those same bytes.
 */
package com.hs.atic.collector.entity.event;

import com.hs.atic.collector.util.EventUtil;
import com.hs.atic.collector.util.LogManager;

import java.io.UnsupportedEncodingException;
import java.util.List;

import org.apache.log4j.Logger;

public class SysLog {

	private static final Logger LOGGER = LogManager.getInstance()
			.getSysLogLogger();

	private static final String SEPRATOR = " ";

	// syslog消息主体的内容
	private List<String> content;

	// syslog消息头的信息
	private SysLogHeader header = SysLogHeader.getInstance();

	// 异常流量清洗节点的名称
	private String hostName;

	// 时间戳
	private String timeStamp;

	// 消息内容的字节缓存
	private byte[] sysLogInfoBytes = new byte[0];

	public SysLog() {
	}

	/**
	 * The timestamp is taken when the object is built, not when it is sent.
	 */
	public SysLog(ToSysLog info) {
		this.content = info.getSysLogInfo();
		this.hostName = info.getHostName();
		this.timeStamp = EventUtil.getTimeStamp(System.currentTimeMillis());
	}

	public List<String> getContent() {
		return content;
	}

	public SysLogHeader getHeader() {
		return header;
	}

	public String getHostName() {
		return hostName;
	}

	/**
	 * The layout is prefix, timestamp, a space, host name, a space, then flag, version, module
	 * name, log level, descriptor and log type joined with no separators, then ':' and each
	 * content item followed by a space, so a non-empty list ends with a trailing space. The cache
	 * is built once, so setters called after the first call do not change the output. content must
	 * be non-null or the loop throws NullPointerException.
	 */
	public byte[] getSyslogBytes() {
		if (sysLogInfoBytes.length == 0) {

			StringBuffer buffer = new StringBuffer();
			// 头部
			buffer.append(this.getHeader().getPreFix());
			// 时间戳
			buffer.append(this.getTimeStamp());
			buffer.append(SEPRATOR);
			// 清洗节点名称
			buffer.append(this.getHostName());
			buffer.append(SEPRATOR);
			// 标志、版本、模块名称、日志级别、说明、日志类型
			buffer.append(this.getHeader().getFlag());
			buffer.append(this.getHeader().getVersion());
			buffer.append(this.getHeader().getModelName());
			buffer.append(this.getHeader().getLogLevel());
			buffer.append(this.getHeader().getDescriptor());
			buffer.append(this.getHeader().getLogType());
			// :
			buffer.append(':');
			// 内容
			for (String each : this.content) {
				buffer.append(each);
				// 空格
				buffer.append(SEPRATOR);

			}
			try {
				// If encoding fails, the cache stays empty and the next call builds it again.
				sysLogInfoBytes = buffer.toString().getBytes("utf-8");
			} catch (UnsupportedEncodingException e) {
				LOGGER.error("buffer.toString().getBytes is error:"+e);
			}

		}

		// A clone is returned so that callers cannot change the cached array.
		return sysLogInfoBytes.length != 0 ? sysLogInfoBytes.clone()
				: new byte[0];
	}

	public String getTimeStamp() {
		return timeStamp;
	}

	public void setContent(List<String> content) {
		this.content = content;
	}

	public void setHeader(SysLogHeader header) {
		this.header = header;
	}

	public void setHostName(String hostName) {
		this.hostName = hostName;
	}

	public void setTimeStamp(String timeStamp) {
		this.timeStamp = timeStamp;
	}

	@Override
	public String toString()  {

		try {
			return new String(getSyslogBytes(),"utf-8");
		} catch (UnsupportedEncodingException e) {
			LOGGER.error("toString is error:"+e);
			return "";
		}

	}

	public boolean isSecondFlowSyslog() {
		// Reads only the first content item, so an empty list throws IndexOutOfBoundsException and
		// a null list throws NullPointerException.
		if ("log_type=ip_flow_seconds".equals(this.getContent().get(0))) {
			return true;
		} else {
			return false;
		}
	}

}
