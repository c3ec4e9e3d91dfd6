/*
 * Holds eight fault counters in memory, one per severity level for uncleared faults and one per
 * level for unconfirmed faults. A level value L from 1 to 4 is stored at index L-1 and at index
 * L+3. setFaultDao stores the DAO and starts a single-thread scheduler. The scheduler copies
 * counts from the DAO after 1 second and then every 300 seconds, and between those copies the add,
 * confirm and clear methods adjust the counters step by step. Every read and write of the counters
 * holds the instance monitor.
 */
package com.hs.lego.cbb.fault.util;

import com.hs.lego.cbb.fault.dao.FaultDao;
import com.hs.lego.cbb.util.ArrayDeepClone;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

/**
 * 内部统计故障数据类
 */
public final class FaultStatisticUtil {

    /**
     * 锁对象
     */
    private static final Object LOCK = new Object();

    /**
     * 实例对象
     */
    private static FaultStatisticUtil instance = null;

    /**
     * 缓存各等级故障数
     * 0-3:未清除各等级故障数,4-7:未确认各等级故障数
     */
    private long[] faultData = new long[8];

    /**
     * 统计缓存同步定时器
     */
    private ScheduledExecutorService scheduler = null;

    /**
     * 故障DAO
     */
    private FaultDao faultDao;

    /**
     * 方法功能描述：防止外界new对象,故构造函数设置为私有
     */
    private FaultStatisticUtil() {
    }

    /**
     * 方法功能描述：创建唯一实例
     * @return FaultStatisticUtil
     */
    public static FaultStatisticUtil getInstance() {
        // The instance is created without a DAO, and no sync is scheduled until setFaultDao is
        // called.
        synchronized (LOCK) {
            if (instance == null) {
                instance = new FaultStatisticUtil();
            }
            return instance;
        }
    }

    /**
     * 方法功能描述：初始化，并定时同步
     */
    private void init() {
        scheduler = Executors.newSingleThreadScheduledExecutor();
        scheduler.scheduleAtFixedRate(new Runnable() {
            @Override
            public void run() {
                try {
                    synchroizeFaultFromDB();
                } catch (RuntimeException e) {
                    // Keep later runs scheduled; the next period syncs again.
                }
            }
        }, 1L, 300L, TimeUnit.SECONDS);
    }

    /**
     * 方法功能描述：从数据库得到故障数的最新值，同步到统计缓存中
     */
    public void synchroizeFaultFromDB() {
        if (faultDao != null) {
            // The DAO is read outside the lock so that a slow query does not block the counter
            // updates. Only data.length slots are copied, so a shorter array leaves the remaining
            // slots unchanged.
            long[] data = faultDao.getFaultStatistic();
            synchronized (this) {
                System.arraycopy(data, 0, faultData, 0, data.length);
            }
        }
    }

    /**
     * 方法功能描述：中止统计缓存定时更新线程
     */
    public void destroy() {
        if (scheduler != null) {
            // shutdown stops future runs but lets a sync that is already running finish.
            scheduler.shutdown();
        }
    }

    /**
     * 方法功能描述：新增告警
     * @param alertLevel Byte
     */
    public synchronized void addFault(Byte alertLevel) {
        // Level 3 increments index 2 and index 6. A level outside 1 to 4 throws
        // ArrayIndexOutOfBoundsException, and a null level throws NullPointerException on
        // unboxing.
        faultData[alertLevel - 1]++;
        faultData[alertLevel + 3]++;
    }

    /**
     * 方法功能描述：故障确认
     * @param alertLevel Byte
     */
    public synchronized void confirmFault(Byte alertLevel) {
        // The count stops at zero: confirming when the count is already 0 leaves it at 0 instead
        // of going negative.
        if (faultData[alertLevel + 3] > 0) {
            faultData[alertLevel + 3]--;
        } else {
            faultData[alertLevel + 3] = 0;
        }
    }

    /**
     * 方法功能描述：取消故障确认
     * @param alertLevel Byte
     */
    public synchronized void cancelConfirmFault(Byte alertLevel) {
        faultData[alertLevel + 3]++;
    }

    /**
     * 方法功能描述：故障清除
     * @param alertLevel Byte
     */
    public synchronized void clearFault(Byte alertLevel) {
        // Clearing lowers both the uncleared and unconfirmed counts for the level, and each one
        // stops at zero.
        if (faultData[alertLevel - 1] > 0) {
            faultData[alertLevel - 1]--;
        } else {
            faultData[alertLevel - 1] = 0;
        }
        if (faultData[alertLevel + 3] > 0) {
            faultData[alertLevel + 3]--;
        } else {
            faultData[alertLevel + 3] = 0;
        }
    }

    /**
     * 方法功能描述：清除所有缓存统计数量
     */
    public synchronized void resetAllFault() {
        for (int i = 0; i < 8; i++) {
            faultData[i] = 0L;
        }
    }

    /**
     * 方法功能描述：获取当前统计数据
     * @return long[]
     */
    public synchronized long[] getStatistic() {
        // The array is read under the same monitor as the updates, so all eight values come from
        // one moment.
        return (long[]) ArrayDeepClone.deepClone(faultData);
    }

    /**
     * 方法功能描述：设置故障DAO
     * @param faultDao FaultDao
     */
    public void setFaultDao(FaultDao faultDao) {
        // Setting the DAO is what starts the periodic sync, so the counts stay at zero or
        // incremental values until the first run about 1 second later.
        this.faultDao = faultDao;
        //初始化统计总数
        init();
    }
}
