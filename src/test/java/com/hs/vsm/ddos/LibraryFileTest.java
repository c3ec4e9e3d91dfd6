package com.hs.vsm.ddos;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.hs.atic.util.LibFilePathUtil;
import com.hs.lego.core.sdk.base.dataprotect.util.LegoDataProtector;
import com.hs.lego.web.WebPlatform;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.Collections;
import java.util.Date;
import java.util.Map;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import javax.sql.DataSource;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.springframework.jdbc.core.JdbcTemplate;

/**
 * Signature library files as their page uploads them (/atic/business/uploadLibFile.do): a zip of the IPS
 * library kept and listed with its size and import time, and deployed from the list to the device, which takes it by
 * FTP and loads it, whose page follows the deploy to its end, and a CNC library the same way; a file of another kind is
 * refused.
 */
public class LibraryFileTest {
    private static final String NS = "/atic/business/";

    private static final String LIB = "IPS_H20260102.zip";

    private static final String CNC = "CNC_H20260102.zip";

    private WebPlatform web;

    private WebPlatform.Browser admin;

    private JdbcTemplate db;

    @Before
    public void setUp() throws Exception {
        web = WebPlatform.get();
        admin = web.login();
        db = new JdbcTemplate(web.bean("dataSource", DataSource.class));
        clean();
    }

    @After
    public void clean() {
        db.update("delete from t_atic_globe_deploy_status where target_id = 99262");
        db.update("delete from t_atic_library_file where lib_name in (?, ?, 'p002lib.exe')", LIB, CNC);
        // the list takes the files of its folder in again
        new File(LibFilePathUtil.getLibFilePath() + LIB).delete();
        new File(LibFilePathUtil.getLibFilePath() + CNC).delete();
    }

    @Test
    public void libraryFileUploadedAndListed() throws Exception {
        ByteArrayOutputStream zip = new ByteArrayOutputStream();
        try (ZipOutputStream out = new ZipOutputStream(zip)) {
            out.putNextEntry(new ZipEntry("signatures.txt"));
            out.write("signatures".getBytes("UTF-8"));
        }
        assertEquals("success", DdosDevice.upload(web, admin, NS + "uploadLibFile.do", Collections.singletonMap("libName", LIB),
            "libFile", LIB, zip.toByteArray()));
        assertEquals("Lib_IPS", db.queryForObject("select lib_type from t_atic_library_file where lib_name = ?", String.class,
            LIB));
        Map<String, Object> file = db.queryForMap("select pk_id, lib_size, import_time from t_atic_library_file where lib_name = ?",
            LIB);
        assertEquals(1, ((Number) file.get("lib_size")).intValue());
        assertEquals("A library file of this name exists.", DdosDevice.upload(web, admin, NS + "uploadLibFile.do",
            Collections.singletonMap("libName", LIB), "libFile", LIB, zip.toByteArray()));
        String list = admin.get(NS + "listLibraryFile.do?cfNameHF=" + admin.token);
        assertTrue(list, list.contains(LIB) && list.contains(new SimpleDateFormat("yyyy-MM-dd").format(
            new Date(((Number) file.get("import_time")).longValue() * 1000))));

        // a CNC library, which the deploy takes as well
        assertEquals("success", DdosDevice.upload(web, admin, NS + "uploadLibFile.do", Collections.singletonMap("libName", CNC),
            "libFile", CNC, zip.toByteArray()));
        try (DdosDevice device = DdosDevice.register(web, 99262L)) {
            db.update("update t_atic_device set ftp_type = 0, ftp_user = 'admin', ftp_password = ?, ftp_port = ? where moid = 99262",
                LegoDataProtector.sdpEncryptLocal(DdosDevice.PASSWORD), device.cli.serveFtp(0));
            for (String name : new String[] {LIB, CNC}) {
                Map<String, Object> lib = db.queryForMap("select pk_id, lib_type from t_atic_library_file where lib_name = ?", name);
                String query = "libId=" + lib.get("pk_id") + "&libType=" + lib.get("lib_type") + "&cfNameHF=" + admin.token;
                String deploy = admin.post(NS + "listLibDeployResult.do", query, null);
                assertTrue(deploy, deploy.contains("deployList"));
                for (int i = 0; i < 100 && !deploy.contains("Done."); i++) {
                    Thread.sleep(100);
                    deploy = admin.get(NS + "refreshDeployStatus.do?" + query);
                }
                // the device's own state, once the deploy has ended
                assertTrue(deploy, deploy.contains("Done.") && deploy.contains("<td>dev99262</td>"));
                assertEquals("success", db.queryForObject("select deploy_status from t_atic_globe_deploy_status where"
                    + " target_id = 99262 and object_type = ?", String.class, lib.get("lib_type")));
                assertArrayEquals(zip.toByteArray(), Files.readAllBytes(device.cli.files().resolve(name)));
            }
        }

        DdosDevice.upload(web, admin, NS + "uploadLibFile.do", Collections.singletonMap("libName", "p002lib.exe"), "libFile",
            "p002lib.exe", new byte[] {1, 2, 3});
        assertEquals(0, (int) db.queryForObject("select count(*) from t_atic_library_file where lib_name = 'p002lib.exe'",
            Integer.class));
    }
}
