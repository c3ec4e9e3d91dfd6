/*
 * Maps process lifecycle states to fixed integer codes from -1 to 6. It turns a code back into a
 * constant by array position and gives each state a lowercase display word.
 */
package com.hs.lego.monitor.util;

/**
 * 进程状态枚举
 */
public enum Status {

    /**非法值*/
    STATUS_ILLEGAL(-1), 
    /**准备*/
    STATUS_READY(0),
    /**初始化*/
    STATUS_INIT(1), 
    /**启动*/
    STATUS_STARTED(2),
    /**停止*/
    STATUS_STOPED(3), 
    /**销毁*/
    STATUS_DESTROYED(4),
    /**发布*/
    STATUS_PUBLISHED(5), 
    /**启动完成*/
    STATUS_STARTED_FINISHED(6);

    /**status的值*/
    private int value;

    /**
     * 枚举赋给status值
     * 
     * @param value
     *            枚举对应的值
     */
    Status(int value) {
        this.value = value;
    }

    /**
     * <li>功能描述：获取值
     * 
     * @return int
     */
    public int getValue() {
        return value;
    }

    /**
     * <li>功能描述：获取值对应的枚举
     * 
     * @return Status
     */
    public static Status getStatus(int value) {
        // values() follows declaration order, which must match codes 0 to 6 for the shift to work.
        // getStatus(2) passes 2 < 7 and returns status[3], STATUS_STARTED; 7 or -1 fall through to
        // STATUS_ILLEGAL.
        Status[] status = Status.values();
        // STATUS_ILLEGAL位于首位，其余枚举的下标比值大1
        return (value < status.length - 1 && value >= 0) ? status[value + 1] : STATUS_ILLEGAL;
    }

    /**
     * <li>功能描述：获取对应状态的字符串
     * 
     * @return String
     */
    public String toString() {
        // Replaces the default constant-name text, so use name() to get the constant name; every
        // value has its own case.
        String result = "";
        switch (value) {
        case (-1):
            result = "illegal";
            break;
        case (0):
            result = "ready";
            break;
        case (1):
            result = "initialized";
            break;
        case (2):
            result = "started";
            break;
        case (3):
            result = "stopped";
            break;
        case (4):
            result = "destroyed";
            break;
        case (5):
            result = "published";
            break;
        case (6):
            result = "finished";
            break;
        default:
            result = "";
            break;
        }

        return result;
    }
}
