/*
 * Downloads two log files from each device in a set and packs them, with any stored command
 * results, into one zip under the web directory. createThreadPool loads each device and its telnet
 * parameters and submits one pool task per device. Each task borrows a command connection, enables
 * the device's FTP or SFTP server (and points the manager user's ftp-directory at the CF-card
 * value), then pulls the files into a per-device folder. Two latches tie the tasks to the calling
 * thread, which waits for every task, reads their futures and then zips the whole progress folder.
 */
package com.hs.atic.collect.service;

import com.hs.atic.collect.util.ConstantUtil;
import com.hs.atic.sdk.util.AticErrorCodeDef;
import com.hs.atic.util.AticUtil;
import com.hs.lego.core.base.constant.Module;
import com.hs.lego.core.sdk.base.dataprotect.util.DataProtectServiceConst;
import com.hs.lego.core.sdk.exception.LegoCheckedException;
import com.hs.lego.core.sdk.log.Log;
import com.hs.lego.core.sdk.log.LogFactory;
import com.hs.vsm.secservice.ddos.common.CmdUtil;
import com.hs.vsm.secservice.sdk.common.util.ProgressMgr;
import com.huawei.atic.device.model.AticDevice;
import com.huawei.atic.secne.service.impl.AticDeviceServiceImpl;
import com.huawei.atic.secne.service.impl.ExcmdConnectUtil;
import com.huawei.atic.secne.service.impl.ExcmdConnectionPool;
import com.huawei.atic.south.model.TelnetPara;
import com.jcraft.jsch.Channel;
import com.jcraft.jsch.ChannelSftp;
import com.jcraft.jsch.JSch;
import com.jcraft.jsch.JSchException;
import com.jcraft.jsch.Session;

import java.io.BufferedOutputStream;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Callable;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.zip.ZipOutputStream;

import org.apache.commons.net.ftp.FTP;
import org.apache.commons.net.ftp.FTPClient;
import org.apache.commons.net.ftp.FTPConnectionClosedException;
import org.apache.commons.net.ftp.FTPReply;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * 一键日志下载：实现登录设备开启ftp/sftp服务，并将设备的日志文件传输到web服务器，最后将所有的日志文件打包到zip文件中
 *
 */
@Service
public class IssuedDownloadFtp {

    /**
     * 核心线程数，线程池创建时候初始化的线程数
     */
    public static final int CORE_POOL_SIZE = 5;

    /**
     * SEC日志文件名
     */
    public static final String SEC_LOG = "log.sec";

    /**
     * SEC日志文件路径
     */
    public static final String SEC_LOG_PATH = "/seclog";

    /**
     * LOG日志文件名
     */
    public static final String LOG_LOG = "log.log";

    /**
     * LOG日志文件路径
     */
    public static final String LOG_LOG_PATH = "/log";

    /**
     * 日志记录器
     */
    private static Log logger = LogFactory.getInstance(Module.ATIC_CBB_POLICY);

    /**
     * Used to reload each device by moId, to fetch its telnet parameters, and in
     * doExecEnableSFTPCmd to read the FTP user.
     */
    @Autowired
    private AticDeviceServiceImpl aticDeviceService;

    /**
     * 创建线程池，并发下载所有设备的日志文件，完成后打包
     *
     * @param webPath web的物理路径
     * @param progressId 进度条id
     * @param devices 此次需要操作的设备模型
     */
    public void createThreadPool(final String webPath, final long progressId, final Set<AticDevice> devices) {
        // Count of one, released only by start() after the loop has submitted every task; a task
        // that reaches the end of its download blocks on it until then.
        CountDownLatch start = new CountDownLatch(1);
        // One count per device, decremented in each task's finally, so end.await() in start()
        // returns once every task has ended, whether it succeeded or threw; an empty set gives
        // zero and the wait returns at once.
        CountDownLatch end = new CountDownLatch(devices.size());
        // Because the LinkedBlockingQueue is unbounded it never fills, so ThreadPoolExecutor never
        // grows past the five core threads; the maximum of 20 and the 30-second keep-alive have no
        // effect, and at most five devices are processed at once.
        ThreadPoolExecutor executor = new ThreadPoolExecutor(CORE_POOL_SIZE, 20, 30, TimeUnit.SECONDS,
                new LinkedBlockingQueue<Runnable>());
        // Kept in submission order so start() can collect each task's outcome after the latch
        // opens.
        List<Future<String>> futures = new ArrayList<Future<String>>();

        // The set element supplies the moId and the name used in results, while the reloaded
        // aticDevice supplies the folder name and FTP settings.
        for (AticDevice device : devices) {
            AticDevice aticDevice = aticDeviceService.getDeviceByMoid(device.getMoId());
            final TelnetPara telnetPara = aticDeviceService.getDeviceTelnetPara(aticDevice.getMoId());

            /*多线程方式下载所有设备的ftp文件*/
            Future<String> futrue = executor.submit(new Callable<String>() {
                @Override
                public String call() {
                    try {
                        doDeviceCmdDownload(webPath, progressId, start, device, aticDevice, telnetPara);
                    } catch (LegoCheckedException e) {
                        return "error";
                    } finally {
                        // Done in finally so the end latch always reaches zero and the progress
                        // bar advances exactly one step per submitted device.
                        end.countDown();
                        ProgressMgr.getInstance().getProgressBar(progressId).next();
                    }
                    return "success";
                }
            });
            futures.add(futrue);
        }
        start(start, end, executor, futures, progressId, webPath);
    }

    private void doDeviceCmdDownload(String webPath, long progressId, CountDownLatch start, final AticDevice device,
            AticDevice aticDevice, final TelnetPara telnetPara) {
        // For example, with webPath "/w", progressId 7 and device name "fw1" on a Unix host, the
        // folder is "/w" + EXPORT_FTP_DIR + "7/fw1".
        String dstPath = webPath + ConstantUtil.EXPORT_FTP_DIR + progressId + File.separator + aticDevice.getName();
        File dstDir = new File(dstPath);
        // A failed mkdirs is only logged; a later download into the missing folder then fails on
        // opening the local file and is reported as a missing-file code.
        if (!dstDir.exists()) {
            boolean created = dstDir.mkdirs();
            if (!created) {
                logger.error("" + dstDir + " mkdirs error");
            }
        }
        // Both maps are keyed by progressId, then by device moId, and are filled elsewhere through
        // the IssuedCommandResults singleton; either may be absent, hence the null-guarded
        // lookups.
        Map<Long, String> cfcards = IssuedCommandResults.getInstance().getCfcards().get(progressId);
        Map<Long, String> cfcardsResults = IssuedCommandResults.getInstance().getCfcardResult().get(progressId);
        String cfcard = null != cfcards ? cfcards.get(device.getMoId()) : null;
        String restlt = null != cfcardsResults ? cfcardsResults.get(device.getMoId()) : null;

        // Without a CF-card value no connection is opened: the stored command result (possibly
        // null, wrapped in a one-element list) is written to the device folder and the task
        // returns without waiting on start.
        if (null == cfcard) {
            ZipCommandResult.fillResultToFile(Arrays.asList(restlt), device.getName(), dstPath);
            return;
        }
        // The connection is borrowed per device and returned in finally, so it goes back to the
        // pool after success, after a runtime failure and after the await.
        ExcmdConnectUtil excmdConnectUtil = ExcmdConnectionPool.getInstance().getExcmdConnectUtil(telnetPara);
        try {
            String ftpModel = doExecEnableSFTPCmd(excmdConnectUtil, device.getMoId(), aticDevice.getFtpType(),
                    progressId, cfcard);
            // Downloads run only when enabling succeeded; the two results, "success" or an error
            // code as text, are only logged and never reach the task's return value.
            if (ftpModel.equals("success")) {
                String result = doExecDownloadLibFileToSFTP(aticDevice, SEC_LOG_PATH, SEC_LOG, dstPath);
                String result2 = doExecDownloadLibFileToSFTP(aticDevice, LOG_LOG_PATH, LOG_LOG, dstPath);
                logger.info(result);
                logger.info(result2);
            }
            // Blocks until start() releases all tasks; an interrupt is logged and the task carries
            // on to release its connection.
            try {
                start.await();
            } catch (InterruptedException e) {
                logger.error(e);
            }
        } catch (RuntimeException e) {
            logger.error(e);
        } finally {
            ExcmdConnectionPool.getInstance().excmdConnectionRelease(aticDevice.getMoId(), excmdConnectUtil);
        }
    }

    /**
     * Runs on the calling thread: it releases the start latch, waits for every task, shuts the
     * pool down, reads each future, then zips. If interrupted while waiting, shutdown is skipped
     * and the future reads below still block until each task finishes.
     */
    private void start(CountDownLatch start, CountDownLatch end, ThreadPoolExecutor executor,
            List<Future<String>> futures, long progressId, String webPath) {
        try {
            /*放行等待在start上的线程*/
            start.countDown();
            /*主线程等待所有子线程完成*/
            end.await();
            /*每个线程结束之后关闭线程池*/
            executor.shutdown();
        } catch (InterruptedException e) {
            logger.error(e);
        }

        // Each get() blocks until its task completes, so zipping starts only after every task has
        // returned; outcomes are only logged here.
        for (Future<String> each : futures) {
            try {
                String eachResult = each.get();
                logger.info("thread error" + eachResult);
            } catch (InterruptedException e) {
                logger.error(e);
            } catch (ExecutionException e) {
                logger.error(e);
            }
        }
        zipLogs(progressId, webPath);
    }

    /**
     * Zips webPath + EXPORT_FTP_DIR + progressId into webPath + PACKAGE_DIR +
     * progressId/progressId.zip, so progressId 7 gives ".../7/7.zip".
     */
    private void zipLogs(long progressId, String webPath) {
        File inFileDir = new File(webPath + ConstantUtil.EXPORT_FTP_DIR + progressId);
        File outFile = new File(webPath + ConstantUtil.PACKAGE_DIR + progressId + File.separator + progressId + ".zip");
        // The input folder is created when absent, for instance when every device failed, so an
        // archive is still produced; if the path is a regular file, mkdirs fails and only a log
        // entry results.
        if (!inFileDir.exists() || !inFileDir.isDirectory()) {
            boolean created = inFileDir.mkdirs();
            if (!created) {
                logger.error("" + inFileDir + " mkdirs error");
            }
        }
        File outDir = new File(webPath + ConstantUtil.PACKAGE_DIR + progressId + File.separator);
        if (!outDir.exists()) {
            boolean created = outDir.mkdirs();
            if (!created) {
                logger.error("" + outDir + " mkdirs error");
            }
        }
        ZipOutputStream zos = null;

        try {
            // Entries are added recursively by ZipCommandResult.zipFile starting with an empty
            // name prefix; the stream is closed in finally whether zipping succeeded or threw.
            zos = new ZipOutputStream(new FileOutputStream(outFile));
            zos.setComment("zip log file");
            ZipCommandResult.zipFile(inFileDir, zos, "", null);
        } catch (FileNotFoundException e) {
            logger.error(e);
        } catch (IOException e) {
            logger.error(e);
        } finally {
            try {
                if (null != zos) {
                    zos.close();
                }
            } catch (IOException e) {
                logger.error(e);
            }
        }
    }

    /********************************通过FTP下载********************************/
    /**
     *通过FTP从设备下载文件到本地
     * @param firewall  设备信息
     * @param filePath 设备路径
     * @param fileName 文件名
     * @param dstPath 客户端存放路径
     * @return 下载结果
     */
    private String downloadLibFileToFtp(AticDevice firewall, String filePath, String fileName, String dstPath) {
        // Every path overwrites this initial value with "success" or an error code in text form,
        // for example "513" when the server cannot be reached.
        String result = "failure";
        FTPClient ftp = null;
        OutputStream outputStream = null;
        BufferedOutputStream bos = null;
        try {
            String user = firewall.getFtpUser();
            // The stored FTP password is decrypted into a StringBuffer and turned into a String
            // only for the login call.
            StringBuffer psw = DataProtectServiceConst.sdpDecryptLocalBuffer(firewall.getFtpPassword());
            String ip = firewall.getIpAddress();
            int port = firewall.getFtpPort();
            ftp = new FTPClient();
            // The one-second limit applies only to opening the socket, not to the transfer.
            ftp.setConnectTimeout(1000 /* 1秒 */);
            // 连接
            ftp.connect(ip, port);
            ftp.setDefaultPort(port);
            // 校验连接是否成功
            int replyCode = ftp.getReplyCode();
            if (!FTPReply.isPositiveCompletion(replyCode)) {
                ftp.disconnect();
                logger.error("FTP server refused connection.");
                throw new LegoCheckedException(512L);
            }
            /* 登陆服务器 */
            if (!ftp.login(user, psw.toString())) {
                ftp.logout();
                logger.error("user name or password error.");
                throw new LegoCheckedException(514L);
            }
            // Binary mode copies the log bytes unchanged instead of converting line endings.
            ftp.setFileType(FTP.BINARY_FILE_TYPE);

            // Creating the stream creates or truncates the local file before retrieval, so on
            // failure an empty file would remain without the delete below.
            File localFile = new File(dstPath + File.separator + fileName);
            outputStream = new FileOutputStream(localFile);
            bos = new BufferedOutputStream(outputStream);
            /* 下载文件 */
            boolean retrieved = ftp.retrieveFile(filePath + "/" + fileName, bos);
            /* 登出服务器 */
            ftp.logout();
            if (retrieved) {
                result = "success";
            } else {
                logger.error("retrieve file failed, reply code: " + ftp.getReplyCode());
                // The stream is closed before deleting so the file is released; a failed delete is
                // logged and the missing-file code is still returned.
                bos.close();
                if (!localFile.delete()) {
                    logger.error("" + localFile + " delete error");
                }
                result = String.valueOf(AticErrorCodeDef.VSM_DDOS_LIBFILE_NOEXIST);
            }
        } catch (LegoCheckedException e) {
            logger.error("LegoCheckedException error,"+e);
            result = String.valueOf(e.getErrorCode());
        } catch (FTPConnectionClosedException e) {
            result = String.valueOf(516L);
            logger.error("Server closed connection.", e);
        } catch (FileNotFoundException e) {
            result = String.valueOf(AticErrorCodeDef.VSM_DDOS_LIBFILE_NOEXIST);
        } catch (IOException e) {
            logger.error("Could not connect to server.", e);
            result = String.valueOf(513L);
        } catch (Exception e) {
            result = String.valueOf(571904);
            logger.error("unknow error,", e);
        } finally {
            /* 断开连接 */
            if (null != ftp && ftp.isConnected()) {
                try {
                    ftp.disconnect();
                } catch (IOException f) {
                    logger.error("disconnect ftp exception", f);
                }
            }

            // Closing bos also closes outputStream; the second close covers the case where the
            // file opened but bos was never created.
            if (null != bos) {
                try {
                    bos.close();
                } catch (IOException e) {
                    logger.error("instream.close() error,"+e);
                }
            }
            if (null != outputStream) {
                try {
                    outputStream.close();
                } catch (IOException e) {
                    logger.error("instream.close() error,"+e);
                }
            }
        }
        return result;
    }

    /**************************FTP及SFTP使能及配置*********************************/
    /**
     *  执行使能FTP/SFTP服务并配置FTP目录的命令
     * @param  excmdConnectUtil 命令执行管理对象
     * @param  devId 设备Id
     * @param  ftpType ftp类型，1为SFTP，0为FTP
     * @param  progressId 进度条id
     * @param  cfcard CF卡配置信息
     * @return 返回命令执行结果
     */
    private String doExecEnableSFTPCmd(ExcmdConnectUtil excmdConnectUtil, Long devId, int ftpType, long progressId,
            String cfcard) {
        // The device is reloaded to get the FTP user for the manager-user command.
        AticDevice aticDevice = aticDeviceService.getDeviceByMoid(devId);
        String result = "failure";
        // For ftpType 1 and CF-card value X the sequence is system-view, sftp server enable,
        // return, sys, aaa, manager-user <user>, ftp-directory X; a type other than 0 or 1 adds no
        // enable command.
        List<String> cmds = new ArrayList<String>();
        cmds.add("system-view");
        if (ftpType == 1) {
            cmds.add("sftp server enable");
        } else if (ftpType == 0) {
            cmds.add("ftp server enable");
        }
        if (null != cfcard) {
            cmds.add("return");
            cmds.add("sys");
            cmds.add("aaa");
            cmds.add("manager-user " + aticDevice.getFtpUser());
            cmds.add("ftp-directory " + cfcard);
        }

        List<String> results = null;
        try {
            // AticUtil.isCmdSucess judges the combined output; on failure the output is logged by
            // recordExecCmdReult and the fixed code 570503 is returned.
            results = CmdUtil.execCmds(excmdConnectUtil, cmds, false);
            if (AticUtil.isCmdSucess(results)) {
                result = "success";
            } else {
                recordExecCmdReult(results, "doExecEnableSFTPCmd");
                result = String.valueOf(570503);
            }
        } catch (LegoCheckedException e) {
            logger.error("doExecEnableSFTPCmd LegoCheckedException error:", e);
            result = String.valueOf(e.getErrorCode());
        } catch (Exception e) {
            logger.error("doExecEnableSFTPCmd unkonw error:", e);
            result = String.valueOf(AticErrorCodeDef.VSM_DDOS_COMM_UNKONW_EXCEPTION);
        }
        return result;
    }

    /**
     * 记录命令返回结果，解析出执行结果码
     *
     * @param cmdResult  命令返回的结果
     * @param cmdType  命令内容
     * @return 解析之后的命令返回错误码
     */
    private String recordExecCmdReult(List<String> cmdResult, String cmdType) {
        // An empty list returns "" without logging; otherwise every line is logged, including
        // ignored ones.
        if (cmdResult.isEmpty()) {
            return "";
        }
        String cmdReusultStr = "";
        String returnStr = "";

        StringBuffer buf = new StringBuffer();

        // The first line containing "Error:" sets the returned text: from "Error:" up to the
        // character before the last "[", trimmed, when a "[" follows it. For example "Error: Bad
        // input [x]" gives "Error: Bad input".
        for (String resultTemp : cmdResult) {
            String result = resultTemp;
            buf.append(result + ";");
            // 忽略地理位置不存在的报错
            if (result.contains("Error: The specified user-defined geographic location does not exist")) {
                continue;
            }
            // 地理位置被引用的提示信息按错误处理
            if (result.contains("Being referred to by geographic location set")) {
                result = result.replace("Info:", "Error:");
            }
            if (result.contains("Error:") && AticUtil.isNull(returnStr)) {
                if (result.lastIndexOf("[") > result.indexOf("Error:")) {
                    returnStr = result.substring(result.indexOf("Error:"), result.lastIndexOf("[") - 1)
                            .trim();
                } else {
                    returnStr = result.substring(result.indexOf("Error:")).trim();
                }
            }

            // A CF-card space message replaces any earlier error text, so it wins even over an
            // earlier "Error:" line.
            if (result.contains("remain space of CF card is less than")) {
                returnStr = result.substring(result.indexOf("Info:")).trim();
            }

        }
        cmdReusultStr = buf.toString();

        logger.error(" execCmdReult: " + cmdReusultStr);
        return returnStr;
    }

    /**
     * 根据设备的ftp类型通过SFTP或FTP下载文件
     * @param   firewall           设备信息
     * @param   filePath           设备路径
     * @param   fileName           文件名
     * @param   dstPath            客户端存放路径
     * @return  下载结果
     */
    private String doExecDownloadLibFileToSFTP(AticDevice firewall, String filePath, String fileName, String dstPath) {
        // Type 1 uses SFTP and type 0 uses FTP; any other type downloads nothing and returns "".
        String result = "";
        int ftpType = firewall.getFtpType();
        if (ftpType == 1) {
            result = downloadLibFileToSftp(firewall, filePath, fileName, dstPath);
        } else if (ftpType == 0) {
            result = downloadLibFileToFtp(firewall, filePath, fileName, dstPath);
        }

        return result;
    }
    /********************************通过SFTP下载********************************/
    /**
     *通过SFTP从设备下载文件到本地
     * @param   firewall                设备信息
     * @param   filePath             设备路径
     * @param   fileName             文件名
     * @param   dstPath             客户端存放路径
     * @return  下载结果
     */
    private String downloadLibFileToSftp(AticDevice firewall, String filePath, String fileName, String dstPath) {
        // Stays "failure" only when a JSchException is caught; the other catches set an error
        // code.
        String result = "failure";
        Session session = null;
        Channel channel = null;
        OutputStream outstream = null;
        InputStream instream = null;
        InputStream in = null;
        try {
            String user = firewall.getFtpUser();
            StringBuffer psw = DataProtectServiceConst.sdpDecryptLocalBuffer(firewall.getFtpPassword());
            String ip = firewall.getIpAddress();
            int port = firewall.getFtpPort();
            JSch jsch = new JSch(); // 创建JSch对象
            // With no stored key nothing is loaded and StrictHostKeyChecking is set to "no"; with
            // a key, a single known-hosts line "ip ssh-rsa key" is loaded and checking is set to
            // "yes", so only that key is accepted.
            if (null == firewall.getSshPublicKey() || "".equals(firewall.getSshPublicKey())) {
                logger.info("hostKey is null, hostKey will not be validate");
            } else {
                logger.info("hostKey will be validate");
                StringBuffer buffer = new StringBuffer();
                buffer.append(ip);
                buffer.append(' ');
                // ssh-rsa为固定值
                buffer.append("ssh-rsa");
                buffer.append(' ');
                buffer.append(firewall.getSshPublicKey());
                in = new ByteArrayInputStream(buffer.toString().getBytes("UTF-8"));
                jsch.setKnownHosts(in);
            }
            // 根据用户名、主机ip、端口获取一个Session对象
            session = jsch.getSession(user, ip, port);
            if (session == null) {
                return String.valueOf(AticErrorCodeDef.VSM_DDOS_DEVICE_SFTP_DISCONNECT);
            }

            // Both directions are limited to aes256-ctr with hmac-sha2-256, so a device that
            // offers neither fails at connect with a JSchException.
            session.setConfig("cipher.c2s", "aes256-ctr");
            session.setConfig("mac.c2s", "hmac-sha2-256");
            session.setConfig("cipher.s2c", "aes256-ctr");
            session.setConfig("mac.s2c", "hmac-sha2-256");
            session.setConfig("CheckCiphers", "aes256-ctr");
            session.setPassword(psw.toString()); // 设置密码
            // 配置了主机公钥时校验主机公钥
            session.setConfig("StrictHostKeyChecking", null != in ? "yes" : "no"); // 为Session对象设置properties
            // The session gets ten seconds to connect and authenticate; the SFTP channel gets one
            // second.
            session.connect(10000); // 通过Session建立链接
            channel = session.openChannel("sftp"); // 打开SFTP通道
            channel.connect(1000); // 建立SFTP通道的连接

            ChannelSftp sftp = (ChannelSftp) channel;
            // The remote path joins filePath and fileName with "/", e.g. "/log/log.log", and is
            // copied in 1024-byte chunks to dstPath/fileName.
            instream = sftp.get(filePath + "/" + fileName);

            outstream = new FileOutputStream(new File(dstPath + File.separator + fileName));

            byte[] b = new byte[1024];
            int n;
            while ((n = instream.read(b)) != -1) {
                outstream.write(b, 0, n);
            }
            outstream.flush();
            result = "success";
        } catch (LegoCheckedException e) {
            logger.error("LegoCheckedException error,", e);
            result = String.valueOf(e.getErrorCode());
        } catch (FileNotFoundException e) {
            result = String.valueOf(AticErrorCodeDef.VSM_DDOS_LIBFILE_NOEXIST);
        } catch (JSchException e) {
            logger.error(e);
        } catch (Exception e) {
            result = String.valueOf(AticErrorCodeDef.VSM_DDOS_DEVICE_SFTP_DISCONNECT);
            logger.error("unknow error,", e);
        } finally {
            // in is non-null only when a host key was loaded; the close helpers accept null, so
            // all three calls are made unconditionally.
            closeInputStream(in);
            closeOutputStream(outstream);
            closeInputStream(instream);

            if (null != session) {
                session.disconnect();
            }

            if (null != channel) {
                channel.disconnect();
            }
        }

        return result;
    }

    /**
     * Closes a possibly null stream and logs rather than rethrows an IOException, so a finally
     * block can call it without its own try.
     */
    private void closeOutputStream(OutputStream output) {
        try {
            if (null != output) {
                output.close();
            }
        } catch (IOException e) {
            logger.error("outstream.close() error,", e);
        } finally {
            output = null;
        }
    }

    /**
     * Same as closeOutputStream for input streams, used for both the host-key stream and the
     * remote file stream.
     */
    private void closeInputStream(InputStream input) {
        try {
            if (null != input) {
                input.close();
            }
        } catch (IOException e) {
            logger.error("instream.close() error,", e);
        } finally {
            input = null;
        }
    }
}
