/*
 * Serves the operation-log pages of a web console: it turns request fields into an
 * OptLogQCondition, queries ISysOptLog for a page of SysOptLog records, localises their text
 * through getText and hands them to the view through getters, along with the dropdown option lists
 * and a permission flag. Two query modes share the same fields and are switched by the isComp
 * string: "false" reads cmbResult1 and a ';'-separated oprLevel, while "true" reads cmbResult, a
 * ','-separated oprLevel, the date range, users and modules. validateCommon checks those same
 * fields and returns false on out-of-range values. logExport uses the same query path, or a
 * selection by id, to write a spreadsheet plus per-record detail files under the web app's export
 * folder, zips them when details exist, streams the result and then prunes old exports. A static
 * status string marks a finished export so that ajaxSystemLogsStatus can report it once.
 */
package com.hs.lego.ui.plat.monitor.webapp.action;

import com.hs.lego.cbb.user.sdk.model.User;
import com.hs.lego.cbb.user.sdk.service.IUserMgr;
import com.hs.lego.cbb.util.ArrayDeepClone;
import com.hs.lego.core.base.constant.Module;
import com.hs.lego.core.sdk.comm.Paging;
import com.hs.lego.core.sdk.comm.SortUnit;
import com.hs.lego.core.sdk.exception.LegoCheckedException;
import com.hs.lego.core.sdk.log.Log;
import com.hs.lego.core.sdk.log.LogFactory;
import com.hs.lego.core.system.syslog.sdk.model.OptLogQCondition;
import com.hs.lego.core.system.syslog.sdk.model.SysOptLog;
import com.hs.lego.core.system.syslog.sdk.service.ISysOptLog;
import com.hs.lego.core.system.syslog.sdk.service.SysoplogLevel;
import com.hs.lego.ui.plat.common.constants.LangPair;
import com.hs.lego.ui.plat.common.webapp.action.BaseAction;
import com.hs.lego.ui.plat.monitor.util.FileFactory;
import com.hs.lego.ui.plat.monitor.util.FileUtil;

import java.io.File;
import java.io.IOException;
import java.text.Normalizer;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import javax.servlet.http.HttpSession;

public class LogAction extends BaseAction {    
    
    private static final long serialVersionUID = -3163801736876756864L;

    private static final int TWO = 2;

    private static final int NUM_3 = 3;
            
    /**
     * Milliseconds in one day, 24*60*60*1000 = 86,400,000; deleteOutdatedLog divides a file's age
     * by it, so ages count in whole days, rounded down.
     */
    private static final int DAY_MS = (24 * 60 * 60 * 1000);
    
    /**
     * Static, so every instance and every session shares one value: logExport sets it to
     * "finished", and ajaxSystemLogsStatus reports it once and then resets it to the empty string.
     */
    private static String systemLogsStatus = ""; // 日志导出结果

    /**
     * 日志
     */
    protected final transient Log          log           = LogFactory.getInstance(Module.ATIC_CBB_LOG);

    /**
     * 系统日志列表
     */
    private List<SysOptLog>                listOptLog;
    
    /**
     * 选择的用户
     */
    private String                         selUsers            = "";
    
    /**
     * 选择的模块
     */
    private String                         selModules          = "";
    
    /**
     * 已选作用节点
     */
    private String                         shselModules;
    
    /**
     * 查询结果
     */
    private String                         cmbResult     = "";
    
    /**
     * 查询结果
     */
    private String                         cmbResult1     = "";
    
    /**
     * 查询结果(重组flash传递参数)
     */
    private String                         cmbResultCombo;
    
    /**
     * 查询结果（简单）
     */
    private String                         cmbSimpleResult;
    
    /**
     * 数据开始时间
     */
    private String                         dataFrom      = "";
    
    /**
     * 数据结束时间
     */
    private String                         dataTo        = "";
    
    private String                         oprDetail     = "";
    
    /**
     * 操作日志级别
     */
    private String                         oprLevel      = "";
    
    /**
     * 操作日志级别（简单）
     */
    private String                         cmbSimpleLevel;
    
    /**
     * Levels as bound from the request; sysLogQuery resets it to an empty array, and the simple
     * path of genQuery joins it into dangerlevels. Its accessors pass it through
     * ArrayDeepClone.deepClone rather than storing or returning the caller's array.
     */
    private Integer[]                      dangerlevel;
    
    /**
     * 将dangerlevel组合成字符串
     */
    private String                         dangerlevels;
    
    /**
     * 日志安全级别
     */
    private String                         dangerlevelExp;
    
    /**
     * 查询结果类型
     */
    private List<LangPair>                 oprResultTypeList;
    
    /**
     * 安全级别
     */
    private List<LangPair>                 oprLevelList; 
    
    /**
     * 安全级别综合查询
     */
    private List<LangPair>                 oprLevelListComb; 
    
    /**
     * 排序字段(EXT排序)
     */
    private String                         sortField;
    
    /**
     * 排序类型(EXT排序)
     */
    private String                         sortType;
    
    /**
     * 是否复杂查询
     */
    private String                         isComplex     = "false";
    
    /**
     * 是否综合查询（重组消息、简单）
     */
    private String                         isComp     = "false";
    
    /**
     * 当前用户是否有权查看所有操作日志
     */
    private String                         viewAllOptLog     = "false";
    
    /**
     * 日志ID
     */
    private long                           logId;
    
    /**
     * 日志详情
     */
    private String                         logDetail;
    
    /**
     * When set, logExport exports only the records this string selects (after dropping its last
     * character) instead of running the query; it also picks which audit message the export
     * records.
     */
    private String                         idStr         = null;
    
    /**
     * Only tested for null: when present, logExport writes an operation-log entry for the export.
     */
    private String                         logFlag       = null;
    
    /**
     * Export format; null means "excel", and any other value makes logExport throw
     * LegoCheckedException.
     */
    private String                         type          = null;
    
    /**
     * Raw id of the log whose detail sysLogDetail loads; it goes through Long.parseLong, so it
     * must be a decimal number.
     */
    private String                         id            = null;
    
    /**
     * 用户管理
     */
    private IUserMgr                       userMgr;
    
    /**
     * Source of every query, selected export and detail blob; it must be set through
     * setSysLogService before any action method runs, since none of them checks it for null.
     */
    private ISysOptLog                     sysLogService;
    
    /**
     * Runs the current query through getPage, stores the total count and adds each record,
     * localised by plogLocale, to listOptLog; plogLocale changes records in place, so listOptLog
     * holds the same objects as the page data.
     */
    public String sysLogList() {
        Paging page = getPage();
        total = page.getCount();
        List<SysOptLog> list = page.getData();
        listOptLog = new ArrayList<SysOptLog>(list.size());
        for (SysOptLog sysOpt : list) {
            listOptLog.add(plogLocale(sysOpt));
        }        
        return SUCCESS;
    }
    
    /**
     * Treats a string containing neither '[' nor ']' as a message key and returns its localised
     * text; a string containing either bracket comes back unchanged, and null becomes the empty
     * string. If getText throws, the error is logged and the original string is returned.
     */
    private String getIntelizeText(String strText)
    {
        if(null == strText)
        {
            return "";
        }
        if(((-1 == strText.indexOf("[")) && (-1 == strText.indexOf("]"))))
        {
            try {
                return getText(strText );
            } catch (Exception ex) {
                log.error("log getText error653110170615808", ex);
                
            }
        }
        
        return strText;
    }
    /**
     * Localises one record in place and returns the same object. Operation and module are always
     * passed through getIntelizeText. The target is looked up or formatted with its parameters,
     * depending on getTargetLocal. A non-empty detail is formatted from its key and parameters.
     */
    private SysOptLog plogLocale(SysOptLog sysOpt) {
         
        //操作，模块名称 增加国际化处理，数据保存在数据库中的是消息KEY,在此进行国际化处理
        sysOpt.setOperation(getIntelizeText(sysOpt.getOperation()));
        
        sysOpt.setModule(getIntelizeText(sysOpt.getModule()));
         
         // A local target is a message key: with no parameters it is translated directly,
         // otherwise each parameter is translated first and then substituted into the target's
         // message. That getText call sits outside any try, so its exceptions reach the caller.
         if (Boolean.TRUE.equals(sysOpt.getTargetLocal())) {
             String[] param = sysOpt.getTargetPara();
             if(null == param || 0 == param.length)
             {
                 sysOpt.setTarget(getIntelizeText(sysOpt.getTarget()));
                 
             }
             else
             {
                 int paramLength = param.length;
                 if (paramLength > 0) {
                     for (int i = 0; i < paramLength; i++) {
                         param[i] = getIntelizeText(param[i]);
                     }
                 }
                 sysOpt.setTarget(getText(sysOpt.getTarget(), param));
             }
             

         } else {
             String[] param = sysOpt.getTargetPara();
             if (param != null && param.length > 0) {
                 try
                 {
                 sysOpt.setTarget(getText(sysOpt.getTarget(), param));
                 } catch (Exception ex) {
                     log.error("log getText error653110170615808", ex);
                     
                     
                 }
             }
         }
         //日志详细信息不为空时 始终需要根据消息key和参数(如果有) 获取国际化信息
         if (sysOpt.getDetail() != null && !sysOpt.getDetail().isEmpty()) {
             String[] param = sysOpt.getDetailPara();
             if(null == param || 0 == param.length)
             {
                 sysOpt.setDetail(getIntelizeText(sysOpt.getDetail()));
             }
             else
             {
                 int paramLength = param.length;
                 if (paramLength > 0) {
                     // Each detail parameter is first NFKC-normalised, which folds full-width
                     // forms to ordinary ones (for example "ＡＢ１" becomes "AB1"). Only a parameter
                     // containing '.' is then treated as a message key, and null entries stay
                     // null.
                     for (int i = 0; i < paramLength; i++) {
                         //对全角字符做normalize处理
                         param[i] = (param[i] == null) ? null : Normalizer.normalize(param[i], Normalizer.Form.NFKC);
                         
                         //未对所有的detailparam做国际化处理，故判断param中如果包含"."，说明需要进行国际化处理
                         if( param[i] != null && param[i].contains("."))
                         {
                             param[i] = getIntelizeText(param[i] );
                             
                         }
                     }
                 }
                 // The detail key is formatted with the prepared parameters; on failure the error
                 // is logged and the detail keeps its raw key.
                 try {
                     String detail = getText(sysOpt.getDetail(), param);
                     sysOpt.setDetail(detail);
                 } catch (Exception ex) {
                     log.error("log getText error653110170615808", ex);
                     
                     
                 }
             }
         }
         return sysOpt;
     }

    /**
     * Prepares the query page without running a query. It fills the result-type options with
     * values "-1", "0" and "1", and the four danger-level options keyed by SysoplogLevel values.
     * It also builds a combined level list that starts with the same "-1" pair, clears dangerlevel
     * and computes viewAllOptLog from the session user.
     */
    public String sysLogQuery() {
        // 结果类型
        oprResultTypeList = new ArrayList<LangPair>();
        LangPair typeAll = new LangPair("-1", getText("lego.dic.resulttype.all"));
        LangPair typeFail = new LangPair("0", getText("lego.dic.resulttype.failure"));
        LangPair typeSuc = new LangPair("1", getText("lego.dic.resulttype.success"));
        oprResultTypeList.add(typeAll);
        oprResultTypeList.add(typeFail);
        oprResultTypeList.add(typeSuc);
        
        
        // 操作日志等级
        oprLevelList = new ArrayList<LangPair>();
        dangerlevel = new Integer[0];
        viewAllOptLog = viewAllOperLog();
        LangPair levelRisk = new LangPair(SysoplogLevel.risk.getValue() + "", getText("lego.dic.syslog.dangerlevel.risk"));
        LangPair levelWarn = new LangPair(SysoplogLevel.warning.getValue() + "", getText("lego.dic.syslog.dangerlevel.warn"));
        LangPair levelNormal = new LangPair(SysoplogLevel.normal.getValue() + "", getText("lego.dic.syslog.dangerlevel.normal"));
        LangPair levelInfo = new LangPair(SysoplogLevel.info.getValue() + "", getText("lego.dic.syslog.dangerlevel.info"));
        oprLevelList.add(levelRisk);
        oprLevelList.add(levelWarn);
        oprLevelList.add(levelNormal);
        oprLevelList.add(levelInfo);
        
        
        // 操作日志等级(综合查询)
        oprLevelListComb = new ArrayList<LangPair>();
        oprLevelListComb.add(typeAll);
        oprLevelListComb.add(levelRisk);
        oprLevelListComb.add(levelWarn);
        oprLevelListComb.add(levelNormal);
        oprLevelListComb.add(levelInfo);        
             
        
        return "success";
    }

    /**
     * Same as sysLogList, except that each target is cut at its first '@' before localisation,
     * e.g. "vm01@host" becomes "vm01"; a target without '@' is left as it is.
     */
    public String sysLogQueryList() {

        Paging page = getPage();        
        total = page.getCount();
        List<SysOptLog> list = page.getData();
        listOptLog = new ArrayList<SysOptLog>(list.size());
        for (SysOptLog logT : list) {
             if(logT.getTarget().indexOf("@")>=0)
             {
                 String target=logT.getTarget().substring(0, logT.getTarget().indexOf("@"));
                 logT.setTarget(target);
             }
            listOptLog.add(plogLocale(logT));
        }
        return "success";
    }
    
    /**
     * Loads the stored detail blob for the id field and decodes it as UTF-8 into logDetail. An id
     * of 0 skips the lookup, and a null or empty blob leaves logDetail unset.
     */
    public String sysLogDetail() {

        logId = Long.parseLong(getId());
        
        if(0 != logId)
        {
            byte[] detailByte = sysLogService.queryLogDetail(logId);
            if (detailByte != null && detailByte.length > 0) {
                // Blobs up to 5242880 bytes are decoded. A larger one is not decoded; "exceed" is
                // written to the response instead, while the method still returns "success".
                if(detailByte.length <= 5242880) {
                    try {
                        logDetail = new String(detailByte, "utf-8");
                    } catch (Exception e) {
                        log.error("show system log detail653110169305088", e);
                    }
                } else {
                    responseResult("exceed");
                }
            } 
        }
        
        
        return "success";
    }

    /**
     * Builds the query condition and fetches one page at the inherited start and pageSize. The
     * result filter defaults to -1 and genQuery may overwrite it. The date range, in "yyyy-MM-dd
     * HH:mm:ss", is applied only when isComp is "true".
     */
    private Paging getPage() {
        OptLogQCondition condition = new OptLogQCondition();
        condition.setiOptResult(-1);
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        // Both parses share one try, so a bad dataFrom is logged and also skips dataTo; the query
        // then runs without any bound that was not parsed.
        try {
            if (isComp.equals("true")) {
                if (!dataFrom.equalsIgnoreCase("")) {
                    condition.setDataBeginTime(df.parse(dataFrom));
                }
                if (!dataTo.equalsIgnoreCase("")) {
                    condition.setDataEndTime(df.parse(dataTo));
                }
            } 
        } catch (ParseException e) {
            log.error("backup license653110169305088", e);
        }
        genQuery(condition);
        return sysLogService.querySysOptLog(condition, start, pageSize);
    }
    
    /**
     * 两种查询通用的合法性校验（简单和综合查询共性部分）
     * @return  true 检查通过，false 不通过
     */
    public boolean validateCommon()
    {        
        // 检查时间有效性
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        // Strict parsing rejects out-of-range fields such as month 13 instead of rolling them
        // over, and any unparsable date fails validation. Either bound may be empty. A start equal
        // to the end passes; only a start after the end fails.
        df.setLenient(false);
        Date dF = null;
        Date dT = null;
        
        try 
        {
            if (null != dataFrom && !"".equals(dataFrom))
            {
                dF = df.parse(dataFrom);
            }
            if (null != dataTo && !"".equals(dataTo))
            {
                dT = df.parse(dataTo);
            }
            if ((null != dF) && (null != dT) && dF.after(dT))
            {
                return false;
            }
        } 
        catch (ParseException e) 
        {
            return false;
        }

        // 检查操作日志等级、操作结果、模块、用户等参数有效性
        if (isComp.equals("true")) {
            // 记录等级
            if (!"".equals(oprLevel))
            {
                // In the comprehensive mode oprLevel is ','-separated and each entry must lie in
                // -1..4, e.g. "1,3" passes and "1,5" fails; cmbResult must then be -1, 0 or 1. A
                // non-numeric entry is not caught here and leaves the method as a
                // NumberFormatException.
                String[] lArray = oprLevel.split(",");
                for (int i=0; i<lArray.length; i++)
                {
                    if ((null == lArray[i]) || (-1 > Integer.parseInt(lArray[i])) 
                                            || (4 < Integer.parseInt(lArray[i])))
                    {
                        return false;
                    }
                }
            }
            // 检查操作结果参数合法性
            if ((null == cmbResult) || (-1 > Integer.parseInt(cmbResult)) 
                       || (1 < Integer.parseInt(cmbResult)) )
            {
                return false;
            }
            // 检查模块合法性
            if (!checkModules())
            {
                return false;
            }
            // 检查用户合法性
            if (!checkUserExist())
            {
                return false;
            }
 
        } else {
            // Any isComp value other than "true" or "false" fails.
            if (!isComp.equals("false"))
            {
                return false;
            }
            // The simple mode passes when neither a result nor a level was chosen; otherwise
            // oprLevel must be a single value in -1..4, and cmbResult1 must be -1, 0 or 1.
            if ( "".equals(cmbResult1) && "".equals(oprLevel))
            {
                return true;
            }
            
            // 检查操作日志等级参数合法性
            if ((null == oprLevel) || (-1 > Integer.parseInt(oprLevel)) 
                       || (4 < Integer.parseInt(oprLevel)) )
            {
                return false;
            }
            // 检查操作结果参数合法性
            if ((null == cmbResult1) || (-1 > Integer.parseInt(cmbResult1)) 
                       || (1 < Integer.parseInt(cmbResult1)) )
            {
                return false;
            }
        }
        
        return true;
    }

    /**
     * 检查模块是否有效
     * @return
     */
    private boolean checkModules()
    {
        // Every ';'-separated module key must resolve through getText to non-empty text; a null or
        // empty selection passes.
        if ((null != selModules) && (!"".equals(selModules)))
        {
            String[] mArray = selModules.split(";");
            
            for (int i=0; i<mArray.length; i++)
            {
                if (null == getText(mArray[i]) || "".equals(getText(mArray[i])))
                {
                    return false;
                }
            }
        }
        
        return true;
    }
    
    /**
     * 检查用户是否存在
     * @return
     */
    private boolean checkUserExist() {
        // Every ';'-separated name must equal the name of some user from getAllUser, or be
        // "system" or "--"; the user list is fetched once per call. Because those two literals are
        // tested inside the user loop, they are accepted only when at least one user exists. A
        // null or empty selection passes without calling userMgr.
        if (null != selUsers && !"".equals(selUsers)) {
            String[] uArray = selUsers.split(";");

            // 获取所有用户
            List<User> userList = userMgr.getAllUser();

            for (int i = 0; i < uArray.length; i++) {
                boolean isFind = false;
                for (User u : userList) {
                    // 找到了对应的用户
                    if (u.getUserName().equals(uArray[i])
                            || "system".equals(uArray[i])
                            || "--".equals(uArray[i])) {
                        isFind = true;
                    }
                }

                // 没找到用户，校验没通过
                if (!isFind) {
                    return false;
                }
            }
        }

        return true;
    }
    
    /**
     * Copies the mode-specific filters onto the condition, then the optional sort. In the simple
     * mode, cmbResult1 becomes the result filter and a ';'-separated oprLevel becomes the level
     * list, with "-1" meaning no level filter. Any other isComp value goes to subGenQuery.
     */
    private void genQuery(OptLogQCondition optLogq) {

        if (isComp.equals("false")) {
            if (!cmbResult1.equalsIgnoreCase("")) {
                optLogq.setiOptResult(Integer.parseInt(cmbResult1));
            }
            if (!oprLevel.equalsIgnoreCase("") && !oprLevel.equals("-1")) {
                String[] levArray = oprLevel.split(";");
                List<Integer> levList = new ArrayList<Integer>();
                for (String str : levArray) {
                    levList.add(Integer.parseInt(str));
                }
                optLogq.setLstSecLevel(levList);
            }
            // 将dangerlevel组合成字符串
            if (dangerlevel != null && dangerlevel.length > 0) {
                // Joins the levels with commas and drops the final one, e.g. {1, 3} gives "1,3,"
                // and then "1,3"; this fills only dangerlevels for the view and leaves the
                // condition unchanged.
                StringBuilder sb = new StringBuilder();
                for(Integer lev : dangerlevel){
                    sb.append(lev).append(',');
                }
                dangerlevels = sb.substring(0, sb.length() - 1);

            }
        } else {
            subGenQuery(optLogq);
        }
        
        // Ext排序，增加Sortunit
        if (sortField != null) {
            // Sorting is applied only when a sort field was sent; sortType is passed as received
            // and may be null.
            SortUnit su = new SortUnit();
            su.setFieldName(sortField);
            su.setSortType(sortType);
            optLogq.setSortunit(su);
        }
    }
    
    /**
     * genQuery子函数，处理综合查询条件
     * @param optLogq
     */
    private void subGenQuery(OptLogQCondition optLogq)
    {
        // 记录操作结果
        if (!cmbResult.equalsIgnoreCase("")) {
            optLogq.setiOptResult(Integer.parseInt(cmbResult));
        }
        
        //组合字符串
        if (oprLevel != null && oprLevel.length() > 0) {
            // oprLevel is ','-separated here, e.g. "1,3" gives levels [1, 3]. dangerlevels is set
            // to oprLevel without its last two characters, so "1,3" gives "1". Math.max keeps a
            // one-character value from producing a negative index.
            List<Integer> levList = new ArrayList<Integer>(oprLevel.length());
            String[] strArray = oprLevel.split(",");
            for (int i = 0; i < strArray.length; i++) {
                levList.add(Integer.parseInt(strArray[i]));
            }
            String str = oprLevel.substring(0, Math.max(0, oprLevel.length() - 2));
            dangerlevels = str;
            optLogq.setLstSecLevel(levList);
        }
        
        // 设置级别
        if (dangerlevelExp != null && !dangerlevelExp.equals("")) {
            // A non-empty dangerlevelExp is parsed the same way; because it is set afterwards, it
            // replaces any level list taken from oprLevel.
            String[] strTemp = dangerlevelExp.split(",");
            List<Integer> levList = new ArrayList<Integer>();
            for (String strTT : strTemp) {
                levList.add(Integer.parseInt(strTT));
            }
            optLogq.setLstSecLevel(levList);
        }
        
        // 用户
        if (!selUsers.equalsIgnoreCase("")) {
            String[] usrArray = selUsers.split(";");
            List<String> usrList = new ArrayList<String>();
            for (String str : usrArray) {
                usrList.add(str);
            }
            optLogq.setLstUserName(usrList);
        }
        
        // 模块
        if (!selModules.equalsIgnoreCase("")) {
            String[] moduleArray = selModules.split(";");
            List<String> moduleList = new ArrayList<String>();
            for (String str : moduleArray) {
                moduleList.add(str);
            }
            optLogq.setLstOptFunctionType(moduleList);
        }
    }
    

    /**
     * Returns the string "true" only when the session holds a "currentUser" User and userMgr
     * grants that user's id the right to view all operation logs. A missing session user gives
     * "false" without consulting userMgr.
     */
    private String viewAllOperLog()
    {
        HttpSession session = getSession();
        User currentUser;
        
        currentUser = (User) session.getAttribute("currentUser");
        String hasRightViewAllOperLog = "false";
        if(null != currentUser && userMgr.checkUserIsViewAllOperLog(currentUser.getUserID()))
        {
            hasRightViewAllOperLog = "true";
        }
        return hasRightViewAllOperLog;
        
        
    }
       
    /**
     * Succeeds when the path already exists, whatever kind of entry it is, or when mkdirs creates
     * it along with any missing parents; it fails only if creation fails.
     */
    private boolean isPathValid(String path) {
        File file = new File(path);
        if (!file.exists()) {
            // 不存在就尝试创建一个。
            if (!file.mkdirs()) {
                return false;
            }
        }
        return true;
    }
    
    /**
     * Turns each record into one row of strings, in the same order as the nine export header
     * titles: operation, level label, operator, time, module, result label, terminal IP, target
     * and detail. A tenth cell holds the record id when getHasDetail is 1, matching the <id>.txt
     * name logExport gives the detail file, and "-1" otherwise.
     */
    private List<List<String>> logToStr(List<SysOptLog> lstLog) {
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        List<List<String>> lstStr = new ArrayList<List<String>>() ;
        
        for(SysOptLog sOptLog : lstLog)
        {
            List<String> tempLst = new ArrayList<String>() ;
            tempLst.add(sOptLog.getOperation());
            
            procOptLogLevel(sOptLog, tempLst);
            
            tempLst.add(sOptLog.getOperator());
            // Dates are formatted with a SimpleDateFormat created for this call, so no formatter
            // is shared between requests.
            tempLst.add(dateFormat.format(sOptLog.getDate()));
            tempLst.add(sOptLog.getModule());
            
            procOptLogResult(sOptLog, tempLst);
            
            tempLst.add(sOptLog.getTerminalIp());
            tempLst.add(sOptLog.getTarget());
            
            if(sOptLog.getDetail() == null) {
                tempLst.add("");
            } else {
                // A "<br>" in the stored detail is removed for the spreadsheet cell, and a null
                // detail becomes an empty cell.
                tempLst.add(sOptLog.getDetail().replaceAll("<br>", ""));
            }
            if(sOptLog.getHasDetail() == 1){
                tempLst.add(String.valueOf(sOptLog.getId()));
            }else{
                tempLst.add("-1");
            }
            
            lstStr.add(tempLst);
        }
        
        return lstStr;
    }

    /**
     * Maps the record level to a label; any value other than the risk, normal or warning values,
     * including the info value, gets the info label.
     */
    private void procOptLogLevel(SysOptLog sOptLog, List<String> tempLst) {
        //设置安全级别
        if (sOptLog.getLevel() == SysoplogLevel.risk.getValue()) {
            tempLst.add(getText("lego.dic.syslog.dangerlevel.risk"));
        }
        else if (sOptLog.getLevel() == SysoplogLevel.normal.getValue())
        {
            tempLst.add(getText("lego.dic.syslog.dangerlevel.normal"));
        }
        else if(sOptLog.getLevel() == SysoplogLevel.warning.getValue())
        {
            tempLst.add(getText("lego.dic.syslog.dangerlevel.warn"));
        }
        else
        {
            tempLst.add(getText("lego.dic.syslog.dangerlevel.info"));
        }
    }

    /**
     * Result 0 is failure and 2 is half success; 1 and every other value are labelled success.
     */
    private void procOptLogResult(SysOptLog sOptLog, List<String> tempLst) {
        if (sOptLog.getResult() == 0) {
            tempLst.add(getText("lego.dic.resulttype.failure"));
        }
        else if (sOptLog.getResult() == 2){
            tempLst.add(getText("lego.dic.resulttype.halfsuccess"));
        }
        else {
            tempLst.add(getText("lego.dic.resulttype.success"));
        }
    }
    
    /**
     * 删除离当前时间某个过去时间之前的日志文件
     * @param day
     */
    private void deleteOutdatedLog(int day){
        // The export folder holds what logExport leaves behind: working folders named by the
        // export's millisecond timestamp and zips named <timestamp>.zip.
        String downloadPath = getSession().getServletContext().getRealPath("") + File.separator + "export";
        File file = new File(downloadPath);
        if(file.exists()){
            FileUtil fileUtil = FileFactory.getFileUtil("excel");
            File[] delFiles = file.listFiles();
            // Stops when the folder cannot be listed or no excel FileUtil is available.
            if(delFiles == null || null == fileUtil){
                log.error("delFiles is null653110169305088" );
                return;
            }
            for(File delFile : delFiles){
                try {
                    // A file's age comes from its name up to the first '.', read as epoch
                    // milliseconds and divided by DAY_MS with integer division. With day = 3, an
                    // entry 3.0 or more days old is deleted, and one 2.9 days old gives 2 and is
                    // kept. A name that is not a number, or has no '.', throws inside the try; the
                    // error is logged and the loop moves on.
                    if(delFile.isFile()){
                        String delFileName = delFile.getName().substring(0,delFile.getName().indexOf("."));
                        Date fileDate = new Date(Long.parseLong(delFileName));
                        Date now = new Date();
                        if((now.getTime() - fileDate.getTime())/DAY_MS >= day){
                            fileUtil.deleteFile(delFile);
                        }
                    } else if(delFile.isDirectory()){
                        // Folders are named by the bare timestamp, so the whole name is parsed.
                        String delFileName = delFile.getName();
                        Date fileDate = new Date(Long.parseLong(delFileName));
                        Date now = new Date();
                        if((now.getTime() - fileDate.getTime())/DAY_MS >= day){
                            fileUtil.deleteFile(delFile);
                        }
                    }
                } catch (Exception e) {
                    log.error("del file error653110170615808", e);
                }
            }
        }
    }
    /**
     * Builds and streams the export, in this order: audit entry, permission check, type check,
     * preparing the export folder, gathering records with their detail files, writing and closing
     * the spreadsheet, and finally zipping or downloading and deleting the working folder.
     * File-system failures, an unsupported type or an over-large result end with
     * LegoCheckedException; a missing permission or FileUtil just returns.
     */
    public void logExport()  {
        // The audit entry is written before the permission check whenever logFlag is set; its
        // message key differs between a selected-records export and a full export.
        if (getLogFlag() != null) {
            if (getIdStr() != null) {
                getOperateLog().info("lego.lab.log.func.logexpsel",
                        "lego.dic.module.system", "lego.lab.log.list", true,
                        "lego.dic.operationstatus.success", null);
            } else {
                getOperateLog().info("lego.lab.log.func.logexp",
                        "lego.dic.module.system", "lego.lab.log.list", true,
                        "lego.dic.operationstatus.success", null);
            }
        }
        // 授权
        if (!isAuthority("lego.sys.sysLog.operLog.exportExl")) {

            return;
        }

        
        // 只支持excel方式导出
        String typeTemp = "excel";

        if (getType() != null) {
            typeTemp = getType();
        }

        if (null != typeTemp && !typeTemp.equals("excel")) {
            // 不支持的导出方式。
            throw new LegoCheckedException(607012L);
        }
        // One millisecond timestamp names the working folder, the spreadsheet
        // exportLogs_<dateTime> inside it and the zip, so deleteOutdatedLog can read each entry's
        // age back from its name.
        Long dateTime = System.currentTimeMillis();
        String fileNameTmp = "exportLogs_" + dateTime;   
        
        // 下载路径
        String dactionaryPath = getSession().getServletContext().getRealPath("") + File.separator
        + "export";
        if (!isPathValid(dactionaryPath)) {
            // 文件系统异常 (206)
            throw new LegoCheckedException(206L);
        }

        // 需要打包的路径
        String zipPath = getSession().getServletContext().getRealPath("") + File.separator
                + "export" + File.separator + dateTime;
        // 文件路径
        String downloadFile = zipPath + File.separator + fileNameTmp;       
        // 明细路径
        String detailPath = zipPath + File.separator + "detail";
        // 要导出的日志文件
        List<SysOptLog> tempLst = null;
        
        boolean isDetailExist = false;// 判断是否有日志详细信息

        // 新建导出处理实例
        FileUtil fileUtil = null;

        fileUtil = FileFactory.getFileUtil(typeTemp);
        if(null == fileUtil){
            log.error("fileUtil is null653110169305088");
            return;
        }
        
        List<SysOptLog> optLogList = new ArrayList<SysOptLog>();
        
        
        //获取详细信息
        if (getIdStr() != null) {
            
            // Selected export: the detail folder is created first, the last character of idStr is
            // dropped and the rest goes to exportSelectedOpLog. Each record is localised before
            // its row is added, and a record with getHasDetail 1 and a non-empty blob gets
            // <detailPath>/<id>.txt.
            if (!isPathValid(detailPath)) {
                // 文件系统异常 (206)
                throw new LegoCheckedException(206L);
            }
            
            String tempStr = getIdStr();
            tempStr = tempStr.substring(0, tempStr.length() - 1);
            //导出选中审计日志
            tempLst = sysLogService.exportSelectedOpLog(tempStr);
            for(SysOptLog sysOpt : tempLst) {
                SysOptLog sysOptLog=plogLocale(sysOpt);
                optLogList.add(sysOptLog);
                // 获取明细。
                if (sysOptLog.getHasDetail() == 1) {
                    byte[] sysLogDetail = sysLogService.queryLogDetail(sysOptLog.getId());
                    if (sysLogDetail != null && sysLogDetail.length > 0) {
                        isDetailExist = true;
                        fileUtil.writeDetailFile(detailPath + File.separator
                                + sysOptLog.getId() + ".txt",sysLogDetail);
                    }
                }
            }
            
        } 
        else 
        {
            // Full export: the current filters run through getPage with a page size of 20001, so
            // when the total is within the 20000 limit, one page from the inherited start offset
            // can hold every match. A larger total sets the maxCount header and aborts before the
            // detail folder is created.
            pageSize = 20001;
            Paging pageOne = getPage();
            total = pageOne.getCount();

            if (total > 20000) {
                // 最多导出2万条审计日志
                getResponse().setHeader("maxCount", "20000");
                throw new LegoCheckedException(1578L);
            }

            if (!isPathValid(detailPath)) {
                // 文件系统异常 (206)
                throw new LegoCheckedException(206L);
            }
                        
            tempLst = pageOne.getData();
            
                for(SysOptLog sysOpt : tempLst) {
                    SysOptLog sysOptLog = plogLocale(sysOpt);
                    optLogList.add(sysOptLog);
                    
                    //获取详细信息
                    if(sysOptLog.getHasDetail() == 1){
                        byte[] sysLogDetail = sysLogService.queryLogDetail(sysOptLog.getId());
                        if (sysLogDetail != null && sysLogDetail.length > 0) {
                            isDetailExist = true;
                            fileUtil.writeDetailFile(detailPath + File.separator + sysOptLog.getId() + ".txt", sysLogDetail);
                        }
                    }
                }
            
        }
        
        // 设置导出标题
        List<String> column = new ArrayList<String>();
       
        column.add(getText("lego.lab.log.oprationname"));
        column.add(getText("lego.lab.log.dangerlevel"));
        column.add(getText("lego.lab.log.oprationuser"));
        column.add(getText("lego.lab.log.oprationtime"));
        column.add(getText("lego.lab.log.oprationtype"));
        column.add(getText("lego.lab.log.oprationresult"));
        column.add(getText("lego.lab.log.oprationip"));
        column.add(getText("lego.lab.log.oprationobj"));
        column.add(getText("lego.lab.log.oprationdetail"));
        
        // The header titles are given to FileUtil before any row; writeFile then receives the rows
        // from logToStr together with the relative detail folder name.
        fileUtil.fileSet("", column, downloadFile);
   
        
        //简体中文环境下导出文件使用GBK编码
        if(Locale.SIMPLIFIED_CHINESE.equals(fetchRequest().getSession().getAttribute("WW_TRANS_I18N_LOCALE")) )
                {
            
                    // GBK is set only when the session's locale attribute equals
                    // Locale.SIMPLIFIED_CHINESE; any other locale leaves the encoding unchanged.
                    fileUtil.setStrChar("GBK");//set encode
                    
                }
        // The exporting user's name comes from the session's "currentUser" attribute and is passed
        // to FileUtil.
        User currentUser = (User)fetchRequest().getSession().getAttribute("currentUser");
        String exportUserName = currentUser.getUserName();
        fileUtil.setStrUsrName(exportUserName);
        
        fileUtil.writeFile(logToStr(optLogList),"detail"+File.separator);

        // 关闭导出流。
        try {
            // Closing must succeed before the folder is zipped or sent; an IOException is logged
            // and reported as LegoCheckedException 206, like the other file-system failures.
            fileUtil.closeFile();
        } catch (IOException e) {
            log.error(e.getMessage()+653110170615808L);
            // 文件系统异常 (206)
            throw new LegoCheckedException(206L);
        }

        // The download name uses the current time as yyyyMMddHHmmss, so it is SystemLogs_ followed
        // by 14 digits, separate from the millisecond timestamp used on disk.
        SimpleDateFormat df = new SimpleDateFormat("yyyyMMddHHmmss");
        String data = df.format(new Date());

        //判断是否有日志附带明细，如果有，则需要打包导出
        if (isDetailExist) {// detail excel
            // 明细文件必须由zip打包。
            String zipFile = getSession().getServletContext().getRealPath("") + File.separator + "export" + File.separator + dateTime + ".zip";
            // With details, the whole working folder is zipped to export/<dateTime>.zip and then
            // deleted; the zip stays in the export folder until deleteOutdatedLog finds it at
            // least three days old.
            fileUtil.zipFile(zipPath, zipFile);
            
            fileUtil.deleteFile(new File(zipPath));

            fileUtil.setStrExtend("zip");
            
            //返回浏览器显示文件名称
            fileUtil.setWriteFileName(zipFile);

            // The shared status becomes "finished" just before the file is streamed.
            setSystemLogsStatus("finished");
            fileUtil.downloadNameFile(getResponse(),"SystemLogs_" + data);


        } else {
            // Without details, the spreadsheet is streamed straight from the working folder, so
            // the folder is deleted only after downloadNameFile returns.
            setSystemLogsStatus("finished");
            fileUtil.downloadNameFile(getResponse(),"SystemLogs_" + data);
            

            fileUtil.deleteFile(new File(zipPath));
        }
        // 删除3天前的日志文件
        deleteOutdatedLog(NUM_3);

    }
    
    /**
     * Reports the shared export status once: an empty status writes nothing, and any other value
     * is written to the response and then cleared, so a second poll sees nothing until the next
     * export finishes.
     */
    public void ajaxSystemLogsStatus(){
        if("".equals(getSystemLogsStatus())){
            
        } else {
            responseResult(getSystemLogsStatus());
            setSystemLogsStatus("");
        }
    }

    public String getSelUsers() {
        return selUsers;
    }

    /**
     * ';'-separated user names; in the comprehensive mode each one is checked by checkUserExist
     * and becomes a user-name filter.
     */
    public void setSelUsers(String selUsers) {
        this.selUsers = selUsers;
    }
    
    public String getSelModules() {
        return selModules;
    }

    /**
     * ';'-separated module keys; in the comprehensive mode they are checked through getText and
     * sent as function-type filters.
     */
    public void setSelModules(String selModules) {
        this.selModules = selModules;
    }
    
    public String getShselModules() {
        return shselModules;
    }

    public void setShselModules(String shselModules) {
        this.shselModules = shselModules;
    }
    
    public String getCmbResult() {
        return cmbResult;
    }

    /**
     * Result filter of the comprehensive mode; there it must parse to -1, 0 or 1.
     */
    public void setCmbResult(String cmbResult) {
        this.cmbResult = cmbResult;
    }
    
    public String getCmbResultCombo() {
        return cmbResultCombo;
    }

    public void setCmbResultCombo(String cmbResultCombo) {
        this.cmbResultCombo = cmbResultCombo;
    }
    
    public String getCmbSimpleResult() {
        return cmbSimpleResult;
    }

    public void setCmbSimpleResult(String cmbSimpleResult) {
        this.cmbSimpleResult = cmbSimpleResult;
    }
 
    
    public String getDataFrom() {
        return dataFrom;
    }

    /**
     * Expected as "yyyy-MM-dd HH:mm:ss"; an empty string means no lower bound.
     */
    public void setDataFrom(String dataFrom) {
        this.dataFrom = dataFrom;
    }
    
    public String getDataTo() {
        return dataTo;
    }

    public void setDataTo(String dataTo) {
        this.dataTo = dataTo;
    }
    
    public String getOprDetail() {
        return oprDetail;
    }

    public void setOprDetail(String oprDetail) {
        this.oprDetail = oprDetail;
    }
    
    public String getOprLevel() {
        return oprLevel;
    }

    /**
     * Its separator depends on the mode: ';' when genQuery builds a simple query, ',' in
     * validateCommon's comprehensive check and in subGenQuery.
     */
    public void setOprLevel(String oprLevel) {
        this.oprLevel = oprLevel;
    }
    
    
    public String getCmbSimpleLevel() {
        return cmbSimpleLevel;
    }

    public void setCmbSimpleLevel(String cmbSimpleLevel) {
        this.cmbSimpleLevel = cmbSimpleLevel;
    }
    
    /**
     * Returns a copy made by ArrayDeepClone.deepClone, so changes by the caller do not reach the
     * stored array; setDangerlevel copies the same way.
     */
    public Integer[] getDangerlevel() {
        return ((Integer[])ArrayDeepClone.deepClone(dangerlevel));
    }

    public void setDangerlevel(Integer[] dangerlevel) {
        this.dangerlevel = ((Integer[])ArrayDeepClone.deepClone(dangerlevel));
    }

    /**
     * Comma-joined levels produced by genQuery or subGenQuery; this class has no setter for it.
     */
    public String getDangerlevels() {
        return dangerlevels;
    }


    public List<LangPair> getOprResultTypeList() {
        return oprResultTypeList;
    }

    public void setOprResultTypeList(List<LangPair> oprResultTypeList) {
        this.oprResultTypeList = oprResultTypeList;
    }

    public List<LangPair> getOprLevelList() {
        return oprLevelList;
    }

    public void setOprLevelList(List<LangPair> oprLevelList) {
        this.oprLevelList = oprLevelList;
    }
    
    public List<LangPair> getOprLevelListComb() {
        return oprLevelListComb;
    }

    public void setOprLevelListComb(List<LangPair> oprLevelListComb) {
        this.oprLevelListComb = oprLevelListComb;
    }

    
    public List<SysOptLog> getListOptLog() {
        return listOptLog;
    }

    public void setListOptLog(List<SysOptLog> listOptLog) {
        this.listOptLog = listOptLog;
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
        this.sortType = sortType;
    }
    
    public String getIsComplex() {
        return isComplex;
    }

    public void setIsComplex(String isComplex) {
        this.isComplex = isComplex;
    }
    
    public String getIsComp() {
        return isComp;
    }

    /**
     * Only "true" and "false" pass validateCommon. genQuery treats anything other than "false" as
     * the comprehensive mode, while getPage reads dates only for "true".
     */
    public void setIsComp(String isComp) {
        this.isComp = isComp;
    }
    
    public String getCmbResult1() {
        return cmbResult1;
    }

    /**
     * Result filter of the simple mode; an empty string keeps the default -1 set by getPage.
     */
    public void setCmbResult1(String cmbResult1) {
        this.cmbResult1 = cmbResult1;
    }

    public String getDangerlevelExp() {
        return dangerlevelExp;
    }

    /**
     * ','-separated levels that, when non-empty in the comprehensive mode, replace the level list
     * taken from oprLevel.
     */
    public void setDangerlevelExp(String dangerlevelExp) {
        this.dangerlevelExp = dangerlevelExp;
    }
    
    public String getViewAllOptLog() {
        return viewAllOptLog;
    }

    /**
     * Holds "true" or "false" as a string, as computed by sysLogQuery.
     */
    public void setViewAllOptLog(String viewAllOptLog) {
        this.viewAllOptLog = viewAllOptLog;
    }
    
    public long getLogId() {
        return logId;
    }

    public void setLogId(long logId) {
        this.logId = logId;
    }

    public String getLogDetail() {
        return logDetail;
    }

    public void setLogDetail(String logDetail) {
        this.logDetail = logDetail;
    }
    /**
     * Static accessors: every read and write reaches the one value shared by all instances.
     */
    public static String getSystemLogsStatus() {
        return systemLogsStatus;
    }

    public static void setSystemLogsStatus(String systemLogsStatus) {
        LogAction.systemLogsStatus = systemLogsStatus;
    }

    public String getIdStr() {
        return idStr;
    }

    public void setIdStr(String idStr) {
        this.idStr = idStr;
    }

    public String getLogFlag() {
        return logFlag;
    }

    public void setLogFlag(String logFlag) {
        this.logFlag = logFlag;
    }


    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }  

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public IUserMgr getUserMgr() {
        return userMgr;
    }

    /**
     * Needed by checkUserExist and viewAllOperLog; both call it without a null check.
     */
    public void setUserMgr(IUserMgr userMgr) {
        this.userMgr = userMgr;
    }

    public ISysOptLog getSysLogService() {
        return sysLogService;
    }

    public void setSysLogService(ISysOptLog sysLogService) {
        this.sysLogService = sysLogService;
    }
}
