/*
 * Ant task that deletes every line containing "plugins/Lego-" from the platform config ini under
 * installPath. execute adds that key to tmp and calls deleteConfigIniLine. That method reads the
 * whole file as UTF-8, NFKC-normalizes each line, keeps the lines that contain no key, and
 * overwrites the same file with the kept lines. Errors are logged and never rethrown, so the build
 * continues.
 */
package com.huawei.elog.ant.task;

import com.huawei.elog.common.StreamProcUtil;
import com.huawei.elog.util.PropertyManager;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.text.Normalizer;
import java.util.ArrayList;
import java.util.List;

import org.apache.tools.ant.Task;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * UpdatePlatConfigTask
 * 
 */
public class UpdatePlatConfigTask extends Task {
    private static final Logger LOGGER = LoggerFactory.getLogger(UpdatePlatConfigTask.class);

    /**
     * Set from the Ant attribute; the ini path is this directory, a slash, and the file name read
     * from the install.platform.config.ini property.
     */
    private String installPath;

    private List<String> tmp = new ArrayList<String>();

    @Override
    public void execute() {
        try {
            tmp.add("plugins/Lego-");
            deleteConfigIniLine(tmp);
        } catch (Exception e) {
            LOGGER.error("ChangePlatConfigTask" + e.getMessage(), "execute");
        }
    }

    /**
     * deleteConfigIniLine
     * 
     * @param keys
     *            keys
     */
    private void deleteConfigIniLine(List<String> keys) {
        StringBuilder sb = new StringBuilder();
        String fileName = installPath + "/" + PropertyManager.getProValue("install.platform.config.ini");

        BufferedReader old1Reader = null;
        OutputStreamWriter writer = null;
        FileInputStream inStreampTemp = null;
        InputStreamReader inReaderTemp = null;
        FileOutputStream outStreamTemp = null;
        try {
            inStreampTemp = new FileInputStream(new File(fileName));
            inReaderTemp = new InputStreamReader(inStreampTemp, "utf-8");
            old1Reader = new BufferedReader(inReaderTemp);
            String text = null;
            while ((text = old1Reader.readLine()) != null) {
                boolean contains = false;
                // Kept lines are written back in this normalized form, so any change NFKC makes to
                // a line persists in the file.
                text = Normalizer.normalize(text, Normalizer.Form.NFKC);
                for (String jarName : keys) {
                    // A match on any key drops the line; the loop does not break, so a line
                    // matching several keys is logged once per key.
                    if (text.contains(jarName)) {
                        contains = true;
                        LOGGER.debug("del line in config.ini file: " + text, "deleteConfigIniLine");
                    }
                }
                if (!contains) {
                    sb.append(text);
                    // Every kept line ends with the platform separator, so the rewritten file ends
                    // with one even if the original did not, and its line endings may differ from
                    // the original's.
                    sb.append(System.getProperty("line.separator"));
                }
            }
            // The file is opened for writing only after the reader has consumed it fully, because
            // FileOutputStream truncates it; if reading fails, nothing is written and the file is
            // left unchanged.
            outStreamTemp = new FileOutputStream(new File(fileName));
            writer = new OutputStreamWriter(outStreamTemp, "utf-8");
            writer.write(sb.toString());
            writer.flush();
        } catch (IOException e) {
            LOGGER.error("deleteConfigIniLine" + e.getMessage(), "deleteConfigIniLine");
        } finally {
            StreamProcUtil.close(old1Reader);
            StreamProcUtil.close(inReaderTemp);
            StreamProcUtil.close(inStreampTemp);
            StreamProcUtil.close(writer);
            StreamProcUtil.close(outStreamTemp);
        }

    }

    /**
     * get installPath
     * 
     * @return installPath
     */
    public String getInstallPath() {
        return installPath;
    }

    /**
     * set installPath
     * 
     * @param installPath
     *            installPath
     */
    public void setInstallPath(String installPath) {
        this.installPath = installPath;
    }
}
