package com.security.ireport.service;

import com.hs.lego.core.base.constant.Module;
import com.hs.lego.core.sdk.log.Log;
import com.hs.lego.core.sdk.log.LogFactory;
import com.security.ireport.model.vo.BackTask;
import com.security.ireport.model.vo.ReportPlugVO;
import com.security.ireport.model.vo.SigTaskTimerConfig;
import com.security.ireport.model.vo.SysOptLog;
import com.security.ireport.model.vo.TaskLogVO;
import com.security.ireport.model.vo.UserInfo;
import com.security.ireport.task.adapter.ITimerNameAdapter;
import com.security.ireport.util.IReportConfigUtil;
import com.security.ireport.util.IReportLogManager;
import com.security.ireport.util.IReportUtil;
import com.security.logserver.module.condition.model.TreeNode;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.SQLException;
import java.util.List;
import java.util.Locale;

/**
 * 产品对接适配器
 * 
 * <p>需要对接产品时主要实现的接口</p>
 */
public abstract class IReportProductAdapter
{
    /**
     * 后台报表授权码：读权限
     */
    public static final int SIG_V1_MENU_READ_AUTH = 1;
    
    /**
     * 后台报表授权码：写权限
     */
    public static final int SIG_V1_MENU_WRITE_AUTH = 2;
    
    /**
     * 后台报表授权码：全部权限
     */
    public static final int SIG_V1_MENU_ALL_AUTH = 7;

    /**
     * 报表插件定时作业关联的MENU_ID
     */
    public static final String MENU_TIME_TASK = "menu.ireport.reportplugin.time.task";
    
    private static final transient Log LOGGER = LogFactory.getInstance(Module.ATIC_CBB_REPORT);
    
    /**
     * 获取菜单节点信息
     * @param menuId 菜单ID
     * @return 树节点信息
     */
    public abstract TreeNode getMenuNode(String menuId);
    
    /**
     * 添加新的产品菜单节点
     * @param reportPlugin
     * @return
     */
    public abstract boolean addReportMenu(ReportPlugVO reportPlugin);
    
    /**
     * 删除产品菜单节点
     * @param reportPlugin
     * @return
     */
    public abstract boolean delReportMenu(ReportPlugVO reportPlugin);
    
    /**
     * 获取登录用户名
     * @return 用户名
     */
    public abstract String getUserName();
    
    /**
     * 获取登录用户的语言环境
     * @return 用户的语言环境
     */
    public abstract Locale getUserLocale();
    
    /**
     * 接口层异常信息的自定义抛出
     */
    public abstract void throwException(String errorCode, String defaultExMsg, Throwable ex);

    /**
     * 标识是否为业务异常
     */
    public abstract boolean isBusinessException(Exception ex);
    
    /**
     * 记录操作日志，默认记录到系统操作日志
     */
    public void recordOperationLog(SysOptLog sysOptLog)
    {
        IReportLogManager.getInstance().getIReportSysOpeLog().info(sysOptLog);
    }

    /**
     * 后台任务管理，如果需要产品适配需要实现加入后台任务管理
     * @param sessionId 会话ID
     * @return 默认直接返回true
     */
    public boolean backTask(long sessionId)
    {
        return true;
    }

    /**
     * 获取产品的数据库连接
     * @return 连接失败时返回null
     */
    public Connection getProductDBConn()
    {
        Connection conn = null;
        try
        {
            Class.forName("org.sqlite.JDBC");
            String dbUrl = IReportUtil.getRealPath()
                    + "/WEB-INF/db/iReport.db";
            String userName = IReportConfigUtil.getInstance().getFileDbUserName();
            String pwd = IReportConfigUtil.getInstance().getFileDbPwd();
            conn = DriverManager.getConnection("jdbc:sqlite:" + dbUrl, userName, pwd);
        }
        catch (ClassNotFoundException e)
        {
            LOGGER.error("getProductConn failed.", e);
        }
        catch (SQLException e)
        {
            LOGGER.error("getProductConn failed.", e);
        }
        catch (RuntimeException e)
        {
            LOGGER.error("getProductConn failed.", e);
        }
        return conn;
    }

    /**
     * 获取产品的数据库连接
     * @return 连接失败时返回null
     */
    public Connection getProductDBConn(String dbId)
    {
        Connection conn = null;
        try
        {
            Class.forName("org.sqlite.JDBC");
            String dbUrl = IReportUtil.getRealPath()
                    + "/WEB-INF/db/iReport.db";
            String userName = IReportConfigUtil.getInstance().getFileDbUserName();
            String pwd = IReportConfigUtil.getInstance().getFileDbPwd();
            conn = DriverManager.getConnection("jdbc:sqlite:" + dbUrl, userName, pwd);
        }
        catch (ClassNotFoundException e)
        {
            LOGGER.error("getProductConn failed.", e);
        }
        catch (SQLException e)
        {
            LOGGER.error("getProductConn failed.", e);
        }
        catch (RuntimeException e)
        {
            LOGGER.error("getProductConn failed.", e);
        }
        return conn;
    }
    
    /**
     * 返回当前的会话ID
     * @return
     */
    public abstract long getSessionId();
    
    /**
     * 获取当前的用户登录信息
     * @return
     */
    public abstract UserInfo getUserInfo();

    /**
     * 新增配置传输任务
     * 
     * @param cond 条件
     * @param timerConfig 新增定时生成任务的触发参数配置
     * @param local 本地信息
     * @return 默认返回null
     */
    public TaskLogVO addRpsConfCommTaskTimer(String cond, 
            SigTaskTimerConfig timerConfig, String local)
    {
        return null;
    }
    
    /**
     * 添加产品后台任务，统一纳入后台任务管理
     * @param backTask 后台任务信息
     * @param sessionId 会话ID
     * @return 后台任务标识
     */
    public abstract long addBackTask(BackTask backTask, long sessionId);
    
    /**
     * 设置指定信息的后台任务的准备工作已经完成
     * @param backTaskId 后台任务的ID
     */
    public void setBaskTaskIsPrepare(long backTaskId)
    {
    }

    /**
     * 根据报表项ID获取时间配置级别
     *  
     * @param reportSessionId 报表项ID
     * @return 默认返回-1
     */
    public int getTimeLevel(long reportSessionId)
    {
        return -1;
    }
    
    /**
     * 获取用户可以管理的区域
     * 
     * @param userName 用户名
     * @return 区域名称列表，默认返回null
     */
    public List<String> getUserArea(String userName)
    {
        return null;
    }

    /**
     * 获取指定菜单的权限
     * @param menuId
     * @param userName 用户名称
     * @return 默认为全部权限
     */
    public int getMenuAuth(String menuId, String userName)
    {
        return SIG_V1_MENU_ALL_AUTH;
    }

    /**
     * 将参数查询条件模板缓存到数据库中
     * @param reportId
     * @param condition
     */
    public void saveParamQuery2DB(String reportId, String condition)
    {
    }

    /**
     * 删除缓存中的参数查询条件模板
     * @param key
     */
    public void delParamQueryFromDB(String key)
    {
    }

    /**
     * 向消息中心生产消息
     * @param authId 授权ID
     * @param taskId  作业任务ID
     * @param conditionId 查询条件ID
     * @param reportInfo 报表结果信息
     */
    public void notifyReport(String authId, int taskId, int conditionId, String reportInfo)
    {
        return;
    }

    /**
     * 报表邮件发送
     * @param addressees 收件人列表
     * @param theme 邮件主题
     * @param content 邮件内容
     * @param attachments 邮件附件
     * @return 错误描述信息
     */
    public String notifySendEmail(String[] addressees, String theme, String content, String attachments)
    {
        return null;
    }

    /**
     * 获取定时任务的名称
     * @return 名称适配器，默认返回null
     */
    public ITimerNameAdapter getTimerNameAdapter()
    {
        return null;
    }

    /**
     * 获取产品名称
     * @return 产品名，默认返回null
     */
    public String getProductName()
    {
        return null;
    }
    
}
