/*
 * Backs the RADIUS authentication server settings pages. The edit methods read the stored
 * RadiusServerModel from radiusService into the bound fields and build the two auth-mode choices
 * for the page. The setters take submitted values, which validateCommon checks before
 * saveRadiuConf stores them. Saving runs in a fixed order: log the operation, prepare the shared
 * key with saveRadiuService, replace the stored config, then probe it with an empty auth call. It
 * restores the old config on any LegoCheckedException whose code is not CONNECTSTATUS.
 */
package com.hs.lego.ui.plat.user.webapp.action;

import com.hs.lego.cbb.user.thirdauth.sdk.IRadiusAuthService;
import com.hs.lego.cbb.user.thirdauth.sdk.model.LdapServerModel;
import com.hs.lego.cbb.user.thirdauth.sdk.model.RadiusServerModel;
import com.hs.lego.core.sdk.base.dataprotect.util.DataProtectServiceConst;
import com.hs.lego.core.sdk.exception.LegoCheckedException;
import com.hs.lego.core.sdk.util.IPUtil;
import com.hs.lego.ui.plat.common.constants.LangPair;
import com.hs.lego.ui.plat.common.webapp.action.BaseAction;

import java.util.ArrayList;
import java.util.List;

/**
 * 认证服务器配置
 */
public class AuthServerConfigAction extends BaseAction {
    /**
     * 1812 is the standard RADIUS authentication port; it is shown whenever no stored config
     * exists.
     */
    private static final Integer DEFAULT_PORT = 1812;
    
    /**
     * saveRadiuConf treats a probe failure carrying this error code as acceptable and keeps the
     * new config.
     */
    private static final Integer CONNECTSTATUS = 0x100;
    
    /**
     * 序列号
     */
    private static final long serialVersionUID = 7995065569499093046L;

    private String mainServerIP;

    private String spareServerIP;

    private Integer port = DEFAULT_PORT;

    /**
     * Holds the key as submitted; after saveRadiuService it holds the encrypted key, or the stored
     * secret when the input was blank, and the edit methods fill it with the stored secret.
     */
    private String shareKey;

    /**
     * Options for the page, rebuilt by each edit call with keys "0" and "1" and localized labels.
     */
    private List<LangPair> authModes;

    private String authModeValue;

    /**
     * Set only when radiusService throws a LegoCheckedException while loading the config.
     */
    private String returnMessage;

    private LdapServerModel ldapServerInfo;

    /**
     * Separate from authModeValue, which is the value the save and validate methods use; authMode
     * is only read and written through its accessors here.
     */
    private String authMode = null;

    /**
     * Radius认证服务
     */
    private IRadiusAuthService radiusService;

    /**
     * 编辑页面显示
     * 
     * @return String
     */
    public String editAuthServerConf() {
        try {
            RadiusServerModel radMod = radiusService.getRadiusServerInfo();
            authModes = new ArrayList<LangPair>();
            LangPair lp1 = new LangPair("0", getText("lego.lab.radius.authmode.0"));
            LangPair lp2 = new LangPair("1", getText("lego.lab.radius.authmode.1"));

            authModes.add(lp1);
            authModes.add(lp2);
            // Unlike editRadiuConf, the three server fields are nulled first, so with no stored
            // config the page shows them empty rather than any values bound from the request.
            mainServerIP = null;
            spareServerIP = null;
            shareKey = null;
            // No stored config: show the label text for mode 1 and the default port.
            if (radMod == null) {
                authModeValue = getText("lego.lab.radius.authmode.1");
                port = DEFAULT_PORT;
            }
            else {
                authModeValue = radMod.getAuthMode();
                mainServerIP = radMod.getMainServerIP();
                spareServerIP = radMod.getSpareServerIP();
                port = radMod.getAuthPort();
                shareKey = radMod.getSharedSecret();
            }
        }
        catch (LegoCheckedException ex) {
            // Builds the message key from the error code, e.g. code 5 gives "lego.err.5", with the
            // module name as its argument; the method still returns "success".
            returnMessage = getText("lego." + "err." + ex.getErrorCode(), new String[] { getText("lego.dic.module.radiusAuthApp") });
        }
        catch (Exception ex) {
            log.error("editAuthServerConf ", ex);
        }
        return "success";
    }
    
    /**
     * 编辑页面显示
     * 
     * @return String
     */
    public String editRadiuConf() {
        try {
            RadiusServerModel radMod = radiusService.getRadiusServerInfo();
            authModes = new ArrayList<LangPair>();
            LangPair lp1 = new LangPair("0", getText("lego.lab.radius.authmode.0"));
            LangPair lp2 = new LangPair("1", getText("lego.lab.radius.authmode.1"));

            authModes.add(lp1);
            authModes.add(lp2);
            // Returns early, leaving mainServerIP, spareServerIP and shareKey as they were bound.
            if (radMod == null) {
                authModeValue = getText("lego.lab.radius.authmode.1");
                port = DEFAULT_PORT;
                return "success";
            }
            authModeValue = radMod.getAuthMode();
            mainServerIP = radMod.getMainServerIP();
            spareServerIP = radMod.getSpareServerIP();
            port = radMod.getAuthPort();
            shareKey = radMod.getSharedSecret();
        }
        catch (LegoCheckedException ex) {
            returnMessage = getText("lego." + "err." + ex.getErrorCode(), new String[] { getText("lego.dic.module.radiusAuthApp") });
        }
        catch (Exception ex) {
            log.error("editRadiuConf ", ex);
        }
        return "success";
    }
    /**
     * saveRadiuService 处理共享密钥
     * 
     * @param radMod 原有radius配置
     */
    public void saveRadiuService(RadiusServerModel radMod) {
        // A key over 64 characters ends the whole HTTP session and returns before any encryption;
        // a key of exactly 64 characters goes on to be encrypted.
        if (null != shareKey && shareKey.length() > 64) {
            // 共享密钥过长，使会话失效
            fetchRequest().getSession().invalidate();
            return;
        }
        StringBuffer sb = null;
        // Only a key with non-blank content is encrypted; null or all-space input such as "   "
        // leaves sb null.
        if (null != shareKey && !shareKey.trim().equals("")) {
            sb = new StringBuffer(shareKey);
        }
        if (null != sb) {
            shareKey = DataProtectServiceConst.sdpEncryptLocal(sb);
        }
        // 未输入共享密钥时沿用原有密钥
        if (null == sb && null != radMod) {
            shareKey = radMod.getSharedSecret();
        }
    }
    
    /**
     * saveRadiuConf 保存radius配置
     */
    public void saveRadiuConf() {
        // The operation is logged before any change is made.
        getOperateLog().normal("lego.lab.radius.modifyTitle", "lego.dic.module.radiusAuthApp", "lego.lab.radius.title", true,
                "", null);
        // The current config is read first so it can be restored if the new one fails the probe.
        RadiusServerModel radMod = radiusService.getRadiusServerInfo();
        saveRadiuService(radMod);
        // 先删除原有配置
        radiusService.deleteRadiusServerInfo();
        // Between the delete and this call no config is stored; radMod is the only copy of the old
        // one.
        radiusService.createOrUpdate(port, mainServerIP, spareServerIP, shareKey, authModeValue);
        try {
            // Probes the new settings with an empty user and password; only the error code of a
            // LegoCheckedException is examined.
            radiusService.auth("", "");
        }
        catch (LegoCheckedException e) {
            // 错误码不是CONNECTSTATUS时回滚为原有配置
            if (e.getErrorCode() != CONNECTSTATUS) {
                // Rollback removes the new config and recreates the old one. If none existed
                // before, no config remains, and the error is rethrown to the caller.
                radiusService.deleteRadiusServerInfo();
                if (radMod != null) {
                    radiusService.createOrUpdate(radMod.getAuthPort(), radMod.getMainServerIP(), radMod.getSpareServerIP(),
                            radMod.getSharedSecret(), radMod.getAuthMode());
                }
                throw e;
            }
        }

    }

    /**
     * 校验数据
     * 
     * @return boolean
     */
    public boolean validateCommon() {
        // authModeValue must be exactly "PAP" or "CHAP"; null, "pap" or a localized label all
        // fail.
        if (null != authModeValue) {
            if (!"PAP".equals(authModeValue) && !"CHAP".equals(authModeValue)) {
                return false;
            }
        }
        else {
            return false;
        }

        // 尚未配置服务器时必须输入共享密钥
        if (null == radiusService.getRadiusServerInfo()
                && (null == shareKey || "".equals(shareKey.trim()))) {
            return false;
        }
        // A null main address is accepted; any other value must pass isIpv4 or isIpv6.
        if (null != mainServerIP && !IPUtil.isIpv4(mainServerIP) && !IPUtil.isIpv6(mainServerIP)) {
            return false;
        }
        // The spare address is optional: null and "" skip the check.
        if (null != spareServerIP && !spareServerIP.equals("")
                && !IPUtil.isIpv4(spareServerIP) && !IPUtil.isIpv6(spareServerIP)) {
            return false;
        }

        return true;
    }
    
    /**
     * 编辑页面显示
     * 
     * @return String
     */
    public String editLdapConf() {
        return "success";
    }
    
    /**
     * saveLdapConf
     */
    public void saveLdapConf() {
    }

    /**
     * 获取mainServerIP字段的值
     * 
     * @return mainServerIP字段的值
     */
    public String getMainServerIP() {
        return mainServerIP;
    }

    /**
     * 设置mainServerIP字段的值
     * 
     * @param mainServerIP mainServerIP字段的值
     */
    public void setMainServerIP(String mainServerIP) {
        this.mainServerIP = mainServerIP;
    }

    /**
     * 获取spareServerIP字段的值
     * 
     * @return spareServerIP字段的值
     */
    public String getSpareServerIP() {
        return spareServerIP;
    }

    /**
     * 设置spareServerIP字段的值
     * 
     * @param spareServerIP spareServerIP字段的值
     */
    public void setSpareServerIP(String spareServerIP) {
        this.spareServerIP = spareServerIP;
    }

    /**
     * 获取port字段的值
     * 
     * @return port字段的值
     */
    public Integer getPort() {
        return port;
    }

    /**
     * 设置port字段的值
     * 
     * @param port port字段的值
     */
    public void setPort(Integer port) {
        this.port = port;
    }

    /**
     * 获取shareKey字段的值
     * 
     * @return shareKey字段的值
     */
    public String getShareKey() {
        return shareKey;
    }

    /**
     * 设置shareKey字段的值
     * 
     * @param shareKey shareKey字段的值
     */
    public void setShareKey(String shareKey) {
        this.shareKey = shareKey;
    }

    /**
     * 获取authModes字段的值
     * 
     * @return authModes字段的值
     */
    public List<LangPair> getAuthModes() {
        return authModes;
    }

    /**
     * 设置authModes字段的值
     * 
     * @param authModes authModes字段的值
     */
    public void setAuthModes(List<LangPair> authModes) {
        this.authModes = authModes;
    }

    /**
     * 获取authModeValue字段的值
     * 
     * @return authModeValue字段的值
     */
    public String getAuthModeValue() {
        return authModeValue;
    }

    /**
     * 设置authModeValue字段的值
     * 
     * @param authModeValue authModeValue字段的值
     */
    public void setAuthModeValue(String authModeValue) {
        this.authModeValue = authModeValue;
    }

    /**
     * 获取returnMessage字段的值
     * 
     * @return returnMessage字段的值
     */
    public String getReturnMessage() {
        return returnMessage;
    }

    /**
     * 设置returnMessage字段的值
     * 
     * @param returnMessage returnMessage字段的值
     */
    public void setReturnMessage(String returnMessage) {
        this.returnMessage = returnMessage;
    }

    /**
     * 获取ldapServerInfo字段的值
     * 
     * @return ldapServerInfo字段的值
     */
    public LdapServerModel getLdapServerInfo() {
        return ldapServerInfo;
    }

    /**
     * 设置ldapServerInfo字段的值
     * 
     * @param ldapServerInfo ldapServerInfo字段的值
     */
    public void setLdapServerInfo(LdapServerModel ldapServerInfo) {
        this.ldapServerInfo = ldapServerInfo;
    }

    /**
     * 获取authMode字段的值
     * 
     * @return authMode字段的值
     */
    public String getAuthMode() {
        return authMode;
    }

    /**
     * 设置authMode字段的值
     * 
     * @param authMode authMode字段的值
     */
    public void setAuthMode(String authMode) {
        this.authMode = authMode;
    }

    /**
     * 获取radiusService字段的值
     * 
     * @return radiusService字段的值
     */
    public IRadiusAuthService getRadiusService() {
        return radiusService;
    }

    /**
     * 设置radiusService字段的值
     * 
     * @param radiusService radiusService字段的值
     */
    public void setRadiusService(IRadiusAuthService radiusService) {
        this.radiusService = radiusService;
    }

}
