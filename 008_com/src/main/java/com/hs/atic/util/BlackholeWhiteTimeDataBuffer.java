package com.hs.atic.util;

import com.hs.atic.sdk.bis.form.BlackholeWhiteTimeForm;

import java.util.ArrayList;
import java.util.List;

/**
 * 内存中的黑洞白名单时间，到期后由BlackholeWhiteThread移除
 */
public final class BlackholeWhiteTimeDataBuffer {

    private static final BlackholeWhiteTimeDataBuffer INSTANCE = new BlackholeWhiteTimeDataBuffer();

    private final List<BlackholeWhiteTimeForm> dataList = new ArrayList<BlackholeWhiteTimeForm>();

    private BlackholeWhiteTimeDataBuffer() {
    }

    public static BlackholeWhiteTimeDataBuffer getInstance() {
        return INSTANCE;
    }

    public void addIpStateData(List<BlackholeWhiteTimeForm> forms) {
        synchronized (dataList) {
            dataList.addAll(forms);
        }
    }

    /**
     * @return 当前全部白名单时间的副本
     */
    public List<BlackholeWhiteTimeForm> getIpStateData() {
        synchronized (dataList) {
            return new ArrayList<BlackholeWhiteTimeForm>(dataList);
        }
    }

    public void removeIpStateDate(List<BlackholeWhiteTimeForm> forms) {
        synchronized (dataList) {
            dataList.removeAll(forms);
        }
    }
}
