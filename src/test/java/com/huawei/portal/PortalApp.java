package com.huawei.portal;

import com.hs.lego.web.WebPlatform;
import com.huawei.portal.action.LoginAction;

import java.io.ByteArrayOutputStream;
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
import java.nio.file.StandardCopyOption;
import java.util.Collections;
import java.util.stream.Stream;

import org.apache.catalina.Context;
import org.apache.catalina.startup.Tomcat;

/**
 * The customer portal as its war holds it, in a Tomcat of its own beside the tests' platform
 * (WebPlatform): its webapp folder with the portal's classes under WEB-INF/classes, beside which it
 * finds its skins and colours. A session logs in as a user does: the code's picture, then the code
 * that the picture put into the session.
 */
final class PortalApp {
    private static PortalApp instance;

    private final Tomcat tomcat = new Tomcat();

    private final Context context;

    private final int port;

    private PortalApp() throws Exception {
        WebPlatform.get();
        Path app = Files.createTempDirectory("portal").resolve("app");
        copy(Paths.get("034_portal/src/main/webapp"), app);
        Path classes = Paths.get(LoginAction.class.getProtectionDomain().getCodeSource().getLocation().toURI());
        copy(classes.resolve("com/huawei/portal"), app.resolve("WEB-INF/classes/com/huawei/portal"));
        tomcat.setBaseDir(app.getParent().toString());
        tomcat.setPort(0);
        tomcat.getConnector().setAttribute("address", "127.0.0.1");
        context = tomcat.addWebapp("/portal", app.toString());
        tomcat.start();
        port = tomcat.getConnector().getLocalPort();
    }

    static synchronized PortalApp get() throws Exception {
        if (null == instance) {
            instance = new PortalApp();
        }
        return instance;
    }

    private static void copy(Path from, Path to) throws IOException {
        try (Stream<Path> files = Files.walk(from)) {
            for (Path file : (Iterable<Path>) files::iterator) {
                Path target = to.resolve(from.relativize(file).toString());
                if (Files.isDirectory(file)) {
                    Files.createDirectories(target);
                } else {
                    Files.copy(file, target, StandardCopyOption.REPLACE_EXISTING);
                }
            }
        }
    }

    /**
     * Requests with one session cookie; answers keep their status and location.
     */
    final class Session {
        private String sessionId;

        String location;

        String contentType;

        /** the code that the login page's picture shows */
        String code() throws IOException {
            get("randomImg.action");
            return (String) context.getManager().findSession(sessionId).getSession().getAttribute("randomCode");
        }

        /** @return the login's answer (its location when it goes on) */
        String login(String user, String password) throws IOException {
            get("showLogin.action");
            String page = post("login.action", "username=" + user + "&password=" + URLEncoder.encode(password, "UTF-8")
                + "&verifyCode=" + code());
            return null == location ? page : location;
        }

        String get(String path) throws IOException {
            return send(path, null);
        }

        String post(String path, String form) throws IOException {
            return send(path, form);
        }

        private String send(String path, String form) throws IOException {
            HttpURLConnection conn = (HttpURLConnection) new URL("http://127.0.0.1:" + port + "/portal/" + path)
                .openConnection();
            conn.setInstanceFollowRedirects(false);
            if (null != sessionId) {
                conn.setRequestProperty("Cookie", "JSESSIONID=" + sessionId);
            }
            if (null != form) {
                conn.setRequestMethod("POST");
                conn.setDoOutput(true);
                conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
                try (OutputStream out = conn.getOutputStream()) {
                    out.write(form.getBytes(StandardCharsets.UTF_8));
                }
            }
            int status = conn.getResponseCode();
            location = conn.getHeaderField("Location");
            contentType = conn.getContentType();
            for (String cookie : conn.getHeaderFields().getOrDefault("Set-Cookie", Collections.emptyList())) {
                if (cookie.startsWith("JSESSIONID=")) {
                    sessionId = cookie.substring("JSESSIONID=".length(), cookie.indexOf(';'));
                }
            }
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            try (InputStream in = status < 400 ? conn.getInputStream() : conn.getErrorStream()) {
                if (null != in) {
                    in.transferTo(body);
                }
            }
            return new String(body.toByteArray(), StandardCharsets.UTF_8);
        }
    }
}
