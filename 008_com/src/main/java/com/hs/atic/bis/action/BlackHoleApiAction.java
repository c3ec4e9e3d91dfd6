/*
 * Backs the configuration page for a traffic-diversion API integration, keeping one shared
 * ConfigBlackholeApiForm plus page fields that are read and written through public setters.
 * showConfigBlackholeApi loads the stored form and fills the provider and default-scope comboboxes
 * and their selected label/value pairs. changeServiceProvider sends one provider's stored settings
 * back as a bracketed string of single-quoted, escaped values. configBlackholeApi saves the form,
 * and validateConfigBlackholeApiParameter checks it, both after copying enableStatus into it. The
 * masked password "********" sent to the page is recognised by the save and test paths, which swap
 * it for the stored password.
 */
package com.hs.atic.bis.action;

import com.hs.atic.sdk.bis.form.ConfigBlackholeApiForm;
import com.hs.atic.sdk.bis.service.IConfigBlackholeService;
import com.hs.atic.util.AticUtil;
import com.hs.lego.core.base.constant.Module;
import com.hs.lego.core.sdk.base.dataprotect.util.DataProtectServiceConst;
import com.hs.lego.core.sdk.exception.LegoCheckedException;
import com.hs.lego.core.sdk.log.Log;
import com.hs.lego.core.sdk.log.LogFactory;
import com.hs.lego.ui.plat.common.constants.LangPair;
import com.hs.lego.ui.plat.common.webapp.action.BaseAction;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 流量牵引api对接
 */
public class BlackHoleApiAction extends BaseAction {

    /**
     * serialVersionUID
     */
    private static final long serialVersionUID = -3252467176042936430L;
    /**
     * 全部公网IP
     */
    private static final String ALL_NET = "1";
    /**
     * 其它国内云厂商
     */
    private static final String OTHER_DOMESTIC = "2";
    /**
     * 其它国外云厂商
     */
    private static final String OTHER_FOREIGN = "3";
    /**
     * 其它
     */
    private static final String OTHER = "4";

    /**
     * 名称最大长度
     */
    private static final int NAME_MAX_LENGTH = 64;

    /**
     * Used for error traces and for the URL logged by changeServiceProvider.
     */
    private static Log logger = LogFactory.getInstance(Module.ATIC_CBB_DIVERSION_BLACKHOLE);

    /**
     * Shared form: set by showConfigBlackholeApi, changeServiceProvider or the setter, and
     * dereferenced without a null check by configBlackholeApi and
     * validateConfigBlackholeApiParameter, so it must be set before either runs.
     */
    private ConfigBlackholeApiForm configBlackholeApiForm;

    /**
     * Page inputs for testBlackHoleApiConfig; password may hold the mask "********" rather than a
     * real password.
     */
    private List<LangPair> serviceProviderList;
    private String url;
    private String userName;
    private String password;

    /**
     * serviceProvider is the selected provider code; enableStatus overwrites the form's own value
     * on save and validation.
     */
    private String serviceProvider;
    private String serviceProviderLabel;
    private String serviceProviderValue;
    private Integer enableStatus;

    /**
     * Default-scope combobox and its selection; values are the codes "1" to "4".
     */
    private List<LangPair> defaultPolicyList;
    private String defaultScopeLabel;
    private String defaultScopeValue;

    private IConfigBlackholeService configBlackholeService;

    public void setConfigBlackholeService(IConfigBlackholeService configBlackholeService) {
        this.configBlackholeService = configBlackholeService;
    }

    /**
     * 流量牵引api对接页面
     *
     * @return String
     */
    public String showConfigBlackholeApi() {
        // The service may return null; an empty form is used instead, so its null provider later
        // selects the CTCC default.
        configBlackholeApiForm = configBlackholeService.getBlackHoleApiConfig();
        if (null == configBlackholeApiForm) {
            configBlackholeApiForm = new ConfigBlackholeApiForm();
        }
        // initCombobox reads the configBlackholeApiForm field, so the field must be assigned
        // before this call.
        initServiceProviderList(configBlackholeApiForm);
        initCombobox();

        return "success";
    }

    /**
     * 初始化流量牵引厂商
     *
     * @param configBlackholeApiForms
     */
    private void initServiceProviderList(ConfigBlackholeApiForm configBlackholeApiForms) {
        // The list offers only CTCC, although setServiceProviderLabelAndValue also recognises BJCT
        // and SHCT.
        serviceProviderList = new ArrayList<>();
        serviceProviderList.add(new LangPair(getText("atic.bis.blackhole.api.sp.ctcc"), "CTCC"));
        setServiceProviderLabelAndValue(configBlackholeApiForms.getServiceProvider());
    }

    private void initCombobox() {
        defaultPolicyList = new ArrayList<>();
        LangPair allnet = new LangPair(getText("atic.bis.cloudclean.default.policy.all"), ALL_NET);
        LangPair otherDe = new LangPair(getText("atic.bis.cloudclean.default.policy.other.domestic.provider"),
                OTHER_DOMESTIC);
        LangPair otherFo = new LangPair(getText("atic.bis.cloudclean.default.policy.other.foreign.provider"),
                OTHER_FOREIGN);
        LangPair other = new LangPair(getText("atic.bis.cloudclean.default.policy.other"), OTHER);
        defaultPolicyList.add(allnet);
        defaultPolicyList.add(otherDe);
        defaultPolicyList.add(otherFo);
        defaultPolicyList.add(other);

        // Null or empty scope falls back to "1"; a stored "3" selects the foreign-provider label
        // with value "3", while a non-numeric scope makes Integer.valueOf throw
        // NumberFormatException.
        if (null != configBlackholeApiForm) {
            setActionLabelAndValue(Integer.valueOf((null == configBlackholeApiForm.getDefendScope()
                    || configBlackholeApiForm.getDefendScope().isEmpty()) ? ALL_NET
                    : configBlackholeApiForm.getDefendScope()));
        }
    }

    /**
     * Values outside 1 to 4 hit the default branch and leave the previous label and value
     * untouched.
     */
    private void setActionLabelAndValue(Integer value) {
        switch (value) {
        case 1:
            setDefaultScopeLabel(getText("atic.bis.cloudclean.default.policy.all"));
            setDefaultScopeValue(ALL_NET);
            break;
        case 2:
            setDefaultScopeLabel(getText("atic.bis.cloudclean.default.policy.other.domestic.provider"));
            setDefaultScopeValue(OTHER_DOMESTIC);
            break;
        case 3:
            setDefaultScopeLabel(getText("atic.bis.cloudclean.default.policy.other.foreign.provider"));
            setDefaultScopeValue(OTHER_FOREIGN);
            break;
        case 4:
            setDefaultScopeLabel(getText("atic.bis.cloudclean.default.policy.other"));
            setDefaultScopeValue(OTHER);
            break;
        default:
            break;
        }
    }

    /**
     * Null selects CTCC, and none of the later string comparisons match null, so that default
     * stands; any other unrecognised code leaves the label and value unchanged.
     */
    private void setServiceProviderLabelAndValue(String value) {
        if (null == value) {
            setServiceProviderLabel(getText("atic.bis.blackhole.api.sp.ctcc"));
            setServiceProviderValue("CTCC");
        }
        if ("BJCT".equals(value)) {
            setServiceProviderLabel(getText("atic.bis.blackhole.api.sp.bjct"));
            setServiceProviderValue(value);
        } else if ("SHCT".equals(value)) {
            setServiceProviderLabel(getText("atic.bis.blackhole.api.sp.shct"));
            setServiceProviderValue(value);
        } else if ("CTCC".equals(value)) {
            setServiceProviderLabel(getText("atic.bis.blackhole.api.sp.ctcc"));
            setServiceProviderValue(value);
        }
    }

    /**
     * 配置对接
     */
    public void configBlackholeApi() {
        // Uses the shared form as submitted and overrides its enable status with the page field.
        ConfigBlackholeApiForm configBlackholeApiForms = getConfigBlackholeApiForm();
        configBlackholeApiForms.setEnableStatus(enableStatus);
        // 获取服务厂商名称
        String serviceProviderName = "";
        // Only the part before the first comma goes into the operation log; a label "A,B" gives
        // "A", and a label with no comma is used whole.
        if (null != serviceProviderLabel) {
            String[] array = serviceProviderLabel.split(",");
            serviceProviderName = array[0];
        }
        String[] detailPara = { configBlackholeApiForms.getServiceProvider() };
        // 对密码进行加密
        try {
            // For the mask, the stored password of the same provider is reused as-is, without
            // encrypting it again; with no stored config the password becomes null.
            if ("********".equals(configBlackholeApiForms.getPassword())) {
                // 密码为********时使用已保存的密码
                ConfigBlackholeApiForm savedForm = configBlackholeService
                        .getConfigApi(configBlackholeApiForms.getServiceProvider());
                configBlackholeApiForms.setPassword(null == savedForm ? null : savedForm.getPassword());
            } else if (null != configBlackholeApiForms.getPassword()) {
                // A new plaintext password is encrypted with sdpEncryptLocal before saving; a null
                // password stays null.
                StringBuffer pwStringBuffer = new StringBuffer();
                pwStringBuffer.append(configBlackholeApiForms.getPassword());
                String pw = DataProtectServiceConst.sdpEncryptLocal(pwStringBuffer);
                configBlackholeApiForms.setPassword(pw);
            }
            // The success operation log is written only after saveApi returns without throwing.
            configBlackholeService.saveApi(configBlackholeApiForms);
            getOperateLog().normal("atic.public.button.blackhole.api.configure", "lego.dic.module.AticBis",
                    serviceProviderName, false, "atic.public.button.blackhole.api.configure.detail", detailPara);
        } catch (Exception e) {
            // Any failure, including in saveApi, is logged, recorded in the operation log under
            // error key lego.err.570507, and answered with that key's localized text.
            logger.error("configBlackholeApi method error", e);
            getOperateLog().normal("atic.public.button.blackhole.api.configure", "lego.dic.module.AticBis",
                    configBlackholeApiForm == null ? "" : serviceProviderName, false, "lego.err.570507", detailPara);
            responseResult(getText("lego.err.570507"));
        }
    }

    /**
     * 厂商变化
     */
    public void changeServiceProvider() {
        // Only the exact empty string skips the reload and reports the form already held; the
        // reloaded form is dereferenced without a null check.
        if (!"".equals(serviceProvider)) {
            configBlackholeApiForm = configBlackholeService.getConfigApi(serviceProvider);
            // An empty stored scope is reported as "1"; a null scope is reported as "" further
            // down.
            if ("".equals(configBlackholeApiForm.getDefendScope())) {
                configBlackholeApiForm.setDefendScope(ALL_NET);
            }
        }
        Integer enable = (configBlackholeApiForm.getEnableStatus() == null) ? 0
                : configBlackholeApiForm.getEnableStatus();
        String urlStr = (configBlackholeApiForm.getUrl() == null) ? "" : configBlackholeApiForm.getUrl();
        String userNameStr = (configBlackholeApiForm.getUserName() == null) ? ""
                : configBlackholeApiForm.getUserName();
        // The real password is never sent back: any non-empty stored password becomes the mask
        // that the save and test paths later replace.
        String passWord = (configBlackholeApiForm.getPassword() == null || configBlackholeApiForm.getPassword()
                .isEmpty()) ? "" : "********";
        Integer timeOut = (configBlackholeApiForm.getUnblockTime() == null) ? 0
                : configBlackholeApiForm.getUnblockTime();
        String defaultScope = (configBlackholeApiForm.getDefendScope() == null) ? ""
                : configBlackholeApiForm.getDefendScope();

        String configContent = "[['" + enable + "'],['" + escapeValue(urlStr) + "'],['" + escapeValue(userNameStr)
                + "'],['" + passWord + "'],['" + timeOut + "'],['" + escapeValue(defaultScope) + "']]";
        // Only the URL is logged, with CR and LF replaced by underscores.
        logger.info("changeServiceProvider configApiContent is " + getcleanedMessage(urlStr));
        responseResult(configContent);
    }

    private String escapeValue(String value) {
        StringBuilder sb = new StringBuilder(value.length());
        for (char c : value.toCharArray()) {
            switch (c) {
            case '\\':
                sb.append("\\\\");
                break;
            case '\'':
                sb.append("\\'");
                break;
            case '"':
                sb.append("\\\"");
                break;
            case '\n':
                sb.append("\\n");
                break;
            case '\r':
                sb.append("\\r");
                break;
            case '<':
                sb.append("\\u003c");
                break;
            case '>':
                sb.append("\\u003e");
                break;
            default:
                sb.append(c);
                break;
            }
        }
        return sb.toString();
    }

    /**
     * Replacing line breaks keeps one logged value on one log line; null yields "".
     */
    private String getcleanedMessage(String message) {
        if (message == null) {
            return "";
        }
        message = message.replace('\n', '_').replace('\r', '_');
        return message;
    }

    /**
     * 测试接口
     */
    public void testBlackHoleApiConfig() {
        // The mask here takes the password from getBlackHoleApiConfig, not from the
        // provider-specific getConfigApi used when saving; a null password sends an empty buffer.
        try {
            // 取出页面值进行检测
            StringBuffer pwd = new StringBuffer();
            // 密码为********时使用已保存的密码
            if ("********".equals(password)) {
                ConfigBlackholeApiForm blackholeApiForm = configBlackholeService.getBlackHoleApiConfig();
                if (null != blackholeApiForm) {
                    pwd.append(blackholeApiForm.getPassword());
                }
            } else if (null != password) {
                pwd.append(DataProtectServiceConst.sdpEncryptLocal(new StringBuffer(password)));
            }
            // A null userName makes the StringBuffer constructor throw, which the generic catch
            // reports as a failed test.
            Map<String, String> map = configBlackholeService.testBlackHoleApiConfig(serviceProvider, url,
                    new StringBuffer(userName), pwd);
            // Only whether the map is non-null decides success; its entries are not read.
            if (null != map) {
                String[] str = new String[] {};
                getOperateLog().normal("atic.bis.blackhole.api.config.test.log", "lego.dic.module.AticBis",
                        serviceProvider, false, "atic.bis.blackhole.api.config.test.success", str);
                responseResult("success");
            } else {
                String[] str = new String[] {};
                getOperateLog().normal("atic.bis.blackhole.api.config.test.log", "lego.dic.module.AticBis",
                        serviceProvider, false, "atic.bis.blackhole.api.config.test.failed", str);
                responseResult(getText("atic.bis.blackhole.api.config.test.failed"));
            }
        } catch (LegoCheckedException e) {
            String[] str = new String[] {};
            getOperateLog().normal("atic.bis.blackhole.api.config.test.log", "lego.dic.module.AticBis",
                    serviceProvider, false, "atic.bis.blackhole.api.config.test.failed", str);
            throw new LegoCheckedException(e.getErrorCode(), e);
        } catch (Exception e) {
            String[] str = new String[] {};
            getOperateLog().normal("atic.bis.blackhole.api.config.test.log", "lego.dic.module.AticBis",
                    serviceProvider, false, "atic.bis.blackhole.api.config.test.failed", str);
            logger.error("testBlackHoleApiConfig error", e);
            responseResult(getText("atic.bis.blackhole.api.config.test.failed"));
        }

    }

    /**
     * 验证对接参数
     */
    private boolean validateParams(ConfigBlackholeApiForm form) {
        // 启用状态不合法
        int enableStatusNum = form.getEnableStatus();
        // The status is unboxed to int, so a null status throws; only 0 and 1 pass.
        if (enableStatusNum != 0 && enableStatusNum != 1) {
            return false;
        }

        // 默认防护选择不合法
        String defendScope = form.getDefendScope();
        // The scope must be exactly one digit from 1 to 4.
        if (null == defendScope || defendScope.isEmpty() || !defendScope.matches("^(1|2|3|4)$")) {
            return false;
        }

        // URL不合法
        String paramUrl = form.getUrl();
        // Only null is rejected; an empty URL passes.
        if (null == paramUrl) {
            return false;
        }

        // 解封时间不合法
        int unblockTime = form.getUnblockTime();
        // Bounds are inclusive: 4 fails, 5 and 1400 pass, 1401 fails; a null time throws on
        // unboxing.
        if (Integer.valueOf(unblockTime).intValue() < 5 || Integer.valueOf(unblockTime).intValue() > 1400) {
            return false;
        }

        // 校验账号和密码
        return validateNameAndPwd(form);
    }

    /**
     * 验证名称和密码
     */
    private boolean validateNameAndPwd(ConfigBlackholeApiForm form) {

        String paramUserName = form.getUserName();
        // Null or empty user names fail, then names longer than 64 characters fail.
        if (null == paramUserName || paramUserName.isEmpty()) {
            // 用户名为空
            return false;
        }
        // 用户名过长
        if (paramUserName.length() > NAME_MAX_LENGTH) {
            return false;
        }
        // 用户名不合法
        String regex = "^[a-zA-Z|0-9|=|\\-|_|!|@|#|$|%|/|;|*|^|||:|,|.|+|}|{]+$";
        // Inside the brackets the pipes are literal, so '|' is accepted along with letters, digits
        // and = - _ ! @ # $ % / ; * ^ : , . + { }.
        if (!paramUserName.matches(regex)) {
            return false;
        }

        String pwd = form.getPassword();
        // Length and AticUtil.validatePwd checks apply only when AticUtil.isNullForVpn returns
        // false for the password.
        if (!AticUtil.isNullForVpn(pwd)) {
            // 密码过长
            if (pwd.length() > NAME_MAX_LENGTH) {
                return false;
            }
            // 密码不合法,密码校验
            if (!AticUtil.validatePwd(pwd)) {
                return false;
            }
        }
        return true;
    }

    /**
     * get the form
     *
     * @return ConfigBlackholeApiForm
     */
    public ConfigBlackholeApiForm getConfigBlackholeApiForm() {
        // configBlackholeApi and validateConfigBlackholeApiParameter read the shared form through
        // this getter.
        return configBlackholeApiForm;
    }

    /**
     * 配置黑洞api对接表单
     *
     * @param configBlackholeApiForm configBlackholeApiForm
     */
    public void setConfigBlackholeApiForm(ConfigBlackholeApiForm configBlackholeApiForm) {
        this.configBlackholeApiForm = configBlackholeApiForm;
    }

    public List<LangPair> getServiceProviderList() {
        return serviceProviderList;
    }

    public void setServiceProviderList(List<LangPair> serviceProviderList) {
        this.serviceProviderList = serviceProviderList;
    }

    public String getServiceProviderLabel() {
        return serviceProviderLabel;
    }

    public void setServiceProviderLabel(String serviceProviderLabel) {
        this.serviceProviderLabel = serviceProviderLabel;
    }

    public String getServiceProviderValue() {
        return serviceProviderValue;
    }

    public void setServiceProviderValue(String serviceProviderValue) {
        this.serviceProviderValue = serviceProviderValue;
    }

    public Integer getEnableStatus() {
        return enableStatus;
    }

    public void setEnableStatus(Integer enableStatus) {
        this.enableStatus = enableStatus;
    }

    public String getServiceProvider() {
        return serviceProvider;
    }

    public void setServiceProvider(String serviceProvider) {
        this.serviceProvider = serviceProvider;
    }

    public List<LangPair> getDefaultPolicyList() {
        return defaultPolicyList;
    }

    public void setDefaultPolicyList(List<LangPair> defaultPolicyList) {
        this.defaultPolicyList = defaultPolicyList;
    }

    public String getDefaultScopeLabel() {
        return defaultScopeLabel;
    }

    public void setDefaultScopeLabel(String defaultScopeLabel) {
        this.defaultScopeLabel = defaultScopeLabel;
    }

    public String getDefaultScopeValue() {
        return defaultScopeValue;
    }

    public void setDefaultScopeValue(String defaultScopeValue) {
        this.defaultScopeValue = defaultScopeValue;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    /**
     * Copies enableStatus into the shared form as the save path does, so the form must already be
     * set; returns the result of validateParams.
     */
    public boolean validateConfigBlackholeApiParameter() {
        ConfigBlackholeApiForm configBlackholeApiForms = getConfigBlackholeApiForm();
        configBlackholeApiForms.setEnableStatus(enableStatus);
        // 校验参数是否合法
        if (!validateParams(configBlackholeApiForms)) {
            return false;
        }
        return true;
    }

}
