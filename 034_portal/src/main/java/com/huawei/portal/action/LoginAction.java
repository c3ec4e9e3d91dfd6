/*
 * Handles the login page, the captcha image, login and logout for Struts2. randomImg must run
 * before login: it stores the captcha text and its creation time in the session. login checks that
 * the code is under two minutes old, compares it with the input and removes it so each code serves
 * one attempt, checks input lengths, validates the credentials through ZoneService, and then
 * replaces the session before storing the User. Each credential check is logged through
 * OperateLogService in a finally block; logout logs the user it read before invalidating the
 * session.
 */
package com.huawei.portal.action;

import com.huawei.portal.frame.RandomCode;
import com.huawei.portal.frame.RandomImage;
import com.huawei.portal.model.OperateLog;
import com.huawei.portal.model.User;
import com.huawei.portal.service.OperateLogService;
import com.huawei.portal.service.ZoneService;
import com.opensymphony.xwork2.ActionContext;
import com.opensymphony.xwork2.ActionSupport;

import java.io.ByteArrayInputStream;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

import org.apache.struts2.ServletActionContext;

/**
 *
 * <p>
 * 描述: 用户登录
 * </p>
 *
 */
@SuppressWarnings("serial")
public class LoginAction extends ActionSupport
{

    static final long serialVersionUID = 9200632508880445750L;

    /**
     * 用户会话
     */
    static final String USER = "user";

    /**
     * 输入参数最大长度
     */
    static final int MAX_LENGTH = 32;
    
    /**
     * 验证码超时时间 (两分钟)
     */
    private static final int RANDOMCODE_TIMEOUT = 120000;

    // 系统名称
    private String sysname;

    // 登录名
    private String username;

    // 密码
    private String password;

    private String verifyCode;

    // 错误编码
    private String errorCode = "";

    // 用户服务接口
    private ZoneService zoneService;

    // 操作日志服务接口
    private OperateLogService operateLogService;
    
    // 验证码图片信息
    private ByteArrayInputStream imageStream;
    
	/**
	 * 获取验证码图片流
	 * 
	 * @return
	 */
	public ByteArrayInputStream getImageStream() {
		return imageStream;
	}

	/**
	 * 设置验证码图片流
	 * 
	 * @param imageStream
	 */
	public void setImageStream(ByteArrayInputStream imageStream) {
		this.imageStream = imageStream;
	}

    /**
     * 显示登录页面
     *
     * @return
     */
    public String showLogin()
    {
        // 清除会话
        ActionContext.getContext().getSession().remove(USER);
        // Removing the User from the session makes any later action that reads "user" treat the
        // caller as logged out.
        return SUCCESS;
    }

    /**
     * 欢迎页面
     *
     * @return
     */
    public String welcome()
    {
        return SUCCESS;
    }

    /**
     * 区登录验证
     *
     * @return
     */
    public String login()
    {

        if (null == zoneService)
        {
            return ERROR;
        }

        // 获取Request对象
        HttpServletRequest request = (HttpServletRequest) ActionContext.getContext()
                .get(ServletActionContext.HTTP_REQUEST);
        HttpSession session = request.getSession();

        // 检验验证码超时时间
        Long randomCodeTime = (Long) session.getAttribute("randomCodeTime");
        // The age check is strict: a code created at t still passes at t+120000 but fails at
        // t+130000; a session where randomImg never ran has no timestamp and fails here.
        if (randomCodeTime == null || (System.currentTimeMillis() - randomCodeTime) > RANDOMCODE_TIMEOUT)
        {
            errorCode = "verifyTimeout";
            return ERROR;
        }

        // 检验验证码输入是否正确
        String randomCode = (String) session.getAttribute("randomCode");
        // The code is removed before it is compared, so a wrong guess also uses it up and the next
        // attempt needs a new image; the timestamp stays in the session.
        session.removeAttribute("randomCode");
        // The comparison is case-sensitive, and input longer than MAX_LENGTH is rejected before it
        // is compared.
        if (randomCode == null
            || verifyCode == null
            || verifyCode.length() > MAX_LENGTH
            || false == randomCode.equals(verifyCode))
        {
            errorCode = "verifyError";
            return ERROR;
        }

        // 校验输入参数是否合法
        if (username == null || username.length() == 0 || username.length() > MAX_LENGTH || password == null
            || password.length() == 0 || password.length() > MAX_LENGTH)
        {
            errorCode = "loginError";
            return ERROR;
        }

        // 用户操作信息，便于插入日志
        User user;
        // The log entry is created before validation; failures set result -1, while the success
        // path sets no result.
        OperateLog operateLog = new OperateLog();
        operateLog.setUsername(username);
        operateLog.setIp(request.getRemoteAddr());
        operateLog.setType("login");

        try
        {

            // 区用户信息校验
            user = zoneService.validate(username, password);
            if (user == null)
            {
                errorCode = "loginError";
                operateLog.setResult(-1);
                return ERROR;
            }

            /**
             * 保存信息到session
             */
            session.invalidate();
            session = request.getSession(true);
            session.setAttribute(USER, user);

            errorCode = "";
            // 区用户登录成功后跳转至主页面
            if (user.isZone())
            {
                return SUCCESS;
            }
            return "sysManage";
        }
        catch (RuntimeException e)
        {
            // After this branch the finally block runs and the method falls through to the final
            // ERROR return.
            errorCode = "loginError";
            operateLog.setResult(-1);
        }
        catch (Exception e)
        {
            errorCode = "loginError";
            operateLog.setResult(-1);
            return ERROR;
        }
        finally
        {
            // 添加登录日志
            operateLogService.addOperateLog(operateLog);
        }
        return ERROR;
    }

    /**
     * 注销
     *
     * @return
     */
    public String logout()
    {
        // 用户操作信息，便于插入日志
        HttpServletRequest request = (HttpServletRequest) ActionContext.getContext()
                .get(ServletActionContext.HTTP_REQUEST);
        // The User is read before invalidate, because the attributes are gone once the session is
        // invalidated.
        User user = (User) request.getSession().getAttribute(USER);

        request.getSession().invalidate();
        // 添加注销日志
        if (user != null)
        {
            OperateLog operateLog = new OperateLog();
            operateLog.setUsername(user.getUsername());
            operateLog.setIp(request.getRemoteAddr());
            operateLog.setType("logout");
            operateLogService.addOperateLog(operateLog);
        }
        return SUCCESS;
    }

    /**
     * 设置语言
     *
     * @return
     */
    public String setLanguage()
    {
        return SUCCESS;
    }
    
	/**
	 * 生成随机验证码图片信息
	 * 
	 * @return
	 */
	public String randomImg() {
		try {
			// The image is drawn from the same text that is stored in the session; if any step
			// throws, the trace is printed and SUCCESS is still returned, possibly with no image
			// and no stored code, so the next login fails its captcha check.
			String randomCodeTmp = RandomCode.getHardRandomCode();
			imageStream = RandomImage.getImageAsInputStream(randomCodeTmp);
			ActionContext.getContext().getSession().put("randomCode", randomCodeTmp);
            // 记录验证码生成时间
            ActionContext.getContext().getSession().put("randomCodeTime", System.currentTimeMillis());
		} catch (Exception e) {
			e.printStackTrace();
		}
		return SUCCESS;
	}

    /**
     * 获取用户名
     *
     * @return 返回用户名
     */
    public String getUsername()
    {
        return username;
    }

    /**
     * 设置用户名
     *
     * @param 需要设置的用户名
     */
    public void setUsername(String username)
    {
        this.username = username;
    }

    /**
     * 获取密码
     *
     * @return 返回密码
     */
    public String getPassword()
    {
        return password;
    }

    /**
     * 设置密码
     *
     * @param 需要设置的密码
     */
    public void setPassword(String password)
    {
        this.password = password;
    }

    /**
     * 获取验证码
     *
     * @return 返回 验证码
     */
    public String getVerifyCode()
    {
        return verifyCode;
    }

    /**
     * 设置验证码
     *
     * @param 需要设置的 验证码
     */
    public void setVerifyCode(String verifyCode)
    {
        this.verifyCode = verifyCode;
    }

    /**
     * 获取用户服务接口
     *
     * @return 用户服务接口
     */
    public ZoneService getZoneService()
    {
        return zoneService;
    }

    /**
     * 设置用户服务接口
     *
     * @param zoneService 需要设置的用户服务接口
     */
    public void setZoneService(ZoneService zoneService)
    {
        this.zoneService = zoneService;
    }

    /**
     * 获取错误编码
     *
     * @return 返回错误编码
     */
    public String getErrorCode()
    {
        return errorCode;
    }

    /**
     * 设置错误编码
     *
     * @param 需要设置的错误编码
     */
    public void setErrorCode(String errorCode)
    {
        this.errorCode = errorCode;
    }

    /**
     * 获取日志服务接口
     *
     * @return 返回日志服务接口
     */
    public OperateLogService getOperateLogService()
    {
        return operateLogService;
    }

    /**
     * 设置日志服务接口
     *
     * @param 需要设置的日志服务接口
     */
    public void setOperateLogService(OperateLogService operateLogService)
    {
        this.operateLogService = operateLogService;
    }

	/**
	 * 获取查询sysname
	 *
	 * @return
	 */
	public String getSysname() {
		return sysname;
	}

	/**
	 * 设置查询sysname
	 *
	 * @param sysname
	 */
	public void setSysname(String sysname) {
		this.sysname = sysname;
	}
}
