package com.hs.lego.cbb.i18n;

import static org.junit.Assert.assertTrue;

import java.io.IOException;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.Set;
import java.util.TreeMap;
import java.util.TreeSet;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import org.junit.Test;

/**
 * A scan of the sources, as the platform looks its texts up: every key that a page (the JSP servlet
 * classes of webJSP.xml, the views under WEB-INF, the tags' templates, the menu), an action or
 * service (getText, LocaleUtil, I18nMrg, the operation log's entries) or an alarm definition asks
 * for is held by a bundle that the lookup reads: Struts' bundles of module.conf, I18nMrg's
 * &lt;name&gt;_en files, the report engine's bundles of iReport.conf, AticResources.
 */
public class BundleKeysTest {
    private static final Path RESOURCES = Paths.get("src/main/resources");

    private static final String KEY = "[A-Za-z0-9][\\w-]*(?:\\.[\\w-]+)+";

    /** the alarms' texts that the alarm pages, export, home page and notify mails look up */
    private static final String[] ALARM_TEXTS = {".alarm.name", ".alarm.desc", ".alarm.advice", ".alarm.brief"};

    private final Map<String, Set<String>> missing = new TreeMap<>();

    @Test
    public void everyKeyThatThePlatformAsksForIsInABundle() throws IOException {
        Properties struts = strutsBundles();
        // I18nMrgImpl: the <name>_en files at the classpath's root
        Properties mails = new Properties();
        try (Stream<Path> files = Files.list(RESOURCES)) {
            for (Path file : files.filter(BundleKeysTest::readByI18nMrg).collect(Collectors.toList())) {
                load(mails, file);
            }
        }
        Properties engine = new Properties();
        for (String name : property(read(Paths.get("src/main/webapp/iReport/iReportBiz/config/iReport.conf")), "ireport.resource.baseName").split(",")) {
            load(engine, RESOURCES.resolve(name.trim() + ".properties"));
        }
        Properties atic = new Properties();
        load(atic, RESOURCES.resolve("AticResources.properties"));

        // the pages that ProxyFilter serves
        for (String servlet : find(read(RESOURCES.resolve("webJSP.xml")), "<servlet-class>([^<]+)</servlet-class>")) {
            Path page = source(servlet);
            String code = read(page);
            Set<String> textTags = new TreeSet<>(find(code, "TextTag\\s+(\\w+)\\s*="));
            Matcher name = Pattern.compile("(\\w+)\\.setName\\(\"(" + KEY + ")\"\\)").matcher(code);
            while (name.find()) {
                if (textTags.contains(name.group(1))) {
                    check(struts, name.group(2), page);
                }
            }
            for (String key : find(code, "getText\\(\\\\?['\"](" + KEY + ")\\\\?['\"]")) {
                check(struts, key, page);
            }
        }
        // the views, the tags' templates and the menu
        for (Path view : files(Paths.get("src/main/webapp"), RESOURCES.resolve("template"))) {
            String name = view.getFileName().toString();
            if (name.endsWith(".ftl") || name.endsWith(".jsp")) {
                String code = read(view);
                for (String key : find(code, "getText\\(\\s*['\"](" + KEY + ")['\"]|(?:@s\\.|s:)text\\s+name=['\"](" + KEY + ")['\"]")) {
                    check(struts, key, view);
                }
            }
        }
        Path menu = Paths.get("conf/components/atic/Tomcat6/bin/resources/menu/platform/aticMenuDes.xml");
        for (String key : find(read(menu), "<PARA name=\"name\" value=\"(" + KEY + ")\"")) {
            check(struts, key, menu);
        }
        // the actions and services
        Map<String, String> sources = new TreeMap<>();
        for (Path file : files(parts())) {
            if (file.toString().endsWith(".java") && !file.toString().contains("/jspPages/")) {
                sources.put(file.toString(), read(file));
            }
        }
        for (Map.Entry<String, String> source : sources.entrySet()) {
            Path file = Paths.get(source.getKey());
            String code = source.getValue();
            boolean i18nMrg = code.contains("I18nMrg") || code.contains("RemoteNotifyHelper");
            for (String key : find(code, "\\b(?:getText|findDefaultText)\\s*\\(\\s*\"(" + KEY + ")\"")) {
                check(i18nMrg ? mails : struts, key, file);
            }
            if (i18nMrg) {
                for (String key : find(code, "\\bgetString\\s*\\(\\s*\"(" + KEY + ")\"")) {
                    check(mails, key, file);
                }
            }
            if (code.contains("com.security.ireport.util.LocaleUtil") || code.contains("package com.security.ireport.util;")) {
                for (String key : find(code, "LocaleUtil\\.(?:getProperty|getLocaleText)\\s*\\(\\s*\"(" + KEY + ")\"")) {
                    check(engine, key, file);
                }
            }
            if (code.contains("\"AticResources\"")) {
                for (String key : find(code, "\\b(?:getMessage|getInfo)\\(\\s*\"(" + KEY + ")\"")) {
                    check(atic, key, file);
                }
            }
            // the operation log's entries, which its list, export and syslog show in the user's language: the keys of their
            // setters, of RestUtil.processOpeLog (the operation) and of processOpeLogByTarget's params (operation, object),
            // and of the batch operations' details, or the names that hold them
            Map<String, List<String>> held = new TreeMap<>();
            Matcher assignment = Pattern.compile("\\b(\\w+)\\s*=\\s*\"(" + KEY + ")\"\\s*;").matcher(code);
            while (assignment.find()) {
                held.computeIfAbsent(assignment.group(1), name -> new ArrayList<>()).add(assignment.group(2));
            }
            List<String> logged = find(code, "\\bprocessOpeLog\\w*\\(([^;]*)\\)\\s*;|\\.set(?:Operation|Module|Target|Detail|OptDetail)\\(\\s*(\\w+|\""
                + KEY + "\")\\s*\\)");
            if (code.contains("processOpeLogByTarget")) {
                logged.addAll(find(code, "String\\[\\]\\s*\\w+\\s*=\\s*(?:new String\\[\\]\\s*)?\\{(?:[^,}]*,){2}([^,}]*,[^,}]*)\\}"));
            }
            for (String argument : logged) {
                for (String name : find(argument, "\"(" + KEY + ")\"|\\b(\\w+)\\b")) {
                    for (String key : name.contains(".") ? List.of(name) : held.getOrDefault(name, List.of())) {
                        if (key.matches(".*[A-Za-z].*")) {
                            check(struts, key, file);
                        }
                    }
                }
            }
            // the exception page and the actions show an error by its code: lego.err.<code>
            for (String errorCode : find(code, "new Lego(?:Checked|Unchecked)Exception\\(\\s*(\\d+)L?\\b")) {
                check(struts, "lego.err." + errorCode, file);
            }
            Matcher constant = Pattern.compile("new Lego(?:Checked|Unchecked)Exception\\(\\s*(\\w+)\\.([A-Z][A-Z0-9_]+)").matcher(code);
            while (constant.find()) {
                for (Map.Entry<String, String> holder : sources.entrySet()) {
                    if (holder.getKey().endsWith("/" + constant.group(1) + ".java")) {
                        for (String errorCode : find(holder.getValue(), "\\b" + constant.group(2) + "\\s*=\\s*(?:Long\\.valueOf\\()?(\\d+)")) {
                            check(struts, "lego.err." + errorCode, file);
                        }
                    }
                }
            }
            for (String call : find(code, "getOperateLog\\(\\)\\s*\\.(?:info|normal|warning|risk)\\(([^;]*)\\)\\s*;")) {
                for (String key : find(call, "(?:^|,)\\s*\"(" + KEY + ")\"")) {
                    if (key.matches(".*[A-Za-z].*")) {
                        check(struts, key, file);
                    }
                }
            }
        }
        // the alarms of fault-define.xml (its comment names the built-in one), in the pages and the mails
        Path faults = RESOURCES.resolve("fault-define.xml");
        String define = read(faults);
        for (String id : new TreeSet<>(find(define, "(0x[0-9A-Fa-f]{8,})"))) {
            for (String text : ALARM_TEXTS) {
                check(mails, id + text, faults);
                check(struts, id + text, faults);
            }
        }
        // the alarm detail page and the alarm dump: severity, state and source type by their values
        // (FaultVO's enums; acknowledged and cleared are 1, else 0)
        String faultVO = read(Paths.get("017_hs/src/main/java/com/hs/lego/cbb/fault/sdk/model/FaultVO.java"));
        List<String> values = new ArrayList<>();
        for (String severity : find(enumBody(faultVO, "FaultSeverity"), "\\w+\\((\\d+)\\)")) {
            values.add("lego.lab.fault.severity." + severity);
        }
        for (String type : find(enumBody(faultVO, "FaultSourceType"), "\\w+\\((\\d+)\\)")) {
            values.add("lego.lab.fault.sourceType." + type);
        }
        for (String state : new String[] {"0", "1"}) {
            values.add("lego.lab.fault.confirmStatus." + state);
            values.add("lego.lab.fault.clearStatus." + state);
        }
        // the module list: the modules of syslogOptType.properties, and restful, which the action adds
        Path modules = RESOURCES.resolve("syslogOptType.properties");
        List<String> names = new ArrayList<>(List.of(property(read(modules), "syslogOptTypeName").split(",")));
        names.add("restful");
        for (String module : names) {
            values.add("lego.dic.module." + module);
            values.add("lego.dic.module.desc." + module);
        }
        for (String key : values) {
            Path where = key.startsWith("lego.dic.") ? modules : faults;
            check(struts, key, where);
            if (key.startsWith("lego.lab.fault.")) {
                check(mails, key, where);
            }
        }

        StringBuilder report = new StringBuilder();
        missing.forEach((key, where) -> report.append(key).append("  ").append(where).append('\n'));
        assertTrue(missing.size() + " keys asked for and held by no bundle:\n" + report, missing.isEmpty());
    }

    /**
     * A key named after a punctuation mark or unit holds the mark (the pages put it after a label),
     * not its name; no text holds a lone apostrophe, which Struts' MessageFormat drops.
     */
    @Test
    public void textsShowTheirMarks() throws IOException {
        Properties struts = strutsBundles();
        Set<String> words = new TreeSet<>();
        for (String key : struts.stringPropertyNames()) {
            String text = struts.getProperty(key);
            if (key.matches(".*\\.(colon|comma|semicolon|percent)\\d*") && text.matches(".*[A-Za-z].*") || text.replace("''", "").contains("'")) {
                words.add(key + "=" + struts.getProperty(key));
            }
        }
        assertTrue("texts whose marks the pages do not show: " + words, words.isEmpty());
    }

    /** Struts' bundles, which module.conf's i18n= line names */
    private static Properties strutsBundles() throws IOException {
        Properties struts = new Properties();
        for (String name : read(RESOURCES.resolve("module.conf")).replaceAll("(?s).*\\ni18n=([^\\n]*).*", "$1").split(",")) {
            load(struts, RESOURCES.resolve(name + ".properties"));
            load(struts, RESOURCES.resolve(name + "_en.properties"));
        }
        return struts;
    }

    private void check(Properties bundle, String key, Path where) {
        if (!bundle.containsKey(key)) {
            missing.computeIfAbsent(key, k -> new TreeSet<>()).add(where.toString().replaceFirst("^\\./", "").replaceFirst("/src/main/java/.*/", "/"));
        }
    }

    /** as I18nMrgImpl reads them: &lt;name&gt;_&lt;locale&gt;.properties, English */
    private static boolean readByI18nMrg(Path file) {
        String name = file.getFileName().toString();
        return name.indexOf('_') > 0 && name.contains("_en") && name.endsWith(".properties");
    }

    /** the code of the parts in the platform: not the installer (010), admin tools (031), portal war (034) */
    private static Path[] parts() throws IOException {
        try (Stream<Path> parts = Files.list(Paths.get("."))) {
            return parts.filter(part -> part.getFileName().toString().matches("0\\d\\d_\\w+") && !part.getFileName().toString().matches("0(10|31|34)_\\w+"))
                .map(part -> part.resolve("src/main/java")).sorted().toArray(Path[]::new);
        }
    }

    private static Path source(String className) throws IOException {
        String file = className.replace('.', '/') + ".java";
        try (Stream<Path> parts = Files.list(Paths.get("."))) {
            return parts.map(part -> part.resolve("src/main/java").resolve(file)).filter(Files::isRegularFile).findFirst()
                .orElseThrow(() -> new IOException("no source of " + className));
        }
    }

    private static List<Path> files(Path... roots) throws IOException {
        List<Path> all = new ArrayList<>();
        for (Path root : roots) {
            try (Stream<Path> walk = Files.walk(root)) {
                walk.filter(Files::isRegularFile).forEach(all::add);
            }
        }
        return all;
    }

    private static String enumBody(String code, String name) {
        int start = code.indexOf("enum " + name);
        return code.substring(start, code.indexOf(';', start));
    }

    private static List<String> find(String text, String regex) {
        List<String> found = new ArrayList<>();
        Matcher matcher = Pattern.compile(regex).matcher(text);
        while (matcher.find()) {
            for (int group = 1; group <= matcher.groupCount(); group++) {
                if (null != matcher.group(group)) {
                    found.add(matcher.group(group));
                }
            }
        }
        return found;
    }

    private static String property(String text, String name) throws IOException {
        Properties properties = new Properties();
        properties.load(new java.io.StringReader(text));
        return properties.getProperty(name, "");
    }

    private static void load(Properties into, Path file) throws IOException {
        if (Files.isRegularFile(file)) {
            try (Reader reader = Files.newBufferedReader(file, StandardCharsets.UTF_8)) {
                into.load(reader);
            }
        }
    }

    private static String read(Path file) throws IOException {
        return new String(Files.readAllBytes(file), StandardCharsets.UTF_8);
    }
}
