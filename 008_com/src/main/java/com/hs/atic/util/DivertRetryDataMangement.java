package com.hs.atic.util;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 提交到设备引流线程池失败、待下一轮重新提交的引流：设备IP -> 启停动作 -> 引流
 */
public final class DivertRetryDataMangement {

    private static Map<String, Map<Integer, List<DivertData>>> retryData =
            new HashMap<String, Map<Integer, List<DivertData>>>();

    private DivertRetryDataMangement() {
    }

    public static synchronized void addRetryDivertDataList(String deviceIp, List<DivertData> divertDataList,
            int action) {
        Map<Integer, List<DivertData>> actionMap = retryData.get(deviceIp);
        if (null == actionMap) {
            actionMap = new HashMap<Integer, List<DivertData>>();
            retryData.put(deviceIp, actionMap);
        }
        List<DivertData> list = actionMap.get(action);
        if (null == list) {
            list = new ArrayList<DivertData>();
            actionMap.put(action, list);
        }
        list.addAll(divertDataList);
    }

    /**
     * @return 当前全部待重试的引流，之后加入的重试放入新的集合
     */
    public static synchronized Map<String, Map<Integer, List<DivertData>>> getRetryDivertData() {
        Map<String, Map<Integer, List<DivertData>>> result = retryData;
        retryData = new HashMap<String, Map<Integer, List<DivertData>>>();
        return result;
    }
}
