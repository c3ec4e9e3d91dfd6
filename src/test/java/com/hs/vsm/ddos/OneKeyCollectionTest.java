package com.hs.vsm.ddos;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.hs.atic.collect.service.IssuedCommandResults;
import com.hs.atic.collect.service.ZipCommandResult;
import com.hs.atic.collect.service.attack.CollectParam;
import com.hs.atic.collect.service.attack.impl.AttackDefenceDetailCollect;
import com.hs.atic.collect.service.impl.LogFileCompression;
import com.hs.atic.collect.util.ConstantUtil;
import com.hs.lego.web.WebPlatform;
import com.hs.vsm.secservice.sdk.common.util.ProgressMgr;
import com.huawei.atic.device.model.AticDevice;

import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Locale;
import java.util.concurrent.atomic.AtomicInteger;

import net.sf.json.JSONObject;

import org.apache.commons.io.FileUtils;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * One-key collection (/atic/business): commands typed on its page run on the device's command line, their
 * progress is followed and the device's answers read; more than five commands are refused.
 */
public class OneKeyCollectionTest {
    private static final String NS = "/atic/business/";

    private static DdosDevice device;

    @BeforeClass
    public static void startDevice() throws Exception {
        device = DdosDevice.register(WebPlatform.get(), 99214L);
    }

    @AfterClass
    public static void stopDevice() throws Exception {
        device.close();
    }

    @Test
    public void commandsRunOnTheDeviceAndTheirAnswersRead() throws Exception {
        WebPlatform.Browser admin = WebPlatform.get().login();
        assertTrue(admin.get(NS + "onekeyCollection.do?cfNameHF=" + admin.token).contains("sendUserCommand.do"));
        String t = "cfNameHF=" + admin.token;
        JSONObject sent = JSONObject.fromObject(admin.post(NS + "sendUserCommand.do", t + "&collectModel.deviceId="
            + device.moid + "&userCommand=display+current-configuration;display+version", null));
        long id = sent.getLong("progressId");
        for (int i = 0; i < 100 && JSONObject.fromObject(admin.post(NS + "fetchCollectProgress.do", t + "&progressId=" + id,
            null)).getInt("progress") < 100; i++) {
            Thread.sleep(200);
        }
        JSONObject answers = JSONObject.fromObject(admin.post(NS + "readCommandResult.do", t + "&progressId=" + id, null))
            .getJSONObject("devices2Command2Result").getJSONObject("dev" + device.moid);
        assertTrue(answers.toString(), answers.getJSONArray("2display_version").getString(0).contains("Unrecognized command"));
        assertTrue(answers.containsKey("1display_current-configuration"));

        JSONObject refused = JSONObject.fromObject(admin.post(NS + "sendUserCommand.do", t + "&collectModel.deviceId="
            + device.moid + "&userCommand=a;b;c;d;e;f", null));
        assertEquals(6, refused.getInt("length"));
    }

    /** the answers written under the platform's web folder are read back from it, by device */
    @Test
    public void answersWrittenUnderTheWebFolderReadBack() throws Exception {
        File web = Files.createTempDirectory("p002web").toFile();
        try {
            AticDevice dev = new AticDevice();
            dev.setName("dev1");
            ZipCommandResult.fillResultToFile(Arrays.asList("a\n", "b\n"), "1display_version", web.getPath(), 77L, dev);
            assertEquals("{dev1=[a, b]}", ZipCommandResult.readesultToFile(web.getPath(), 77L).toString());
        } finally {
            FileUtils.deleteQuietly(web);
        }
    }

    /** a device's log collection whose archive cannot be written ends as failed, not as collected */
    @Test
    public void logArchiveNotWrittenFailsTheDevice() throws Exception {
        File web = Files.createTempDirectory("p002web").toFile();
        try {
            // a plain file stands where the archive's folder goes
            File zipDir = new File(web.getPath() + ConstantUtil.PACKAGE_DIR + 78L);
            assertTrue(zipDir.getParentFile().mkdirs() && zipDir.createNewFile());
            AticDevice dev = new AticDevice();
            dev.setName("dev1");
            dev.setMoId(5L);
            LogFileCompression step = new LogFileCompression();
            step.setProgressBar(ProgressMgr.getInstance().createProgressBar(4, 78L));
            step.setAticDevice(dev);
            step.setWebPath(web.getPath());
            step.exec();
            assertEquals(Boolean.FALSE, IssuedCommandResults.getInstance().getIssuedResults().get(78L).get(5L));
        } finally {
            FileUtils.deleteQuietly(web);
        }
    }

    /** the attack analysis collect fails when its first report is refused, though the second is exported */
    @Test
    public void attackReportRefusedFailsTheCollect() throws Exception {
        File web = Files.createTempDirectory("p002web").toFile();
        AtomicInteger calls = new AtomicInteger();
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/rest/openapi/ireport/export", x -> {
            byte[] body = (calls.getAndIncrement() == 0 ? "no data" : "success").getBytes("UTF-8");
            x.sendResponseHeaders(200, body.length);
            x.getResponseBody().write(body);
            x.close();
        });
        server.start();
        try {
            CollectParam param = new CollectParam();
            param.setDeviceName("dev1");
            param.setWebPath(web.getPath() + File.separator);
            param.setLocale(Locale.ENGLISH);
            param.setSchemeServer("http://" + InetAddress.getLoopbackAddress().getHostAddress() + ":"
                + server.getAddress().getPort());
            assertFalse(new AttackDefenceDetailCollect().collectData(param).isSuccess());
        } finally {
            server.stop(0);
            FileUtils.deleteQuietly(web);
        }
    }
}
