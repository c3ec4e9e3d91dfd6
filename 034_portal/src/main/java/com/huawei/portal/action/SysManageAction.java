/*
 * Struts2 action that lets a non-zone session user view and change the portal's system
 * configuration and reset user passwords. Form values reach sysConfig, logoImage and the reset
 * fields through the setters. viewSysConfig, updateSysConfig, resetPwd and viewResetPwd each read
 * the "user" session entry first and return "error" for zone users. They then validate, call
 * SysManageService, and record an OperateLog through OperateLogService, passing page messages back
 * in successCode, errorCode and resetPwdErrorUser. updateSysConfig also copies an uploaded logo
 * into the web app's /image directory and republishes the saved config in the application scope
 * under "sysConfig".
 */
package com.huawei.portal.action;

import com.huawei.portal.model.ListItem;
import com.huawei.portal.model.OperateLog;
import com.huawei.portal.model.SysConfig;
import com.huawei.portal.model.User;
import com.huawei.portal.service.OperateLogService;
import com.huawei.portal.service.SysManageService;
import com.huawei.portal.util.CommonUtil;
import com.huawei.portal.util.SelectListUtil;
import com.opensymphony.xwork2.ActionContext;
import com.opensymphony.xwork2.ActionSupport;

import java.io.File;
import java.io.IOException;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;

import org.apache.struts2.ServletActionContext;

public class SysManageAction extends ActionSupport
{
	/**
	 * Session key of the logged-in User; the guarded actions call isZone() on it without a null
	 * check, so the session must hold a User when they run.
	 */
	private final static String USER = "user";

	private static final long serialVersionUID = -1038411169802153460L;

	private final static int MAX_FILE_M = 1;
	/**
	 * Upload limit in bytes: 1 * 1024 * 1024 = 1048576; a longer logo is rejected with the file
	 * length error code.
	 */
	private final static int MAX_FILE_LENGTH = MAX_FILE_M * 1024 * 1024;

	/**
	 * The system config information.
	 */
	private SysConfig sysConfig;

	/**
	 * Reset password user name(s). The value is split by comma, separated by comma. It is a text field in jsp page.
	 */
	private String resetPwdUsername = "";

	/**
	 * The new password. It is a text field in jsp page.
	 */
	private String resetNewPwd = "";

	/**
	 * The comfirm password. It is a text field in jsp page.
	 */
	private String resetConfirmPwd = "";

	/**
	 * Filled by the Struts2 file-upload convention together with logoImageFileName and
	 * logoImageContentType; null when no file was sent, which skips all logo handling.
	 */
	private File logoImage;

	/**
	 * Name sent by the client; updateSysConfig replaces it with "logo" plus the checked suffix
	 * before saving.
	 */
	private String logoImageFileName;

	@SuppressWarnings("unused")
	private String logoImageContentType;

	/**
	 * The system manager service.
	 */
	private SysManageService sysManageService;

	/**
	 * The operator log service.
	 */
	private OperateLogService operateLogService;

	/**
	 * Allowed skins; updateSysConfig accepts sysConfig.getSkin() only when it equals one of these
	 * item keys.
	 */
	@SuppressWarnings("unchecked")
	private List<ListItem> skinList = SelectListUtil.getSkinList();

	/**
	 * Success message identifier.
	 */
	private String successCode = "";

	/**
	 * Error message identifier.
	 */
	private String errorCode = "";

	/**
	 * Reset password error user name(s). The reset password return failure user name(s).
	 */
	private String resetPwdErrorUser = "";

	/**
	 * Clears both message codes so the page shows no earlier result, then loads the config. A
	 * service failure is only printed, and SUCCESS is still returned.
	 */
	@SuppressWarnings("unchecked")
	public String viewSysConfig()
	{
		Map session = ActionContext.getContext().getSession();
		User user = (User) session.get(USER);

		// only for admin user
		if (user.isZone())
		{
			return "error";
		}

		try
		{
			this.successCode = "";
			this.errorCode = "";
			this.sysConfig = this.sysManageService.getSysConfig();
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}

		return SUCCESS;
	}

	/**
	 * Returns SUCCESS with no session check or state change, so the page it maps to is reached by
	 * any caller.
	 */
	public String operationError()
	{
		return SUCCESS;
	}

	public String urlNotFoundError()
	{
		return SUCCESS;
	}

	// protected oaram no strts2 validate.
	protected boolean checkSysName()
	{
		// Reads sysConfig directly, so it is only meaningful after the form has filled it. Null
		// fails; otherwise the trimmed name must pass CommonUtil.checkSysName and be at most 30
		// characters.
		if (null == this.sysConfig.getSystemName())
		{
			return false;
		}

		String name = this.sysConfig.getSystemName().trim();

		return CommonUtil.checkSysName(name) && name.length() <= 30;
	}

	protected boolean checkCopyRight()
	{
		if (null == this.sysConfig.getCopyright())
		{
			return false;
		}

		String copy = this.sysConfig.getCopyright().trim();
		return "".equals(copy) || CommonUtil.checkAddress(copy) && copy.length() <= 60;
	}

	/**
	 * Checks fields in a fixed order and returns "error" at the first failure, before anything is
	 * written or logged; e.g. a 31-character name stops at checkSysName. Upload problems instead
	 * return SUCCESS with an errorCode so the page can show a message. Only the save attempt
	 * reaches the finally block that writes the log.
	 */
	public String updateSysConfig()
	{
		@SuppressWarnings("unchecked")
		Map session = ActionContext.getContext().getSession();

		@SuppressWarnings("unchecked")
		Map application = ActionContext.getContext().getApplication();

		HttpServletRequest request = (HttpServletRequest) ActionContext.getContext().get(
				ServletActionContext.HTTP_REQUEST);

		User user = (User) session.get(USER);

		// Only for admin user
		if (user.isZone())
		{
			return "error";
		}
		OperateLog log = new OperateLog();
		log.setUsername(user.getUsername());
		log.setIp(request.getRemoteAddr());
		// The result is set to -1 only if the save throws; on success this method leaves it unset.
		log.setType("modifySysConfig");

		boolean checked = this.checkSysName();

		if (!checked)
		{
			return "error";
		}

		// Null hyperlink, telephone or email fails; an empty string skips the length and format
		// checks. The hyperlink may be at most 255 characters after trim.
		if (sysConfig.getLogoHyperlink() == null)
		{
			return "error";
		}
		if (! ("".equals(sysConfig.getLogoHyperlink()) ))
		{
			if (sysConfig.getLogoHyperlink().trim().length() > 255 || !CommonUtil.checkHyperlink(sysConfig.getLogoHyperlink()))
			{
				return "error";
			}
		}

		// Telephone: at most 20 characters after trim, plus CommonUtil.checkTel.
		if (sysConfig.getTelephone() == null)
		{
			return "error";
		}
		if (! ("".equals(sysConfig.getTelephone()) ))
		{
			if (sysConfig.getTelephone().trim().length() > 20 || !CommonUtil.checkTel(sysConfig.getTelephone()))
			{
				return "error";
			}
		}

		// Email: at most 30 characters after trim, plus CommonUtil.checkEmail.
		if (sysConfig.getEmail() == null)
		{
			return "error";
		}
		if (! ("".equals(sysConfig.getEmail()) ))
		{
			if (sysConfig.getEmail().trim().length() > 30 || !CommonUtil.checkEmail(sysConfig.getEmail()))
			{
				return "error";
			}
		}

		checked = this.checkCopyRight();

		if (!checked)
		{
			return "error";
		}

		// the skin validate.
		String skin = sysConfig.getSkin();
		// A null skin never matches because equals is called on the item key, so it ends in
		// "error".
		boolean isMatch = false;

		for (ListItem item : skinList)
		{
			if (item.getKey().equals(skin))
			{
				isMatch = true;
			}
		}
		if (!isMatch)
		{
			return "error";
		}

		// Disk path of the web app's /image folder; the stored logo value "image/<name>" points at
		// the same place relative to the web root.
		String realpath = ServletActionContext.getServletContext().getRealPath("/image");

		// the logo process
		if (this.logoImage != null)
		{
			try
			{
				// Renames the upload to logo.jpg, logo.png or logo.gif, so a new logo of the same
				// type replaces the old file. A bad or missing suffix throws here and is reported
				// as a suffix error.
				this.logoImageFileName = this.dealLogoFileName(this.logoImageFileName);
			}
			catch (Exception e1)
			{
				this.successCode = "";
				this.errorCode = "system.save.error.file.suffix";

				return SUCCESS;
			}

			// The size check comes after the name check, so an oversize file with a bad suffix
			// reports the suffix error.
			if (this.logoImage.length() > MAX_FILE_LENGTH)
			{
				this.successCode = "";
				this.errorCode = "system.save.error.file.length";

				return SUCCESS;
			}
			// Set before copying; if the copy fails the method returns before sysConfig is saved.
			this.sysConfig.setLogo("image/" + this.logoImageFileName);

			File savefile = new File(new File(realpath), this.logoImageFileName);

			// If the /image folder is missing it is created; if that fails the method returns
			// "error" without logging.
			if (!savefile.getParentFile().exists())
			{
				boolean result = savefile.getParentFile().mkdirs();
				if (!result)
				{
					return "error";
				}
			}

			try
			{
				org.apache.commons.io.FileUtils.copyFile(this.logoImage, savefile);
			}
			catch (IOException e)
			{
				e.printStackTrace();
				this.successCode = "";
				this.errorCode = "system.save.error";

				return SUCCESS;
			}
		}

		try
		{
			// Runs only after validation has shown every trimmed field except the logo to be
			// non-null.
			this.trimSysConfig();
			this.sysManageService.updateSysConfig(this.sysConfig);

			// Without a new logo, a clone carrying the logo already held in application scope is
			// published, so the shared config keeps its image. This needs an existing "sysConfig"
			// entry in application scope. With a new logo, the submitted object is published as it
			// is.
			if (this.sysConfig.getLogo() == null || this.sysConfig.getLogo().length() == 0)
			{
				SysConfig sc = (SysConfig) this.sysConfig.clone();
				sc.setLogo(((SysConfig) application.get("sysConfig")).getLogo());
				application.put("sysConfig", sc);
			}
			else
			{
				application.put("sysConfig", this.sysConfig);
			}

			this.successCode = "system.save.success";
			this.errorCode = "";
		}
		catch (Exception e)
		{
			log.setResult(-1);
			e.printStackTrace();
			this.successCode = "";
			this.errorCode = "system.save.error";

			return SUCCESS;
		}
		finally
		{
			// Runs on success and failure alike, so each save attempt is logged with the config's
			// text.
			log.setContent(this.sysConfig.toString());
			this.operateLogService.addOperateLog(log);
		}

		return SUCCESS;
	}

	/**
	 * Takes the text from the last dot, trims it and lowercases it in an English locale, and
	 * allows only .jpg, .png or .gif; e.g. "Site.PNG" gives "logo.png". A name without a dot makes
	 * substring(-1) throw, and the caller treats that like a bad suffix.
	 */
	private String dealLogoFileName(String fileName) throws Exception
	{
		int n = fileName.lastIndexOf('.');
		String suffix = fileName.substring(n).trim().toLowerCase(Locale.ENGLISH);

		if (!suffix.equals(".jpg") && !suffix.equals(".png") && !suffix.equals(".gif"))
		{
			throw new Exception("The file suffix is error:" + fileName);
		}

		return "logo" + suffix;
	}

	/**
	 * Trims every text field in place; all but the logo are dereferenced directly, relying on
	 * updateSysConfig's earlier null checks.
	 */
	private void trimSysConfig()
	{
		this.sysConfig.setCopyright(this.sysConfig.getCopyright().trim());
		this.sysConfig.setEmail(this.sysConfig.getEmail().trim());
		this.sysConfig.setLogo(this.sysConfig.getLogo() == null ? null : this.sysConfig.getLogo().trim());
		this.sysConfig.setLogoHyperlink(this.sysConfig.getLogoHyperlink().trim());
		this.sysConfig.setSkin(this.sysConfig.getSkin().trim());
		this.sysConfig.setSystemName(this.sysConfig.getSystemName().trim());
		this.sysConfig.setTelephone(this.sysConfig.getTelephone().trim());
	}

	/**
	 * Accepts "*" alone, or a comma list whose non-empty entries are each at most 32 characters
	 * and pass CommonUtil.checkZoneID. Empty entries are skipped, but at least one name is needed;
	 * e.g. "a,,b" counts 2 and passes, while "," splits into nothing and fails.
	 */
	protected boolean checkUserName(String userName)
	{
		if (null == userName)
		{
			return false;
		}

		if ("*".equals(userName))
		{
			return true;
		}

		String[] usernames = userName.split(",");

		int size = 0;

		for (String n : usernames)
		{
			if (!"".equals(n))
			{
				if (n.length() > 32 || !CommonUtil.checkZoneID(n))
				{
					return false;
				}

				if (!"".equals(n))
				{
					size++;
				}
			}
		}

		return size > 0;
	}

	/**
	 * Resets the password of every user for "*" or of the listed names. Failed checks return
	 * "error" without logging. The service result sets the message: null means total failure, an
	 * empty array full success, and any other array holds the names that failed.
	 */
	public String resetPwd()
	{
		// Cleared first because the partial-failure branch builds it by appending.
		this.resetPwdErrorUser = "";

		String[] result = null;

		@SuppressWarnings("unchecked")
		Map session = ActionContext.getContext().getSession();
		HttpServletRequest request = (HttpServletRequest) ActionContext.getContext().get(
				ServletActionContext.HTTP_REQUEST);

		User user = (User) session.get(USER);

		// Only for admin user
		if (user.isZone())
		{
			return "error";
		}

		OperateLog operLog = new OperateLog();

		operLog.setUsername(user.getUsername());
		operLog.setIp(request.getRemoteAddr());
		operLog.setType("resetPwd");
		// Holds the raw requested list; a partial failure replaces it with the failed and
		// successful names.
		operLog.setContent(this.resetPwdUsername);

		// check resetPwd
		if (!checkUserName(this.resetPwdUsername))
		{
			return "error";
		}

		// The passwords are compared only when both are present; a null confirmation skips this
		// check.
		if (this.resetNewPwd != null && this.resetConfirmPwd != null && !this.resetNewPwd.equals(this.resetConfirmPwd))
		{
			return "error";
		}

		// checkPwd receives the requested name text, which may be "*" or a list, together with the
		// new password.
		if (!CommonUtil.checkPwd(this.resetPwdUsername, this.resetNewPwd))
		{
			return "error";
		}

		try
		{
			if (this.resetPwdUsername.equals("*"))
			{
				this.sysManageService.resetAllPwd(this.resetNewPwd);
				this.errorCode = "";
				this.successCode = "resetPwd.success";
				operLog.setResult(0);
			}
			else
			{
				// Entries are trimmed after splitting; empty entries from doubled commas are
				// passed on to the service.
				String[] usernames = this.resetPwdUsername.split(",");

				for (int i = 0; i < usernames.length; i++)
				{
					usernames[i] = usernames[i].trim();
				}

				result = this.sysManageService.resetPwd(usernames, this.resetNewPwd);

				if (result == null)
				{
					operLog.setResult(-1);
					this.errorCode = "resetPwd.error";
					this.successCode = "";
				}
				else if (result.length == 0)
				{
					operLog.setResult(0);
					this.errorCode = "";
					this.successCode = "resetPwd.success";
				}
				else
				{
					operLog.setResult(-1);
					this.errorCode = "resetPwd.partError";
					this.successCode = "";

					for (int i = 0; i < result.length; i++)
					{
						this.resetPwdErrorUser += result[i] + ", ";
					}

					// Drops the last ", "; e.g. failures {"a","b"} build "a, b, ", and the cut at
					// index 4 leaves "a, b".
					this.resetPwdErrorUser = this.resetPwdErrorUser.substring(0,
							this.resetPwdErrorUser.lastIndexOf(','));

					// Successes are the requested names not returned as failed, joined with '+';
					// e.g. a,b,c with failure b gives "a+c". If every name failed the string stays
					// empty and nothing is cut.
					StringBuffer resetPwdSuccessUser = new StringBuffer();

					for (int i = 0; i < usernames.length; i++)
					{
						if (this.stringInArray(usernames[i], result))
						{
							continue;
						}
						else
						{
							resetPwdSuccessUser.append(usernames[i]);
							resetPwdSuccessUser.append('+');
						}
					}
					String resetPwdSuccessUserStr = resetPwdSuccessUser.toString();
					// drop the trailing separator, if any user succeeded
					int separatorIndex = resetPwdSuccessUserStr.lastIndexOf('+');
					if (separatorIndex >= 0)
					{
						resetPwdSuccessUserStr = resetPwdSuccessUserStr.substring(0, separatorIndex);
					}
					operLog.setContent("Failure: " + this.resetPwdErrorUser + " ; Success: " + resetPwdSuccessUserStr);
				}
			}
		}
		catch (RuntimeException e)
		{
			// Any exception from the service counts as total failure; both catch blocks do the
			// same, and finally still writes the log.
			this.errorCode = "resetPwd.error";
			this.successCode = "";
			operLog.setResult(-1);
			e.printStackTrace();

			return SUCCESS;
		}
		catch (Exception e)
		{
			this.errorCode = "resetPwd.error";
			this.successCode = "";
			operLog.setResult(-1);
			e.printStackTrace();

			return SUCCESS;
		}
		finally
		{
			this.operateLogService.addOperateLog(operLog);
		}

		return SUCCESS;
	}

	/**
	 * Exact, case-sensitive match; splits the requested names into successes and failures.
	 */
	private boolean stringInArray(String str, String[] array)
	{
		for (int i = 0; i < array.length; i++)
		{
			if (str.equals(array[i]))
			{
				return true;
			}
		}
		return false;
	}

	/**
	 * Only clears the message codes for a fresh reset form, after rejecting zone users.
	 */
	public String viewResetPwd()
	{
		@SuppressWarnings("unchecked")
		Map session = ActionContext.getContext().getSession();
		User user = (User) session.get(USER);

		// Only for admin user
		if (user.isZone())
		{
			return "error";
		}

		this.errorCode = "";
		this.successCode = "";

		return SUCCESS;
	}

	public String getResetPwdUsername()
	{
		return resetPwdUsername;
	}

	public void setResetPwdUsername(String resetPwdUsername)
	{
		this.resetPwdUsername = resetPwdUsername;
	}

	public String getResetNewPwd()
	{
		return resetNewPwd;
	}

	public void setResetNewPwd(String resetNewPwd)
	{
		this.resetNewPwd = resetNewPwd;
	}

	public String getResetConfirmPwd()
	{
		return resetConfirmPwd;
	}

	public void setResetConfirmPwd(String resetConfirmPwd)
	{
		this.resetConfirmPwd = resetConfirmPwd;
	}

	public SysManageService getSysManageService()
	{
		return sysManageService;
	}

	public void setSysManageService(SysManageService sysManageService)
	{
		this.sysManageService = sysManageService;
	}

	public SysConfig getSysConfig()
	{
		return sysConfig;
	}

	public void setSysConfig(SysConfig sysConfig)
	{
		this.sysConfig = sysConfig;
	}

	public OperateLogService getOperateLogService()
	{
		return operateLogService;
	}

	public void setOperateLogService(OperateLogService operateLogService)
	{
		this.operateLogService = operateLogService;
	}

	/**
	 * @return the logoImage
	 */
	public File getLogoImage()
	{
		return logoImage;
	}

	/**
	 * @param logoImage
	 *            the logoImage to set
	 */
	public void setLogoImage(File logoImage)
	{
		this.logoImage = logoImage;
	}

	/**
	 * @return the logoImageFileName
	 */
	public String getLogoImageFileName()
	{
		return logoImageFileName;
	}

	/**
	 * @param logoImageFileName
	 *            the logoImageFileName to set
	 */
	public void setLogoImageFileName(String logoImageFileName)
	{
		this.logoImageFileName = logoImageFileName;
	}

	/**
	 * @return the logoImageContentType
	 */
	public String getLogoImageContentType()
	{
		return logoImageContentType;
	}

	/**
	 * @param logoImageContentType
	 *            the logoImageContentType to set
	 */
	public void setLogoImageContentType(String logoImageContentType)
	{
		this.logoImageContentType = logoImageContentType;
	}

	public String getSuccessCode()
	{
		return successCode;
	}

	public void setSuccessCode(String successCode)
	{
		this.successCode = successCode;
	}

	public String getErrorCode()
	{
		return errorCode;
	}

	public void setErrorCode(String errorCode)
	{
		this.errorCode = errorCode;
	}

	public List<ListItem> getSkinList()
	{
		return skinList;
	}

	/**
	 * Replacing this list changes which skin keys updateSysConfig accepts.
	 */
	public void setSkinList(List<ListItem> skinList)
	{
		this.skinList = skinList;
	}

	public String getResetPwdErrorUser()
	{
		return resetPwdErrorUser;
	}

	public void setResetPwdErrorUser(String resetPwdErrorUser)
	{
		this.resetPwdErrorUser = resetPwdErrorUser;
	}

}
