/*
 * A Spring placeholder configurer that, before normal placeholder processing, loads
 * jdbc.properties from LegoRuntime/conf under the install path and copies its JDBC and c3p0
 * settings into the properties Spring resolves. The stored password is decrypted with decryptdata,
 * or with decryptInitdata if that returns null. The password and user name are set only when the
 * result is non-blank. A ${timeZone} placeholder in the JDBC URL is replaced with the URL-encoded
 * ID of the JVM default time zone. Read errors are logged and Spring processing still continues.
 */
package com.hs.atic.res.service.impl;

import com.hs.lego.core.sdk.util.EncryptData;
import com.huawei.atic.util.AticInstallUtil;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Properties;
import java.util.TimeZone;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.apache.log4j.Logger;
import org.springframework.beans.factory.config.ConfigurableListableBeanFactory;
import org.springframework.beans.factory.config.PropertyPlaceholderConfigurer;

// CHECKSTYLE:OFF
public class DhcpPropertyPlaceholderConfigurer extends PropertyPlaceholderConfigurer
{
	private static final Logger LOGGER = Logger.getLogger(DhcpPropertyPlaceholderConfigurer.class);

	/* 密码属性key */
	private static final String PD_PROPERTY_KEY = "jdbc.pwd";

	/* 用户名属性key */
	private static final String USRNAME_PROPERTY_KEY = "jdbc.username";

	/* 数据库路径属性key */
	private static final String URL_PROPERTY_KEY = "jdbc.url";

	/**
	 * The name expected inside ${...} in the JDBC URL.
	 */
	private static final String URL_TIME_ZONE_HOLDER_KEY = "timeZone";
	
	private static final String DRIVERCLASS_KEY = "jdbc.driverClass";
	
	private static final String MAXIDLETIME_KEY = "c3p0.maxIdleTime";
	
	private static final String IDLECONNECTION_KEY = "c3p0.idleConnectionTestPeriod";
	
	private static final String AUTOTESTTABLE = "jdbc.autotesttable";
	
	private static final String TESTONCHECKIN = "jdbc.testoncheckin";
	
	private static final String URL_TIME_ZONE_UTC = "UTC";

	/**
	 * Length of the "${" prefix that is cut off each matched placeholder.
	 */
	private static final int NUMBER_TOW = 2;
	 

	@Override
	protected void processProperties(ConfigurableListableBeanFactory beanFactoryToProcess, Properties props)
	{
		InputStream fis = null;
		try
		{
			String currentPath = AticInstallUtil.getInstance().getAticInstallPath() + File.separator
			        + "LegoRuntime" + File.separator + "conf" + File.separator + "jdbc.properties";
			Properties dbConfig = new Properties();
			fis = new FileInputStream(currentPath);
			dbConfig.load(fis);

			String enCode = dbConfig.getProperty(PD_PROPERTY_KEY);
			String userName = dbConfig.getProperty(USRNAME_PROPERTY_KEY);
			String jdbcUrl = dbConfig.getProperty(URL_PROPERTY_KEY);
			// Properties rejects null values, so a missing key here throws NullPointerException.
			// That exception is caught below, and every later step is skipped.
			props.setProperty(DRIVERCLASS_KEY, dbConfig.getProperty(DRIVERCLASS_KEY));
			props.setProperty(MAXIDLETIME_KEY, dbConfig.getProperty(MAXIDLETIME_KEY));
			props.setProperty(IDLECONNECTION_KEY, dbConfig.getProperty(IDLECONNECTION_KEY));
			props.setProperty(AUTOTESTTABLE, dbConfig.getProperty(AUTOTESTTABLE));
			props.setProperty(TESTONCHECKIN, dbConfig.getProperty(TESTONCHECKIN));
			// A null result from the first decryption routine triggers the second one.
			String code = EncryptData.getInstanse().decryptdata(enCode);
			if (code == null)
			{
				code = EncryptData.getInstanse().decryptInitdata(enCode);
			}
			// When the result is blank, neither the password nor the user name is put into props.
			if (null == code || code.trim().isEmpty())
			{
				LOGGER.error("decrype h.c.p for cis dbcp occurs error, code is null.");
			}
			else
			{
				props.setProperty(PD_PROPERTY_KEY, code);
				props.setProperty(USRNAME_PROPERTY_KEY, userName);
			}
			if (null != jdbcUrl)
			{
				// For example, "...?serverTimezone=${timeZone}" with default zone Asia/Shanghai
				// becomes "...?serverTimezone=Asia%2FShanghai".
				jdbcUrl = replaceWithObject(jdbcUrl, URL_TIME_ZONE_HOLDER_KEY, curTimeZone());
				LOGGER.info("jdbc.url : " + jdbcUrl);
				props.setProperty(URL_PROPERTY_KEY, jdbcUrl);
			}
		}
		catch (IOException e)
		{
			LOGGER.error("Get shared properties IOerror.", e);
		}
		catch (RuntimeException e)
		{
			LOGGER.error("Get shared properties error.", e);
		}
		finally{
			if(fis!=null){
				try {
					fis.close();
				} catch (Exception e) {
					LOGGER.error("fis.close() Exception", e);
				}
			}
		}
		// Runs even after a logged error, so Spring still resolves placeholders with the
		// properties it already had.
		super.processProperties(beanFactoryToProcess, props);
	}
	
	/**
	 * Finds each ${...} in the source string. Where the trimmed name equals holderName, it
	 * replaces every copy of that exact placeholder text with the value. Placeholders with other
	 * names are left unchanged.
	 */
	private static String replaceWithObject(String sourceString, String holderName, String value)
	{
		String targetString = sourceString;
		// The reluctant .*? makes "${a}x${b}" match as two placeholders, not one spanning both.
		Pattern pattern = Pattern.compile("\\$\\{(.*?)\\}");
		Matcher matcher = pattern.matcher(sourceString);
		while (matcher.find())
		{
			String key = matcher.group();
			// For "${ timeZone }", this yields " timeZone ", which matches after trimming.
			String curholderName = key.substring(NUMBER_TOW, key.length() - 1).trim();
			try
			{
				if (curholderName.trim().equals(holderName))
				{
					targetString = targetString.replace(key, value);
				}
			}
			catch (Exception e)
			{
				throw new RuntimeException("String formatter failed", e);
			}
		}
		return targetString;
	}

	/**
	 * Returns the default zone ID URL-encoded as UTF-8, so a slash becomes %2F, and falls back to
	 * UTC if encoding fails.
	 */
	private static String curTimeZone()
	{
		TimeZone timeZone = TimeZone.getDefault();
		LOGGER.info("curTimeZone : " + timeZone.getID());
		LOGGER.info(timeZone.getDisplayName());
		try
		{
			return URLEncoder.encode(timeZone.getID(), "UTF-8");
		}
		catch (UnsupportedEncodingException e)
		{
			return URL_TIME_ZONE_UTC;
		}
	}
}
// CHECKSTYLE:ON
