/*
 * Shared constants for REST handling: the authentication header name, numeric result codes, and
 * string values for enable flags, modes, filter type names and block operations. The result codes
 * reuse standard HTTP statuses where they fit and add custom values in the 4xx and 5xx ranges for
 * domain errors.
 */
package com.torvirio.util;

/**
 * 
 * 功能名：RestConstants <br>
 * 功能描述：定义一些常量<br>
 */
public class RestConstants {
    // definite authorization key
    public static final String X_AUTH_TOKEN = "X-Auth-Token";

    public static final String TOKEN_ERROR_MSG = "Token Error";

    public static final String DEFAULT_OPERATOR = "restful";
    
    // response default value
    // 响应码
    public static final int REQUEST_SUCCESS_200 = 200; // 请求成功,并有Body返回

    /**
     * 200 and 201 are the only success codes here; the other codes report errors or partial
     * outcomes.
     */
    public static final int REQUEST_SUCCESS_201 = 201; // 资源新建成功
    
    public static final int REQUEST_ERROR = 400; // 请求错误
    
    public static final int REQUEST_OVERSTEP = 403; // 请求越权

    public static final int RESOURCE_NOT_EXIST = 404; // URL错误

    public static final int METHOD_NOT_ALLOWED = 405;//请求方法错误

    /**
     * 406 means Not Acceptable in standard HTTP, but here it reports an illegal parameter.
     */
    public static final int ZONE_TYPE_ERROR = 406; // 参数非法
    
    public static final int RESOURCE_CONFLICT = 409; // 资源冲突，请求的资源已存在
    
    /**
     * 412 is the standard Precondition Failed status, used here to report a failed authentication.
     */
    public static final int TOKEN_ERROR = 412; // 认证失败
    
    public static final int UNSUPPORTED_MEDIA_TYPE = 415 ;// 模枷服务器返回的媒体类型或媒体类型组中没有客户机所请求的媒体类型。 
    
    public static final int RESOURCE_ERROR = 418 ;// 资源状态异常
    
    public static final int UNPROCESSABLE_ENTITY = 422; // 输入内容非法
    
    public static final int SERVER_ERROR = 500; // 服务器内部错误

    /**
     * Codes such as 437, 439 and 441 to 452 are not standard HTTP statuses and have meaning only
     * between this service and its clients.
     */
    public static final int ZONE_NOT_DEVICE_ERROR = 437; // 设备不支持安全域配置项的新建、修改、删除等操作。

    public static final int ADMINISTRATORS_BUSY = 439; // 正在被其他用户操作，请稍后重试
    
    public static final int RESOURCE_LOCKER = 423; //资源被锁定

    public static final int POLICYITEM_NOT_EXIST = 441; // 标识的安全域配置项不存在

    public static final int POLICYITEM_DUPLICATE = 442; // 安全域配置项重复

    public static final int THRESHOLD_ERROR = 443; // 超过阀值

    public static final int FILTER_NOT_EXIST = 450; // 标识的策略匹配域不存在

    public static final int FILTER_DUPLICATE = 451; // 策略匹配域重复

    public static final int FILTER_OVER_LIMIT = 452; // 策略匹配策略个数超过上限
    
    public static final int DEFENSEITEM_NOT_EXIST = 460; // 标识的策略项不存在

    public static final int DEFENSEITEM_DUPLICATE = 461; // 策略项重复
    
    /**
     * The allowed values are exactly MODE_ZONE, MODE_ONE, MODE_TWO and MODE_FOUR below, so 3 is
     * not a valid mode.
     */
    public static final int MODE_TYPE_ERROR = 462; // mode类型错误(mode需在(0，1，2，4)中取值)
    
    public static final int ENABLE_ERROR = 463; // enable状态非法
    
    public static final int POLICY_CONFLICT = 464; // 策略项冲突（全局策略和独立检测量冲突）
    
    public static final int POLICY_VULUE_NULL = 465;//至少有一个步长值不为0,按照阈值大小的顺序配置步长
    
    public static final int DEPLOY_FAILED = 507; // 下发失败（此场景不一定能区分下发超时或下发失败的场景）
    
    /**
     * Enable flags and modes are String values, unlike the int result codes above.
     */
    public static final String ENABLE_INVALID = "0"; // 标识无效配置项
    
    public static final String ENABLE_VALID = "1"; // 标识有效配置项

    public static final String MODE_ZONE = "0"; // 标识安全域配置项

    public static final String MODE_ONE = "1"; // 清洗中心模式只透传流量

    public static final String MODE_TWO = "2"; // 标识清洗中心模式

    public static final String MODE_FOUR = "4"; // 标识旁路模式

    // 业务类型
    public static final int FILTER_MAX_NUMBER = 20; // 规则域附带规则最多有20条
    
 // Filter type
    public static final String TCP_SYN_FLOOD = "Tcp_Syn_Flood";
    public static final String TCP_FIN_FLOOD = "Tcp_Fin_Flood";
    public static final String UDP_TRAFFIC_LIMITING = "Udp_Traffic_Limiting";
    public static final String UDP_FRAGMENT_RATE_LIMITING = "Udp_Fragment_Rate_Limiting";
    public static final String ICMP_TRAFFIC_LIMITING = "Icmp_Traffic_Limiting";
    public static final String TCP_ABNORMAL = "Tcp_Abnormal";
    public static final String TCP_SYN_FIRST_PACKET_CHECK = "Tcp_Syn_First_Packet_Check";
    public static final String TCP_ACK_FLOOD_ATTACK = "Tcp_Ack_Flood_Attack";
    public static final String STATISTICS_BASED_ON_DESTINATION_IP = "Statistics_Based_On_Destination_Ip";
    public static final String HTTP_SOURCE_AUTHENTICATION_DEFENSE = "Http_Source_Authentication_Defense";
    public static final String TRAFFIC_LIMITING_FOR_SINGLE_IP = "Traffic_Limiting_For_Single_Ip";
    public static final String BLACKHOLE = "Blackhole"; // 牵引操作名
    public static final String BLACKHOLE_NOTIFY = "Blackhole_Notify"; // 分流操作名
    
    /**
     * DIVERT_STATUS and DEPLOY_OTHER_FAILED both use 508, so a 508 alone does not show whether a
     * device timed out or a deploy failed for some other reason.
     */
    public static final int DIVERT_STATUS = 508;//设备响应超时
    
    public static final int CREATE_BLACKHOLE_DIVERT_PART_SUCCESS = 466;//分流部分成功
    
    public static final int DELETE_BLACKHOLE_DIVERT_PART_SUCCESS = 467;//取消分流部分成功
    
    public static final int EXCEED_THRESHOLD = 444;//资源超过阈值
    
    public static final int ELEMENT_SIZE = 2;
    
    public static final int ELEMENT_SIZE3 = 3;

    public static final String UDP_BLOCK = "block"; // UDP下发阻断
    
    public static final String UDP_BLOCK_UN = "unblock"; // 解除阻断
    
    public static final String UDP_BLOCK_OTHER = "other"; // 其他下发操作
    
    public static final String UDP_BLOCK_MODE1 = "1"; // 设置Cisco阻断
    
    public static final String UDP_BLOCK_MODE2 = "2"; // 设置H3C阻断
    
    public static final String UDP_BLOCK_MODE3 = "3"; // 设置华为阻断
    
    public static final String UDP_BLOCK_MODE4 = "4"; // 设置bgp阻断
    
    public static final String UDP_BLOCK_MODE0 = "0";
    
    /**
     * UDP_BLOCK_STATE and UDP_BLOCK_REG are regular-expression character classes: "[0-1]" matches
     * a single "0" or "1", and "[0-2]" matches a single "0", "1" or "2", so a value such as "01"
     * does not match as a whole.
     */
    public static final String UDP_BLOCK_STATE = "[0-1]"; // 启用状态是否合法
    
    public static final String UDP_BLOCK_REG = "[0-2]"; // 启用状态是否合法
    
    public static final int STRING_LENGTH = 32; // 资源ID长度是否合法
    
    public static final int DEPLOY_OTHER_FAILED= 508;     //其他下发失败原因
    
    
    public static final int DEPLOY_PART_SUCCESS  = 509;    //下发部分成功

    public static final int DEPLOY_ERROR  = 510;     //下发失败（下发异步化）
    
    
    
    
    //客控域相关错误码
    
    //策略下发
       //安全域部分成功
    public static final int POLICY_ZONE_NAME_NOT_EXIST   =445;
    
   //黑白流量名单
    public static final int  ZONE_BLACK_WHITE_NOT_EXIST = 446;
    /**
     * 447 to 449, together with 445 and 446 above, fill the 441–449 block, and no two fields share
     * a code within that block.
     */
    public static final int  RARTIALLY_FAILURE = 447;
    public static final int  BLACK_WHITE_IP_EXIST   = 448;
    public static final int  BLACK_WHITE_NUMBER_GREATER_THRESHOLD = 449;
 
}
