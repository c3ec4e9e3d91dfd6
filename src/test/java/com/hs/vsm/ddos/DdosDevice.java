package com.hs.vsm.ddos;

import com.hs.lego.core.sdk.base.dataprotect.util.LegoDataProtector;
import com.hs.lego.web.WebPlatform;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Map;

import org.springframework.jdbc.core.JdbcTemplate;

import stubs.device.DdosCli;

/**
 * An AntiDDoS device of the tests: the stand-in stubs.device.DdosCli, entered in the platform's database as
 * a device registration leaves it (device, Telnet parameters, global settings row).
 */
public final class DdosDevice implements AutoCloseable {
    public static final String PASSWORD = "Dev@p002";

    public final long moid;

    public final DdosCli cli;

    private final JdbcTemplate db;

    private DdosDevice(JdbcTemplate db, long moid) throws Exception {
        this.db = db;
        this.moid = moid;
        cli = DdosCli.start("admin", PASSWORD);
        close(false);
        db.update("insert into t_atic_device (moid, name, ip_address, device_type, ddos_type, version, device_model,"
            + " status) values (?, ?, '127.0.0.1', 1, 0, 'V500R001C60', 'AntiDDoS8000', 0)", moid, "dev" + moid);
        db.update("insert into T_protocol (protocol_id, moid) values (?, ?)", moid, String.valueOf(moid));
        db.update("insert into T_telnetpara (protocol_id, login_user, login_pwd, port, protocol_type) values (?, 'admin', ?, ?, 0)",
            moid, LegoDataProtector.sdpEncryptLocal(PASSWORD), cli.port());
        db.update("insert into t_vsm_neconf_abnormal (device_id, params) values (?, 'LAND:0:-:-:-:-,SMURF:0:-:-:-:-')", moid);
    }

    public static DdosDevice register(WebPlatform web, long moid) throws Exception {
        return new DdosDevice(new JdbcTemplate(web.bean("dataSource", javax.sql.DataSource.class)), moid);
    }

    @Override
    public void close() throws Exception {
        close(true);
    }

    private void close(boolean stop) throws Exception {
        for (String table : new String[] {"T_telnetpara", "T_protocol"}) {
            db.update("delete from " + table + " where protocol_id = ?", moid);
        }
        db.update("delete from t_vsm_neconf_abnormal where device_id = ?", moid);
        db.update("delete from t_atic_device where moid = ?", moid);
        if (stop) {
            cli.close();
        }
    }

    /**
     * A file sent as a page's upload form sends it (multipart), with the other fields of the form.
     */
    public static String upload(WebPlatform web, WebPlatform.Browser browser, String path, Map<String, String> fields,
        String fileField, String fileName, byte[] file) throws Exception {
        String boundary = "p002boundary";
        ByteArrayOutputStream body = new ByteArrayOutputStream();
        StringBuilder head = new StringBuilder();
        for (Map.Entry<String, String> field : fields.entrySet()) {
            head.append("--").append(boundary).append("\r\nContent-Disposition: form-data; name=\"").append(field.getKey())
                .append("\"\r\n\r\n").append(field.getValue()).append("\r\n");
        }
        head.append("--").append(boundary).append("\r\nContent-Disposition: form-data; name=\"").append(fileField)
            .append("\"; filename=\"").append(fileName).append("\"\r\nContent-Type: application/octet-stream\r\n\r\n");
        body.write(head.toString().getBytes(StandardCharsets.UTF_8));
        body.write(file);
        body.write(("\r\n--" + boundary + "--\r\n").getBytes(StandardCharsets.UTF_8));
        HttpURLConnection conn = (HttpURLConnection) new URL("http://127.0.0.1:" + web.port + path + "?cfNameHF="
            + browser.token).openConnection();
        conn.setRequestMethod("POST");
        conn.setRequestProperty("Cookie", "JSESSIONID=" + web.session(browser).getId());
        conn.setRequestProperty("Content-Type", "multipart/form-data; boundary=" + boundary);
        conn.setDoOutput(true);
        try (OutputStream out = conn.getOutputStream()) {
            body.writeTo(out);
        }
        try (InputStream in = conn.getResponseCode() < 400 ? conn.getInputStream() : conn.getErrorStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }
}
