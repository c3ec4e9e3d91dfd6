package com.hs.atic.util;

import com.hs.atic.rmi.IpStateData;

import java.util.ArrayList;
import java.util.List;

/**
 * 黑洞告警的缓冲：生产者加入，黑洞调度线程每次取走当前的全部数据
 */
public final class BlackholeDataBuffer {

    private static final BlackholeDataBuffer INSTANCE = new BlackholeDataBuffer();

    private final List<IpStateData> dataList = new ArrayList<IpStateData>();

    private BlackholeDataBuffer() {
    }

    public static BlackholeDataBuffer getInstance() {
        return INSTANCE;
    }

    public void addIpStateData(List<IpStateData> data) {
        synchronized (dataList) {
            dataList.addAll(data);
        }
    }

    /**
     * @return 缓冲中的全部黑洞告警，缓冲随之清空
     */
    public List<IpStateData> getIpStateData() {
        synchronized (dataList) {
            List<IpStateData> result = new ArrayList<IpStateData>(dataList);
            dataList.clear();
            return result;
        }
    }
}
