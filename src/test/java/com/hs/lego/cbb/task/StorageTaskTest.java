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
import com.hs.lego.web.WebPlatform;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Collections;
import java.util.List;

import org.junit.Test;

/**
 * The archive task of the cleared alarms (EventOptStorage, type alarm_bk) set from the archive
 * settings and run on the task scheduler, and the certificate check that raises the certificate
 * alarms.
 */
public class StorageTaskTest {
    @Test
    public void alarmArchiveZipsAndRemovesTheOldClearedAlarms() throws Exception {
        WebPlatform web = WebPlatform.get();
        long moId = FaultTest.newMoId();
        FaultTest.raise(web, "0x000803220003", moId, true, "db", "90", "95");
        Fault cleared = FaultTest.raise(web, "0x000803220003", moId, false, "db", "90", "40");
        // cleared two days ago, so older than the one day kept
        web.bean("commonDao", ICommonDao.class).updateByHql(
            "update Fault set modTime = '2000-01-01 00:00:00' where id = " + cleared.getId());

        WebPlatform.Browser browser = web.login();
        browser.post("/cbb/storage/saveEventOptStorage.do", "cycleDate=31&reserDate=1&filestyleValue=1&langValue=1"
            + "&time=03:00:00&cfNameHF=" + browser.token, null);
        assertEquals(200, browser.status);
        ITaskService tasks = web.bean("taskService", ITaskService.class);
        int before = tasks.queryTaskResultList(2L).size();
        try {
            tasks.runTask(2L);
        } catch (LegoCheckedException e) {
            // saved with a time of day already past, the scheduler may have started the run itself
            assertEquals(601L, e.getErrorCode());
        }
        List<TaskResult> results = tasks.queryTaskResultList(2L);
        for (int i = 0; i < 300 && results.size() == before; i++) {
            Thread.sleep(100);
            results = tasks.queryTaskResultList(2L);
        }
        String zip = null;
        for (TaskResult result : results) {
            if (null != result.getResultLink() && result.getResultLink().endsWith(".zip")) {
                zip = result.getResultLink();
            }
        }
        assertTrue(String.valueOf(results.size()), null != zip);
        Path archive = new File(System.getenv("SEC_HOME"), "components/atic/datastorage/alarm/" + zip).toPath();
        assertTrue(archive.toString(), Files.size(archive) > 0);
        assertNull(web.bean("faultService", FaultService.class).getFault(cleared.getId()));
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
