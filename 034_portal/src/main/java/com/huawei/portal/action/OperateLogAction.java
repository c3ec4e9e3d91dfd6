/*
 * Queries pages of operation logs for the logged-in user as a Struts2 action. queryOperateLog
 * reads the User from the session: zone users are limited to their own username and to the zone
 * list of operation types, while others are treated as admins with the full type list and a free
 * username filter. It then validates the times, type, username and page size, counts the matching
 * records, works out the page count, clamps the current page and fetches that page. showLogPage
 * seeds a twelve-hour window and page 1 before delegating.
 */
package com.huawei.portal.action;

import com.huawei.portal.model.ListItem;
import com.huawei.portal.model.OperateLog;
import com.huawei.portal.model.User;
import com.huawei.portal.service.OperateLogService;
import com.huawei.portal.util.CommonUtil;
import com.huawei.portal.util.SelectListUtil;
import com.opensymphony.xwork2.ActionContext;
import com.opensymphony.xwork2.ActionSupport;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Map;

/**
 * 
 * <p>描述: 操作日志查询</p>
 * 
 */
public class OperateLogAction extends ActionSupport
{

    private static final long serialVersionUID = 578767759985171809L;

    private static final String USER = "user";

    // 是否为管理员
    private boolean isAdmin = false;

    // 当前页数
    private int currPage = 1;

    // 每页显示的记录数目
    private int pageSize = 20;

    // 操作记录总数
    private int totalRowCount = 0;

    // 总页数
    private int totalPageCount = 0;

    // 区用户名
    private String username = "";

    // 操作类型
    private String operateType = "all";

    // 开始时间
    private String startTime;

    // 结束时间
    private String endTime;

    // 操作类型列表下拉框数据
    private List<ListItem> operateTypeList = SelectListUtil.getOperateTypeList4Zone();

    // 操作日志集合
    private List<OperateLog> operateLogList = new ArrayList<OperateLog>();

    // 操作日志服务接口
    private OperateLogService operateLogService;

    /**
     * 显示日志
     * 
     * @return
     */
    public String showLogPage(){
        SimpleDateFormat f = CommonUtil.getTimeFormat();
        Calendar cal = Calendar.getInstance();
        endTime = f.format(cal.getTime()); // 当前时间
        startTime = f.format(new Date(cal.getTimeInMillis() - 43200000L)); // 12小时前的时间
        currPage = 1;//默认第一页
        return queryOperateLog();
    }
    
    /**
     * 页面查询操作日志方法
     * 
     * @return
     */
    public String queryOperateLog()
    {

        Map<String, Object> session = ActionContext.getContext().getSession();
        // The session must hold a User under "user"; otherwise user.isZone() throws
        // NullPointerException.
        User user = (User) session.get(USER);
        if (user.isZone())
        {
            isAdmin = false;
            // The submitted username is replaced, so a zone user's query is always limited to
            // their own records.
            username = user.getUsername();
            operateTypeList = SelectListUtil.getOperateTypeList4Zone();
        }
        else
        {
            isAdmin = true;
            operateTypeList = SelectListUtil.getOperateTypeList();
        }
        // A result of 0 means the field was blank or could not be parsed; the checks below tell
        // these apart by looking at the raw string.
        long sTimeL = CommonUtil.convertTimeString(startTime);
        long eTimeL = CommonUtil.convertTimeString(endTime);
        // 前台时间校验
        if (sTimeL == 0 && (startTime != null && !"".equals(startTime)))
        {
            return ERROR;
        }
        else if (eTimeL == 0 && (endTime != null && !"".equals(endTime)))
        {
            return ERROR;
        }
        else if (sTimeL != 0 && eTimeL == 0)
        {
            return ERROR;
        }
        else if ((sTimeL != 0 || eTimeL == 0) && (sTimeL > eTimeL))
        {
            return ERROR;
        }

        boolean isMatch = false;
        for (ListItem item : operateTypeList)
        {

            // A null operateType never equals a key, so it ends in ERROR.
            if (item.getKey().equals(operateType))
            {
                isMatch = true;
                break;
            }
        }
        if (!isMatch)
        {
            return ERROR;
        }
        // An empty username means no user filter, which only an admin can reach; any other value
        // must pass checkZoneID.
        if (username.length() != 0)
        {
            if (!CommonUtil.checkZoneID(username))
            {
                return ERROR;
            }
        }

        // 前台其他字段校验
        if (username.length() > 32)
        {
            return ERROR;
        }
        // Rejecting pageSize below 1 keeps the modulo and division below from dividing by zero.
        if (pageSize < 1)
        {
            return ERROR;
        }
        // 查询总记录数
        totalRowCount = operateLogService.queryOperateLogCount(username, operateType, sTimeL, eTimeL);

        // 计算总页数
        totalPageCount = (totalRowCount % pageSize == 0 ? totalRowCount / pageSize : totalRowCount / pageSize + 1);
        // With no records the page count is 1, so currPage is clamped to 1 and the page query
        // still runs.
        totalPageCount = totalPageCount==0?1:totalPageCount;
        // 计算当前页
        if (currPage < 1)
        {
            currPage = 1;
        }
        if (currPage > totalPageCount)
        {
            currPage = totalPageCount;
        }
        // 查询操作记录列表
        operateLogList = operateLogService.queryOperateLog(username, operateType, sTimeL, eTimeL, pageSize, currPage);

        return SUCCESS;
    }

    /**
     * 获取当前页
     * 
     * @return 返回 当前页
     */
    public int getCurrPage()
    {
        return currPage;
    }

    /**
     * 设置当前页
     * 
     * @param 需要设置的
     *            当前页
     */
    public void setCurrPage(int currPage)
    {
        this.currPage = currPage;
    }

    /**
     * 获取分页尺寸
     * 
     * @return 返回 分页尺寸
     */
    public int getPageSize()
    {
        return pageSize;
    }

    /**
     * 设置分页尺寸
     * 
     * @param 需要设置的
     *            分页尺寸
     */
    public void setPageSize(int pageSize)
    {
        this.pageSize = pageSize;
    }

    /**
     * 获取总记录数
     * 
     * @return 返回 总记录数
     */
    public int getTotalRowCount()
    {
        return totalRowCount;
    }

    /**
     * 设置总记录数
     * 
     * @param 需要设置的
     *            总记录数
     */
    public void setTotalRowCount(int totalRowCount)
    {
        this.totalRowCount = totalRowCount;
    }

    /**
     * 获取总页数
     * 
     * @return 返回 总页数
     */
    public int getTotalPageCount()
    {
        return totalPageCount;
    }

    /**
     * 设置总页数
     * 
     * @param 需要设置的
     *            总页数
     */
    public void setTotalPageCount(int totalPageCount)
    {
        this.totalPageCount = totalPageCount;
    }

    /**
     * 获取操作日志集合
     * 
     * @return 返回 操作日志集合
     */
    public List<OperateLog> getOperateLogList()
    {
        return operateLogList;
    }

    /**
     * 设置操作日志集合
     * 
     * @param 需要设置的
     *            操作日志集合
     */
    public void setOperateLogList(List<OperateLog> operateLogList)
    {
        this.operateLogList = operateLogList;
    }

    /**
     * 获取操作日志服务接口
     * 
     * @return 返回 操作日志服务接口
     */
    public OperateLogService getOperateLogService()
    {
        return operateLogService;
    }

    /**
     * 设置操作日志服务接口
     * 
     * @param 需要设置的
     *            操作日志服务接口
     */
    public void setOperateLogService(OperateLogService operateLogService)
    {
        this.operateLogService = operateLogService;
    }

    /**
     * 获取用户名
     * 
     * @return 返回 用户名
     */
    public String getUsername()
    {
        return username;
    }

    /**
     * 设置用户名
     * 
     * @param 需要设置的
     *            用户名
     */
    public void setUsername(String username)
    {
        this.username = (username == null ? null : username.trim());
    }

    /**
     * 获取操作类型
     * 
     * @return 返回 操作类型
     */
    public String getOperateType()
    {
        return operateType;
    }

    /**
     * 设置操作类型
     * 
     * @param 需要设置的
     *            操作类型
     */
    public void setOperateType(String type)
    {
        this.operateType = type;
    }

    /**
     * 获取开始时间
     * 
     * @return 返回 开始时间
     */
    public String getStartTime()
    {
        return startTime;
    }

    /**
     * 设置开始时间
     * 
     * @param 需要设置的
     *            开始时间
     */
    public void setStartTime(String startTime)
    {
        this.startTime = (startTime == null ? null : startTime.trim());
    }

    /**
     * 获取结束时间
     * 
     * @return 返回 结束时间
     */
    public String getEndTime()
    {
        return endTime;
    }

    /**
     * 设置结束时间
     * 
     * @param 需要设置的
     *            结束时间
     */
    public void setEndTime(String endTime)
    {
        this.endTime = (endTime == null ? null : endTime.trim());
    }

    /**
     * 获取操作类型列表下拉框数据
     * 
     * @return 返回 操作类型列表下拉框数据
     */
    public List<ListItem> getOperateTypeList()
    {
        return operateTypeList;
    }

    /**
     * 设置操作类型列表下拉框数据
     * 
     * @param 需要设置的
     *            操作类型列表下拉框数据
     */
    public void setOperateTypeList(List<ListItem> operateTypeList)
    {
        this.operateTypeList = operateTypeList;
    }

    /**
     * 获取是否为管理员
     * 
     * @return 返回 是否为管理员
     */
    public boolean getIsAdmin()
    {
        return isAdmin;
    }

    /**
     * 设置是否为管理员
     * 
     * @param isAdmin 需要设置的是否为管理员
     */
    public void setIsAdmin(boolean isAdmin)
    {
        this.isAdmin = isAdmin;
    }
}
