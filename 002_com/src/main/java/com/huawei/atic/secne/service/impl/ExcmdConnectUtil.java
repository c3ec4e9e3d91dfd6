package com.huawei.atic.secne.service.impl;

import com.hs.lego.core.base.constant.Module;
import com.hs.lego.core.sdk.base.dataprotect.util.DataProtectServiceConst;
import com.hs.lego.core.sdk.exception.LegoCheckedException;
import com.hs.lego.core.sdk.log.Log;
import com.hs.lego.core.sdk.log.LogFactory;
import com.huawei.atic.comm.south.ssh.Ssh2Connector;
import com.huawei.atic.comm.south.telnet.TelnetConnector;
import com.huawei.atic.south.model.TelnetPara;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

/**
 * 与一台设备的命令行会话（Telnet或SSH，按TelnetPara的协议类型）：首次执行命令时登录，
 * 之后逐条发送命令，读取输出直到出现给定的提示符
 */
public class ExcmdConnectUtil {

    private static Log logger = LogFactory.getInstance(Module.ATIC_CBB_POLICY);

    /**
     * 退回用户视图的命令
     */
    private static final String RETURN_CMD = "return";

    /**
     * 未配置登录参数或登录失败
     */
    private static final long ERR_CONNECT = 660010L;

    /**
     * 命令执行失败
     */
    private static final long ERR_EXECUTE = 660019L;

    private final TelnetPara telnetPara;

    private TelnetConnector telnetConnector;

    private Ssh2Connector ssh2Connector;

    private long lastUseTime = System.currentTimeMillis();

    public ExcmdConnectUtil(TelnetPara telnetPara) {
        this.telnetPara = telnetPara;
    }

    /**
     * 逐条执行命令，每条命令的输出读到与regexList中某一正则匹配的结尾为止
     *
     * @param cmds 命令
     * @param regexList 提示符正则
     * @param soTimeout 每条命令的超时（秒），0时使用登录参数中的响应超时
     * @param isExeReturn 是否先执行return退回用户视图（进入视图的命令以true执行，其后在该视图中的命令以false执行）
     * @return 每条命令的输出
     */
    public List<String> execCmdWithRegex(List<String> cmds, List<String> regexList, int soTimeout,
        boolean isExeReturn) {
        return exec(cmds, regexList, soTimeout, isExeReturn, false);
    }

    /**
     * 一键收集时执行命令，与execCmdWithRegex相同，isReConnect为true时先断开并重新登录
     */
    public List<String> execCmdWithRegex4OneKeyCollect(List<String> cmds, List<String> regexList, int soTimeout,
        boolean isExeReturn, boolean isReConnect) {
        return exec(cmds, regexList, soTimeout, isExeReturn, isReConnect);
    }

    /**
     * 会话是否已登录
     */
    public boolean isConnected() {
        return null != telnetConnector || null != ssh2Connector;
    }

    /**
     * 最近一次执行命令的时间（毫秒）
     */
    public long getLastUseTime() {
        return lastUseTime;
    }

    /**
     * 断开会话
     */
    public void close() {
        if (null != telnetConnector) {
            telnetConnector.close();
            telnetConnector = null;
        }
        if (null != ssh2Connector) {
            ssh2Connector.close();
            ssh2Connector = null;
        }
    }

    private synchronized List<String> exec(List<String> cmds, List<String> regexList, int soTimeout,
        boolean isExeReturn, boolean isReConnect) {
        Pattern[] ends = toPatterns(regexList);
        long timeout = soTimeout > 0 ? soTimeout : telnetPara.getResponseTimeout();
        List<String> results = new ArrayList<String>();
        if (isReConnect) {
            close();
        }
        connect();
        try {
            if (isExeReturn) {
                send(RETURN_CMD, timeout, ends);
            }
            for (String cmd : cmds) {
                results.add(send(cmd, timeout, ends));
            }
        } catch (IOException e) {
            logger.error("exec command failed, commands: " + cmds.size(), e);
            close();
            throw new LegoCheckedException(ERR_EXECUTE, e);
        } finally {
            lastUseTime = System.currentTimeMillis();
        }
        return results;
    }

    private String send(String cmd, long timeout, Pattern[] ends) throws IOException {
        if (null != telnetConnector) {
            return telnetConnector.executeCommand(cmd, timeout, ends);
        }
        return ssh2Connector.executeCommand(cmd, timeout, ends);
    }

    /**
     * 未登录时按协议类型登录：0为Telnet，其余为SSH
     */
    private void connect() {
        if (isConnected()) {
            return;
        }
        if (null == telnetPara || null == telnetPara.getNode()) {
            throw new LegoCheckedException(ERR_CONNECT);
        }
        String host = telnetPara.getNode().getIpAddress();
        StringBuffer password = DataProtectServiceConst.sdpDecryptLocalBuffer(telnetPara.getLoginPwd());
        try {
            if (0 == telnetPara.getProtocolType()) {
                TelnetConnector conn = new TelnetConnector();
                conn.connect(host, telnetPara.getPort(), telnetPara.getAuthMode(), telnetPara.getLoginUser(),
                    password, telnetPara.getLoginTimeout(), telnetPara.getResponseTimeout());
                telnetConnector = conn;
            } else {
                Ssh2Connector conn = new Ssh2Connector();
                conn.setHostKey(telnetPara.getHostKey());
                conn.connect(host, telnetPara.getPort(), telnetPara.getLoginUser(), password,
                    telnetPara.getUserPrivateKey(), telnetPara.getLoginTimeout(), telnetPara.getResponseTimeout());
                ssh2Connector = conn;
            }
        } catch (IOException e) {
            logger.error("can not connect device " + host + ", " + telnetPara, e);
            throw new LegoCheckedException(ERR_CONNECT, e);
        }
    }

    /**
     * 提示符正则只与输出的结尾匹配
     */
    private static Pattern[] toPatterns(List<String> regexList) {
        if (null == regexList || regexList.isEmpty()) {
            return new Pattern[] {TelnetConnector.PROMPT};
        }
        Pattern[] ends = new Pattern[regexList.size()];
        for (int i = 0; i < ends.length; i++) {
            ends[i] = Pattern.compile("(?:" + regexList.get(i) + ")\\s*$");
        }
        return ends;
    }
}
