/*
 * Reads and rewrites two XML configuration files with dom4j: legoPlatInstalled.xml under the
 * install path, and a server.xml whose location depends on whether getAticInstallOS() returns 1.
 * Every read goes through createReader. A value in legoPlatInstalled.xml is found by matching an
 * entry/string element by its text and then taking the value child of its sibling property
 * element. The getters return maps whose keys match the parameter names of the modify methods, and
 * the modify methods write a file back only when some value actually differs. Parse and I/O errors
 * are logged rather than thrown, so callers see an empty map or false.
 */
package com.hs.ha;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.util.HashMap;
import java.util.Map;

import org.apache.log4j.Logger;
import org.dom4j.Attribute;
import org.dom4j.Document;
import org.dom4j.DocumentException;
import org.dom4j.Element;
import org.dom4j.io.OutputFormat;
import org.dom4j.io.SAXReader;
import org.dom4j.io.XMLWriter;
import org.xml.sax.SAXException;

public class XmlUtil {
	private static Logger logger = LogManager.getInstance().getHaLog();

	/**
	 * 创建不解析外部实体的SAXReader
	 */
	private static SAXReader createReader() {
		// The three features stop the parser from resolving external general entities, external
		// parameter entities and external DTDs; if a feature is rejected, the exception is logged
		// and the reader is still returned with the features set before it.
		SAXReader reader = new SAXReader();
		try {
			reader.setFeature("http://xml.org/sax/features/external-general-entities", false);
			reader.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
			reader.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
		} catch (SAXException e) {
			logger.error("createReader error", e);
		}
		return reader;
	}

	public static void modifyTomcatAndInstallXmlIp(String rootPath, String ip) {
		XMLWriter writer = null;
		Document doc = null;
		Element element = null;
		FileOutputStream out = null;
		OutputFormat format = null;
		try {
			format = OutputFormat.createPrettyPrint();
			format.setEncoding("UTF-8");

			String portHttp = "";
			String portHttps = "";

			// rootPath is joined without a separator, so it must already end with one.
			String path = rootPath + "legoPlatInstalled.xml";
			File file = new File(path);
			if (file.exists()) {
				SAXReader reader = createReader();
				doc = reader.read(file);

				// Each lookup assumes the key exists; a missing entry gives a null element, and
				// the resulting NullPointerException lands in the general Exception handler below,
				// which skips all later steps, including server.xml.
				element = (Element) doc.selectSingleNode("//entry/string[text()='lego.base.serverIpAddress']");
				element.getParent().selectSingleNode("com.huawei.elog.base.model.ContextPropVal").selectSingleNode("value").setText(ip);

				element = (Element) doc.selectSingleNode("//entry/string[text()='lego.port.http']");
				portHttp = element.getParent().selectSingleNode("com.huawei.elog.base.model.ContextPropVal").selectSingleNode("value").getText();

				element = (Element) doc.selectSingleNode("//entry/string[text()='lego.port.https']");
				portHttps = element.getParent().selectSingleNode("com.huawei.elog.base.model.ContextPropVal").selectSingleNode("value").getText();

				// The file is overwritten in place with pretty-printed UTF-8 output.
				out = new FileOutputStream(path);
				writer = new XMLWriter(out, format);
				writer.write(doc);
				writer.close();

				logger.info("modifyTomcatIp-modify legoPlatInstalled.xml success");
			}

			if (AticInstallUtil.getInstance().getAticInstallOS() == 1) {
				path = Configer.getInstance().getInstallPath() + "components" + File.separator + "atic" + File.separator + "Tomcat6" + File.separator + "conf" + File.separator + "server.xml";
			} else {
				path = Configer.getInstance().getInstallPath() + "Runtime" + File.separator + "Tomcat6" + File.separator + "conf" + File.separator + "server.xml";
			}
			file = new File(path);
			if (file.exists()) {
				SAXReader reader = createReader();
				doc = reader.read(file);

				// The port is inserted without quotes, so the XPath compares the attribute as a
				// number.
				element = (Element) doc.selectSingleNode("//Connector[@port=" + portHttp + "]");
				element.attribute("address").setValue(ip);

				// ATIC端口
				portHttps = (AticInstallUtil.getInstance().getAticInstallOS() == 1) ? "32229" : portHttps;

				element = (Element) doc.selectSingleNode("//Connector[@port=" + portHttps + "]");
				element.attribute("address").setValue(ip);

				// writer is reassigned here, so the finally block closes this server.xml writer.
				out = new FileOutputStream(path);
				writer = new XMLWriter(out, format);
				writer.write(doc);

				logger.info("modifyTomcatIp-modify server.xml success");
			}

		} catch (DocumentException e) {
			logger.error("modifyTomcatIp error", e);
		} catch (FileNotFoundException e) {
			logger.error("modifyTomcatIp error", e);
		} catch (UnsupportedEncodingException e) {
			logger.error("modifyTomcatIp error", e);
		} catch (IOException e) {
			logger.error("modifyTomcatIp error", e);
		} catch (Exception e) {
			logger.error("modifyTomcatIp error", e);
		} finally {
			try {
				if (null != writer) {
					writer.close();
				}
			} catch (IOException e) {
				logger.error("modifyTomcatIp error", e);
			}
		}
	}

	/**
	 * 获取legoPlatInstalled.xml配置文件中的数据库密码
	 * 
	 * 
	 */
	public static Map<String, String> getInstallXmlPwd() {
		// Keys legoDbPwd and eSightDbPwd match the modifyInstallXml parameters, and the values are
		// stored exactly as the text found. An unreadable file gives an empty map, but a missing
		// key throws NullPointerException to the caller because only DocumentException is caught.
		Map<String, String> dbPwdMap = new HashMap<String, String>();
		try {
			String path = Configer.getInstance().getInstallPath() + "legoPlatInstalled.xml";
			SAXReader reader = createReader();
			Document doc = reader.read(new File(path));

			// 获取lego数据库密码
			Element element = (Element) doc.selectSingleNode("//entry/string[text()='lego.db.password.encrypt']");
			String legoDbPwd = element.getParent().selectSingleNode("com.huawei.elog.base.model.ContextPropVal").selectSingleNode("value").getText();
			dbPwdMap.put("legoDbPwd", legoDbPwd);

			// 获取esight数据库密码
			element = (Element) doc.selectSingleNode("//entry/string[text()='esight.db.nmsdbpassword.encrypt']");
			String eSightDbPwd = element.getParent().selectSingleNode("com.huawei.elog.base.model.ContextPropVal").selectSingleNode("value").getText();
			dbPwdMap.put("eSightDbPwd", eSightDbPwd);

		} catch (DocumentException e) {
			logger.error("getInstallXmlPwd error", e);
		}

		return dbPwdMap;
	}

	/**
	 * 获取Tomcat配置文件server.xml中的keystorePass
	 * 
	 * 
	 */
	public static Map<String, String> getTomcatKeystorePass() {
		Map<String, String> keystorePassMap = new HashMap<String, String>();
		try {
			String path = "";
			if (AticInstallUtil.getInstance().getAticInstallOS() == 1) {
				path = Configer.getInstance().getInstallPath() + "components" + File.separator + "atic" + File.separator + "Tomcat6" + File.separator + "conf" + File.separator + "server.xml";
			} else {
				path = Configer.getInstance().getInstallPath() + "Runtime" + File.separator + "Tomcat6" + File.separator + "conf" + File.separator + "server.xml";
			}

			File file = new File(path);
			// A missing server.xml is not an error: the method returns an empty map.
			if (file.exists()) {
				SAXReader reader = createReader();
				Document doc = reader.read(file);

				// By default the first Connector is on port 443 and the attribute is keystorePass;
				// when getAticInstallOS() returns 1 they become 32229 and keyPass. The 4433
				// Connector is read with the same attribute name.
				int connectorPort = 443;
				String keystorePassOrkeyPass = "keystorePass";
				if (AticInstallUtil.getInstance().getAticInstallOS() == 1) {
					connectorPort = 32229;
					keystorePassOrkeyPass = "keyPass";
				}

				// 获取Connector端口为443(ATIC为32229)的keystorePass
				Element element = (Element) doc.selectSingleNode("//Connector[@port=" + connectorPort + "]");
				String keystorePass1 = element.attribute(keystorePassOrkeyPass).getValue();
				keystorePassMap.put("keystorePass1", keystorePass1);

				// 获取Connector端口为4433的keystorePass
				element = (Element) doc.selectSingleNode("//Connector[@port=4433]");
				String keystorePass2 = element.attribute(keystorePassOrkeyPass).getValue();
				keystorePassMap.put("keystorePass2", keystorePass2);
			}

		} catch (DocumentException e) {
			logger.error("getTomcatKeystorePass error", e);
		}
		return keystorePassMap;
	}

	/**
	 * modify legoPlatInstalled.xml configuration
	 * 
	 * 
	 */
	public static boolean modifyInstallXml(String legoDbPwd, String eSightDbPwd) {
		// changed records whether any value differs; result becomes true only once the document has
		// been written.
		boolean changed = false;
		boolean result = false;
		XMLWriter writer = null;
		try {
			String path = Configer.getInstance().getInstallPath() + "legoPlatInstalled.xml";
			SAXReader reader = createReader();
			Document doc = reader.read(new File(path));

			Element element;

			// modify legoDbPassword
			element = (Element) doc.selectSingleNode("//entry/string[text()='lego.db.password.encrypt']");
			Element legoDbPw = (Element) element.getParent().selectSingleNode("com.huawei.elog.base.model.ContextPropVal").selectSingleNode("value");
			// legoDbPwd and eSightDbPwd are the receivers of equals, so neither may be null; a
			// NullPointerException here is not caught.
			if (!legoDbPwd.equals(legoDbPw.getText())) {
				legoDbPw.setText(legoDbPwd);
				changed = true;
			}

			// modify eSightDbPassword
			element = (Element) doc.selectSingleNode("//entry/string[text()='esight.db.nmsdbpassword.encrypt']");
			Element eSightDbPw = (Element) element.getParent().selectSingleNode("com.huawei.elog.base.model.ContextPropVal").selectSingleNode("value");
			if (!eSightDbPwd.equals(eSightDbPw.getText())) {
				eSightDbPw.setText(eSightDbPwd);
				changed = true;
			}

			// Nothing is written unless a value changed, so false means either that nothing
			// changed or that something failed. Passing back the map from getInstallXmlPwd returns
			// false and leaves the file untouched.
			if (changed) {
				// Opening the stream truncates the file before the document is written.
				FileOutputStream out = new FileOutputStream(path);
				OutputFormat format = OutputFormat.createPrettyPrint();
				format.setEncoding("UTF-8");
				writer = new XMLWriter(out, format);
				writer.write(doc);
				result = true;
				logger.info("modifyInstallXml success");
			}

		} catch (DocumentException e) {
			logger.error("modifyInstallXml error", e);
		} catch (FileNotFoundException e) {
			logger.error("modifyInstallXml error", e);
		} catch (UnsupportedEncodingException e) {
			logger.error("modifyInstallXml error", e);
		} catch (IOException e) {
			logger.error("modifyInstallXml error", e);
		} finally {
			try {
				if (null != writer) {
					writer.close();
				}
			} catch (IOException e) {
				logger.error("modifyInstallXml error", e);
			}
		}
		return result;
	}

	/**
	 * modify Tomcat configuration server.xml
	 * 
	 * 
	 */
	public static boolean modifyTomcatKeystorePass(String keystorePass1, String keystorePass2) {
		boolean changed = false;
		boolean result = false;
		XMLWriter writer = null;
		try {
			String path = "";
			if (AticInstallUtil.getInstance().getAticInstallOS() == 1) {
				path = Configer.getInstance().getInstallPath() + "components" + File.separator + "atic" + File.separator + "Tomcat6" + File.separator + "conf" + File.separator + "server.xml";
			} else {
				path = Configer.getInstance().getInstallPath() + "Runtime" + File.separator + "Tomcat6" + File.separator + "conf" + File.separator + "server.xml";
			}

			// Unlike getTomcatKeystorePass there is no existence check: a missing file makes read
			// throw DocumentException, which is logged, and the method returns false.
			SAXReader reader = createReader();
			Document doc = reader.read(new File(path));

			// Uses the same port and attribute choice as getTomcatKeystorePass, so values read
			// there can be passed straight back here.
			int connectorPort = 443;
			String keystorePassOrkeyPass = "keystorePass";
			if (AticInstallUtil.getInstance().getAticInstallOS() == 1) {
				connectorPort = 32229;
				keystorePassOrkeyPass = "keyPass";
			}

			Element element;
			Attribute att;

			// modify Connector port=443 (ATIC: 32229) keystorePass
			element = (Element) doc.selectSingleNode("//Connector[@port=" + connectorPort + "]");
			// A Connector without this attribute gives a null att and an uncaught
			// NullPointerException; keystorePass1 and keystorePass2 must also be non-null.
			att = element.attribute(keystorePassOrkeyPass);
			if (!keystorePass1.equals(att.getValue())) {
				att.setValue(keystorePass1);
				changed = true;
			}

			// modify Connector port=4433 keystorePass
			element = (Element) doc.selectSingleNode("//Connector[@port=4433]");
			att = element.attribute(keystorePassOrkeyPass);
			if (!keystorePass2.equals(att.getValue())) {
				att.setValue(keystorePass2);
				changed = true;
			}

			// result is true only when at least one attribute differed and the write completed; if
			// both passwords differ, both are changed in memory first, and the file is written
			// once.
			if (changed) {
				FileOutputStream out = new FileOutputStream(path);
				OutputFormat format = OutputFormat.createPrettyPrint();
				format.setEncoding("UTF-8");
				writer = new XMLWriter(out, format);
				writer.write(doc);
				result = true;
				logger.info("modifyTomcatKeystorePass success");
			}

		} catch (DocumentException e) {
			logger.error("modifyTomcatKeystorePass error", e);
		} catch (FileNotFoundException e) {
			logger.error("modifyTomcatKeystorePass error", e);
		} catch (UnsupportedEncodingException e) {
			logger.error("modifyTomcatKeystorePass error", e);
		} catch (IOException e) {
			logger.error("modifyTomcatKeystorePass error", e);
		} finally {
			try {
				if (null != writer) {
					writer.close();
				}
			} catch (IOException e) {
				logger.error("modifyInstallXml error", e);
			}
		}
		return result;
	}

}
