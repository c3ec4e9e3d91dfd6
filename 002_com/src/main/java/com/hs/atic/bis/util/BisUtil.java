package com.hs.atic.bis.util;

import com.hs.atic.util.AticUtil;
import com.hs.lego.cbb.user.sdk.model.User;
import com.hs.lego.core.sdk.base.ServiceContext;
import com.hs.lego.core.sdk.exception.LegoCheckedException;
import com.hs.vsm.secservice.sdk.common.service.ICheckUserSecurity;
import com.opensymphony.xwork2.ActionContext;

import java.util.List;
import java.util.Map;

/**
 * 业务模块的公共方法：用户数据权限校验、导出文件的表头
 */
public final class BisUtil {

    /**
     * 设备日志导出文件各列表头的国际化键，顺序与导出的列一致
     */
    private static final String[] DEV_SYSLOG_EXPORT_TITLES = {"atic.system.devsyslog.title.aticTime",
        "atic.system.devsyslog.title.logTime", "atic.system.devsyslog.title.devIp",
        "atic.system.devsyslog.title.terminalIp", "atic.system.devsyslog.title.task",
        "atic.system.devsyslog.title.user", "atic.system.devsyslog.title.vrf",
        "atic.system.devsyslog.title.command", "atic.system.devsyslog.title.detail"};

    private BisUtil() {
    }

    /**
     * 校验当前登录用户有权操作这些管理对象，无权限或无登录用户时抛出LegoCheckedException(630114)；管理员不受限制
     *
     * @param moIdList 管理对象ID
     */
    public static void checkUserSecurity(List<Long> moIdList) {
        User user = getCurrentUser();
        if (null == user) {
            throw new LegoCheckedException(630114L);
        }
        ICheckUserSecurity checkUserSecurity = ServiceContext.getInstance()
            .getService("checkUserSecurity", ICheckUserSecurity.class);
        checkUserSecurity.checkUserSecurity(user.getUserID(), user.isIsAdmin(), moIdList);
    }

    /**
     * 设备日志导出文件的表头（当前用户语言）
     */
    public static String[] generateDevSyslogExportTitles() {
        String[] titles = new String[DEV_SYSLOG_EXPORT_TITLES.length];
        for (int i = 0; i < titles.length; i++) {
            titles[i] = AticUtil.getText(DEV_SYSLOG_EXPORT_TITLES[i]);
        }
        return titles;
    }

    /**
     * 当前请求会话中的登录用户，不在请求中时为null
     */
    private static User getCurrentUser() {
        ActionContext context = ActionContext.getContext();
        if (null == context) {
            return null;
        }
        Map<String, Object> session = context.getSession();
        return null == session ? null : (User) session.get("currentUser");
    }
}
