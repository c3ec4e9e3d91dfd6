/*
 * Holds key strings for the environment check, each a dotted name under the EnvCheck prefix. They
 * cover OK and NOK result labels, memory, disk space, port and database checks, system tools and
 * the CI discovery steps. No key is turned into display text here. The class has only public
 * static final String fields and no methods, so callers read the fields directly and pass them on
 * wherever a key is wanted.
 */
package com.huawei.elog.check.common;

/*
 * 功能描述: 环境检测常量类
 */
public class CheckConstant
{

    /**
     * 结果显示为NOK
     */
    public static final String STRING_NOK = "EnvCheck.NOK";

    /**
     * 结果显示为OK
     */
    public static final String STRING_OK = "EnvCheck.OK";

    /**
     * 修复操作
     */
    public static final String STRING_REPAIR = "EnvCheck.Operate";

    /**
     * 最小可用内存资源
     */
    public static final String STRING_AVAILABLEMEM = "EnvCheck.AvailableMem";

    /**
     * 端口检查
     */
    public static final String STRING_PORT = "EnvCheck.Port";

    /**
     * 端口被其他服务占用
     */
    public static final String STRING_PORT_OCCUPIED = "EnvCheck.Port.Occupied";

    /**
     * 最小剩余空间资源
     */
    public static final String STRING_REMAINSPACE = "EnvCheck.RemainSpace";

    /**
     * 最小剩余空间资源
     */
    public static final String STRING_RUNSPACE = "EnvCheck.RunSpace";

    /**
     * 数据库剩余空间资源
     */
    public static final String STRING_DBSPACE = "EnvCheck.DBSpace";

    /**
     * 数据库检查
     */
    public static final String STRING_DBCHECK = "EnvCheck.DBCheck";

    /**
     * 数据库版本
     */
    public static final String STRING_DBVESION = "EnvCheck.DBVersion";

    /**
     * 数据库排序规则
     */
    public static final String STRING_DBSORTRULE = "EnvCheck.DBSortRule";

    /**
     * 系统命令检查
     */
    public static final String STRING_SYS_TOOLS = "EnvCheck.SysTools";

    /**
     * 批量分发服务器列表
     */
    public static final String STRING_CI_DISCOVERY = "EnvCheck.CI.Discovery";

    /**
     * 批量分发检测策略
     */
    public static final String STRING_CI_CHECKING = "EnvCheck.CI.Checking";

    /**
     * The three separator keys differ only by their trailing number, so a caller must pick the
     * exact one it needs.
     */
    public static final String STRING_CI_DISCOVERY_SEPARATOR1 = "EnvCheck.CI.Discovery.separator1";

    public static final String STRING_CI_DISCOVERY_SEPARATOR2 = "EnvCheck.CI.Discovery.separator2";

    public static final String STRING_CI_DISCOVERY_SEPARATOR3 = "EnvCheck.CI.Discovery.separator3";

    /**
     * Recheck key in the CI group, sharing the EnvCheck.CI prefix with the discovery and checking
     * keys.
     */
    public static final String STRING_CI_RECHECK = "EnvCheck.CI.Recheck";

    /**
     * Discovery error and warning keys sit one level below EnvCheck.CI.Discovery, next to the
     * separators.
     */
    public static final String STRING_CI_DISCOVERY_ERROR = "EnvCheck.CI.Discovery.Error";

    public static final String STRING_CI_DISCOVERY_WARN = "EnvCheck.CI.Discovery.Warn";

    public static final String STRING_WANTOSNAME = "EnvCheck.WANTOSName";

    /**
     * Generic keys not tied to one check: an error label here, then the check item and check
     * result headings.
     */
    public static final String STRING_ERROR = "EnvCheck.Error";

    public static final String STRING_CHECKITEM = "EnvCheck.CheckItem";

    public static final String STRING_CHECKRESULT = "EnvCheck.CheckResult";

    /**
     * 未检查影响
     */
    public static final String STRING_AFFECT = "EnvCheck.Affect";

    /**
     * 建议设置值
     */
    public static final String STRING_WANT = "EnvCheck.Want";

}
