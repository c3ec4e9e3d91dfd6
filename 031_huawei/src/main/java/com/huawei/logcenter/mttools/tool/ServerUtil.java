/*
 * Looks up operating system services and their running state by reading command output. The two
 * query methods run the service controller listing "sc query state= all" and scan its text line by
 * line. They match a service either by its exact service name or by a display-name suffix, then
 * read forward to its STATE line, and the combined checks call both queries. For init-script
 * hosts, a file under /etc/init.d decides existence and, for two script names, a ps pipeline
 * decides the state. The querying methods log the errors they catch and return a partly filled
 * ServiceProgram, null or default flags instead of throwing.
 */
package com.huawei.logcenter.mttools.tool;

import com.hs.vsm.productUtil.ServiceProgram;
import com.huawei.elog.util.IgnoreDTDEntityResolver;
import com.huawei.common.util.StreamProcUtil;
import com.huawei.elog.util.WindowUtil;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.Charset;
import java.text.Normalizer;
import java.text.Normalizer.Form;
import java.util.List;

import org.dom4j.Document;
import org.dom4j.Element;
import org.dom4j.io.SAXReader;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 服务工具类
 * 
 * 
 */
public abstract class ServerUtil {
    private static final Logger LOGGER = LoggerFactory.getLogger(ServerUtil.class);

    /**
     * 根据服务名查询服务信息
     * 
     * @param serverName 服务名
     * @return serviceProgram 服务信息
     */
    public static ServiceProgram getServiceBySvcname(String serverName) {
        // Returned even when nothing matches; serverExist and getServicePathBySvcOrDispname treat
        // a null service name on it as not found.
        ServiceProgram svcpram = new ServiceProgram();
        Runtime runtime = Runtime.getRuntime();

        Process process = null;
        InputStream inStream = null;
        InputStreamReader inStreamReader = null;
        BufferedReader bufReader = null;
        try {
            // sc lists every service, stopped ones included, as blocks of lines starting with
            // SERVICE_NAME, DISPLAY_NAME and STATE in that order, and the scan below depends on
            // that order.
            process = runtime.exec("cmd /c sc query state= all");
            inStream = process.getInputStream();
            // Decoded with the platform default charset; the NFKC normalization below folds
            // full-width characters so the ASCII prefixes still match.
            inStreamReader = new InputStreamReader(inStream, Charset.defaultCharset());
            bufReader = new BufferedReader(inStreamReader);

            String sName = null;
            String pName = null;
            // The outer loop keeps reading after a match, so if more than one block matched, the
            // values of the last one win.
            while (null != (sName = bufReader.readLine())) {
                sName = Normalizer.normalize(sName, Form.NFKC);
                // The name after the first colon must equal serverName exactly, so a longer name
                // that ends in serverName does not match.
                if (sName.trim().startsWith("SERVICE_NAME")
                    && sName.trim().substring(sName.trim().indexOf(':') + 1).trim().equals(serverName)) {
                    // split(":")[1] takes the text between the first and second colon; for a name
                    // without further colons this is the same text the match compared.
                    svcpram.setServiceName(sName.trim().split(":")[1].trim());
                    // Reads forward inside the matched block: DISPLAY_NAME is recorded when seen,
                    // and the first STATE line ends the inner loop, e.g. "STATE : 4 RUNNING" gives
                    // true and "STATE : 1 STOPPED" gives false; if the stream ends first, the
                    // state stays at the ServiceProgram default.
                    while (null != (pName = bufReader.readLine())) {
                        pName = Normalizer.normalize(pName.trim(), Form.NFKC);
                        if (pName.startsWith("DISPLAY_NAME")) {
                            svcpram.setDisplayName(pName.substring(pName.indexOf(':') + 1).trim());
                        }
                        if (pName.startsWith("STATE")) {
                            boolean bTemp = pName.endsWith("RUNNING");
                            svcpram.setState(bTemp);
                            break;
                        }
                    }
                }
            }
        }
        catch (NullPointerException e) {
            // Each caught failure is only logged; fields set before it are kept and returned.
            LOGGER.error("Point Null: ", e);
        }
        catch (SecurityException e) {
            LOGGER.error("Security: ", e);
        }
        catch (IOException e) {
            LOGGER.error("IO Error: ", e);
        }
        catch (IndexOutOfBoundsException e) {
            LOGGER.error("Out range: ", e);
        }
        finally {
            // Readers are closed innermost first, then the child process is destroyed so the sc
            // process does not outlive the call.
            StreamProcUtil.close(bufReader);
            StreamProcUtil.close(inStreamReader);
            StreamProcUtil.close(inStream);
            StreamProcUtil.destroy(process);
        }
        return svcpram;
    }

    /**
     * 根据服务显示名查询服务信息
     * 
     * @param displayName 服务显示名
     * @return serviceProgram 服务信息
     */
    public static ServiceProgram getServiceByDispname(String displayName) {
        // Same scan as getServiceBySvcname, but keyed on the DISPLAY_NAME line, with the line just
        // before it supplying the service name.
        ServiceProgram svcpram = new ServiceProgram();
        // get the Runtime instance of your system
        Runtime runtime = Runtime.getRuntime();

        Process process = null;
        InputStream inStream = null;
        InputStreamReader inStreamReader = null;
        BufferedReader bufReader = null;
        try {
            process = runtime.exec("cmd /c sc query state= all");
            inStream = process.getInputStream();
            inStreamReader = new InputStreamReader(inStream, Charset.defaultCharset());
            bufReader = new BufferedReader(inStreamReader);

            String sName = null;
            String pName = null;
            String state = null;
            while (null != (pName = bufReader.readLine())) {
                pName = Normalizer.normalize(pName, Form.NFKC);
                // Suffix match, unlike the exact match in getServiceBySvcname: displayName
                // "Server" also matches "DISPLAY_NAME: Log Server".
                if (pName.trim().startsWith("DISPLAY_NAME") && pName.trim().endsWith(displayName)) {
                    svcpram.setDisplayName(pName.trim().substring(pName.trim().indexOf(':') + 1).trim());

                    // 上一行为服务名
                    if (null != sName) {
                        // sName is the previous line; if it has no colon, split(...)[1] throws an
                        // index exception that the catch below logs, which ends the whole scan,
                        // and if the match was on the first line the service name stays unset.
                        svcpram.setServiceName(sName.trim().split(":")[1].trim());
                    }

                    // This inner loop consumes the lines up to STATE, so the outer loop does not
                    // look at them again.
                    while (null != (state = bufReader.readLine())) {
                        state = Normalizer.normalize(state.trim(), Form.NFKC);
                        if (state.startsWith("STATE")) {
                            boolean tempValue = state.endsWith("RUNNING");
                            svcpram.setState(tempValue);
                            break;
                        }
                    }
                }
                // Remembered for the next iteration; after an inner scan this is still the
                // DISPLAY_NAME line, not the STATE line.
                sName = pName;
            }
        }
        catch (NullPointerException e) {
            LOGGER.error("Null Point: ", e);
        }
        catch (SecurityException e) {
            LOGGER.error("Security: ", e);
        }
        catch (IOException e) {
            LOGGER.error("IO Eorror: ", e);
        }
        catch (IndexOutOfBoundsException e) {
            LOGGER.error("Index out: ", e);
        }
        finally {
            StreamProcUtil.close(bufReader);
            StreamProcUtil.close(inStreamReader);
            StreamProcUtil.close(inStream);
            StreamProcUtil.destroy(process);
        }
        return svcpram;
    }

    /**
     * 通过显示名或服务名检查每个服务各自的状态
     * 
     */
    public static boolean chekServerState(String serverName, String displayName) {
        // Runs two full sc listings and is true if either returned ServiceProgram reports a
        // running state, so a hit by name alone or by display name alone is enough.
        ServiceProgram sSProgram = ServerUtil.getServiceBySvcname(serverName);
        ServiceProgram sDProgram = ServerUtil.getServiceByDispname(displayName);
        return sSProgram.isState() || sDProgram.isState();
    }

    /**
     * 判断服务是否存在
     * 
     */
    public static boolean serverExist(String serverName, String displayName) {
        ServiceProgram sSProgram = ServerUtil.getServiceBySvcname(serverName);
        ServiceProgram sDProgram = ServerUtil.getServiceByDispname(displayName);
        // Existence is judged only by the service name, so a display-name hit that left the
        // service name null counts as absent.
        if (sSProgram.getServiceName() == null && sDProgram.getServiceName() == null) {
            return false;
        }
        return true;
    }

    /**
     * 通过服务名或显示名检索服务是否存在
     * 
     */
    public static ServiceProgram getServicePathBySvcOrDispname(String svcOrDispName) {
        // The service name is tried first and the display-name scan runs only when that found
        // nothing, so each call starts one or two sc processes.
        ServiceProgram svcpram = ServerUtil.getServiceBySvcname(svcOrDispName);
        if (svcpram.getServiceName() == null) {
            svcpram = ServerUtil.getServiceByDispname(svcOrDispName);
        }
        if (svcpram.getServiceName() == null) {
            return null;
        }
        else {
            return svcpram;
        }
    }

    public static ServiceProgram getServicePathByFile(String svcFileName, String installPath) {
        ServiceProgram svcpram = new ServiceProgram();
        // The init script decides the result: without it null is returned and no command runs.
        File file = new File("/etc/init.d/" + svcFileName);
        if (file.exists()) {
            // Both names are the file name itself; the state is set only by the two
            // case-insensitive branches below and stays at the ServiceProgram default for any
            // other file name.
            svcpram.setDisplayName(svcFileName);
            svcpram.setServiceName(svcFileName);
            boolean isState = false;
            if (svcFileName.equalsIgnoreCase("LogCenter")) {
                BufferedReader bfReader = null;
                InputStreamReader inputStreamReader = null;
                Process process = null;

                try {
                    File statusFile = new File(installPath + "/Runtime/bin/" + "getLegoStatus.sh");
                    // The process check runs only if the status script exists under installPath;
                    // otherwise isState stays false.
                    if (statusFile.exists()) {
                        String[] cmds =
                            {
                                "/bin/sh",
                                "-c",
                                "ps -efww | grep java | grep org.apache.catalina.startup.Bootstrap | grep jre | grep -v grep" };
                        // Run through /bin/sh -c so the shell interprets the pipes; the final grep
                        // -v grep drops the grep processes themselves from the output.
                        process = Runtime.getRuntime().exec(cmds);
                        inputStreamReader = new InputStreamReader(process.getInputStream(), "utf-8");
                        bfReader = new BufferedReader(inputStreamReader);

                        String lineString = bfReader.readLine();
                        // Any surviving output line means a matching Java process was found.
                        while (lineString != null) {
                            isState = true;
                            lineString = bfReader.readLine();
                        }
                    }
                }
                catch (NullPointerException e) {
                    LOGGER.error("Null Pointer: ", e);
                }
                catch (SecurityException e) {
                    LOGGER.error("Security: ", e);
                }
                catch (IOException e) {
                    LOGGER.error("IO Error: ", e);
                }
                catch (IndexOutOfBoundsException e) {
                    LOGGER.error("Out range: ", e);
                }
                finally {
                    StreamProcUtil.close(bfReader);
                    StreamProcUtil.close(inputStreamReader);
                    StreamProcUtil.destroy(process);
                }
                svcpram.setState(isState);
            }
            if (svcFileName.equalsIgnoreCase("S94collectorMonitorStart")) {
                BufferedReader bfReader = null;
                InputStreamReader inputStreamReader = null;
                Process process = null;
                try {
                    String[] cmds = {"/bin/sh", "-c", "ps -ef | grep logCollector | grep -v grep"};
                    process = Runtime.getRuntime().exec(cmds);
                    inputStreamReader = new InputStreamReader(process.getInputStream(), "utf-8");
                    bfReader = new BufferedReader(inputStreamReader);
                    String lineString = bfReader.readLine();
                    while (lineString != null) {
                        // Each line overwrites isState, so the value comes from the last line;
                        // since grep keeps only lines containing its pattern, any output gives
                        // true.
                        isState = (lineString.contains("logCollector"));
                        lineString = bfReader.readLine();
                    }
                    bfReader.close();
                }
                catch (IOException e) {
                    // Only IOException is caught here; other runtime exceptions reach the caller
                    // after the finally block runs.
                    LOGGER.error("IO ex: ", e);
                }
                finally {
                    StreamProcUtil.close(bfReader);
                    StreamProcUtil.close(inputStreamReader);
                    StreamProcUtil.destroy(process);
                }
                svcpram.setState(isState);
            }
            return svcpram;
        }
        else {
            return null;
        }
    }

    /**
     * getVSMComponents
     * @return boolean[]
     */
    public static boolean[] getVSMComponents() {
        // Path of the installation record: the install directory plus a file name read from
        // resources.
        String file =
            WindowUtil.getInstallPath() + "/" + ResMgr.getProValue("install.params.installed.file");
        LOGGER.debug("Get vsm's components in xml file.");
        // Index 0 reports the first bundle id below and index 1 the second; both stay false if the
        // file is missing or cannot be parsed.
        boolean[] coms = {false, false};
        SAXReader reader = new SAXReader();
        reader.setEntityResolver(new IgnoreDTDEntityResolver());
        Document document;
        try {
            document = reader.read(new File(file));
            // Each product element under the root install element is checked by its id attribute,
            // compared ignoring case; other ids are skipped.
            List<Element> eleList = document.selectNodes("/install/product");
            for (Element element : eleList) {
                String key = element.attributeValue("id");
                if ("vsm.ddos.bundle".equalsIgnoreCase(key))
                {
                    coms[0] = true;
                }
                else if ("vsm.elog.bundle".equalsIgnoreCase(key)) {
                    coms[1] = true;
                }
            }
        }
        catch (Exception e) {
            // The broad catch covers a missing file and parse errors alike; flags already set are
            // returned.
            LOGGER.error("ServerUtil::getVSMComponents", e);
        }
        return coms;
    }
}
