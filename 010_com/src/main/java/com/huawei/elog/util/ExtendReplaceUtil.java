/*
 * Rewrites JVM memory options and tuning values in an installation's startup scripts and config
 * files, based on a physical-memory figure in MB. findMemory gets that figure from the Windows
 * systeminfo command. Each replace method takes such a figure and picks a memory band from the
 * class constants. It then edits files under the path held in the context key
 * lego.base.installpath. The edits go either through CommonUtil key replacement or through read
 * and write, which load a whole file as UTF-8 text, apply String.replaceAll and save it. The
 * install scene cached at construction switches several bands to smaller values when it equals
 * "Integrated Scene".
 */
package com.huawei.elog.util;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.util.HashMap;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Change the setting to high-level.<br/>
 * 
 * <p>
 * 基本扩展替换工具
 * </p>
 *
 */
public class ExtendReplaceUtil {
    /**
     * =通过分组机制：大内存
     */
    public static final double INDEX_HIGH_MB = 16000.0;

    /**
     * =通过分组机制：中内存
     */
    public static final double INDEX_MED_MB = 8000.0;

    /**
     * ~通过分组机制：较低内存.Indexserver改变判断内存针对机器总内存
     */
    public static final double INDEX_LOW_MB = 4096.0;

    /**
     * ~通过分组机制：偏中内存
     */
    public static final double INDEX_MM_MB = 7000.0;

    /**
     * 高内存阈值（MB）
     */
    public static final double HEIGHTMB = 4096.0;

    /**
     * 低内存阈值（MB）
     */
    public static final double LOWMB = 2048.0;

    /**
     * Divisor for the smallest non-demo band in replaceTomcat: HEIGHTMB / THREE = 4096 / 3.2 =
     * 1280 MB.
     */
    private static final double THREE = 3.2;

    /**
     * slf4j logger
     */
    private static final Logger LOGGER = LoggerFactory.getLogger(ExtendReplaceUtil.class);

    /**
     * ~lego的基础路径
     */
    private String basePath;

    /**
     * =带安装场景
     */
    private String installScene;

    /**
     * Reads the base path and install scene from the context once, at construction. Later calls
     * compare the cached scene, but the install path is fetched from the context again on every
     * call.
     */
    public ExtendReplaceUtil() {
        super();
        this.basePath = ContextUtil.getStrValueFromCtx("lego.base.path");
        this.installScene = ContextUtil.getStrValueFromCtx("esight.install.scene");
    }

    /**
     * =find System's memory<br/>
     * 
     * @return double
     */
    public double findMemory() {
        Runtime runtime = Runtime.getRuntime();
        double mb = 0.0;
        BufferedReader bufReader = null;
        InputStreamReader inStreamReader = null;
        InputStream inStream = null;
        Process process = null;
        try {
            // chcp 437 switches the console code page before systeminfo runs, so the matched line
            // is expected to begin with the English "Total". findstr keeps only the lines that
            // contain "Total".
            String command = "cmd /c chcp 437 && cmd /c systeminfo | findstr " + "\"Total\"";
            process = runtime.exec(command);
            inStream = process.getInputStream();
            inStreamReader = new InputStreamReader((inStream), "utf-8");
            bufReader = new BufferedReader(inStreamReader);
            String listeningCmdLine;
            listeningCmdLine = bufReader.readLine();
            // The first line read is expected to be the output of chcp, so it is skipped and the
            // figure is taken from the second line. If the first line already starts with "Total",
            // or the second does not, nothing is parsed and mb stays 0.0.
            if ((null != listeningCmdLine) && !listeningCmdLine.startsWith("Total")) {
                listeningCmdLine = bufReader.readLine();
                if ((null != listeningCmdLine) && listeningCmdLine.startsWith("Total")) {
                    // Example: "Total Physical Memory:     8,192 MB" splits on ':' to "     8,192
                    // MB", which trims to "8,192 MB". The first word is "8,192", and removing the
                    // commas gives 8192.0.
                    String strs = listeningCmdLine.split(":")[1].trim().split(" ")[0].replaceAll(",", "");
                    mb = Double.parseDouble(strs);
                }

            }
            LOGGER.info("find System's memory is:::" + mb + "MB", "findMemory");
        } catch (IOException e) {
            LOGGER.error(e + "find System's memory Exception", "findMemory");

        } finally {
            if (null != bufReader) {
                try {
                    bufReader.close();
                } catch (IOException e) {
                    LOGGER.error(e + "find System's memory IOException", "findMemory");
                }
            }
            if (null != inStreamReader) {
                try {
                    inStreamReader.close();
                } catch (IOException e) {
                    LOGGER.error(e + "find System's memory IOException", "findMemory");
                }
            }
            if (null != inStream) {
                try {
                    inStream.close();
                } catch (IOException e) {
                    LOGGER.error(e + "find System's memory IOException", "findMemory");
                }
            }
            // The process is destroyed only after its output streams are closed, whether parsing
            // succeeded or an IOException was logged.
            if (null != process) {
                process.destroy();
            }
        }
        // 0.0 means the figure could not be read; callers' band checks then treat the machine as
        // having no memory.
        return mb;
    }

    /**
     * =replace run.bat<br/>
     * 
     * @param groupName String
     * @param mb double
     * @param fileName String
     * @param isLinux boolean
     */
    public void replaceRunbat(String groupName, double mb, String fileName, boolean isLinux) {
        // Target script is <installpath>/Runtime/<groupName>/<fileName>; the isLinux flag plays no
        // part in choosing the file or the values.
        String cmd = ContextUtil.getStrValueFromCtx("lego.base.installpath") + File.separator
                + "Runtime/" + groupName + "/" + fileName;
        String xms = null;
        String xmx = null;
        String mmn = null;
        String other = null;
        boolean isDemoScene = false;
        double low = LOWMB;
        // Demo settings win over every other band whenever the scene is "Integrated Scene" and mb
        // is at most 4096, including mb 0.0 from a failed findMemory.
        if ("Integrated Scene".equals(installScene) && (mb <= HEIGHTMB)) {
            isDemoScene = true;
        }
        LOGGER.debug("isDemoScene: " + isDemoScene, "replaceRunbat");
        if (isDemoScene) {
            xms = PropertyManager.getProValue("VSM.LEGO.RUN.MEMORY.4GDEMO.XMS");
            xmx = PropertyManager.getProValue("VSM.LEGO.RUN.MEMORY.4GDEMO.XMX");
            mmn = PropertyManager.getProValue("VSM.LEGO.RUN.MEMORY.4GDEMO.MMN");
            other = PropertyManager.getProValue("VSM.LEGO.RUN.MEMORY.4GDEMO.OTHER");
        } else {
            // Low band is 0 to 2048 MB inclusive; a negative mb matches no band, so the values
            // stay null.
            if ((0.0 <= mb) && (mb <= low)) {
                xms = PropertyManager.getProValue("VSM.LEGO.RUN.MEMORY.LOW.XMS");
                xmx = PropertyManager.getProValue("VSM.LEGO.RUN.MEMORY.LOW.XMX");
                mmn = PropertyManager.getProValue("VSM.LEGO.RUN.MEMORY.LOW.MMN");
                other = PropertyManager.getProValue("VSM.LEGO.RUN.MEMORY.LOW.OTHER");
            }
            // At 4096 MB and above, the property keys depend on whether OSUtil reports a 64-bit
            // system (the 64 prefixed keys) or not.
            if (HEIGHTMB <= mb) {
                if (!OSUtil.isX64()) {
                    xms = PropertyManager.getProValue("VSM.LEGO.RUN.MEMORY.HEIGH.XMS");
                    xmx = PropertyManager.getProValue("VSM.LEGO.RUN.MEMORY.HEIGH.XMX");
                    mmn = PropertyManager.getProValue("VSM.LEGO.RUN.MEMORY.HEIGH.MMN");
                    other = PropertyManager.getProValue("VSM.LEGO.RUN.MEMORY.HEIGH.OTHER");
                } else {
                    xms = PropertyManager.getProValue("VSM.LEGO.RUN.MEMORY.HEIGH.64XMS");
                    xmx = PropertyManager.getProValue("VSM.LEGO.RUN.MEMORY.HEIGH.64XMX");
                    mmn = PropertyManager.getProValue("VSM.LEGO.RUN.MEMORY.HEIGH.64MMN");
                    other = PropertyManager.getProValue("VSM.LEGO.RUN.MEMORY.HEIGH.64OTHER");
                }

            }
            // Medium applies only to the LegoRuntime group. It runs after the high check, so at
            // exactly 4096 MB it overrides the high values for that group. Other groups between
            // 2048 and 4096 MB get no values and stop at the null check.
            if ((low < mb) && (mb <= HEIGHTMB) && groupName.equals("LegoRuntime")) {
                xms = PropertyManager.getProValue("VSM.LEGO.RUN.MEMORY.MEDIUM.XMS");
                xmx = PropertyManager.getProValue("VSM.LEGO.RUN.MEMORY.MEDIUM.XMX");
                mmn = PropertyManager.getProValue("VSM.LEGO.RUN.MEMORY.MEDIUM.MMN");
                other = PropertyManager.getProValue("VSM.LEGO.RUN.MEMORY.MEDIUM.OTHER");
            }
        }
        // A band that matched nothing, or a property missing from PropertyManager, stops here
        // before any file is touched.
        if (null == xms || null == xmx || null == mmn || null == other) {
            LOGGER.error("replaceRunbat error, null == xms || null == xmx || "
                    + "null == mmn || null == other.");
            return;
        }
        String tmpParamers;
        // The four keys Xms1024M, Xmx1024M, Xmn256M and =256M are replaced one at a time. Each
        // pass is written back through CommonUtil before the next key is processed.
        tmpParamers = CommonUtil.readParamsAndReplKeyFromTmp(cmd, "Xms1024M", xms);
        CommonUtil.writeToWebFile(cmd, tmpParamers);
        tmpParamers = CommonUtil.readParamsAndReplKeyFromTmp(cmd, "Xmx1024M", xmx);
        CommonUtil.writeToWebFile(cmd, tmpParamers);
        tmpParamers = CommonUtil.readParamsAndReplKeyFromTmp(cmd, "Xmn256M", mmn);
        CommonUtil.writeToWebFile(cmd, tmpParamers);
        tmpParamers = CommonUtil.readParamsAndReplKeyFromTmp(cmd, "=256M", other);
        CommonUtil.writeToWebFile(cmd, tmpParamers);
        // 添加CMS-GC的设置。
        tmpParamers = CommonUtil.readParamsAndReplKeyFromTmp(
                cmd,
                "-Dencoding=UTF-8",
                "-XX:+HeapDumpOnOutOfMemoryError;-XX:HeapDumpPath=%LEGO_RUNTIME_DIR%logs;"
                + "-XX:+UseConcMarkSweepGC;-XX:+UseCMSCompactAtFullCollection;"
                + "-XX:CMSInitiatingOccupancyFraction=50;-XX:+CMSParallelRemarkEnabled;"
                + "-Dencoding=UTF-8");
        // The replacement text ends with -Dencoding=UTF-8 itself, so the encoding option remains
        // and the heap-dump and CMS options are inserted, separated by semicolons, just before it.
        CommonUtil.writeToWebFile(cmd, tmpParamers);
    }

    /**
     * =replace indexserver run bat file.<br/>
     * 
     * @param memory double
     * @param isWindows boolean
     */
    public void replaceIndexServerRunbat(double memory, boolean isWindows) {
        // indexServer.xml has the same path on both systems. Only the two scripts switch between
        // .bat and .sh names.
        String scriptPath = null;
        String xmlPath = ContextUtil.getStrValueFromCtx("lego.base.installpath") + File.separator
                + "indexserver/etc/indexServer.xml";
        String dataServerScriptPath = null;
        if (isWindows) {
            scriptPath = ContextUtil.getStrValueFromCtx("lego.base.installpath") + File.separator
                    + "indexserver/indexserver.bat";
            dataServerScriptPath = ContextUtil.getStrValueFromCtx("lego.base.installpath") + File.separator
                    + "indexDataServer/bin/service.bat";
        } else {
            scriptPath = ContextUtil.getStrValueFromCtx("lego.base.installpath") + File.separator
                    + "indexserver/indexserver.sh";
            dataServerScriptPath = ContextUtil.getStrValueFromCtx("lego.base.installpath") + File.separator
                    + "indexDataServer/bin/indexdataserver.in.sh";
        }
        try {
            // Bands: below 8000 MB, then 8000 up to but not including 16000, then 16000 and above.
            // A NaN memory fails all three comparisons and leaves every file unchanged.
            if (INDEX_MED_MB > memory) {
                // Only a machine strictly between 7000 and 8000 MB that is not an "Integrated
                // Scene" gets the larger settings. Example: 7500 MB in another scene takes this
                // branch, while 7000 MB or an Integrated Scene falls to the smallest settings.
                if ((INDEX_MM_MB < memory) && (INDEX_MED_MB > memory)
                        && !"Integrated Scene".equals(installScene)) {
                    File src = new File(scriptPath);
                    String cont = read(src);
                    // The script holds placeholder tokens that are consumed by the replacement.
                    // Once a file has been rewritten, a later call finds no tokens, and the first
                    // values written stay in place.
                    cont = cont.replaceAll("memorySmallSizeReplace", "128");
                    cont = cont.replaceAll("memoryMaxSizeReplace", "256");
                    cont = cont.replaceAll("memoryNewSizeReplace", "64");
                    cont = cont.replaceAll("memoryXssSizeReplace", "128");
                    write(cont, src);
                    /* 替换 indexserver.xml */
                    File src2 = new File(xmlPath);
                    String cont2 = read(src2);
                    // Config values match only this exact text, spaces included; a value that
                    // differs from the shipped default is left as it is.
                    cont2 = cont2.replaceAll("sleep_time = 100", "sleep_time = 75");
                    cont2 = cont2.replaceAll("reptile_nums = 2", "reptile_nums = 4");
                    cont2 = cont2.replaceAll("parse_thradpool_num = 3", "parse_thradpool_num = 4");
                    cont2 = cont2.replaceAll("index_thradpool_num = 3", "index_thradpool_num = 4");
                    cont2 = cont2.replaceAll("buffer_size_times = 1", "buffer_size_times = 2");
                    write(cont2, src2);
                    // 替换indexDataServer启动脚本
                    File src3 = new File(dataServerScriptPath);
                    String cont3 = read(src3);
                    cont3 = cont3.replaceAll("memorySmallSizeReplace", "1024");
                    cont3 = cont3.replaceAll("memoryMaxSizeReplace", "1536");
                    cont3 = cont3.replaceAll("memoryNewSizeReplace", "512");
                    cont3 = cont3.replaceAll("memoryXssSizeReplace", "256");
                    write(cont3, src3);
                } else {
                    // Smallest settings, used for 7000 MB or less and for any Integrated Scene
                    // below 8000 MB: only reptile_nums changes in the XML.
                    File src = new File(scriptPath);
                    String cont = read(src);
                    cont = cont.replaceAll("memorySmallSizeReplace", "64");
                    cont = cont.replaceAll("memoryMaxSizeReplace", "128");
                    cont = cont.replaceAll("memoryNewSizeReplace", "32");
                    cont = cont.replaceAll("memoryXssSizeReplace", "128");
                    write(cont, src);
                    /* 替换 indexserver.xml */
                    File src2 = new File(xmlPath);
                    String cont2 = read(src2);
                    cont2 = cont2.replaceAll("reptile_nums = 2", "reptile_nums = 3");
                    write(cont2, src2);
                    File src3 = new File(dataServerScriptPath);
                    String cont3 = read(src3);
                    cont3 = cont3.replaceAll("memorySmallSizeReplace", "256");
                    cont3 = cont3.replaceAll("memoryMaxSizeReplace", "512");
                    cont3 = cont3.replaceAll("memoryNewSizeReplace", "128");
                    cont3 = cont3.replaceAll("memoryXssSizeReplace", "128");
                    write(cont3, src3);
                }
            } else if ((INDEX_MED_MB <= memory) && (INDEX_HIGH_MB > memory)) {
                // In the 8000 to 16000 MB band an Integrated Scene keeps smaller index values but
                // raises the data server maximum to 640. Other scenes get the same values as the
                // 7000 to 8000 MB non-integrated case.
                if ("Integrated Scene".equals(installScene)) {
                    File src = new File(scriptPath);
                    String cont = read(src);
                    cont = cont.replaceAll("memorySmallSizeReplace", "128");
                    cont = cont.replaceAll("memoryMaxSizeReplace", "256");
                    cont = cont.replaceAll("memoryNewSizeReplace", "64");
                    cont = cont.replaceAll("memoryXssSizeReplace", "128");
                    write(cont, src);
                    File src2 = new File(xmlPath);
                    String cont2 = read(src2);
                    cont2 = cont2.replaceAll("reptile_nums = 2", "reptile_nums = 3");
                    write(cont2, src2);
                    File src3 = new File(dataServerScriptPath);
                    String cont3 = read(src3);
                    cont3 = cont3.replaceAll("memorySmallSizeReplace", "256");
                    cont3 = cont3.replaceAll("memoryMaxSizeReplace", "640");
                    cont3 = cont3.replaceAll("memoryNewSizeReplace", "128");
                    cont3 = cont3.replaceAll("memoryXssSizeReplace", "128");
                    write(cont3, src3);
                } else {
                    File src = new File(scriptPath);
                    String cont = read(src);
                    cont = cont.replaceAll("memorySmallSizeReplace", "128");
                    cont = cont.replaceAll("memoryMaxSizeReplace", "256");
                    cont = cont.replaceAll("memoryNewSizeReplace", "64");
                    cont = cont.replaceAll("memoryXssSizeReplace", "128");
                    write(cont, src);
                    File src2 = new File(xmlPath);
                    String cont2 = read(src2);
                    cont2 = cont2.replaceAll("sleep_time = 100", "sleep_time = 75");
                    cont2 = cont2.replaceAll("reptile_nums = 2", "reptile_nums = 4");
                    cont2 = cont2.replaceAll("parse_thradpool_num = 3", "parse_thradpool_num = 4");
                    cont2 = cont2.replaceAll("index_thradpool_num = 3", "index_thradpool_num = 4");
                    cont2 = cont2.replaceAll("buffer_size_times = 1", "buffer_size_times = 2");
                    write(cont2, src2);
                    File src3 = new File(dataServerScriptPath);
                    String cont3 = read(src3);
                    cont3 = cont3.replaceAll("memorySmallSizeReplace", "1024");
                    cont3 = cont3.replaceAll("memoryMaxSizeReplace", "1536");
                    cont3 = cont3.replaceAll("memoryNewSizeReplace", "512");
                    cont3 = cont3.replaceAll("memoryXssSizeReplace", "256");
                    write(cont3, src3);
                }
            } else if (INDEX_HIGH_MB <= memory) {
                // Largest settings: the data server gets a 4096 MB initial and maximum heap.
                // Tuning values reach sleep_time 15 and five threads for parsing and indexing.
                File src = new File(scriptPath);
                String cont = read(src);
                cont = cont.replaceAll("memorySmallSizeReplace", "256");
                cont = cont.replaceAll("memoryMaxSizeReplace", "512");
                cont = cont.replaceAll("memoryNewSizeReplace", "128");
                cont = cont.replaceAll("memoryXssSizeReplace", "128");
                write(cont, src);
                File src2 = new File(xmlPath);
                String cont2 = read(src2);
                cont2 = cont2.replaceAll("sleep_time = 100", "sleep_time = 15");
                cont2 = cont2.replaceAll("reptile_nums = 2", "reptile_nums = 4");
                cont2 = cont2.replaceAll("parse_thradpool_num = 3", "parse_thradpool_num = 5");
                cont2 = cont2.replaceAll("index_thradpool_num = 3", "index_thradpool_num = 5");
                cont2 = cont2.replaceAll("buffer_size_times = 1", "buffer_size_times = 5");
                write(cont2, src2);
                File src3 = new File(dataServerScriptPath);
                String cont3 = read(src3);
                cont3 = cont3.replaceAll("memorySmallSizeReplace", "4096");
                cont3 = cont3.replaceAll("memoryMaxSizeReplace", "4096");
                cont3 = cont3.replaceAll("memoryNewSizeReplace", "2048");
                cont3 = cont3.replaceAll("memoryXssSizeReplace", "256");
                write(cont3, src3);
            }
        } catch (RuntimeException e) {
            // Runtime exceptions are passed on to the caller unchanged; only checked exceptions
            // are logged here.
            throw e;
        } catch (Exception e) {
            LOGGER.error("replaceIndexServerRunbat occurs error.", e);
        }
    }

    /**
     * =replace indexserver indexServer.xml file.<br/>
     * 
     * @param memory double
     */
    public void replaceIndexServerStart(double memory) {
        String xmlPath = ContextUtil.getStrValueFromCtx("lego.base.installpath") + File.separator
                + "indexserver/etc/indexServer.xml";
        try {
            // Only machines below 4096 MB in an Integrated Scene are changed; every other call
            // leaves the file alone.
            if (INDEX_LOW_MB > memory) {
                if ("Integrated Scene".equals(installScene)) {
                    File src2 = new File(xmlPath);
                    String cont2 = read(src2);
                    // Every "true" in indexServer.xml becomes "false", wherever it occurs in the
                    // file.
                    cont2 = cont2.replaceAll("true", "false");
                    write(cont2, src2);
                }
            }
        } catch (Exception e) {
            LOGGER.error("replace index server start occurs error.", e);
        }
    }

    /**
     * =read file<br/>
     * 
     * @param src File
     * @return String
     */
    public String read(File src) {
        // Lines are re-joined with the platform line separator, so the result ends with a
        // separator even if the file did not. Any CRLF or LF endings become the platform's own.
        StringBuffer strBuff = new StringBuffer();
        String line = null;
        BufferedReader bReader = null;
        try {
            bReader = new BufferedReader(new InputStreamReader(new FileInputStream(src), "utf-8"));
            while (null != (line = bReader.readLine())) {
                strBuff.append(line + System.getProperty("line.separator"));
            }
            bReader.close();
        } catch (FileNotFoundException e) {
            LOGGER.error("read content source file occurs error: ", e);
        } catch (IOException e) {
            LOGGER.error("read content source file occurs error: ", e);
        } finally {
            if (null != bReader) {
                try {
                    bReader.close();
                } catch (IOException e) {
                    LOGGER.error("close io occurs error.", e);
                }
            }
        }
        // On a read failure the error is logged and whatever was gathered so far is returned,
        // which is an empty string if the file could not be opened.
        return strBuff.toString();
    }

    /**
     * =wirte the file.<br/>
     * 
     * @param cont String
     * @param dest File
     */
    public void write(String cont, File dest) {
        BufferedWriter writer = null;
        try {
            // FileOutputStream truncates dest and creates it if it is absent, so cont replaces the
            // whole file as UTF-8.
            writer =
                    new BufferedWriter(new OutputStreamWriter(new FileOutputStream(dest), "utf-8"));
            writer.write(cont);
            writer.flush();
            writer.close();
        } catch (IOException e) {
            LOGGER.error("wirte io occurs error.", e);
        } finally {
            if (null != writer) {
                try {
                    writer.close();
                } catch (IOException e) {
                    LOGGER.error("close io occurs error.", e);
                }
            }
        }
    }

    /**
     * =replace tomcat.bat<br/>
     * 
     * @param mb double
     * @param isLinux boolean
     * @throws IOException: void
     */
    public void replaceTomcat(double mb, boolean isLinux) throws IOException {
        // The script is catalina.sh on Linux and service.bat otherwise, both under
        // Runtime/Tomcat6/bin below the install path.
        String filePath =
                ContextUtil.getStrValueFromCtx("lego.base.installpath") + File.separator
                        + "Runtime/Tomcat6/bin/";
        if (isLinux) {
            filePath = filePath + "catalina.sh";
        } else {
            filePath = filePath + "service.bat";
        }
        boolean isDemoScene = false;
        // Demo applies in an "Integrated Scene" at 4096 MB or less. It also lowers PermSize and
        // MaxPermSize to 64M and inserts CMS options before -Dencoding=UTF-8.
        if ("Integrated Scene".equals(installScene) && (mb <= HEIGHTMB)) {
            isDemoScene = true;
        }
        LOGGER.debug("isDemoScene: " + isDemoScene, "replaceTomcat");
        // 该机器总物理内存<=4GB,tomcat内存方面的处理
        if (isDemoScene) {
            String tmpParamers;
            tmpParamers = CommonUtil.readParamsAndReplKeyFromTmp(filePath, "Xmx512M", "Xmx256M");
            CommonUtil.writeToWebFile(filePath, tmpParamers);
            tmpParamers =
                    CommonUtil.readParamsAndReplKeyFromTmp(filePath, "PermSize=256M", "PermSize=64M");
            CommonUtil.writeToWebFile(filePath, tmpParamers);
            tmpParamers = CommonUtil.readParamsAndReplKeyFromTmp(filePath, "MaxPermSize=256M",
                    "MaxPermSize=64M");
            CommonUtil.writeToWebFile(filePath, tmpParamers);
            // 添加CMS-GC的设置。
            tmpParamers = CommonUtil.readParamsAndReplKeyFromTmp(
                    filePath,
                    "-Dencoding=UTF-8",
                    "-XX:+UseConcMarkSweepGC;-XX:+UseCMSCompactAtFullCollection;"
                    + "-XX:CMSInitiatingOccupancyFraction=90;-XX:+CMSParallelRemarkEnabled;"
                    + "-Dencoding=UTF-8");
            CommonUtil.writeToWebFile(filePath, tmpParamers);
        } else if ((0.0 <= mb) && (mb <= HEIGHTMB / THREE)) {
            // Other scenes are changed only from 0 up to 1280 MB (4096 / 3.2). Above that, and for
            // a negative mb, the script keeps its values.
            String tmpParamers;
            tmpParamers = CommonUtil.readParamsAndReplKeyFromTmp(filePath, "Xmx512M", "Xmx256M");
            CommonUtil.writeToWebFile(filePath, tmpParamers);
            // MaxPermSize=256M contains the text PermSize=256M. Replacing MaxPermSize first keeps
            // it at 128M, whereas replacing PermSize first could turn both into 64M if keys match
            // as substrings.
            tmpParamers = CommonUtil.readParamsAndReplKeyFromTmp(filePath, "MaxPermSize=256M",
                    "MaxPermSize=128M");
            CommonUtil.writeToWebFile(filePath, tmpParamers);
            tmpParamers =
                    CommonUtil.readParamsAndReplKeyFromTmp(filePath, "PermSize=256M", "PermSize=64M");
            CommonUtil.writeToWebFile(filePath, tmpParamers);
        }
    }

    /**
     * =create changeDBmemory.bat from template
     * 
     * @param mb double
     */
    public void replInfOfDBMemory(double mb) {
        // Paths are joined with backslashes and no separator is added after basePath, so basePath
        // must already end with one.
        String templateCMD = basePath + "Plug-In\\vsmcore\\script\\config\\";
        String cmd = ContextUtil.getStrValueFromCtx("lego.base.installpath")
                + "\\Runtime\\vsm_conf\\vsmcore\\changeDBmemory.bat";
        String maxMB = null;
        // The bands here are (0, 2048], (2048, 4096] and above 4096, so exactly 4096 MB counts as
        // medium. An mb of 0, which findMemory returns on failure, leaves maxMB null, and then
        // no file is generated.
        if ((0.0 < mb) && (mb <= LOWMB)) {
            maxMB = PropertyManager.getProValue("VSM.SQLSERVER.MEMORY.LOW");
        }
        if ((LOWMB < mb) && (mb <= HEIGHTMB)) {
            maxMB = PropertyManager.getProValue("VSM.SQLSERVER.MEMORY.MEDIUM");
        }
        if (mb > HEIGHTMB) {
            maxMB = PropertyManager.getProValue("VSM.SQLSERVER.MEMORY.HEIGH");
        }
        if (null == maxMB) {
            LOGGER.error("replInfOfDBMemory error, null == maxMB.");
            return;
        }
        // The template changeDBmemory.bat under the vsmcore config folder is filled with maxMB and
        // written to cmd by CommonUtil.
        Map<String, Object> configSource = new HashMap<String, Object>();
        configSource.put("maxMB", maxMB);

        LOGGER.info(maxMB, "replInfOfDBMemory.changeDBmemory.bat>>");
        CommonUtil.createTemplateFile(templateCMD, "changeDBmemory.bat", cmd, configSource);

    }

}
