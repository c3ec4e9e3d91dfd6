package com.hs.lego.web;

import com.hs.lego.ui.plat.common.filter.csrf.CsrfGuard;
import com.hs.lego.ui.plat.custom.help.util.HelpConfig;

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
import java.nio.file.LinkOption;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;
import java.util.ArrayDeque;
import java.util.Collections;
import java.util.Deque;
import java.util.Map;
import java.util.stream.Stream;

import javax.net.ssl.SSLContext;
import javax.servlet.http.HttpSession;

import org.apache.catalina.Context;
import org.apache.catalina.Session;
import org.apache.catalina.startup.Tomcat;
import org.springframework.web.context.WebApplicationContext;
import org.springframework.web.context.support.WebApplicationContextUtils;

/**
 * The web platform as the tests run it: bin/web.sh setup (database, schema, encrypted settings),
 * then the webapp of src/main/webapp in an embedded Tomcat 7 on a free loopback port, once per JVM.
 * Its classes come from the test classpath (but for the help package, see below), so the tests
 * share them with the application.
 */
public final class WebPlatform {
    /** the default administrator's initial password (confUser.properties) */
    public static final String ADMIN_PASSWORD = "Admin@123";

    private static WebPlatform instance;

    /** The browsers logged in here, oldest first: the platform takes at most 50 sessions of a user. */
    private final Deque<Browser> browsers = new ArrayDeque<>();

    final Tomcat tomcat = new Tomcat();

    final Context context;

    public final int port;

    private WebPlatform() throws Exception {
        // the JVM's default SSL context exists before the platform publishes its RMI services, as in
        // Maven's JVM under bin/web.sh
        SSLContext.getDefault();
        ProcessBuilder builder = new ProcessBuilder("bash", "bin/web.sh", "setup").inheritIO();
        builder.environment().put("CP", System.getProperty("java.class.path"));
        Process setup = builder.start();
        setup.getOutputStream().close();
        if (setup.waitFor() != 0) {
            throw new IllegalStateException("bin/web.sh setup failed");
        }
        // the rights of the URLs (resources/urlConf), which the platform reads from its working folder
        if (!Files.exists(Paths.get("resources"), LinkOption.NOFOLLOW_LINKS)) {
            Files.createSymbolicLink(Paths.get("resources"), Paths.get("conf/components/atic/Tomcat6/bin/resources"));
        }
        Path base = Files.createTempDirectory("webplatform");
        copy(Paths.get("src/main/webapp"), base.resolve("app"));
        // HelpConfig reads its files beside WEB-INF ("/../../help"), which only the webapp's own
        // class loader resolves: its classes go to WEB-INF/classes as in the war
        Path classes = Paths.get(HelpConfig.class.getProtectionDomain().getCodeSource().getLocation().toURI());
        String help = "com/hs/lego/ui/plat/custom/help";
        copy(classes.resolve(help), base.resolve("app/WEB-INF/classes/" + help));
        // Struts finds the struts-*.xml that struts.xml includes among the webapp's own classes
        Path testClasses = Paths.get(WebPlatform.class.getProtectionDomain().getCodeSource().getLocation().toURI());
        for (Path root : new Path[] {classes, testClasses}) {
            try (Stream<Path> files = Files.list(root)) {
                for (Path file : (Iterable<Path>) files::iterator) {
                    if (file.getFileName().toString().matches("struts-.*\\.xml")) {
                        Files.copy(file, base.resolve("app/WEB-INF/classes").resolve(file.getFileName()));
                    }
                }
            }
        }
        tomcat.setBaseDir(base.toString());
        tomcat.setPort(0);
        tomcat.getConnector().setAttribute("address", "127.0.0.1");
        context = tomcat.addWebapp("", base.resolve("app").toString());
        tomcat.start();
        port = tomcat.getConnector().getLocalPort();
    }

    public static synchronized WebPlatform get() throws Exception {
        if (null == instance) {
            instance = new WebPlatform();
        }
        return instance;
    }

    public WebApplicationContext spring() {
        return WebApplicationContextUtils.getRequiredWebApplicationContext(context.getServletContext());
    }

    /**
     * A bean, for a call as the application makes it: the calling thread gets the webapp's class
     * loader, under which ServiceContext finds Spring.
     */
    public <T> T bean(String name, Class<T> type) {
        Thread.currentThread().setContextClassLoader(context.getLoader().getClassLoader());
        return spring().getBean(name, type);
    }

    /**
     * A browser session logged in as the default administrator.
     */
    public Browser login() throws IOException {
        return login("admin", ADMIN_PASSWORD);
    }

    /**
     * A browser that logs in as a user does: the login page, the verification code's picture when
     * the page or the login's answer asks for it (the code is read from the session, where the
     * picture puts it), then the login. The login's answer is kept; the CSRF token is the one
     * that the login puts into the session, which the pages hand to their requests.
     */
    public Browser login(String name, String password) throws IOException {
        // the oldest ones log out as a browser does, through the login page
        while (browsers.size() >= 20) {
            browsers.removeFirst().get("/login.do");
        }
        Browser browser = new Browser();
        browsers.addLast(browser);
        String code = browser.get("/login.do").contains("createImg.do") ? code(browser) : "";
        String form = "langValue=en&user.userName=" + URLEncoder.encode(name, "UTF-8") + "&user.userPassword="
            + URLEncoder.encode(password, "UTF-8") + "&code=";
        browser.answer = browser.post("/userLogin.do", form + code, null);
        if ("checkCodeError".equals(browser.answer)) {
            browser.answer = browser.post("/userLogin.do", form + code(browser), null);
        }
        HttpSession session = session(browser);
        browser.token = null == session ? null : (String) session.getAttribute(CsrfGuard.SESSION_KEY_NAME);
        return browser;
    }

    private String code(Browser browser) throws IOException {
        browser.get("/createImg.do");
        return (String) session(browser).getAttribute("HWVerifyCode");
    }

    public HttpSession session(Browser browser) throws IOException {
        Session session = context.getManager().findSession(browser.sessionId);
        return null == session ? null : session.getSession();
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
     * Requests with one session cookie; answers carry status, location and body.
     */
    public final class Browser {
        String sessionId;

        public String token;

        /** the login's answer */
        public String answer;

        public int status;

        public String location;

        public String contentType;

        /** the last answer's body as it came (for files) */
        public byte[] bytes;

        public String get(String path) throws IOException {
            return send("GET", path, null, null);
        }

        public String post(String path, String form, Map<String, String> headers) throws IOException {
            return send("POST", path, form, headers);
        }

        private String send(String method, String path, String form, Map<String, String> headers) throws IOException {
            HttpURLConnection conn = (HttpURLConnection) new URL("http://127.0.0.1:" + port + path).openConnection();
            conn.setInstanceFollowRedirects(false);
            conn.setRequestMethod(method);
            if (null != sessionId) {
                conn.setRequestProperty("Cookie", "JSESSIONID=" + sessionId);
            }
            if (null != headers) {
                headers.forEach(conn::setRequestProperty);
            }
            if (null != form) {
                conn.setDoOutput(true);
                conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
                try (OutputStream out = conn.getOutputStream()) {
                    out.write(form.getBytes(StandardCharsets.UTF_8));
                }
            }
            status = conn.getResponseCode();
            location = conn.getHeaderField("Location");
            contentType = conn.getContentType();
            for (String cookie : conn.getHeaderFields().getOrDefault("Set-Cookie", Collections.emptyList())) {
                if (cookie.startsWith("JSESSIONID=")) {
                    sessionId = cookie.substring("JSESSIONID=".length(), cookie.indexOf(';'));
                }
            }
            InputStream in = status < 400 ? conn.getInputStream() : conn.getErrorStream();
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            if (null != in) {
                try (InputStream stream = in) {
                    byte[] buf = new byte[8192];
                    int n;
                    while ((n = stream.read(buf)) > 0) {
                        body.write(buf, 0, n);
                    }
                }
            }
            bytes = body.toByteArray();
            return new String(bytes, StandardCharsets.UTF_8);
        }
    }
}
