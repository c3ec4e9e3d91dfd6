/*
 * Holds the inclusive message-code range of each product as paired static long constants;
 * subclasses declare their codes as fields and name their product, and MessageChecker reads both
 * by reflection.
 */
package com.hs.lego.comm.internal.jms.messagecodebase;

/**
 * 产品消息编码基类 
 * 
 * <pre>
 * 描述：目前编码为长整形，每个子系统按区段进行不同编码，各个子系统产品按照约定的起始范围进行编码。
 * 字段按"起始、结束"成对声明，MessageChecker依赖此声明顺序。
 * </pre>
 */
public abstract class CommandCodeBase {

    /**
     * MessageChecker looks this method up with getDeclaredMethod on the subclass, so each subclass
     * must declare it itself rather than inherit it.
     */
    abstract public ProductName getProductName();

    /**
     * 公用编码起始范围和结束范围
     */
    public static final long LEGO_MESSAGECODE_BASE = 0;

    /**
     * Pairs are matched to ProductName.values() by position, so this first pair belongs to LEGO
     * and the second to VSM; both bounds are inclusive.
     */
    public static final long LEGO_MESSAGECODE_MAX = 99999;

    /**
     * VSM编码范围，VSM系统的消息编码的起始范围必须从VSM_MESSAGECODE_BASE开始
     */
    public static final long VSM_MESSAGECODE_BASE = 100000;

    /**
     * VSM编码范围，VSM系统的消息编码必须不超过VSM_MESSAGECODE_MAX
     */
    public static final long VSM_MESSAGECODE_MAX = 199999;

    /**
     * ISM编码范围，ISM系统的消息编码的起始范围必须从ISM_MESSAGECODE_BASE开始
     */
    public static final long ISM_MESSAGECODE_BASE = 200000;

    /**
     * ISM编码范围，ISM系统的消息编码必须不超过ISM_MESSAGECODE_MAX
     */
    public static final long ISM_MESSAGECODE_MAX = 299999;

    /**
     * ISOC编码范围，ISOC系统的消息编码的起始范围必须从ISOC_MESSAGECODE_BASE开始
     */
    public static final long ISOC_MESSAGECODE_BASE = 300000;

    /**
     * ISOC编码范围，ISOC系统的消息编码必须不超过ISOC_MESSAGECODE_MAX
     */
    public static final long ISOC_MESSAGECODE_MAX = 399999;

    /**
     * UHM编码范围，UHM系统的消息编码的起始范围必须从UHM_MESSAGECODE_BASE开始
     */
    public static final long UHM_MESSAGECODE_BASE = 400000;

    /**
     * UHM编码范围，UHM系统的消息编码必须不超过UHM_MESSAGECODE_MAX
     */
    public static final long UHM_MESSAGECODE_MAX = 499999;

}
