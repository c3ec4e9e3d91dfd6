package com.huawei.elog.util;

import com.huawei.elog.common.StreamProcUtil;

import java.io.File;
import java.io.FilenameFilter;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.LineNumberReader;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public abstract class DiskInfoFetcher {
    /**
     * LOGGER
     */
    private static final Logger LOG = LoggerFactory.getLogger(DiskInfoFetcher.class);
    
    /**
     * Get the maximum free space size.
     * 
     * @param toolPath
     *            - the path of disk check tool
     * @param path
     *            - the path will be checked
     * @return the maximum free space size
     */
    public static long getMaxFreeSize(String toolPath, String path) {
        String[] childPath;
        File childDir;
        long freeSize;
        // Starts at 0, so 0 is returned when no child directory gives a size or when any exception
        // occurs.
        long maxFreeSize = 0;
        try {
            // Children are entries named "data_*". When there are none, or the directory is
            // missing, the size of the nearest existing ancestor is used.
            childPath = getChildrenPath(path);

            /* 临时目录不存在 */
            if (childPath == null || 0 == childPath.length) {
                return getRootFreeSize(toolPath, path);
            }
            for (int i = 0; i < childPath.length; i++) {
                childDir = new File(childPath[i]);
                // Plain files among the data_ entries are skipped.
                if (childDir.isDirectory()) {
                    freeSize = getPathFreeSize(toolPath, childPath[i]);
                    if (freeSize > maxFreeSize) {
                        maxFreeSize = freeSize;
                    }
                }
            }
        } catch (Exception e) {
            LOG.error("getMaxFreeSize", e);
        }
        return maxFreeSize;
    }

    /**
     * Get the free space size.
     * 
     * @param toolPath
     *            - the path of disk check tool
     * @param path
     *            - the path will be checked
     * @return the free space size
     */
    private static long getPathFreeSize(String toolPath, String path) {
        /* 入参检查 */
        if (null == toolPath || null == path) {
            return 0;
        }

        // A missing tool or a null argument gives 0 without running anything.
        File cmdFile = new File(toolPath);
        if (!cmdFile.exists()) {
            return 0;
        }

        Process proc = null;

        long freeSize = 0;

        long totalSize = 0L;
        long usedSize = 0L;

        LineNumberReader input = null;
        InputStreamReader isReader = null;
        InputStream is = null;

        try {
            // The tool path and the argument are each checked by CmdUtil.validateCmd before being
            // joined into one command line. If either fails, 0 is returned.
            if (!CmdUtil.validateCmd(toolPath)) {
                LOG.error("executeCommand error, command is valid.");
                return 0;
            }

            if (!CmdUtil.validateCmd(path)) {
                LOG.error("executeCommand error, command is valid.");
                return 0;

            }

            /* 调用外部命令 */
            final String command = toolPath + " " + path;
            // exec(String) splits the command on whitespace, so a path with spaces reaches the
            // tool as several arguments.
            proc = Runtime.getRuntime().exec(command);
            is = proc.getInputStream();
            String data;
            if (null != is) {
                isReader = new InputStreamReader(is, "utf-8");
                input = new LineNumberReader(isReader);

                data = input.readLine();

                /* 取第一行"="之后的数值作为总大小 */
                if (null != data) {
                    // The first line is read as "key=value"; for example, "total=2048" gives 2048.
                    // Without "=", indexOf returns -1 and the whole line is parsed. A value that
                    // is not numeric throws NumberFormatException, which is not caught here.
                    data = data.substring(data.indexOf("=") + 1);
                    totalSize = Integer.parseInt(data);
                }
            }

        } catch (IOException e) {
            LOG.error("getPathFreeSize", e);
        } finally {
            // The readers are closed and the process destroyed so it does not outlive the call.
            StreamProcUtil.close(input);
            StreamProcUtil.close(isReader);
            StreamProcUtil.close(is);
            if (null != proc) {
                proc.destroy();
            }
        }

        freeSize = totalSize - usedSize;

        return freeSize;
    }

    /**
     * Get children path of the specified path.
     * 
     * @param path
     *            - the specified path
     * @return children path of the specified path
     */
    private static String[] getChildrenPath(String path) {
        String[] childrenArray;

        final File dir = new File(path);

        /*
         * 比如uploadtmp目录不存在
         */
        if (!dir.exists()) {
            // Returns an empty array, not null, for a missing directory. dir.list can still return
            // null on an I/O error.
            return new String[0];
        }

        FilenameFilter fnFilter = new FilenameFilter() {

            @Override
            public boolean accept(File dir, String name) {
                return name.startsWith("data_");
            }
        };

        childrenArray = dir.list(fnFilter);

        if (null != childrenArray) {
            for (int i = 0; i < childrenArray.length; i++) {
                // For example, "/tmp/up" with "data_1" becomes "/tmp/up/data_1".
                childrenArray[i] = path + "/" + childrenArray[i];
            }
        }

        return childrenArray;
    }

    /**
     * 得到根节点可用空间大小
     * 
     * @param toolPath
     *            - the path of disk check tool
     * @param path
     *            - the path will be checked
     * @return the free space size of root path
     */
    private static long getRootFreeSize(String toolPath, String path) {
        long freeSize = 0;
        try {
            File file = new File(path);
            // Climbs to the nearest existing ancestor. For example, "/a/b/c" with only "/a"
            // present checks "/a". The climb stops at a path shorter than two characters or at a
            // path with no parent.
            while (!file.exists() && null != path && path.length() >= 2 && null != file.getParentFile()) {
                file = file.getParentFile();
                path = file.getPath();
            }
            if (path != null) {
                freeSize = getPathFreeSize(toolPath, path);
            }
        } catch (Exception e) {
            LOG.error("getMaxFreeSize", e);
        }
        return freeSize;
    }
}
