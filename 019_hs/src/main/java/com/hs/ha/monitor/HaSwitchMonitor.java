package com.hs.ha.monitor;

import com.hs.ha.Configer;
import com.hs.ha.LogManager;
import com.hs.ha.LogUtil;
import com.hs.ha.Manager;
import com.hs.ha.MonitorThread;

import org.apache.log4j.Logger;

/**
 * HA切换监控：不由监控失败引起的操作。手动切换（Manager.notifySwitch）排入操作3，
 * 待修改的VsmServer（Manager.modifyVsmServer）排入操作4，失败后每个周期重试，最多maxFaileTimes次。
 */
public class HaSwitchMonitor extends BasicMonitor {

    private static Logger logger = LogManager.getInstance().getHaLog();

    private boolean isSwitch = false;

    /**
     * 本次手动切换是否已把SQL Server镜像库交给对端
     */
    private boolean isFailover = false;

    private boolean vsmServerModify = false;

    private int modifyVsmServerTimes = 0;

    public HaSwitchMonitor() {
        setName("haswitch");
    }

    @Override
    protected int monitorHaIndex() {
        // A manual switch on the primary first hands its SQL Server mirror databases to the peer,
        // once per switch request.
        if (isSwitch && !isFailover && Manager.getInstance().isCurrHaPrimary()) {
            isFailover = true;
            failoverSqlServerMirror();
        }
        // Each cycle with a pending VSM change counts as one try. After maxFaileTimes tries the
        // change is dropped, which also unblocks isHaStatusOk and canBeArranged.
        if (vsmServerModify) {
            if (modifyVsmServerTimes >= getMaxFaileTimes()) {
                vsmServerModify = false;
                Manager.getInstance().setModifyingVsmServer(false);
                logger.info(LogUtil.getInfoMessage(Configer.getInstance().getLogMessage(45), LogUtil.MESSAGE_IGNORE));
            } else {
                modifyVsmServerTimes++;
            }
        }
        return 100;
    }

    private void failoverSqlServerMirror() {
        for (MonitorThread monitorThread : Manager.getInstance().getMonitorThreadList()) {
            if (!(monitorThread.getMonitor() instanceof DatabaseMonitor)) {
                continue;
            }
            for (DatabaseUtil du : ((DatabaseMonitor) monitorThread.getMonitor()).databaseList) {
                if (DatabaseUtil.SQLSERVER.equals(du.getType())) {
                    logger.info("failover sqlserver mirror " + du.getName() + ": " + du.failoverSqlServerMirror());
                }
            }
        }
    }

    @Override
    public int getActionType() {
        if (isSwitch) {
            return 3;
        }
        if (vsmServerModify) {
            return 4;
        }
        return 0;
    }

    /**
     * ActionThread calls this when it takes the queued action, so a request is acted on once.
     */
    @Override
    public void clearFailedTimes() {
        super.clearFailedTimes();
        isSwitch = false;
        isFailover = false;
        vsmServerModify = false;
    }

    @Override
    public void start() throws Exception {
    }

    @Override
    public void stop() throws Exception {
    }

    public boolean isSwitch() {
        return isSwitch;
    }

    public void setSwitch(boolean isSwitch) {
        this.isSwitch = isSwitch;
    }

    public void setVsmServerModify(boolean vsmServerModify) {
        this.vsmServerModify = vsmServerModify;
    }

    public void setModifyVsmServerTimes(int modifyVsmServerTimes) {
        this.modifyVsmServerTimes = modifyVsmServerTimes;
    }

}
