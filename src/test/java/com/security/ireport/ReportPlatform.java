package com.security.ireport;

import com.hs.lego.web.WebPlatform;
import com.security.ireport.util.IReportUtil;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import javax.servlet.ServletContext;

/**
 * The web platform with the report engine pointed at its web application folder (in the war the
 * engine finds it from WEB-INF/classes; here the classes come from the test class path) and the
 * tests' report plugin "p005Sample" (SampleDataSource: a table and a bar chart of its rows).
 */
public final class ReportPlatform {
    public static final String REPORT = "p005Sample";

    /** two tables of the sample rows, a host drilling to the sample report of as many rows as its value */
    public static final String DRILL = "p005Drill";

    /**
     * the sample rows' hosts (condition "switchOption" cut) cut to 12 characters under a tooltip and drilling by
     * script, or (group) grouped by value, drilling by script and by a window on the sample report of their own name
     */
    public static final String GROUPED = "p005Grouped";

    private static String webapp;

    private ReportPlatform() {
    }

    public static synchronized WebPlatform get() throws Exception {
        WebPlatform web = WebPlatform.get();
        if (null == webapp) {
            webapp = web.bean("servletContext", ServletContext.class).getRealPath("/");
            IReportUtil.setRealPath(webapp);
            File plugin = new File(IReportUtil.getPluginPath() + REPORT);
            plugin.mkdirs();
            String xml = "<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n<!DOCTYPE report SYSTEM \"report.dtd\">\n"
                + "<report id=\"" + REPORT + "\" name=\"Sample report\" export=\"pdf,excel,csv\">\n"
                + "  <define title=\"Hosts of $p{site}\"/>\n"
                + "  <dataSource id=\"hosts\" class=\"com.security.ireport.SampleDataSource\""
                + " pojo=\"com.security.ireport.SampleRow\"/>\n"
                + "  <table id=\"hostTable\" title=\"Hosts\" dataSource=\"hosts\">\n"
                + "    <column field=\"name\" header=\"Host\"/>\n"
                + "    <column field=\"value\" header=\"Value\" sortable=\"true\"/>\n"
                + "  </table>\n"
                + "  <chart id=\"hostChart\" type=\"bar\" title=\"Values\" dataSource=\"hosts\" keyField=\"name\""
                + " valueField=\"value\"/>\n"
                + "</report>\n";
            Files.write(new File(plugin, "report.xml").toPath(), xml.getBytes(StandardCharsets.UTF_8));
            File drill = new File(IReportUtil.getPluginPath() + DRILL);
            drill.mkdirs();
            xml = "<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n<!DOCTYPE report SYSTEM \"report.dtd\">\n"
                + "<report id=\"" + DRILL + "\" name=\"Drill report\" export=\"pdf,csv\">\n"
                + "  <dataSource id=\"hosts\" class=\"com.security.ireport.SampleDataSource\""
                + " pojo=\"com.security.ireport.SampleRow\"/>\n"
                + "  <table id=\"hostTable\" title=\"Hosts\" dataSource=\"hosts\">\n"
                + "    <column field=\"name\" header=\"Host\" drillAction=\"atic/ireport/dataDrill.do?reportId=" + REPORT
                + "&amp;$prows={value}\"/>\n"
                + "  </table>\n"
                + "  <table id=\"valueTable\" title=\"Values\" dataSource=\"hosts\">\n"
                + "    <column field=\"value\" header=\"Value\"/>\n"
                + "  </table>\n"
                + "</report>\n";
            Files.write(new File(drill, "report.xml").toPath(), xml.getBytes(StandardCharsets.UTF_8));
            File grouped = new File(IReportUtil.getPluginPath() + GROUPED);
            grouped.mkdirs();
            xml = "<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n<!DOCTYPE report SYSTEM \"report.dtd\">\n"
                + "<report id=\"" + GROUPED + "\" name=\"Grouped report\" export=\"pdf\">\n"
                + "  <dataSource id=\"hosts\" class=\"com.security.ireport.SampleDataSource\""
                + " pojo=\"com.security.ireport.SampleRow\"/>\n"
                + "  <table id=\"cutTable\" title=\"Hosts\" dataSource=\"hosts\" switchOption=\"cut\">\n"
                + "    <column field=\"name\" header=\"Host\" tooltips=\"12\"/>\n"
                + "    <column field=\"name\" header=\"Script\" javaScript=\"true\" drillAction=\"$pshowHost({name})\"/>\n"
                + "  </table>\n"
                + "  <table id=\"groupTable\" title=\"Groups\" dataSource=\"hosts\" switchOption=\"group\" groupNum=\"2\">\n"
                + "    <column field=\"value\" header=\"Value\"/>\n"
                + "    <column field=\"name\" header=\"Host\" javaScript=\"true\" drillAction=\"$pshowHost({name})\"/>\n"
                + "    <column field=\"name\" header=\"Drill\" drillAction=\"atic/ireport/dataDrill.do?reportId=" + REPORT
                + "&amp;$pprefix={name}\"/>\n"
                + "  </table>\n"
                + "</report>\n";
            Files.write(new File(grouped, "report.xml").toPath(), xml.getBytes(StandardCharsets.UTF_8));
        }
        return web;
    }

    /**
     * @return a report condition: the number of rows and the site named in the title
     */
    public static String condition(int rows) {
        return "{\"rows\":{\"subGroupLabel\":\"Rows\",\"valueList\":[{\"value\":\"" + rows + "\",\"text\":\"" + rows
            + "\"}]},\"site\":{\"subGroupLabel\":\"Site\",\"valueList\":[{\"value\":\"lab\",\"text\":\"lab\"}]},"
            + "\"user\":{\"subGroupLabel\":\"currentLogUserId\",\"type\":\"hidden\",\"valueList\":[{\"value\":\"1\"}]}}";
    }
}
