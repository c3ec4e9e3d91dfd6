package com.security.ireport.service;

import com.security.ireport.model.vo.PageInfo;
import com.security.ireport.model.vo.ParamPage;
import com.security.ireport.model.vo.ReportTemplate;
import com.security.ireport.model.vo.TemplateCondition;

import java.sql.SQLException;
import java.util.List;

public interface ReportTemplateService {
	/**
	 * 分页查询模板
	 * @param paramPage 分页参数
	 * @param template 模板信息
	 * @return
	 * @throws SQLException
	 */
	public PageInfo queryTemplate(ParamPage paramPage,ReportTemplate template) throws SQLException;
	/**
	 * 新增模板
	 * @param template
	 * @throws SQLException
	 * @return temId
	 */
	public int addTemplate(ReportTemplate template) throws SQLException;
	/**
	 * 通过temId查询模板
	 * @param temId
	 * @return
	 * @throws SQLException
	 */
	public ReportTemplate getTemplateById(String temId) throws SQLException;
	/**
	 * 更新报表模板
	 * @param template
	 * @throws SQLException
	 * @return true-成功，false-更新失败
	 */
	public boolean updateTemplate(ReportTemplate template) throws SQLException;
	/**
	 * 删除模板
	 * @param temId
	 * @return returnMsg 返回的是返回错误原因的message
	 * @throws SQLException
	 */
	public String delTemplate(String temId) throws SQLException;
	/**
	 * 添加条件
	 * @param condition
	 * @throws SQLException
	 */
	public void addReportCondition(TemplateCondition condition) throws SQLException;
	/**
	 * 通过temId查询条件数组
	 * @param temId
	 * @return
	 * @throws SQLException
	 */
	public List<TemplateCondition> getConditionByTemId(String temId) throws SQLException;
	/**
	 * 获取所有模板
	 * @return
	 * @throws SQLException
	 */
	public List<ReportTemplate> getAllTemplate() throws SQLException;
	/**
	 * 删除某模板下面的所有条件
	 * @param temId
	 * @throws SQLException
	 */
	public void delConditionByTemId(String temId) throws SQLException;
	/**
	 * 判断模板名是否存在
	 * @param temName
	 * @return true-存在，false-不存在
	 */
	public boolean hasTemplateName(String temName);

	/**
	 * 通过temId获取模板名称
	 * @param temId
	 * @return
	 * @throws SQLException
	 */
	public String getTemNameByTemId(Integer temId)throws SQLException;

    //删除报表模板条件
    public void delConditionByReportId(String temId);

    //判断删除的模板和条件是否被报表引用
    public int deleteValidate(String temId) throws SQLException;
}
