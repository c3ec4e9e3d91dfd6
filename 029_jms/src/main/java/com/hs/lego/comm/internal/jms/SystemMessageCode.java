/*
 * Defines the system message codes as long constants grouped by module: each group has a base
 * value, and its codes are the base plus 1, 2, 3 and so on. The bases are 0x50 (80) for license,
 * 0x64 (100) for IP resources, 0x7d0 (2000) for master/slave, 0xfa0 (4000) for security, 0x1388
 * (5000) for fault and 0x1B58 (7000) for zones. So COMMAND_RES_DEL is 100 + 5 = 105 and
 * COMMAND_ZONE_DELETE is 7000 + 1 = 7001. Codes like these go into MessageRegister.addMessageCode,
 * and SubscriberProxy matches a message's long "filter" property against them exactly.
 */
package com.hs.lego.comm.internal.jms;

import com.hs.lego.comm.internal.jms.messagecodebase.CommandCodeBase;
import com.hs.lego.comm.internal.jms.messagecodebase.ProductName;

/**
 * The values are compile-time constants, so classes that use them hold copies of the numbers and
 * must be recompiled when one changes. A code of 0 or less would never reach a subscriber, because
 * SubscriberProxy drops such messages. Two names sharing one value would also share one subscriber
 * queue. The groups do not overlap. License uses only 81, leaving 82 to 99 free. Resources run
 * from 101 to 116, master/slave from 2001 to 2006 (COMMAND_MASTER_SLAVE_CHANGE is 2000 + 5 =
 * 2005), and security from 4001 to 4005. Fault runs from 5001 to 5020 (ALARM_MSG_RESTORE is 5000 +
 * 17 = 5017), and zones use 7001.
 */
public final class SystemMessageCode extends CommandCodeBase {

	/**
	 * LICENSE模块消息片段
	 */

	public static final long LEGO_LICENSE_MESSAGE_CODE_BASE = 0x50;
	
	/**
	 * license消息编号，81
	 */	
	public static final long LICENSE_INFO_CHANGE = LEGO_LICENSE_MESSAGE_CODE_BASE + 1;
	
	/**
     * IP资源模块消息片段
     */

    public static final long LEGO_RESOURCE_MESSAGE_CODE_BASE = 0x64;

    /**
     * IP资源删除消息编号，101
     */

    public static final long COMMAND_RES_DIS = LEGO_RESOURCE_MESSAGE_CODE_BASE + 1;

	/**
     * IP资源保存成功消息编号
     */

    public static final long COMMAND_SAVE_MO_SUCCESSFUL = LEGO_RESOURCE_MESSAGE_CODE_BASE + 2;
    
	/**
	 * IP资源添加消息编号
	 */
		
	public static final long   COMMAND_RES_ADD = LEGO_RESOURCE_MESSAGE_CODE_BASE + 3;
	
	/**
	 * IP资源下子管理对象添加消息
	 */
	public static final long   COMMAND_RES_ADD_SUB_MO=LEGO_RESOURCE_MESSAGE_CODE_BASE + 4;
	
	/**
	 * IP资源删除消息
	 */
	
	public static final long   COMMAND_RES_DEL = LEGO_RESOURCE_MESSAGE_CODE_BASE + 5;
	
	/**
	 * IP资源下子管理对象删除消息
	 */
	public static final long   COMMAND_RES_DEL_SUB_MO=LEGO_RESOURCE_MESSAGE_CODE_BASE + 6;
	
	/**
	 * IP资源修改消息
	 */
	public static final long   COMMAND_RES_UPDATE = LEGO_RESOURCE_MESSAGE_CODE_BASE + 7;
	
	/**
	 * IP资源下子管理对象修改消息
	 */
	
	public static final long   COMMAND_RES_UPDATE_SUB_MO=LEGO_RESOURCE_MESSAGE_CODE_BASE + 8;

    /**
     * IP资源会话终结消息编号，109
     */

    public static final long COMMAND_RES_LEAVE = LEGO_RESOURCE_MESSAGE_CODE_BASE + 9;

    /**
     * IP资源上线消息编号，110
     */

    public static final long COMMAND_RES_ONLINE = LEGO_RESOURCE_MESSAGE_CODE_BASE + 10;

    /**
     * 类似resource_del_msg，但不做其他业务处理
     */
    public static final long COMMAND_RES_DEL_FOR_PERF = LEGO_RESOURCE_MESSAGE_CODE_BASE + 11;
    
	/**
     * 资源Ip地址变更消息，112
     */

    public static final long COMMAND_DEVICE_IP_ADDRESS_CHANGED = LEGO_RESOURCE_MESSAGE_CODE_BASE + 12;
    
	/**
     * 资源刷新更新拓扑消息，113
     */
    public static final long COMMAND_REFRESH_DEVICE_COMPLETE = LEGO_RESOURCE_MESSAGE_CODE_BASE + 13;
	
	/** 
	 * SNMP参数发送变化，重新同步资源消息，114
	 */
	public static final long COMMAND_SNMP_PARA_CHANGED = LEGO_RESOURCE_MESSAGE_CODE_BASE + 14;
	
	/**
	 * 设备拓扑修改别名消息115
	 */
    public static final long COMMAND_TOPO_MODIFY_ALIAS = LEGO_RESOURCE_MESSAGE_CODE_BASE + 15;
    
	/**
	 * 设备删除消息116
	 */
	public static final long COMMAND_DEVICE_DEL = LEGO_RESOURCE_MESSAGE_CODE_BASE + 16;
    
	/**
	 * 主备LEGO间通信模块消息片段
	 */

	public static final long LEGO_MASTER_SLAVE_MESSAGE_CODE_BASE = 0x7d0;
	
	/**
     * 在主节点，通知备节点增加主节点消息编号，2001
     */
	public static final long COMMAND_MASTER_NMS_ADD = LEGO_MASTER_SLAVE_MESSAGE_CODE_BASE + 1;
	
	/**
     * 在主节点，通知备节点删除主节点消息编号，2002
     */
	public static final long COMMAND_MASTER_NMS_DELETE = LEGO_MASTER_SLAVE_MESSAGE_CODE_BASE + 2;
	
	/**
     * 在主节点，通知备节点增加备节点消息编号，2003
     */	
	public static final long COMMAND_SLAVE_NMS_ADD = LEGO_MASTER_SLAVE_MESSAGE_CODE_BASE + 3;
	
	/**
     * 在主节点，通知备节点删除备节点消息编号，2004
     */	
	public static final long COMMAND_SLAVE_NMS_DELETE = LEGO_MASTER_SLAVE_MESSAGE_CODE_BASE + 4;
	
	/**
     * 主备节点角色变化消息编号，2005
     */	
	public static final long COMMAND_MASTER_SLAVE_CHANGE = LEGO_MASTER_SLAVE_MESSAGE_CODE_BASE + 5;
	
	/*
	 * 备节点信息变化消息编号,2006
	 */
	public static final long COMMAND_SLAVE_NMS_CHANGE = LEGO_MASTER_SLAVE_MESSAGE_CODE_BASE + 6;
	
	/**
	 * 权限模块消息片段
	 */

	public static final long LEGO_SECURITY_MESSAGE_CODE_BASE = 0xfa0;
	
	/**
	 * 添加用户后，通知其他模块/appname更新用户信息
	 */
	public static final long COMMAND_ADD_USER = LEGO_SECURITY_MESSAGE_CODE_BASE + 1;
	/**
	 * 修改用户后，通知其他模块/appname更新用户信息
	 */
	public static final long COMMAND_MODIFY_USER = LEGO_SECURITY_MESSAGE_CODE_BASE + 2;
	
	/**
	 * 删除用户后，通知其他模块/appname删除相应的用户信息
	 */
	public static final long COMMAND_DELETE_USER = LEGO_SECURITY_MESSAGE_CODE_BASE + 3;
	/**
	 * 为用户增加子管理对象消息
	 */
	public static final long COMMAND_GRANDMOTOUSER_USER = LEGO_SECURITY_MESSAGE_CODE_BASE + 4;
	/**
	 * 取消用户下的子管理对象消息
	 */
	public static final long COMMAND_UNCHAINMOTOUSER_USER = LEGO_SECURITY_MESSAGE_CODE_BASE + 5;


	/**
	 * 告警消息片段
	 */

	public static final long LEGO_FAULT_MESSAGE_CODE_BASE = 0x1388;
	
	/**
     * 告警同步消息编号，
     * 网管启动，同步库中已经存在的非确认，非清除告警；
     * 添加设备，同步新加入设备的告警；
     * 同步完成后，发送命令码：5002
     */
	public static final long COMMAND_ALARM_SYNCHRONIZE = LEGO_FAULT_MESSAGE_CODE_BASE + 1;
	
	/**
     * 告警统计消息编号，5002
     */
	public static final long COMMAND_ALARM_STATISTIC = LEGO_FAULT_MESSAGE_CODE_BASE + 2;
	
	/**
     * 网管请求告警统计消息编号，5003
     */
	public static final long COMMAND_REQUEST_ALARM_STATISTIC = LEGO_FAULT_MESSAGE_CODE_BASE + 3;

	/**
     * 其他系统响应网管的告警统计信息命令，5004
     */
	public static final long COMMAND_RESPONSE_ALARM_STATISTIC = LEGO_FAULT_MESSAGE_CODE_BASE + 4;
	
	/**
     * 其他网管产生告警，而本网管生产的告警trap消息编号，5005
     */
	public static final long COMMAND_SNMP_OTHER_TRAP = LEGO_FAULT_MESSAGE_CODE_BASE + 5; 

	/**
     * 告警短消息通知，5006
     */
	public static final long COMMAND_ALARM_EMAIL_SMS_NOTIFY = LEGO_FAULT_MESSAGE_CODE_BASE + 6;

	/**
     * 告警邮件通知消息编号，5007
     */
	public static final long COMMAND_ALARM_EMAIL_NOTIFY = LEGO_FAULT_MESSAGE_CODE_BASE + 7;

	/**
     * 响应告警邮件通知消息编号，5008
     */
	public static final long COMMAND_ALARM_EMAIL_NOTIFY_REPORTS = LEGO_FAULT_MESSAGE_CODE_BASE + 8;

	/**
     * 告警短信通知消息编号，5009
     */
	public static final long COMMAND_ALARM_SMS_NOTIFY = LEGO_FAULT_MESSAGE_CODE_BASE + 9;

	/**
     * 响应告警短信通知消息编号，5010
     */
	public static final long COMMAND_ALARM_SMS_NOTIFY_REPORT = LEGO_FAULT_MESSAGE_CODE_BASE + 10;

	/**
	 * snmp产生的告警消息编号，发现告警后告警管理模块订阅此消息，5011
	 */
	public static final long ALARM_MSG_TRAP = LEGO_FAULT_MESSAGE_CODE_BASE + 11;

	/**
	 * 告警同步消息编号，发送者告警管理模块的同步线程，5012
	 */
	public static final long ALARM_MSG_SYNC = LEGO_FAULT_MESSAGE_CODE_BASE + 12;

	/**
	 * 手动请求告警生成消息编号，发送者告警管理模块的手动请求告警生成线程，
	 * 告警管理模块订阅此消息，5013
	 */
	public static final long ALARM_MSG_GENERATE = LEGO_FAULT_MESSAGE_CODE_BASE + 13;

	/**
	 * 手动请求告警清除消息编号，发送者只能是告警管理模块的手动请求告警清除线程，5014
	 */
	public static final long ALARM_MSG_MANUCLEAR = LEGO_FAULT_MESSAGE_CODE_BASE + 14;

	/**
	 * 手动请求告警确认消息编号，发送者只能是告警管理模块的手动请求告警确认线程，5015
	 */
	public static final long ALARM_MSG_CONFIRM = LEGO_FAULT_MESSAGE_CODE_BASE + 15;

	/**
	 * 手动请求取消告警确认编号，发送者只能是告警管理模块的手动请求取消告警确认线程，5016
	 */
	public static final long ALARM_MSG_ANTICONFIRM = LEGO_FAULT_MESSAGE_CODE_BASE + 16;

	/**
	 * 告警清除消息编号，msgcode:5017
	 */
	public static final long ALARM_MSG_RESTORE = LEGO_FAULT_MESSAGE_CODE_BASE + 17; 
	
	/**
     * 告警邮件通知消息编号，5018
     */
	public static final long COMMAND_ALARM_EMAIL_NOTIFY_REPORT = LEGO_FAULT_MESSAGE_CODE_BASE + 18;
	
	/**
     * rmi注册消息编号，5019
     */
	public static final long COMMAND_ALARM_NOTIFY_REGISTER = LEGO_FAULT_MESSAGE_CODE_BASE + 19;
	
	/**
     * rmi注销消息编号，5020
     */
	public static final long COMMAND_ALARM_NOTIFY = LEGO_FAULT_MESSAGE_CODE_BASE + 20;

	/**
	 * 区域模块
	 */
	public static final long LEGO_ZONE_MESSAGE_CODE_BASE = 0x1B58;
	
	
	/**
	 * 区域删除消息编号，7001
	 */
	public static final long COMMAND_ZONE_DELETE = LEGO_ZONE_MESSAGE_CODE_BASE+ 1;
	
	/**
	 * Implements the product-name hook declared by CommandCodeBase for this code set.
	 */
	@Override
	public ProductName getProductName() {
		// Calls ProductName.fromString with the fixed name on every call, so the result depends
		// only on that string.
		return ProductName.fromString("LEGO");

	}

}
