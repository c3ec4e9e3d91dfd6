/*
 * Checks the heartbeat links between this node and its HA partner and feeds the partner's state
 * into the shared Manager singleton. Each monitorInfoList entry describes one link, with local
 * interface IP, remote IP and remote port. For each link the check looks for the local interface,
 * calls the partner over RMI, records from the reply the remote token, run date and whether both
 * nodes claim the same role, and marks the link up or down in HaRmi. The score is the percentage
 * of links that replied, and getActionType chooses 3, 5 or 0.
 */
package com.hs.ha.monitor;

import com.hs.ha.Configer;
import com.hs.ha.HaRmi;
import com.hs.ha.LogManager;
import com.hs.ha.LogUtil;
import com.hs.ha.Manager;
import com.hs.ha.RmiServiceUtil;
import com.hs.ha.vo.MonitorInfo;

import java.net.NetworkInterface;
import java.rmi.NotBoundException;
import java.rmi.RemoteException;

import org.apache.log4j.Logger;

public class HeartbeatMonitor extends BasicMonitor {
    private static final int HEARTBEAT_THRESHOLD = 1;
    private static Logger logger = LogManager.getInstance().getHaLog();
    // (primaryflag;token;runDate)
    private String remoteHeartResult = "";

    public HeartbeatMonitor() {
        setMonitorThreshold(HEARTBEAT_THRESHOLD);
        setName("heratbeat");
    }

    private int checkHeartbeat() {
        int index = 100;
        int sucessed = 0;

        for (int i = 0; i < monitorInfoList.size(); i++) {
            MonitorInfo monitorInfo = monitorInfoList.get(i);
            String localIp = monitorInfo.getLocalConfig();
            String remoteIp = monitorInfo.getRemoteConfig();
            String port = monitorInfo.getRemoteDetail();

            // Null when no local interface holds localIp. The link's local status goes down, but
            // the remote call below is still tried.
            NetworkInterface localIf = NetUtil.getNetworkInterface(localIp);
            if (localIf == null) {
                monitorInfo.setLocalStatus("down");
                logger.info(LogUtil.getInfoMessage(Configer.getInstance().getLogMessage(10), "failure",
                        monitorInfoList.get(i).getName(), localIp));
                HaRmi.getInstance().resetHeartUpRmiList(localIp, remoteIp, Integer.parseInt(port), "down");
            } else {
                monitorInfo.setLocalStatus("up");
                logger.info(LogUtil.getInfoMessage(Configer.getInstance().getLogMessage(10), "success",
                        monitorInfoList.get(i).getName(), localIp));
            }

            try {
                remoteHeartResult = RmiServiceUtil.sendPairHeartbeat(remoteIp, port);
                // A null or empty reply counts as the link being down.
                if (remoteHeartResult != null && !remoteHeartResult.equals("")) {
                    // Example: the reply "true;3;12345" sets remote token 3 and run date 12345. A
                    // reply with fewer than three fields throws an index exception, which is a
                    // RuntimeException caught below as down.
                    Manager.getInstance().setRemoteHaPrimaryToken(Integer.parseInt(remoteHeartResult.split(";")[1]));
                    Manager.getInstance().setRemoteHaRunDate(Long.parseLong(remoteHeartResult.split(";")[2]));
                    logger.debug("!!!!!!!!!!!!!!!!!!local=" + Manager.getInstance().isCurrHaPrimary() + ";remote="
                            + remoteHeartResult.split(";")[0]);
                    // Boolean.parseBoolean treats anything but "true" (any case) as false, and the
                    // same-role flag is true when both nodes report the same primary flag.
                    if (Manager.getInstance().isCurrHaPrimary() == Boolean.parseBoolean(remoteHeartResult.split(";")[0])) {
                        Manager.getInstance().setSameRole(true);
                    } else {
                        Manager.getInstance().setSameRole(false);
                    }
                    monitorInfo.setRemoteStatus("up");
                    logger.info(LogUtil.getInfoMessage(Configer.getInstance().getLogMessage(11), "success",
                            monitorInfoList.get(i).getName(), remoteIp));
                    sucessed++;
                    HaRmi.getInstance().resetHeartUpRmiList(localIp, remoteIp, Integer.parseInt(port), "up");
                } else {
                    monitorInfo.setRemoteStatus("down");
                    logger.info(LogUtil.getInfoMessage(Configer.getInstance().getLogMessage(11), "failure",
                            monitorInfoList.get(i).getName(), remoteIp));
                    HaRmi.getInstance().resetHeartUpRmiList(localIp, remoteIp, Integer.parseInt(port), "down");
                }
            } catch (NumberFormatException e) {
                monitorInfo.setRemoteStatus("down");
                logger.info(LogUtil.getInfoMessage(Configer.getInstance().getLogMessage(11), "failure",
                        monitorInfoList.get(i).getName(), remoteIp));
                HaRmi.getInstance().resetHeartUpRmiList(localIp, remoteIp, Integer.parseInt(port), "down");
            } catch (RemoteException e) {
                monitorInfo.setRemoteStatus("down");
                logger.info(LogUtil.getInfoMessage(Configer.getInstance().getLogMessage(11), "failure",
                        monitorInfoList.get(i).getName(), remoteIp));
                HaRmi.getInstance().resetHeartUpRmiList(localIp, remoteIp, Integer.parseInt(port), "down");
            } catch (NotBoundException e) {
                monitorInfo.setRemoteStatus("down");
                logger.info(LogUtil.getInfoMessage(Configer.getInstance().getLogMessage(11), "failure",
                        monitorInfoList.get(i).getName(), remoteIp));
                HaRmi.getInstance().resetHeartUpRmiList(localIp, remoteIp, Integer.parseInt(port), "down");
            } catch (RuntimeException e) {
                monitorInfo.setRemoteStatus("down");
                logger.info(LogUtil.getInfoMessage(Configer.getInstance().getLogMessage(11), "failure",
                        monitorInfoList.get(i).getName(), remoteIp));
                HaRmi.getInstance().resetHeartUpRmiList(localIp, remoteIp, Integer.parseInt(port), "down");
            }

            monitorInfo.setTime(System.currentTimeMillis());
            logger.debug(monitorInfo.toString());
        }

        // One answering link is enough to report the remote HA node as up.
        if (sucessed == 0) {
            setRemoteHaStatus("down");
        } else {
            setRemoteHaStatus("up");
        }
        if (monitorInfoList.size() > 0) {
            // Example: with 2 links and one reply, 100 * 1 / 2 = 50. With no links configured the
            // score stays 100.
            index = 100 * sucessed / monitorInfoList.size();
        }
        return index;
    }

    /**
     * Sets the remote status on the first Manager monitor entry whose name is literally "name"; if
     * there is none, nothing changes.
     */
    private void setRemoteHaStatus(String status) {
        for (MonitorInfo monitorInfo : Manager.getInstance().getMonitorInfoList()) {
            if (monitorInfo.getName().equals("name")) {
                monitorInfo.setRemoteStatus(status);
                break;
            }
        }
    }

    @Override
    public void start() throws Exception {
    }

    @Override
    public void stop() throws Exception {
    }

    @Override
    protected int monitorHaIndex() {
        return checkHeartbeat();
    }

    /**
     * The opposite role from the database check: this fires only on a node that is not the current
     * primary, once failures reach the maximum with automatic switching on in a pair.
     */
    private boolean needAction() {
        return getFailedTimes() >= getMaxFaileTimes() && Manager.getInstance().isAutoSwitch()
                && Manager.getInstance().isHaPair() && !Manager.getInstance().isCurrHaPrimary();
    }

    @Override
    public int getActionType() {
        if (needAction()) {
            return 3;
        } else {
            try {
                logger.debug("^^^^^^^^^^^^^^^^^^Manager.getInstance().isSameRole()=" + Manager.getInstance().isSameRole());
                logger.debug("^^^^^^^^^^^^^^^^^^Manager.getInstance().canBeArranged()=" + Manager.getInstance().canBeArranged());
                boolean remoteCanBeArranged = false;
                // Without a pair message service the remote side counts as not arrangeable, so 5
                // cannot be returned.
                if (RmiServiceUtil.getPairMessageService() != null) {
                    remoteCanBeArranged = RmiServiceUtil.getPairMessageService().canBeArranged();
                }

                // 5 requires all three: both nodes claim the same role, this node can be arranged
                // and the remote node can be arranged.
                if (!(Manager.getInstance().isSameRole() && Manager.getInstance().canBeArranged() && remoteCanBeArranged)) {
                    return 0;
                }
                return 5;
            } catch (RemoteException e) {
                logger.error("error", e);
            } catch (NotBoundException e) {
                logger.error("error", e);
            }
        }
        return 0;
    }
}
