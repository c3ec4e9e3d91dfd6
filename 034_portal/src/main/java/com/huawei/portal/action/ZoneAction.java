/*
 * Struts2 action through which a zone session user views and edits its own zone details and
 * changes its own password; each action method first reads the "user" session entry and returns
 * "error" for non-zone users. updateZone checks each zoneInfo field with a protected check method,
 * trims the fields, saves them through ZoneService and logs the attempt. updatePwd checks the
 * form, then confirms the old password through ZoneService.validate under a per-session failure
 * counter before updating. Page outcomes are passed back in successCode and errorCode.
 */
package com.huawei.portal.action;

import com.huawei.portal.model.OperateLog;
import com.huawei.portal.model.User;
import com.huawei.portal.model.ZoneInfo;
import com.huawei.portal.service.OperateLogService;
import com.huawei.portal.service.ZoneService;
import com.huawei.portal.util.CommonUtil;
import com.opensymphony.xwork2.ActionContext;
import com.opensymphony.xwork2.ActionSupport;

import java.util.Map;

import javax.servlet.http.HttpServletRequest;

import org.apache.struts2.ServletActionContext;

/**
 * The zone action class.<br>
 * The class process all operations for zone.
 */
public class ZoneAction extends ActionSupport
{
	private static final long serialVersionUID = 578767759985171809L;

	private static final String USER = "user";

	/**
	 * Filled from the form on update and from ZoneService on view; updateZone sets its username to
	 * the session user's, so the record saved is always the caller's own.
	 */
	private ZoneInfo zoneInfo;

	private ZoneService zoneService;

	private OperateLogService operateLogService;

	// 编辑成功提示信息标识
	private String successCode;

	// 编辑失败提示信息标识
	private String errorCode;

	// 查询密码时旧密码
	private String oldPwd;

	// 新密码
	private String newPwd;

	// 确认密码
	private String confirmPwd;

	/**
	 * Loads the session user's own zone info. The codes are cleared only after the load succeeds;
	 * a failure is printed and SUCCESS is still returned.
	 */
	@SuppressWarnings("unchecked")
	public String viewZone()
	{
		Map session = ActionContext.getContext().getSession();

		User user = (User) session.get(USER);

		if (!user.isZone())
		{
			return "error";
		}

		try
		{
			this.zoneInfo = this.zoneService.getZoneInfo(user.getUsername());

			this.errorCode = "";
			this.successCode = "";
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}

		return SUCCESS;
	}

	protected boolean checkZoneDesc()
	{
		// An empty description passes only if CommonUtil.checkZoneName accepts it; the trimmed
		// length is capped at 64.
		if (null == this.zoneInfo.getZonedesc())
		{
			return false;
		}

		String desc = this.zoneInfo.getZonedesc().trim();

		return CommonUtil.checkZoneName(desc) && desc.length() <= 64;
	}

	/**
	 * The optional-field checks share one pattern: null fails, an empty trimmed value passes, and
	 * otherwise the CommonUtil format check and a length cap must both hold. The caps are contact
	 * 30, telephone 30, mobile 50, email 64, post 20 and address 255.
	 */
	protected boolean checkContact()
	{
		if (null == this.zoneInfo.getContact())
		{
			return false;
		}

		String contact = this.zoneInfo.getContact().trim();

		return "".equals(contact) || (CommonUtil.checkContact(contact) && contact.length() <= 30);
	}

	protected boolean checkTel()
	{
		if (null == this.zoneInfo.getTelephone())
		{
			return false;
		}

		String tel = this.zoneInfo.getTelephone().trim();

		return "".equals(tel) || (CommonUtil.checkTel(tel) && tel.length() <= 30);
	}

	protected boolean checkMobile()
	{
		if (null == this.zoneInfo.getMobile())
		{
			return false;
		}

		String mobile = this.zoneInfo.getMobile().trim();

		return "".equals(mobile) || (CommonUtil.checkMobile(mobile) && mobile.length() <= 50);
	}

	protected boolean checkEmail()
	{
		if (null == this.zoneInfo.getEmail())
		{
			return false;
		}

		String mail = this.zoneInfo.getEmail().trim();

		return "".equals(mail) || (CommonUtil.checkEmail(mail) && mail.length() <= 64);
	}

	protected boolean checkPost()
	{
		if (null == this.zoneInfo.getPost())
		{
			return false;
		}

		String post = this.zoneInfo.getPost().trim();

		return "".equals(post) || (CommonUtil.checkPost(post) && post.length() <= 20);
	}

	protected boolean checkAddress()
	{
		if (null == this.zoneInfo.getAddress())
		{
			return false;
		}

		String address = this.zoneInfo.getAddress().trim();

		return "".equals(address) || (CommonUtil.checkAddress(address) && address.length() <= 255);
	}

	/**
	 * Runs the seven checks in a fixed order and returns "error" at the first failure, before any
	 * log exists; only the save attempt is logged, in finally.
	 */
	@SuppressWarnings("unchecked")
	public String updateZone()
	{
		Map session = ActionContext.getContext().getSession();
		HttpServletRequest request = (HttpServletRequest) ActionContext.getContext().get(
				ServletActionContext.HTTP_REQUEST);

		User user = (User) session.get(USER);

		if (!user.isZone())
		{
			return "error";
		}

		boolean checked = this.checkZoneDesc();

		if (!checked)
		{
			return "error";
		}

		checked = this.checkContact();

		if (!checked)
		{
			return "error";
		}

		checked = this.checkTel();

		if (!checked)
		{
			return "error";
		}

		checked = this.checkMobile();
		if (!checked)
		{
			return "error";
		}

		checked = this.checkEmail();
		if (!checked)
		{
			return "error";
		}

		checked = this.checkPost();
		if (!checked)
		{
			return "error";
		}

		checked = this.checkAddress();
		if (!checked)
		{
			return "error";
		}

		this.zoneInfo.setUsername(user.getUsername());

		OperateLog log = new OperateLog();

		log.setUsername(user.getUsername());
		log.setIp(request.getRemoteAddr());
		log.setType("modifyZone");
		// The content is captured before trimming, so the log records the fields as they were
		// submitted.
		log.setContent(this.zoneInfo.toString());

		try
		{
			// Trimming happens after the checks have shown every field to be non-null.
			this.trimZoneInfo();
			this.zoneService.updateZoneInfo(this.zoneInfo);
			this.successCode = "zoneInfo.save.success";
			this.errorCode = "";
		}
		catch (Exception e)
		{
			log.setResult(-1);
			e.printStackTrace();
			this.successCode = "";
			this.errorCode = "zoneInfo.save.error";

			return SUCCESS;
		}
		finally
		{
			this.operateLogService.addOperateLog(log);
		}

		return SUCCESS;
	}

	private void trimZoneInfo()
	{
		this.zoneInfo.setAddress(this.zoneInfo.getAddress().trim());
		this.zoneInfo.setContact(this.zoneInfo.getContact().trim());
		this.zoneInfo.setEmail(this.zoneInfo.getEmail().trim());
		this.zoneInfo.setMobile(this.zoneInfo.getMobile().trim());
		this.zoneInfo.setPost(this.zoneInfo.getPost().trim());
		this.zoneInfo.setTelephone(this.zoneInfo.getTelephone().trim());
		this.zoneInfo.setZonedesc(this.zoneInfo.getZonedesc().trim());
	}

	/**
	 * Only clears the codes for an empty password form; no service is called.
	 */
	@SuppressWarnings("unchecked")
	public String viewPwd()
	{
		Map session = ActionContext.getContext().getSession();
		User user = (User) session.get(USER);

		if (!user.isZone())
		{
			return "error";
		}

		this.successCode = "";
		this.errorCode = "";

		return SUCCESS;
	}

	/**
	 * The old password must be 6 to 32 characters, the confirmation must match, and the new
	 * password must differ from the old one and pass CommonUtil.checkPwd for the user's own name.
	 * These early failures return "error" without logging; only the steps inside the try reach the
	 * finally that logs.
	 */
	@SuppressWarnings("unchecked")
	public String updatePwd()
	{
		Map session = ActionContext.getContext().getSession();
		HttpServletRequest request = (HttpServletRequest) ActionContext.getContext().get(
				ServletActionContext.HTTP_REQUEST);

		User user = (User) session.get(USER);

		if (!user.isZone())
		{
			return "error";
		}

		OperateLog log = new OperateLog();

		log.setUsername(user.getUsername());
		log.setIp(request.getRemoteAddr());
		log.setType("modifyPwd");

		if (this.oldPwd == null || this.oldPwd.length() < 6 || this.oldPwd.length() > 32)
		{
			return "error";
		}

		if (this.newPwd != null && this.confirmPwd != null && !this.newPwd.equals(this.confirmPwd))
		{
			return "error";
		}

		if (this.oldPwd.equals(this.newPwd) || !CommonUtil.checkPwd(user.getUsername(), newPwd))
		{
			return "error";
		}

		try
		{
			// The counter is kept in the session as a String. Once five failures are stored no
			// further old password is validated.
			int errorCount = session.get("updatePwdValidateErrorCount") == null ? 0 : Integer.parseInt((String)session.get("updatePwdValidateErrorCount"));

			if (errorCount >= 5)
			{
				this.successCode = "";
				log.setResult(-1);

				return "error";
			}

			// validate returns null for a wrong old password. An exception from it or from
			// updatePwd goes to the catch blocks, which return "error" without raising the
			// counter.
			User validateUser = this.zoneService.validate(user.getUsername(), this.oldPwd);

			if (validateUser == null)
			{
				this.successCode = "";
				this.errorCode = "password.edit.error.oldPwd";
				log.setResult(-1);

				// Every failure is stored. The fifth returns "error".
				errorCount++;
				session.put("updatePwdValidateErrorCount", errorCount + "");

				// With fewer than five failures, SUCCESS lets the page show the old-password
				// message; e.g. after four stored failures, a wrong password stores "5", and later
				// requests stop at the check above.
				if (errorCount >= 5)
				{
					return "error";
				}

				return SUCCESS;
			}

			// Reached only after the old password is confirmed; the failure counter is left as it
			// is.
			this.zoneService.updatePwd(user.getUsername(), this.newPwd);
			this.successCode = "password.save.success";
			this.errorCode = "";
		}
		catch (RuntimeException e)
		{
			// Both catch blocks report the old-password message and return "error"; finally still
			// logs the attempt with result -1.
			this.successCode = "";
			this.errorCode = "password.edit.error.oldPwd";
			log.setResult(-1);

			return "error";
		}
		catch (Exception e)
		{
			this.successCode = "";
			this.errorCode = "password.edit.error.oldPwd";
			log.setResult(-1);

			return "error";
		}
		finally
		{
			this.operateLogService.addOperateLog(log);
		}

		return SUCCESS;
	}

	public ZoneInfo getZoneInfo()
	{
		return zoneInfo;
	}

	public void setZoneInfo(ZoneInfo zoneInfo)
	{
		this.zoneInfo = zoneInfo;
	}

	public ZoneService getZoneService()
	{
		return zoneService;
	}

	public void setZoneService(ZoneService zoneService)
	{
		this.zoneService = zoneService;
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

	public String getOldPwd()
	{
		return oldPwd;
	}

	public void setOldPwd(String oldPwd)
	{
		this.oldPwd = oldPwd;
	}

	public String getNewPwd()
	{
		return newPwd;
	}

	public void setNewPwd(String newPwd)
	{
		this.newPwd = newPwd;
	}

	public String getConfirmPwd()
	{
		return confirmPwd;
	}

	public void setConfirmPwd(String confirmPwd)
	{
		this.confirmPwd = confirmPwd;
	}

	public OperateLogService getOperateLogService()
	{
		return operateLogService;
	}

	public void setOperateLogService(OperateLogService operateLogService)
	{
		this.operateLogService = operateLogService;
	}

}
