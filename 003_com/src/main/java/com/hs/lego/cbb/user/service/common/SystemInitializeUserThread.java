/*
 * Creates the built-in administrator, the default login policy and the default password policy
 * when they are absent, and builds a shared map from each URL to the operation names that cover
 * it. Running the task calls afterPropertiesSet, which does the user, then the policies, then the
 * URL map, in that order. The user and policy steps read their defaults from a classpath
 * properties file, which is loaded once into the static PROPS and also copied into the JVM system
 * properties. The URL map is filled from properties files under the working directory's
 * resources/urlConf folder and can be rebuilt on demand through getUrlOperMap.
 */
package com.hs.lego.cbb.user.service.common;

import com.hs.lego.cbb.user.sdk.hibernate.model.UserAclInfo;
import com.hs.lego.cbb.user.sdk.hibernate.model.UserInfo;
import com.hs.lego.cbb.user.sdk.hibernate.model.UserLoginPolicyInfo;
import com.hs.lego.cbb.user.sdk.hibernate.model.UserSecPolicyInfo;
import com.hs.lego.cbb.user.service.IUserService;
import com.hs.lego.cbb.user.service.security.ISecurity;
import com.hs.lego.core.base.constant.Module;
import com.hs.lego.core.base.persistance.dao.ICommonDao;
import com.hs.lego.core.sdk.base.dataprotect.service.IDataProtectService;
import com.hs.lego.core.sdk.log.Log;
import com.hs.lego.core.sdk.log.LogFactory;
import com.hs.lego.core.sdk.util.AddressUtil;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Properties;
import java.util.Set;

/**
 * 系统初始化用户的线程处理类
 */
public class SystemInitializeUserThread implements Runnable {

    /** 默认用户名称 */
    private static final String DEFALT_USER_NAME = "admin";

    /**
     * Classpath resource with the default user, ACL and policy values, read by initProperty.
     */
    private static final String DEFAULT_PROPERTIES = "/confUser.properties";
    /**
     * Static, so every instance shares one loaded copy of the defaults and the getters read it.
     */
    private static final Properties PROPS = new Properties();
    /**
     * Maps each URL to the set of operation keys whose value lists it; also used as the lock for
     * building and reading the map.
     */
    private static final Map<String, Set<String>> URL_OPER_MAP = new HashMap<String, Set<String>>();

    private static Log LOG = LogFactory.getInstance(Module.ATIC_CBB_USER);

    /**
     * Set once initProperty has run, even after a failed read, so the defaults file is read at
     * most once per class load.
     */
    private static boolean propertyInit = false;

    private transient ISecurity security;

    private transient IUserService userService;

    private ICommonDao commonDao;

    private IDataProtectService dataProtectService;

    /**
     * Written on every call of getDefaultUserProtectPwd; the null check there only decides whether
     * to load the properties first.
     */
    private String defaultUserProtectPwd = null;

    public void afterPropertiesSet() {
        initSysUser();
        initSysLoginPolicy();
        // Locks on the same map as getUrlOperMap so a reader cannot see it half filled.
        synchronized (URL_OPER_MAP) {
            initUrlOperation();
        }
    }

    private void initUrlOperation() {
        // 获取当前目录
        File file = new File("");
        String path = file.getAbsolutePath();
        Properties props = new Properties();
        // Resolved against the process working directory (the absolute path of the empty path),
        // not the classpath.
        String currentPath = path + File.separator + "resources" + File.separator + "urlConf";
        FileInputStream stream = null;
        File files = new File(currentPath);
        File[] fileArray = files.listFiles();
        // Stops quietly when the folder is missing, is not a directory, or cannot be listed.
        if (checkFileValid(files) || null == fileArray) {
            return;
        }
        try {
            for (File propertiesFile : fileArray) {
                // 检测是文件,并且是properties结尾的才能读
                if (checkPropertyFileValid(propertiesFile)) {
                    continue;
                }
                stream = new FileInputStream(propertiesFile);
                // The same Properties object is used for all files and is not cleared between
                // them, so each later file's pass also walks keys from earlier files; a key
                // repeated in a later file takes that file's value.
                props.load(stream);
                stream.close();
                for (Map.Entry<Object, Object> entry : props.entrySet()) {
                    Object operation = entry.getKey();
                    // A value such as "a;;b" splits into "a", "" and "b"; the empty part is
                    // skipped, and both "a" and "b" get this key added to their set.
                    String[] urls = entry.getValue().toString().split(";");
                    for (String url : urls) {
                        if (null == url || url.isEmpty()) {
                            continue;
                        }
                        Set<String> valueSet = URL_OPER_MAP.get(url);
                        if (null == valueSet) {
                            valueSet = new HashSet<String>();
                        }
                        valueSet.add(operation.toString());
                        // Sets ignore duplicates, so walking the same key again adds nothing.
                        URL_OPER_MAP.put(url, valueSet);
                    }
                }
            }
        } catch (FileNotFoundException fe) {
            LOG.error("file not found exception");
        } catch (IOException iex) {
            LOG.error("IOException error");
        } finally {
            if (null != stream) {
                try {
                    stream.close();
                } catch (IOException e) {
                    LOG.error("IOException error");
                }
            }
            // Clears only the local Properties; URL_OPER_MAP keeps what was loaded before any
            // failure.
            doFinally(props);
        }
    }

    private void doFinally(Properties props) {
        if (null != props) {
            props.clear();
        }
    }

    /**
     * Returns true for entries to skip: anything that is not a regular file or whose name does not
     * end in "properties".
     */
    private boolean checkPropertyFileValid(File propertiesFile) {
        return !propertiesFile.isFile() || !propertiesFile.getName().endsWith("properties");
    }

    /**
     * Returns true when the path is missing or is not a directory, which makes the caller stop.
     */
    private boolean checkFileValid(File files) {
        return !files.exists() || !files.isDirectory();
    }

    private void initSysUser() {
        UserInfo userInfo = null;
        UserAclInfo aclInfo = null;
        try {
            // A failed lookup is logged and treated like a missing user, so the default user is
            // then created.
            userInfo = userService.getUserInfoByName(DEFALT_USER_NAME, false);
        } catch (Exception e) {
            LOG.error("System not exist user");
        }
        if (null == userInfo) {
            initProperty();
            LOG.info("initProperty");
            // The new user's name comes from the property sys.defalt.userName, while the lookup
            // above always uses "admin".
            UserInfo defaultUser = getDefaultUserInfo();
            LOG.info("defaultUser:" + defaultUser.getUserName());
            aclInfo = getDefaultUserAclInfo();
            LOG.info("aclInfo:" + aclInfo.getId());
            defaultUser.addTouserAcls(aclInfo);
            LOG.info("addTouserAcls:");
            commonDao.saveOrUpdate(defaultUser);
            LOG.info("commonDao.saveOrUpdate:");
        }
    }

    private void initSysLoginPolicy() {
        // A missing login policy gets the defaults saved; an existing one with no concurrent-login
        // value gets 0 and is updated.
        UserLoginPolicyInfo info = security.getLoginPolicy();
        if (null == info) {
            initProperty();
            UserLoginPolicyInfo defaultLoginPolicy = getDefaultLoginPolicy();
            commonDao.save(defaultLoginPolicy);
        } else {
            if (null == info.getIntercurrentLogin()) {
                info.setIntercurrentLogin(0);
                commonDao.update(info);
            }
        }

        UserSecPolicyInfo secInfo = security.getUserSecPolicy();
        if (null == secInfo) {
            initProperty();
            UserSecPolicyInfo defaultSecPolicy = getDefaultSecPolicy();
            commonDao.save(defaultSecPolicy);
        }
    }

    /**
     * 设置属性文件
     */
    private void initProperty() {
        if (propertyInit) {
            return;
        }
        InputStream stream = null;
        try {
            // If the resource is absent, getResource gives null and toString throws; the general
            // catch logs it, PROPS stays as it was, and the flag below still ends further
            // attempts.
            String path = SystemInitializeUserThread.class.getResource(DEFAULT_PROPERTIES).toString();
            LOG.info("path = " + path);
            stream = SystemInitializeUserThread.class.getResourceAsStream(DEFAULT_PROPERTIES);
            if (null != stream) {
                PROPS.load(stream);
            }
        } catch (IOException e) {
            LOG.error("read default.properties fail.");
        } catch (Exception e) {
            LOG.error("read default.properties fail.", e);
        } finally {
            try {
                if (null != stream) {
                    stream.close();
                }
            } catch (IOException e) {
                    LOG.error("IOException error");
            }
        }

        // 将配置文件里面的值放入系统属性中
        Properties sysProps = System.getProperties();
        // Loaded defaults also become JVM-wide system properties, adding to or replacing any with
        // the same key.
        sysProps.putAll(PROPS);
        System.setProperties(sysProps);
        LOG.debug(PROPS);
        propertyInit = true;
    }

    public String getProperty(String key, String defaultValue) {      
        String value = PROPS.getProperty(key);
        // Null and empty values both fall back, so getProperty("x", "d") gives "d" when the file
        // has "x=".
        if (null == value || value.length() <= 0) {
            value = defaultValue;
        }
        return value;
    }
    
    public int getInt(String key ){
    	String value = PROPS.getProperty(key);
    	 // A missing or empty value gives 0; text such as "abc" makes parseInt throw
    	 // NumberFormatException to the caller.
    	 if (null != value && value.length() > 0) {
	            return Integer.parseInt(value);
	     } 
    	 return 0;
    }

    public UserInfo getDefaultUserInfo() {
        UserInfo info = new UserInfo();
        String userName = getProperty("sys.defalt.userName", "");

        info.setIsAdmin(true);
        info.setUserName(userName);
        // Marks the account as administrator that must change this password; the stored value
        // comes from the re-protected default password.
        info.setUserPwd(getDefaultUserProtectPwd());
        info.setMustModiPassword(true);
        info.setPasswordModel(0);
        long setTime = System.currentTimeMillis();
        info.setSetTime(setTime);
        return info;
    }

    /**
     * 解密初始数据后再次加密
     */
    public String getDefaultUserProtectPwd() {
        if (defaultUserProtectPwd == null) {
            initProperty();
        }
        // Decrypts the stored initial password from the properties and protects it again, doing
        // this on each call.
        defaultUserProtectPwd = dataProtectService.sdpProtectPwd(new StringBuffer(dataProtectService
                .sdpDecryptInitData(getProperty("sys.defalt.userPwd", ""))));
        return defaultUserProtectPwd;
    }

    public UserLoginPolicyInfo getDefaultLoginPolicy() {
        UserLoginPolicyInfo info = new UserLoginPolicyInfo();
        int lgoinInterval = getInt("system.login.policy.lgoinInterval");
        int lgoinCount = getInt("system.login.policy.lgoinCount");
        int lockTime = getInt("system.login.policy.lockTime");
        int intercurrentLogin = getInt("system.login.policy.intercurrentLogin");
        int unseal = getInt("system.login.policy.unseal");
        int sessionTimeOut = getInt("system.login.policy.sessionTimeOut");

        // A fixed id of 1 makes the default login policy a single known row.
        info.setId(1L);
        info.setLgoinCount(lgoinCount);
        info.setLgoinInterval(lgoinInterval);
        info.setLockTime(lockTime);
        info.setIntercurrentLogin(intercurrentLogin);
        info.setSessionTimeOut(sessionTimeOut);
        info.setUnseal(unseal);
        return info;
    }

    public UserSecPolicyInfo getDefaultSecPolicy() {
        UserSecPolicyInfo info = new UserSecPolicyInfo();
        int pswLenth = getInt("system.sec.policy.pswLenth"); //用户密码长度
        int unseal = getInt("system.sec.policy.unseal");
        int usefulLife = getInt("system.sec.policy.usefulLife");
        String complex = getProperty("system.sec.policy.complex", "");

        info.setComplex(complex);
        info.setPswLenth(pswLenth);
        info.setUnseal(unseal);
        info.setUsefulLife(usefulLife);
        // Uses id 1 as well, matching the login policy default.
        info.setId(1L);
        return info;
    }

    public UserAclInfo getDefaultUserAclInfo() {
        UserAclInfo info = new UserAclInfo();
        String startIp = getProperty("system.sec.acl.startip", "");
        String endIp = getProperty("system.sec.acl.endip", "");
        // Both ends of the default ACL range are read as IP strings and stored as numbers.
        long lStartIp = AddressUtil.ipToLong(startIp);
        long lEndIp = AddressUtil.ipToLong(endIp);
        info.setEndIp(lEndIp);
        info.setStartIp(lStartIp);
        return info;
    }

    public void setSecurity(ISecurity security) {
        this.security = security;
    }

    public void setUserService(IUserService userService) {
        this.userService = userService;
    }

    public void setCommonDao(ICommonDao commonDao) {
        this.commonDao = commonDao;
    }

    public Map<String, Set<String>> getUrlOperMap() {
        synchronized (URL_OPER_MAP) {
            // Rebuilds the map whenever it is empty, for example when the folder was absent on the
            // first load; the caller gets the shared map itself, not a copy.
            if (null == URL_OPER_MAP || URL_OPER_MAP.isEmpty()) {
                initUrlOperation();
            }
            return URL_OPER_MAP;
        }
    }

    public void setDataProtectService(IDataProtectService dataProtectService) {
        this.dataProtectService = dataProtectService;
    }

    @Override
    public void run() {
        // Runs the whole setup on whatever thread runs this task.
        afterPropertiesSet();
        
    }
}
