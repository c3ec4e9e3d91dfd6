package com.huawei.atic.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.hs.atic.sdk.system.form.BasicInfoForm;
import com.hs.atic.sdk.util.BasicInfoUtil;
import com.hs.lego.core.sdk.base.dataprotect.util.DataProtectConfigHelper;
import com.hs.lego.core.sdk.file.util.PropertiesLoader;

import java.io.File;
import java.util.Properties;

import org.junit.Test;

/**
 * The programs find their settings under the install root that SEC_HOME names (the project's conf
 * folder in the tests).
 */
public class InstallPathsTest {
    private static final String ROOT = System.getenv("SEC_HOME");

    @Test
    public void pathsFollowSecHome() {
        AticInstallUtil util = AticInstallUtil.getInstance();
        assertEquals(ROOT + "/components/atic", util.getAticInstallPath());
        assertEquals(AticInstallUtil.VERSION_LINUX, util.getAticInstallOS());
        assertEquals(ROOT + "/legoPlatInstalled.xml", util.getLegoPlatInstalledXMLPath());
        assertEquals(ROOT + "/components/atic/LegoRuntime/cert", CertFileUtil.getInstance().getCertPath());
        assertEquals(ROOT + "/components/common/sdp", DataProtectConfigHelper.getKmcConfigRootPath());
        assertEquals(ROOT + "/components/common/sdp/lib", DataProtectConfigHelper.getKmclibPath());
    }

    @Test
    public void installedXmlGivesDatabaseAndVersion() {
        BasicInfoForm form = BasicInfoUtil.getBasicInfo();
        assertEquals(ROOT + File.separator, form.getInstallPath());
        assertEquals("MySQL", form.getDbType());
        assertEquals("127.0.0.1", form.getHost());
        assertEquals(Integer.valueOf(3306), form.getPort());
        assertEquals("V300R002C10", form.getVersion());
    }

    @Test
    public void xmlAndPlainPropertiesLoad() throws Exception {
        assertEquals("/keystore/primary.ks", DataProtectConfigHelper.getConfigValue("keyStoreFile"));
        assertNull(DataProtectConfigHelper.getConfigValue("no.such.key"));

        Properties plain = PropertiesLoader.load(ROOT + "/components/atic/LegoRuntime/conf/version.txt", false);
        assertEquals("Version = V300R002C10", plain.getProperty("Server"));
        Properties xml = com.hs.lego.core.sdk.base.dataprotect.util.PropertiesLoader
            .load(ROOT + "/components/common/sdp/sdp.xml", false);
        assertEquals("02", xml.getProperty("dh_g"));
        assertNull(PropertiesLoader.load("no/such/resource.properties", true));
    }
}
