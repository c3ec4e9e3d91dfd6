/*
 * Ant task that removes the lines for a bundle's back-end jars from the platform config.ini.
 * execute looks up the installed bundle whose id is the install.bundle.id context value, drops jar
 * names containing Lego, and passes the rest to deleteConfigIniLine. That method rewrites the
 * file, keeping only lines that mention none of the names. Any failure ends in a BuildException.
 */
package com.huawei.elog.ant.task;

import com.huawei.elog.base.InstallContext;
import com.huawei.elog.base.model.Bundles;
import com.huawei.elog.base.model.ContextPropVal;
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
import java.util.Map;

import org.apache.tools.ant.BuildException;
import org.apache.tools.ant.Task;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class SecneUpdateConfiginiTask extends Task {
    /**
     * LOGGER
     */
    private static final Logger LOGGER = LoggerFactory.getLogger(SecneUpdateConfiginiTask.class);

    private String installPath;

    private List<String> tmp = new ArrayList<String>();

    @Override
    public void execute() {
        try {
            tmp.add("plugins/Lego-");
            ContextPropVal productValInstalled =
                InstallContext.getInstance().getEnvirments().getPropertyMap()
                    .getProp("lego.base.components.product");
            // The installed-product value is expected to be a Map from bundle id to Bundles; any
            // other type gives a ClassCastException, which the catch below turns into a build
            // failure.
            Map oldMap = (Map) productValInstalled.getValue();
            // 按bundle id取已安装的bundle
            ContextPropVal ctx = InstallContext.getInstance().getPropertyMap().getProp("install.bundle.id");
            // A missing bundle id or bundle ends in a NullPointerException. It is caught below and
            // fails the build, so config.ini is left unchanged.
            Bundles oldBundle = (Bundles) oldMap.get(ctx.getValue());

            // 去除Lego
            List<String> bkJars = oldBundle.getBackJarsFile();
            List<String> tmpBkJars = new ArrayList<String>();
            for (String jarName : bkJars) {
                // The test is case-sensitive: lego-x.jar stays in the list, while Lego-x.jar is
                // dropped.
                if (!jarName.contains("Lego")) {
                    tmpBkJars.add(jarName);
                }
            }
            deleteConfigIniLine(tmpBkJars);
        }
        catch (Exception e) {
            LOGGER.error("ChangeProdConfigTask" + e.getMessage(), "execute");
            throw new BuildException("SecneUpdateConfiginiTask failed to update config.ini", e);
        }
    }

    /**
     *
     * 删除配置文件中对应jar所在的整行
     *
     * @param keys 要删除的jar名
     */
    private void deleteConfigIniLine(List<String> keys) {
        StringBuilder sb = new StringBuilder();
        // The file is read and rewritten in place. The whole filtered text is kept in sb before
        // the file is reopened for writing, which truncates it.
        String fileName = installPath + "/" + PropertyManager.getProValue("install.platform.config.ini");
        BufferedReader reader = null;
        OutputStreamWriter writer = null;
        FileInputStream inputStream = null;
        InputStreamReader inputReader = null;
        FileOutputStream outputStream = null;
        try {
            inputStream = new FileInputStream(new File(fileName));
            inputReader = new InputStreamReader(inputStream, "utf-8");
            reader = new BufferedReader(inputReader);
            String text = null;
            while ((text = reader.readLine()) != null) {
                boolean contains = false;
                // Lines are NFKC-normalized before matching, and the normalized form is what gets
                // written back, so compatibility characters in kept lines change too.
                text = Normalizer.normalize(text, java.text.Normalizer.Form.NFKC);

                for (String jarName : keys) {
                    // This is a plain substring match: key a.jar removes both plugins/a.jar@start
                    // and plugins/xa.jar. The loop does not stop at the first match, so a line
                    // matching several keys is logged several times.
                    if (text.contains(jarName)) {
                        contains = true;
                        LOGGER.debug("del line in config.ini file: " + text, "deleteConfigIniLine");
                    }
                }
                if (!contains) {
                    sb.append(text);
                    // Kept lines end with the platform line separator, so the original line
                    // endings are not preserved. With an empty key list, the file is still
                    // rewritten.
                    sb.append(System.getProperty("line.separator"));
                }
            }
            outputStream = new FileOutputStream(new File(fileName));
            writer = new OutputStreamWriter(outputStream, "utf-8");
            writer.write(sb.toString());
            writer.flush();
        }
        catch (IOException e) {
            LOGGER.error("In SecneUpdateConfiginiTask : deleteConfigIniLine" + e);
            throw new BuildException("Failed to update " + fileName, e);
        }
        finally {

            StreamProcUtil.close(reader);
            StreamProcUtil.close(inputReader);
            StreamProcUtil.close(inputStream);
            StreamProcUtil.close(writer);
            StreamProcUtil.close(outputStream);
        }
    }

    public String getInstallPath() {
        return installPath;
    }

    public void setInstallPath(String installPath) {
        this.installPath = installPath;
    }

}
