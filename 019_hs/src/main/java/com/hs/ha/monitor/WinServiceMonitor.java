/*
 * Watches a list of services, each named by a MonitorInfo's local config. The local detail flags
 * each one "0", meaning it must run, or "1", meaning it may stop on the standby. The OS code picks
 * the command set: with 1, services are checked by process ID via ps and handled with shell
 * scripts or kill; otherwise net start and net stop are used. checkWinService scores the share of
 * services in an acceptable state and starts or stops services to suit the node's role. start and
 * stop bring services in line for a primary or a standby. Services in batServicesMap are handled
 * as a group by startVsmSystem and stopVsmSystem.
 */
package com.hs.ha.monitor;

import com.hs.ha.AticInstallUtil;
import com.hs.ha.CmdUtil;
import com.hs.ha.Configer;
import com.hs.ha.LogManager;
import com.hs.ha.LogUtil;
import com.hs.ha.Manager;
import com.hs.ha.vo.MonitorInfo;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Pattern;

import org.apache.log4j.Logger;

/**
 * WinService监控
 * 
 */
public class WinServiceMonitor extends BasicMonitor {
	/**
	 * The primary must score 100 to pass, while a standby passes at any score.
	 */
	private static final int PRIMARY_WINSERVICE_THRESHOLD = 100;
	private static final int STANDBY_WINSERVICE_THRESHOLD = 0;
	private static final String STANDBY_WINSERVICE_NOT_IGNORE = "0";
	private static final String STANDBY_WINSERVICE_IGNORE = "1";
	private static final String SERVICE_DDOS_LEGOSERVICE = "LEGOWebSrv";
	private static final String SERVICE_DDOS_LEGOMONITOR = "LEGOMonitor";
	private static final String SERVICE_DDOS_MYSQLSERVICE = "mysqlservice";
	private static final String SERVICE_DDOS_COLLECTOR = "Anti-DDoS Collector Service";
	private static final String SERVICE_DDOS_COLLECTOR_MONITOR = "Anti-DDoS Collector Monitor Service";

	/**
	 * Each pipeline prints the PIDs of matching processes. Empty output means the service is not
	 * running.
	 */
	private static final String SERVICE_DDOS_MYSQLSERVICE_LINUX = "ps -ef | grep mysqld | grep mysqld_safe | grep atic | grep -v grep | awk '{print $2}'";
	private static final String SERVICE_DDOS_COLLECTOR_LINUX = "ps -ef | grep java | grep antiddos_collector | grep -v grep | awk '{print $2}'";
	private static final String SERVICE_DDOS_LEGOSERVICE_LINUX = "ps -ef | grep java | grep Tomcat6 | grep atic | grep -v grep | awk '{print $2}'";

	/**
	 * Read once at class load, and used as a prefix joined directly to "engineering" or
	 * "components".
	 */
	private static final String INSTALL_PATH = Configer.getInstance().getInstallPath();

	/**
	 * Cached at class load. Code 1 selects the ps, sudo and shell-script branches.
	 */
	private static int version = AticInstallUtil.getInstance().getAticInstallOS();
	private static Logger logger = LogManager.getInstance().getHaLog();

	/**
	 * Names of services started and stopped as a group. A value of true lets a missing service
	 * trigger the group start.
	 */
	private Map<String, Boolean> batServicesMap = new HashMap<String, Boolean>();

	public WinServiceMonitor() {
		this.setName("winservicebase");
		initThreshold();
	}

	/**
	 * Set for the whole of startVsmSystem and stopVsmSystem, and cleared in their finally blocks.
	 */
	private boolean isDoBat = false;

	private boolean isDoBat() {
		return isDoBat;
	}

	private void setDoBat(boolean isDoBatT) {
		isDoBat = isDoBatT;
	}

	public void resetStartServicesMap() {
		batServicesMap = new HashMap<String, Boolean>();
	}

	public void addStartServicesMap(String name, Boolean isBat) {
		batServicesMap.put(name, isBat);
	}

	private void initThreshold() {
		if (Manager.getInstance().isCurrHaPrimary()) {
			this.setMonitorThreshold(PRIMARY_WINSERVICE_THRESHOLD);
		} else {
			this.setMonitorThreshold(STANDBY_WINSERVICE_THRESHOLD);
		}
	}

	/**
	 * Has the same effect as initThreshold, so the threshold can follow a role change made after
	 * construction.
	 */
	public void resetThreshold() {
		if (Manager.getInstance().isCurrHaPrimary()) {
			this.setMonitorThreshold(PRIMARY_WINSERVICE_THRESHOLD);
		} else {
			this.setMonitorThreshold(STANDBY_WINSERVICE_THRESHOLD);
		}
	}

	@Override
	public int monitorHaIndex() {
		return checkWinService();
	}

	@Override
	public void start() throws Exception {
		String cmd = "";
		String cmdResult = "";
		// First pass, over services outside the group map: a missing one is started with net
		// start. On OS 1 with no group run in progress, the whole group script is run instead, and
		// the loop stops.
		for (int i = 0; i < monitorInfoList.size(); i++) {
			String serviceName = monitorInfoList.get(i).getLocalConfig();
			if (batServicesMap.containsKey(serviceName)) {
				continue;
			} else {
				cmd = queryCheckCmdByInstallOS(serviceName);
				cmdResult = CmdUtil.execCmdResult(cmd).toString();

				if (!isHaveService(cmdResult, serviceName)) {
					// Reads the OS code from AticInstallUtil directly rather than the cached
					// version field.
					if (!(1 == AticInstallUtil.getInstance().getAticInstallOS() && !isDoBat())) {
						cmd = "net start \"" + serviceName + "\"";
						logger.info("start01" + cmd);
						CmdUtil.execCmd(cmd);
					} else {
						logger.info("start011:" + serviceName);
						startVsmSystem();
						break;
					}
				}
			}

		}

		// Second pass: the first missing group service marked true triggers a single group start,
		// and the loop ends.
		for (int i = 0; i < monitorInfoList.size(); i++) {
			String serviceName = monitorInfoList.get(i).getLocalConfig();
			if (batServicesMap.containsKey(serviceName)
					&& batServicesMap.get(serviceName)) {
				cmd = queryCheckCmdByInstallOS(serviceName);
				cmdResult = CmdUtil.execCmdResult(cmd).toString();

				if (!isHaveService(cmdResult, serviceName) && !isDoBat()) {
					logger.info("start02:" + serviceName);
					startVsmSystem();
					break;
				}
			}
		}
	}

	@Override
	public void stop() throws Exception {
		String cmd = "";
		String cmdResult = "";
		// A running service flagged "1" is stopped, either by itself or, if it is in the group
		// map, through the group script. A missing service outside the group that is flagged "0"
		// is started. Services flagged otherwise are left as they are.
		for (int i = 0; i < monitorInfoList.size(); i++) {
			String serviceName = monitorInfoList.get(i).getLocalConfig();
			String serviceIgnore = monitorInfoList.get(i).getLocalDetail();
			cmd = queryCheckCmdByInstallOS(serviceName);
			cmdResult = CmdUtil.execCmdResult(cmd).toString();
			if (isHaveService(cmdResult, serviceName)) {
				if (serviceIgnore.equalsIgnoreCase(STANDBY_WINSERVICE_IGNORE)) {
					if (!batServicesMap.containsKey(serviceName)) {
						// The check output is passed along so that on OS 1 kill -9 targets the
						// PIDs it listed.
						cmd = queryStopCmdByOs(serviceName, cmdResult);
						cmdResult = CmdUtil.execCmdResult(cmd).toString();
						logger.info("stop011:" + cmdResult);
					} else {
						if (!isDoBat()) {
							stopVsmSystem();
						}
					}
				}
			} else {
				if (!batServicesMap.containsKey(serviceName)) {
					if (serviceIgnore.equalsIgnoreCase(STANDBY_WINSERVICE_NOT_IGNORE)) {
						cmd = queryStartCmdByOs(serviceName);
						logger.info("stop03:" + cmd);
						CmdUtil.execCmd(cmd);
					}
				}
			}
		}
	}

	/**
	 * A running service always counts as a success and is marked "up". A missing service counts as
	 * a success, marked "offline", in two cases: on the primary, when it is in the group map while
	 * a group run or a Manager VSM modification is in progress; on the standby, when it is flagged
	 * "1". Example: four services on a standby, three running and one missing with flag "1", score
	 * 100. The same case with flag "0" scores 75. Only IOException is caught.
	 */
	private int checkWinService() {
		int index = PRIMARY_WINSERVICE_THRESHOLD;
		int sucessed = 0;
		try {
			for (int i = 0; i < monitorInfoList.size(); i++) {
				MonitorInfo monitorInfo = monitorInfoList.get(i);
				String serviceName = monitorInfo.getLocalConfig();
				String serviceIgnore = monitorInfo.getLocalDetail();
				String cmd = queryCheckCmdByInstallOS(serviceName);

				String cmdResult = CmdUtil.execCmdResult(cmd).toString();
				logger.debug(serviceName + " result=" + cmdResult);
				if (!isHaveService(cmdResult, serviceName)) {
					// A missing service flagged "0" is restarted before scoring. The restart is
					// not rechecked in this cycle, so the entry still scores as missing.
					if ((serviceIgnore.equalsIgnoreCase(STANDBY_WINSERVICE_NOT_IGNORE))
							&& !batServicesMap.containsKey(serviceName)) {
						cmd = queryStartCmdByOs(serviceName);
						CmdUtil.execCmd(cmd);
					} else if ((serviceIgnore.equalsIgnoreCase(STANDBY_WINSERVICE_NOT_IGNORE))
							&& batServicesMap.containsKey(serviceName)) {
						if (!isDoBat() && batServicesMap.get(serviceName)) {
							startVsmSystem();
						}
					}

					if (Manager.getInstance().isCurrHaPrimary()) {
						if (batServicesMap.containsKey(serviceName)
								&& (isDoBat() || Manager.getInstance()
										.isModifyingVsmServer())) {
							sucessed++;
							logger.info(LogUtil.getInfoMessage(
									Configer.getInstance().getLogMessage(9),
									"ignore",
									monitorInfo.getName(), serviceName));
							monitorInfo.setLocalStatus("offline");
						} else {
							logger.info(LogUtil.getInfoMessage(
									Configer.getInstance().getLogMessage(9),
									"failure",
									monitorInfo.getName(), serviceName));
							logger.info("check01:" + serviceName);
							monitorInfoList.get(i).setLocalStatus("down");
						}
					} else {
						if (serviceIgnore.equalsIgnoreCase(STANDBY_WINSERVICE_IGNORE)) {
							sucessed++;
							logger.info(LogUtil.getInfoMessage(
									Configer.getInstance().getLogMessage(9),
									"ignore",
									monitorInfo.getName(), serviceName));
							monitorInfo.setLocalStatus("offline");
						} else {
							logger.info(LogUtil.getInfoMessage(
									Configer.getInstance().getLogMessage(9),
									"failure",
									monitorInfo.getName(), serviceName));
							logger.info("check02:" + serviceName);
							monitorInfo.setLocalStatus("down");
						}
					}
				} else {
					// On the standby, a running service flagged "1" is stopped. It still counts as
					// "up" in this cycle because the check ran before the stop.
					if (!Manager.getInstance().isCurrHaPrimary()) {
						if ((serviceIgnore.equalsIgnoreCase(STANDBY_WINSERVICE_IGNORE))
								&& !batServicesMap.containsKey(serviceName)) {
							cmd = queryStopCmdByOs(serviceName, cmdResult);
							CmdUtil.execCmd(cmd);
						} else if ((serviceIgnore.equalsIgnoreCase(STANDBY_WINSERVICE_IGNORE))
								&& batServicesMap.containsKey(serviceName)) {
							if (!isDoBat()) {
								stopVsmSystem();
							}
						}
					}
					sucessed++;
					logger.info(LogUtil.getInfoMessage(
							Configer.getInstance()
									.getLogMessage(9),
							"success",
							monitorInfo.getName(), serviceName));
					monitorInfo.setLocalStatus("up");
				}
				monitorInfo.setTime(System.currentTimeMillis());
				logger.debug(monitorInfo.toString());
			}
		} catch (IOException e) {
			logger.error("error", e);
		}

		if (monitorInfoList.size() > 0) {
			index = PRIMARY_WINSERVICE_THRESHOLD * sucessed / monitorInfoList.size();
		}

		return index;
	}

	/**
	 * On OS 1 the collector and the LEGO web service share the tools shutdown.sh. Other services
	 * are killed by the PIDs from the check output.
	 */
	private String queryStopCmdByOs(String serviceName, String cmdResult) {
		String cmd = "";
		if (1 == version) {
			if (SERVICE_DDOS_COLLECTOR.equals(serviceName)
					|| SERVICE_DDOS_LEGOSERVICE.equals(serviceName)) {
				cmd = INSTALL_PATH + "engineering" + File.separator + "tools"
						+ File.separator + "shutdown.sh";
			} else {
				cmd = "kill -9 " + cmdResult;
			}
		} else {
			cmd = "net stop \"" + serviceName + "\"";
		}
		return cmd;
	}

	/**
	 * On OS 1 only mysqlservice, the collector and LEGOWebSrv get a start command. Any other name
	 * returns an empty string.
	 */
	private String queryStartCmdByOs(String serviceName) {
		String cmd = "";
		if (1 == version) {
			if (SERVICE_DDOS_MYSQLSERVICE.equals(serviceName)) {
				cmd = "sudo service mysql start";
			} else if (SERVICE_DDOS_COLLECTOR.equals(serviceName)) {
				cmd = INSTALL_PATH + "components" + File.separator
						+ "antiddos_collector" + File.separator + "startup.sh";
			} else if (SERVICE_DDOS_LEGOSERVICE.equals(serviceName)) {
				cmd = INSTALL_PATH + "components" + File.separator + "atic"
						+ File.separator + "startup.sh";
			}
		} else {
			cmd = "net start \"" + serviceName + "\"";
		}
		return cmd;
	}

	/**
	 * On OS 1 each monitor service shares its main service's process check. Names not listed give
	 * an empty command.
	 */
	private String queryCheckCmdByInstallOS(String serviceName) {
		String cmd = "";
		if (1 == version) {
			if (SERVICE_DDOS_MYSQLSERVICE.equals(serviceName)) {
				cmd = SERVICE_DDOS_MYSQLSERVICE_LINUX;
			} else if (SERVICE_DDOS_COLLECTOR.equals(serviceName)
					|| SERVICE_DDOS_COLLECTOR_MONITOR.equals(serviceName)) {
				cmd = SERVICE_DDOS_COLLECTOR_LINUX;
			} else if (SERVICE_DDOS_LEGOSERVICE.equals(serviceName)
					|| SERVICE_DDOS_LEGOMONITOR.equals(serviceName)) {
				cmd = SERVICE_DDOS_LEGOSERVICE_LINUX;
			}
		} else {
			// net start lists the running Windows services, and find keeps only the lines holding
			// the name.
			cmd = "net start|find \"" + serviceName + "\"";
		}
		return cmd;
	}

	private boolean needAction() {
		// Matches NetInterfaceMonitor's rule, but no action is requested while Manager reports the
		// VSM server being modified.
		return getFailedTimes() >= getMaxFaileTimes()
				&& Manager.getInstance().isAutoSwitch() && Manager.getInstance().isHaPair()
				&& Manager.getInstance().isCurrHaPrimary()
				&& !Manager.getInstance().isModifyingVsmServer();
	}

	@Override
	public int getActionType() {
		if (needAction()) {
			return 3;
		} else {
			return 0;
		}
	}

	private boolean isHaveService(String result, String serviceName) {
		boolean hasService = false;
		// On Windows the output is split on runs of three spaces, and a trimmed piece must equal
		// the whole service name, ignoring case. So a line that find matched only on part of the
		// name does not count.
		if (1 != version) { // win环境
			for (int i = 0; i < result.split("   ").length; i++) {
				if (result.split("   ")[i].trim().equalsIgnoreCase(serviceName)) {
					hasService = true;
					break;
				}
			}
		} else { // linux环境
			// The entire output must be one run of digits, such as the single PID that the awk
			// step prints.
			hasService = Pattern.matches("^[\\d]+$", result);
		}
		return hasService;
	}

	private void startVsmSystem() {
		// isDoBat is cleared in finally even when the command throws. The success message 46 is
		// logged once execCmd returns without an exception.
		setDoBat(true);
		try {
			if (1 == version) {
				String path = INSTALL_PATH + "engineering" + File.separator + "tools"
						+ File.separator + "startup.sh";
				CmdUtil.execCmd(path);
			} else {
				CmdUtil.execCmd("start " + Configer.getInstance().getStartBatPath());
			}
			logger.info(LogUtil.getInfoMessage(
					Configer.getInstance().getLogMessage(46),
					"success"));
		} catch (Exception e) {
			logger.error("error", e);
		} finally {
			setDoBat(false);
		}

	}

	private void stopVsmSystem() {
		// The stop counterpart of startVsmSystem. It runs the tools shutdown.sh on OS 1 or the
		// configured stop batch file otherwise, and logs message 48.
		setDoBat(true);
		try {
			if (1 == version) {
				String path = INSTALL_PATH + "engineering" + File.separator + "tools"
						+ File.separator + "shutdown.sh";
				CmdUtil.execCmd(path);
			} else {
				CmdUtil.execCmd("start " + Configer.getInstance().getStopBatPath());
			}
			logger.info(LogUtil.getInfoMessage(
					Configer.getInstance().getLogMessage(48),
					"success"));
		} catch (Exception e) {
			logger.error("error", e);
		} finally {
			setDoBat(false);
		}
	}
	
}
