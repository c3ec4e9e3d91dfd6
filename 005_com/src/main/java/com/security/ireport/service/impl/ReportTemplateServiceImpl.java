/*
 * Manages report templates and their per-report query conditions in the IREPORT_TEMPLATE and
 * IREPORT_TEMPLATE_CONDITION tables through static DBConnPool helpers with bound parameters. Query
 * rows come back as Object arrays, which createReportTemplate and createTemplateCondition map to
 * value objects by column position. For that reason each SELECT lists its columns in the order
 * those helpers read them. Adding and updating a template first check for a duplicate name and
 * refuse it. Deleting a template also removes its conditions and, through the TimeTaskService
 * built in the constructor, its task conditions. Deleting a report's conditions can go on to
 * delete templates that are left with none.
 */
package com.security.ireport.service.impl;

import com.hs.lego.core.base.constant.Module;
import com.hs.lego.core.sdk.log.Log;
import com.hs.lego.core.sdk.log.LogFactory;
import com.security.ireport.engine.PluginManager;
import com.security.ireport.engine.definition.IReport;
import com.security.ireport.model.vo.PageInfo;
import com.security.ireport.model.vo.ParamPage;
import com.security.ireport.model.vo.ReportTemplate;
import com.security.ireport.model.vo.TemplateCondition;
import com.security.ireport.service.ReportTemplateService;
import com.security.ireport.service.TimeTaskService;
import com.security.ireport.util.DBConnPool;
import com.security.ireport.util.DBSpecialCharHandleUtil;
import com.security.ireport.util.IReportConfCheckUtil;
import com.security.ireport.util.IReportConfigUtil;
import com.security.ireport.util.IReportUtil;
import com.security.ireport.util.ProductFaceUtil;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class ReportTemplateServiceImpl implements ReportTemplateService
{

    private static final transient Log LOGGER = LogFactory
        .getInstance(Module.ATIC_CBB_REPORT);

    /**
     * Created in the constructor and used by delTemplate to remove task conditions that refer to
     * the deleted templates.
     */
    private transient TimeTaskService timeTaskService;

    /**
     * 生成模版数据
     * @param item obj
     * @return rt
     */
    private ReportTemplate createReportTemplate(Object[] item)
    {
        ReportTemplate obj = new ReportTemplate();

        // Reads the columns in the order PKID, USERNAME, TEMPLATE_DESC, TEMPLATE_NAME, which
        // matches every template SELECT in this class. Reordering a query's columns would put
        // values into the wrong fields.
        int i = 0;
        obj.setTemplateId(IReportConfCheckUtil.getInteger(item[i++]));
        obj.setUserName(IReportConfCheckUtil.getObjectStr(item[i++]));
        obj.setDesc(IReportConfCheckUtil.getObjectStr(item[i++]));
        obj.setName(IReportConfCheckUtil.getObjectStr(item[i++]));


        return obj;
    }

    /**
     * 获取模板条件信息
     * @param item obj
     * @return ob
     */
    private TemplateCondition createTemplateCondition(Object[] item)
    {
        TemplateCondition obj = new TemplateCondition();

        int i = 0;
        // 获取当前地区，用于显示标准报表的报表名
        Locale locale = ProductFaceUtil.getInstance().getUserLocale();

        // Expects the columns PKID, REPORT_CONDITION, REPORT_ID, TEMPLATE_ID in that order, as
        // selected by getConditionByTemId.
        obj.setPkid(IReportConfCheckUtil.getInteger(item[i++]));
        obj.setReportCondition(IReportConfCheckUtil.getObjectStr(item[i++]));
        obj.setReportId(IReportConfCheckUtil.getObjectStr(item[i++]));
        obj.setTemplateId(IReportConfCheckUtil.getInteger(item[i++]));

        // 根据报表ID，获取该报表ID对应的报表插件
        IReport report = PluginManager.getInstance()
            .getReportPlugin(obj.getReportId());
        // A report ID with no registered plugin leaves the report name unset instead of failing.
        if (report != null)
        {
            // The display name is looked up from the plugin's name, the report ID and the current
            // user's locale.
            obj.setReportName(IReportUtil.getProperty(report.getName(),
                obj.getReportId(),
                locale));
        }
        return obj;
    }

    public ReportTemplateServiceImpl()
    {
        timeTaskService = new TimeTaskServiceImpl();
    }

    /**
     * <查询模版>
     * @param page 分页参数
     * @param queryVO 过滤参数
     * @return rt
     */
    @Override
    public PageInfo queryTemplate(ParamPage page, ReportTemplate queryVO)
    {
        List<Object> params = new ArrayList<Object>();
        String whereSql = "";
        // Without a filter object, both queries run with no WHERE clause and params stays empty,
        // so every template is counted and paged.
        if (queryVO != null)
        {
            whereSql = "WHERE TEMPLATE_NAME LIKE ?";
            params.add("%" + queryVO.getName() + "%");
            // Whatever DBSpecialCharHandleUtil.getEscape() returns is appended to the filter text,
            // so the count query and the page query share exactly the same WHERE clause.
            whereSql += DBSpecialCharHandleUtil.getEscape();
        }

        // 1.查询符合条件总个数
        String countSQL = "SELECT COUNT(0) FROM IREPORT_TEMPLATE ";
        countSQL = countSQL + whereSql;
        // The total is taken before paging, so the page size can be clamped and PageInfo can
        // report the full number of matches.
        int totalNum = DBConnPool.findCount(countSQL, params.toArray());

        // 2.分页查询数据
        String queryString = "SELECT PKID,USERNAME,TEMPLATE_DESC,TEMPLATE_NAME" +
            " FROM IREPORT_TEMPLATE ";
        queryString += whereSql;
        queryString += " ORDER BY PKID ";

        List<ReportTemplate> list = new ArrayList<ReportTemplate>();
        int limit = page.getLimit();
        // 条件个数大于分页查询个数采用分页查询机制

        if (totalNum < page.getStart() + limit)
        {
            // Clamps the row count to what remains. With 25 matches, start 20 and limit 10, the
            // limit becomes 5; with start 30 it becomes 0 rather than -5.
            limit = Math.max(0, totalNum - page.getStart());
        }
        // The offset and count are concatenated as numbers into a LIMIT start,count clause, while
        // the name filter stays a bound parameter.
        queryString += " limit " + page.getStart() + "," + limit;

        List<Object[]> resultList = DBConnPool.find(queryString,
            params.toArray());
        if (!resultList.isEmpty())
        {
            for (Object[] objs : resultList)
            {
                list.add(createReportTemplate(objs));
            }
        }
        PageInfo returnPageInfo = new PageInfo(list, page, totalNum);

        return returnPageInfo;
    }

    /**
     * <查新增模版>
     * @param reportTemplate 模板类实例
     * @return maxId
     * @throws SQLException 异常类
     */
    @Override
    public int addTemplate(ReportTemplate reportTemplate) throws SQLException
    {
        Integer maxId = null;
        try
        {
            // 检测名字是否存在
            if (hasTemplateName(reportTemplate.getName()))
            {
                // A duplicate name yields 0 without inserting anything, so callers can read 0 as
                // "name already used".
                return 0;
            }
            String sql = "INSERT INTO " +
                "IREPORT_TEMPLATE(TEMPLATE_NAME,USERNAME,TEMPLATE_DESC)" +
                " VALUES(?,?,?)";
            String name = reportTemplate.getName();
            String userName = reportTemplate.getUserName();
            String desc = reportTemplate.getDesc();
            Object[] psSqlArgs = {name, userName, desc};
            DBConnPool.save(sql, psSqlArgs);
            // The returned ID is the largest PKID carrying this template name, and it is taken to
            // be the row just inserted.
            maxId = DBConnPool.findCount("SELECT MAX(PKID) FROM " +
                "IREPORT_TEMPLATE WHERE TEMPLATE_NAME=?", new Object[]{name});
        }
        catch (SQLException e)
        {
            LOGGER.error(e);
            // The error is logged here and then rethrown, so callers still receive the
            // SQLException.
            throw e;
        }
        return maxId;
    }

    /**
     * @param templateId id
     * @return rt
     */
    @Override
    public ReportTemplate getTemplateById(String templateId)
    {
        ReportTemplate reportTemplateVO = null;
        String queryString =
            "SELECT PKID,USERNAME,TEMPLATE_DESC,TEMPLATE_NAME" +
                " FROM IREPORT_TEMPLATE WHERE PKID=?";
        List<Object> params = new ArrayList<Object>();
        // The ID is bound as the given string, whereas getConditionByTemId converts its ID to an
        // Integer first.
        params.add(templateId);
        List<ReportTemplate> list = new ArrayList<ReportTemplate>();

        List<Object[]> resultList = DBConnPool.find(queryString,
            params.toArray());
        if (!resultList.isEmpty())
        {
            for (Object[] objs : resultList)
            {
                list.add(createReportTemplate(objs));
            }
        }
        if (!list.isEmpty())
        {
            // Only the first matching row is used. When nothing matches, the method returns null.
            reportTemplateVO = list.get(0);
        }
        return reportTemplateVO;
    }

    /**
     * <更新模版>
     * @param reportTemplate template
     * @return false or true
     * @throws SQLException sql
     */
    @Override
    public boolean updateTemplate(ReportTemplate reportTemplate)
        throws SQLException
    {

        try
        {
            // 判断模板名称是否重复
            if (hasTemplateNameWithId(reportTemplate.getTemplateId(),
                reportTemplate.getName()))
            {
                // False is returned only for a duplicate name. Every other successful path reaches
                // the final return true.
                return false;
            }
            String sql = "UPDATE IREPORT_TEMPLATE" +
                " SET  TEMPLATE_NAME=?, TEMPLATE_DESC=?, USERNAME=? " +
                "WHERE PKID=?";
            Object[] psSqlArgs = {reportTemplate.getName(),
                reportTemplate.getDesc(), reportTemplate.getUserName(),
                reportTemplate.getTemplateId()};
            // The number of updated rows is not checked, so an unknown ID still reaches the final
            // return true.
            DBConnPool.update(sql, psSqlArgs);

        }
        catch (SQLException e)
        {
            LOGGER.error(e);
            throw e;
        }
        return true;
    }

    /**
     * <删除模版>
     * @param templateId id
     * @return name
     * @throws SQLException sql
     */
    @Override
    public String delTemplate(String templateId) throws SQLException
    {
        StringBuffer names = new StringBuffer();
        // Null or empty input returns an empty string without touching the database or the task
        // service.
        if (null == templateId || templateId.isEmpty())
        {
            return names.toString();
        }
        List<Object[]> resultList = null;
        String delTempSql = "";
        String delTempCondSql = "";

        try
        {
            // 1.查询系统是存在选中的模板
            String[] toSelectTemplateIds = templateId.split(",");
            Integer[] selectTemplateIds = new Integer[toSelectTemplateIds.length];
            for (int i = 0; i < selectTemplateIds.length; i++)
            {
                // Each comma-separated part must be an integer. Otherwise Integer.valueOf throws
                // NumberFormatException, which is not caught here, and nothing has been deleted
                // yet.
                selectTemplateIds[i] = Integer.valueOf(toSelectTemplateIds[i]);
            }
            String params = DBConnPool.createInParameters(selectTemplateIds);

            String queryString =
                "SELECT PKID,TEMPLATE_NAME" +
                    " FROM IREPORT_TEMPLATE WHERE PKID IN (" + params + ")";

            // Only IDs that exist in IREPORT_TEMPLATE are deleted and named. For input "3,7" where
            // only 3 exists, with name "A", the deletes use just 3 and the method returns "A".
            resultList = DBConnPool.find(queryString, selectTemplateIds);
            if (!resultList.isEmpty())
            {
                Integer[] toDelTemplateIds = new Integer[resultList.size()];
                for (int i = 0; i < resultList.size(); i++)
                {
                    toDelTemplateIds[i] = Integer.valueOf(resultList.get(i)[0].toString());
                    names.append(resultList.get(i)[1].toString()).append(',');
                }
                String delParams = DBConnPool.createInParameters(toDelTemplateIds);
                // 2.删除模板
                delTempSql = "DELETE FROM " + "IREPORT_TEMPLATE WHERE " +
                    "PKID IN (" + delParams + ")";
                DBConnPool.delete(delTempSql, toDelTemplateIds);
                // 3.删除模板对应的查询条件
                delTempCondSql = "DELETE FROM " +
                    "IREPORT_TEMPLATE_CONDITION WHERE " +
                    "TEMPLATE_ID IN (" + delParams + ")";
                // The conditions of exactly the templates just removed are deleted, using the same
                // ID list.
                DBConnPool.delete(delTempCondSql, toDelTemplateIds);
            }

            // 删除任务
            timeTaskService.delTaskConditionByTemId(templateId);
        }
        catch (SQLException e)
        {
            LOGGER.error(e);
            throw e;
        }
        // 去掉末尾的逗号
        if (names.length() == 0)
        {
            // An empty buffer is returned as it is, because no trailing comma was ever added.
            return names.toString();
        }
        return names.substring(0, names.length() - 1);
    }

    /**
     * @param templateCondition 模版条件
     * @throws SQLException sql
     */
    @Override
    public void addReportCondition(TemplateCondition templateCondition)
        throws SQLException
    {
        try
        {
            // 添加新增条件
            String sql =
                "INSERT INTO IREPORT_TEMPLATE_CONDITION " +
                    "(REPORT_ID,TEMPLATE_ID,REPORT_CONDITION)" +
                    " VALUES (?,?,?)";
            String reportId = templateCondition.getReportId();
            Integer templateId = templateCondition.getTemplateId();
            // The condition text is escaped by escapeStrForSql before it is stored.
            String escapeStrForSql = escapeStrForSql(
                templateCondition.getReportCondition());
            // The template ID is passed as its String form rather than as an Integer.
            Object[] psSqlArgs = {reportId, String.valueOf(templateId),
                escapeStrForSql};
            DBConnPool.save(sql, psSqlArgs);
        }
        catch (SQLException e)
        {
            LOGGER.error(e);
            throw e;
        }

    }

    /**
     * @param id id
     * @return rt
     */
    @Override
    public List<TemplateCondition> getConditionByTemId(String id)
    {
        String fromSql =
            "SELECT PKID,REPORT_CONDITION,REPORT_ID," +
                "TEMPLATE_ID FROM " +
                "IREPORT_TEMPLATE_CONDITION WHERE TEMPLATE_ID=? ORDER BY " +
                "PKID";
        List<TemplateCondition> list = new ArrayList<TemplateCondition>();
        // A non-numeric ID throws NumberFormatException before any query runs.
        Object[] psSqlArgs = {Integer.valueOf(id)};

        List<Object[]> resultList = DBConnPool.find(fromSql, psSqlArgs);
        if (!resultList.isEmpty())
        {
            for (Object[] objs : resultList)
            {
                list.add(createTemplateCondition(objs));
            }
        }
        return list;
    }

    /**
     * @param templateId Id
     * @return rt
     * @throws SQLException sql
     */
    @Override
    public String getTemNameByTemId(Integer templateId) throws SQLException
    {
        // Returns an empty string, not null, when no template has this ID.
        String templateName = "";
        String queryString =
            "SELECT PKID,USERNAME,TEMPLATE_DESC,TEMPLATE_NAME" +
                " FROM IREPORT_TEMPLATE WHERE PKID=?";
        List<Object> params = new ArrayList<Object>();
        params.add(templateId);
        List<ReportTemplate> list = new ArrayList<ReportTemplate>();

        List<Object[]> resultList = DBConnPool.find(queryString,
            params.toArray());
        if (!resultList.isEmpty())
        {
            for (Object[] objs : resultList)
            {
                list.add(createReportTemplate(objs));
            }
        }
        if (!list.isEmpty())
        {
            templateName = list.get(0).getName();
        }
        return templateName;
    }

    /**
     * @param id id
     * @throws SQLException sql
     */
    @Override
    public void delConditionByTemId(String id) throws SQLException
    {
        try
        {
            String sql = "DELETE FROM IREPORT_TEMPLATE_CONDITION WHERE " +
                "TEMPLATE_ID=?";
            // A non-numeric ID raises NumberFormatException, which the second catch logs and
            // rethrows.
            Object[] psSqlArgs = {Integer.valueOf(id)};
            DBConnPool.delete(sql, psSqlArgs);
        }
        catch (SQLException e)
        {
            LOGGER.error(e);
            throw e;
        }
        catch (NumberFormatException e)
        {
            // The exception text passes through getcleanedMessage, so it is logged on a single
            // line.
            LOGGER.error(getcleanedMessage(e.toString()));
            throw e;
        }
    }

    private String getcleanedMessage(String message)
    {
        // Null becomes an empty string. Otherwise each newline and carriage return is replaced by
        // an underscore, so "a\nb" becomes "a_b".
        if (message == null)
            return "";
        message = message.replace('\n', '_').replace('\r', '_');
        return message;
    }

    /**
     * @param id id
     */
    @Override
    public void delConditionByReportId(String id)
    {
        List<Object[]> resultList = null;
        String templateId = "";
        // 查询出templateId
        String sql =
            "SELECT TEMPLATE_ID FROM IREPORT_TEMPLATE_CONDITION" +
                " WHERE REPORT_ID=?";
        try
        {
            Object[] psSqlArgs = {id};
            // The affected template IDs are read before the delete, because afterwards the rows
            // linking them to this report are gone.
            resultList = DBConnPool.find(sql, psSqlArgs);
            // 根据reportId
            // 删除IREPORT_TEMPLATE中的条件
            sql = "DELETE FROM " + "IREPORT_TEMPLATE_CONDITION WHERE " +
                "REPORT_ID=?";
            DBConnPool.delete(sql, psSqlArgs);
            if (resultList.isEmpty())
            {
                // When the report had no conditions, there are no templates to check.
                return;
            }
            // 查询 IREPORT_TEMPLATE_CONDITION中是否还有
            sql = "SELECT * FROM " + "IREPORT_TEMPLATE_CONDITION WHERE " +
                "TEMPLATE_ID=?";
            for (int i = 0; i < resultList.size(); i++)
            {
                templateId = resultList.get(i)[0].toString();
                Object[] sqlArgs = {Integer.valueOf(templateId)};
                List<Object[]> temp = DBConnPool.find(sql, sqlArgs);
                // 如果不在，删除IREPORT_TEMPLATE中的模板
                if (temp.isEmpty())
                {
                    // A template left with no conditions at all is deleted through delTemplate,
                    // together with its task conditions.
                    delTemplate(templateId);
                }
            }
        }
        catch (SQLException e)
        {
            // Failures are logged and not rethrown, so this method never passes a SQLException to
            // its caller.
            LOGGER.error(e);
        }
    }

    /**
     * <检测模版是否存在>
     * @param templateName name
     * @return false or true
     */
    @Override
    public boolean hasTemplateName(String templateName)
    {
        String sql = "SELECT TEMPLATE_NAME FROM IREPORT_TEMPLATE WHERE" +
            " TEMPLATE_NAME=?";
        Object[] psSqlArgs = {templateName};

        List<Object[]> resultList = DBConnPool.find(sql, psSqlArgs);
        // Matching is exact equality on TEMPLATE_NAME, and any row with that name counts.
        if (!resultList.isEmpty())
        {
            return true;
        }
        return false;
    }

    /**
     * @return rt
     * @throws SQLException sql
     */
    @Override
    public List<ReportTemplate> getAllTemplate() throws SQLException
    {
        // 查询IREPORT_TEMPLATE表中所有模板
        String queryString = "SELECT PKID,USERNAME,TEMPLATE_DESC" +
            ",TEMPLATE_NAME FROM IREPORT_TEMPLATE ";
        queryString += " ORDER BY PKID ";
        // The parameter list stays empty because this query has no placeholders.
        List<Object> params = new ArrayList<Object>();

        List<ReportTemplate> list = new ArrayList<ReportTemplate>();

        List<Object[]> resultList = DBConnPool.find(queryString,
            params.toArray());
        if (!resultList.isEmpty())
        {
            for (Object[] objs : resultList)
            {
                list.add(createReportTemplate(objs));
            }
        }
        return list;
    }

    /**
     * 查询模板被任务引用的次数.
     *
     * @param templateId 模板ID
     * @return nn
     * @throws SQLException sql
     */
    @Override
    public int deleteValidate(String templateId) throws SQLException
    {
        // 根据模板ID在IREPORT_TASK_CONDITION判断模板是否被使用
        String sql = "SELECT COUNT(0) FROM IREPORT_TASK_CONDITION " +
            "WHERE TEMPLATE_ID=?";
        Object[] psSqlArgs = {Integer.valueOf(templateId)};
        // A count above zero means tasks still reference the template.
        return DBConnPool.findCount(sql, psSqlArgs);
    }

    /**
     * <根据id判断该name还存不存>
     * @param id id
     * @param temName name
     * @return false or true
     */
    private boolean hasTemplateNameWithId(Integer id, String temName)
    {
        String sql = "SELECT TEMPLATE_NAME FROM IREPORT_TEMPLATE WHERE " +
            "TEMPLATE_NAME=? AND PKID != ?";
        List<Object[]> resultList = null;
        Object[] psSqlArgs = {temName, id};
        resultList = DBConnPool.find(sql, psSqlArgs);
        if (!resultList.isEmpty())
        {
            return true;
        }
        return false;
    }

    /**
     * <sql特殊字符转译>
     * @param text sql文件
     * @return rt
     */
    private String escapeStrForSql(String text)
    {
        // Doubles single quotes, so it's becomes it''s.
        String result = text.replace("'", "''");
        // mysql下额外转义反斜杠
        String dbType = IReportConfigUtil.getInstance().getDBType();
        if ("mysql".equals(dbType))
        {
            // Each backslash is doubled as well, but only when the configured database type is
            // exactly "mysql", so a\b becomes a\\b.
            result = result.replace("\\", "\\\\");
        }

        return result;
    }
}
