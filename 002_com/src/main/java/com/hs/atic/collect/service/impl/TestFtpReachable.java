/*
 * Opens a new FTPClient to the configured IP and port, checks the server's greeting reply and logs
 * in with the configured account. On success the logged-in client is stored through setFtpClient
 * for the later steps that call getFtpClient. Each failure disconnects and throws
 * LegoCheckedException: 600 when the greeting is refused, 601 when the connection cannot be made,
 * 602 when the login is rejected, 603 when the connection is closed or a transfer fails. execStep
 * records that code and interrupts the chain.
 */
package com.hs.atic.collect.service.impl;

import com.hs.atic.collect.service.IssuedFileCommandExec;
import com.hs.lego.core.base.constant.Module;
import com.hs.lego.core.sdk.exception.LegoCheckedException;
import com.hs.lego.core.sdk.log.Log;
import com.hs.lego.core.sdk.log.LogFactory;
import com.huawei.atic.south.model.FtpPara;

import java.io.IOException;

import org.apache.commons.net.ftp.FTPClient;
import org.apache.commons.net.ftp.FTPConnectionClosedException;
import org.apache.commons.net.ftp.FTPReply;

/**
 * TestFtpReachable.
 * Description: 测试ftp可达
 */
public class TestFtpReachable extends IssuedFileCommandExec {

    private static Log logger = LogFactory.getInstance(Module.ATIC_CBB_POLICY);
    /**
     * Milliseconds, so 20000 is 20 seconds; it is applied only as the connect timeout.
     */
    private static final int TIME_OUT = 20000;

    /**
     * <br><b>功能描述：</b> FTP服务器是否可达并可登录
     *
     * @return boolean
     */
    private boolean isFtpReachable(FtpPara ftpPara) {
        FTPClient ftp = new FTPClient();
        ftp.setConnectTimeout(TIME_OUT);
        // Set before connect(host), which then uses this port.
        ftp.setDefaultPort(ftpPara.getPort());
        try {
            ftp.connect(ftpPara.getServiceIp());
            int replyCode = ftp.getReplyCode();
            // Only a 2xx greeting counts as accepted.
            if (!FTPReply.isPositiveCompletion(replyCode)) {
                disConnectFtp(ftp);
                logger.error("isFtpReachable : FTP server refused connection.");
                // LegoCheckedException is thrown from methods that declare no throws clause, so it
                // is unchecked and not an IOException; it passes the catch below unchanged.
                throw new LegoCheckedException(600L);
            }
        } catch (IOException e) {
            disConnectFtp(ftp);
            logger.error("isFtpReachable : Could not connect to server.");
            throw new LegoCheckedException(601L);
        }
        try {
            //对ftp对账号进行密码进行登录验证
            if (!ftp.login(ftpPara.getUserName(), ftpPara.getFtpPassWord())) {
                logger.error("isFtpReachable : user name or password error.");
                //登出失败不影响后续流程
                try {
                    // A failed logout is only logged, so the 602 code is still thrown.
                    ftp.logout();
                } catch (IOException e) {
                    logger.error("logout error! run continue!");
                }
                disConnectFtp(ftp);
                throw new LegoCheckedException(602L);
            } else {
                //保存已登录的ftp客户端
                logger.info("isFtpReachable : remote system is " + ftp.getSystemType());
                super.setFtpClient(ftp);
            }
        } catch (FTPConnectionClosedException e) {
            disConnectFtp(ftp);
            logger.error("isFtpReachable : Server closed connection.", e);
            throw new LegoCheckedException(603L);
        } catch (IOException e) {
            disConnectFtp(ftp);
            logger.error("isFtpReachable : FTP transfer error.", e);
            throw new LegoCheckedException(603L);
        }

        // Returns only true; every failure leaves by exception.
        return true;
    }

    /**
     * Disconnects only a connected client, so it can be called after a failed connect; a
     * disconnect error is only logged.
     */
    private static void disConnectFtp(FTPClient ftp) {
        if (ftp.isConnected()) {
            try {
                ftp.disconnect();
            } catch (IOException f) {
                logger.error("isFtpReachable : disconnect ftp exception");
            }
        }
    }

    @Override
    protected void execStep() {
        //测试FTP连通性
        boolean isReach;
        try {
            isReach = isFtpReachable(super.getFtpPara());

            logger.info("TestFtpReachable - execStep : FTP Server is connected " + isReach + " :" + super.getFtpPara().getServiceIp());
        } catch (LegoCheckedException e) {
            super.setErrorCode(e.getErrorCode());
            // The flag is set only on failure; a successful check leaves it as it was.
            super.setInterrupt(true);
        }

    }
}
