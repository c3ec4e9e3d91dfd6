package com.hs.lego.core.sdk.base.dataprotect;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.hs.lego.core.base.dataprotect.service.DataProtectService;
import com.hs.lego.core.sdk.base.dataprotect.util.AticDataProtector;
import com.hs.lego.core.sdk.base.dataprotect.util.DataProtectConfigHelper;
import com.hs.lego.core.sdk.base.dataprotect.util.LegoDataProtector;
import com.hs.lego.core.sdk.util.EncryptData;

import java.io.File;
import java.nio.file.Files;

import org.junit.Test;

/**
 * Data protection through the program's classes, with the KMC stand-in (stubs/kmc) loaded from
 * $SEC_HOME/components/common/sdp/lib and the key stores that sdp.xml names.
 */
public class DataProtectTest {
    private static final String TEXT = "Pass wörd 密码 1";

    @Test
    public void encryptDataMainAndInitKeys() {
        EncryptData data = EncryptData.getInstanse();
        String main = data.encryptData(TEXT);
        String init = data.encryptInitdata(TEXT);
        assertEquals(TEXT, data.decryptdata(main));
        assertEquals(TEXT, data.decryptInitdata(init));
        assertNotEquals(main, data.encryptData(TEXT));
        assertEquals("", data.decryptdata(data.encryptData("")));
        // each key store refuses the other's text, and a changed text: failure is null
        assertNull(data.decryptdata(init));
        assertNull(data.decryptInitdata(main));
        assertNull(data.decryptdata(main.substring(0, main.length() - 1) + (main.endsWith("0") ? "1" : "0")));
    }

    @Test
    public void legoDataProtectorFallsBackToInitKeys() {
        assertEquals(TEXT, LegoDataProtector.sdpDecryptLocal(LegoDataProtector.sdpEncryptLocal(TEXT)));
        assertEquals(TEXT, LegoDataProtector.sdpDecryptLocal(LegoDataProtector.sdpEncryptInitData(TEXT)));
        assertEquals(TEXT, LegoDataProtector.sdpDecryptInitData(LegoDataProtector.sdpEncryptInitData(TEXT)));
        assertNull(LegoDataProtector.sdpDecryptInitData(LegoDataProtector.sdpEncryptLocal(TEXT)));
        assertNull(LegoDataProtector.sdpDecryptLocal("00112233445566778899AABBCCDDEEFF00112233445566778899"));
    }

    @Test
    public void dataProtectServiceBuffers() {
        DataProtectService service = new DataProtectService();
        String main = service.sdpEncrypt(0L, new StringBuffer(TEXT));
        assertEquals(TEXT, service.sdpDecrypt(main, 0L).toString());
        assertEquals(TEXT, service.sdpDecrypt(0L, main));
        String init = service.sdpEncryptInitData(new StringBuffer(TEXT));
        assertEquals(TEXT, service.sdpDecrypt(init, 0L).toString());
        assertEquals(TEXT, service.sdpDecryptInitDataByte(init).toString());
        assertEquals("", service.sdpDecryptInitDataByte(main).toString());
    }

    @Test
    public void aticDataProtector() {
        StringBuffer text = new StringBuffer(TEXT);
        assertEquals(TEXT, AticDataProtector.sdpDecrypt(0L, AticDataProtector.sdpEncrypt(0L, text)).toString());
        assertEquals(TEXT, AticDataProtector.sdpDecryptLocal(AticDataProtector.sdpEncryptInitData(text)).toString());
        assertNull(AticDataProtector.sdpDecryptInitData(AticDataProtector.sdpEncryptLocal(text)));
        assertEquals("", AticDataProtector.sdpDecryptLocal("00112233445566778899AABBCCDDEEFF00112233445566778899")
                .toString());
    }

    @Test
    public void protectAndVerifyPassword() {
        String hash = LegoDataProtector.sdpProtectPwd(TEXT);
        assertEquals(96, hash.length());
        assertNotEquals(hash, LegoDataProtector.sdpProtectPwd(TEXT));
        assertTrue(LegoDataProtector.sdpVerifyPwd(TEXT, hash));
        assertFalse(LegoDataProtector.sdpVerifyPwd(TEXT + "x", hash));
        assertTrue(new DataProtectService().sdpVerifyPwd(new StringBuffer(TEXT), hash));
        String initHash = EncryptData.getInstanse().sdpProtectInitPwd(TEXT);
        assertTrue(EncryptData.getInstanse().sdpVerifyPwd(TEXT, initHash));
        assertFalse(AticDataProtector.sdpVerifyPwd("", initHash));
    }

    @Test
    public void hmacIsSha256() {
        assertEquals("BA7816BF8F01CFEA414140DE5DAE2223B00361A396177A9CB410FF61F20015AD",
                LegoDataProtector.sdpHmac("abc"));
        assertEquals(LegoDataProtector.sdpHmac("abc"), new DataProtectService().sdpHmac(new StringBuffer("abc")));
    }

    @Test
    public void keyStoreCreatedOnFirstUseAndReused() throws Exception {
        File dir = Files.createTempDirectory("kmc").toFile();
        KmcFiles files = kmcFiles(dir);
        String lib = DataProtectConfigHelper.getKmclibPath();
        String cipher = new DataProtector(lib, files).sdpEncrypt(0L, TEXT);
        File store = new File(dir, "ks/primary.ks");
        assertTrue(store.isFile() && new File(dir, "ks/standby.ks").isFile());
        byte[] key = Files.readAllBytes(store.toPath());

        // another key store in between, then the same files again, as at the next start
        EncryptData.getInstanse().encryptData(TEXT);
        assertEquals(TEXT, new DataProtector(lib, kmcFiles(dir)).sdpDecrypt(0L, cipher));
        assertArrayEquals(key, Files.readAllBytes(store.toPath()));
    }

    private static KmcFiles kmcFiles(File dir) {
        KmcFiles files = new KmcFiles();
        files.setKeyStoreFile(dir + "/ks/primary.ks");
        files.setKeyStoreBakFile(dir + "/ks/standby.ks");
        files.setKmcCfgFile(dir + "/ks/kmc.cfg");
        files.setKmcCfgBakFile(dir + "/ks/kmc_bak.cfg");
        files.setLogConfigFile(dir + "/kmc_log.conf");
        return files;
    }
}
