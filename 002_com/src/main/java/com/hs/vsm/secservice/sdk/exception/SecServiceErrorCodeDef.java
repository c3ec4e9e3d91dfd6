/*
 * Defines the integer error codes that the security service SDK uses to report failures: policy
 * deployment, tenant (zone) and service setup, device-side (NE) requests, learning tasks,
 * blacklists and whitelists, alarm settings and licence limits. Everything is a public static
 * final int, so there is no state, no instance and no required call order. Most values fall
 * between 630001 and 630159, with smaller clusters in 631xxx and 632xxx and one value in 731xxx.
 * Every value in the class is distinct, so a code maps back to exactly one constant.
 */
package com.hs.vsm.secservice.sdk.exception;

/**
 * Holds constants only: it has no methods and no instance fields. Each constant is an int
 * primitive initialised with a literal, so Java inlines the number into any code compiled against
 * it. Changing a value therefore does not reach already-compiled callers until they are
 * recompiled, and it breaks any side that stored or compared the old number. The declarations are
 * not in numeric order: 630156, 630159, 630157 and 630158 are declared in that sequence, and
 * 631xxx values sit between 630xxx ones. A new code must be checked against the whole class, not
 * just the last line, to stay unique.
 */
public class SecServiceErrorCodeDef {

    /** 策略主动下发，租户名称已存在 */
    public static final int VSM_DDOS_ZONE_SERVICE_NAMEEXIST = 630001;

    /** 策略主动下发，端口已占用 */
    public static final int VSM_DDOS_ZONE_SERVICE_PORTINUSE = 630002;

    /** 策略主动下发，服务数量超过上限 */
    public static final int VSM_DDOS_ZONE_SERVICE_EXCEED_MAXIMUM  = 630003;

    /** 策略主动下发，已经添加了默认服务 */
    public static final int VSM_DDOS_ZONE_SERVICE_DEFAULT_ONLY  = 630004;

    /** 策略主动下发，网络环境配置有误 */
    public static final int VSM_POLICY_DEPLOY_BAD_TELNET_CONFIG  = 630005;

    /** 策略主动下发，下发参数有误 */
    public static final int VSM_POLICY_DEPLOY_BAD_POLICY_PARAMS  = 630006;

    /** 策略主动下发，加锁失败 */
    public static final int VSM_POLICY_LOCK_DEVICE_FAILED = 630007;

    /** 策略主动下发，策略生效任务取消 */
    public static final int VSM_POLICY_TASK_CANCLEED = 630008;

    /** NE请求，租户已经被删除 */
    public static final int VSM_DDOS_NE_ZONE_ALREADY_DELETED  = 630009;

    /** NE请求，租户不存在 */
    public static final int VSM_DDOS_NE_ZONE_NOT_EXIST = 630010;

    /** NE请求，租户名称非法 */
    public static final int VSM_DDOS_NE_ZONE_INVALID_NAME = 630011;

    /** NE请求，租户个数达到上限 */
    public static final int VSM_DDOS_NE_ZONE_NUMBER_FULL = 630012;

    /** NE请求，默认租户不可修改 */
    public static final int VSM_DDOS_NE_DEFAULT_CAN_NOT_MODIFY = 630013;

    /** NE请求，租户ID冲突 */
    public static final int VSM_DDOS_NE_ZONE_ID_CONFLICT = 630014;

    /** NE请求，默认租户不可添加IP */
    public static final int VSM_DDOS_NE_CAN_NOT_ADD_IP_TO_DEFAULT_ZONE = 630015;

    /** NE请求，租户的IP地址范围个数达到上限 */
    public static final int VSM_DDOS_NE_ZONE_IP_FULL = 630016;

    /** NE请求，所有租户的IP个数超过上限 */
    public static final int VSM_DDOS_NE_TOTAL_IP_FULL = 630017;

    /** NE请求，IP地址范围有交集 */
    public static final int VSM_DDOS_NE_IP_CONFLICT = 630018;

    /** NE请求，IP地址非法 */
    public static final int VSM_DDOS_NE_INVALID_IP = 630019;

    /** NE请求，服务限流数据未删除 */
    public static final int VSM_DDOS_NE_DELETE_LIMIT_FIRST = 630020;

    /** NE请求，服务指纹未删除 */
    public static final int VSM_DDOS_NE_DELETE_FINGER_FIRST = 630021;

    /** NE请求，服务不存在 */
    public static final int VSM_DDOS_NE_SERVICE_NOT_EXIST = 630022;

    /** NE请求，服务已配置满 */
    public static final int VSM_DDOS_NE_SERVICES_FULL = 630023;

    /** NE请求，服务名称冲突 */
    public static final int VSM_DDOS_NE_SERVICE_NAME_CONFLICTS = 630024;

    /** NE请求，非法服务名称 */
    public static final int VSM_DDOS_NE_ILLEGAL_SERVICE_NAME = 630025;

    /** NE请求，该服务已经存在 */
    public static final int VSM_DDOS_NE_THE_SAME_SERVICE_EXISTED = 630026;

    /** NE请求加CPU ，不能添加专用CPU到默认租户 */
    public static final int VSM_DDOS_NE_COULD_NOT_ADD_EXCLUSIVE_CPU_TO_THE_DEFAULT_ZONE = 630028;

    /** NE请求 槽位号非法 */
    public static final int VSM_DDOS_NE_THE_SLOT_IS_INVALID = 630029;

    /** NE请求，请将检测CPU，从租户中删除 */
    public static final int VSM_DDOS_NE_COULD_NOT_ADD_DETECT_SPU_TO_DDOS_ZONES = 630030;

    /** NE请求 CPU槽位非法*/
    public static final int VSM_DDOS_NE_THE_CPU_IS_INVALID = 630031;

    /** NE请求 告警速率要小于最大速率 */
    public static final int VSM_DDOS_NE_THE_ALERT_RATE_IS_NOT_LESS_THAN_THE_MAX_RATE = 630032;

    /** NE请求 IP地址不存在租户中 */
    public static final int VSM_DDOS_NE_THE_IP_ADDRESS_DOES_NOT_EXIST = 630033;


    /** NE请求 超过IP数量上限 */
    public static final int VSM_DDOS_NE_NO_MORE_IP_ADDRESSES_COULD_BE_ADDED = 630034;

    /** NE请求 超过清洗的CPU数量上限 */
    public static final int VSM_DDOS_NE_NO_MORE_CPU_COULD_BE_ADDED = 630035;

    /** NE请求 不允许使用default作为租户名称 */
    public static final int VSM_DDOS_NE_CAN_NOT_USE_DEFAULT_AS_ZONE_NAME = 630036;

    /** NE请求 默认租户不支持配置带宽 */
    public static final int VSM_DDOS_NE_COULD_NOT_SPECIFY_LIMIT_OF_BANDWIDTH_TO_DEFAULT_ZONE = 630037;

    /** NE请求 槽位已经添加到租户中不能改变类型 */
    public static final int VSM_DDOS_NE_THE_SLOT_IS_ADDED_TO_A_DDOS_ZONE_COULD_NOT_CHANGE_ITS_TYPE = 630038;

    /** NE请求 清洗CPU不能改变类型 */
    public static final int VSM_DDOS_NE_CPU_COULD_NOT_CHANGE_ITS_TYPE = 630039;

    /** *NE请求 请先从租户中删除该CPU */
    public static final int VSM_DDOS_NE_PLEASE_DELETE_THIS_CPU_FROM_THE_DDOS_ZONE = 630040;

    /** *NE请求 请先从默认租户中删除该CPU */
    public static final int VSM_DDOS_NE_LEASE_DELETE_THIS_CPU_FROM_THE_DEFAULT_ZONE = 630041;

    /** *NE请求 不允许移除最后一个共享CPU */
    public static final int VSM_DDOS_NE_THE_LAST_SHARE_CPU = 630042;

    /** *NE请求 该命令无法执行 */
    public static final int VSM_DDOS_NE_THE_COMMAND_COULD_NOT_BE_EXCUTED = 630043;

    /** *NE请求 该IP已经配置为黑名单 */
    public static final int VSM_DDOS_NE_THE_IP_ADDRESS_IS_SPECIFIED_AS_BLACKLIST_ITEM_ALREADY = 630044;

    /** *NE请求 该IP已经配置为白名单 */
    public static final int VSM_DDOS_NE_THE_IP_ADDRESS_IS_SPECIFIED_AS_WHITE_LIST_ITEM_ALREADY = 630045;

    /** *NE请求 黑名单数量达到上限 */
    public static final int VSM_DDOS_NE_NO_MORE_BLACKLIST_COULD_BE_ADDED = 630046;

    /** *NE请求 白名单数量达到上限 */
    public static final int VSM_DDOS_NE_NO_MORE_WHITELIST_COULD_BE_ADDED = 630047;

    /** *NE请求 已经存在于黑名单中 */
    public static final int VSM_DDOS_NE_THIS_ITEM_HAS_ALREADY_EXISTED_IN_BLACK_LIST = 630048;

    /** *NE请求 已经存在于白名单中 */
    public static final int VSM_DDOS_NE_THIS_ITEM_HAS_ALREADY_EXISTED_IN_WHITE_LIST = 630049;

    /** *NE请求 目的IP和协议端口号的条目个数超过上限 */
    public static final int VSM_DDOS_NE_THE_NUMBER_OF_PORT_PROTOCOL_ITEMS_FULL = 630050;

    /** *NE请求 移除黑名单 找不到关键数据 */
    public static final int VSM_DDOS_NE_THIS_ITEM_DOES_NOT_EXIST_IN_BLACK_LIST = 630051;

    /** *NE请求 移除白名单 找不到关键数据 */
    public static final int VSM_DDOS_NE_THIS_ITEM_DOES_NOT_EXIST_IN_WHITE_LIST = 630052;

    /** *NE请求 移除代理IP 找不到对应数据 */
    public static final int VSM_DDOS_NE_THE_PROXY_IP_ADDRESS_DOES_NOT_EXIST = 630053;

    /** *NE请求 代理IP 到达上限 */
    public static final int VSM_DDOS_NE_THE_NUMBER_OF_PROXY_IP_REACHES_FIXED_LIMIT_ALREADY = 630054;

    /** *NE请求 移除代静态指纹 找不到对应数据 */
    public static final int VSM_DDOS_NE_THE_STATIC_FINGERPRINT_DOES_NOT_EXIST = 630055;

    /** *NE请求 静态指纹 达到上限 */
    public static final int VSM_DDOS_NE_THE_NUMBER_OF_STATIC_FINGERPRINTS_REACHES_LIMIT_ALREADY = 630056;

    /** *NE请求 静态指纹 长度不匹配 */
    public static final int VSM_DDOS_NE_THE_STATIC_FINGERPRINT_CONTENT_MUST_BE_4_BYTES = 630057;

    /** NE请求 有超过一条的引流策略，请全部删除后配置 */
    public static final int VSM_DDOS_NE_PLEASE_DELETE_ALL_TRAFFIC_DIVERSION_POLICY_FIRST = 630058;

    /** NE请求 引流下一跳IP地址和接口IP冲突 */
    public static final int VSM_DDOS_NE_THE_IP_ADDRESS_OF_NEXT_HOP_SAME_WITH_THE_INTERFACE_IP_ADDRESS = 630059;

    /** NE请求 请先配置下一跳IP */
    public static final int VSM_DDOS_NE_PLEASE_SPECIFY_IP_ADDRESS_OF_NEXT_HOP_FIRST = 630060;

    /** NE请求 引流白名单达到最大个数 */
    public static final int VSM_DDOS_NE_THE_NUMBER_OF_IP_ADDRESSES_OF_TRAFFIC_DIVERSION_REACHES_LIMIT_ALREADY = 630061;

    /** NE请求 引流白名单冲突 */
    public static final int VSM_DDOS_NE_TRAFFIC_IP_ADDRESSES_CONFLICT = 630062;

    /** NE请求 配置静态路由下一跳与接口IP冲突 */
    public static final int VSM_DDOS_NE_THE_STATIC_ROUTE_EXISTED = 630063;

    /** NE请求 请先切换到系统视图下配置引流隧道    */
    public static final int VSM_DDOS_NE_PLEASE_SWITCH_TO_SYSTEM_VIEW_AND_SPECIFY_PROXY_IP_FIRST = 630064;

    /** NE请求 ACL已经应用到引流隧道 */
    public static final int VSM_DDOS_NE_ACL_IS_ALREADY_SPECIFIEDNO_MORE_ACLS_COULD_BE_APPLIED = 630065;

    /** NE请求 ACL不存在 */
    public static final int VSM_DDOS_NE_THE_ACL_DOES_NOT_EXIST = 630066;

    /** NE请求 先设置vlan */
    public static final int VSM_DDOS_NE_PLEASE_FIRST_SET_VLAN_ID_FOR_THIS_SUB_INTERFACE = 630067;

    /** NE请求 静态路由已经应用到引流策略 */
    public static final int VSM_DDOS_NE_THIS_STATIC_ROUTE_IS_BINDING_WITH_A_TRAFFIC_DIVERSION_POLICY = 630068;

    /** NE请求 尝试删除的静态路由已经应用到某条引流策略 */
    public static final int VSM_DDOS_NE_SOME_STATIC_ROUTE_IS_BINDING_WITH_SOME_TRAFFIC_DIVERSION_POLICY = 630069;

    /** NE请求 要删除的引流策略不存在 */
    public static final int VSM_DDOS_NE_THIS_TRAFFIC_DIVERSION_POLICY_DOES_NOT_EXIST = 630070;

    /** NE请求 组达到上限 */
    public static final int VSM_DDOS_NE_THE_NUMBER_OF_ROBUST_GROUP_REACHES_LIMIT_ALREADY = 630071;

    /** NE请求 清洗SPU已经到达上限，不需要再创建 */
    public static final int VSM_DDOS_NE_THE_SPU_LIMIT_IS_NOT_LESS_THAN_THE_CLEAN_SPU_NUMBER = 630072;

    /** NE请求 请添加接口 */
    public static final int VSM_DDOS_NE_PLEASE_ADD_INTERFACES_INTO_ROBUST_GROUP_FIRST = 630073;

    /** NE请求 主备模式不能删除SPU */
    public static final int VSM_DDOS_NE_PLEASE_DISABLE_ROBUST_GROUP_FIRST = 630074;

    /** NE请求 SPU限制数目需要重新配置 */
    public static final int VSM_DDOS_NE_THE_SPU_LIMIT_NUMBER_NEEDS_RECONFIGURATION = 630075;

    /** NE请求 用户自定义指纹，长度应该是偶数 */
    public static final int VSM_DDOS_NE_THE_USER_SET_FINGERPRINT_LENGTH_MUST_BE_EVEN_NUMBER = 630076;

    /** NE请求 端口在聚合中 */
    public static final int VSM_DDOS_NE_PORT_IS_IN_TRUNK = 630077;

    /** NE请求 指定的用户指纹不存在 */
    public static final int VSM_DDOS_NE_THE_DESIGNATED_USER_FINGERPRINT_IS_NOT_EXIST = 630078;

    /** NE请求 动态黑名单参数配置错误 */
    public static final int VSM_DDOS_NE_THE_DYNAMIC_BLACKLIST_PARAMETER_ADDED_IS_WRONG = 630079;

    /** NE请求 动态黑名单功能没有使能 */
    public static final int VSM_DDOS_NE_THE_DYNAMIC_BLACKLIST_FUNCTION_IS_NOT_ENABLE = 630080;

    /** NE请求 无效条目范围超出 */
    public static final int VSM_DDOS_NE_THE_DYNAMIC_BLACKLIST_ADDED_IS_INVALID = 630081;

    /** NE请求 请配置攻击防御策略 */
    public static final int VSM_DDOS_NE_PLEASE_CONFIGURE_ATTACK_DEFENSE_POLICY = 630082;

    /** NE请求 超过租户主机参数配置数目限制 */
    public static final int VSM_DDOS_NE_THE_NUMBER_OF_THIS_ZONE_HOST_REACHES_FIXED_LIMIT_ALREADY = 630083;

    /** NE请求 主机名非法 */
    public static final int VSM_DDOS_NE_INVALID_HOST_NAME = 630084;

    /** NE请求 指定的条目不存在 */
    public static final int VSM_DDOS_NE_SPECIFIED_ITEM_NOT_EXIST = 630085;

    /** NE请求 条目个数达到上限 */
    public static final int VSM_DDOS_NE_THE_NUMBER_OF_ITEMS_HAS_REACHED_MAX = 630086;

    /** NE请求 指定的条目已存在 */
    public static final int VSM_DDOS_NE_SPECIFIED_ITEM_EXIST = 630087;

    /** NE请求 结束值小于起始值 */
    public static final int VSM_DDOS_NE_TO_VALUE_SMALLER_THAN_FROM_VALUE = 630088;

    /** NE请求 存在重叠区间 */
    public static final int VSM_DDOS_NE_OVERLAPED_INTERVAL_EXIST = 630089;

    /** NE请求 操作失败 */
    public static final int VSM_DDOS_NE_OPERATION_FAILED = 630090;

    /** NE请求 指定的请求类型个数达到上限 */
    public static final int VSM_DDOS_NE_THE_NUMBER_OF_THE_SPECIFIED_REQUEST_TYPES_HAS_REACHED_THE_UPPER_LIMIT = 630091;

    /** NE请求 指定的请求类型已经存在 */
    public static final int VSM_DDOS_NE_THE_SPECIFIED_REQUEST_TYPE_HAS_ALREADY_EXISTED = 630092;

    /** NE请求 指定的请求类型不存在 */
    public static final int VSM_DDOS_NE_THE_SPECIFIED_REQUEST_TYPE_DOES_NOT_EXIST = 630093;

    /** NE请求 当前添加不支持的协议 */
    public static final int VSM_DDOS_NE_THE_OPERATION_IS_NOT_ALLOWED = 630094;

    /** NE错误码，未获取租户ID */
    public static final int VSM_DDOS_NE_NOT_SPECIFY_ZONEID = 630095;
    
    /** NE错误码，参数有误 */
    public static final int VSM_DDOS_NE_WRONG_PARAMETER = 630096;
    
    /** NE错误码，命令不完整 */
    public static final int VSM_DDOS_NE_INCOMPLETE_COMMAND = 630097;
    
    /** NE错误码，参数过多 */
    public static final int VSM_DDOS_NE_TOO_MANY_PARAMETERS = 630098;

    /** NE错误码,默认租户不存在服务 */
    public static final int VSM_DDOS_NE_ZONE_HAS_NO_DEFAULT_SERVICE = 630099;

    /** NE错误码,租户没有关联设备 */
    public static final int VSM_DDOS_NE_ZONE_HAS_NO_NE = 630100;

    /** NE错误码,租户编号位id+ip地址组的回话，但是id找不到 */
    public static final int VSM_DDOS_NE_ZONE_WRONG_OFFSET = 630101;

    /** NE错误码，租户加锁失败 */
    public static final int VSM_DDOS_NE_ZONE_LOCK_ADMIN_FAIL = 630102;

    /** 策略错误码，租户黑白名单不能同时添加 */
    public static final int VSM_DDOS_POLICY_ZONE_BYPASS8_IN_BYPASS=630103;

    /** 策略错误码，该IP已经配置为黑名单 */
    public static final int VSM_DDOS_POLICY_ZONE_BLACK_IN_BYPASS=630104;

    /** 策略错误码，超过最大存储过滤ip地址 */
    public static final int VSM_DDOS_POLICY_ZONE_BLACK_TOO_MANY=630105;

    /** 策略错误码，超过最大存储白名单 */
    public static final int VSM_DDOS_POLICY_ZONE_BYPASS_TOO_MANY=630106;

    /** 策略错误码，存在相同黑名单 */
    public static final int VSM_DDOS_POLICY_ZONE_BLACK_EXSIT=630107;

    /** 策略错误码，存在相同白名单 */
    public static final int VSM_DDOS_POLICY_ZONE_BYPASS_EXSIT=630108;

    /** 策略错误码，超出代理IP上限 */
    public static final int VSM_DDOS_NE_PROXYIP_REACHES_LIMIT=630109;

    /** 策略错误码，保护对象不存在 */
    public static final int VSM_DDOS_POLICY_ZONE_SERVER_NOTEXSIT=630110;

    /** 策略错误码，租户对应的防护策略不存在 */
    public static final int VSM_DDOS_POLICY_ZONE_POLICY_NOTEXSIT=630111;

    /** 策略错误码，黑名单超过8000所有型号上限 */
    public static final int VSM_DDOS_POLICY_ZONE_BLACKLIST_EXCESSIVE_LIMIT=630112;

    /** 策略错误码，租户使用的防护模板不存在 */
    public static final int VSM_DDOS_POLICY_ZONE_TEMPLATE_NOTEXSIT=630113;

    /** 策略错误码，业务组操作参数错误 */
    public static final int VSM_DDOS_POLICY_SERVICE_GROUP_PARAM_ERROR=630114;

    /** 策略错误码，业务组中服务不存该 */
    public static final int VSM_DDOS_POLICY_SERVICE_GROUP_SERVICE_NOTEXIST=630115;

    /** 策略错误码，业务组中服务重复 */
    public static final int VSM_DDOS_POLICY_SERVICE_GROUP_SERVICE_DUPLICATE=630116;

    /** 策略错误码，业务组不存在 */
    public static final int VSM_DDOS_POLICY_SERVICE_GROUP_NOTEXIST=630117;

    /** 策略错误码，业务组未知异常 */
    public static final int VSM_DDOS_POLICY_SERVICE_GROUP_UNKONW_EXCEPTION=630118;

    /** 策略错误码，开始学习失败 */
    public static final int VSM_DDOS_POLICY_SERVICE_LEANNING_START_FAILURE=630119;

    /** 策略错误码，停止学习失败 */
    public static final int VSM_DDOS_POLICY_SERVICE_LEANNING_STOP_FAILURE=630120;

    /** 策略错误码，业务组名称已存在 */
    public static final int VSM_DDOS_POLICY_SERVICE_GROUP_NAME_EXSIT=630121;

    /** 策略错误码，开始学习时间设置失败 */
    public static final int VSM_DDOS_POLICY_SERVICE_LEANNING_STARTTIME_SET_FAILURE=630122;

    /** 学习任务错误码，开始学习找不到可用设备  */
    public static final int VSM_DDOS_POLICY_SERVICE_LEANNING_FOUND_DEVICE_ERROR=630123;

    /** 学习任务错误码，学习时间错误 */
    public static final int VSM_DDOS_POLICY_SERVICE_LEANNING_STUDY_TIME_ERROR=630124;

    /** 学习任务错误码，租户部署失败 */
    public static final int VSM_DDOS_POLICY_SERVICE_LEANNING_ZONE_DEPLOY_ERROR=630125;

    /** 学习任务错误码，删除老的学习结果失败 */
    public static final int VSM_DDOS_POLICY_SERVICE_LEANNING_DELETE_OLD_RESULT_ERROR=630126;
    /** 学习任务错误码，修改学习任务失败 */
    public static final int VSM_DDOS_POLICY_SERVICE_LEANNING_MODIFY_TASK_ERROR=630127;

    /** 学习任务错误码，基线采集服务器不存在 */
    public static final int VSM_DDOS_POLICY_ZONE_BASELINE_COLLECTOR_NOTEXSIT=630128;

    /** 学习任务错误码，基线采集服务器没正确未返回数据 */
    public static final int VSM_DDOS_POLICY_ZONE_BASELINE_COLLECTOR_NOTONLINE=630129;

    /** 学习任务错误码，调用学习远程调用失败 */
    public static final int VSM_DDOS_POLICY_SERVICE_LEANNING_POLICY_RMI_NOTREADY=630130;

    /** 学习任务错误码，基线采集服务器没有发现设备 */
    public static final int VSM_DDOS_POLICY_SERVICE_LEANNING_DEVICE_NOT_CONTACT=630131;

    /** 学习任务错误码，学习采集服务器没有响应 */
    public static final int VSM_DDOS_POLICY_SERVICE_LEANNING_COLLECTOR_NOTONLINE=630132;

    /** 学习任务错误码，指纹已添加 */
    public static final int VSM_DDOS_POLICY_FINGER_ALREADY_ADDED=630133;

    /** 学习任务错误码，指纹数达到上限 */
    public static final int VSM_DDOS_POLICY_FINGER_OVER_UPPER_LIMIT=630134;

    /** 学习任务错误码，找不到关联对象 */
    public static final int VSM_DDOS_POLICY_NE_ASSOCIATED_NOT_FOUND=630135;

    /** 任务错误码，租户任务已启动 */
    public static final int VSM_DDOS_POLICY_ZONE_HAS_ENABLED_PCAPTASK=630136;

    /** 任务错误码，租户ip已设置在租户中 */
    public static final int VSM_DDOS_POLICY_ZONE_IP_HAS_BEEN_REFERENCED=630137;

    /** 学习任务错误码，方法错误*/
    public static final int VSM_DDOS_POLICY_SERVICE_LEANNING_GET_TYPE_ERROR=630138;

    /** 学习任务错误码，租户黑名单添加错误*/
    public static final int VSM_DDOS_POLICY_ZONE_BLACKLIST_ADD_ERR=630139;

    /** 添加服务错误码，租户没有默认服务*/
    public static final int VSM_DDOS_POLICY_ZONE_NO_DEFAULT_SERVICE=630148;

    /** 学习任务错误码，指纹或者域名已添加 */
    public static final int VSM_DDOS_POLICY_FINGER_OR_DPMAIN_ALREADY_ADDED=630149;

    /** 学习任务错误码，域名数据达到上限 */
    public static final int VSM_DDOS_POLICY_DOAMIN_UPPER_8000E_X_DEVICE_LIMIT=630150;

    /** 学习任务错误码，域名数据达到上限 */
    public static final int VSM_DDOS_POLICY_DOAMIN_UPPER_1000X_DEVICE_LIMIT=630151;

    /** 学习任务错误码，设备不能添加域名 */
    public static final int VSM_DDOS_POLICY_DEVICE_CANNOT_ADD_DOAMIN=630152;

    /** 未找到该设备错误，删除设备脱同步DNS服务 */
    public static final int VSM_DDOS_POLICY_THE_DEVICE_NOT_EXIST=630153;

    /** 租户加锁失败 */
    public static final int VSM_DDOS_ZONE_LOCK_FAIL=630154;

    /** 超过每个租户下的DNS域名数量上限 */
    public static final int VSM_DDOS_DNS_DOMAIN_LIMIT_REACH_UPPERLIMIT=631001;

    /** 同类的服务已经存在 */
    public static final int VSM_DDOS_SAME_SERVICE_EXIST=631002;

    /** 业务名称与已删除无效业务不允许重名 */
    public static final int VSM_DDOS_SERVICE_NAME_CONFLICT_WITH_UNVALID_DELETE_SERVICE=630156;

    /** 业务名称与已删除无效业务不允许重名，法规流程 */
    public static final int VSM_DDOS_SERVICE_NAME_CONFLICT_WITH_UNVALID_DELETE_SERVICE_FOR_LOG=630159;

    /** 已经启动引流, 一个租户只允许启用一个引流 */
    public static final int VSM_DDOS_HAS_ENABLED_DIVERT_TASK=630157;

    /** 指纹不存在 */
    public static final int VSM_DDOS_DDOS_FINGER_DOES_NOT_EXIST=630158;

    /** 动态特征超过限制 */
    public static final int DYN_FINGER_EXCEED_LIMIT=631033;

    /** 租户抓包任务下发k包安全策略失败，k包安全策略个数已经超过上限 */
    public static final int VSM_DDOS_FILTER_DEPLOY_ERROR_MAX_FILTERS=631035;
    
    /** 抓包任务，租户已存在在租户中*/
    public static final int VSM_DDOS_FILTER_BLACKLIST_EXIST=631041;
    
    /* 删除租户锁定设备失败 */
    public static final int VSM_GLOBAL_POLICY_LOCK_DEVICE_FAILED=731042;

    /* NFA2000V不支持自定义服务 */
    public static final int VSM_DDOS_POLICY_SERVICE_NFA2000V_NOT_SUPPORTED_CUSTOMSERVICE=630167;

    /* NFA2000cluster不支持自定义服务 */
    public static final int VSM_DDOS_POLICY_SERVICE_NFACLUSTER_NOT_SUPPORTED_CUSTOMSERVICE=630171;

    /* 系统安全告警设置，所有项都没添加错误码 */
    public static final int VSM_DDOS_ALARM_CONFIG_NOT_EMPTY = 632001;

    /* 系统安全告警设置，不合理阈值错误码 */
    public static final int VSM_DDOS_ALARM_CONFIG_NOT_REASONABLE = 632002;

    /* 授权限制，不支持SSL解密防护 */
    public static final int VSM_NOT_SUPPORT_SSL_DECRYPTION_DEFENSE = 632003;

    /** 该IP在其它租户中已添加黑名单 */
    public static final int VSM_DDOS_POLICY_BLACKLIST_CONFLICTS_ALREADY_EXIST=632004;

    /** 该IP在其它租户中已添加白名单 */
    public static final int VSM_DDOS_POLICY_WHITELIST_CONFLICTS_ALREADY_EXIST=632005;

    /* 添加的黑名单包含不合法的掩码错误码 */
    public static final int VSM_NOT_DDOS_POLICY_BLACKLIST_MASK_FORMAT = 632006;

    /* 添加的白名单包含不合法的掩码错误码 */
    public static final int VSM_NOT_DDOS_POLICY_WHITELIST_MASK_FORMAT = 632007;

    /* 添加的黑名单包含不合法的IP错误码 */
    public static final int VSM_NOT_DDOS_POLICY_BLACKLIST_IP_ADDRESS_FORMAT = 632008;

    /* 添加的白名单包含不合法的IP错误码 */
    public static final int VSM_NOT_DDOS_POLICY_WHITELIST_IP_ADDRESS_FORMAT = 632009;

    /**
     * 该值一般不使用,在人工修改黑白名单后持久化策略配置时，kpi监控线程修改了实际黑白名单以致于数量超限或达到设备限制数目
     * 提示用户检查黑白名单
     * */
    public static final int VSM_NOT_BLACK_WHITE_INFO_LIST_NUMBER = 631080;
}
