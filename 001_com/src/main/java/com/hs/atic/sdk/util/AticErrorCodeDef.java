/*
 * Defines the numeric result codes that operations in this SDK return, as int and long constants
 * on one class with no methods or instance state. Values are grouped by feature into numeric
 * bands, mostly between 570001 and 575099, so a caller tests a returned number against a named
 * constant instead of a literal. Java copies the value of such a constant into each class that
 * reads it, so a changed value reaches other classes only after they are rebuilt. RESULT_SUCCESS
 * and RESULT_FAIL, 1 and 0, are the only small values and sit well apart from the six-digit error
 * bands.
 */
package com.hs.atic.sdk.util;

/**
 *@Description 错误码定义
 **/
public class AticErrorCodeDef {
	// AddPolicy  DeletePolicy UpdatePolicy
	public static final int VSM_DDOS_CCO_SERFINDERROR = 570001;                // 服务找不到

	/**
	 * The add, delete and update policy block numbers its cases one apart, from 570001 up to
	 * 570011, so each cause in this block has its own value.
	 */
	public static final int VSM_DDOS_CCO_RMIERROR = 570002;                    // RMI异常

	/**
	 * Kept apart from the duplicate-IP value 570004, so the two reasons an add or update is
	 * rejected can be told apart by value alone.
	 */
	public static final int VSM_DDOS_CCO_NAMEEXIST = 570003;                   // 名字重复

	public static final int VSM_DDOS_CCO_IPEXIST = 570004;                     // IP重复

	public static final int VSM_DDOS_CCO_NUMMAX = 570005;                      // 策略数量最大

	public static final int VSM_DDOS_CCO_EDITDOWN = 570006;                    // 删除下发的策略

	public static final int VSM_DDOS_CCO_NOTESIXT = 570007;                    // 策略不存在

	/**
	 * A success outcome that shares its band with the failures around it, so only the exact value,
	 * not its band, tells a passed check from a failed one.
	 */
	public static final int VSM_DDOS_CCO_VALIDATE_OK = 570008;                 // 校验验证成功

	/**
	 * One of two failure outcomes for the same validation step; this one singles out the SNMP
	 * connection, while 570010 covers any other failed check.
	 */
	public static final int VSM_DDOS_CCO_VALIDATE_SNMP_ERROR = 570009;         // 验证设备SNMP连接失败

	public static final int VSM_DDOS_CCO_VALIDATE_FAILE = 570010;              // 校验验证失败

	/**
	 * Both a policy and a Profile can produce this one value, so it alone does not show which of
	 * the two was already deleted.
	 */
	public static final int VSM_DDOS_CCO_DELETED = 570011;                     // 策略或Profile已经被删除

	// AddNipPolicy DeleteNipPolicy UpdateNipPolicy
	public static final int NIP_CCO_NAMEEXIST = 570012;                // 名字重复

	/**
	 * The NIP block mirrors 570003 to 570006 case for case at a fixed offset of 9: name 570003
	 * becomes 570012, IP 570004 becomes 570013, limit 570005 becomes 570014 and deployed-policy
	 * delete 570006 becomes 570015.
	 */
	public static final int NIP_CCO_IPEXIST = 570013;                  // IP重复

	public static final int NIP_CCO_NUMMAX = 570014;                   // 策略数量最大

	public static final int NIP_CCO_EDITDOWN = 570015;                 // 删除下发的策略

	// DeployCtrlCenterKey
	public static final int DEPLOY_AESKEY_ERROR = 570016;

	/**
	 * Opens the communication band at 570501, leaving 570017 to 570500 free between it and the
	 * policy codes above.
	 */
	public static final int VSM_DDOS_COMM_NOCOLLECTOR = 570501;    // 没有在线的采集单元服务器

	public static final int VSM_DDOS_COMM_NODEVICE = 570502;    // 攻击点服务中未找到相关设备

	public static final int VSM_DDOS_PCAP_DEPLOY_FAILED = 570503;    // 下发失败

	/**
	 * Two remote-call failures stay separate: 570504 for the control-center interface and 570508
	 * for the device side.
	 */
	public static final int VSM_DDOS_COMM_CCORMI_ERROR = 570504;    // 控制中心RMI接口异常

	public static final int VSM_DDOS_COMM_PARAM_ERROR = 570505;  // 参数错误

	/**
	 * Carries the same meaning as 570001 but in the communication band; a check for a missing
	 * service that tests only one of the two values will not match the other.
	 */
	public static final int VSM_DDOS_COMM_GETSERVICE_ERROR = 570506;  // 找不到服务

	/**
	 * Catch-all of this band for failures that none of the other 5705xx values describes; the name
	 * is spelled as it stands.
	 */
	public static final int VSM_DDOS_COMM_UNKONW_EXCEPTION = 570507;  // 未预见异常

	public static final int VSM_DDOS_COMM_DEVICE_CCORMI_ERROR = 570508;  // 设备 异常

	/**
	 * Covers an import failure when a new virtual device clashes with an existing table entry by
	 * name or management IP.
	 */
	public static final int VSM_DDOS_NE_ADD_ERROR = 570509;  // 增加虚拟设备时可能由于保存同系统原有表的名称或管理ip相同而抛出导入异常

	public static final int VSM_DDOS_NE_DEL_ERROR = 570510;  // 删除虚拟设备时可能由于虚拟设备已经被发布或其它原因抛出导入异常

	/**
	 * Returned when VPN domain separation is asked of a device outside the VRP5 platform.
	 */
	public static final int VSM_DDOS_NE_NOT_SUPPORT_VPN = 570511;  // 非VRP5平台，不支持VPN分域

	public static final int VSM_DDOS_NO_COMM_DEVICE = 570512;

	/**
	 * Number 570513 has no field here, so this band goes straight from 570512 to 570514.
	 */
	public static final int VSM_NFA_PCAP_DEPLOY_FAILED = 570514;// NFA采集下发失败
	public static final int VSM_DDOS_DEVICE_NO_LOGPASSWORD = 570515;//设备无登录密码
	/**
	 * Its value lies in 5707xx, outside the 5705xx values around it, so a range test on 570501 to
	 * 570599 does not include it.
	 */
	public static final int VSM_DDOS_REPORT_TASK_NAME_EXCEPTION = 570712;    // 任务名称已存在
	// group 571001-571099
	public static final int VSM_DDOS_DEFGROUP_NAME_EXIST = 571001;             // 防护组名字重复
	/**
	 * Group codes run one apart from 571001 to 571007; the stated group range reaches 571099, so
	 * the next group case has room at 571008.
	 */
	public static final int VSM_DDOS_DEFGROUP_EXCEED_MAX_NUM = 571002;
	public static final int VSM_DDOS_DEFGROUP_DEVICE_NOT_EXIST = 571003;
	public static final int VSM_DDOS_DEFGROUP_NOT_EXIST = 571004;
	public static final int VSM_DDOS_DEFGROUP_DEVICE_DUPLICATE = 571005;
	public static final int VSM_DDOS_NOTIFYRULE_NOT_EXIST = 571006;
	public static final int VSM_DDOS_DEFGROUP_IS_UPSTREAM = 571007;

	// Divert 关于分流的错误码范围571201～571300
	
	public static final int VSM_DDOS_DIVERT_ERROR_NOPOLICY = 571201;        // 因为策略数为0,所以下发失败

	/**
	 * Raised when a delete reaches the start node of a monitoring point.
	 */
	public static final int VSM_DDOS_DIVERT_DELSTART_ERROR = 571202;        // 删除监控点开始节点

	public static final int VSM_DDOS_DIVERT_ZONESTATIC_DELERROR = 571203;   // 删除ZoneStatic出现异常

	/**
	 * The general clash of an IP domain or NIP variable that is already in use; 571211 is the
	 * narrower clash with a device interface IP when divert high availability is on.
	 */
	public static final int VSM_DDOS_DIVERT_CONFLICT = 571204;      // IP域或者NIP变量已经被使用

	public static final int VSM_DDOS_DIVERT_STOP_FAIL_NO_EXIST_DEVICE = 571205; // 分流开关关闭失败 静态规则没有对应的设备					
																		
	/**
	 * Start and stop of the divert switch each have their own already-in-that-state value, 571206
	 * and 571207, and their own command-failure value, 571220 and 571219, so four values cover the
	 * two directions.
	 */
	public static final int VSM_DDOS_DIVERT_START_FAIL_ALREADY_START = 571206; // 分流开关已开启，再次开启失败		

	public static final int VSM_DDOS_DIVERT_STOP_FAIL_ALREADY_STOP = 571207; // 再次关闭分流开关失败	

	public static final int VSM_DDOS_DIVERT_INVALID_IP = 571208;// 输入的ip是无效ip
	
	/**
	 * Kept apart from the format error 571208, so a caller can tell a bad address from a full
	 * address list.
	 */
	public static final int VSM_DDOS_DIVERT_IP_REACH_LIMIT = 571209;// ip达到上限
	
	/**
	 * Applies only in divert high-availability mode, where a virtual router IP is refused as the
	 * next hop.
	 */
	public static final int VSM_DDOS_DIVERT_NEXT_HOP = 571210;// 分流高可用模式下，下一跳不能输入虚拟路由ip
			
	public static final int VSM_DDOS_DIVERT_IP_CONFLICT = 571211;// ip冲突，分流高可用开启情况下，输入的IP不能和设备接口ip冲突
	
	/**
	 * The route from a protection group to a virtual device depends on the route from that group
	 * to the real device, which lives in an interface policy; this value reports that second route
	 * is absent.
	 */
	public static final int VSM_DDOS_DIVERT_POLICY_NOT_EXIST = 571212;// 从防护组到虚拟设备的路由依赖于防护组到实际设备的路由
																				//防护组到实际设备的路由在某个接口策略中

	public static final int VSM_DDOS_DIVERT_ZONE_NOT_BOUNT_NE = 571213;// 监控点下没有绑定虚拟设备
	public static final int VSM_DDOS_DIVERT_ROUTE_NOT_SET_VPN = 571214;
	public static final int VSM_DDOS_DIVERT_VPN_NOT_EXIST = 571215;
	public static final int VSM_DDOS_DIVERT_POLICY_ROUTE_EXIST = 571216;
	/**
	 * Marks a divert delete that is refused while the system is busy, as opposed to one that fails
	 * outright.
	 */
	public static final int VSM_DDOS_DIVERT_DELETE_ERROR_SYSTEM_BUSY = 571217;
	
	/**
	 * An ACL whose only divert zone is outbound cannot carry an NFA flow, and this value reports
	 * that case.
	 */
	public static final int VSM_DDOS_OUTBOUND_DIVERT_NO_NFADIVERT = 571218;  // acl下只有出口分流zone，不能下nfa流
	public static final int VSM_DDOS_DIVERT_STOP_FAIL_COMMAND = 571219; // 分流开关关闭失败，命令下发错误

	public static final int VSM_DDOS_DIVERT_START_FAIL_COMMAND = 571220; // 分流开关开启失败，命令下发错误
	
	/**
	 * 571221 to 571224 each name one kind of rejected request; 571225, spelled as it stands,
	 * covers any other, and 571226 and 571227 are named for the connect and response stages.
	 */
	public static final int VSM_DDOS_DIVERT_FAIL_BAD_REQUEST = 571221;
	public static final int VSM_DDOS_DIVERT_FAIL_UNAUTHORIZED = 571222;
	public static final int VSM_DDOS_DIVERT_FAIL_FORBIDDEN = 571223;
	public static final int VSM_DDOS_DIVERT_FAIL_REQUEST_URI_TOO_LARGE = 571224;
	public static final int VSM_DDOS_DIVERT_FAIL_UKNOWN = 571225;
	public static final int VSM_DDOS_DIVERT_FAIL_CONNECT_OUT= 571226;
	public static final int VSM_DDOS_DIVERT_FAIL_RESPONSE_OUT= 571227;
	/* pcap */
	public static final int VSM_DDOS_PCAP_DEVICE_HAVE_SAMETYPE = 571501;             //设备已存在同类型的采集	

	/**
	 * Capture-by-name lookup failure, distinct from 571501, which reports a device that already
	 * has a capture of the same type.
	 */
	public static final int VSM_DDOS_PCAP_NOT_EXIST = 571502;             //采集名称不存在

	/**
	 * Stop and start each have their own already-in-that-state value, 571503 and 571504, so a
	 * repeated call is reported as such and not as a general failure.
	 */
	public static final int VSM_DDOS_PCAP_STOPPCAP = 571503;      //已经停止了采集,不可以再次停止数据包采集

	public static final int VSM_DDOS_PCAP_ALREADY_START = 571504;     // 已经开启数据包条件开关

	/**
	 * A capture on a monitoring point needs the interface or NIP policy bound to that point to be
	 * deployed first; this value reports that it is not.
	 */
	public static final int VSM_DDOS_PCAP_ZONE_POLICY_UNDEPLOY = 571505;  // 监控点绑定的接口策略/NIP策略未发布

	public static final int VSM_DDOS_PCAP_NUM_OVER = 571506;         // 数据包采集超过最大数
	public static final int VSM_DDOS_FILTER_NOT_EXIST = 571507;      // 过滤器不存在
	/**
	 * Kept apart from 571507, so a filter that is missing and one that exists but is offline give
	 * different values.
	 */
	public static final int VSM_DDOS_FILTER_OFF_LINE = 571508;       //过滤器不在线

	/* 备份恢复/恢复出厂设置 */
	public static final int VSM_BACKUP_ERROR_RESTORE_TOO_MANY_USER = 571600;      // 恢复出厂设置锁获取太多
	/**
	 * Sits at 571601 inside the backup band although its name belongs to packet capture, so a test
	 * on the 5716xx band also takes it in.
	 */
	public static final int VSM_DDOS_PCAPFILE_NO_COLLECTOR = 571601;
	/**
	 * Paired with 571600: restore to factory settings and backup each take their own lock, and
	 * each has its own too-many-holders value.
	 */
	public static final int VSM_BACKUP_ERROR_BACKUP_TOO_MANY_USER = 571602;      // 备份锁获取太多

	/**
	 * Any UI operation already running blocks download, upload, backup and restore, and this value
	 * reports that block.
	 */
	public static final int VSM_BACKUP_ERROR_UI_MUTEX_OPERS = 571603;            // 已经启动了UI业务，下载/上传/备份/恢复业务不能启动

	public static final int VSM_BACKUP_ERROR_FP_FILE_NOT_EXIST = 571604;         // FP file的路径没找到

	public static final int VSM_BACKUP_ERROR_FP_FILE_TYPE_ERROR = 571605;        // FP file不是文件

	/**
	 * Name spelled as it stands; covers read and write IO failures on the FP file, while 571604
	 * and 571605 cover a missing path and a path that is not a file.
	 */
	public static final int VSM_BACKUP_ERROR_FP_FIEL_IO_ERROR = 571606;          // FP file读写时IO错误

	public static final int VSM_BACKUP_ERROR_FP_NO_SUCH_ALGORITHM = 571607;      // 没有找到指定的算法

	public static final int VSM_BACKUP_ERROR_FP_GET_FROM_UPFILE = 571608;        // 校验从上传文件里取FP相关时

	public static final int VSM_BACKUP_ERROR_FP_CHECK_BAD_FILE = 571609;        // 校验FP时输入非法参数

	public static final int VSM_BACKUP_ERROR_FI_READ_ERROR = 571610;            // 读取文件信息失败

	public static final int VSM_BACKUP_ERROR_CF_CHECK_ERROR = 571611;           // 文件校验失败

	public static final int VSM_BACKUP_ERROR_LACK_MO = 571612;                  // 缺少MO文件

	public static final int VSM_BACKUP_ERROR_NO_EQUAL_MO = 571613;              // 不一致的MO文件

	public static final int VSM_BACKUP_ERROR_RS_CHECK_MO_INVALID_PARAM = 571614; // 检验恢复的MO文件时，输入非法参数

	public static final int VSM_BACKUP_ERROR_BK_CHECK_MO_INVALID_PARAM = 571615; // 检验备份的MO文件时，输入非法参数

	/**
	 * Despite the DATA_ERROR name, the described case is a missing backup file, which also
	 * prevents the directory from being created.
	 */
	public static final int VSM_BACKUP_ERROR_BK_CHECK_MO_DATA_ERROR = 571616; // 当备份的文件不存在，所以也无法创建目录

	/**
	 * Paired with 571636: this value for an exception thrown while running a command-line program,
	 * that one for a run reported as failed.
	 */
	public static final int VSM_BACKUP_ERROR_SYS_CMD_RUN_EXCEPTION = 571617;            // 执行命令行程序异常

	public static final int VSM_BACKUP_ERROR_BK_FILE_NOT_EXIST = 571618;         // File没找到

	public static final int VSM_BACKUP_ERROR_BK_FILE_TYPE_ERROR = 571619;        // File不是文件类型

	public static final int VSM_BACKUP_ERROR_BK_FILE_WR_ERROR = 571620;          // File没有读写权限

	public static final int VSM_BACKUP_ERROR_BK_WRITE_IO_ERROR = 571621;         // 写File时发生IO异常

	public static final int VSM_BACKUP_ERROR_MD_READ_IO_ERROR = 571622;          // 读MD5发生IO异常

	/**
	 * Each file role, backup, upload, alternate target and download, has its own not-found,
	 * wrong-type and permission values, so the value shows both which file and which check failed.
	 */
	public static final int VSM_BACKUP_ERROR_UP_FILE_NOT_EXIST = 571623;         // 上传File没找到

	public static final int VSM_BACKUP_ERROR_UP_FILE_TYPE_ERROR = 571624;        // 上传File不是文件类型

	public static final int VSM_BACKUP_ERROR_UP_FILE_READ_PERMIT_ERROR = 571625; // 上传File没有读权限

	/**
	 * For the alternate target the wrong type is a directory, the reverse of the other roles,
	 * where the error is a path that is not a regular file.
	 */
	public static final int VSM_BACKUP_ERROR_TOFILE_TYPE_ERROR = 571626;         // 另外存放File为目录

	public static final int VSM_BACKUP_ERROR_TOFILE_WRITE_PERMIT_ERROR = 571627; // 另外存放File没有写权限

	public static final int VSM_BACKUP_ERROR_TOFILE_DIR_NOT_EXIST = 571628;      // 另外存放File的目录不存在

	public static final int VSM_BACKUP_ERROR_TOFILE_DIR_TYPE_ERROR = 571629;     // 另外存放File的目录不是目录类型

	public static final int VSM_BACKUP_ERROR_TOFILE_DIR_WRITE_PERMIT_ERROR = 571630;// 另外存放File的目录没有写权限

	public static final int VSM_BACKUP_ERROR_TOFILE_WRITE_IO_ERROR = 571631;        // 另外存放File时发生IO异常

	/**
	 * Upload has its own tamper-check failure, separate from 571654-band restore checks such as
	 * 571658.
	 */
	public static final int VSM_BACKUP_ERROR_UP_FILE_FP_CHECK_ERROR = 571632;       // 上传File时防篡改检验失败

	public static final int VSM_BACKUP_ERROR_DL_FILE_NOT_EXIST = 571633;            // 下载File没找到

	public static final int VSM_BACKUP_ERROR_DL_FILE_TYPE_ERROR = 571634;           // 下载File不是文件类型

	public static final int VSM_BACKUP_ERROR_DL_FILE_READ_PERMIT_ERROR = 571635;    // 下载File没有读权限

	public static final int VSM_BACKUP_ERROR_SYS_CMD_RUN_ERROR = 571636;            // 执行命令行程序失败

	public static final int VSM_BACKUP_ERROR_CONFIG_DB_ERROR = 571637;              // 读取数据库配置文件错误

	/**
	 * Distinct from 571637: the configuration was read, but the database type it names is not
	 * supported.
	 */
	public static final int VSM_BACKUP_ERROR_CONFIG_DB_UNSUPPORT = 571638;          // 数据库类型不支持

	public static final int VSM_BACKUP_ERROR_CONFIG_BK_ERROR = 571639;              // 读取备份错误

	public static final int VSM_BACKUP_ERROR_CONFIG_CK_ERROR = 571640;              // 读取防篡改错误

	public static final int VSM_BACKUP_ERROR_CONFIG_FPID_ERROR = 571641;            // 文件ID错误

	public static final int VSM_BACKUP_ERROR_CONFIG_BK_DB_ERROR = 571642;           // 读取备份数据库配置错误

	/**
	 * Reports a backup database configuration that was read successfully but is empty, unlike the
	 * read failure 571642.
	 */
	public static final int VSM_BACKUP_ERROR_CONFIG_BK_DB_EMPTY = 571643;           // 备份数据库配置为空

	public static final int VSM_BACKUP_ERROR_DB_BK_TABLE_NOT_IN_DB = 571644;        // 备份的表不在数据库中

	public static final int VSM_BACKUP_ERROR_DB_DRIVER_NOT_EXIST = 571645;             // 数据库驱动不存在

	public static final int VSM_BACKUP_ERROR_DB_QUERY_TABLE_SQL_ERROR = 571646;    // 查询数据库表的SQL失败

	public static final int VSM_BACKUP_ERROR_DB_IGNORE_TABLES_ERROR = 571647;      // 备份忽略表参数错误

	public static final int VSM_BACKUP_ERROR_DB_SAVE_RECOVERY_ERROR = 571648;      // 保存上传的文件信息错误

	public static final int VSM_BACKUP_ERROR_DB_QUERY_MO_ERROR = 571649;           // 查询MO信息错误

	/**
	 * Stop and start of the two services use eight values, 571650 to 571657, laid out as stop
	 * monitor, stop ATIC, start monitor, start ATIC, each error value directly followed by its
	 * timeout value.
	 */
	public static final int VSM_BACKUP_ERROR_RS_STOP_MONITOR_SV_ERROR = 571650;    // 恢复时关闭监控代理服务错误

	public static final int VSM_BACKUP_ERROR_RS_STOP_MONITOR_SV_TIMEOUT = 571651;     // 恢复时关闭监控代理服务超时

	public static final int VSM_BACKUP_ERROR_RS_STOP_ATIC_SV_ERROR = 571652;           // 恢复时关闭ATIC服务错误

	public static final int VSM_BACKUP_ERROR_RS_STOP_ATIC_SV_TIMEOUT = 571653;        // 恢复时关闭ATIC服务超时

	public static final int VSM_BACKUP_ERROR_RS_START_MONITOR_SV_ERROR = 571654;      // 恢复时启动监控代理服务错误

	public static final int VSM_BACKUP_ERROR_RS_START_MONITOR_SV_TIMEOUT = 571655;      // 恢复时启动监控代理服务超时

	public static final int VSM_BACKUP_ERROR_RS_START_ATIC_SV_ERROR = 571656;           // 恢复时启动ATIC服务错误

	public static final int VSM_BACKUP_ERROR_RS_START_ATIC_SV_TIMEOUT = 571657;         // 恢复时启动ATIC服务超时

	public static final int VSM_BACKUP_ERROR_RS_FP_CHECK_ERROR = 571658;                // 恢复时防篡改校验失败

	public static final int VSM_BACKUP_ERROR_RS_VER_CHECK_ERROR = 571659;               // 恢复时版本校验失败

	/**
	 * 571660 and 571661 share one description; only their names separate the MO state case from
	 * the command state case.
	 */
	public static final int VSM_BACKUP_ERROR_RS_SAVE_STATE_MO_ERROR = 571660;           // 恢复时保留的状态文件出现错误

	public static final int VSM_BACKUP_ERROR_RS_SAVE_STATE_CMD_ERROR = 571661;           // 恢复时保留的状态文件出现错误

	public static final int VSM_BACKUP_ERROR_RS_CHECK_STATE_CMD_ERROR = 571662;           // 恢复时检查的状态文件出现错误

	public static final int VSM_BACKUP_ERROR_RS_CHECK_STATE_MO_ERROR = 571663;           // 恢复时保留检查的状态文件出现错误

	/**
	 * Stopping a service during restore was interrupted, possibly by another upload, download,
	 * backup or restore run doing the same work; 571665 is the matching value for the start side.
	 */
	public static final int VSM_BACKUP_ERROR_RS_STOP_SERVICE_INTERRUPTED = 571664;        // 恢复时去启动服务被打断，可能与另一个上传/下载/备份/恢复进程重复操作

	public static final int VSM_BACKUP_ERROR_RS_START_SERVICE_INTERRUPTED = 571665;       // 恢复时恢复服务被打断，可能与另一个上传/下载/备份/恢复进程重复操作

	public static final int VSM_BACKUP_ERROR_RS_RESTROE_CMD_ERROR = 571666;              // 恢复时执行恢复命令出错

	/**
	 * Kept apart from 571668, so a failure to get an ID when saving to the recovery table differs
	 * from a failed update of an existing row.
	 */
	public static final int VSM_BACKUP_ERROR_DB_SAVE_RECOVERY_ID_ERROR = 571667;         //保存文件到recovery表时，获取ID错误

	public static final int VSM_BACKUP_ERROR_DB_UPDATE_RECOVERY_BEAN_ERROR = 571668;     //更新recovery表某条数据失败

	public static final int VSM_BACKUP_ERROR_DB_ERROR = 571669;                          //数据库异常
	
	public static final int VSM_BACKUP_UPLOAD_VERSION_ERROR = 571670;
	
	public static final int VSM_BACKUP_FILE_DEL_ERROR = 571671;
	
	public static final int VSM_BACKUP_HA_STARTED_ERROR = 571672;
	
	public static final int VSM_BACKUP_UNKONWN_WITH_PARAM_ERROR = 571673;
	
	/**
	 * The backup band ends at 571676 with three configuration values that carry no description
	 * here.
	 */
	public static final int VSM_BACKUP_CONFIG_NOT_EXIST_ERROR = 571674;
	public static final int VSM_BACKUP_CONFIG_NAMEK_EXIST_ERROR = 571675;
	public static final int VSM_BACKUP_CONFIG_VERSION_ERROR = 571676;
	/* dpi */
	public static final long VSM_DDOS_CREATE_WEBUSER_FAILED = 660019L;
	/* report */
	public static final int VSM_DDOS_REPORT_TASK_NOT_EXISTS = 571701;    // 周期报告不存在
	
	//首页定制
	public static final int HOME_PAGE_EXISTS = 571702;    // 首页定制名称已存在
	/**
	 * Home-page customization values run one apart from 571702 to 571708.
	 */
	public static final int HOME_PAGE_NOT_EXISTS = 571703;    // 首页定制名称不存在
	/**
	 * One of two limit values here: 571704 for the number of customization entries and 571708 for
	 * the number of home-page customizations.
	 */
	public static final int HOME_PAGE_NUM_MAX = 571704;    // 定制条数达到上限
	public static final int HOME_PAGE_DEVICE_UNSUPPORT = 571705;   // 所选设备不在线或不支持关键词配置
	/**
	 * Kept apart from 571707, so an empty site IP and an invalid one give different values.
	 */
	public static final int HOME_PAGE_IP_IS_NULL = 571706;   // 站点IP不能为空
	public static final int HOME_PAGE_IP_IS_INVALID = 571707;   // 站点IP无效
	public static final int HOME_PAGE_REACH_MAX_NUM = 571708;   // 首页定制个数达到上限

	//黑洞
	public static final int VSM_BLACKHOLE_ERROR_ROUTE_ALREADY_EXISTS = 571801;
    /**
     * Blackhole values run one apart from 571801 to 571814.
     */
    public static final int VSM_BLACKHOLE_ERROR_ROUTE_NOT_EXIST = 571802;
    public static final int VSM_BLACKHOLE_ERROR_POLICY_NOT_EXIST = 571803;
    public static final int VSM_BLACKHOLE_ERROR_DB_EXCEPTION = 571804;
    /**
     * Catch-all of the blackhole band, separate from the database value 571804 and the command
     * value 571806.
     */
    public static final int VSM_BLACKHOLE_ERROR_UNKNOWN_EXCEPTION = 571805;
    public static final int VSM_BLACKHOLE_ERROR_CMD_EXEC_EXCEPTION = 571806;
    public static final int VSM_BLACKHOLE_ERROR_FIND_CONF_RESULT_ERROR = 571807;
    public static final int VSM_BLACKHOLE_ERROR_DEVICE_BUSY = 571808;
    public static final int VSM_BLACKHOLE_ERROR_PARAM_ERROR = 571809;

    /**
     * 策略已存在
     */
    public static final int VSM_BLACKHOLE_ERROR_POLICY_EXISTS = 571810;
    
    /**
     * 当前虚拟设备在目的服务设备中已被删除
     */
    public static final int VSM_BLACKHOLE_ERROR_NE_NOT_EXISTS = 571811;
    
    /**
     * 当前虚拟设备在目的服务设备中没有查询到兼容的信息
     */
    public static final int VSM_BLACKHOLE_ERROR_NE_MOID_NULL = 571812;
	
    /**
     * A command failure of unknown cause, distinct from 571806, which reports an exception while
     * running the command.
     */
    public static final int VSM_BLACKHOLE_ERROR_CMD_UNKNOWN_ERROR = 571813;

    /**
     * 下一跳地址或伪目的IP/下一跳网段格式错误
     */
    public static final int VSM_BLACKHOLE_DEST_ADDRESS_INVALID = 571814;

    //日志收集器北向
    /**
     * 日志收集器syslog配置错误
     */
    public static final int VSM_COLLECTOR_SYSLOG_CONFIG_ERROR = 571815;
    //幅度入向检测属性
    /**
     * IP个数达到上限
     */
    public static final int VSM_IP_REACH_UPPER_LIMIT = 571816;

    // 本地防护服务层(展现层2)  571817~571998     
    public static final int VSM_BLACKHOLE_NP_DEVICE_NOT_SUPPORT = 571817;//设备平台不支持
    /**
     * The board count limit reached on deployment; the name is used as it stands.
     */
    public static final int LPU_REACH_UPPER_LIMIT = 571818; //发布的单板个数达到上限
    
    // 本地防护设备层(展现层3)572201~572212
    public static final long CHECK_TELNET_CONFIG_INFO = 660010L;
    
    // 泛化中心		
    // 域名库
    public static final int VSM_DDOS_LIBFILE_NOT_EXIST = 571900;
    public static final int VSM_DDOS_LIBFILE_EXIST = 571901;
    /**
     * A success outcome kept among error values, like 571906, so a caller must test the exact
     * value before treating the result as a failure.
     */
    public static final int VSM_DDOS_LIBFILE_DEPLOY_SUCCESS = 571902;
    public static final int VSM_DDOS_LIBFILE_COUNT_TO = 571903;
    public static final int VSM_DDOS_DEVICE_SFTP_DISCONNECT = 571904;
    
    // 防护组下定制函数库
    
    public static final int VSM_DDOS_LOCCUSTOM_NOT_EXIST = 571905;
    public static final int VSM_DDOS_LOCCUSTOM_DEPLOY_SUCCESS = 571906;
    /**
     * The number in this name and in 571910 and 571911 is part of the identifier only; this class
     * checks no limit.
     */
    public static final int VSM_DDOS_LOC_IPNUM_MORE50 = 571907;
    public static final int VSM_DDOS_LOC_CUS_NAME_EXIST = 571908; // 自定义函数库 名称已经存在
    public static final int VSM_DDOS_LOC_CUS_IP_ADDRESS_EXIST = 571909; // 自定义函数库 IP地址已经存在
    public static final int VSM_DDOS_LOC_IPNUM_MORE500 = 571910; // IP地址个数超过上限
    public static final int VSM_DDOS_LOC_CUS_NUM_MORE32 = 571911; // 自定义函数库个数超过上限
    /**
     * Covers an imported file over its size limit; the IP format and mask errors in the same file
     * have their own values.
     */
    public static final int VSM_DDOS_LIBFILE_MORE_BIG = 571912; //导入文件超过上限
    public static final int VSM_DDOS_LOC_IP_WRONG_FORMAT = 571913; //导入文件内IP地址格式错误
    public static final int VSM_DDOS_LOC_IP_WRONG_MASK = 571914; //导入文件内IP掩码不存在或错误
    public static final int VSM_DDOS_LOC_IPV6_WRONG_MASK = 571914; //导入文件内IP掩码不存在或错误
    public static final int VSM_DDOS_LIBFILE_NOEXIST = 571915; // 函数库文件不存在
    public static final int VSM_DDOS_LIB_UPDATE_FAIL = 571916; // 函数库文件手动更新定时周期不可用
    /**
     * The name is used as it stands; reports the related service as unavailable.
     */
    public static final int VSM_DDOS_LUS_DISCONNECT = 571917; // LUS服务异常
    
    //Logo配置
    public static final int VSM_DDOS_LOGO_MORE_BIG = 571918; // 图片文件太大
    /**
     * Logo checks are split into three values: file too large, unsupported pixel width or height,
     * and not an image format.
     */
    public static final int VSM_DDOS_LOGO_WIDTH_HEIGHT = 571919; // 图片长宽像素不支持
    public static final int VSM_DDOS_LOGO_NOT_IMAGE = 571920; // 图片文件格式不正确
    public static final int VSM_DDOS_DEVICE_COLLECTOR_OFFLINE = 571921; // 订阅设备的采集设备离线

    /**
     * Reports a collector that lacks the device security alarm subject it needs.
     */
    public static final int VSM_DDOS_COLLECTOR_NO_AUTHORITY = 571922; // 采集设备没有设备安全告警科目

    /* cloudclean */
    public static final int CLOUD_CLEAN_HW_AUTH_FAULT = 571951; // 因标识认证失败
    public static final int CLOUD_CLEAN_HW_LICENSE_EMPTY = 571952; // 因超出许可
    public static final int CLOUD_CLEAN_HW_TARGET_OVER_RANGE = 571953; // 因阀值操作范围错误
    /**
     * The cloud-clean values from 571951 to 571954 report authentication, licence, threshold range
     * and event check failures on the HW side.
     */
    public static final int CLOUD_CLEAN_HW_EVENT_NOT_EXIST = 571954; // 清洗免疫事件判断失败
    
    //中国电信清洗
    public static final int CLOUD_CLEAN_CTCC_AUTH_FAULT = 571961; // 因标识认证失败
  	/**
  	 * Cloud-clean values for the carrier service run from 571961; authentication failure and an
  	 * illegal IP come first.
  	 */
  	public static final int CLOUD_CLEAN_CTCC_AUTH_IP_ILLEGAL = 571962; // 因IP地址不合法
     // 流规则下发错误码(域名)
  	public static final int CLOUD_CLEAN_CTCC_AUTH_NO_OPERATE = 571963; // 无操作权限
  	public static final int CLOUD_CLEAN_CTCC_AUTH_ACCESS_TOO_QUICK = 571964; // 访问过于频繁
  	public static final int CLOUD_CLEAN_CTCC_OPERATE_ALREADY_BLOCK = 571965; // 该IP已经启用了黑洞
  	public static final int CLOUD_CLEAN_CTCC_OPERATE_CHANGE_TOO_QUICK = 571966; // 切换模式操作过于频繁
  	public static final int CLOUD_CLEAN_CTCC_OPERATE_IP_UPLIMIT = 571967; // IP达到上限
  	public static final int CLOUD_CLEAN_CTCC_UNKOWN_ERROR = 571968; // 未知错误
    /**
     * Only some IPs in one request were applied, so the result is neither full success nor plain
     * failure and needs its own handling.
     */
    public static final int CLOUD_CLEAN_CTCC_PART_SUCCESS = 571969; // 点解接口部分IP下发成功
    /**
     * Reports cleaning addresses whose subnet or parent network overlaps another.
     */
    public static final int CLOUD_CLEAN_CTCC_OPERATE_TARGET_CONFLICT = 571970; // 清洗地址存在子网或父网重合
  	
  	//系统错误
  	public static final int CLOUD_CLEAN_CONNECT_TIMEOUT = 571971; // 连接清洗地址超时,个数超过上限 
  	public static final int BLACK_HOLE_API_TIMEOUT = 571973; // 连接中国电信超时 
  	public static final int CLOUD_CLEAN_CONNECT_URL = 571974; // 界面上的url和web平台上的url不一致
  	/**
  	 * Listed after 571973 and 571974 although its value is 571972, so file order here does not
  	 * follow value order.
  	 */
  	public static final int CLOUD_CLEAN_IP_WHITE_LIST_MAX = 571972; // 中国电信白名单个数达到上限，不能再添加
    //黑洞api 详细错误
  	public static final int BLACK_HOLE_BLOCKIP = 571975; // 黑洞IP下发失败
  	/**
  	 * Separate values for the block and unblock directions of a blackhole call, 571975 and 571976.
  	 */
  	public static final int BLACK_HOLE_UNBLOCKIP = 571976; // 解封IP下发失败
  	public static final int BLACK_HOLE_BJCT_RESULT_UNKNOWN = 571977; // 未知错误
  	/**
  	 * BJCT_RESULTn equals 571978 plus n for n from 0 to 22; for example RESULT7 is 571985 and
  	 * RESULT22 is 572000, with RESULT0 the success case and 571977 just below the base for an
  	 * unknown result.
  	 */
  	public static final int BLACK_HOLE_BJCT_RESULT0 = 571978; // 处理成功，且没有权限校验错误
  	public static final int BLACK_HOLE_BJCT_RESULT1 = 571979; // 存在权限校验错误
  	public static final int BLACK_HOLE_BJCT_RESULT2 = 571980; // 存在封堵IP已经达到上限错误
  	public static final int BLACK_HOLE_BJCT_RESULT3 = 571981; // 存在访问过于频繁错误
  	public static final int BLACK_HOLE_BJCT_RESULT4 = 571982; // 存在模式变化过于频繁错误
  	public static final int BLACK_HOLE_BJCT_RESULT5 = 571983; // 存在封堵IP地址非根据要求进行规范（IPV4、IPV6）
  	public static final int BLACK_HOLE_BJCT_RESULT6 = 571984; // 存在封堵的IP地址重复错误
  	public static final int BLACK_HOLE_BJCT_RESULT7 = 571985; // 存在当前黑洞模式切换错误
  	public static final int BLACK_HOLE_BJCT_RESULT8 = 571986; // 存在黑洞IP地址子网重合
  	public static final int BLACK_HOLE_BJCT_RESULT9 = 571987; // 存在通过资系核查，此IP无操作权限
  	public static final int BLACK_HOLE_BJCT_RESULT10 = 571988; // 封堵的IP处于黑洞封堵状态   
  	public static final int BLACK_HOLE_BJCT_RESULT11 = 571989; // 存在IP处于黑洞封堵状态（当为解封操作时）
  	public static final int BLACK_HOLE_BJCT_RESULT12 = 571990; // 存在模式变化过程中操作错误
  	public static final int BLACK_HOLE_BJCT_RESULT13 = 571991; // 存在此IP没有封堵操作权限错误
  	public static final int BLACK_HOLE_BJCT_RESULT14 = 571992; // 存在子网与业务IP地址子网重合错误
  	public static final int BLACK_HOLE_BJCT_RESULT15 = 571993; // 此业务IP处于黑洞封堵状态错误
  	public static final int BLACK_HOLE_BJCT_RESULT16 = 571994; // 存在此子网IP地址非根据实际IP段进行填写错误
  	public static final int BLACK_HOLE_BJCT_RESULT17 = 571995; // 存在此IP地址子网处于黑洞封堵状态错误
  	public static final int BLACK_HOLE_BJCT_RESULT18 = 571996; // 存在子网与客户可操作子网地址范围重合错误
  	public static final int BLACK_HOLE_BJCT_RESULT19 = 571997; // 超过当前白名单可添加数量上限
  	public static final int BLACK_HOLE_BJCT_RESULT20 = 571998; // 白名单格式验证错误
  	public static final int BLACK_HOLE_BJCT_RESULT21 = 571999; // 重复添加当前白名单错误
  	public static final int BLACK_HOLE_BJCT_RESULT22 = 572000; // 提交白名单列表未提交
  	
	//查询IP状态错误码
    public static final int BLACK_HOLE_BJCT_QUERY_RESULT0 = 572201; // 处理成功，且没有权限校验错误 
  	/**
  	 * QUERY_RESULTn equals 572201 plus n for n from 0 to 8, so QUERY_RESULT1 is 572202 and
  	 * QUERY_RESULT8 is 572209; QUERY_RESULT0 is the success case.
  	 */
  	public static final int BLACK_HOLE_BJCT_QUERY_RESULT1 = 572202; // 存在权限校验错误
  	public static final int BLACK_HOLE_BJCT_QUERY_RESULT2 = 572203; // 存在访问过于频繁错误
  	public static final int BLACK_HOLE_BJCT_QUERY_RESULT3 = 572204; // 操作对象超出范围错误
  	public static final int BLACK_HOLE_BJCT_QUERY_RESULT4 = 572205; // 未知错误码
  	/**
  	 * 572206 to 572208 report the cleaning state of an IP: not being cleaned, being cleaned, or
  	 * unknown.
  	 */
  	public static final int BLACK_HOLE_BJCT_QUERY_RESULT5 = 572206; // 当前IP未处于清洗状态(为中国电信清洗)
  	public static final int BLACK_HOLE_BJCT_QUERY_RESULT6 = 572207; // 当前IP处于清洗状态(为中国电信清洗)
  	public static final int BLACK_HOLE_BJCT_QUERY_RESULT7 = 572208; // 当前IP处于未知状态（为中国电信清洗）
  	public static final int BLACK_HOLE_BJCT_QUERY_RESULT8 = 572209;
  	/**
  	 * Mask bounds follow address width: IPv4 prefix lengths run 0 to 32 and IPv6 0 to 128, each
  	 * with its own value.
  	 */
  	public static final int BLACK_HOLE_MASK_IPV4 = 572210; // 掩码为0-32
  	public static final int BLACK_HOLE_MASK_IPV6 = 572211; // 掩码为0-128
  	public static final int BLACK_HOLE_API_MASK  = 572212; // 掩码范围错误
  	public static final int BLACK_HOLE_MASK_ERROR = 572213; // 掩码错误
  	public static final int BLACK_HOLE_API_SP_NOTNULL = 572214; // 运营商不能为空
  	public static final int BLACK_HOLE_API_MASK_IPV4 = 572215; // 掩码范围错误
  	/**
  	 * Reports an IPv4 address given with a network segment, which this call does not yet accept.
  	 */
  	public static final int BLACK_HOLE_API_MASK_ONLY_IPV4 = 572216; // ip为ipv4，暂不支持IP网段
  	// 黑白名单
  	public static final int VSM_BLACK_WHITE_DEVICE_NOT_SUPPORT = 572218; // 本地设备不支持黑白名单
  	/**
  	 * IP-not-found and IP-already-present for black and white lists are a pair, 572219 and 572220.
  	 */
  	public static final int VSM_BLACK_WHITE_IP_NOT_EXIST = 572219; // IP不存在
  	public static final int VSM_BLACK_WHITE_IP_EXIST = 572220; // IP存在
  	public static final int BLACK_WHITE_NUMBER_UPPER_LIMIT = 572221; // 数量达到上限
    /* 策略导出导入 	571980-571989  */
    public static final int POLICY_IMPORT_EXPORT_FILE_NOT_EXIST = 571980; // 文件不存在
    public static final int POLICY_IMPORT_EXPORT_FILE_FORMAT_ERROR = 571981; // 文件格式错误
    public static final int POLICY_IMPORT_EXPORT_FILE_CONTENT_EMPTY = 571982; // 文件为空
    public static final int POLICY_IMPORT_EXPORT_IMPORTING = 571990; // 上一次文件导入未结束
    public static final int POLICY_IMPORT_EXPORT_WRITE_ERROR = 571983; // 写文件异常
    public static final int POLICY_IMPORT_EXPORT_CREATE_ELEMENT_ERROR = 571984; // 文件元素创建错误
    
    public static final int POLICY_IMPORT_EXPORT_IP_LOCATION_EXIST = 571985; // IP地址冲突
    public static final int POLICY_IMPORT_EXPORT_IP_LOCATION_ERROR = 571986; // IP地址错误
    public static final int POLICY_IMPORT_EXPORT_IP_LOCATION_MASK_ERROR = 571987; // IP地址掩码错误

    // IP地址库类型下，位置属性选项是协议类类型
    public static final int POLICY_IMPORT_EXPORT_FILE_PROTOCOL_WRONG = 571988; // 文件内容错误(如导入地址库时，地址类型库文件位置属性协议是IP协议类类型的错误)

	// 用户名密码对应的服务设备错误码
  	public static final int DEVICE_AUTHORITY_ERROR = 571991;
  	
  	// 入向分流结果集触发器未关联分流策略
  	public static final int VSM_DDOS_DIVER_DISPLAYRESULT_FAILED = 571992;
  	//ip描述导入文件内ip地址个数大于1000个
  	public static final int VSM_DDOS_IP_DESC_NUM_MORE_THOUSAND = 571993;
  	//ip描述导入失败
  	public static final int VSM_DDOS_IP_DESC_IMPORT = 571994;
  	//ip描述导入文件内ip最大描述字节数
  	public static final int VSM_DDOS_IP_MAX_LISTPORT = 571995;  
  	
  	public static final int VSM_DDOS_TASK_MAX_LISTPORT = 571996;
  // DPI 加密避免xmlinjection  573000-573099
  	public static final int VSM_DDOS_KEYSTORE_FILE_SIZE = 573000;
  	/**
  	 * Keystore checks have three values: file size, file type and a failure to parse the file.
  	 */
  	public static final int VSM_DDOS_KEYSTORE_FILE_TYPE = 573001;
  	public static final int VSM_DDOS_KEYSTORE_FILE_ANALYSIS_FAILED = 573002;

  	//对上游接口采集器监控数量超出上限
  	public static final int VSM_DDOS_MAX_SIZE = 574001;

  	//对上游局点包类型内容过多超出系统上限错误提示 574002-574098
  	public static final int VSM_DDOS_PACKET_MAX_SIZE = 574002;
  	//对安全域数量超每台设备出系统上限错误提示574003
  	public static final int VSM_DDOS_ZONETEMPLATE_MAX_SIZE = 574003;
  	// NFA raise 575001-575099 NfaCluster
  	public static final int VSM_NFA_CLUSTER_SAVE_FAILED = 575001;
  	/**
  	 * Follows the save failure 575001 in the NFA cluster band; this one reports that the
  	 * management IP could not be obtained.
  	 */
  	public static final int VSM_NFA_CLUSTER_GET_MANAGEIP_FAILED = 575002;
  	public static final int VSM_DDOS_PACKET_ACL_DEVICE_ERROR = 575003;
    // hw-interaction
    public static final int INTERFACE_BOARD_BLACK_HOLE_ONLY_IPV4 = 572217;
    	
	/**
	 * A result flag for interface return values, not an error code: 1 means success, so a nonzero
	 * result must not be read as failure.
	 */
	public static final int RESULT_SUCCESS = 1;                            // 操作成功 接口返回结果

	/**
	 * 0 means failure here, the reverse of the process exit convention where 0 means success.
	 */
	public static final int RESULT_FAIL = 0;                               // 操作失败 接口返回结果
	
}
