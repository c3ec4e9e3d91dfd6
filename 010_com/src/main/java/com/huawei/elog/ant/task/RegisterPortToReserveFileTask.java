/*
 * Ant task that records the web ports in the VSM port file under installPath. execute calls
 * writeNewWebPortToVSM, which reads the whole file, appends HTTP and HTTPS entries built from
 * httpPort and httpsPort, and writes the result back in UTF-8. A missing file or an I/O error
 * fails the build with a BuildException.
 */
package com.huawei.elog.ant.task;

import com.huawei.elog.common.StreamProcUtil;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;

import org.apache.tools.ant.BuildException;
import org.apache.tools.ant.Task;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class RegisterPortToReserveFileTask extends Task {
    /**
     * LOGGER
     */
    private static final Logger LOGGER = LoggerFactory.getLogger(RegisterPortToReserveFileTask.class);

    private String installPath = null;

    private String httpPort = null;

    private String httpsPort = null;

    public String getInstallPath() {
        return installPath;
    }

    public void setInstallPath(String installPath) {
        this.installPath = installPath;
    }

    public String getHttpPort() {
        return httpPort;
    }

    public void setHttpPort(String httpPort) {
        this.httpPort = httpPort;
    }

    public String getHttpsPort() {
        return httpsPort;
    }

    public void setHttpsPort(String httpsPort) {
        this.httpsPort = httpsPort;
    }

    @Override
    public void execute() {
        writeNewWebPortToVSM();
    }

    /**
     * <p>
     * 将端口信息保存到VSM配置文件
     * </p>
     */
    public void writeNewWebPortToVSM() {
        // The file must already exist under installPath; otherwise opening it for reading throws
        // FileNotFoundException.
        String vsmtxtPath = installPath + "/Runtime/bin/etc/config/conf/vsm_port.txt";
        LOGGER.debug(vsmtxtPath + ":::" + httpPort, "##--------vsm_port.txt---------------##");
        File portFile = new File(vsmtxtPath);
        BufferedReader reader = null;
        OutputStreamWriter writer = null;
        FileInputStream inputStream = null;
        InputStreamReader inputReader = null;
        FileOutputStream outputStream = null;
        try {
            inputStream = new FileInputStream(portFile);
            inputReader = new InputStreamReader(inputStream, "utf-8");
            reader = new BufferedReader(inputReader);
            StringBuffer stringBuffer = new StringBuffer();
            String link = "";
            // Each existing line is kept and ended with '\n'.
            while ((link = reader.readLine()) != null) {
                stringBuffer.append(link + "\n");
            }
            // Entries are appended without checking for earlier ones, so each run adds another
            // pair. With httpPort 8080 and httpsPort 8443, the file ends with
            // VSM_ALL_RUN_PORT_HTTP=8080 and VSM_ALL_RUN_PORT_HTTPS=8443, and the last line has no
            // newline. A null port is written as the text null.
            stringBuffer.append("VSM_ALL_RUN_PORT_HTTP=" + httpPort + "\n");
            stringBuffer.append("VSM_ALL_RUN_PORT_HTTPS=" + httpsPort);
            // The output stream is opened only after the whole file is in memory, because opening
            // it truncates the file.
            outputStream = new FileOutputStream(portFile);
            writer = new OutputStreamWriter(outputStream, "utf-8");
            writer.write(stringBuffer.toString());
            writer.flush();
        }
        catch (FileNotFoundException e) {
            LOGGER.error("writeNewWebPortToVSM", e);
            throw new BuildException("writeNewWebPortToVSM", e);
        }
        catch (IOException e) {
            LOGGER.error("writeNewWebPortToVSM", e);
            throw new BuildException("writeNewWebPortToVSM", e);
        }
        finally {
            StreamProcUtil.close(reader);
            StreamProcUtil.close(inputReader);
            StreamProcUtil.close(inputStream);
            StreamProcUtil.close(writer);
            StreamProcUtil.close(outputStream);
        }
    }
}
