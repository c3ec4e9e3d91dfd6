/*
 * Converts operation log records between the business form SysOptLog and the stored form OptLogMo,
 * in both directions, and adds helpers for time strings and field-name mapping.
 * translateSysOptLogBo joins parameter arrays into newline-separated strings and cuts detail text
 * at 255 characters; translateSysOptLogMo splits them back, and translateLstSysOptLogMo applies it
 * to each list element. The class holds no state and has only a private constructor, so every
 * method is a static call.
 */
package com.hs.lego.core.system.syslog.service;

import com.hs.lego.core.system.syslog.sdk.model.OptLogMo;
import com.hs.lego.core.system.syslog.sdk.model.SysOptLog;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * 完成DT的OptLogMo在Core中SysOptLog对象间的数据转换。
 */

public final class TranslateObject
{
	
	/**
	 * SPLIT 分隔符
	 */
	private static final String SPLIT = "\n";
	
	/**
	 * Stored values for the boolean targetLocal flag; the reverse conversion reads any value above
	 * zero as true.
	 */
	private static final int TARGET_LOCAL_TRUE = 1;
	
	private static final int TARGET_LOCAL_FALSE = 0;
	
	private static final int DETAILS_SUBSTRING_INDEX_BEGINNING = 0;
	
	private static final int DETAILS_SUBSTRING_INDEX_END = 255;
	
	private TranslateObject()
	{
		
	}
	
	/**
	 * @Title: translateSysOptLogBo
	 * <p>
	 * @Description:把SysoptLog BusinessObject转换为SyslogMo.
	 *                </p>
	 * @param oSysLog
	 * @return OptLogMo
	 */
	public static OptLogMo translateSysOptLogBo(SysOptLog oSysLog)
	{
		
		OptLogMo tmpOptLogMo = new OptLogMo();
		// A null detail leaves OpDetail unset; longer text is cut to its first 255 chars, so a
		// 300-char detail keeps characters 0 through 254.
		if (null != oSysLog.getDetail())
		{
			int detailLength = oSysLog.getDetail().length();
			String detailSubString = DETAILS_SUBSTRING_INDEX_END < detailLength
					? oSysLog.getDetail().substring(DETAILS_SUBSTRING_INDEX_BEGINNING, DETAILS_SUBSTRING_INDEX_END)
					: oSysLog.getDetail();
			tmpOptLogMo.setOpDetail(detailSubString);
		}
		tmpOptLogMo.setOpIpAddress(oSysLog.getTerminalIp());
		tmpOptLogMo.setOpName(oSysLog.getOperation());
		// A null target is stored as an empty string rather than null.
		tmpOptLogMo.setOpTarget(oSysLog.getTarget() == null ? "" : oSysLog.getTarget());
		tmpOptLogMo.setOpResult(oSysLog.getResult());
		// With no date on the record, the current time in milliseconds becomes the operation time.
		if (null == oSysLog.getDate())
		{
			tmpOptLogMo.setOpTime(System.currentTimeMillis());
		}
		else
		{
			tmpOptLogMo.setOpTime(oSysLog.getDate().getTime());
		}
		tmpOptLogMo.setOptModuleName(oSysLog.getModule());
		tmpOptLogMo.setOpUser(oSysLog.getOperator());
		tmpOptLogMo.setRiskLevel(oSysLog.getLevel());
		if (oSysLog.getTargetLocal())
		{
			tmpOptLogMo.setTargetLocal(TARGET_LOCAL_TRUE);
		}
		else
		{
			tmpOptLogMo.setTargetLocal(TARGET_LOCAL_FALSE);
		}
		String[] param = oSysLog.getDetailPara();
		String detailPara = "";
		StringBuffer buffer = new StringBuffer("");
		// Joins the parameters with newlines, e.g. {"a","b"} becomes "a\nb", then caps the result
		// at 255 chars; a null or empty array leaves OpDetailPama unset.
		if (null != param && param.length > 0)
		{
			int paraLenth = param.length;
			for (int i = 0; i < paraLenth; i++)
			{
				buffer.append(param[i]);
				if (i != paraLenth - 1)
				{
					buffer.append(SPLIT);
				}
			}
			detailPara = buffer.toString();
			if (detailPara.length() > 255)
			{
				detailPara = detailPara.substring(0, 255);
			}
			tmpOptLogMo.setOpDetailPama(detailPara);
		}
		// Target parameters are joined the same way but with no length cap; a null or empty array
		// gives an empty string.
		StringBuffer targetBuffer = getargetParam(oSysLog);
		tmpOptLogMo.setOpTargetPama(targetBuffer.toString());
		tmpOptLogMo.setHasDetail(oSysLog.getHasDetail());
		return tmpOptLogMo;
	}
	
	/**
	 * 把目标参数用分隔符拼接起来
	 */
	private static StringBuffer getargetParam(SysOptLog oSysLog)
	{
		String[] targetParam = oSysLog.getTargetPara();
		StringBuffer targetBuffer = new StringBuffer("");
		if (null != targetParam && targetParam.length > 0)
		{
			int paraLenth = targetParam.length;
			for (int i = 0; i < paraLenth; i++)
			{
				targetBuffer.append(targetParam[i]);
				if (i != paraLenth - 1)
				{
					targetBuffer.append(SPLIT);
				}
			}
		}
		return targetBuffer;
	}
	
	/**
	 * @Title: translateSysOptLogMo
	 * <p>
	 * @Description:把DO中的OptLogMo对象转换为SysOptLog业务对象.
	 *                </p>
	 * @param oSysLogMo
	 * @return SysOptLog
	 */
	public static SysOptLog translateSysOptLogMo(OptLogMo oSysLogMo)
	{
		SysOptLog sysOptlog = new SysOptLog();
		
		sysOptlog.setId(oSysLogMo.getId());
		sysOptlog.setDetail(oSysLogMo.getOpDetail());
		sysOptlog.setTerminalIp(oSysLogMo.getOpIpAddress());
		sysOptlog.setOperation(oSysLogMo.getOpName());
		sysOptlog.setTarget(oSysLogMo.getOpTarget());
		sysOptlog.setResult(oSysLogMo.getOpResult());
		// opTime is read as epoch milliseconds.
		sysOptlog.setDate(new Date(oSysLogMo.getOpTime()));
		sysOptlog.setModule(oSysLogMo.getOptModuleName());
		sysOptlog.setOperator(oSysLogMo.getOpUser());
		sysOptlog.setLevel(oSysLogMo.getRiskLevel());
		String param = oSysLogMo.getOpDetailPama();
		String[] detailParam = null;
		// Splitting on "\n" undoes the join, but String.split drops trailing empty strings, so
		// {"a",""} stored as "a\n" comes back as {"a"}; an empty or null string gives a null
		// array, not an empty one.
		if (null != param && !param.equals(""))
		{
			detailParam = param.split(SPLIT);
		}
		sysOptlog.setDetailPara(detailParam);
		
		// Any positive stored value means true; zero or negative means false.
		if (oSysLogMo.getTargetLocal() > 0)
		{
			sysOptlog.setTargetLocal(Boolean.TRUE);
		}
		else
		{
			sysOptlog.setTargetLocal(Boolean.FALSE);
		}
		String targetParam = oSysLogMo.getOpTargetPama();
		String[] targetParams = null;
		if (null != targetParam && !targetParam.equals(""))
		{
			targetParams = targetParam.split(SPLIT);
		}
		sysOptlog.setTargetPara(targetParams);
		sysOptlog.setHasDetail(oSysLogMo.getHasDetail());
		return sysOptlog;
	}
	
	/**
	 * @Title: translateLstSysOptLogMo
	 * <p>
	 * @Description:把List<OptLogMo>转换为List<SysOptLog>.
	 *                </p>
	 * @param oSysLogMo
	 * @return List<SysOptLog>
	 */
	public static List<SysOptLog> translateLstSysOptLogMo(List<OptLogMo> oSysLogMo)
	{
		List<SysOptLog> lstSysOptLog = new ArrayList<SysOptLog>();
		
		// Output keeps input order; a null list throws NullPointerException from the loop.
		for (OptLogMo oOptLogMo : oSysLogMo)
		{
			lstSysOptLog.add(translateSysOptLogMo(oOptLogMo));
		}
		
		return lstSysOptLog;
	}
	
	/**
	 * 把毫秒时间转换为"yyyy-MM-dd HH:mm:ss"格式的字符串
	 */
	public static String longToStringData(long lMilliSecond)
	{
		// A new SimpleDateFormat each call avoids sharing one, since instances are not
		// thread-safe; the default time zone applies, so 0 gives "1970-01-01 00:00:00" only in a
		// UTC zone.
		Date dt = new Date(lMilliSecond);
		DateFormat dfToString = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		String sDate = dfToString.format(dt);
		return sDate;
	}
	
	/**
	 * @Title: stringToMilliSecondData
	 * <p>
	 * @Description: 时间转换
	 * </p>
	 * @param sTime
	 *            字符串类型的时间
	 * @return
	 * @throws ParseException
	 *             异常
	 *
	 */
	public static Long stringToMilliSecondData(String sTime) throws ParseException
	{
		// Uses the same pattern as longToStringData, so milliseconds are lost on a round trip:
		// 1500 formats to second 1 and parses back to 1000. Text that does not start with a
		// matching date throws ParseException.
		DateFormat dfToString = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		Date dt = dfToString.parse(sTime);
		return dt.getTime();
	}
	
	/**
	 * @Title: field name mapping 
	 * @Description: 权限对象对应的数据对象名称
	 * @param boFieldName
	 * @return
	 */
	public static String getDoFieldNameByBoFieldName(final String boFieldName)
	{
		// Comparison is case-sensitive, any unlisted name (for example "Date") maps to "id", and a
		// null name throws NullPointerException.
		if (boFieldName.equals("operation"))
		{
			return "opName";
		}
		else if (boFieldName.equals("level"))
		{
			return "riskLevel";
		}
		else if (boFieldName.equals("operator"))
		{
			return "opUser";
		}
		else if (boFieldName.equals("date"))
		{
			return "opTime";
		}
		else if (boFieldName.equals("module"))
		{
			return "optModuleName";
		}
		else if (boFieldName.equals("terminalIp"))
		{
			return "opIpAddress";
		}
		else if (boFieldName.equals("target"))
		{
			return "opTarget";
		}
		else if (boFieldName.equals("result"))
		{
			return "opResult";
		}
		else if (boFieldName.equals("detail"))
		{
			return "opDetail";
		}
		else
		{
			return "id";
		}
	}
}
