/*
 * Polls system configuration every six seconds and starts or stops the shared HTML adaptor agent
 * to match it. run loops forever around check, sleeping after each poll and also after any
 * exception, so a failing poll is retried on the next cycle. check reads html_adaptor_start: "1"
 * starts the agent on the configured port, and any other non-null value shuts it down. The
 * alreadyStart flag is the only state and stops repeated polls from starting or stopping it again.
 */
package com.hs.atic.collector.manager.control;

import com.hs.atic.collector.db.monitor.DBSysConf;
import com.hs.atic.collector.manager.agent.resource.MBeanResourceFactory;
import com.hs.atic.collector.util.LogManager;

import org.apache.log4j.Logger;

/**
 * 监控系统参数 'html_adaptor_start' 为1 时启动 html_adaptor 服务,为其他值时关闭 html_adaptor 服务
 */
public class AgentMonitor implements Runnable {
    public static final org.apache.log4j.Logger LOGGER = LogManager.getInstance().getJmxLog();

    private static final int SLEEP_TIME = 6000;

    DBSysConf conf = new DBSysConf();

    boolean alreadyStart; // html_adaptor 是否启动


    @Override
    public void run() {
        // The loop has no exit; even an interrupt during the sleep is caught, logged and followed
        // by another sleep.
        while(true) {
            try {
                check();
                Thread.sleep(SLEEP_TIME);
            } catch (Exception e) {
                LOGGER.error(e.getMessage(), e);
                try {
                    Thread.sleep(SLEEP_TIME);
                } catch (InterruptedException e1) {
                    LOGGER.error(e.getMessage(), e);
                }
            }

        }
    }


    public void check() {
        String tag = conf.querySysValue("html_adaptor_start");

        // 启动 html_adaptor
        if((null != tag) && "1".equals(tag) && !alreadyStart) {
            String portTag = conf.querySysValue("html_adaptor_port");
            int port = 9092;
            if(null != portTag) {
                // A non-numeric port throws NumberFormatException out of check; run logs it, and
                // alreadyStart stays false, so the start is tried again next cycle.
                port = Integer.parseInt(portTag);
            }
            MBeanResourceFactory.AGENT.start(port);
            // Set only after start returns, so a start that throws is retried on the next poll.
            alreadyStart = true;
            LOGGER.info("start html adaptor.");
        }

        // 关闭 html_adaptor
        if((null != tag) && !"1".equals(tag) && alreadyStart) {
            MBeanResourceFactory.AGENT.shutdown();
            alreadyStart = false;
            LOGGER.info("shutdown html adaptor.");
        }
    }

}
