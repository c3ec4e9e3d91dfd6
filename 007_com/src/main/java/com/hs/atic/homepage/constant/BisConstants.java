/*
 * Holds shared integer codes, service lookup paths and resource keys for defend groups, raw packet
 * capture tasks, divert tactics and alarm notification rules. Static initializers run in textual
 * order when the class loads. They fill several StringBuffer combo strings, which are nested-array
 * text of value/label pairs, and several HashMaps that map a code to a resource key. Except for
 * the package-visible net-mode map, the maps are private and reached only through getters that
 * return read-only views. The divert-status combo holds translated labels, and these are resolved
 * once at class initialization through AticUtil.getText.
 */
package com.hs.atic.homepage.constant;

import com.hs.atic.util.AticUtil;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * 用途：定义BiS的常量
 */
public class BisConstants {

    /**
     * 防护组常量:组网模式 backward
     */
    public static final int DEFEND_GROUP_NET_MODE_BACKWARD = 1;

    /**
     * 防护组常量:组网模式 upward
     */
    public static final int DEFEND_GROUP_NET_MODE_UPWARD = 2;

    /**
     * 防护组常量:检测模式 冗余
     * 0， Redundancy 1， Balanced
     */
    public static final int DEFEND_GROUP_DETECT_MODE_REDUNDANCY = 0;

    /**
     * 防护组常量: 检测模式 均衡
     */
    public static final int DEFEND_GROUP_DETECT_MODE_BALANCED = 1;

    /**
     * 防护组常量:清洗 启用
     */
    public static final int DEFEND_GROUP_CLEAN_ENABLE = 1;

    /**
     * 防护组常量:清洗 停用
     */
    public static final int DEFEND_GROUP_CLEAN_DISABLE = 0;

    /**
     * 原始包常量: 抓包类型 所有丢弃
     */
    public static final int PACKET_PCAP_TYPE_ALL_DISCARD = 0;

    /**
     * 原始包常量: 抓包类型：ACL
     */
    public static final int PACKET_PCAP_TYPE_ACL = 1;

    /**
     * 原始包常量: 抓包类型：攻击
     */
    public static final int PACKET_PCAP_TYPE_ATTACK = 2;

    /**
     * 原始包常量: 抓包类型：异常
     */
    public static final int PACKET_PCAP_TYPE_EXCEPTION = 3;

    /**
     * 原始包常量: 学习完成
     */
    public static final int PACKET_STATUS_LEARNED = 0;

    /**
     * 原始包常量: 正在写文件
     */
    public static final int PACKET_STATUS_WRITING = 1;

    /**
     * 服务映射的防护组 toUrl
     */
    public static final String LEGO_DEFNED_GROUP_SERVICE_NAME = "AticBis/defendGroupService";

    /**
     * 服务映射的引流黑洞 toUrl
     */
    public static final String LEGO_DIVERT_BLACKHOLE_SERVICE_NAME = "AticBis/divertBlackholeService";
    
    /**
     * 黑洞白名单时间接口
     */
    public static final String LEGO_BLACKHOLE_WHITETIME_SERVICE_NAME = "AticBis/blackHoleWhiteTimeService";
    
    /**
     * 库文件信息查询接口
     */
    public static final String LIBRARYFILE_SERVICE_NAME = "AticBis/libraryFileService";

    /**
     * 自定义地区接口
     */
    public static final String LOCATION_CUSTOM_SERVICE_NAME = "AticBis/locationCustomService";

    /**
     * 已存在的地区IP接口
     */
    public static final String LOCATION_IP_SERVICE_NAME = "AticBis/locationIpService";

    /**
     * 全局部署状态接口
     */
    public static final String GLOBE_DEPLOY_STATUS_SERVICE_NAME = "AticBis/globeDeployStatusService";

    /**
     * 名称长度 64
     */
    public static final int NAME_LENGTH_64 = 64;

    /**
     * 备注长度 256
     */
    public static final int DEFEND_GROUP_REMARK_LENGTH = 256;

    /**
     * 最大防护组数 50
     */
    public static final int MAX_NUM_DEFEND_GROUP = 50;

    /**
     * 防护设备串验证正则
     */
    public static final String DEFEND_DEVICES_REGEX = "(^[1-9]\\d*$)|([1-9]\\d*\\s*\\,\\s*)+[1-9]\\d*$";

    /**
     * 服务映射的在Zone toUrl
     */
    public static final String LEGO_ZONE_SERVICE_NAME = "AticZone/zoneService";

    /**
     * 设备接口
     */
    public static final String LEGO_FIREWALL_SERVICE_NAME = "neGlobalApp/aticDeviceService";
    /**
     * Uses the same neGlobalApp prefix as the device service path above. Like the other lookup
     * names in this class, it has the form application/service.
     */
    public static final String LEGO_ATICNFA_SERVICE_NAME = "neGlobalApp/aticDeviceNfaService";

    /**
     * 服务映射的在采集 toUrl
     */
    public static final String LEGO_COLLECTOR_SERVICE_NAME = "collectorApp/collectorService";

    /**
     * 服务映射的在清洗 toUrl
     */
    public static final String LEGO_ZONEDEVICE_SERVICE_NAME = "ddosApp/zoneDeviceService";
    /**
     * Sits under the same ddosApp prefix as the zone-device path just above. The next line sits
     * under the collectorApp prefix shared with the collector path.
     */
    public static final String LEGO_ZONESERVICE_SERVICE_NAME = "ddosApp/zoneServiceService";
    public static final String LEGO_COLLECTOR_DEVICE_SERVICE_NAME = "collectorApp/collectorDeviceService";


    /**
     * 服务映射的在原始包 toUrl
     */
    public static final String LEGO_PACKET_TASK_SERVICE_NAME = "AticBis/packetTaskService";
    /**
     * 通知规则接口
     */
    public static final String LEGO_NOTIFY_RULE_SERVICE_NAME = "AticBis/notifyRuleService";
    /**
     * 引流策略toUrl
     */
    public static final String LEGO_DIVERT_TACTICS_SERVICE_NAME = "AticBis/divertTacticsService";
    /**
     * The outbound divert tactics service and its log service each have their own lookup path,
     * parallel to the inbound ones on the lines around them.
     */
    public static final String LEGO_OUTBOUND_DIVERT_TACTICS_SERVICE_NAME = "AticBis/outboundDivertTacticsService";
    public static final String LEGO_DIVERT_TACTICS_LOG_SERVICE_NAME = "AticBis/divertTacticsLogService";
    public static final String LEGO_OUTBOUND_DIVERT_TACTICS_LOG_SERVICE_NAME = "AticBis/outboundDivertTacticsLogService";

    /** 原始包模块 基本资讯类*/
    // 原始包状态，0：关， 1：开 对应原始包基本资讯“状态”字段
    public static final int PACKET_TASK_STATE_START = 1;
    /**
     * Stop is 0 and start is 1. These are the same values that PCAP_STATE_STOP/START and
     * DIVERT_STATUS_STOP/START use further down.
     */
    public static final int PACKET_TASK_STATE_STOP = 0;
    // 原始包类型，0 “全局”类型 1 “ ACL 类型”  2 “攻击流量类型”  3 “异常流量类型”  原始包基本资讯“类型”字段
    public static final int PACKET_TASK_TYPE_GLOBAL = 0;
    /**
     * Task type codes 0 to 3 have the same numbers as the PACKET_PCAP_TYPE_* capture types above:
     * all-discard/global 0, ACL 1, attack 2, exception/abnormal 3. MAP_PACKET_TASK_TYPE maps each
     * code to a resource key.
     */
    public static final int PACKET_TASK_TYPE_ACL = 1;
    public static final int PACKET_TASK_TYPE_ATTACK = 2;
    public static final int PACKET_TASK_TYPE_ABNORMAL = 3;
    /** 原始包模块 采样率信息类*/
    public static final int PACKET_TASK_SAMPLING_ID = 0;

    /**
     * The static block below fills this with 16 value/label pairs, one per sampling id i from 0 to
     * 15. Each label is 2 to the power i followed by ":1". Math.scalb(1.0F, i) computes 1.0 times
     * 2^i exactly, and the int cast yields a whole number. For example, i = 3 yields ['3','8:1'],
     * and the full text runs from [['0','1:1'], through ['15','32768:1']].
     */
    public static final StringBuffer COMB_PACKET_TASK_SAMPLING = new StringBuffer();
    static {
        // The bound 16 must stay in step with MAP_PACKET_TASK_PRECENT, which also covers ids 0 to
        // 15. It must also match the i == 15 branch, which is the only place that closes the text.
        for (int i = PACKET_TASK_SAMPLING_ID; i < 16; i ++) {
            if (i == PACKET_TASK_SAMPLING_ID) {
                // The first entry opens the outer bracket with "[[" and ends with a comma so later
                // entries can follow.
                COMB_PACKET_TASK_SAMPLING.append("[['")
                        .append(i).append("','")
                        .append(String.valueOf((int)(Math.scalb(1.0F,i)))).append(":").append(1)
                        .append("'],");
            }
            else if (i == 15){
                // Only id 15 leaves out the trailing comma and closes the outer bracket with "]]".
                // If the loop bound changed without this check, the text would be left unbalanced.
                COMB_PACKET_TASK_SAMPLING.append("['")
                        .append(i).append("','")
                        .append(String.valueOf((int)(Math.scalb(1.0F,i)))).append(":").append(1)
                        .append("']]");
            }else {
                // Ids 1 to 14 each add one bracketed pair followed by a comma.
                COMB_PACKET_TASK_SAMPLING.append("['")
                        .append(i).append("','")
                        .append(String.valueOf((int)(Math.scalb(1.0F,i)))).append(":").append(1)
                        .append("'],");
            }
        }

    }
    /**
     * Named multiplier/divisor of 1000.
     */
    public static final int ONE_THOUSAND = 1000;

    // 引流方式：0为自动模式，1为手工模式，2为静态路由
    public static final int DIVERT_MODE_MANUAL = 1;
    /**
     * Auto is 0 even though it is declared after manual. The three modes are 0 automatic, 1 manual
     * and 2 static route.
     */
    public static final int DIVERT_MODE_AUTO = 0;
    public static final int DIVERT_MODE_STATIC = 2;

    /**
     *引流策略日志 操作类型
     */
    //创建
    public static final Integer DIVERT_LOG_OPER_TYPE_CREATE = 0;
    //启动
    public static final Integer DIVERT_LOG_OPER_TYPE_START = 1;
    //停止
    public static final Integer DIVERT_LOG_OPER_TYPE_STOP = 2;
    //删除
    public static final Integer DIVERT_LOG_OPER_TYPE_DELETE = 3;
    //批量删除
    public static final Integer DIVERT_LOG_OPER_TYPE_DELETE_ALL = 4;
    //引流策略状态 启动/停止
    public static final int DIVERT_STATUS_START = 1;
    /**
     * These two codes, together with an empty string meaning all, are the option values written
     * into COMB_DIVERT_STATUS below.
     */
    public static final int DIVERT_STATUS_STOP = 0;
    //引流策略日志 操作结果 成功
    public static final int DIVERT_LOG_RESULT_SUCCESS = 1;
    //引流策略日志 操作结果 失败
    public static final int DIVERT_LOG_RESULT_FAIL = 0;
    /** 引流策略状态ID 下拉列表 */
    public static final StringBuffer COMB_DIVERT_STATUS = new StringBuffer();
    static{
        // The all option uses an empty string as its value rather than a status code, so it cannot
        // be mistaken for 0 or 1. Labels come from AticUtil.getText once, at class initialization,
        // and are not looked up again. The finished text reads [['',all],['1',start],['0',stop]]
        // with the translated labels in place of the words.
        COMB_DIVERT_STATUS.append("[['")
                .append("")              //全部
                .append("','")
                .append(AticUtil.getText("atic.public.query.all"))
                .append("']," );
        // Start uses DIVERT_STATUS_START, 1, as its value. The entry ends with a comma because
        // another follows.
        COMB_DIVERT_STATUS.append("['")
                .append(DIVERT_STATUS_START)  //启动
                .append("','")
                .append(AticUtil.getText("atic.bis.divert.tactics.divert.status.start")).append("'],");
        // Stop, value 0, is the last entry and closes the outer bracket.
        COMB_DIVERT_STATUS.append("['")
                .append(DIVERT_STATUS_STOP)  //停止
                .append("','")
                .append(AticUtil.getText("atic.bis.divert.tactics.divert.status.stop")).append("']]");
    }

    /** 原始包模块 保存条件ACL类型下拉列表 */
    public static final StringBuffer COMB_PACKET_TASK_ACL_TYPE = new StringBuffer();
    static {
        // Fixed ACL protocol options. Each value equals its label, in the same nested-array form
        // as the other combo strings.
        COMB_PACKET_TASK_ACL_TYPE.append("[['IP','IP'],['TCP','TCP'],['UDP','UDP'],['ICMP','ICMP']]");
    }

    /** 原始包模块 保存条件IP类型下拉列表 */
    public static final StringBuffer COMB_PACKET_TASK_ACL_IPTYPE = new StringBuffer();
    static{
        // IP version options, where value and label are again identical.
        COMB_PACKET_TASK_ACL_IPTYPE.append("[['IPV4','IPV4'],['IPV6','IPV6']]");
    }


    /**
     *
     * 安全设备防御异常接口
     */
    public static final String LEGO_NEGLOBAL_DEFENDABNORMAL_SERVICE_NAME = "neGlobalApp/fwDefenceAbnormalService";



    /**
     * 字符串 防护组组网模式 的国际化资源Map 只读
     */
    static final Map<Integer, String> DEFEND_GROUP_NET_MODE_I18N_MAP;
    static {
        // Keys are net modes 1 backward and 2 upward. Unlike the maps below, this one is
        // package-visible with no getter, so code in the same package reaches the mutable map
        // directly.
        DEFEND_GROUP_NET_MODE_I18N_MAP = new HashMap<Integer, String>();
        DEFEND_GROUP_NET_MODE_I18N_MAP.put(DEFEND_GROUP_NET_MODE_BACKWARD, "atic.bis.defend.group.netmode.backward");
        DEFEND_GROUP_NET_MODE_I18N_MAP.put(DEFEND_GROUP_NET_MODE_UPWARD, "atic.bis.defend.group.netmode.upward");
    }

    /**
     * 字符串 防护组清洗模式 的国际化资源Map 只读
     */
    private final static Map<Integer, String> DEFEND_GROUP_CLEAN_MODE_I18N_MAP;
    static {
        // Keys are clean codes 0 disable and 1 enable. Callers get it only through
        // getDefendGroupCleanModeI18nMap.
        DEFEND_GROUP_CLEAN_MODE_I18N_MAP = new HashMap<Integer, String>();
        DEFEND_GROUP_CLEAN_MODE_I18N_MAP.put(DEFEND_GROUP_CLEAN_DISABLE, "atic.bis.defend.group.clean.mode.disable");
        DEFEND_GROUP_CLEAN_MODE_I18N_MAP.put(DEFEND_GROUP_CLEAN_ENABLE, "atic.bis.defend.group.clean.mode.enable");
    }

    /**
     * 字符串 防护组检测模式 的国际化资源Map 只读
     */
    private final static Map<Integer, String> DEFEND_GROUP_DETECT_MODE_I18N_MAP;
    static {
        // Keys are detect modes 0 redundancy and 1 balanced.
        DEFEND_GROUP_DETECT_MODE_I18N_MAP = new HashMap<Integer, String>();
        DEFEND_GROUP_DETECT_MODE_I18N_MAP.put(DEFEND_GROUP_DETECT_MODE_REDUNDANCY, "atic.bis.defend.group.detect.mode.redundancy");
        DEFEND_GROUP_DETECT_MODE_I18N_MAP.put(DEFEND_GROUP_DETECT_MODE_BALANCED, "atic.bis.defend.group.detect.mode.balanced");
    }

    /**
     * 字符串 原始包解析状态 的国际化资源Map 只读
     */
    private final static Map<Integer, String> MAP_PACKET_FILE_STATUS;
    static {
        // Keys are file status codes 0 learned and 1 writing.
        MAP_PACKET_FILE_STATUS = new HashMap<Integer, String>();
        MAP_PACKET_FILE_STATUS.put(PACKET_STATUS_LEARNED, "atic.bis.packet.file.status.learned");
        MAP_PACKET_FILE_STATUS.put(PACKET_STATUS_WRITING, "atic.bis.packet.file.status.writing");
    }

    /**
     * 字符串 原始包采样率 的国际化资源Map 只读
     */
    private final static Map<Integer, String> MAP_PACKET_TASK_PRECENT;
    static {
        MAP_PACKET_TASK_PRECENT = new HashMap<Integer, String>();
        for (int i = PACKET_TASK_SAMPLING_ID; i < 16; i ++) {
            // The resource key is the prefix plus the id. For example, id 3 maps to
            // atic.bis.pcap.task.samplingpercent.3, which pairs with the ['3','8:1'] entry of
            // COMB_PACKET_TASK_SAMPLING.
            MAP_PACKET_TASK_PRECENT.put(i,"atic.bis.pcap.task.samplingpercent."+i);
        }
    }

    /**
     * 字符串 原始包类型 的国际化资源Map 只读
     */
    private final static Map<Integer, String> MAP_PACKET_TASK_TYPE;
    static {
        // All four task type codes get a key. Insertion order does not matter because HashMap
        // keeps no order.
        MAP_PACKET_TASK_TYPE = new HashMap<Integer, String>();
        MAP_PACKET_TASK_TYPE.put(PACKET_TASK_TYPE_ACL, "atic.bis.pcap.task.type.acl");
        MAP_PACKET_TASK_TYPE.put(PACKET_TASK_TYPE_GLOBAL, "atic.bis.pcap.task.type.global");
        MAP_PACKET_TASK_TYPE.put(PACKET_TASK_TYPE_ATTACK, "atic.bis.pcap.task.type.attack");
        MAP_PACKET_TASK_TYPE.put(PACKET_TASK_TYPE_ABNORMAL, "atic.bis.pcap.task.type.abnormal");
    }


    /** 原始包模块 保存条件ACL条件：ip字段个数 */
    public static final int ATTR_ACL_RULE_CORRECT_LENGTH = 7;
    /**
     * Separator string for ACL rule fields. The constant on the line above gives the expected
     * field count, 7.
     */
    public static final String STR_ATTR_ACL_RULE_SPLIT = "/";

    /**服务映射的在原始包 toUrl */
    public static final String LEGO_PACKET_FILE_SERVICE_NAME = "AticBis/packetFileService";

    /** 地址映射的zone北向接口 */
    public static final String LEGO_ZONE_NORTH_SERVICE_NAME = "ddosApp/zoneMgrNorthSerice";

    /**
     * 地址映射的用户管理模块接口
     */
    public static final String LEGO_USER_MANAGE_SERVICE_NAME = "user/usermgr";


    /**
     * 地址映射的设备接口，用于查询设备版本
     */
    public static final String LEGO_DEVICE_VERSION_SERVICE_NAME = "ddosApp/commonUtilService";

    /**地址映射的设备变更通知接口 */
    public static final String LEGO_NOTIFY_DEVCHANGED_SERVICE_NAME = "AticBis/notifyDevChangedService";

    //算式乘数因子，格式化参数之用(xx * 1)
    public static final int FACTOR_ONE = 1;

    //文件导出时所需常量
    public static final String CONTENT_DISPOSITION = "Content-Disposition";

    /**
     * Content type for file downloads. It goes in the Content-Disposition response header named
     * above.
     */
    public static final String DOWNLOAD_CONTENT_TYPE = "application/x-download";

    /**
     * A complete header value with a fixed file name, so any download using it is offered as
     * zoneInfo.xls.
     */
    public static final String DOWNLOAD_ATTACHMENT="attachment;filename=zoneInfo.xls";

    //数字0
    public static final int NUMBER_ZERO = 0;

    /**
     * Each NUMBER_* constant equals the number in its name, from 0 through 18.
     */
    public static final int NUMBER_ONE = 1;

    public static final int NUMBER_TWO = 2;

    public static final int NUMBER_THREE = 3;

    public static final int NUMBER_FOUR = 4;

    public static final int NUMBER_FIVE = 5;

    public static final int NUMBER_SIX = 6;

    public static final int NUMBER_SEVEN = 7;

    public static final int NUMBER_EIGHT = 8;

    public static final int NUMBER_NINE = 9;

    public static final int NUMBER_TEN = 10;

    public static final int NUMBER_ELEVEN = 11;

    public static final int NUMBER_TWELVE = 12;

    public static final int NUMBER_THIRTEEN = 13;

    public static final int NUMBER_FOURTEEN = 14;

    //数字15
    public static final int NUMBER_FIFTEEN = 15;

    //数字16
    public static final int NUMBER_SIXTEEN = 16;

    //数字17
    public static final int NUMBER_SEVENTEEN = 17;

    //数字18
    public static final int NUMBER_EIGHTTEEN = 18;

    /**
     * 数据监测 Pcap包下载状态，0为停止，1为开始
     * */
    public static final int PCAP_STATE_START =1;
    /**
     * Stop is 0 and start is 1, matching the packet task state codes above.
     */
    public static final int PCAP_STATE_STOP =0;

    /**
     * These ids are boxed Long values, so compare them with equals rather than ==.
     */
    public static final Long ADD_DIVERT_ZONE_ID = -1L; //新增引流策略时使用的虚拟Zone ID

    public static final Long ADD_DIVERT_DEFAULT_ZONE_ID = -2L; //新增引流策略时使用的默认Zone ID

    /**
     * Two-hyphen placeholder text.
     */
    public static final String MID_LINE = "--";

    //常量0
    public final static  int CONSTANT_ZERO = 0;

    /** 协议编号，1：TCP 2：UDP 3：ICMP */
    public static final int PROTOCOL_DATA_1 = 1;
    /**
     * Protocol codes 1 TCP, 2 UDP, 3 ICMP. AnalysisUtil.getDefaultProtocolList uses the same
     * numbers as strings and adds "4" for OTHER.
     */
    public static final int PROTOCOL_DATA_2 = 2;
    public static final int PROTOCOL_DATA_3 = 3;

    /** 协议名称 */
    public static final String PROTOCOL_TCP = "TCP";
    /**
     * Upper-case protocol names. HTTP has no numeric code among the constants above.
     */
    public static final String PROTOCOL_UDP = "UDP";
    public static final String PROTOCOL_HTTP = "HTTP";

    /**Zone类型：自定义*/
    public static final int ZONE_TYPE_CUSTOM = 2;
    /**服务类型：默认*/
    public static final String SERVICE_TYPE_OF_DEFAULT = "DEFAULT";

    /**Zone类型服务类型：默认*/
    public static final int ZONE_SERVICE_TYPE_DEFAULT = 0;

    /** 事件-防护组攻击状态 无攻击 */
    public static final int EVENT_ATTACK_STATUS_STOP = 0;
    /** 事件-防护组攻击状态 运行异常 */
    public static final int EVENT_ATTACK_STATUS_EXCEPTION = 1;
    /** 事件-防护组攻击状态 攻击中 */
    public static final int EVENT_ATTACK_STATUS_ATTACKING = 2;


    /** 协议OTHER */
    public static final String PROTOCOL_OTHER = "OTHER";
    /** 协议ALL */
    public static final String PROTOCOL_ALL = "ALL";
    /** 协议ICMP 大写 */
    public static final String PROTOCOL_ICMP = "ICMP";
    /** 协议IP */
    public static final String PROTOCOL_IP = "IP";

    /** 协议IPv4 */
    public static final String PROTOCOL_IPV4 = "IPv4";

    /** DDOS版本 Eudemon8000E */
    public static final String DDOS_VERSION_EUDEMON8000E = "1";

    /** DDOS版本 CBB R1 */
    public static final String DDOS_VERSION_DDOS_CBB_R1 = "2";

    /** DDOS版本 Eudemon8000E-X */
    public static final String  DDOS_VERSION_EUDEMON8000E_X = "4";

    //zone名称 文字转换
    public static final String DNS_NO_SUCH_NAME = "DNS(No Such Name)";

    //搜索关键字
    public static final String DNS_N = "DNS_N";

    /**
     * 下载pcap文件 拼接端口
     */
    public static final String DOWNLOAD_FILE_PORT_INFO = ":10324/";

    /* 下载pcap文件 URL协议前缀 */

    public static final String DOWNLOAD_FILE_HTTP_INFO = "http://";

    /**
     * pcap文件后缀
     */
    public static final String PCAP_FILE_POSTFIX_NAME = ".pcap";

    /*****************************告警通知规则************************/
    //语言种类
    public static final int RULE_LANGUAGE_ENGLISH = 1;//英文
    /**
     * English is 1 and Chinese is 0, so a language value of 0 selects Chinese.
     */
    public static final int RULE_LANGUAGE_CHINESE = 0;//中文
    //最小严重等级
    public static final int RULE_MINSEVERITY_WARNING = 1;//Warning
    /**
     * Severity values rise from Warning 1 to Critical 4, so numeric order matches severity order.
     */
    public static final int RULE_MINSEVERITY_MINOR = 2;//Minor
    public static final int RULE_MINSEVERITY_MAJOR = 3;//Major
    public static final int RULE_MINSEVERITY_CIRTICAL = 4;//Critical

    //状态

    public static final int RULE_STATUS_ENABLE = 1;//启用

    /**
     * Enable is 1 and disable is 0, the same pattern as the other start/stop and enable/disable
     * pairs in this class.
     */
    public static final int RULE_STATUS_DISABLE = 0;//禁用

    public static Map<Integer, String> getDefendGroupCleanModeI18nMap() {
        // Each call wraps the private map in a new read-only view. Writes through the view throw
        // UnsupportedOperationException. The view still reflects the underlying map.
        return Collections.unmodifiableMap(DEFEND_GROUP_CLEAN_MODE_I18N_MAP);
    }

    public static Map<Integer, String> getDefendGroupDetectModeI18nMap() {
        // Read-only view of the detect-mode map; keys are 0 and 1.
        return Collections.unmodifiableMap(DEFEND_GROUP_DETECT_MODE_I18N_MAP);
    }

    public static Map<Integer, String> getMapPacketFileStatus() {
        // Read-only view of the packet file status map; keys are 0 and 1.
        return Collections.unmodifiableMap(MAP_PACKET_FILE_STATUS);
    }

    public static Map<Integer, String> getMapPacketTaskPrecent() {
        // Read-only view of the sampling map; keys are 0 through 15.
        return Collections.unmodifiableMap(MAP_PACKET_TASK_PRECENT);
    }

    public static Map<Integer, String> getMapPacketTaskType() {
        // Read-only view of the task type map; keys are 0 through 3.
        return Collections.unmodifiableMap(MAP_PACKET_TASK_TYPE);
    }
}
