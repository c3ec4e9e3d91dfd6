package com.hs.atic.util;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * ATIC业务常量
 */
public final class AticConstants {

    /**
     * 引流日志操作类型：启动
     */
    public static final int DIVERT_LOG_OPER_TYPE_START = 1;

    /**
     * 引流日志操作类型：停止
     */
    public static final int DIVERT_LOG_OPER_TYPE_STOP = 2;

    /**
     * 引流日志操作类型：创建
     */
    public static final int DIVERT_LOG_OPER_TYPE_CREATE = 3;

    /**
     * 引流日志操作类型：删除
     */
    public static final int DIVERT_LOG_OPER_TYPE_DELETE = 4;

    /**
     * 引流日志操作类型：删除全部
     */
    public static final int DIVERT_LOG_OPER_TYPE_DELETE_ALL = 5;

    /**
     * 自定义区域类型
     */
    public static final Integer ZONE_TYPE_CUSTOME = Integer.valueOf(2);

    /**
     * ATIC中自定义地域的起始ID，小于它的是IP地域库中的地域
     */
    public static final Long ATIC_SELF_DEFINED_LOCATION_STRAT_ID = Long.valueOf(3000L);

    /**
     * 设备返回的地域ID不小于它时为设备上的自定义地域，需换算为ATIC中的ID；IP地域库的ID都小于它
     */
    public static final long FROMDEV_SELF_DEFINED_LOCATION_STRAT_ID = 3000L;

    /**
     * 地域攻击（来自受限地域的攻击）的攻击类型
     */
    public static final Integer LOCATION_ATTACK_ID = Integer.valueOf(67);

    /**
     * IP地域库文件解压后应有的文件（小写）
     */
    public static final List<String> LOCATION_FILE_NAME = Collections.unmodifiableList(Arrays.asList("id_loc.csv"));

    private AticConstants() {
    }

    /**
     * 攻击日志阈值的单位：1、3为kbps，其余为pps
     *
     * @param ppsOrKbps 日志中的单位标志
     * @return 单位
     */
    public static String attackLogThresholdTrans(int ppsOrKbps) {
        if (1 == ppsOrKbps || 3 == ppsOrKbps) {
            return "kbps";
        }
        return "pps";
    }
}
