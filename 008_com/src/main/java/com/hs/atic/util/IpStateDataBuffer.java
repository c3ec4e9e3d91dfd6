package com.hs.atic.util;

import com.hs.atic.rmi.IpStateData;
import com.hs.atic.sdk.bis.form.BlackholeNpForm;

import java.util.ArrayList;
import java.util.List;

/**
 * 引流启停数据与黑洞NP告警的缓冲：生产者加入，调度线程每次取走当前的全部数据
 */
public final class IpStateDataBuffer {

    private static final IpStateDataBuffer INSTANCE = new IpStateDataBuffer();

    private final List<IpStateData> ipStateDataList = new ArrayList<IpStateData>();

    private final List<BlackholeNpForm> blackholeNpFormList = new ArrayList<BlackholeNpForm>();

    private IpStateDataBuffer() {
    }

    public static IpStateDataBuffer getInstance() {
        return INSTANCE;
    }

    public void addIpStateData(List<IpStateData> dataList) {
        synchronized (ipStateDataList) {
            ipStateDataList.addAll(dataList);
        }
    }

    /**
     * @return 缓冲中的全部引流启停数据，缓冲随之清空
     */
    public List<IpStateData> getIpStateData() {
        synchronized (ipStateDataList) {
            List<IpStateData> result = new ArrayList<IpStateData>(ipStateDataList);
            ipStateDataList.clear();
            return result;
        }
    }

    public void addBlackholeNpForm(List<BlackholeNpForm> forms) {
        synchronized (blackholeNpFormList) {
            blackholeNpFormList.addAll(forms);
        }
    }

    /**
     * @return 缓冲中的全部黑洞NP告警，缓冲随之清空
     */
    public List<BlackholeNpForm> getBlackholeNpFormList() {
        synchronized (blackholeNpFormList) {
            List<BlackholeNpForm> result = new ArrayList<BlackholeNpForm>(blackholeNpFormList);
            blackholeNpFormList.clear();
            return result;
        }
    }
}
