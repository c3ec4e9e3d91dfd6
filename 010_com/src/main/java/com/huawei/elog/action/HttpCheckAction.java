/*
 * Confirms that the started server answers on its HTTP port by polling a test page until a
 * connection succeeds and ProUtil reports the start status flag. It throws StartException 10008
 * when the attempts run out or no port is configured. The attempt count is read once, when the
 * class loads.
 */
package com.huawei.elog.action;

import com.huawei.elog.base.exception.StartException;
import com.huawei.elog.util.ContextUtil;
import com.huawei.elog.util.ProUtil;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLConnection;
import java.util.concurrent.TimeUnit;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 探测ElogServer对应页面是否正常起来，进一步确认启动成功，但必须保证启动的是Elog Server
 */
public abstract class HttpCheckAction {
    private static final Logger LOGGER = LoggerFactory.getLogger(HttpCheckAction.class);

    private static final String LEGO_PROPERTIES_FILE_NAME = "/installConf.properties";

    // 重试次数，可通过配置文件设置
    private static int RETRY_TIME;

    static {
        // A non-numeric retry.http.test.time makes parseInt throw inside the static block, so the
        // class fails to initialise.
        final String retStr = (String) ProUtil.getLocalPro(LEGO_PROPERTIES_FILE_NAME, "retry.http.test.time");
        if (null != retStr) {
            RETRY_TIME = Integer.parseInt(retStr);
        } else {
            // 默认是24次
            RETRY_TIME = 24;
        }
    }

    public static void doAction() {
        int index = 0;
        // 获取http端口
        final int httpPort = ProUtil.getHttpPort();
        // A port of 0 skips polling and goes straight to the exception.
        if (0 != httpPort) {
            // The post-increment runs exactly RETRY_TIME attempts. With the default 24 and a
            // 10-second sleep after each failure, giving up takes at least 240 seconds, plus up to
            // 5 seconds of connect timeout per attempt.
            while (index++ < RETRY_TIME) {

                // 尝试访问LogCenter测试页
                final String testUrl = "http://"
                        + ContextUtil.getStrValueFromCtx("lego.base.serverIpAddress") + ":" + httpPort + "/legotestpage.jsp";
                // True即该HTTP服务已启动 如果测试成功， 再判断启动状态位文件是否存在，如果存在，即表示该HTTP服务是本进程启动的。
                if (testHttpConnection(testUrl) && ProUtil.checkStartStatusFlag()) {
                    LOGGER.info("HttpTest succ.", "doAction");
                    return;
                }

                try {
                    LOGGER.info("HttpTest failed, retry after sleep five seconds.", "doAction");
                    // An interrupt only ends the current sleep; it is logged and the loop goes on
                    // to the next attempt.
                    TimeUnit.SECONDS.sleep(10L);
                } catch (InterruptedException e) {
                    LOGGER.error("HttpTest failed:" + e, "doAction");
                }
            }
        }
        throw new StartException(10008);
    }

    /**
     * 测试HTTP连接，只要看该URL是否能正常建立连接即可。
     *
     * @param urlStr urlStr
     * @return boolean
     */
    public static boolean testHttpConnection(String urlStr) {
        URLConnection connection;
        URL url = null;

        try {
            url = new URL(urlStr);

            connection = null;
        } catch (MalformedURLException e) {
            LOGGER.error("Testing http connection has error happened." + e, "testHttpConnection");
            return false;
        }
        try {
            // 使用url打开连接
            connection = url.openConnection();
        } catch (IOException e) {
            LOGGER.error("Testing http connection has error happened." + e, "testHttpConnection");
            return false;
        }
        // 设定连接超时时间，单位为毫秒
        connection.setConnectTimeout(5000);
        try {
            // connect only opens the connection and the response status is never read, so any
            // listener that accepts on the port passes; this is why doAction also checks the
            // status flag.
            connection.connect();
            return true;
        } catch (IOException e) {
            LOGGER.error("Testing http connection has error happened." + e, "testHttpConnection");
            return false;
        } finally {
            if (connection instanceof HttpURLConnection) {
                ((HttpURLConnection) connection).disconnect();
            }
        }
    }

}
