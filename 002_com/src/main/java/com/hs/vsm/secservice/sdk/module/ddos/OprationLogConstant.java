/*
 * Defines string constants whose dotted values serve as keys for DDoS operation logs: module
 * identifiers, operation names, operation details and result messages. Most operations come as a
 * pair of keys, a name key and a detail key, whose values differ mainly in a "name" versus
 * "detail" segment. The keys are grouped by area: zone blacklist and bypass, services, panels,
 * baseline learning tasks, service groups, filter templates and cloud cleaning. Each field is a
 * compile-time constant, so its value is copied into every class that references it, and a changed
 * value reaches those classes only when they are recompiled.
 */
package com.hs.vsm.secservice.sdk.module.ddos;

/**
 * Holds only static constants, so an instance carries no state; refer to the fields through the
 * class name.
 */
public class OprationLogConstant {


	//model 模块
	public final static String MODEL_DDOS_POLICY = "lego.dic.module.ddosApp";
	/**
	 * Holds the same value as MODEL_DDOS_POLICY, so any lookup or equality check on the value
	 * treats the two modules as one.
	 */
	public final static String MODEL_DDOS_SERVICE = "lego.dic.module.ddosApp";
	/**
	 * Unlike the two module keys above, this one is a full package-style path ending in
	 * "model.ddos" rather than a "lego.dic.module" entry.
	 */
	public final static String MODEL_DDOS_NE = "com.hs.vsm.secservice.ddos.policy.operation.log.model.ddos";



	//operationLog_name 阈值定义-安全域
	public final static String OPERATION_NAME_MODIFY_ZONE_POLICY = "com.hs.vsm.secservice.ddos.policy.operation.name.modifyzone";
	/**
	 * The ADD and DELETE blacklist constants both hold the same "...operation.log.modifyzone"
	 * value, so code reading the value back cannot tell which of the two was used.
	 */
	public final static String OPERATION_ADD_BLACKLIST = "com.hs.vsm.secservice.ddos.policy.operation.log.modifyzone";
	public final static String OPERATION_DELETE_BLACKLIST = "com.hs.vsm.secservice.ddos.policy.operation.log.modifyzone";
	/**
	 * Detail counterpart of the modify-zone name key above; the two values differ only in the
	 * "name" and "detail" segment.
	 */
	public final static String OPERATION_DETAIL_MODIFY_ZONE_POLICY = "com.hs.vsm.secservice.ddos.policy.operation.detail.modifyzone";

	/**
	 * Each of these name keys has a detail key further down; for the blacklist and bypass saves,
	 * the detail value reads "addzone..." where the name value reads "savezone...".
	 */
	public final static String OPERATION_NAME_SAVE_ZONE_BLACKLIST = "com.hs.vsm.secservice.ddos.policy.operation.name.savezoneblacklist";
	public final static String OPERATION_NAME_DELETE_ZONE_BLACKLIST = "com.hs.vsm.secservice.ddos.policy.operation.name.deletezoneblacklist";
	public final static String OPERATION_NAME_SAVE_ZONE_BYPASS = "com.hs.vsm.secservice.ddos.policy.operation.name.savezonebypass";
	public final static String OPERATION_NAME_DELETE_ZONE_BYPASS = "com.hs.vsm.secservice.ddos.policy.operation.name.deletezonebypass";
	public final static String OPERATION_NAME_CREATE_BUSSNESS = "com.hs.vsm.secservice.ddos.policy.operation.name.createbussness";
	public final static String OPERATION_NAME_MODIFY_BUSSNESS = "com.hs.vsm.secservice.ddos.policy.operation.name.modifybussness";
	public final static String OPERATION_NAME_DELETE_BUSSNESS = "com.hs.vsm.secservice.ddos.policy.operation.name.deletebussness";
	public final static String OPERATION_NAME_DEPLOY_PANELNAME = "com.hs.vsm.secservice.ddos.policy.operation.name.deploypanelname";
	/**
	 * Extends the deploy key with a ".total" suffix, so a startsWith match on the plain deploy key
	 * also matches this one.
	 */
	public final static String OPERATION_NAME_DEPLOY_PANELNAME_TOTAL = "com.hs.vsm.secservice.ddos.policy.operation.name.deploypanelname.total";
	public final static String OPERATION_NAME_UNDEPLOY_PANELNAME = "com.hs.vsm.secservice.ddos.policy.operation.name.undeploypanelname";
	public final static String OPERATION_NAME_MODIFY_PANELNAME = "com.hs.vsm.secservice.ddos.policy.operation.name.modifypanelname";

	public final static String OPERATION_DETAIL_SAVE_ZONE_BLACKLIST = "com.hs.vsm.secservice.ddos.policy.operation.detail.addzoneblacklist";
	public final static String OPERATION_DETAIL_DELETE_ZONE_BLACKLIST = "com.hs.vsm.secservice.ddos.policy.operation.detail.deletezoneblacklist";
	public final static String OPERATION_DETAIL_SAVE_ZONE_BYPASS = "com.hs.vsm.secservice.ddos.policy.operation.detail.addzonebypass";
	public final static String OPERATION_DETAIL_DELETE_ZONE_BYPASS = "com.hs.vsm.secservice.ddos.policy.operation.detail.deletezonebypass";
	/**
	 * The ".default" variants differ from the plain create, modify and delete detail keys below
	 * only by that suffix; renaming one family without the other breaks the match between them.
	 */
	public final static String OPERATION_DETAIL_CREATE_BUSSNESS_DEFAULT = "com.hs.vsm.secservice.ddos.policy.operation.detail.createbussness.default";
	public final static String OPERATION_DETAIL_MODIFY_BUSSNESS_DEFAULT = "com.hs.vsm.secservice.ddos.policy.operation.detail.modifybussness.default";
	public final static String OPERATION_DETAIL_DELETE_BUSSNESS_DEFAULT = "com.hs.vsm.secservice.ddos.policy.operation.detail.deletebussness.default";
	public final static String OPERATION_DETAIL_CREATE_BUSSNESS = "com.hs.vsm.secservice.ddos.policy.operation.detail.createbussness";
	public final static String OPERATION_DETAIL_MODIFY_BUSSNESS = "com.hs.vsm.secservice.ddos.policy.operation.detail.modifybussness";
	public final static String OPERATION_DETAIL_DELETE_BUSSNESS = "com.hs.vsm.secservice.ddos.policy.operation.detail.deletebussness";
	public final static String OPERATION_DETAIL_DEPLOY_PANELNAME = "com.hs.vsm.secservice.ddos.policy.operation.detail.deploypanelname";
	public final static String OPERATION_DETAIL_UNDEPLOY_PANELNAME = "com.hs.vsm.secservice.ddos.policy.operation.detail.undeploypanelname";
	public final static String OPERATION_DETAIL_MODIFY_PANELNAME = "com.hs.vsm.secservice.ddos.policy.operation.detail.modifypanelname";
	/**
	 * The detail constants for start and stop drop ZONE from their field names, but their values
	 * still end in "zoneblacklist", the same as the name keys.
	 */
	public final static String OPERATION_NAME_STARTUP_ZONE_BLACKLIST = "com.hs.vsm.secservice.ddos.policy.operation.name.startupzoneblacklist";
	public final static String OPERATION_DETAIL_STARTUP_BLACKLIST = "com.hs.vsm.secservice.ddos.policy.operation.detail.startupzoneblacklist";
	public final static String OPERATION_NAME_STOP_ZONE_BLACKLIST = "com.hs.vsm.secservice.ddos.policy.operation.name.stopzoneblacklist";
	public final static String OPERATION_DETAIL_STOP_BLACKLIST = "com.hs.vsm.secservice.ddos.policy.operation.detail.stopzoneblacklist";
    public final static String OPERATION_NAME_AFFIRM_DEFENCE = "com.hs.vsm.secservice.ddos.policy.operation.name.affirmdefence";
    public final static String OPERATION_DETAIL_AFFIRM_DEFENCE = "com.hs.vsm.secservice.ddos.policy.operation.detail.affirmdefence";


    //学习定义
    public final static String OPERATION_NAME_START_BASELINETASK = "com.hs.vsm.secservice.ddos.policy.operation.name.startBaselineTask";
    /**
     * Baseline task values use camel case in the last segment, such as "startBaselineTask", so any
     * case-sensitive lookup must match that spelling exactly.
     */
    public final static String OPERATION_DETAIL_START_BASELINETASK = "com.hs.vsm.secservice.ddos.policy.operation.detail.startBaselineTask";
    public final static String OPERATION_NAME_STOP_BASELINETASK = "com.hs.vsm.secservice.ddos.policy.operation.name.stopBaselineTask";
	public final static String OPERATION_NAME_BATCHSTART_BASELINETASK = "com.hs.vsm.secservice.ddos.policy.operation.name.batchStartBaselineTask";
	public final static String OPERATION_NAME_BATCHSTOP_BASELINETASK = "com.hs.vsm.secservice.ddos.policy.operation.name.batchStopBaselineTask";
	
	public final static String OPERATION_DETAIL_STOP_BASELINETASK = "com.hs.vsm.secservice.ddos.policy.operation.detail.stopBaselineTask";
	/**
	 * Create and delete details sit under "zoneservice.detail" instead of "operation.detail", with
	 * "BaselineTask" as its own final segment after "create" or "delete".
	 */
	public final static String OPERATION_DETAIL_CREATE_BASELINETASK = "com.hs.vsm.secservice.ddos.policy.zoneservice.detail.create.BaselineTask";
	public final static String OPERATION_DETAIL_DELETE_BASELINETASK = "com.hs.vsm.secservice.ddos.policy.zoneservice.detail.delete.BaselineTask";

	/**
	 * Values for start and stop modes under "zoneline": "now" and "define" for starting, "define"
	 * and "manual" for stopping.
	 */
	public final static String NOW_TIME = "com.hs.vsm.secservice.ddos.policy.zoneservice.zoneline.startmode.now";
	public final static String START_DEFINE_TIME = "com.hs.vsm.secservice.ddos.policy.zoneservice.zoneline.startmode.define";
	public final static String STOP_DEFINE_TIME= "com.hs.vsm.secservice.ddos.policy.zoneservice.zoneline.stopmode.define";
	public final static String MANUAL_STOP = "com.hs.vsm.secservice.ddos.policy.zoneservice.zoneline.stopmode.manual";
	public final static String OPERATION_DELETE_BASELINE = "com.hs.vsm.secservice.ddos.policy.zoneservice.zoneline.deleteTask";


	public final static String OPERATION_NAME_CONFIRM_BASELINETASK = "com.hs.vsm.secservice.ddos.policy.operation.name.confirmBaselineTask";
	public final static String OPERATION_NAME_AUTO_CONFIRM_BASELINETASK = "com.hs.vsm.secservice.ddos.policy.operation.name.auto.confirmBaselineTask";
    /**
     * The failure key lower-cases "confirmbaselinetask", unlike the camel-case auto-confirm name
     * key beside it, so the two do not share a case-sensitive prefix beyond "auto.".
     */
    public final static String OPERATION_NAME_AUTO_CONFIRM_BASELINETASK_FAILURE = "com.hs.vsm.secservice.ddos.policy.operation.name.auto.confirmbaselinetask.failure";
	public final static String OPERATION_DETAIL_CONFIRM_BASELINETASK = "com.hs.vsm.secservice.ddos.policy.operation.detail.confirmBaselineTask";
	/**
	 * The batch and no-result variants extend the plain confirm detail key by suffix, so a prefix
	 * match on that key also catches both.
	 */
	public final static String OPERATION_DETAIL_CONFIRM_BASELINETASK_BATCH = "com.hs.vsm.secservice.ddos.policy.operation.detail.confirmBaselineTask.batch";
	public final static String OPERATION_DETAIL_CONFIRM_BASELINETASK_BATCH_NORESULT = "com.hs.vsm.secservice.ddos.policy.operation.detail.confirmBaselineTask.batch.noresult";
	public final static String OPERATION_DETAIL_CONFIRM_BASELINETASK_FAILURE = "com.hs.vsm.secservice.ddos.policy.operation.detail.confirmBaselineTask.failure";
	
	/**
	 * A third constant with the value "lego.dic.module.ddosApp", equal to the policy and service
	 * module keys.
	 */
	public final static String MODEL_DDOS_SERVICE_GROUP = "lego.dic.module.ddosApp";
	public final static String OPERATION_NAME_CREATE_SERVICE_GROUP = "com.hs.vsm.secservice.ddos.policy.operation.name.createservicegroup";
	public final static String OPERATION_NAME_MODIFY_SERVICE_GROUP = "com.hs.vsm.secservice.ddos.policy.operation.name.modifyservicegroup";
	public final static String OPERATION_NAME_DELETE_SERVICE_GROUP = "com.hs.vsm.secservice.ddos.policy.operation.name.deleteservicegroup";
	
	public final static String OPERATION_DETAIL_CREATE_SERVICE_GROUP = "com.hs.vsm.secservice.ddos.policy.operation.detail.createservicegroup";
	public final static String OPERATION_DETAIL_MODIFY_SERVICE_GROUP = "com.hs.vsm.secservice.ddos.policy.operation.detail.modifyservicegroup";
	public final static String OPERATION_DETAIL_DELETE_SERVICE_GROUP = "com.hs.vsm.secservice.ddos.policy.operation.detail.deleteservicegroup";

	//模板
	public final static String OPERATION_NAME_CREATE_FILTER = "com.hs.vsm.secservice.ddos.policy.operation.name.create.filter";
	/**
	 * Filter template names put the action and "filter" in separate segments, for example
	 * "name.modify.filter".
	 */
	public final static String OPERATION_NAME_MODIFY_FILTER= "com.hs.vsm.secservice.ddos.policy.operation.name.modify.filter";
	public final static String OPERATION_NAME_DELETE_FILTER= "com.hs.vsm.secservice.ddos.policy.operation.name.delete.filter";
	public final static String OPERATION_NAME_DEPLOY_FILTER= "com.hs.vsm.secservice.ddos.policy.operation.name.deploy.filter";
	//终端cegdn 网站模板
	public final static String MODEL_DDOS_NPFILTER = "lego.dic.module.NPFilter";

	/**
	 * NPFilter keys have no "name" segment: the action follows "operation" directly, for example
	 * "operation.create.npfilter".
	 */
	public final static String  OPERATION_NAME_CREATE_NPFILTER= "com.hs.vsm.secservice.ddos.policy.operation.create.npfilter";
	public final static String  OPERATION_NAME_MODIFY_NPFILTER= "com.hs.vsm.secservice.ddos.policy.operation.modify.npfilter";
	public final static String  OPERATION_NAME_DELETE_NPFILTER= "com.hs.vsm.secservice.ddos.policy.operation.delete.npfilter";
	public final static String  OPERATION_NAME_DEPLOY_NPFILTER= "com.hs.vsm.secservice.ddos.policy.operation.deploy.npfilter";
	/**
	 * Uses a "params.template" segment instead of the "name" or "detail" segment used by the keys
	 * above.
	 */
	public final static String  OPERATION_NAME_TEMPLATE_RELATION_ZONE = "com.hs.vsm.secservice.ddos.policy.operation.params.template.relationZone";
	
	//清洗服务
		public final static String  ENABLE_CLOUDCLEAN = "atic.bis.cloud.clean.operation.enable";
		public final static String  DISABLED_CLOUDCLEAN = "atic.bis.cloud.clean.operation.disable";
		public final static String  CREATE_CLOUDCLEAN = "atic.bis.cloud.clean.operation.create";
		public final static String  DELETE_CLOUDCLEAN = "atic.bis.cloud.clean.operation.delete";
		//清洗模块 操作结果--启用清洗（自动创建网络策略，设备等）
		public final static String  ENABLE_CLOUDCLEAN_AUTOCREATE_SUCESS = "atic.bis.cloud.clean.enable.alter.success";
		public final static String  ENABLE_CLOUDCLEAN_AUTOCREATE_FAILED = "atic.bis.cloud.clean.enable.alter.fail";
		public final static String  ENABLE_CLOUDCLEAN_AUTOCREATE_FAILED_HW = "atic.bis.cloud.clean.enable.alter.fail.hw";
		public final static String  ENABLE_CLOUDCLEAN_AUTOCREATE_FAILED_DIVERT = "atic.bis.cloud.clean.enable.alter.fail.divert";
		//清洗模块  操作结果--禁用清洗（自动销毁网络策略，设备等）
        public final static String  ENABLE_CLOUDCLEAN_AUTOCREATE_FAILED_DELETEDRVERT = "atic.bis.cloud.clean.enable.alter.fail.delete.divert";
		/**
		 * The disable, create and delete results use the root "atic.bis.cloudclean", without the
		 * dot between "cloud" and "clean", and end in "oplog.autocreate".
		 */
		public final static String  DISABLE_CLOUDCLEAN_AUTOCREATE_SUCESS = "atic.bis.cloudclean.disable.policy.success.oplog.autocreate";
		public final static String  DISABLE_CLOUDCLEAN_AUTOCREATE_FAILED = "atic.bis.cloudclean.disable.policy.failed.oplog.autocreate";
		//清洗模块 操作结果--创建清洗（自动创建网络策略，设备等）
		public final static String  CREATE_CLOUDCLEAN_AUTO_SUCESSED = "atic.bis.cloudclean.create.policy.success.oplog.autocreate";
		public final static String  CREATE_CLOUDCLEAN_AUTO_FAILED = "atic.bis.cloudclean.create.policy.failed.oplog.autocreate";
		//清洗模块  操作结果--删除清洗（自动销毁网络策略，设备等）
		public final static String  DELETE_CLOUDCLEAN_AUTO_SUCESSED = "atic.bis.cloudclean.delete.policy.success.oplog.autocreate";
		/**
		 * Differs from the auto delete success key above only by lacking the ".autocreate" suffix.
		 */
		public final static String  DELETE_CLOUDCLEAN_SUCESSED = "atic.bis.cloudclean.delete.policy.success.oplog";
		//清洗模块 操作结果--下发牵引
		public final static String  DEPLOY_DIVERT_SUCESSED = "atic.bis.cloudclean.disable.policy.success.oplog.deployDivert";
		public final static String  DEPLOY_DIVERT_FAILED = "atic.bis.cloudclean.disable.policy.failed.oplog.deployDivert";
		//清洗模块 操作结果--撤销牵引
		public final static String  UNDO_DEPLOY_DIVERT_SUCESSED = "atic.bis.cloudclean.disable.policy.success.oplog.undoDeployDivert";
		public final static String  UNDO_DEPLOY_DIVERT_FAILED = "atic.bis.cloudclean.disable.policy.failed.oplog.undoDeployDivert";
		//清洗模块 操作结果
		public final static String DEPLOY_DIVERT = "atic.bis.cloud.clean.operation.deploy";
		public final static String UNDO_DEPLOY_DIVERT = "atic.bis.cloud.clean.operation.undoDeploy";
}
