/*
 * Copies a keystore password from one configuration file into another. getJettyServerKeyStorePwd
 * scans the roaInstXml file for the first line that mentions JettyServerKeyStore. From that line
 * on, it takes the quoted value on the first line containing ssl.keystore.password. execute then
 * substitutes this value for {jettyServerKeyStorePwd} in the securityProperties file and writes
 * that file back. Both paths must be set through the setters before execute.
 */
package com.huawei.elog.ant.task;

import com.huawei.elog.util.FileUtil;

import java.io.File;
import java.text.Normalizer;

import org.apache.tools.ant.Task;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class GetJettyKeyStorePwdTask extends Task
{
    /**
     * LOG
     */
    private static final Logger LOGGER = LoggerFactory.getLogger(GetJettyKeyStorePwdTask.class);

    /**
     * roa-inst.xml 文件路径
     */
    private String roaInstXml;

    /**
     * securityProperties 配置文件路径
     */
    private String securityProperties;

    /**
     * ssl.keystore.password 标记
     */
    private static final String PASS_PRO_BEGIN = "ssl.keystore.password";

    /**
     * 在 roaInstXml 文件中找到 JettyServerKeyStore 后解析其后参数配置行中的 ssl.keystore.password 值，
     * 并将其替换到 securityProperties 文件中的{jettyServerKeyStorePwd}
     */
    @Override
    public void execute()
    {
        super.execute();

        // 获取 jettyServerKeyStorePwd
        String jettyServerKeyStorePwd = this.getJettyServerKeyStorePwd();

        // 写入 securityProperties 文件中的{jettyServerKeyStorePwd}
        File secFile = new File(securityProperties);
        String securityPropertiesCont = FileUtil.getContentFromFile(secFile);
        LOGGER.info("securityProperties: " + securityProperties);
        securityPropertiesCont = securityPropertiesCont.replace("{jettyServerKeyStorePwd}", jettyServerKeyStorePwd);
        FileUtil.writeContent2File(new File(securityProperties), securityPropertiesCont);
    }


    private String getJettyServerKeyStorePwd()
    {
        // Stays empty when no matching line exists, in which case execute removes the placeholder
        // instead of failing.
        String jettyServerKeyStorePwd = "";
        String smXmlContent = FileUtil.getContentFromFile(new File(roaInstXml));
        String[] smXmls = smXmlContent.split("\n");
        boolean jetty = false;
        for (String smpara : smXmls) {
            // NFKC folds compatibility forms such as full-width letters, so the contains checks
            // also match them; the extracted value comes from this normalized text.
            String normalizeSmpara = Normalizer.normalize(smpara, Normalizer.Form.NFKC);
            if (normalizeSmpara.contains("JettyServerKeyStore")) {
                // Once set the flag stays true, so the password may be on this line or on any
                // later one.
                jetty = true;
            }
            if (jetty && normalizeSmpara.contains(PASS_PRO_BEGIN)) {
                // For '<param key="ssl.keystore.password" value="abc"/>' this cut leaves
                // 'value="abc"/>' and the next step takes abc, the text between the first and last
                // double quote.
                normalizeSmpara = normalizeSmpara.substring(normalizeSmpara.indexOf("value"));
                jettyServerKeyStorePwd = normalizeSmpara.substring(normalizeSmpara.indexOf("\"") + 1,
                        normalizeSmpara.lastIndexOf("\""));
                break;
            }
        }
        return jettyServerKeyStorePwd;
    }

    public String getRoaInstXml()
    {
        return roaInstXml;
    }

    public void setRoaInstXml(String roaInstXml)
    {
        this.roaInstXml = roaInstXml;
    }

    public String getSecurityProperties()
    {
        return securityProperties;
    }

    public void setSecurityProperties(String securityProperties)
    {
        this.securityProperties = securityProperties;
    }
}
