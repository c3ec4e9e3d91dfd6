/*
 * Names the SGIP properties file by a relative path and lists the keys for its settings: local and
 * gateway addresses, gateway port, service and node identifiers, login name and password,
 * corporate code, charge number and a test phone number. The class holds only static String
 * constants.
 */
package com.hs.lego.sp.unicom.constants;

public final class UnicomConfFileConstant {
    /** 配置文件名 */
    public static final String FILE_NAME = "spconfig\\sgip\\sgipConf.properties";
    
    /** 业务网关IP地址 */
    public static final String LOCAL_IP = "localIp";
    
    /** 联通短信网关IP地址 */
    public static final String UNICOM_IP = "unicomIp";
    
    
    /** 联通短信网关的端口 */
    public static final String UNICOM_PORT = "unicomPort";
    
    /** 业务代码 */
    public static final String SP_NUMBER = "SPNumber";
    
    /** 业务类型 */
    public static final String SERVICE_TYPE = "serviceType";
    
    /** 业务网关ID */
    public static final String NODE_ID = "NodeID";

    /** 联通网关分配的用户名 */
    public static final String LOGIN_NAME = "loginName";

    /** 联通网关分配的密码 */
    public static final String LOGIN_PASSWORD = "loginPassword";

    /** 企业代码 */
    public static final String CORP_ID = "corpId"; 
        
    /** 批价号码 */
    public static final String CHARGE_NUMBER = "ChargeNumber";
    
    /** 测试用手机号码 */
    public static final String TEST_PHONE = "testPhone";
}
