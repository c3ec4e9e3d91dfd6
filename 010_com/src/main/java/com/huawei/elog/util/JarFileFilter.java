/*
 * Accepts a file only when its name equals, ignoring case, a line of the resource
 * config/jarfilename.conf, which is looked up relative to this class's package. The resource is
 * opened and read from the start on every call to accept, and closed again in finally.
 */
package com.huawei.elog.util;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileFilter;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.Locale;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class JarFileFilter implements FileFilter {
    /**
     * LOGGER
     */
    private static final Logger LOGGER = LoggerFactory.getLogger(JarFileFilter.class);

    /**
     * 只接受配置列表中列出的文件名.<br>
     * 
     * @param pathname pathname
     * @return true or false
     * @see java.io.FileFilter#accept(java.io.File)
     */
    @Override
    public boolean accept(File pathname) {
        InputStream inputStream = null;
        BufferedReader bfr = null;
        String filename = pathname.getName().toLowerCase(Locale.ENGLISH);
        try {
            // A missing resource gives null, and the InputStreamReader constructor then throws
            // NullPointerException, which the IOException catch does not handle.
            inputStream = JarFileFilter.class
                    .getResourceAsStream("config/jarfilename.conf");
            bfr = new BufferedReader(new InputStreamReader(inputStream, "utf-8"));

            String jarName;
            while ((jarName = bfr.readLine()) != null) {
                // Lines are compared whole and untrimmed, so a line with extra spaces does not
                // match the same name without them.
                if (filename.equalsIgnoreCase(jarName)) {
                    return true;
                }
            }

            // Also the result for an empty resource.
            return false;
        } catch (IOException e) {
            LOGGER.error("JarFileFilter.accept:" + e, "accept");
            return false;
        } finally {
            if (null != bfr) {
                try {
                    bfr.close();
                } catch (IOException e) {
                    LOGGER.error("close io occurs error.", e);
                }
            }
            if (null != inputStream) {
                try {
                    inputStream.close();
                } catch (IOException e) {
                    LOGGER.error("close io occurs error.", e);
                }
            }
        }
    }
}
