/*
 * Builds the list of syslog operation types from the comma-separated "syslogOptTypeName" entry of
 * a classpath properties file, plus a fixed "restful" entry. It records which of those entries the
 * request's "selmod" parameter selects and attaches localized names and descriptions. It also
 * writes module start/stop events to the operation log and exports the list as a downloadable
 * file. The export calls moduleList to refill the shared listBundle field, then turns it into rows
 * with logToStr. listBundle and listRoleSel are exposed to the view through their getters.
 */
package com.hs.lego.ui.plat.monitor.webapp.action;

import com.hs.lego.cbb.user.sdk.model.User;
import com.hs.lego.core.sdk.exception.LegoCheckedException;
import com.hs.lego.core.system.sysmonitor.sdk.model.SyslogOptType;
import com.hs.lego.ui.plat.common.webapp.action.BaseAction;
import com.hs.lego.ui.plat.monitor.util.FileFactory;
import com.hs.lego.ui.plat.monitor.util.FileUtil;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.text.Normalizer;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Properties;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.servlet.http.HttpServletRequest;

@SuppressWarnings("unchecked")
public class SyslogOptTypeAction extends BaseAction {

	private static final long serialVersionUID = 2436701976073155430L;
	// 查询结果列表
	private List<SyslogOptType> listBundle;
	// 已选择的模块下标
	private String listRoleSel;

	public String moduleList() {
		InputStream in = null;
		try {
			// Each call replaces the list, so repeated calls (as from moduleExport) never
			// accumulate entries.
			listBundle = new ArrayList<SyslogOptType>();
			in = SyslogOptTypeAction.class.getResourceAsStream("/syslogOptType.properties");
			Properties pros = new Properties();
			pros.load(in);
			String syslogOptTypeName = pros.getProperty("syslogOptTypeName");
			// Names are kept exactly as split, with no trimming, so "a, b" yields "a" and " b".
			String[] optTypes = syslogOptTypeName.split(",");
			for (int i = 0; i < optTypes.length; i++) {
				String optTypeName = optTypes[i];
				SyslogOptType syslogOptType = new SyslogOptType();
				syslogOptType.setDescription("");
				syslogOptType.setName(optTypeName);
				listBundle.add(syslogOptType);
			}
		} catch (IOException e) {
			log.error("load syslogOptType error, " + e);
		} finally {
			if (null != in) {
				try {
					in.close();
				} catch (IOException e) {
					log.error("load syslogOptType error, " + e);
				}
			}
		}
		// The "restful" entry goes after the file entries, so it is always last, and it is added
		// even when loading throws an IOException.
		SyslogOptType restBundle = new SyslogOptType();
		restBundle.setDescription("");
		restBundle.setName("restful");
		listBundle.add(restBundle);

		// listRoleSel stays null without a "selmod" parameter; otherwise it starts as "," and
		// gains "index," per match, e.g. entries 0 and 2 selected give ",0,2,", and an empty
		// parameter gives ",".
		listRoleSel = null;
		if (this.fetchRequest().getParameter("selmod") != null) {
			String strMods = fetchRequest().getParameter("selmod");
			String[] selModArr = new String[0];
			listRoleSel = ",";
			if (null != strMods && !strMods.equals("")) {
				selModArr = strMods.split(";");
			}

			int index = 0;
			for (SyslogOptType bundle : listBundle) {
				for (String mod : selModArr) {
					// This is a substring test, so a selected token "xrestfuly" also matches
					// "restful"; the break adds each index at most once.
					if (mod.indexOf(bundle.getName()) > -1) {
						listRoleSel += index + ",";
						break;
					}
				}
				index++;
			}
		}

		for (SyslogOptType bundle : listBundle) {
			// Both fields are overwritten with resource text looked up by keys built from the
			// name; the empty description set earlier is only a placeholder.
			bundle.setResKey(getText("lego.dic.module." + bundle.getName()));
			bundle.setDescription(getText("lego.dic.module.desc." + bundle.getName()));
		}

		return "success";
	}

	/**
	 * An absent or empty "selmod" passes. Any other value is NFKC-normalized and must then consist
	 * only of word characters, '-', '.' and ';', and be at most 1000 characters long.
	 */
	public boolean validateSelMod() {
		if (this.fetchRequest().getParameter("selmod") != null) {
			String strMods = fetchRequest().getParameter("selmod");
			if ("".equals(strMods)) {
				return true;
			}
			strMods = Normalizer.normalize(strMods, Normalizer.Form.NFKC);
			Pattern pattern = Pattern.compile("^[\\w-.;]*$");
			Matcher matcher = pattern.matcher(strMods);
			if(!matcher.find() || strMods.length() > 1000){
				return false;
			}
		}
		
		return true;
	}

	public String moduleSelList() {
		return "success";
	}

	/**
	 * 记录模块启停操作日志
	 * */
	public void moduleControl() {

		HttpServletRequest request = fetchRequest();
		String moduleName = request.getParameter("modName");
		String optType = request.getParameter("optType");
		// Only the exact value "stop" counts as a stop; null or any other value is logged as a
		// start.
		if (null != optType && optType.equals("stop")) {
			log.warn("stop module:" + moduleName + 653110169305088L);
			getOperateLog().risk("lego.lab.log.func.modulestop",
					"lego.dic.module.system", "lego.dic.module." + moduleName,
					true, "", null);
		} else {
			log.warn("start up module:" + moduleName + 653110169305088L);
			getOperateLog().warning("lego.lab.log.func.modulestart",
					"lego.dic.module.system", "lego.dic.module." + moduleName,
					true, "", null);
		}
	}

	/**
	 * 导出模块列表
	 * */
	public void moduleExport() {
		HttpServletRequest request = fetchRequest();

		String fileName = "";
		// The export is logged before the permission check, so refused attempts are recorded too.
		getOperateLog().info("lego.lab.log.func.moduleexp",
				"lego.dic.module.system", "lego.lab.res.modulelist", true, "",
				null);
		// 导出权限
		if (!isAuthority("lego.sys.componentsMgr.exportExl")) {
			return;
		}

		String type = "excel";
		if (request.getParameter("type") != null) {
			type = request.getParameter("type");
		}
		// The type defaults to "excel", and any other value raises the checked exception.
		if (null != type && !type.equals("excel")) {
			throw new LegoCheckedException(607012L);
		}
		String downloadPath = getSession().getServletContext().getRealPath("")
				+ File.separator + "export";
		File file = new File(downloadPath);
		String canonicalPath = "";
		try {
			canonicalPath = file.getCanonicalPath();
		} catch (IOException e) {
			log.error("Error when try to get canonical path."
					+ 653110169305088L);
		}

		// mkdir creates a single directory level, and the method returns without output if
		// creation fails.
		File dir = new File(canonicalPath);
		if (!dir.exists()) {
			boolean ret = dir.mkdir();
			if (!ret) {
				return;
			}
		}
		Long dateTime = System.currentTimeMillis();
		// The working file name is "exportLogs_" followed by the current epoch milliseconds.
		String fileNameTmp = "exportLogs_" + dateTime;

		downloadPath += File.separator + fileNameTmp;
		List<String> column = new ArrayList<String>();
		column.add(getText("lego.lab.com.name"));
		column.add(getText("lego.lab.monitor.state"));
		column.add(getText("lego.lab.monitor.startuptime"));
		column.add(getText("lego.lab.com.ipaddres"));
		column.add(getText("lego.lab.com.version"));
		column.add(getText("lego.lab.com.description"));
		if (null == type) {
			return;
		}
		FileUtil fileUtil = FileFactory.getFileUtil(type); // 通过工厂获取对应类型的文件实例
		if (null == fileUtil) {
			return;
		}
		fileUtil.fileSet(fileName, column, downloadPath);
		// GBK encoding is chosen only when the session locale equals simplified Chinese.
		if (Locale.SIMPLIFIED_CHINESE.equals(this.fetchRequest().getSession()
				.getAttribute("WW_TRANS_I18N_LOCALE"))) {
			fileUtil.setStrChar("GBK");
		}
		User currentUser = (User) this.fetchRequest().getSession()
				.getAttribute("currentUser");
		fileUtil.setStrUsrName(currentUser.getUserName());

		// the modules as the list page shows them
		moduleList();
		fileUtil.writeFile(logToStr(listBundle));
		try {
			fileUtil.closeFile();
		} catch (IOException e) {
			log.error("Export module list" + 653110169305088L);
		}
		// The download name is "Components_" plus a 14-digit timestamp running from year to
		// second.
		SimpleDateFormat df = new SimpleDateFormat("yyyyMMddHHmmss");
		String data = df.format(new Date());
		fileUtil.downloadNameFile(this.getResponse(), "Components_" + data);
	}

	/***
	 * 将List<SyslogOptType>对象数据转为List<List<String>>
	 * */
	public List<List<String>> logToStr(List<SyslogOptType> lstLog) {
		// Each row has six cells that line up with the six header columns. The row holds the
		// localized name, "startup" for status 1 or "stop" for any other status, three blank
		// cells, and the localized description.
		List<List<String>> lstStr = new ArrayList<List<String>>();
		List<String> tempLst;
		for (SyslogOptType oBundle : lstLog) {
			tempLst = new ArrayList<String>();
			tempLst.add(getText("lego.dic.module." + oBundle.getName()));
			if (oBundle.getStatus() == 1) {
				tempLst.add(getText("lego.lab.com.startup"));
			} else {
				tempLst.add(getText("lego.lab.com.stop"));
			}
			tempLst.add("");
			tempLst.add("");
			tempLst.add("");
			tempLst.add(getText("lego.dic.module.desc." + oBundle.getName()));

			lstStr.add(tempLst);
		}

		return lstStr;
	}

	public List<SyslogOptType> getListBundle() {
		return listBundle;
	}

	public void setListBundle(List<SyslogOptType> listBundle) {
		this.listBundle = listBundle;
	}

	public String getListRoleSel() {
		return listRoleSel;
	}

	public void setListRoleSel(String listRoleSel) {
		this.listRoleSel = listRoleSel;
	}

}
