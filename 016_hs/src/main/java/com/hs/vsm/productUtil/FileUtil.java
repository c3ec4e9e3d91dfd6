/*
 * Reads services.conf from the install directory that AticInstallUtil reports and returns its
 * lines as a list, closing the reader whatever the outcome.
 */
package com.hs.vsm.productUtil;

import com.huawei.atic.util.AticInstallUtil;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 类FileUtil.java的实现描述：一些文件的操作
 */
public class FileUtil {

    private static Logger logger = LoggerFactory.getLogger(FileUtil.class);

    /**
     * Each line is decoded as UTF-8 and kept as read, blank lines included. The result is never
     * null: a missing file or a read error returns the lines gathered so far, often an empty list.
     */
    public static List<String> returnSvcList() {
        List<String> plist = new ArrayList<String>();
        BufferedReader bReader = null;
        // 读取文件
        try {
            bReader = new BufferedReader(new InputStreamReader(new FileInputStream(AticInstallUtil.getInstance().getAticInstallPath()
                    + File.separator + "services.conf"), "UTF-8"));
            String line = "";

            while ((line = bReader.readLine()) != null) {
                plist.add(line);
            }
        } catch (IOException e) {
            logger.error("MonitorUtil.returnSvcList..<read the services.conf error>..:", e);
            return plist;
        } finally {
            closeReader(bReader);
        }
        return plist;
    }

    /**
     * <li>功能描述：关闭BufferedReader
     * 
     * @param 待关闭的BufferedReader
     * @return void
     */
    private static void closeReader(BufferedReader reader) {
        // Close failures are logged and swallowed so they never replace the list being returned.
        if (null != reader) {
            try {
                reader.close();
            } catch (IOException e) {
                logger.error("close reader IOException:", e);
            } finally {
                reader = null;
            }
        }
    }
}
