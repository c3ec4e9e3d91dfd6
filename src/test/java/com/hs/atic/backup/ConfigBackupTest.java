package com.hs.atic.backup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.hs.atic.sdk.backup.form.BackupConfig;
import com.hs.atic.sdk.backup.form.BackupFile;
import com.hs.atic.sdk.backup.form.CmdResult;
import com.hs.atic.sdk.backup.util.BackupConfigUtil;
import com.hs.atic.sdk.backup.util.MySQLMaintenance;
import com.hs.lego.cbb.user.sdk.model.User;
import com.hs.lego.cbb.user.sdk.service.IUserMgr;
import com.hs.lego.core.sdk.base.dataprotect.util.DataProtectServiceConst;
import com.hs.lego.web.WebPlatform;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Map;

import javax.sql.DataSource;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.springframework.jdbc.core.JdbcTemplate;

/**
 * The configuration backup screen's requests (/atic/backup/*.do) in the platform, as the only
 * administrator online: backups made by the mysqlbackup stand-in through sudo, restored, exported,
 * imported and deleted. Needs sudo and the Linux install root /opt/huawei/atic linked to SEC_HOME.
 */
public class ConfigBackupTest {
    private static final String NS = "/atic/backup/";

    private WebPlatform web;

    private WebPlatform.Browser admin;

    private JdbcTemplate db;

    @Before
    public void setUp() throws Exception {
        String home = System.getenv("SEC_HOME");
        assertEquals("the install root /opt/huawei/atic must be SEC_HOME", new File(home).getCanonicalPath(),
            new File("/opt/huawei/atic").getCanonicalPath());
        web = WebPlatform.get();
        admin = web.login();
        db = new JdbcTemplate(web.bean("dataSource", DataSource.class));
        db.update("delete from t_atic_config_backup");
        // a backup or restore needs that the administrator is the only one online
        String mine = ((User) web.session(admin).getAttribute("currentUser")).getSession();
        for (User user : web.bean("userMgr", IUserMgr.class).getAllOnlineUser()) {
            if (!mine.equals(user.getSession())) {
                post("/cbb/admin/downUsr.do", "userInfo=" + user.getSession() + "&username=" + user.getUserName());
            }
        }
    }

    @After
    public void tearDown() {
        for (String base : db.queryForList("select backupBase from t_atic_config_backup", String.class)) {
            deleteTree(Paths.get(base));
        }
        db.update("delete from t_atic_config_backup");
        db.update("delete from ATIC_SYSTEM_CONF where SYS_VAR = 'backup.test.marker'");
    }

    @Test
    public void backupThenRestoreBringsTheDatabaseBack() throws Exception {
        assertEquals("success", post(NS + "backupOper.do", "backupdesc=before+the+change"));
        Map<String, Object> row = db.queryForMap("select * from t_atic_config_backup");
        assertEquals("admin", row.get("admin"));
        assertEquals("db_backup", row.get("fileSource"));
        assertEquals("V300R002C10", row.get("version"));
        Path base = Paths.get((String) row.get("backupBase"));
        assertEquals(base.getFileName().toString(), row.get("fileName"));
        assertTrue(Files.exists(base.resolve("datadir/lego.sql.gz")));
        assertTrue(((Number) row.get("fileSize")).longValue() > 0);

        db.update("insert into ATIC_SYSTEM_CONF (SYS_VAR, SYS_VALUE) values ('backup.test.marker', 'after')");
        assertEquals("success", post(NS + "recoverFile.do", "configId=" + row.get("id")));
        assertEquals(0, (int) db.queryForObject(
            "select count(*) from ATIC_SYSTEM_CONF where SYS_VAR = 'backup.test.marker'", Integer.class));
        // the record was written after the dump, so the restored table no longer holds it
        assertEquals(0, (int) db.queryForObject("select count(*) from t_atic_config_backup", Integer.class));
        deleteTree(base);
    }

    /**
     * The database password reaches the tool in an option file, off the command line: one holding a
     * character that the shell reads (';', which the installer's password rule allows) backs up as
     * any other.
     */
    @Test
    public void backupWithAPasswordHoldingAShellCharacter() throws Exception {
        BackupConfig config = BackupConfigUtil.getCurrentBackupConfig();
        config.setPassword(DataProtectServiceConst.sdpEncryptLocal("Lego;1234"));
        BackupFile file = new BackupFile();
        CmdResult result = MySQLMaintenance.backup(config, file);
        assertTrue(result.getErrorMessage(), result.isSuccess());
        assertTrue(Files.exists(Paths.get(file.getFilePath(), "datadir/lego.sql.gz")));
        deleteTree(Paths.get(file.getFilePath()));
    }

    @Test
    public void restoreRefusedForOthersOnlineLeavesTheDatabaseRunning() throws Exception {
        assertEquals("success", post(NS + "backupOper.do", "backupdesc=not+restored"));
        Object id = db.queryForObject("select id from t_atic_config_backup", Object.class);
        web.login();
        assertEquals("error", post(NS + "recoverFile.do", "configId=" + id));
        assertEquals("the database server runs", 0, new ProcessBuilder("mysqladmin", "ping").start().waitFor());
        assertEquals(1, (int) db.queryForObject("select count(*) from t_atic_config_backup", Integer.class));
    }

    @Test
    public void listShowsTheBackups() throws Exception {
        assertEquals("success", post(NS + "backupOper.do", "backupdesc=listed"));
        String page = admin.get(NS + "configBackupList.do?cfNameHF=" + admin.token);
        assertEquals(200, admin.status);
        String name = db.queryForObject("select fileName from t_atic_config_backup", String.class);
        assertTrue(page, page.contains(name) && page.contains("listed") && page.contains("Total: 1"));
    }

    @Test
    public void deleteRemovesFolderAndRecord() throws Exception {
        assertEquals("success", post(NS + "backupOper.do", "backupdesc=doomed"));
        Map<String, Object> row = db.queryForMap("select id, backupBase from t_atic_config_backup");
        assertEquals("success", post(NS + "deleteFile.do", "configFileIdList=" + row.get("id")));
        assertFalse(Files.exists(Paths.get((String) row.get("backupBase"))));
        assertEquals(0, (int) db.queryForObject("select count(*) from t_atic_config_backup", Integer.class));
        // an id that no record has fails
        assertEquals("failure", post(NS + "deleteFile.do", "configFileIdList=" + row.get("id")));
    }

    @Test
    public void exportedBackupImportsUnderANewName() throws Exception {
        assertEquals("success", post(NS + "backupOper.do", "backupdesc=exported"));
        Map<String, Object> row = db.queryForMap("select id, fileName from t_atic_config_backup");
        String[] answer = post(NS + "downloadFile.do", "downLoadFileId=" + row.get("id") + "&downLoadFileName="
            + row.get("fileName")).split(",");
        assertEquals("success", answer[0]);
        Path xml = Paths.get(answer[1]);
        assertTrue(Files.exists(xml));
        String exported = post(NS + "exportConfig.do", "downLoadFileWholeName=" + URLEncoder.encode(answer[1], "UTF-8"));
        assertTrue(exported, exported.contains("<name>" + row.get("fileName") + "</name>"));
        // an export is streamed once: the file goes once the answer is sent
        for (int i = 0; i < 50 && Files.exists(xml); i++) {
            Thread.sleep(100);
        }
        assertFalse(Files.exists(xml));

        // the same name again is refused, a new one is stored as an upload
        assertEquals("A backup of that name exists.", upload(exported));
        String renamed = exported.replace("<name>" + row.get("fileName"), "<name>imported");
        assertTrue(upload(renamed).startsWith("success;"));
        assertEquals("file_upload", db.queryForObject(
            "select fileSource from t_atic_config_backup where fileName = 'imported'", String.class));
        // another version's backup is refused
        assertEquals("The backup was made by another version.",
            upload(renamed.replace("imported", "other").replace("V300R002C10", "V100")));
    }

    @Test
    public void failedBackupAnswersTheToolsError() throws Exception {
        // the tool refuses a backup folder that is not empty: the folders of the coming seconds exist
        Path root = Paths.get(System.getenv("SEC_HOME"), "backup");
        java.time.LocalDateTime now = java.time.LocalDateTime.now();
        for (int i = 0; i < 30; i++) {
            Files.createDirectories(root.resolve(now.plusSeconds(i).format(
                java.time.format.DateTimeFormatter.ofPattern("yyyy-MM-dd_HH-mm-ss"))).resolve("datadir"));
        }
        try {
            String answer = post(NS + "backupOper.do", "backupdesc=refused");
            assertTrue(answer, answer.startsWith("The backup command failed:") && answer.contains("is not empty"));
            assertEquals(0, (int) db.queryForObject("select count(*) from t_atic_config_backup", Integer.class));
        } finally {
            for (int i = 0; i < 30; i++) {
                deleteTree(root.resolve(now.plusSeconds(i).format(
                    java.time.format.DateTimeFormatter.ofPattern("yyyy-MM-dd_HH-mm-ss"))));
            }
        }
    }

    @Test
    public void backupRefusedAtAThousandRecords() throws Exception {
        db.update("insert into t_atic_config_backup (fileName, backupBase) select concat('r', seq), '/nonexistent' "
            + "from seq_1_to_1000");
        assertEquals("Overload", post(NS + "backupOper.do", "backupdesc=one+too+many"));
        db.update("delete from t_atic_config_backup");
    }

    @Test
    public void stateIsConfirmedOnlyAfterARecovery() throws Exception {
        assertEquals("error", post(NS + "checkState.do", ""));
        db.update("insert into t_atic_config_backup (fileName, fileSource, backupBase) values "
            + "('rec', 'file_recovery', '/nonexistent')");
        assertEquals("success", post(NS + "checkState.do", ""));
    }

    private String post(String path, String form) throws IOException {
        return admin.post(path, form + "&cfNameHF=" + admin.token, null);
    }

    private String upload(String xml) throws IOException {
        String boundary = "backupTestBoundary";
        HttpURLConnection conn = (HttpURLConnection) new URL("http://127.0.0.1:" + web.port + NS
            + "uploadFile.do?cfNameHF=" + URLEncoder.encode(admin.token, "UTF-8")).openConnection();
        conn.setRequestMethod("POST");
        conn.setDoOutput(true);
        conn.setRequestProperty("Cookie", "JSESSIONID=" + web.session(admin).getId());
        conn.setRequestProperty("Content-Type", "multipart/form-data; boundary=" + boundary);
        String body = "--" + boundary + "\r\nContent-Disposition: form-data; name=\"uploadBackupdesc\"\r\n\r\nimported\r\n"
            + "--" + boundary + "\r\nContent-Disposition: form-data; name=\"backupFile\"; filename=\"b.xml\"\r\n"
            + "Content-Type: text/xml\r\n\r\n" + xml + "\r\n--" + boundary + "--\r\n";
        try (OutputStream out = conn.getOutputStream()) {
            out.write(body.getBytes(StandardCharsets.UTF_8));
        }
        try (InputStream in = conn.getResponseCode() < 400 ? conn.getInputStream() : conn.getErrorStream()) {
            ByteArrayOutputStream answer = new ByteArrayOutputStream();
            in.transferTo(answer);
            return answer.toString("UTF-8");
        }
    }

    private static void deleteTree(Path root) {
        File[] children = root.toFile().listFiles();
        if (null != children) {
            for (File child : children) {
                deleteTree(child.toPath());
            }
        }
        root.toFile().delete();
    }
}
