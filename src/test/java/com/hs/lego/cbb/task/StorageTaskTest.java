package com.hs.lego.cbb.task;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.hs.lego.cbb.fault.FaultTest;
import com.hs.lego.cbb.fault.sdk.model.Fault;
import com.hs.lego.cbb.fault.sdk.service.FaultService;
import com.hs.lego.cbb.task.certjob.KeyStoreCertificateValidator;
import com.hs.lego.cbb.task.sdk.model.TaskResult;
import com.hs.lego.cbb.task.sdk.service.ITaskService;
import com.hs.lego.cbb.validity.CertificateValidity;
import com.hs.lego.core.base.persistance.dao.ICommonDao;
import com.hs.lego.core.sdk.exception.LegoCheckedException;
import com.hs.lego.core.system.syslog.sdk.model.SysOptLog;
import com.hs.lego.core.system.syslog.sdk.service.ISysOptLog;
import com.hs.lego.web.WebPlatform;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Collections;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

import org.junit.Test;

/**
 * The archive tasks of the operation logs and the cleared alarms (SystemOptStorage log_bk,
 * EventOptStorage alarm_bk) set from the archive settings and run on the task scheduler, in CSV and
 * Excel, and the certificate check that raises the certificate alarms.
 */
public class StorageTaskTest {
    @Test
    public void alarmArchiveZipsAndRemovesTheOldClearedAlarms() throws Exception {
        WebPlatform web = WebPlatform.get();
        Fault cleared = oldClearedAlarm(web);
        Path archive = archive(web, web.login(), 2L, "saveEventOptStorage", "1");
        assertTrue(archive.toString(), Files.size(archive) > 0);
        assertNull(web.bean("faultService", FaultService.class).getFault(cleared.getId()));
    }

    @Test
    public void excelArchivesHoldTheirRowsAndGoWithTheirResults() throws Exception {
        WebPlatform web = WebPlatform.get();
        WebPlatform.Browser browser = web.login();
        Fault cleared = oldClearedAlarm(web);
        Path alarms = archive(web, browser, 2L, "saveEventOptStorage", "2");
        assertTrue(alarms.toString(), entry(alarms, ".xls").contains(cleared.getSource()));

        String user = "archived" + System.nanoTime() % 100000;
        SysOptLog log = new SysOptLog();
        log.setOperation("lego.lab.com.save");
        log.setModule("lego.dic.module.system");
        log.setOperator(user);
        log.setTarget("");
        log.setResult(1);
        log.setLevel(1);
        web.bean("sysLogService", ISysOptLog.class).writeOptLog(log);
        web.bean("commonDao", ICommonDao.class).updateByHql(
            "update OptLogMo set opTime = 946684800000 where opUser = '" + user + "'");
        Path logs = archive(web, browser, 1L, "saveSysOptStorage", "2");
        assertTrue(logs.toString(), entry(logs, ".xls").contains(user));

        // the result's page lists the zip, and deleting the result deletes it
        String zip = logs.getFileName().toString();
        assertTrue(browser.get("/cbb/storage/preSaveSysOptStorage.do?cfNameHF=" + browser.token).contains(zip));
        long resultId = web.bean("taskService", ITaskService.class).queryTaskResultList(1L).stream()
            .filter(r -> zip.equals(r.getResultLink())).findFirst().get().getResultId();
        browser.post("/cbb/storage/deleteTaskResult.do", "box=" + resultId + "&boxNames=" + zip + "&cfNameHF="
            + browser.token, null);
        assertTrue(!Files.exists(logs));
        Files.delete(alarms);
    }

    @Test
    public void aRetentionThatIsNoNumberIsNotSaved() throws Exception {
        WebPlatform web = WebPlatform.get();
        WebPlatform.Browser browser = web.login();
        ITaskService tasks = web.bean("taskService", ITaskService.class);
        String kept = tasks.readTask(2L).getParameter().getParameter2();
        browser.post("/cbb/storage/saveEventOptStorage.do", "cycleDate=31&reserDate=3o&filestyleValue=1"
            + "&langValue=1&time=03:00:00&cfNameHF=" + browser.token, null);
        assertEquals(kept, tasks.readTask(2L).getParameter().getParameter2());
    }

    private static Fault oldClearedAlarm(WebPlatform web) throws Exception {
        long moId = FaultTest.newMoId();
        FaultTest.raise(web, "0x000803220003", moId, true, "db", "90", "95");
        Fault cleared = FaultTest.raise(web, "0x000803220003", moId, false, "db", "90", "40");
        // cleared two days ago, so older than the one day kept
        web.bean("commonDao", ICommonDao.class).updateByHql(
            "update Fault set modTime = '2000-01-01 00:00:00' where id = " + cleared.getId());
        return cleared;
    }

    /**
     * Saves the archive settings of a task (keep one day, file style 1 CSV or 2 Excel) and runs it.
     *
     * @return the zip of its new result
     */
    private static Path archive(WebPlatform web, WebPlatform.Browser browser, long taskId, String save, String style)
        throws Exception {
        browser.post("/cbb/storage/" + save + ".do", "cycleDate=31&reserDate=1&filestyleValue=" + style
            + "&langValue=1&time=03:00:00&cfNameHF=" + browser.token, null);
        assertEquals(200, browser.status);
        ITaskService tasks = web.bean("taskService", ITaskService.class);
        int before = tasks.queryTaskResultList(taskId).size();
        try {
            tasks.runTask(taskId);
        } catch (LegoCheckedException e) {
            // saved with a time of day already past, the scheduler may have started the run itself
            assertEquals(601L, e.getErrorCode());
        }
        List<TaskResult> results = tasks.queryTaskResultList(taskId);
        for (int i = 0; i < 300 && results.size() == before; i++) {
            Thread.sleep(100);
            results = tasks.queryTaskResultList(taskId);
        }
        String zip = null;
        for (TaskResult result : results) {
            if (null != result.getResultLink() && result.getResultLink().endsWith(".zip")) {
                zip = result.getResultLink();
            }
        }
        assertTrue(String.valueOf(results.size()), null != zip);
        return new File(System.getenv("SEC_HOME"), "components/atic/datastorage/" + (1L == taskId ? "sysoptlog/" : "alarm/")
            + zip).toPath();
    }

    /**
     * @return the first entry of the zip that ends so, as Latin-1 text
     */
    private static String entry(Path zip, String end) throws Exception {
        try (ZipFile file = new ZipFile(zip.toFile())) {
            for (ZipEntry entry : Collections.list(file.entries())) {
                if (entry.getName().endsWith(end)) {
                    return new String(file.getInputStream(entry).readAllBytes(), StandardCharsets.ISO_8859_1);
                }
            }
        }
        throw new AssertionError(zip + " holds no " + end);
    }

    @Test
    public void certificateCloseToExpiryRaisesItsAlarm() throws Exception {
        WebPlatform web = WebPlatform.get();
        Path store = Files.createTempDirectory("cert").resolve("soon.jks");
        Process keytool = new ProcessBuilder("keytool", "-genkeypair", "-alias", "soon", "-keyalg", "RSA",
            "-keysize", "2048", "-validity", "5", "-dname", "CN=soon", "-keystore", store.toString(), "-storetype",
            "JKS", "-storepass", "Store@123", "-keypass", "Store@123").inheritIO().start();
        assertEquals(0, keytool.waitFor());
        CertificateValidity validity = new CertificateValidity();
        validity.setName("soon_" + System.nanoTime());
        validity.setPath(store.toString());
        validity.setKeyStorePass("Store@123");
        // the job's thread runs under the web application, where the validator finds its services
        web.bean("faultService", FaultService.class);
        new KeyStoreCertificateValidator().validate(Collections.singletonList(validity));

        Fault alarm = null;
        for (Fault fault : FaultTest.all(web)) {
            if (fault.getFaultParam().startsWith(validity.getName() + "###")) {
                alarm = fault;
            }
        }
        assertEquals("0x10010012", alarm.getFaultDefineId());
        String[] params = alarm.getFaultParam().split("###");
        assertTrue(params[2], "4".equals(params[2]) || "5".equals(params[2]));
        assertEquals("System", alarm.getSource());
    }
}
