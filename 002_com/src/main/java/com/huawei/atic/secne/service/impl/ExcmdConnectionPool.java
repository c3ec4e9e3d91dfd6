package com.huawei.atic.secne.service.impl;

import com.hs.atic.sdk.util.AticErrorCodeDef;
import com.hs.lego.core.sdk.exception.LegoCheckedException;
import com.huawei.atic.south.model.TelnetPara;

import java.util.ArrayDeque;
import java.util.Deque;
import java.util.HashMap;
import java.util.Map;

/**
 * 设备命令行会话池：用完归还的会话按设备保存，空闲不超过一分钟的会话可再次取用
 */
public final class ExcmdConnectionPool {

    private static final ExcmdConnectionPool INSTANCE = new ExcmdConnectionPool();

    /**
     * 空闲会话的最长保留时间（毫秒）
     */
    private static final long MAX_IDLE_TIME = 60000L;

    /**
     * 每台设备最多保留的空闲会话数
     */
    private static final int MAX_IDLE_PER_DEVICE = 2;

    private final Map<Long, Deque<ExcmdConnectUtil>> idleConnections = new HashMap<Long, Deque<ExcmdConnectUtil>>();

    private ExcmdConnectionPool() {
    }

    public static ExcmdConnectionPool getInstance() {
        return INSTANCE;
    }

    /**
     * 取该设备的一个会话：有未过期的空闲会话时复用，否则新建（首次执行命令时登录）
     *
     * @param telnetPara 设备的登录参数，为null时抛出LegoCheckedException(660010)
     */
    public ExcmdConnectUtil getExcmdConnectUtil(TelnetPara telnetPara) {
        if (null == telnetPara || null == telnetPara.getNode()) {
            throw new LegoCheckedException(AticErrorCodeDef.CHECK_TELNET_CONFIG_INFO);
        }
        Long moId = telnetPara.getNode().getMoId();
        synchronized (idleConnections) {
            Deque<ExcmdConnectUtil> idle = idleConnections.get(moId);
            while (null != idle && !idle.isEmpty()) {
                ExcmdConnectUtil util = idle.pop();
                if (System.currentTimeMillis() - util.getLastUseTime() <= MAX_IDLE_TIME) {
                    return util;
                }
                util.close();
            }
        }
        return new ExcmdConnectUtil(telnetPara);
    }

    /**
     * 归还会话；未登录的会话直接丢弃，超出保留数的会话断开
     *
     * @param devId 设备ID
     * @param excmdConnectUtil 会话
     */
    public void excmdConnectionRelease(long devId, ExcmdConnectUtil excmdConnectUtil) {
        if (null == excmdConnectUtil || !excmdConnectUtil.isConnected()) {
            return;
        }
        synchronized (idleConnections) {
            Deque<ExcmdConnectUtil> idle = idleConnections.get(devId);
            if (null == idle) {
                idle = new ArrayDeque<ExcmdConnectUtil>();
                idleConnections.put(devId, idle);
            }
            if (idle.size() < MAX_IDLE_PER_DEVICE) {
                idle.push(excmdConnectUtil);
                return;
            }
        }
        excmdConnectUtil.close();
    }
}
