/*
 * Collects facts about the installed server. getBasicInfo reads database connection settings from
 * an XML install record under the install path and a version line from a properties file under the
 * runtime directory. If either read throws a checked exception, it returns null instead of a
 * partly filled form. hasHaService runs shell or Windows commands through execCmdResult, which
 * returns every line of standard output joined with no separator. The value of getAticInstallOS()
 * picks the commands and how their output is parsed.
 */
package com.hs.atic.sdk.util;

import com.hs.atic.sdk.system.form.BasicInfoForm;
import com.hs.atic.sdk.system.form.HaInfoForm;
import com.hs.lego.core.base.constant.Module;
import com.hs.lego.core.sdk.log.Log;
import com.hs.lego.core.sdk.log.LogFactory;
import com.huawei.atic.util.AticInstallUtil;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.Charset;
import java.util.List;
import java.util.Properties;
import java.util.regex.Pattern;

import org.dom4j.Document;
import org.dom4j.DocumentException;
import org.dom4j.Element;
import org.dom4j.io.SAXReader;
import org.xml.sax.SAXException;

/**
 * <p>
 * 功        能：获取服务器部署的信息
 * </p>
 *
 */
public final class BasicInfoUtil {

    public static final String INSTALL_CONFIG_FILE_NAME = "legoPlatInstalled.xml";

    /**
     * Prints the process id of each running java process whose command line contains ha.jar; grep
     * -v drops the grep process itself.
     */
    private static final String HA_SERVICE = "ps -ef | grep java | grep ha.jar | grep -v grep | awk '{print $2}'";

    /**
     * Searches the whole filesystem; output that contains vsm_ha_server marks the component as
     * installed.
     */
    private static final String HA_FILE = "find / -name vsm_ha_server";

    private static Log logger = LogFactory.getInstance(Module.ATIC_SYSTEM_BACKUP);

    private BasicInfoUtil() {

    }

    /**
     * 获取基础信息
     *
     * @return BasicInfoForm
     */
    public static BasicInfoForm getBasicInfo() {
        BasicInfoForm form = new BasicInfoForm();
        String installedFile = "";
        SAXReader sax = new SAXReader();
        FileInputStream fin = null;
        try {
            String installPathStr = AticInstallUtil.getInstance().getInstallPath();
            // Either separator counts as a trailing one, so none is added twice; e.g. "/opt/app"
            // becomes "/opt/app/" where the separator is "/". The path must not be empty, or
            // substring throws.
            boolean isSpLinux = installPathStr.substring(installPathStr.length() - 1, installPathStr.length()).equals("/");
            boolean isSpWindows = installPathStr.substring(installPathStr.length() - 1, installPathStr.length()).equals("\\");
            if (!(isSpLinux || isSpWindows)) {
                installPathStr = installPathStr + File.separator;
            }
            form.setInstallPath(installPathStr);
            installedFile = installPathStr + INSTALL_CONFIG_FILE_NAME;
            sax.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
            // 禁止解析外部实体
            sax.setFeature("http://xml.org/sax/features/external-general-entities", false);
            sax.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
            Document document = sax.read(new File(installedFile));
            Element rootElem = document.getRootElement();
            Element propMapElem = rootElem.element("propMap");
            List<Element> entryElems = propMapElem.elements("entry");
            form.setDbType(praseEntryValue(entryElems, "lego.db.type"));
            form.setHost(praseEntryValue(entryElems, "lego.db.ipaddress"));
            // A missing port entry yields "", so Integer.valueOf throws NumberFormatException,
            // which none of the catch blocks below handles.
            form.setPort(Integer.valueOf(praseEntryValue(entryElems, "lego.db.port")));
            form.setUser(praseEntryValue(entryElems, "lego.db.username"));
            form.setPassword(praseEntryValue(entryElems, "lego.db.password.encrypt"));
            // The version file is found from getAticInstallPath, not from the install path used
            // for the XML file above.
            String configFile = AticInstallUtil.getInstance().getAticInstallPath() + File.separator + "LegoRuntime"
                    + File.separator + "conf" + File.separator + "version.txt";
            Properties config = new Properties();
            fin = new FileInputStream(configFile);
            config.load(fin);
            String version = config.getProperty("Server", "VSB");
            // Keeps the trimmed text between the first and second '=' of the Server value, e.g. "A
            // = 1.0" gives "1.0". With no '=' in the value, which includes the default, the whole
            // value is used.
            String[] versionParts = version.split("=");
            version = versionParts.length > 1 ? versionParts[1].trim() : version.trim();
            form.setVersion(version);
        } catch (SAXException e) {
            logger.error(e.getMessage());
            return null;
        } catch (FileNotFoundException e) {
            logger.error("getBasicInfo FileNotFoundException error, fileName: " + INSTALL_CONFIG_FILE_NAME);
            return null;
        } catch (DocumentException e) {
            logger.error("getBasicInfo DocumentException:", e);
            return null;
        } catch (IOException e) {
            logger.error("getBasicInfo IOException:", e);
            return null;
        } finally {
            if (null != fin) {
                try {
                    fin.close();
                } catch (IOException e) {
                    logger.error("close fin IOException:", e);
                }
            }
        }
        return form;
    }

    /**
     * Returns the value of the first entry whose string child equals entryType, or "" if none
     * matches. Only the matching entry needs a ContextPropVal child.
     */
    private static String praseEntryValue(List<Element> entryElems, String entryType) {
        String entryValue = "";
        for (Element element : entryElems) {
            String type = element.elementText("string");
            if (entryType.equals(type)) {
                Element tempElem = element.element("com.huawei.elog.base.model.ContextPropVal");
                entryValue = tempElem.elementText("value");
                break;
            }
        }
        return entryValue;
    }

    /**
     * 是否有HA服务安装和启动
     *
     * @return HaInfoForm
     */
    public static HaInfoForm hasHaService() {
        HaInfoForm form = new HaInfoForm();
        try {
            String cmdResult = "";
            if (AticInstallUtil.getInstance().getAticInstallOS() == 1) {
                cmdResult = execCmdResult(HA_SERVICE);
                // Lines are joined without a separator, so one PID or several, e.g. "1234" and
                // "5678" read as "12345678", still match all digits. Empty output gives false.
                form.setStart(Pattern.matches("^[\\d]+$", cmdResult));
                cmdResult = execCmdResult(HA_FILE);
                form.setInstall(cmdResult.contains("vsm_ha_server"));
            } else {
                cmdResult = execCmdResult("sc query VSMHA");
                form.setInstall(cmdResult.contains("VSMHA"));
                // Start is set only when the output shows STATE with RUNNING or STOPPED; otherwise
                // it keeps the value the new form holds.
                if (cmdResult.contains("STATE") && cmdResult.contains("RUNNING")) {
                    form.setStart(true);
                } else if (cmdResult.contains("STATE") && cmdResult.contains("STOPPED")) {
                    form.setStart(false);
                }
            }
        } catch (IOException e) {
            logger.error("hasHaService error", e);
        }
        return form;
    }

    private static String execCmdResult(String cmd) throws IOException {

        Process p = null;
        BufferedReader br = null;
        StringBuffer result = new StringBuffer();
        String csn = Charset.defaultCharset().name();
        try {
            if (AticInstallUtil.getInstance().getAticInstallOS() == 1) {
                // Running through /bin/sh -c lets the pipes in the command work, and exec
                // 2>/dev/null discards standard error so only standard output is read.
                String[] cmdPara = {"/bin/sh", "-c", "exec 2>/dev/null; " + cmd};
                p = Runtime.getRuntime().exec(cmdPara);
            } else {
                p = Runtime.getRuntime().exec("cmd /c  " + cmd);
            }
            br = new BufferedReader(new InputStreamReader(p.getInputStream(), csn));
            String line = null;
            // Reads until end of stream, which blocks until the command closes its output; line
            // breaks are dropped.
            while ((line = br.readLine()) != null) {
                result.append(line);
            }
        } finally {
            // The process is destroyed only after its output is read, then the reader is closed;
            // an IOException from close reaches the caller.
            if (null != p) {
                p.destroy();
            }
            if (null != br) {
                br.close();
            }
        }

        return result.toString();
    }

}
