/*
 * Scores the local network interfaces and manages the floating IP address. Each MonitorInfo's
 * local config is read as an IP and resolved through NetUtil. The entry counts as up when an
 * interface holds that address and reports isUp, and the percentage of up entries is the index.
 * getActionType asks for action 3 once failures reach the limit on the primary of an
 * auto-switching HA pair. checkFloatIp compares whether this host holds the float IP with the
 * node's role, then calls changeFloatIp. That method adds the address and refreshes ARP on the
 * primary, or deletes it on the standby. It uses ifconfig when getAticInstallOS returns 1 and
 * netsh otherwise.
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
import java.net.NetworkInterface;
import java.util.regex.Pattern;

import org.apache.log4j.Logger;

/**
 * 网卡监控，该项根据是设主还是备进行监控
 * 
 */
public class NetInterfaceMonitor extends BasicMonitor {
	private static final int NETINTERFACE_THRESHOLD = 100;
	private static Logger logger = LogManager.getInstance().getHaLog();

	public NetInterfaceMonitor() {
		this.setMonitorThreshold(NETINTERFACE_THRESHOLD);
		this.setName("netinterface");
	}

	@Override
	public int monitorHaIndex() {
		return checkNetInterface();
	}

	@Override
	public void start() throws Exception {

	}

	@Override
	public void stop() throws Exception {

	}

	/**
	 * Example: 1 of 2 interfaces up gives 100 * 1 / 2 = 50. An empty list returns 100. An
	 * exception stops the loop, and only the successes counted so far are scored.
	 */
	private int checkNetInterface() {
		int index = NETINTERFACE_THRESHOLD;
		int sucessed = 0;
		try {
			for (int i = 0; i < monitorInfoList.size(); i++) {
				MonitorInfo monitorInfo = monitorInfoList.get(i);
				String ip = monitorInfo.getLocalConfig();
				NetworkInterface nif = NetUtil.getNetworkInterface(ip);
				if (nif != null && nif.isUp()) {
					sucessed++;
					monitorInfo.setLocalStatus("up");
					logger.info(LogUtil
							.getInfoMessage(
									Configer.getInstance().getLogMessage(9),
									"success",
									monitorInfoList.get(i).getName(), ip));
				} else {
					monitorInfo.setLocalStatus("down");
					logger.info(LogUtil
							.getInfoMessage(
									Configer.getInstance().getLogMessage(9),
									"failure",
									monitorInfoList.get(i).getName(), ip));
				}
				monitorInfo.setTime(System.currentTimeMillis());
				logger.debug(monitorInfo.toString());
			}
		} catch (Exception e) {
			logger.error("error", e);
		}

		if (monitorInfoList.size() > 0) {
			index = NETINTERFACE_THRESHOLD * sucessed / monitorInfoList.size();
		}
		return index;
	}

	/**
	 * All four conditions must hold. Reaching the configured number of failed checks alone is not
	 * enough.
	 */
	private boolean needAction() {
		return getFailedTimes() >= getMaxFaileTimes()
				&& Manager.getInstance().isAutoSwitch() && Manager.getInstance().isHaPair()
				&& Manager.getInstance().isCurrHaPrimary();
	}

	public boolean changeFloatIp() {
		boolean result = false;
		String cmd = "";
		String ip = "111.111.111.111";
		ip = Configer.getInstance().getFloatIP();
		int messageId = 34;
		String addCmd = "";
		String deleteCmd = "";
		// On OS 1 the address becomes the alias "<interface>:flo". The extra gateway command cmd
		// is only built in the netsh branch, so on OS 1 it stays empty.
		if (1 == AticInstallUtil.getInstance().getAticInstallOS()) {
			addCmd = "sudo ifconfig " + Configer.getInstance().getFloatInterface() + ":flo "
					+ Configer.getInstance().getFloatIP() + " netmask "
					+ Configer.getInstance().getFloatSubmask();
			deleteCmd = "sudo ifconfig " + Configer.getInstance().getFloatInterface() + ":flo "
					+ Configer.getInstance().getFloatIP() + " down";
		} else {
			addCmd = "netsh interface ip add address name=\""
					+ Configer.getInstance().getFloatInterface() + "\" addr=" + ip + " mask="
					+ Configer.getInstance().getFloatSubmask();
			deleteCmd = "netsh interface ip delete address name=\""
					+ Configer.getInstance().getFloatInterface() + "\" addr=" + ip;
			cmd = "netsh interface ip add address name=\""
					+ Configer.getInstance().getFloatInterface() + "\" gateway="
					+ Configer.getInstance().getFloatGateway() + " gwmetric=0";
		}

		try {
			logger.info(cmd + "dfs0:" + Manager.getInstance().isCurrHaPrimary());
			// The primary first deletes the address, then adds it back, then runs the gateway
			// command. It pauses 5 seconds after the delete and again before refreshing ARP. An
			// interrupted sleep is only logged, and the sequence goes on.
			if (Manager.getInstance().isCurrHaPrimary()) {
				CmdUtil.execCmd(deleteCmd);
				try {
					Thread.sleep(5000L);
				} catch (InterruptedException e) {
					logger.error("changeFloatIp sleep error", e);
				}
				CmdUtil.execCmdResult(addCmd);
				messageId = 34;
				CmdUtil.execCmd(cmd);
				try {
					Thread.sleep(5000L);
				} catch (InterruptedException e) {
					logger.error("changeFloatIp sleep error", e);
				}
				// 刷新ARP
				refreshArp(ip);
			} else {
				// On the standby only the delete runs. Message 35 selects the removal log text
				// instead of the add text used by the primary.
				CmdUtil.execCmdResult(deleteCmd);

				messageId = 35;
			}

			logger.info(LogUtil.getInfoMessage(
					Configer.getInstance().getLogMessage(messageId),
					"success",
					Configer.getInstance().getFloatInterface(), ip));
		} catch (IOException e) {
			logger.info(LogUtil.getInfoMessage(
					Configer.getInstance().getLogMessage(34),
					"failure",
					Configer.getInstance().getFloatInterface(), ip));
		}
		return result;
	}

	/**
	 * Runs the ddos-arp helper from the HA install path with the IP as argument, under sudo on OS
	 * 1. Success is judged only by the word "success" appearing in its output. An IOException
	 * propagates to changeFloatIp.
	 */
	private void refreshArp(String ip) throws IOException {
		String arpCmd = "";
		String userDir = AticInstallUtil.getInstance().getHAInstallPath();
		String exeFilePath;
		if (1 == AticInstallUtil.getInstance().getAticInstallOS()) {
			exeFilePath = "sudo " + userDir + File.separator + "ddos-arp ";
		} else {
			exeFilePath = userDir + File.separator + "ddos-arp.exe ";
		}
		arpCmd = exeFilePath + ip;
		logger.info("refresh arp cmd is: " + arpCmd);
		StringBuffer sb = CmdUtil.execCmdResult(arpCmd);
		logger.info(sb.toString());
		if (sb.toString().contains("success")) {
			logger.info("refresh arp success!");
		} else {
			logger.error("refresh arp failed!");
		}
	}

	/**
	 * Acts only when the host's state disagrees with its role. When the primary already holds the
	 * float IP, or the standby does not, the call does nothing.
	 */
	public void checkFloatIp() {
		if (Manager.getInstance().isCurrHaPrimary()) {
			if (!isHaveFloatIP()) {
				changeFloatIp();
			}
		} else {
			if (isHaveFloatIP()) {
				changeFloatIp();
			}
		}
	}

	/**
	 * Searches ipconfig or ifconfig output for the float IP as a whole address. A failed command
	 * leaves the result empty, and an empty float IP always gives false.
	 */
	public static boolean isHaveFloatIP() {
		boolean hasFloatIp = false;
		String ip = "111.111.111.111";
		ip = Configer.getInstance().getFloatIP();
		// ipconfig piped to findstr is the default. It is replaced by ifconfig piped to grep when
		// the OS code is 1.
		String cmd = "ipconfig | findstr " + ip;

		if (1 == AticInstallUtil.getInstance().getAticInstallOS()) {
			cmd = "sudo ifconfig | grep " + ip;
		}
		String result = "";;
		try {
			result = CmdUtil.execCmdResult(cmd).toString();
		} catch (IOException e) {
			logger.error("NetInterfaceMonitor isHaveFloatIP error", e);
		}
		if (!"".equals(ip)) {
			if (Pattern.compile("(^|[^0-9.])" + Pattern.quote(ip) + "($|[^0-9.])", Pattern.MULTILINE)
					.matcher(result).find()) {
				hasFloatIp = true;
			}
		}
		return hasFloatIp;
	}

	@Override
	public int getActionType() {
		// 3 is the action code for a switch, and 0 means no action.
		if (needAction()) {
			return 3;
		} else {
			return 0;
		}
	}

}
