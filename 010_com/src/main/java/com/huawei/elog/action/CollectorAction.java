/*
 * Drives the collector start sequence and checks whether the configured data directories sit on
 * mounted disks. startCollector runs the port check, the service probe, the service start and the
 * process handling in order. On failure it shows an error dialog, stops the service if it may have
 * been started, and ends the JVM. checkDisk lists the data_<n> subdirectories of the online and
 * dump data paths and asks the OS for its volume or mount listing (diskpart on Windows, df
 * elsewhere). It then drops a marker file into each directory whose path appears in that listing.
 */
package com.huawei.elog.action;

import com.huawei.elog.base.exception.StartException;
import com.huawei.elog.common.StreamProcUtil;
import com.huawei.elog.ui.OptionPane;
import com.huawei.elog.ui.window.StartActionInvoke;
import com.huawei.elog.ui.window.StartWindow;
import com.huawei.elog.ui.window.WindowProcessManager;
import com.huawei.elog.util.CommonUtil;
import com.huawei.elog.util.ContextUtil;
import com.huawei.elog.util.OSUtil;
import com.huawei.elog.util.PropertyManager;
import com.huawei.elog.util.ResourceManager;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.LineNumberReader;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.regex.Pattern;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * describe 动作实现类
 *
 */
public final class CollectorAction {

    private static final Logger LOG = LoggerFactory.getLogger(CollectorAction.class);

    private CollectorAction() {
    }

    /**
     * 具体启动动作
     * void
     */
    public static void startCollector() {
        LOG.info("################ " + Calendar.getInstance().getTime().toString() + " Start elog collector service begin.##############",
                "eLogCollector");
        boolean needShutDown = false;
        try {
            // 检查收集器端口
            StartActionInvoke.checkCollectorPort();
            // 探测ElogServer服务是否起来了
            StartActionInvoke.checkElog();
            // Set only after both checks pass, so a failure in startElog or dealWithProcess
            // triggers shutdownElog while a failed pre-check does not.
            needShutDown = true;
            // 启动ElogServer服务
            StartActionInvoke.startElog();
            WindowProcessManager.dealWithProcess();

        } catch (StartException e) {
            LOG.error("StartUp Error: " + e.getErrorCode() + ", meg: " + e, "eLogCollector");
            // The dialog text comes from the resource key start.err.<code>; codes 10002 and 20007
            // also pass the exception message as an extra argument.
            String errorMessage = ResourceManager.getString("start.err." + e.getErrorCode());
            if (e.getErrorCode() == 10002)
            {
               errorMessage = ResourceManager.getString("start.err." + e.getErrorCode(),e.getMessage());
            }
            StartWindow.getInstance().setVisible(false);
            if (e.getErrorCode() == 20007){
                errorMessage =ResourceManager.getString("start.err." + e.getErrorCode(), e.getMessage());
            }
            OptionPane.showErrorDialog(errorMessage);
            if (needShutDown) {
                StartActionInvoke.shutdownElog();
            }
            LOG.info("Start elog end.##########################################################",
                  "eLogCollector");
            CommonUtil.shutDownJvm(0);
        } catch (Exception e) {
            LOG.error("Start elog collector Error:" + e, "eLogCollector");
            StartWindow.getInstance().setVisible(false);
            OptionPane.showErrorDialog(ResourceManager.getString("start.err.10000"));
            if (needShutDown) {
                StartActionInvoke.shutdownElog();
            }
            LOG.info("Start Elog collector end.##########################################################",
                   "eLogCollector");
            CommonUtil.shutDownJvm(0);
        }
        // Reached after the start steps finish without an exception. It hides the start window,
        // reports success with the software name from PropertyManager, and ends the JVM.
        StartWindow.getInstance().setVisible(false);
        OptionPane.showInfoDialog(ResourceManager.getString("LEGO.START.SUCCESS",PropertyManager.getProValue("collector.software.install.elog")));
        LOG.info("Start LEGO end.##########################################################",
           "eLogCollector");
        CommonUtil.shutDownJvm(0);
    }

    /**
     * describe 检查当前配置的存储目录是否已经挂载上
     * void
     */
    public static void checkDisk() {
        // An instance is made here because mountDisk and the mount checks are instance methods;
        // the object holds no state.
        final CollectorAction collector = new CollectorAction();
        // 获取在线日志的目录
        final String onlinesavePath = ContextUtil.getStrValueFromCtx("online.data.path");
        // 获取dump日志的目录
        final String dumpsavePath = ContextUtil.getStrValueFromCtx("dump.data.path");
        // Each path is handled only when it is set and non-empty; the online and dump paths are
        // checked independently.
        if (onlinesavePath != null && !onlinesavePath.isEmpty()) {
            collector.mountDisk(onlinesavePath);
        }
        if (dumpsavePath != null && !dumpsavePath.isEmpty()) {
            collector.mountDisk(dumpsavePath);
        }
    }

    /**
     * describe 遍历啊当前安装目录下的数据分区，判断是否已经被挂载了
     * 
     * @param filePath
     *            void
     */
    public void mountDisk(final String filePath) {
        // Non-directory entries, such as a file named data_3, are skipped; directories found in
        // the mount listing get a marker file.
        final List<File> dataFiles = getALLDataFiles(filePath);
        for (File f : dataFiles) {
            if (f.isDirectory()) {
                final String path = f.getPath();
                if (checkMountPath(path)) {
                    mkMountDist(path);
                }
            }
        }
    }

    /**
     * describe 获取评估目录下的所有的data子目录
     * 
     * @param path
     *            path路径为evalpath(需要管控的目录以及评估的目录)
     * @return List<File> 返回 查找data目录下的平级目录data_xxx
     */
    public static List<File> getALLDataFiles(final String path) {
        // Returns null rather than an empty list for a null path; checkDisk calls this only with
        // non-empty paths.
        if (null == path) {
            return null;
        }
        // String.matches needs the whole name to match, so data_1 and data_20 qualify while data_,
        // data_x and data_1a do not.
        return getFiles(path, "^data_{1}[0-9]{1,}");
    }

    /**
     * describe 返回指定目录下名称匹配正则的文件
     * 
     * @param filePath
     *            filePath
     * @param name
     *            name 一般用来指定目录下的目录名称
     * @return List<File>
     */
    public static List<File> getFiles(final String filePath, final String name) {
        final List<File> refile = new ArrayList<File>();
        final File root = new File(filePath);
        // A missing root, or one that listFiles cannot read, gives an empty list rather than null.
        if (!root.exists()) {
            return refile;
        }
        final File[] files = root.listFiles();
        if (files != null) {
            for (File file : files) {
                final String s = file.getName();
                if (s.matches(name)) {
                    refile.add(file);
                }
            }
        }

        return refile;
    }

    public boolean checkMountPath(final String filePath) {
        // The listing tool is chosen by OS, and both routes end in listsPath.
        if (OSUtil.isWindows()) {
            return checkDiskToWin(filePath);
        }
        return checkDiskToLinux(filePath);
    }

    /**
     * window环境下判断是否挂载的方式，传过来的filePath就是指定的data数字目录
     * 
     * @param filePath
     *            filePath
     * @return boolean
     */
    private boolean checkDiskToWin(final String filePath) {
        // Windows check: it rewrites logs/mountdisk.txt under the working directory as a diskpart
        // script, runs it and searches the volume listing. A fresh script is made on every call.
        final String scriptPath = creartFlie("mountdisk.txt");
        writeFile(scriptPath);
        String content = getMountContent(scriptPath);

        return listsPath(content, filePath);
    }

    /**
     * Whether the command output lists the path whole: it must be followed by whitespace, a
     * separator or the end of the output, so ".../data_1" is not found inside ".../data_10".
     */
    private static boolean listsPath(String content, String filePath) {
        // Pattern.quote keeps characters such as dots or parentheses in the path literal, and a
        // null listing from a refused command counts as not listed.
        return null != content && Pattern.compile(Pattern.quote(filePath) + "(?![^\\s\\\\/])").matcher(content).find();
    }

    /**
     * describe linux环境下判断是否挂载的方式。通过获取已经存在的挂载点
     * 
     * @param filePath
     *            filePath
     * @return boolean
     */
    public boolean checkDiskToLinux(final String filePath) {
        // 获取在linux已经存在的磁盘
        return listsPath(getMountContent("df -lh"), filePath);
    }

    /**
     * describe 将List Volume写入到文件中 void
     */
    private void writeFile(final String path) {
        final String filePath = path;
        final File file = new File(filePath);
        FileOutputStream fos = null;
        try {
            // The file must hold exactly this diskpart command. FileOutputStream truncates an
            // existing file, and open or write errors are only logged, so diskpart may then run
            // the empty script left by creartFlie.
            byte[] bytes = "list volume\n".getBytes("UTF-8");
            int b = bytes.length;
            fos = new FileOutputStream(file);
            fos.write(bytes, 0, b);
        } catch (FileNotFoundException e) {
            LOG.error("FileNotFoundException error.");
        } catch (IOException e) {
            LOG.error("fos write error.");
        } finally {
            try {
                if (fos != null) {
                    fos.close();
                }
            } catch (IOException e) {
                LOG.error(" fos close error" + fos);
            }
        }
    }

    /**
     * describe 在每个挂载目录下创建一个文件
     * 
     * @param filePath
     *            filePath void
     */
    private void mkMountDist(final String filePath) {
        try {
            // 如果是windows环境
            if (OSUtil.isWindows()) {
                // Windows uses a plain mountdisk marker, while other systems use the dot-prefixed
                // .mountdisk, which ls hides by default; an existing marker is left as it is.
                File file = new File(filePath + File.separator + "mountdisk");
                if(!file.exists()) {
                    boolean createNewFileResult = file.createNewFile();
                    LOG.debug("createNewFile result:" + createNewFileResult);
                }
            }
            // 在linux路径
            else {
                File file = new File(filePath + File.separator + ".mountdisk");
                if(!file.exists()) {
                    boolean createNewFileResult = file.createNewFile();
                    LOG.debug("createNewFile result:" + createNewFileResult);
                }
            }

        } catch (IOException e) {
            LOG.error("createNewFile or del error" + e);
        }
    }

    /**
     * describe 获取当前指定文件名称的内容
     * 
     * @param filePath
     *            filePath
     * @return String
     */
    private String getMountContent(String filePath) {

        final StringBuffer contentBuffer = new StringBuffer();
        InputStream in = null;
        InputStreamReader inStreamTemp = null;
        OutputStream out = null;
        Process process = null;
        LineNumberReader lnr = null;
        BufferedReader br = null;
        // A string holding any shell operator is refused and null is returned, which listsPath
        // treats as not mounted. For instance, a working directory containing $ makes every
        // Windows check fail.
        if (!validateCmd(filePath)) {
            LOG.error("executeCommand error, filePath is valid.");
            return null;
        }

        try {
            // 如果是windows环境: the script path is passed as a single argument, so it may contain
            // spaces; elsewhere filePath is the command line itself.
            boolean windows = OSUtil.isWindows();
            // Splitting on single spaces means repeated spaces produce empty arguments; for df -lh
            // the list is df and -lh, run without a shell.
            ProcessBuilder pb = windows ? new ProcessBuilder("diskpart", "/s", filePath)
                : new ProcessBuilder(filePath.split(" "));

            // Error output is merged in, so a failing command's messages are searched like normal
            // output.
            pb.redirectErrorStream(true);
            process = pb.start();
            in = process.getInputStream();
            inStreamTemp = new InputStreamReader(in, windows ? "GBK" : "UTF-8");
            br = new BufferedReader(inStreamTemp);
            String line = null;
            // Output is read to the end of the stream before waitFor, so the child cannot stall on
            // a full pipe while this thread waits for it.
            while ((line = br.readLine()) != null) {
                contentBuffer.append(line + "\n");
            }
            if (windows) {
                out = process.getOutputStream();
                out.write('\n');
            }
            process.waitFor();
        }
        catch (IOException e) {
            // Failures are only logged, and whatever was read so far is returned, possibly an
            // empty string.
            LOG.error(" getMountContent error");
        }
        catch (InterruptedException e) {
            LOG.error(" getMountContent error");
        } finally {
            StreamProcUtil.close(br);
            StreamProcUtil.close(inStreamTemp);
            StreamProcUtil.close(lnr);
            if (null != process) {
                // The child is destroyed even after a normal exit, so no process outlives this
                // call.
                process.destroy();
            }
        }
        return contentBuffer.toString();
    }

    /**
     * describe 在指定目录下创建一个文件
     * 
     * @param file
     *            file
     * @return String 文件路径
     */
    private String creartFlie(String file) {
        // The script always lives in a logs folder under the working directory.
        final String toolPath = System.getProperty("user.dir") + File.separator + "logs" + File.separator;
        final StringBuffer parmeter = new StringBuffer();
        parmeter.append(toolPath);
        parmeter.append(file);

        File toolDir = new File(toolPath);
        File scriptFile = new File(toolPath, file);
        if (!toolDir.exists()) {
            // 1.创建目录
            boolean mkdirsResult = toolDir.mkdirs();
            LOG.debug("mkdirsResult result:" + mkdirsResult);
            // 2.创建文件
            try {
                boolean createNewFileResult = scriptFile.createNewFile();
                LOG.debug("createNewFile result:" + createNewFileResult);
            } catch (IOException e) {
                LOG.error(" createNewFile error.");
            }
        } else {
            // 删除已有文件后重新创建
            try {
                // Deleting and then recreating leaves an empty file for writeFile; failures are
                // logged and the path is returned regardless.
                boolean deleteResult = scriptFile.delete();
                LOG.debug("deleteResult result:" + deleteResult);
                boolean createNewFileResult = scriptFile.createNewFile();
                LOG.debug("createNewFile result:" + createNewFileResult);
            } catch (IOException e) {
                LOG.error(" createNewFile or del error", e);
            }
        }

        return parmeter.toString();
    }

    private static boolean validateCmd(String arg) {
        // Matching is by plain substring, so for example /data/a;b or /mnt/x$y is rejected, as is
        // any path containing &, |, > or <.
        final String[] badInput = new String[] {"&&", "&", "||", "|", ";", "$", ">", ">>", "<"};
        for (String bad : badInput) {
            if (arg.contains(bad)) {
                return false;
            }
        }
        return true;
    }

}
