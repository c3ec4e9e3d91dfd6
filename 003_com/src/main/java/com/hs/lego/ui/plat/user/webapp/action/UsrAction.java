/*
 * Serves the user administration pages: user, online-user and role lists, the user and role edit
 * forms, the device and operation permission trees, password changes, and the login and password
 * security policy. Request values arrive through the setters into fields such as user, role, box,
 * boxStr, idList and resIds. The validate methods check those fields and return booleans; the
 * action methods then read the same fields, call IUserMgr, and leave results in fields or request
 * attributes, or send them through responseResult or bathResult. The session attribute currentUser
 * supplies the operator for permission rules, operation logs and self-protection checks. Password
 * flows keep a fixed order: plaintext comparisons and validatePassword run first and dataProtect
 * runs last, because dataProtect replaces the password with its protected form.
 */
package com.hs.lego.ui.plat.user.webapp.action;

import com.hs.lego.cbb.resource.sdk.service.IDeviceTypeMgr;
import com.hs.lego.cbb.user.sdk.model.Role;
import com.hs.lego.cbb.user.sdk.model.User;
import com.hs.lego.cbb.user.sdk.model.UserAcl;
import com.hs.lego.cbb.user.sdk.model.UserLoginPolicy;
import com.hs.lego.cbb.user.sdk.model.UserSecPolicy;
import com.hs.lego.cbb.user.sdk.service.IUserMgr;
import com.hs.lego.cbb.user.thirdauth.sdk.UserAuthorityType;
import com.hs.lego.cbb.util.ArrayDeepClone;
import com.hs.lego.core.base.constant.Module;
import com.hs.lego.core.sdk.base.dataprotect.util.DataProtectServiceConst;
import com.hs.lego.core.sdk.comm.BatchOperation;
import com.hs.lego.core.sdk.comm.Paging;
import com.hs.lego.core.sdk.comm.SortUnit;
import com.hs.lego.core.sdk.exception.LegoCheckedException;
import com.hs.lego.core.sdk.exception.LegoUncheckedException;
import com.hs.lego.core.sdk.log.Log;
import com.hs.lego.core.sdk.log.LogFactory;
import com.hs.lego.core.sdk.util.IPUtil;
import com.hs.lego.core.sdk.util.tree.DataExchange;
import com.hs.lego.core.sdk.util.tree.RootDataElement;
import com.hs.lego.core.system.syslog.sdk.model.SysOptLog;
import com.hs.lego.core.system.syslog.sdk.service.ISysOptLog;
import com.hs.lego.core.system.syslog.sdk.service.SysoplogLevel;
import com.hs.lego.nem.discover.sdk.service.IProductsCustomizeService;
import com.hs.lego.nem.topo.sdk.model.ITreeElements;
import com.hs.lego.nem.topo.sdk.model.UIElement;
import com.hs.lego.ui.plat.common.constants.LangPair;
import com.hs.lego.ui.plat.common.exception.LegoSecurityException;
import com.hs.lego.ui.plat.common.webapp.action.BaseAction;
import com.hs.lego.ui.plat.menu.vo.ResultVO;
import com.hs.lego.ui.plat.user.constants.UserConstant;
import com.hs.lego.ui.plat.user.util.ValidatorUtil;

import java.io.UnsupportedEncodingException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

/**
 * Action for administrators, administrator groups and security policies.
 */
public class UsrAction extends BaseAction {

    private static final long serialVersionUID = -5409548215078346132L;

    private static final int TWO = 2;

    private static final int THREE = 3;

    private static final int SIX = 6;

    private static final int EIGHT = 8;

    private static final int TEN = 10;

    private static final Long TWOL = 2L;

    private static final Long TENL = 10L;

    private static final Long HUNDREDL = 100L;

    /**
     * Error code raised by produceDeviceTreeOne, together with the localized resource application
     * name, when no device type manager has been set.
     */
    private static final long CONERR = 51L;

    /**
     * Administrator's max number.
     */
    private static final long ADMINISTRATOR_MAX_NUMBER = 100;

    private static final String ASG = "asg";

    private static final String NIP = "nip";
    
    /**
     * key str.
     */
    private static final String KEY_CONTEXT_USER = "key.context.user";

    /**
     * key str.
     */
    private static final String KEY_CONTEXT_LOCALIZE = "key.context.localize";

    /**
     * Log info.
     */
    private static final Log LOG = LogFactory.getInstance(Module.ATIC_CBB_USER);

    /**
     * usrSessionId.
     */
    private String currentUsrSessionId;

    /**
     * usrId.
     */
    private String currentUsrId;

    /**
     * listAdmin.
     */
    private List<User> listAdmin;

    /**
     * listRole.
     */
    private List<Role> listRole;

    /**
     * Bind selected administrator ID.
     */
    private String selectedIndex;

    /**
     * Current user selected index.
     */
    private String disabledIndex;

    /**
     * User object.
     */
    private User user = null;

    /**
     * Role object.
     */
    private Role role = null;

    /**
     * userMgr interface.
     */
    private IUserMgr userMgr;

    /**
     * Administrator ID.
     */
    private Long id;

    /**
     * Source of the customize parameters. edit, addUser, saveUser and produceOne copy the
     * projectname entry from it into projectName.
     */
    private IProductsCustomizeService pcService;

    /**
     * deviceTypeMgr.
     */
    private IDeviceTypeMgr deviceTypeMgr;

    /**
     * [Note]sysLogService.
     */
    private ISysOptLog sysLogService;

    /**
     * box.
     */
    private Long[] box;

    /**
     * box.
     */
    private String[] boxStr;

    /**
     * box.
     */
    private Long[] boxEx;

    /**
     * Role administrator ID.
     */
    private String idList = "";

    /**
     * Confirm the password string.
     */
    private String confirmPassword;

    /**
     * Old password.
     */
    private String oldPassword;

    /**
     * Password.
     */
    private String password;

    /**
     * listRoleSel.
     */
    private String listRoleSel;

    /**
     * List ACL.
     */
    private List<UserAcl> listAcl;

    /**
     * List password length.
     */
    private List<LangPair> listPassLen;

    /**
     * listPassComplex.
     */
    private List<LangPair> listPassComplex;

    /**
     * passLenVal.
     */
    private String passLenVal;

    /**
     * passLenLabel.
     */
    private String passLenLabel;

    /**
     * passComplexVal.
     */
    private String passComplexVal;

    /**
     * passComplexLabel.
     */
    private String passComplexLabel;

    /**
     * aclCtrl.
     */
    private boolean aclCtrl;

    /**
     * intercurrentLogin.
     */
    private boolean intercurrentLogin;

    /**
     * logCtrl.
     */
    private boolean logCtrl;

    /**
     * passErrNum.
     */
    private long passErrNum;

    /**
     * passInterTime.
     */
    private long passInterTime = TEN;

    /**
     * passLockTime.
     */
    private long passLockTime;

    /**
     * sessionTime.
     */
    private long sessionTime;

    /**
     * sortField.
     */
    private String sortField = null;

    /**
     * sortType.
     */
    private String sortType = "desc";
    /**
     * List password model.
     */
    private String passwordModleValue;
    /**
     * List password model Label.
     */
    private String passwordModleLab;
    /** password modle list. */
    private List<LangPair> listpasswordModle;

    /**
     * Comma-separated device ids from the page. The value "-1", like null, leaves the user's
     * device authorization as bound in addUser and saveUser. validateResIds allows a negative
     * value only when there is no comma.
     */
    private String resIds;

    /**
     * Comma-separated role ids already chosen on the page. When this is null, editUsrRole loads
     * the ids from the user given by usrid. An empty string means nothing is selected.
     */
    private String roleidsStr = null;

    /**
     * Device selection modes built by initResultList: key 0 is by device type and key 1 is by
     * topology frame.
     */
    private List<ResultVO> resultList;

    /**
     * Device selection mode. It is taken from byType, or from the stored user in
     * produceDeviceTree. Only mode 0 makes produceDeviceTree build the device type tree.
     */
    private int selectType = 0;

    /**
     * Set by list to "true" or "false" from the session user's isAdmin value, for use by the page.
     */
    private String curUsrisAdmin = "false";

    /**
     * Value of the projectname customize parameter. It stays empty when that parameter is absent.
     */
    private String projectName = "";

    /**
     * listPassLockType.
     */
    private List<LangPair> listPassLockType;

    /**
     * passLockType.
     */
    private String passLockType;

    /**
     * passCtrl.
     */
    private Boolean passCtrl;

    /**
     * usefulLife.
     */
    private int usefulLife;

    /**
     * setTime.
     */
    private long setTime;

    /**
     * type.
     */
    private String type = null;

    /**
     * usrid.
     */
    private String usrid = null;

    /**
     * managerFlag.
     */
    private String managerFlag = null;

    /**
     * self.
     */
    private String self = null;

    /**
     * byType.
     */
    private String byType = null;

    /**
     * admin.
     */
    private String admin = null;

    /**
     * roleid.
     */
    private String roleid = null;

    /**
     * startIp.
     */
    private String startIp = null;

    /**
     * endIp.
     */
    private String endIp = null;

    /**
     * userInfo.
     */
    private String userInfo = null;

    /**
     * username.
     */
    private String username = null;

    /**
     * selusr.
     */
    private String selusr = null;
    /**
     * passType.
     */
    private long passType = 0;

    /**
     * 功能说明：ip判空方法.
     */
    public boolean validateIP() {
        if (null != startIp) { 
            if (!IPUtil.isIpv4(startIp) && !IPUtil.isIpv6(startIp)) {
                return false;
            }
        }
        if (null != endIp) {
            if (!IPUtil.isIpv4(endIp) && !IPUtil.isIpv6(endIp)) {
                return false;
            }
        }
            
        return true;
    }
    /**
     * 功能说明：acl设置.
     * To modify acl authority
     * @return string
     */
    public String acledit() {
        return SUCCESS;
    }

    /**
     * Function description: return all the administrators.
     * @return string
     */
    public String listAll() {

        // This list is not paged, so total further down is the full user count.
        listAdmin = userMgr.getAllUserExt();

        if (getSelusr() != null) {
            String strUsrs = getSelusr();
            String[] selUsrArr = new String[0];
            // Each matching grid position is appended followed by a comma, so the result is framed
            // by commas. For example, selusr "bob;Ann" against users [ann, carl, bob] gives
            // ",0,2,", because names are compared ignoring case.
            listRoleSel = ",";
            
            if (null != strUsrs && !strUsrs.equals("")) {
                selUsrArr = strUsrs.split(";");
            }
            int gridIndex = 0;
            for (User tempUsr : listAdmin) {
                // break stops at the first matching name, so a name listed twice in selusr still
                // adds each position only once.
                for (String selUsr : selUsrArr) {
                    if (selUsr.equalsIgnoreCase(tempUsr.getUserName() + "")) {
                        listRoleSel += gridIndex + ",";
                        break;
                    }
                }
                gridIndex++;
            }
        }
        total = listAdmin.size();
        return SUCCESS;
    }

    
    /**
     * 功能说明：usename判空验证方法.
     */
    public boolean validateSelUsers() {
        // Null or empty selusr passes. Otherwise the string must be at most 1000 characters long
        // and made only of word characters and the few punctuation marks in the pattern.
        if (getSelusr() != null) {
            String strUsrs = getSelusr();
            if ("".equals(strUsrs)) {
                return true;
            } else {
                if (getSelusr().length() > 1000) {
                    return false;
                }
                Pattern pattern = Pattern.compile("^[\\w-.@;]*$");
                Matcher matcher = pattern.matcher(strUsrs);
                if (!matcher.find()) {
                    return false;
                }
            }
        }
        return true;
    }
    /**
     * Function description: return all the user.
     * @return string
     */
    public String list() {
        
        
        // The operator is read from the session attribute currentUser, which must be present for
        // this page.
        HttpSession session = this.getSession();
        User currentUser = (User) session.getAttribute("currentUser");
        if (currentUser.getIsAdmin().equals("true")) {
            curUsrisAdmin = "true";
        } else {
            curUsrisAdmin = "false";
        }
        setCurrentUsrId(currentUser.getUserID() + "");
        Map<String, String> queryMap = new HashMap<String, String>();
        // Builds a single-entry sort map whose key is DESC or ASC and whose value is the field
        // name. Any sortType other than desc (ignoring case) sorts ascending. Without sortField,
        // users are sorted by id descending.
        if (sortField != null) {
            if (sortType.equalsIgnoreCase("desc")) {
                queryMap.put("DESC", sortField);
            } else {
                queryMap.put("ASC", sortField);
            }
        } else {
            queryMap.put("DESC", "id");
        }
        Paging page = userMgr.getAllUser(queryMap, start, pageSize);
        total = page.getCount();
        listAdmin = page.getData();
        
        return SUCCESS;
    }

    /**
     * Function description: return all the user to the role.
     * @return string
     */
    public String roleUsrList() {
        // Without roleid, listAdmin keeps its previous value. With roleid, the role is loaded
        // together with its users (second argument true), and its user set is copied into
        // listAdmin in the set's iteration order.
        if (getRoleid() != null) {

            Role ruRole = userMgr.getRoleInfRelUser(Long.parseLong(getRoleid()), true);
            listAdmin = new ArrayList<User>();
            Set<User> usrSet = ruRole.getUserSet();
            for (User tempUsr : usrSet) {
                listAdmin.add(tempUsr);
            }
        }
        return SUCCESS;
    }

    /**
     * Function description: return all the currently online user.
     * @return string
     */
    @SuppressWarnings("unused")
    public String onlineList() {
        HttpServletRequest request = fetchRequest();
        List<User> usersList = null;

        Paging page = null;

        // A null or empty sortField falls back to stayTime descending. The same choice is repeated
        // for the re-query below.
        if (sortField != null && !sortField.equals("")) {
            page = userMgr.getAllOnlineUser(sortField, sortType, start, pageSize);
        } else {
            page = userMgr.getAllOnlineUser("stayTime", "DESC", start, pageSize);
        }

        usersList = page.getData();

        total = page.getCount();

        // When start lies at or past the record count, the query is rerun for the last page.
        // Example with pageSize 10: total 23 gives lastrec 3 and start 20, while total 20 gives
        // lastrec 0 and start 10. pageSize must not be zero here.
        if (start >= total) {
            int lastrec = 0;

            lastrec = total % pageSize;
            if (lastrec == 0) {
                start = total - pageSize;
            } else {
                start = total - lastrec;
            }

            if (sortField != null && !sortField.equals("")) {
                page = userMgr.getAllOnlineUser(sortField, sortType, start, pageSize);
            } else {
                page = userMgr.getAllOnlineUser("stayTime", "DESC", start, pageSize);
            }

            usersList = page.getData();

            total = page.getCount();

        }
        // With total 0, the recalculation above gives start = -pageSize, so start is clamped back
        // to 0 for the page.
        if (start < 0) {
            start = 0;
        }
        
        User currentUser = (User) request.getSession().getAttribute("currentUser");
        currentUsrSessionId = currentUser.getSession();
        
        // disabledIndex ends as the grid position of the row whose session equals the operator's
        // own session, or empty if none matches. If several rows match, the last one wins.
        int gridIndex = 0;
        disabledIndex = "";
        
        String strDay = getText("lego.dic.time.day");
        String strHour = getText("lego.dic.time.hour");
        String strMunite = getText("lego.dic.time.minute");
        String strSecond = getText("lego.dic.time.second");
        
        for (User userTemp : usersList) {
            if (userTemp.getSession().equals(currentUsrSessionId)) {
                disabledIndex = gridIndex + "";
            }
            gridIndex++;
            
            // Only the first occurrence of each English unit word in stayTime is replaced with its
            // localized text. The changed value is written back into the listed User objects.
            String strTime = userTemp.getStayTime();
            strTime = strTime.replaceFirst("day", strDay);
            strTime = strTime.replaceFirst("hour", strHour);
            strTime = strTime.replaceFirst("minute", strMunite);
            strTime = strTime.replaceFirst("second", strSecond);
            userTemp.setStayTime(strTime);
        }
        listAdmin = usersList;
        
        return SUCCESS;
    }

    /**
     * Function description: display the administrator information edit page.
     * @return string
     */
    @SuppressWarnings("rawtypes")
    public String edit() {
        
        // Prepares the user edit form. It fills the device selection modes and the authentication
        // mode list, loads the edited user or enforces the user limit for a new one, and shows the
        // current password policy and project name.
        initResultList();

        HttpServletRequest request = fetchRequest();
        // managerFlag and self are passed to the page as request attributes only when they were
        // supplied.
        if (this.getManagerFlag() != null) {
            String adminValue = this.getManagerFlag();
            request.setAttribute("managerFlag", adminValue);
        }
        
        if (this.getSelf() != null) {
            String selfValue = this.getSelf();
            request.setAttribute("self", selfValue);
        }

        listpasswordModle = new ArrayList<LangPair>();
        
 
        // One entry per third-party authentication type reported by userMgr. Each entry has the
        // type number as its value and a label looked up from a text key ending in that number.
        Set<Integer> authTypeSet = userMgr.getThirdUserAuthType();
        for (Integer tempI : authTypeSet) {
            LangPair tempLanp = new LangPair(tempI + "", this.getText("lego.lab.usr.passwordmodle." + tempI));
            listpasswordModle.add(tempLanp);
        }
        

        
        
        if (this.getType() != null) {
            request.setAttribute("type", this.getType());
        }
        // With usrid, the stored user is loaded and its stored password is copied into
        // confirmPassword. editSelf then tells the page whether the edited user is the logged-in
        // operator.
        if (this.getUsrid() != null) {
            
            user = userMgr.getUserInfo(Long.parseLong(this.getUsrid()));
            passwordModleValue = user.getPasswordModel() + "";
            setTime = user.getSetTime();
            passwordModleLab = this.getText("lego.lab.usr.passwordmodle." + passwordModleValue);
            confirmPassword = user.getUserPassword();
            
            // Editing an existing user: set the flag in the request.
            request.setAttribute("isAdd", "isAdd");

            User logginUser = (User) this.getSession().getAttribute("currentUser");
            if (user.getUserID() == logginUser.getUserID()) {
                request.setAttribute("editSelf", true);
            } else {
                request.setAttribute("editSelf", false);
            }
        } else {
            // In addition, need to determine whether to exceed the maximum number.
            int num = userMgr.getAllUser().size();

            // A new user is refused once ADMINISTRATOR_MAX_NUMBER users exist. The localized error
            // text is sent through responseResult, and "error" is returned instead of SUCCESS.
            if (num >= ADMINISTRATOR_MAX_NUMBER) {
                LegoCheckedException ex = 
                    new LegoCheckedException(UserConstant.ERR_NUMBER_OVER.intValue());
                String s = this.getText("lego.err." + ex.getErrorCode());
                this.responseResult(s);
                return "error";
            }
            // A new user starts with password model 0 and its label, and with no bound user.
            user = null;
            passwordModleValue = "0";
            passwordModleLab = this.getText("lego.lab.usr.passwordmodle." + 0);
        }
        
    

        // Length and complexity of the current policy are shown beside the form. Both values stay
        // null when no policy exists.
        UserSecPolicy usrPolicy = userMgr.getUserSecPolicy();
        
        if (null != usrPolicy) {
            passLenVal = usrPolicy.getPswLenth() + "";
        
            passComplexVal = usrPolicy.getComplex();
        }
        
        
        // The customize info is fetched twice: once to test for the key and once to read it.
        if (pcService.getProductsCustomizeInfo().getCustomizeParameters().containsKey("projectname")) {
            projectName = pcService.getProductsCustomizeInfo().getCustomizeParameters().get("projectname");
        }

        return SUCCESS;
    }

    /**
     * 功能说明：角色、分组id判空验证.
     */
    public boolean validateRole() {
        // All three arrays are required, and each may hold at most 100 entries.
        if (boxEx == null || box == null || boxStr == null) {
            return false;
        }
        if (boxEx.length > 100 || box.length > 100 || boxStr.length > 100) {
            return false;
        }
        // boxEx is indexed by box's positions, so it needs at least as many entries as box. Each
        // of those boxEx entries must be 0, and the ids 1, 2 and 3 in box are refused.
        for (int i = 0; i < box.length; i++) {
            if (0L != boxEx[i].longValue() || 1L == box[i].longValue() || 2L == box[i].longValue()
                || 3L == box[i].longValue()) {
                return false;
            }
        }

        for (int i = 0; i < boxStr.length; i++) {
            if (!boxStr[i].matches("^[a-zA-Z_\\u4e00-\\u9fa5]{1}[\\u4e00-\\u9fa5\\w-]*$") || boxStr[i].length() > 32) {
                return false;
            }
        }

        return true;
    }

    /**
     * 功能说明：角色id判空验证.
     */
    public boolean validateRoleId() {

        // idList must be a non-empty, comma-separated list of non-negative integers without
        // leading zeros, at most 1000 characters long. An empty piece such as the middle of "1,,2"
        // passes, because validateNum accepts empty text.
        if (idList == null || idList.isEmpty()) {
            return false;
        }

        if (idList.length() > 1000) {
            return false;
        }

        String[] ids = idList.split(",");
        for (String v : ids) {
            if (!validateNum(v, false)) {
                return false;
            }
        }
        // Role id 0 passes. Any other id below 4, including a negative one, is refused, and ids of
        // 4 or more pass. role must be bound for this check.
        if (0 == role.getRoleID()) {
            return true;
        }
        if (4 > role.getRoleID()) {
            return false;
        }
        return true;
    }

    /**
     * 功能说明：用户角色box判空验证.
     */
    public boolean validateUserBox() {
        // box is required and may hold at most 100 ids, each at least 1.
        if (box == null || box.length > 100) {
            return false;
        }

        for (int i = 0; i < box.length; i++) {
            if (box[i] < 1) {
                return false;
            }
        }
        return true;
    }

    /**
     * 功能说明：用户角色box判空验证.
     */

    public boolean validateUserBoxStr() {
        if (boxStr == null || boxStr.length > 100) {
            return false;
        }
        for (int i = 0; i < boxStr.length; i++) {
            // Each name may contain only word characters and the few punctuation marks in the
            // pattern, and may be at most 64 characters long. An empty string matches.
            if (!boxStr[i].matches("(^[\\w-.@]*$)") || boxStr[i].length() > 64) {
                return false;
            }
        }
        return true;
    }

    /**
     * 功能说明：删除用户判空.
     */

    public boolean validateLockUsers() {
        // boxStr is indexed by box's positions, so it needs at least as many entries as box. The
        // full user list is fetched again for every entry.
        if (box == null || boxStr == null) {
            return false;
        }
        // Every selected id and name must belong to an existing user
        for (int i = 0; i < box.length; i++) {
            if (!(checkUserExist(userMgr.getAllUser(), boxStr[i], box[i]))) {
                return false;
            }
        }

        return true;
    }

    /**
     * 功能说明：保存设置判空.
     */

    public boolean validateSavePolicy() {
        // Length, complexity and lock type must each be non-blank digit strings before they are
        // parsed below.
        if (!checkExist(passComplexVal) || !checkExist(passLenVal) || !checkExist(passLockType)) {
            return false;
        }
        // Password length must be 6, 8 or 10, and complexity must be 2, 3 or 4.
        if (SIX != 
            Integer.parseInt(passLenVal) && EIGHT != Integer.parseInt(passLenVal) 
            && TEN != Integer.parseInt(passLenVal)) {
            return false;
        }
        if (TWO != 
            Integer.parseInt(passComplexVal) 
            && THREE != Integer.parseInt(passComplexVal) 
            && 4 != Integer.parseInt(passComplexVal)) {
            return false;
        }
        // sessionTime must lie in 1..100, and passInterTime and passType must not be negative.
        // checkCheckBox then checks the fields that matter only when their options are switched
        // on.
        if (1 > sessionTime || 100L < sessionTime) {
            return false;
        }
        if (0 > passInterTime) {
            return false;
        }
        if (!checkCheckBox()) {
            return false;
        }
        if (0 > passType) {
            return false;
        }
        return true;
    }

    /**
     * 功能说明：非空数字串校验.
     */

    private boolean checkExist(String str) {
        // Returns true only for a non-blank string of at most 32 digits. Surrounding spaces fail
        // the digit pattern, so " 8" is refused.
        if (null == str || "".equals(str.trim())) {
            return false;
        } else {
            if (!str.matches("^[\\d]*$") || str.length() > 32) {
                return false;
            }
        }
        return true;
    }

    /**
     * 功能说明：checkbox选中状态校验.
     */
    private boolean checkCheckBox() {
        // When passCtrl is true, usefulLife must be 60..360. When logCtrl is true, passErrNum must
        // be 1..9 and passLockType must be 1 or 2. Type 2 also needs passLockTime in 3..2000,
        // while type 1 ignores passLockTime. Parsing passLockType relies on checkExist having run
        // first in validateSavePolicy.
        if (passCtrl != null && passCtrl) {
            if (60 > usefulLife || 360 < usefulLife) {
                return false;
            }
        }

        if (logCtrl) {
            if (1 > passErrNum || 9 < passErrNum) {
                return false;
            }
            if (1 != Integer.parseInt(passLockType) && TWO != Integer.parseInt(passLockType)) {
                return false;
            }
            if (TWO == Integer.parseInt(passLockType) && (3L > passLockTime || 2000L < passLockTime)) {
                return false;
            }
        }

        return true;
    }

    /**
     * .判断用户与角色关系
     */
    public boolean validateBox() {

        // User id 1 passes without any role check. For other users, box must hold at most 100 ids,
        // each at least 1. user must be bound.
        if (user.getUserID() == 1) {
            return true;
        }
        if (box == null || box.length > 100) {
            return false;
        }

        for (int i = 0; i < box.length; i++) {
            if (1 > box[i]) {
                return false;
            }
        }

        return true;
    }

    /**
     * .设备ids有效性判断
     */
    public boolean validateResIds() {
        // Null or empty resIds passes. A single id without a comma may be negative, for example
        // "-1". In a comma-separated list, every piece must be non-negative, so "3,-1" fails.
        if (null != resIds && !resIds.isEmpty()) {
            if (!resIds.contains(",")) {
                if (!validateNum(resIds, true)) {
                    return false;
                }
            } else {
                String[] ids = resIds.split(",");
                for (String v : ids) {
                    if (!validateNum(v, false)) {
                        return false;
                    }
                }
            }
        }

        return true;
    }

    /**
     * .校验id是否数字
     */
    private boolean validateNum(String num, boolean canNegative) {

        // Null or empty input counts as valid. Otherwise the whole string must be 0 or a number
        // without leading zeros, with an optional leading minus when canNegative is true. For
        // example, "007" always fails, and "-0" passes only with canNegative.
        if (null != num && !num.isEmpty()) {

            Pattern pattern = null;
            if (canNegative) {
                pattern = Pattern.compile("^-?(0|[1-9][0-9]*)$");
            } else {
                pattern = Pattern.compile("^(0|[1-9][0-9]*)$");
            }
            Matcher matcher = pattern.matcher(num);
            if (!matcher.find()) {
                return false;
            }
        }
        return true;
    }

    /**
     * Function description: administrator's IP and description are not empty, the VERIFICATION of the IP and description.
     * @return boolean
     */
    @SuppressWarnings("unused")
    public boolean validateBoxStr() {
        // ipMap collects the ranges already accepted in this request, mapping start IP to end IP,
        // for the containment check by compareNewIp.
        Map<String, String> ipMap = new HashMap<String, String>();
        // boxStr is a flat list of triples: start IP, end IP, description. Fewer than three
        // entries fail.
        if (boxStr == null || boxStr.length < THREE) {
            return false;
        }
        
        String ipBegin = null;
        String ipEnd = null;
        String desc = null;
        
        if (boxStr.length > 100) {
            return false;
        }
        
        // The index is advanced twice inside the body and once by the loop header, so each pass
        // reads one triple. The array length is therefore expected to be a multiple of three.
        for (int i = 0; i < boxStr.length; i++) {
            ipBegin = boxStr[i++];
            ipEnd = boxStr[i++];
            desc = boxStr[i];

            // The description is limited to 50 characters taken from the class below: ideographs,
            // word characters, a set of full-width and ASCII punctuation, and the space.
            if (desc.length() > 50) {
                return false;
            }
            
            if (!desc.matches("^[\\u4E00-\\u9FA5|\\\u3002|\\\uff0c|\\\uff1a|\\\uff1b|\\\uff01|\\\uff1f|\\\u3001|\\\u300a|\\\u300b|\\\u201c|\\\u201d|\\\u2018|\\\u2019|\\\uffe5|\\\uff08|\\\uff09|\\\u3010|\\\u3011|\\\u2026|\\w|=|\\-|!|\\@|$|\\%|\\*|:|;|\\,|\\.|\\+|\\}|\\{|\\[|\\]|\\? ]*$")) {
                return false;
            }
            
            // Both ends must pass checkIp, the start must not be above the end, and compareNewIp
            // refuses a range that strictly encloses an earlier one. Equal start and end form a
            // valid single-address range.
            if (!checkIp(ipBegin) || !checkIp(ipEnd) || compareIp(ipBegin, ipEnd) 
                || !compareNewIp(ipBegin, ipEnd, ipMap)) {
                return false;
            } else {
                ipMap.put(ipBegin, ipEnd);
            }
            
            
        }
        
        return true;
    }

    /**
     * 功能说明：check ip file.
     */
    private boolean checkIp(String ip) {
        Pattern pattern = 
            Pattern.compile("^(22[0-3]|2[0-1]\\d|1\\d{2}|[1-9]\\d|[1-9])\\.(25[0-5]|2[0-4]\\d|1\\d{2}|[1-9]" 
                + "\\d|\\d)\\.(25[0-5]|2[0-4]\\d|1\\d{2}|[1-9]\\d|\\d)\\.(25[0-5]|2[0-4]\\d|1\\d{2}|[0-9]\\d"
                + "|[0-9])$");
        Matcher matcher = pattern.matcher(ip);

        if (!matcher.find()) {

            return false;

        }

        return true;

    }

    /**
     * 功能说明：compare new ip.
     */
    private boolean compareNewIp(String ipBegin, String ipEnd, Map<String, String> ipMap) {
        if (null == ipMap || ipMap.isEmpty()) {
            return true;
        }
        
        for (Map.Entry<String, String> e : ipMap.entrySet()) {
            if (compareIp(e.getKey(), ipBegin) && compareIp(ipEnd, e.getValue())) {
                return false;
            }
        }
        return true;
    }

    /**
     * 功能说明：CompareIP address size method.
     */
    private boolean compareIp(String aclbegin, String aclend) {
        String[] beginArr = aclbegin.split("\\.");
        String[] endArr = aclend.split("\\.");

        if (Integer.parseInt(endArr[0]) > Integer.parseInt(beginArr[0])) {
            return false;
        } else if (Integer.parseInt(endArr[0]) < Integer.parseInt(beginArr[0])) {
            return true;
        }

        if (Integer.parseInt(endArr[1]) > Integer.parseInt(beginArr[1])) {
            return false;
        } else if (Integer.parseInt(endArr[1]) < Integer.parseInt(beginArr[1])) {
            return true;
        }

        if (Integer.parseInt(endArr[2]) > Integer.parseInt(beginArr[2])) {
            return false;
        } else if (Integer.parseInt(endArr[2]) < Integer.parseInt(beginArr[2])) {
            return true;
        }

        if (Integer.parseInt(endArr[THREE]) > Integer.parseInt(beginArr[THREE])) {
            return false;
        } else if (Integer.parseInt(endArr[THREE]) < Integer.parseInt(beginArr[THREE])) {
            // Equal addresses give false, which is why callers accept a range whose start equals
            // its end.
            return true;
        } else if (Integer.parseInt(endArr[THREE]) == Integer.parseInt(beginArr[THREE])) {
            return false;
        }

        return true;
    }

    /**
     * confirmPassword.
     * @return true
     * @throws UnsupportedEncodingException 
     */
    public boolean validatePassword() throws UnsupportedEncodingException {
        // When no user is bound, only confirmPassword is checked by the policy rules below.
        if (null != user) {
            //如果是第三方认证不考虑新密码
            int passwordModle = user.getPasswordModel();
            if (passwordModle == UserAuthorityType.radius.getValue()) {
                return true;
            }
            //如果编辑用户，但是新密码和确认密码为空，则不修改密码
            if (null == user.getUserPassword() && null == confirmPassword) {
                return true;
            } else if (null == user.getUserPassword() || user.getUserPassword().isEmpty() 
                || null == confirmPassword || confirmPassword.isEmpty()) {
                //如果编辑用户，原密码和确认密码二者之一为空，则报错
                return false;
            }
        }


        // The remaining checks look only at confirmPassword. Each caller compares it with the
        // actual password separately.
        if (confirmPassword == null || confirmPassword.isEmpty()) {
            return false;
        } else {
            if (confirmPassword.length() > 64) {
                return false;
            }

            // Without a security policy, every password is refused. With one, the length must
            // reach the policy's minimum.
            UserSecPolicy usrPolicy = userMgr.getUserSecPolicy();
            if (null != usrPolicy) {
                if (confirmPassword.length() < usrPolicy.getPswLenth()) {
                    return false;
                }
                // Refuses any password containing non-ASCII characters. Such characters make the
                // UTF-8 byte count exceed the character count, and they also match this pattern.
                Pattern pattern = Pattern.compile("[^x00-xff]+");
                Matcher matcher = pattern.matcher(confirmPassword);
                if (confirmPassword.length() != confirmPassword.getBytes("utf-8").length && matcher.find()) {
                    return false;
                }

                if (confirmPassword.contains(" ")) {
                    return false;
                }

                // Each flag records whether at least one letter, digit or symbol from the listed
                // set occurs anywhere in the password.
                pattern = Pattern.compile("[a-zA-Z]+");
                matcher = pattern.matcher(confirmPassword);
                boolean enFlag = matcher.find();

                pattern = Pattern.compile("[0-9]+");
                matcher = pattern.matcher(confirmPassword);
                boolean numFlag = matcher.find();

                pattern = Pattern.compile("[=|\\-|_|\\!|@|#|\\$|%|/|;|\\*|\\^|\\||:|,|\\.|\\+|}|{]+");
                matcher = pattern.matcher(confirmPassword);
                boolean strFlag = matcher.find();


                // Complexity 2 needs a letter and a digit, 3 needs a symbol, and 4 needs all
                // three. Any other policy value adds no requirement. For example, under policy 4,
                // "abc123" fails for lack of a symbol and "abc123!" passes.
                if ("2".equals(usrPolicy.getComplex())) {
                    if (!enFlag || !numFlag) {
                        return false;
                    }
                }

                if ("3".equals(usrPolicy.getComplex())) {
                    if (!strFlag) {
                        return false;
                    }
                }

                if ("4".equals(usrPolicy.getComplex())) {
                    if (!enFlag || !numFlag || !strFlag) {
                        return false;
                    }

                }
                return true;
            } else {
                return false;
            }
        }
    }


    /**
     * Function description: add or modify Manager. Through the id query homologous object, the user id is not 0 modify, zero add.
     */
    public void addUser() throws UnsupportedEncodingException {
        // check the login user whether timeout
        User currentOptUser = (User) this.getSession().getAttribute("currentUser");
        if (currentOptUser == null) {  // the login user is timeout
            throw new LegoSecurityException(206L);
        }

        // [Note]add log info
        String tartget = user.getUserName();
        // One SysOptLog record is prepared here. Each rejection below writes it with result 0 and
        // the error key, and a successful add or edit writes it with result 1.
        SysOptLog userlog = new SysOptLog();
        userlog.setTarget(tartget);
        userlog.setModule("lego.dic.module.user");
        userlog.setLevel(SysoplogLevel.normal.getValue());
        userlog.setOperator(currentOptUser.getUserName());
        userlog.setTerminalIp(currentOptUser.getIpAdr());
        
        // User id 0 means a new user. Any other id edits an existing one.
        if (user.getUserID() == 0) {
            userlog.setOperation("lego.lab.log.func.useradd");
        } else {
            userlog.setOperation("lego.lab.log.func.useredit");
        }

        
        // For password model 1, the password is replaced by "--" before any of the checks below
        // run.
        if (1 == user.getPasswordModel()) {
            user.setUserPassword("--");
        }
        
        // whether default password.
        if (equalDefaultPwd(userMgr, new StringBuffer(DataProtectServiceConst.sdpEncryptLocal(user.getUserPassword())))) {
            // A rejected password is answered with the localized error text through
            // responseResult, and the method returns without throwing, unlike saveUser.
            LegoCheckedException ex = 
                new LegoCheckedException(UserConstant.ERR_MODIFYPASSWORD_INITPWD.intValue());
            String s = this.getText("lego.err." + ex.getErrorCode());
            
            // [Note]write log
            userlog.setResult(0);
            userlog.setDetail("lego.err." + ex.getErrorCode());
            sysLogService.writeOptLog(userlog);
            
            this.responseResult(s);
            return;
        }
        

        // password value check against the user name
        boolean checkPassword = ValidatorUtil.validPasswordValue(user.getUserName(), user.getUserPassword());
        // A false result from ValidatorUtil is reported with the too-simple password error.
        if (!checkPassword) {
            LegoCheckedException ex = 
                new LegoCheckedException(UserConstant.ERR_PASSWORD_SIMPLEVALUE.intValue());
            String s = this.getText("lego.err." + ex.getErrorCode());
            
            // [Note]write log
            userlog.setResult(0);
            userlog.setDetail("lego.err." + ex.getErrorCode());
            sysLogService.writeOptLog(userlog);
            
            this.responseResult(s);
            return;
        }

        // whether login password and confirm the password inconsistency
        int passwordModle = user.getPasswordModel();
        // The confirmation must match only for local authentication. Other password models skip
        // this comparison.
        if (passwordModle == UserAuthorityType.local.getValue()) {
            if (!user.getUserPassword().equals(confirmPassword)) {
                LegoCheckedException ex = 
                    new LegoCheckedException(UserConstant.ERR_PASSWORD_INCONSISTENT.intValue());
                String s = this.getText("lego.err." + ex.getErrorCode());
                
                // [Note]write log
                userlog.setResult(0);
                userlog.setDetail("lego.err." + ex.getErrorCode());
                sysLogService.writeOptLog(userlog);
                
                this.responseResult(s);
                return;
            }
        }

        // Refuses a password that contains the user name or its reverse, ignoring case, then
        // applies validatePassword. For example, user "admin" with password "Nimda#123" contains
        // "nimda" and is refused.
        if (user.getUserPassword().toLowerCase(Locale.US)
            .contains(user.getUserName().toLowerCase(Locale.US)) 
                || user.getUserPassword().toLowerCase(Locale.US)
                .contains(reverseStr(user.getUserName().toLowerCase(Locale.US))) || !validatePassword()) {
            LegoCheckedException ex = 
                new LegoCheckedException(UserConstant.ERR_PASSWORD_SIMPLEVALUE.intValue());
            String s = this.getText("lego.err." + ex.getErrorCode());
            
            // [Note]write log
            userlog.setResult(0);
            userlog.setDetail("lego.err." + ex.getErrorCode());
            sysLogService.writeOptLog(userlog);
            
            this.responseResult(s);
            return;
        }
        
        // Users saved through this method are stored as non-admin and flagged to change their
        // password.
        user.setIsAdmin("false");

        user.setMustModifyPwd(true); // the password must be changed at first login

        Set<Long> roleSet = new HashSet<Long>();
        // Role ids come from box. With no selection, an empty role set is stored, which replaces
        // any roles the user had.
        if (this.box != null && this.box.length > 0) {
            for (long idTemp : box) {
                roleSet.add(idTemp);
            }
        }

        // ACL rows are read from boxStr as start IP, end IP, description triples, in the same
        // stepping as validateBoxStr. With fewer than three entries, the user's ACL set is left as
        // bound.
        if (boxStr != null && boxStr.length >= THREE) {
            Set<UserAcl> tmpListAcl = new HashSet<UserAcl>();
            
            for (int i = 0; i < boxStr.length; i++) {
                UserAcl tempUsrAcl = new UserAcl();
                tempUsrAcl.setStrStartIp(boxStr[i++]);
                tempUsrAcl.setStrEndIp(boxStr[i++]);
                tempUsrAcl.setDes(boxStr[i]);
                tmpListAcl.add(tempUsrAcl);
            }
            user.setUserAclSet(tmpListAcl);
        }
        user.setRolesIdsSet(roleSet);
        
        
        // byType must be an integer string when present. Without it, the field's current
        // selectType is stored.
        if (byType != null) {
            selectType = Integer.parseInt(byType);
        }
        user.setSelectType(selectType);
        

        if (null != user.getUserName() && !user.getUserName().trim().equals("")) {
            if (pcService.getProductsCustomizeInfo().getCustomizeParameters().containsKey("projectname")) {
                projectName = pcService.getProductsCustomizeInfo().getCustomizeParameters().get("projectname");

            }

            // The ids are parsed with non-numeric pieces dropped. For an existing user, the
            // objects that user holds but the operator cannot see are merged back in by
            // mergeMoAuth.
            if (resIds != null && !"-1".equals(resIds)) {
                Set<Long> devSet = list2Set(resIds.split(","));
            
                if (user.getUserID() != 0) {
                    mergeMoAuth(devSet);
                }
                user.setMoAuthIdsSet(devSet);
            }

            // The user limit from edit is applied again at save time, for new users only.
            int num = userMgr.getAllUser().size();

            if (user.getUserID() == 0 && num >= ADMINISTRATOR_MAX_NUMBER) {
                LegoCheckedException ex = 
                    new LegoCheckedException(UserConstant.ERR_NUMBER_OVER.intValue());
                String s = this.getText("lego.err." + ex.getErrorCode());
                
                // [Note]write log
                userlog.setResult(0);
                userlog.setDetail("lego.err." + ex.getErrorCode());
                sysLogService.writeOptLog(userlog);
                
                this.responseResult(s);
                return;
            }
            
            // data protection scramble
            dataProtect(passwordModle);
            
            if (user.getUserID() == 0) {  // add user information
                LOG.info("add user:" + getSecureString(user.getUserName()));
                user.setMustModifyPwd(true); // the password must be changed at first login
                // A checked exception from addUserInfo becomes a localized response and a failed
                // log entry instead of propagating.
                try {
                    userMgr.addUserInfo(user);
                    
                    // [Note]write log
                    userlog.setResult(1);
                    sysLogService.writeOptLog(userlog);
                } catch (LegoCheckedException ex) {
                    String s = this.getText("lego.err." + ex.getErrorCode());
                    
                    // [Note]write log
                    userlog.setResult(0);
                    userlog.setDetail("lego.err." + ex.getErrorCode());
                    sysLogService.writeOptLog(userlog);
                    
                    this.responseResult(s);
                    return;
                }
            } else {
                // [Note]write log
                userlog.setResult(1);
                sysLogService.writeOptLog(userlog);
                
                LOG.info("modify user:" + getSecureString(user.getUserName()));
                userMgr.updataUser(user);  // update user information
            }
        } else {
            // A blank user name is logged as failed and then thrown as a checked exception.
            LegoCheckedException ex = 
                new LegoCheckedException(102L);
            
            // [Note]write log
            userlog.setResult(0);
            userlog.setDetail("lego.err." + ex.getErrorCode());
            sysLogService.writeOptLog(userlog);
            
            throw new LegoCheckedException(102L);
        }
    }

    /**
     * data protection scramble
     */
    private void dataProtect(int passwordModle) {
        // Only a non-empty password in local mode is replaced with the result of
        // sdpProtectPwdLocal. Callers run this after every plaintext comparison, since the
        // protected value no longer matches confirmPassword.
        if (passwordModle == UserAuthorityType.local.getValue()) {
            if (null != user.getUserPassword() && !"".equals(user.getUserPassword())) {
                String endPwd = DataProtectServiceConst.sdpProtectPwdLocal(new StringBuffer(user.getUserPassword()));
                user.setUserPassword(endPwd);
            }
        }
    }

    /**
     * Function description: administrator group role editor page information display.
     * If editing the role already exists, get information based on the role of ID;
     * Editing roles are not in use, from userMgr to get children for the administrator tree.
     * @return string
     */
    @SuppressWarnings("rawtypes")
    public String roleEdit() {

        // With roleid and type, the tree shows only that role's operations. With roleid alone, the
        // default role is refused, and the assignable tree is shown with the role's current
        // operations in selResult. Without roleid, a new Role is created with the assignable tree.
        // The tree is then filtered, localized and serialized into xmlResult.
        HttpServletRequest request = fetchRequest();
        String selResult = "";
        RootDataElement optRetree = null;
        User currentOptUser = (User) this.getSession().getAttribute("currentUser");
        
        if (this.getRoleid() != null) {
            
            role = userMgr.getRoleInf(Long.parseLong(this.getRoleid()));
            // Editing an existing role: set the flag in the request.
            request.setAttribute("isAdd", "isAdd");

            // assign an operating permission tree
            if (this.getType() != null) {  // view only: the tree of the role itself
                request.setAttribute("type", this.getType());
                optRetree = userMgr.getOptTree(role.getRoleID());
            } else {
                // administrator role can't be edited
                if ("true".equalsIgnoreCase(role.getBuDefault())) {
                    throw new LegoCheckedException(UserConstant.ERR_DEL_ADMINISTARTOR_ROLE.intValue());
                }

                // Administrator is admin, is to assign permissions to the tree information;
                // Conversely, to assign the tree information to their permissions lower administrator
                if ("true".equalsIgnoreCase(currentOptUser.getIsAdmin())) {
                    // Admin operators get the tree from getOptTree(-1L). Others get only the
                    // operations they hold, from getOptTreeByUser, so they cannot assign more than
                    // they have.
                    optRetree = userMgr.getOptTree(-1L);
                } else {
                    optRetree = userMgr.getOptTreeByUser(currentOptUser.getUserID());
                }
                // Get the current role of operating permissions
                Set<Long> opts = role.getOptIdsSet();
                // selResult lists the operation ids, each followed by a comma, in the set's
                // iteration order. For example, ids 5 and 7 give "5,7,".
                for (Long op : opts) {
                    selResult = selResult.concat(op + ",");
                }
                request.setAttribute("selResult", selResult);
            }
        } else {
            role = new Role();
            
            // Administrator is admin, is to assign permissions to the tree information;
            // Conversely, to assign the tree information to their permissions lower administrator
            if ("true".equalsIgnoreCase(currentOptUser.getIsAdmin())) {
                optRetree = userMgr.getOptTree(-1L);
            } else {
                optRetree = userMgr.getOptTreeByUser(currentOptUser.getUserID());
            }

        }

        // optRetree is assigned on every branch above or the method has thrown, so it is set here.
        optRetree.setDisName(this.getText("lego.lab.usr.operations"));

        // filterRole examines the children of each node it receives, so the nodes directly under
        // the root are never removed themselves.
        for (UIElement child : optRetree.getChildEleUI()) {
            filterRole(child);
        }
        
        this.processDeviceType(optRetree);
        DataExchange exchange = new DataExchange();
        
        
        exchange.registerClientStyle("sortId", "string");
        exchange.registerClientStyle("ctrlSel", "string");
        exchange.registerClientStyle("isLeaf", "string");
        String result = exchange.getStringByModel(optRetree);

        // Tabs, carriage returns and newlines are stripped so that the serialized tree is stored
        // as one line in xmlResult.
        Pattern p = Pattern.compile("\\t|\r|\n");
        Matcher m = p.matcher(result);
        String after = m.replaceAll("");
        fetchRequest().setAttribute("xmlResult", after);

        return SUCCESS;
    }

    /**
     * Removes the user and role management operations from the tree.
     */
    private void filterRole(UIElement optTree) {
        // Children whose display name starts with the operator or role management keys are removed
        // together with their whole subtree. Other children are searched recursively.
        Set<UIElement> childEles = optTree.getChildEleUI();
        if (null != childEles) {
            Set<UIElement> temp = new HashSet<UIElement>();
            for (UIElement child : childEles) {
                // if user relative role ,there don't list user,role
                if (child.getDisName() != null 
                    && (child.getDisName().startsWith("lego.sys.operatorMgr.operator") 
                        || child.getDisName().startsWith("lego.sys.role"))) {
                    temp.add(child);
                } else {
                    filterRole(child);
                }
            }
            // Removal happens after the loop, because removing from a standard set while iterating
            // it fails with ConcurrentModificationException.
            for (UIElement child : temp) {
                childEles.remove(child);
            }
        }
    }


    /**
     * True for null, empty or whitespace-only text.
     */
    private boolean isStringEmpty(String str) {
        if (null == str || str.trim().equals("")) {
            return true;
        }
        return false;
    }

    /**
     * Saves the role as a new one.
     */
    public void addRole() {
        // Setting id 0 makes saveRole take the new-role path, whatever id the form carried.
        this.role.setRoleID(0L);
        saveRole();
    }

    /**
     * 保存role信息.
     */
    public void saveRole() {
        // This log entry is written before any check, so it also appears when the save is later
        // refused.
        String tartget = this.role.getRoleName();
        if (this.role.getRoleID() == 0) {
            this.getOperateLog().normal("lego.lab.log.func.rolesave", "lego.dic.module.user", tartget);
        } else {
            this.getOperateLog().normal("lego.lab.log.func.roleedit", "lego.dic.module.user", tartget);
        }

        List<Long> roleList = new ArrayList<Long>();

        // createTime is set to the current time, formatted as yyyy-MM-dd HH:mm:ss, on every save,
        // including edits.
        Date date = new Date();
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        this.role.setCreateTime(dateFormat.format(date));

        // idList holds the selected operation ids. A lone "-1" means none were chosen and is
        // answered with "operation_null" without saving. Any other piece goes through
        // Long.valueOf, which throws NumberFormatException on empty or non-numeric text.
        String[] strOpLst = this.idList.split(",");
        if (strOpLst.length == 1 && strOpLst[0].equals("-1")) {
            this.responseResult("operation_null");
            return;
        }

        for (String strOpe : strOpLst) {
            roleList.add(Long.valueOf(strOpe));
        }

        if (isStringEmpty(this.role.getRoleName())) {
            throw new LegoUncheckedException(102L);
        }

        // Non-admin operators may grant only operations they hold. getAllOptId receives their id,
        // while admins pass null. For example, an operator holding {1,2,3} who submits "2,4" is
        // refused because 4 is not in the set.
        User currentOptUser = (User) this.getSession().getAttribute("currentUser");
        Set<Long> set = userMgr.getAllOptId("false".equalsIgnoreCase(currentOptUser.getIsAdmin()) 
            ? Long.valueOf(currentOptUser.getUserID()) : null);

        for (Long optid : roleList) {
            if (!set.contains(optid)) {
                throw new LegoUncheckedException(102L);
            }
        }

        if (this.role.getRoleID() == 0) {
            this.getOperateLog().normal("lego.lab.log.func.rolesave", "lego.dic.module.user", this.role.getRoleName());
            // A new role is refused with a checked exception once ADMINISTRATOR_MAX_NUMBER roles
            // exist.
            int num = userMgr.getAllRole().size();
            if (num >= ADMINISTRATOR_MAX_NUMBER) {
                throw new LegoCheckedException(362L);
            }
            LOG.info("add admin group:" + role.getRoleName() + 653110169894912L);
            userMgr.addRoleInfo(role, roleList);
        } else {
            User currentUser = (User) fetchRequest().getSession().getAttribute("currentUser");
            this.getOperateLog().normal("lego.lab.log.func.roleedit", "lego.dic.module.user", this.role.getRoleName());
            LOG.info("modify admin group:" + role.getRoleName() + 653110169894912L);
            // An edit must match an existing role by both id and name, so a changed role name is
            // refused here.
            if (!(checkRoleExist(userMgr.getAllRole(), role.getRoleName(), role.getRoleID()))) {
                throw new LegoCheckedException(303L);
            }
            
            // Every other online user who holds the edited role is logged out before updataRole
            // stores the change. The operator's own session is skipped, and each online user's
            // roles are loaded individually.
            List<User> onlineList = userMgr.getAllOnlineUser();
            //find the users of the group that is being edited, then force logout
            if (null != onlineList) {
                for (User userNew : onlineList) {
                    if (userNew.getUserID() == currentUser.getUserID()) {
                        continue;
                    }
                    // find the assigned group
                    Set<Role> rolesSet = userMgr.getUserInfo(userNew.getUserID()).getRolesSet();
                    for (Role roles : rolesSet) {
                        if (roles.getRoleID() == role.getRoleID()) {
                            userMgr.forceLogout(userNew.getSession());
                        }
                    }
                }
            }
            
            userMgr.updataRole(role, roleList);
        }

    }

    /**
     * .将list转成Set
     */
    protected Set<Long> list2Set(String[] input) {
        // Unparsable ids are skipped and duplicates collapse. For example, {"3","x","3","5"} gives
        // {3,5}.
        Set<Long> output = new HashSet<Long>();
        for (String tempid : input) {
            try {
                long tempLn = Long.parseLong(tempid);
                output.add(tempLn);
            } catch (NumberFormatException ex) {
                // non-numeric ids are skipped
            }

        }
        return output;
    }

    /**
     * .将set转成list
     */
    protected List<Long> set2List(Set<Long> input) {
        // Elements appear in the set's iteration order.
        List<Long> output = new ArrayList<Long>();
        for (Long tempid : input) {
            output.add(tempid);
        }
        return output;
    }

    /**
     * Function description: Save the administrator information, including the assignment of functional authority.
     */
    public void saveUser() throws UnsupportedEncodingException {

        // The add or edit is logged before any permission check runs.
        String tartget = this.user.getUserName();
        if (this.user.getUserID() == 0) {
            this.getOperateLog()
                .normal("lego.lab.log.func.useradd", "lego.dic.module.user", getSecureString(tartget));
        } else {
            this.getOperateLog()
                .normal("lego.lab.log.func.useredit", "lego.dic.module.user", getSecureString(tartget));
        }

        // After get the administrator ID, to determine whether admin
        User currentUser = (User) this.getSession().getAttribute("currentUser");

        // Only the user with id 1 may edit user 1.
        if (user.getUserID() == 1 && currentUser.getUserID() != 1) {
            throw new LegoCheckedException(299L);
        }
        
        // The stored copy must exist, because its password model is read at once. Changing the
        // model is allowed only when operator 1 edits someone other than user 1.
        User rawUser = userMgr.getUserInfo(user.getUserID());
        if (user.getPasswordModel() != rawUser.getPasswordModel()) {
            if (user.getUserID() == 1) {
                throw new LegoCheckedException(206L);
            } else if (currentUser.getUserID() != 1) {
                throw new LegoCheckedException(206L);
            }
        }

        // A null password leaves the stored one unchanged. A non-null password is accepted only
        // from operator 1 for another user. It must then not be the default password, must equal
        // the confirmation, must pass ValidatorUtil, and must not contain the name or its reverse.
        // validatePassword also reads user and confirmPassword.
        String passwordNew = user.getUserPassword(); // New password
        String confirmPasswordNew = this.getConfirmPassword(); // Confirm the password
        // If the admin leaves password and confirm the password null, default administrator password is not modified
        if (null != passwordNew) {
            // only admin can set
            if (currentUser.getUserID() != 1 || user.getUserID() == 1) {
                throw new LegoCheckedException(UserConstant.ERR_PASSWORD_NOPERMISSION.intValue());
            }
            // whether default password.
            if (equalDefaultPwd(userMgr, new StringBuffer(DataProtectServiceConst.sdpEncryptLocal(passwordNew)))) {
                throw new LegoCheckedException(UserConstant.ERR_MODIFYPASSWORD_INITPWD.intValue());
            }
            
            // new password and confirm
            if (!passwordNew.equals(confirmPasswordNew)) {
                throw new LegoCheckedException(UserConstant.ERR_PASSWORD_INCONSISTENT.intValue());
            }
            
            // password value check against the user name
            boolean checkPassword = ValidatorUtil.validPasswordValue(user.getUserName(), user.getUserPassword());
            if (!checkPassword) {
                throw new LegoCheckedException(UserConstant.ERR_PASSWORD_SIMPLEVALUE.intValue());
            }
            
            if (passwordNew.toLowerCase(Locale.US)
                .contains(user.getUserName().toLowerCase(Locale.US)) 
                || passwordNew.toLowerCase(Locale.US)
                .contains(reverseStr(user.getUserName().toLowerCase(Locale.US))) || !validatePassword()) {
                throw new LegoCheckedException(UserConstant.ERR_PASSWORD_SIMPLEVALUE.intValue());
            }
        }


        // The name must still belong to the given id, so user names cannot be changed through this
        // method.
        if (!(checkUserExist(userMgr.getAllUser(), user.getUserName(), user.getUserID()))) {
            throw new LegoCheckedException(303L);
        }

        // whether login password and confirm the password inconsistency
        int passwordModle = user.getPasswordModel();
        if (passwordModle == UserAuthorityType.local.getValue()) {  // local certification mode
            if (null != passwordNew && !passwordNew.equals(confirmPasswordNew)) {
                throw new LegoCheckedException(UserConstant.ERR_PASSWORD_INCONSISTENT.intValue());
            }           
        }
        
        // the admin flag is kept from the stored user
        if ("true".equalsIgnoreCase(rawUser.getIsAdmin())) {
            user.setIsAdmin("true");
        } else {
            user.setIsAdmin("false");
        }

        Set<Long> roleSet = new HashSet<Long>();
        // For each selected role id, the online list is fetched again and the first session of the
        // edited user found there is logged out. With no roles selected, nobody is logged out.
        if (this.box != null && this.box.length > 0) {
            for (long idTemp : box) {
                List<User> onlineUser = userMgr.getAllOnlineUser();
                
                if (null != onlineUser) {
                    for (User users : onlineUser) {
                        if (users.getUserID() == rawUser.getUserID()) {
                            userMgr.forceLogout(users.getSession());
                            break;
                        }
                    }
                }
                roleSet.add(idTemp);
            }

        }

        // ACL triples are read exactly as in addUser.
        if (boxStr != null && boxStr.length >= THREE) {
            Set<UserAcl> tmpListAcl = new HashSet<UserAcl>();
            for (int i = 0; i < boxStr.length; i++) {
                UserAcl tempUsrAcl = new UserAcl();
                tempUsrAcl.setStrStartIp(boxStr[i++]);
                tempUsrAcl.setStrEndIp(boxStr[i++]);
                tempUsrAcl.setDes(boxStr[i]);
                tmpListAcl.add(tempUsrAcl);
            }

            user.setUserAclSet(tmpListAcl);
        }

        user.setRolesIdsSet(roleSet);

        if (byType != null) {
            selectType = Integer.parseInt(byType);
        }
        user.setSelectType(selectType);

        if (null != user.getUserName() && !user.getUserName().trim().equals("")) {
            if (pcService.getProductsCustomizeInfo().getCustomizeParameters().containsKey("projectname")) {
                projectName = pcService.getProductsCustomizeInfo().getCustomizeParameters().get("projectname");

            }
            // Here mergeMoAuth runs for every user id, so objects the operator cannot see stay
            // assigned to the edited user.
            if (resIds != null && !"-1".equals(resIds)) {
                Set<Long> devSet = list2Set(resIds.split(","));

                mergeMoAuth(devSet);
                user.setMoAuthIdsSet(devSet);
            }
            
            // Protection runs only after the plaintext checks above have finished.
            dataProtect(passwordModle);
            // The id 0 branch writes the logs and copies mustModifyPwd from rawUser. updataUser is
            // called in the edit branch.
            if (user.getUserID() == 0) {
                this.getOperateLog()
                    .normal("lego.lab.log.func.useradd", "lego.dic.module.user", 
                        getSecureString(user.getUserName()));
                LOG.info("add user:" + getSecureString(user.getUserName()) + 653110169894912L);
                user.setMustModifyPwd(rawUser.isMustModifyPwd());  // keep the stored must-modify flag
            } else {

                this.getOperateLog()
                    .normal("lego.lab.log.func.useredit", "lego.dic.module.user", 
                        getSecureString(user.getUserName()));
                LOG.info("modify user:" + getSecureString(user.getUserName()) + 653110169894912L);
                userMgr.updataUser(user);  // update user information
            }
        } else {
            throw new LegoUncheckedException(102L);
        }
    }

    /**
     * .获取当前用户可以使用的对象列表
     */
    @SuppressWarnings("unused")
    private List<Long> getAvailableMoList() {
        // Ids of the objects granted to the logged-in operator.
        User currentUser = (User) this.getSession().getAttribute("currentUser");
        List<Long> availableMoList = userMgr.getUserGrandObjects(currentUser.getUserID());
        return availableMoList;
    }

    /**
     * .merge mo auth
     */
    private void mergeMoAuth(Set<Long> devSet) {
        // Admin operators return at once and keep devSet as submitted. For other operators, each
        // object already granted to the edited user but not visible to the operator is added back.
        // For example, user {1,2,9}, operator {1,2} and submitted {1} give {1,9}.
        User currentUser = (User) this.getSession().getAttribute("currentUser");
        if (currentUser.getIsAdmin().equals("true")) {
            return;
        }
        List<Long> rawMoList = userMgr.getUserGrandObjects(user.getUserID());
        List<Long> availableMoList = userMgr.getUserGrandObjects(currentUser.getUserID());
        for (Long moid : rawMoList) {
            if (!availableMoList.contains(moid)) {
                devSet.add(moid);
            }
        }
    }

    /**
     * Function description: batch delete Manager.
     */
    public void deleteUsers() {
        // Requires a logged-in operator. Without one, a security exception is thrown before
        // anything is logged.
        User currentUser = (User) fetchRequest().getSession().getAttribute("currentUser");
        if (null == currentUser) {
            throw new LegoSecurityException(206L);
        }
        List<BatchOperation> bathOprLst = new ArrayList<BatchOperation>();

        this.getOperateLog().warning("lego.lab.log.func.userdelete", "lego.dic.module.user");
        
        
        StringBuffer sbf = new StringBuffer();
        User tmpUser = null;
        // boxStr is overwritten with the stored names of the ids in box, with "--" when the lookup
        // fails or returns null. boxStr must be at least as long as box.
        for (int i = 0; i < box.length; i++) {
            try {
                tmpUser = userMgr.getUserInfo(box[i]);
            } catch (Exception e) {
                tmpUser = null;
            }
            boxStr[i] = (tmpUser == null ? "--" : tmpUser.getUserName());
            sbf.append(boxStr[i]).append(',');
        }
        LOG.warn("delete users:" + getSecureString(sbf.toString()));
        
        // According to the check box, Manager into BatchOperation objects
        for (int i = 0; i < box.length; i++) {
            BatchOperation tempBatch = new BatchOperation();
            tempBatch.setTargetId(box[i]);
            tempBatch.setTargetName(boxStr[i]);
            bathOprLst.add(tempBatch);
        }

        // The operator's id is passed along with the targets. A non-null result is handed to
        // bathResult for the page.
        batchOperationResult = userMgr.batchDeleteUser(bathOprLst, currentUser.getUserID());

        if (batchOperationResult != null) {
            bathResult(batchOperationResult);
        }

    }

    /**
     * Function description: batch lock Manager. You cannot lock yourself.
     */
    public void lockUsers() {
        User currentUser = (User) fetchRequest().getSession().getAttribute("currentUser");
        if (null == currentUser) {
            throw new LegoSecurityException(206L);
        }
        List<BatchOperation> bathOprLst = new ArrayList<BatchOperation>();

        this.getOperateLog().warning("lego.lab.log.func.loguserlock", "lego.dic.module.user");
        
        // The submitted names are matched against the ids before they are replaced below with the
        // stored names.
        if (!(this.validateLockUsers())) {
            this.getOperateLog().warning("lego.lab.log.func.loguserlock", "lego.dic.module.user", "--");
            LOG.warn("Attempt to lock non-exist user.");
            throw new LegoCheckedException(2941L);
        }
        
        StringBuffer sbf = new StringBuffer();
        User tmpUser = null;
        // Locking oneself is refused by comparing each stored name with the operator's name. A
        // lookup that returns null gives an empty name.
        for (int i = 0; i < box.length; i++) {
            tmpUser = userMgr.getUserInfo(box[i]);
            boxStr[i] = (tmpUser == null ? "" : tmpUser.getUserName());
            if (boxStr[i].equals(currentUser.getUserName())) {
                throw new LegoCheckedException(2942L);
            }
            sbf.append(boxStr[i]).append(',');
        }
        LOG.warn("lock users:" + sbf.toString());

        for (int i = 0; i < box.length; i++) {
            BatchOperation tempBatch = new BatchOperation();
            tempBatch.setTargetId(box[i]);
            tempBatch.setTargetName(boxStr[i]);
            bathOprLst.add(tempBatch);
        }

        batchOperationResult = userMgr.lockUser(bathOprLst);

        if (batchOperationResult != null) {
            bathResult(batchOperationResult);
        }
    }

    /**
     * Function description: batch unlock Manager.
     */
    public void unlockUsers() {

        List<BatchOperation> bathOprLst = new ArrayList<BatchOperation>();

        this.getOperateLog().warning("lego.lab.log.func.userunlock", "lego.dic.module.user");
        
        StringBuffer sbf = new StringBuffer();
        User tmpUser = null;
        // Names for the log and the batch entries are looked up from box, with an empty name when
        // the lookup returns null.
        for (int i = 0; i < box.length; i++) {
            tmpUser = userMgr.getUserInfo(box[i]);
            boxStr[i] = (tmpUser == null ? "" : tmpUser.getUserName());
            sbf.append(boxStr[i]).append(',');
        }
        LOG.warn("unlock users:" + getSecureString(sbf.toString()));

        for (int i = 0; i < box.length; i++) {
            BatchOperation tempBatch = new BatchOperation();
            tempBatch.setTargetId(box[i]);
            tempBatch.setTargetName(boxStr[i]);
            bathOprLst.add(tempBatch);
        }

        batchOperationResult = userMgr.unLockUser(bathOprLst);

        if (batchOperationResult != null) {
            bathResult(batchOperationResult);
        }

    }

    /**
     * Function description: batch delete administrator groups.
     */
    public void deleteRoles() {
        User currentUser = (User) fetchRequest().getSession().getAttribute("currentUser");
        if (null == currentUser) {
            throw new LegoSecurityException(206L);
        }
        List<BatchOperation> bathOprLst = new ArrayList<BatchOperation>();

        this.getOperateLog().warning("lego.lab.log.func.roledelete", "lego.dic.module.user");
        
        Role tmpRole = null;
        // Each id becomes one batch entry named after the stored role, or "--" when the lookup
        // fails or returns null.
        for (int i = 0; i < box.length; i++) {
            try {
                tmpRole = userMgr.getRoleInf(box[i]);
            } catch (Exception e) {
                tmpRole = null;
            }
            boxStr[i] = (tmpRole == null ? "--" : tmpRole.getRoleName());
            BatchOperation tempBatch = new BatchOperation();
            tempBatch.setTargetId(box[i]);
            tempBatch.setTargetName(boxStr[i]);
            bathOprLst.add(tempBatch);
        }
        
        StringBuffer sbf = new StringBuffer();
        for (String strTemp : boxStr) {
            sbf.append(strTemp).append(',');
        }
        LOG.warn("delete roles:" + sbf.toString() + 653110169894912L);
        
        batchOperationResult = userMgr.batchDelRoles(bathOprLst);

        if (batchOperationResult != null) {
            bathResult(batchOperationResult);
        }

    }

    /**
     * Builds the list of device selection modes.
     */
    private void initResultList() {
        // Rebuilt on each call. Key 0 is the device type mode that produceDeviceTree acts on.
        resultList = new ArrayList<ResultVO>();
        ResultVO vo = new ResultVO();
        vo.setLabel(this.getText("lego.dic.module.chooseByDeviceType"));
        vo.setKey(0);
        resultList.add(vo);

        vo = new ResultVO();
        vo.setLabel(this.getText("lego.dic.module.chooseByTopoFrame"));
        vo.setKey(1);
        resultList.add(vo);
    }

    public List<ResultVO> getResultList() {
        return resultList;
    }

    /**
     * Loads the project name and passes the view type to the request.
     */
    private void produceOne() {
        // Shared by produceDeviceTree: it loads the project name and forwards type to the page.
        if (pcService.getProductsCustomizeInfo().getCustomizeParameters().containsKey("projectname")) {
            projectName = pcService.getProductsCustomizeInfo().getCustomizeParameters().get("projectname");

        }

        if (null != this.getType()) {
            fetchRequest().setAttribute("type", this.getType());
        }
    }

    /**
     * .根据设备类型获取树
     */
    @SuppressWarnings({"rawtypes" })
    public String produceDeviceTree() {
        produceOne();

        User currentUser = (User) this.getSession().getAttribute("currentUser");

        initResultList();

        // byType gives the initial mode. For an existing user, the stored mode replaces it further
        // down.
        if (this.getByType() != null) {
            selectType = Integer.parseInt(this.getByType());
        }

        Long userId = null;
        User tempUsr = null;
        // With usrid, selResult lists the user's authorized device ids, each followed by a comma.
        // For non-admin operators, the list is limited to objects they hold. For example, user
        // {4,7,9} with operator {4,9} gives "4,9,".
        if (this.getUsrid() != null) {
            userId = Long.parseLong(this.getUsrid());
            tempUsr = userMgr.getUserInfo(userId);
            Set<Long> moAuthIds = tempUsr.getMoAuthIdsSet();

            List<Long> availMoList = getAvailableMoList();
            StringBuffer tempBuf = new StringBuffer();
            for (Long moId : moAuthIds) {
                // all the objects of the super administrator
                if (!(currentUser.getIsAdmin().equals("true"))) {
                    // common administrators can only see the authorization object
                    if (!availMoList.contains(moId)) {
                        continue;
                    }
                }
                tempBuf.append(moId + ",");
            }
            fetchRequest().setAttribute("selResult", tempBuf.toString());
            selectType = tempUsr.getSelectType();
        }

        // Only mode 0 builds a tree here. For other modes, no xmlResult is set.
        if (selectType == 0) {
            produceDeviceTreeOne(deviceTypeMgr, currentUser, userId);
        }

        return SUCCESS;

    }

    /**
     * Builds the device type tree XML for the page.
     */
    private void produceDeviceTreeOne(Object obj, User currentUser, Long userId) {
        // obj is deviceTypeMgr. When it is null, a checked exception carrying the localized
        // resource application name is logged and thrown.
        if (obj == null) {
            String[] parStrArr = new String[1];
            parStrArr[0] = this.getText("lego.dic.module.ResourceApplication");
            LegoCheckedException le = new LegoCheckedException(CONERR, parStrArr);
            LOG.error("getBundleService error :ResourceApplication/deviceTypeMgr", le);
            throw le;
        }
        IDeviceTypeMgr topoMgr = (IDeviceTypeMgr) obj;
        RootDataElement treeRoot = null;
        // Admins get the unfiltered tree (null user id) unless type is "view", which asks for
        // userId's tree. Non-admins always get the tree for userId, and userId is null for a new
        // user.
        if (currentUser.getIsAdmin().equals("true")) {
            // whole tree for admin
            if (!"view".equals(getType())) {
                treeRoot = topoMgr.getDeviceTypeTree(null, true);
            } else { // view ,there query for device type
                treeRoot = topoMgr.getDeviceTypeTree(userId, true);
            }
        } else {
            treeRoot = topoMgr.getDeviceTypeTree(userId, true);
        }
        treeRoot.setDisName(this.getText("lego.lab.res.devlists"));
        this.processDeviceType(treeRoot);
        DataExchange exchange = new DataExchange();
        String result = exchange.getStringByModel(treeRoot);

        // Line breaks and tabs are stripped exactly as in roleEdit before the XML is stored in
        // xmlResult.
        Pattern p = Pattern.compile("\\t|\r|\n");
        Matcher m = p.matcher(result);
        String after = m.replaceAll("");
        fetchRequest().setAttribute("xmlResult", after);
    }
    
    
    /**
     * Localizes the display names below the given root.
     */
    private void processDeviceType(RootDataElement root) {

        // Starts with the root's children; the root's display name was already set by the caller.
        Set<UIElement> childEles = root.getChildEleUI();
        for (UIElement child : childEles) {
            processDeviceTypeBase(child);
        }
    }

    /**
     * Localizes the display names of type nodes (element type 3) recursively.
     */
    private void processDeviceTypeBase(ITreeElements parentEle) {
        if (parentEle == null) {
            return;
        }
        UIElement curEle = (UIElement) parentEle;
        Long eleType = curEle.getEleType();

        // Only elements of type 3 have their display name treated as a text key and localized. A
        // lookup that throws leaves the name unchanged.
        if (eleType.equals(3L)) {
            try {
                curEle.setDisName(this.getText(curEle.getDisName()));
            } catch (Exception e) {
                curEle.setDisName(curEle.getDisName());
            }

        }

        // Recurses through every level until a node with no child set is reached.
        Set<UIElement> childEles = parentEle.getChildEleUI();
        if (childEles == null) {
            return;
        } else {
            for (UIElement child : childEles) {
                processDeviceTypeBase(child);
            }
        }
    }
    

    /**
     * 功能说明：编辑组.
     */
    public String usrgroupEdit() {
        return SUCCESS;
    }

    /**
     * 功能说明：角色列表.
     */
    public String useRList() {

        SortUnit su = null;
        // A SortUnit is built only when sortField is set. Otherwise getAllRole receives null.
        if (sortField != null) {
            su = new SortUnit();
            su.setFieldName(sortField);
            su.setSortType(sortType);
        }

        Paging page = userMgr.getAllRole(start, pageSize, su);
        total = page.getCount();
        listRole = page.getData();

        return SUCCESS;
    }

    /**
     * 功能说明：get Role by user.
     */
    @SuppressWarnings("rawtypes")
    public String editUsrRole() {
        SortUnit su = null;

        // listRoleSel uses the same comma-framed grid positions as listAll.
        listRoleSel = ",";
        if (null != this.getType()) {
            fetchRequest().setAttribute("type", this.getType());
        }

        if (sortField != null) {
            su = new SortUnit();
            su.setFieldName(sortField);
            su.setSortType(sortType);

        }
        Paging page = userMgr.getAllRole(start, pageSize, su);

        total = page.getCount();
        listRole = page.getData();

        String[] selRolArr = null;
        // Without roleidsStr the selection is taken from the edited user's roles.
        if (null == roleidsStr) {
            if (null != getUsrid()) {
                User tempUser = userMgr.getUserInfo(Long.parseLong(getUsrid()));
                Set<Role> urSet = tempUser.getRolesSet();
                // Initialize roleidsstr, reassign
                roleidsStr = "";
                for (Role temprole : urSet) {
                    roleidsStr += temprole.getRoleID() + ",";
                }
                selRolArr = roleidsStr.split(",");
            // For a new user there is nothing selected.
            } else {
                selRolArr = new String[0];
            }
        } else if (roleidsStr.equals("")) {
            selRolArr = new String[0];
        } else {
            selRolArr = roleidsStr.split(",");
        }
        int gridIndex = 0;
        // Positions are relative to the current page. For example, page roles with ids [3,5,8] and
        // selection "5,8," give ",1,2,".
        for (Role temprole : listRole) {
            for (String selRoleId : selRolArr) {
                if (selRoleId.equalsIgnoreCase(temprole.getRoleID() + "")) {
                    listRoleSel += gridIndex + ",";
                    break;
                }
            }
            gridIndex++;
        }
        return SUCCESS;
    }

    
    /**. 修改用户密码 **/
    public void modifyPassword() throws UnsupportedEncodingException {
        HttpServletRequest request = fetchRequest();
        
        User nowUser = null;
        
        User currentUser = (User) request.getSession().getAttribute("currentUser");
        // The user is reloaded by the session user's id, so the stored protected password is
        // available for verification.
        nowUser = userMgr.getUserInfo(currentUser.getUserID());
        
        this.getOperateLog()
            .normal("lego.lab.log.func.passwordmod", "lego.dic.module.user", getSecureString(nowUser.getUserName()));

        // Password is not empty
        if (null != oldPassword && !"".equals(oldPassword.trim())) {
            // neither a new password or a confirmation password is empty
            if (null != password && !"".equals(password.trim()) 
                && null != confirmPassword && !"".equals(confirmPassword.trim())) {
                // the default password is not allowed as new password
                if (equalDefaultPwd(userMgr,  
                    new StringBuffer(DataProtectServiceConst.sdpEncryptLocal(password)))) {
                    throw new LegoCheckedException(UserConstant.ERR_MODIFYPASSWORD_INITPWD.intValue());
                }
                // password value check against the user name
                boolean checkPassword = ValidatorUtil.validPasswordValue(nowUser.getUserName(), password);
                if (!checkPassword) {
                    throw new LegoCheckedException(UserConstant.ERR_PASSWORD_SIMPLEVALUE.intValue());
                }
                // check the first time to enter the password and confirm the password for consistency
                if (!password.equals(confirmPassword)) {
                    throw new LegoCheckedException(UserConstant.ERR_PASSWORD_INCONSISTENT.intValue());
                }

                // The name and its reverse are taken from the session user. validatePassword
                // checks confirmPassword, which equals password at this point.
                if (password.toLowerCase(Locale.US)
                    .contains(currentUser.getUserName().toLowerCase(Locale.US)) 
                    || password.toLowerCase(Locale.US)
                    .contains(reverseStr(currentUser.getUserName().toLowerCase(Locale.US))) || !validatePassword()) {
                    throw new LegoCheckedException(UserConstant.ERR_PASSWORD_SIMPLEVALUE.intValue());
                }

                if (null != getType() && getType().equals("first")) {
                    
                    LOG.debug("first login" + 653110169894912L);
                }
                // procPwdNoEquals always throws, so the code below runs only when the old password
                // has verified.
                boolean oldPwdCheck = 
                    DataProtectServiceConst.sdpVerifyPwdLocal(new StringBuffer(oldPassword), 
                        nowUser.getUserPassword());
                if (!oldPwdCheck) {
                    procPwdNoEquals();
                }

                // The new password must differ from the current one
                boolean pwdEqual = 
                    DataProtectServiceConst.sdpVerifyPwdLocal(new StringBuffer(password), 
                        nowUser.getUserPassword());
                if (pwdEqual) {
                    throw new LegoCheckedException(UserConstant.ERR_PASSWORD_SAMEERROR.intValue());
                }
                // On success, the session gets passState "ok" and mustModifyPwd false, and the
                // wrong-password counter is removed.
                userMgr.modifyPassword(oldPassword, password, nowUser.getUserID());
                this.getSession().setAttribute("passState", "ok");

                this.getSession().setAttribute("mustModifyPwd", false);
                // on success the number of errors is removed
                this.getSession().removeAttribute("com.hs.lego.modifyPassword.errorNumber");
            } else {
                throw new LegoCheckedException(UserConstant.ERR_PASSWORD_SAMEERROR.intValue());
            }
        } else {
            throw new LegoCheckedException(UserConstant.ERR_PASSWORD_OLDERROR.intValue());
        }
    }

    /**
     * .deal with modify password error
     */
    private void procPwdNoEquals() {
        //Cumulative number of errors
        int errorNumber = 0;
        // Counts wrong old passwords in the session and always throws. Trace: the first failure
        // stores 1. Stored 1 becomes 2 and stored 2 becomes 3, each throwing the old-password
        // error. 3 becomes 4, which is stored and raises the last-chance error. From 4, the next
        // failure reaches 5 and throws a security exception without storing, so every later
        // failure does the same until a success clears the counter.
        int maxErrorNumber = 5;
        Integer storedErrorNumber = (Integer) this.getSession().getAttribute("com.hs.lego.modifyPassword.errorNumber");
        
        if (storedErrorNumber == null) {
            this.getSession().setAttribute("com.hs.lego.modifyPassword.errorNumber", 1);
        } else {
            errorNumber = storedErrorNumber;
            errorNumber++;
            
            if (errorNumber >= maxErrorNumber) {
                throw new LegoSecurityException(UserConstant.ERR_MODIFYPASSWORD_ERRINPUT.intValue());
            }
            
            this.getSession().setAttribute("com.hs.lego.modifyPassword.errorNumber", errorNumber);
            if (errorNumber >= (maxErrorNumber - 1)) {
                throw new LegoCheckedException(UserConstant.ERR_MODIFYPASSWORD_ERRINPUT_PRE.intValue());
            }
        }
        throw new LegoCheckedException(UserConstant.ERR_PASSWORD_OLDERROR.intValue());
    }

    /**
     * Function description: Forced offline users, remove an online users from the session list.
     */
    public void downUsr() {
        // userInfo carries the target session id, and username names it for the log. The session
        // must belong to an online user with exactly that name and session, so a null username
        // never matches and is refused.
        if (null != this.getUserInfo()) {
            String tarName = "";
            
            if (null != this.getUsername()) {
                tarName = this.getUsername();
            } else {
                tarName = this.getUserInfo();
            }
            
            LOG.warn("down user:" + getSecureString(tarName));
            this.getOperateLog()
                .warning("lego.lab.log.func.userdown", "lego.dic.module.user", getSecureString(tarName));
            if (!(checkUserExist(userMgr.getAllOnlineUser(), this.getUsername(), this.getUserInfo()))) {
                throw new LegoCheckedException(303L);
            }

            userMgr.forceLogout(this.getUserInfo());
        }
    }

    /**
     * Basic function: According to the session and user name, to check a user whether already exists.
     * Parameters: String checkUserName, checkUserSession: check user name and user session.
     * Specific logic: compare each user of the list with the name and session to be inspected.
     * @return boolean
     */
    private boolean checkUserExist(List<User> userList, String checkUserName, String checkUserSession) {
        // A null list gives false. Name and session must match on the same entry.
        if (null == userList) {
            return false;
        }

        for (User u : userList) {
            if (u.getUserName().equals(checkUserName) 
                && u.getSession().equals(checkUserSession)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Basic function: According to the user id and user name, to check a user whether already exists.
     * Parameters: String checkUserName, long checkUserId: check user name and user id.
     * Specific logic: compare each user of the list with the name and ID to be inspected.
     * @return boolean
     */
    private boolean checkUserExist(List<User> userList, String checkUserName, long checkUserId) {
        // A null list gives false. Name and id must match on the same entry.
        if (null == userList) {
            return false;
        }
        for (User u : userList) {
            if (u.getUserName().equals(checkUserName) && checkUserId == u.getUserID()) {
                return true;
            }
        }
        return false;
    }

    /**
     * 功能说明：检查角色是否存在.
     * @return boolean
     */
    private boolean checkRoleExist(List<Role> roleList, String checkRoleName, long checkRoleId) {

        // Name and id must match on the same role.
        for (Role r : roleList) {
            if (r.getRoleName().equals(checkRoleName) && checkRoleId == r.getRoleID()) {
                return true;
            }
        }
        return false;
    }

    /**
     * Function description: display the user's ACL page information.
     * @return string
     */
    public String usrAclList() {
        listAcl = new ArrayList<UserAcl>();
        HttpServletRequest request = fetchRequest();
        if (null != this.getType()) {
            request.setAttribute("type", this.getType());
        }
        if (null != this.getUsrid()) { // edit user.
            request.setAttribute("usrid", this.getUsrid());
            
            User queryUsr = userMgr.getUserInfo(Long.parseLong(this.getUsrid() + ""));
            Set<UserAcl> lstUsrAcl = queryUsr.getUserAclSet();
            
            if (null != lstUsrAcl) {
                for (UserAcl tempUsrAcl : lstUsrAcl) {
                    listAcl.add(tempUsrAcl);
                }
            }
        } else {
            UserAcl defaultAcl = new UserAcl();
            defaultAcl.setStrStartIp("127.0.0.1");
            defaultAcl.setStrEndIp("127.0.0.1");
            listAcl.add(defaultAcl);
        }

        return SUCCESS;
    }

    /**
     * 功能说明：get pss list.
     */
    public String passPolicy() { 
        // Password fields are cleared before the form is rendered, and the dropdown lists are
        // rebuilt on every call.
        passComplexVal = "";
        passLenVal = "";
        oldPassword = "";
        password = "";
        confirmPassword = "";
        listPassLen = new ArrayList<LangPair>();
        listPassComplex = new ArrayList<LangPair>();
        listPassLockType = new ArrayList<LangPair>();
        LangPair len2 = new LangPair("6", this.getText("lego.dic.password.len.six"));
        LangPair len3 = new LangPair("8", this.getText("lego.dic.password.len.eight"));
        LangPair len4 = new LangPair("10", this.getText("lego.dic.password.len.ten"));
        listPassLen.add(len2);
        listPassLen.add(len3);
        listPassLen.add(len4);

        // Only complexities 2 and 4 are offered here, although validateSavePolicy also accepts 3.
        LangPair com2 = new LangPair("2", this.getText("lego.dic.password.complex.letternumberlabel"));
        LangPair com4 = new LangPair("4", this.getText("lego.dic.password.complex.alllabel"));
        listPassComplex.add(com2);
        listPassComplex.add(com4);

        LangPair lock1 = new LangPair("1", this.getText("lego.lab.securityset.lockforever"));
        LangPair lock2 = new LangPair("2", this.getText("lego.lab.securityset.locktime"));
        listPassLockType.add(lock1);
        listPassLockType.add(lock2);

        UserSecPolicy usrPolicy = userMgr.getUserSecPolicy();
        
        UserLoginPolicy usrLogPolicy = userMgr.getLoginPolicy();
        if (null != usrLogPolicy) {
            
            // Stored flags equal to 1 become true; any other value becomes false.
            if (usrLogPolicy.getUnseal() == 1) {
                logCtrl = true;
            } else {
                logCtrl = false;
            }
            if (usrLogPolicy.getIntercurrentLogin() == 1) {
                intercurrentLogin = true;
            } else {
                intercurrentLogin = false;
            }
            passErrNum = usrLogPolicy.getLgoinCount();
            passInterTime = usrLogPolicy.getLgoinInterval();
            // Lock time -1 shows as lock type 1, with passLockTime preset to 3. Any other value
            // shows as type 2 with that time. savePolicy turns type 1 back into -1.
            if (usrLogPolicy.getLockTime() == (-1)) {
                passLockType = String.valueOf(1);
                passLockTime = THREE;
            } else {
                passLockType = String.valueOf(2);
                passLockTime = usrLogPolicy.getLockTime();
            }
            sessionTime = usrLogPolicy.getSessionTimeOut();
        }
        
        if (null != usrPolicy) {
            int ilen = usrPolicy.getPswLenth();
            
            passLenVal = usrPolicy.getPswLenth() + "";
            passComplexVal = usrPolicy.getComplex();
            
            if (usrPolicy.getUnseal().intValue() == 1) {
                passCtrl = true;
            } else {
                passCtrl = false;
            }
            usefulLife = usrPolicy.getUsefulLife();
            
            // passPolyCheck reads passComplexVal, so it must run after that field is set from the
            // policy. aclCtrl becomes true only when a policy exists.
            passPolyCheck(ilen);
            aclCtrl = true;
        }
        

        return SUCCESS;
    }

    /**
     * 功能说明：passPolyCheck.
     */
    private void passPolyCheck(int ilen) {
        // For example, length 8 and complexity "4" give the eight-character and all-types labels.
        // An unknown length or complexity falls to the last label of each chain.
        if (ilen == SIX) {
            passLenLabel = this.getText("lego.dic.password.len.six");
        } else if (ilen == EIGHT) {
            passLenLabel = this.getText("lego.dic.password.len.eight");
        } else if (ilen == TEN) {
            passLenLabel = this.getText("lego.dic.password.len.ten");
        } else {
            passLenLabel = this.getText("lego.dic.password.len.notnull");
        }

        if (passComplexVal.equals("2")) {
            passComplexLabel = this.getText("lego.dic.password.complex.letternumber");
        } else if (passComplexVal.equals("3")) {
            passComplexLabel = this.getText("lego.dic.password.complex.specharacter");
        } else if (passComplexVal.equals("4")) {
            passComplexLabel = this.getText("lego.dic.password.complex.all");
        } else {
            passComplexLabel = this.getText("lego.dic.password.complex.absoluteness");
        }
    }


    /**
     * 功能说明：save policy.
     */
    public void savePolicy() {
    
        // Each policy is changed and written back only if it exists. The long fields are narrowed
        // with (int) casts, so their ranges rely on validateSavePolicy.
        UserLoginPolicy usrLogPolicytemp = this.userMgr.getLoginPolicy();
        if (null != usrLogPolicytemp) {
            
            usrLogPolicytemp.setSessionTimeOut((int) sessionTime);
            
            // With logCtrl off, count, interval and lock time keep their stored values and only
            // the flag is cleared.
            if (logCtrl) {
                usrLogPolicytemp.setUnseal(1);
                usrLogPolicytemp.setLgoinCount((int) this.passErrNum);
                usrLogPolicytemp.setLgoinInterval((int) this.passInterTime);
                // Lock type 1 is stored as lock time -1, the value passPolicy reads back as type
                // 1.
                if (passLockType.equalsIgnoreCase("1")) {
                    passLockTime = (-1);
                }
                usrLogPolicytemp.setLockTime((int) this.passLockTime);
            } else {
                usrLogPolicytemp.setUnseal(0);
            }
            if (intercurrentLogin) {
                usrLogPolicytemp.setIntercurrentLogin(1);
            } else {
                usrLogPolicytemp.setIntercurrentLogin(0);
            }
            this.getOperateLog()
                .normal("lego.lab.log.func.polycyedit", 
                    "lego.dic.module.user", "lego.lab.securityset.syssecset", true, "", null);
            this.userMgr.updateLoginPolicy(usrLogPolicytemp);
        }
        
        UserSecPolicy usrPolicy = userMgr.getUserSecPolicy();
        
        if (null != usrPolicy) {
            usrPolicy.setPswLenth(Integer.parseInt(this.passLenVal));
            usrPolicy.setComplex(this.passComplexVal);
            // With expiry off, the stored usefulLife is kept unchanged.
            if (null != this.passCtrl && passCtrl.booleanValue()) {
                usrPolicy.setUnseal(1);
                usrPolicy.setUsefulLife(usefulLife);
                
            } else {
                usrPolicy.setUnseal(0);
            }
            this.userMgr.updateUserSecPolicy(usrPolicy);
        }
        
        
    }

    /**
     * 功能说明：reverse str.
     */
    private String reverseStr(String str) {
        // Reverses char by char; for example, "admin" gives "nimda".
        StringBuffer buffer = new StringBuffer();
        for (int i = str.length() - 1; i >= 0; i--) {
            buffer.append(str.charAt(i));
        }
        return buffer.toString();
    }

    /**
     * Function description: determine whether the number of Manager number reaches 100, in that case the error message is shown.
     */
    public void exceedMaxAdministrators() {
        // num of users
        int num = userMgr.getAllUser().size();

        // A message is written only when the limit is reached. Otherwise nothing is sent to the
        // response.
        if (num >= ADMINISTRATOR_MAX_NUMBER) {
            LegoCheckedException ex = 
                new LegoCheckedException(UserConstant.ERR_NUMBER_OVER.intValue());
            String s = this.getText("lego.err." + ex.getErrorCode());
            this.responseResult(s);
        }
    }

    /**
     * Function description: determine whether the administrator group number reaches 100, in that case the error message is shown.
     */
    public void exceedMaxAdministratorGroups() {
        // num of role
        int num = userMgr.getAllRole().size();

        // Uses the same role limit and error code as saveRole.
        if (num >= ADMINISTRATOR_MAX_NUMBER) {
            LegoCheckedException ex = new LegoCheckedException(362L);
            String s = this.getText("lego.err." + ex.getErrorCode());
            this.responseResult(s);
        }
    }

    /**
     * 功能说明：验证初始化密码.
     */
    private boolean equalDefaultPwd(IUserMgr mgr, StringBuffer aPwd) {

        // Receives the candidate already encrypted by the caller with sdpEncryptLocal and leaves
        // the comparison with the default password to the manager.
        return mgr.verifyDefaultPwd(aPwd);
    }

    /**
     * Function description: return the administrator list.
     * @return List<User>
     */
    public List<User> getListAdmin() {
        return listAdmin;
    }

    /**
     * Function description: set the administrator list.
     */
    public void setListAdmin(List<User> listAdmin) {
        this.listAdmin = listAdmin;
    }

    /**
     * Function description: get the object of Manager.
     * @return User
     */
    public User getUser() {
        return user;
    }

    /**
     * Function description: set the Manager object.
     * @param user the user to set
     */
    public void setUser(User user) {
        this.user = user;
    }

    /**
     * To modify the administrator ID.
     * @return id
     */
    public Long getId() {
        return id;
    }

    /**
     * Function description: set the administrator ID.
     * @param id the id to set
     */
    public void setId(Long id) {
        this.id = id;
    }

    /**
     * Function description: return the old password.
     * @return oldPassword
     */
    public String getOldPassword() {
        return oldPassword;
    }

    /**
     * Function description: set the old password.
     * @param oldPassword the oldPassword to set
     */
    public void setOldPassword(String oldPassword) {
        this.oldPassword = oldPassword;
    }

    /**
     * Function description: return confirm the password.
     * @return confirmPassword
     */
    public String getConfirmPassword() {
        return confirmPassword;
    }

    /**
     * Function description: set the confirmation password.
     * @param confirmPassword the confirmPassword to set
     */
    public void setConfirmPassword(String confirmPassword) {
        this.confirmPassword = confirmPassword;
    }

    /**
     * Function description: return role.
     * @return listRole
     */
    public List<Role> getListRole() {
        return listRole;
    }

    /**
     * Function description: set role.
     * @param listRole the rolelist to set
     */
    public void setListRole(List<Role> listRole) {
        this.listRole = listRole;
    }

    /**
     * Function description: return roleid.
     * @return idList
     */
    public String getIdList() {
        return idList;
    }

    /**
     * Function description: set roleid.
     * @param idList the idList to set
     */
    public void setIdList(String idList) {
        this.idList = idList;
    }

    /**
     * Function description: get the password.
     * @return String
     */
    public String getPassword() {
        return password;
    }

    /**
     * Function description: set password.
     * @param password the password to set
     */
    public void setPassword(String password) {
        this.password = password;
    }

    public Role getRole() {
        return role;
    }

    public void setRole(Role role) {
        this.role = role;
    }

    public String getListRoleSel() {
        return listRoleSel;
    }

    public void setListRoleSel(String listRoleSel) {
        this.listRoleSel = listRoleSel;
    }

    public String getSelectedIndex() {
        return selectedIndex;
    }

    public void setSelectedIndex(String selectedIndex) {
        this.selectedIndex = selectedIndex;
    }

    public String getCurrentUsrSessionId() {
        return currentUsrSessionId;
    }

    public void setCurrentUsrSessionId(String currentUsrSessionId) {
        this.currentUsrSessionId = currentUsrSessionId;
    }

    public List<UserAcl> getListAcl() {
        return listAcl;
    }

    public void setListAcl(List<UserAcl> listAcl) {
        this.listAcl = listAcl;
    }

    public String getCurrentUsrId() {
        return currentUsrId;
    }

    public void setCurrentUsrId(String currentUsrId) {
        this.currentUsrId = currentUsrId;
    }

    public List<LangPair> getListPassLen() {
        return listPassLen;
    }

    public void setListPassLen(List<LangPair> listPassLen) {
        this.listPassLen = listPassLen;
    }

    public List<LangPair> getListPassComplex() {
        return listPassComplex;
    }

    public void setListPassComplex(List<LangPair> listPassComplex) {
        this.listPassComplex = listPassComplex;
    }

    public String getPassLenVal() {
        return passLenVal;
    }

    public void setPassLenVal(String passLenVal) {
        this.passLenVal = passLenVal;
    }

    public String getPassLenLabel() {
        return passLenLabel;
    }

    public void setPassLenLabel(String passLenLabel) {
        this.passLenLabel = passLenLabel;
    }

    public String getPassComplexVal() {
        return passComplexVal;
    }

    public void setPassComplexVal(String passComplexVal) {
        this.passComplexVal = passComplexVal;
    }

    public String getPassComplexLabel() {
        return passComplexLabel;
    }

    public void setPassComplexLabel(String passComplexLabel) {
        this.passComplexLabel = passComplexLabel;
    }

    public boolean isAclCtrl() {
        return aclCtrl;
    }

    public void setAclCtrl(boolean aclCtrl) {
        this.aclCtrl = aclCtrl;
    }

    public long getPassErrNum() {
        return passErrNum;
    }

    public void setPassErrNum(long passErrNum) {
        this.passErrNum = passErrNum;
    }

    public long getPassInterTime() {
        return passInterTime;
    }

    public void setPassInterTime(long passInterTime) {
        this.passInterTime = passInterTime;
    }

    public long getPassLockTime() {
        return passLockTime;
    }

    public void setPassLockTime(long passLockTime) {
        this.passLockTime = passLockTime;
    }

    public long getSessionTime() {
        return sessionTime;
    }

    public void setSessionTime(long sessionTime) {
        this.sessionTime = sessionTime;
    }

    public boolean isIntercurrentLogin() {
        return intercurrentLogin;
    }

    public void setIntercurrentLogin(boolean intercurrentLogin) {
        this.intercurrentLogin = intercurrentLogin;
    }

    public boolean isLogCtrl() {
        return logCtrl;
    }

    public void setLogCtrl(boolean logCtrl) {
        this.logCtrl = logCtrl;
    }

    public String getDisabledIndex() {
        return disabledIndex;
    }

    public void setDisabledIndex(String disabledIndex) {
        this.disabledIndex = disabledIndex;
    }

    public String getSortField() {
        return sortField;
    }

    public void setSortField(String sortField) {
        this.sortField = sortField;
    }

    public String getSortType() {
        return sortType;
    }

    public void setSortType(String sortType) {
        this.sortType = 
            sortType;
    }

    public String getPasswordModleValue() {
        return passwordModleValue;
    }

    public void setPasswordModleValue(String passwordModleValue) {
        this.passwordModleValue = passwordModleValue;
    }

    public String getPasswordModleLab() {
        return passwordModleLab;
    }

    public void setPasswordModleLab(String passwordModleLab) {
        this.passwordModleLab = passwordModleLab;
    }

    public List<LangPair> getListpasswordModle() {
        return listpasswordModle;
    }

    public void setListpasswordModle(List<LangPair> listpasswordModle) {
        this.listpasswordModle = listpasswordModle;
    }

    public String getResIds() {
        return resIds;
    }

    public void setResIds(String resIds) {
        this.resIds = resIds;
    }

    public String getRoleidsStr() {
        return roleidsStr;
    }

    public void setRoleidsStr(String roleidsStr) {
        this.roleidsStr = roleidsStr;
    }

    public String getCurUsrisAdmin() {
        return curUsrisAdmin;
    }

    public void setCurUsrisAdmin(String curUsrisAdmin) {
        this.curUsrisAdmin = curUsrisAdmin;
    }

    public void setSelectType(int selectType) {
        this.selectType = selectType;
    }


    public List<LangPair> getListPassLockType() {
        return listPassLockType;
    }

    public void setListPassLockType(List<LangPair> listPassLockType) {
        this.listPassLockType = listPassLockType;
    }

    public String getPassLockType() {
        return passLockType;
    }

    public void setPassLockType(String passLockType) {
        this.passLockType = passLockType;
    }

    public Boolean getPassCtrl() {
        return passCtrl;
    }

    public void setPassCtrl(Boolean passCtrl) {
        this.passCtrl = passCtrl;
    }
    
    public int getUsefulLife() {
        return usefulLife;
    }

    public void setUsefulLife(int usefulLife) {
        this.usefulLife = usefulLife;
    }

    public String getProjectName() {
        return projectName;
    }

    public void setProjectName(String projectName) {
        this.projectName = projectName;
    }

    public long getSetTime() {
        return setTime;
    }

    public void setSetTime(long setTime) {
        this.setTime = setTime;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getUsrid() {
        return usrid;
    }

    public void setUsrid(String usrid) {
        this.usrid = usrid;
    }

    public String getManagerFlag() {
        return managerFlag;
    }

    public void setManagerFlag(String managerFlag) {
        this.managerFlag = managerFlag;
    }

    public String getSelf() {
        return self;
    }

    public void setSelf(String self) {
        this.self = self;
    }

    public String getByType() {
        return byType;
    }

    public void setByType(String byType) {
        this.byType = byType;
    }

    public String getAdmin() {
        return admin;
    }

    public void setAdmin(String admin) {
        this.admin = admin;
    }

    public String getRoleid() {
        return roleid;
    }

    public void setRoleid(String roleid) {
        this.roleid = roleid;
    }

    public String getStartIp() {
        return startIp;
    }

    public void setStartIp(String startIp) {
        this.startIp = startIp;
    }

    public String getEndIp() {
        return endIp;
    }

    public void setEndIp(String endIp) {
        this.endIp = endIp;
    }

    public String getUserInfo() {
        return userInfo;
    }

    public void setUserInfo(String userInfo) {
        this.userInfo = userInfo;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getSelusr() {
        return selusr;
    }

    public void setSelusr(String selusr) {
        this.selusr = selusr;
    }

    /**
     * 功能说明：去掉回车换行，使日志保持单行.
     */
    private String getSecureString(String str) {
        // Removes CR and LF, so a user-supplied name stays on one log line; null passes through.
        // For example, "bob\r\nx" becomes "bobx".
        if (str != null) {
            return str.replace("\r", "").replace("\n", "");
        }
        return str;
    }
    

    public long getPassType() {
        return passType;
    }

    public void setPassType(long passType) {
        this.passType = passType;
    }
    
    /**
     * @param userMgr the userMgr to set
     */
    public void setUserMgr(IUserMgr userMgr) {
        this.userMgr = userMgr;
    }

    public IDeviceTypeMgr getDeviceTypeMgr() {
        return deviceTypeMgr;
    }

    public void setDeviceTypeMgr(IDeviceTypeMgr deviceTypeMgr) {
        this.deviceTypeMgr = deviceTypeMgr;
    }

    public IProductsCustomizeService getPcService() {
        return pcService;
    }

    public void setPcService(IProductsCustomizeService pcService) {
        this.pcService = pcService;
    }

    public IUserMgr getUserMgr() {
        return userMgr;
    }

    public ISysOptLog getSysLogService() {
        return sysLogService;
    }

    public void setSysLogService(ISysOptLog sysLogService) {
        this.sysLogService = sysLogService;
    }

    public Long[] getBox() {
        return (Long[]) ArrayDeepClone.deepClone(box);
    }

    public void setBox(Long[] box) {
        this.box = (Long[]) ArrayDeepClone.deepClone(box);
    }

    public String[] getBoxStr() {
        return (String[]) ArrayDeepClone.deepClone(boxStr);
    }

    public void setBoxStr(String[] boxStr) {
        this.boxStr = (String[]) ArrayDeepClone.deepClone(boxStr);
    }

    public Long[] getBoxEx() {
        return (Long[]) ArrayDeepClone.deepClone(boxEx);
    }

    public void setBoxEx(Long[] boxEx) {
        this.boxEx = (Long[]) ArrayDeepClone.deepClone(boxEx);
    }

    public int getSelectType() {
        return selectType;
    }

    public void setResultList(List<ResultVO> resultList) {
        this.resultList = resultList;
    }
}
