/*
 * Ant task whose execute does nothing; its public methods read or rewrite the whole file named by
 * fileConfig in UTF-8. getContextFromFile returns the text with each line ended by '\n', and
 * writeConfigFile replaces the file contents with a given string, so a caller can read, edit and
 * write back. Neither method throws: failures are logged, and an empty or partial result is used.
 */
package com.huawei.elog.ant.task;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;

import org.apache.tools.ant.Task;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ReWriteInstallStorageTask extends Task {
    /** LOGGER */
    private static final Logger LOGGER = LoggerFactory.getLogger(ReWriteInstallStorageTask.class);

    /** fileConfig: 配置文件路径 */
    private String fileConfig;

    @Override
    public void execute() {
    }

    /**
     * 读取配置文件的全部内容
     *
     * @return 文件内容，每行以'\n'结尾
     */
    public String getContextFromFile() {
        // If the file is missing, the error is logged and inputStream stays null. No reader is
        // then created, and the method returns an empty string.
        InputStream inputStream = null;
        try {
            inputStream = new FileInputStream(new File(this.fileConfig));
        }
        catch (FileNotFoundException e1) {
            LOGGER.error("file does not exist.");
        }
        BufferedReader reader = null;
        String ctxProp = null;
        StringBuffer sb = new StringBuffer();
        try {
            if (null != inputStream) {
                reader = new BufferedReader(new InputStreamReader(inputStream, "utf-8"));
            }
            if (reader != null) {
                while (null != (ctxProp = reader.readLine())) {
                    // Lines are rejoined with '\n' whatever their original ending, so CRLF input
                    // comes back as LF and a final line without a newline gains one.
                    sb.append(ctxProp).append('\n');
                }
            }
        }
        catch (IOException e) {
            // On a read error, the text gathered so far is still returned.
            LOGGER.error("Read InstallStorage.properties:", e);
        }
        finally {
            if (null != reader) {
                try {
                    reader.close();
                }
                catch (IOException e) {
                    LOGGER.error("bufferedreader close():", e);
                }
            }
            if (null != inputStream) {
                try {
                    inputStream.close();
                }
                catch (IOException e) {
                    LOGGER.error("inputstream close():", e);
                }
            }
        }
        return sb.toString();
    }

    /**
     * 将内容写入配置文件
     *
     * @param configPro 要写入的内容
     */
    public void writeConfigFile(String configPro) {
        OutputStreamWriter writer = null;
        try {
            // FileOutputStream creates or truncates the file before anything is written, so a
            // failed write can leave the file empty or partly written.
            writer = new OutputStreamWriter(new FileOutputStream(new File(this.fileConfig)), "utf-8");
            writer.write(configPro);
        }
        catch (IOException e) {
            LOGGER.error("Write InstallStorage.properties:", e);
        }
        finally {
            try {
                if (null != writer) {
                    writer.close();
                }
            }
            catch (IOException e) {
                LOGGER.error("FileWriter close():", e);
            }
        }
    }

    public String getFileConfig() {
        return fileConfig;
    }

    public void setFileConfig(String fileConfig) {
        this.fileConfig = fileConfig;
    }

}
