package com.security.ireport.service;

import com.security.ireport.model.vo.OperateResult;
import com.security.ireport.model.vo.PageInfo;
import com.security.ireport.model.vo.ParamPage;
import com.security.ireport.model.vo.TaskCondition;
import com.security.ireport.model.vo.TaskLogVO;
import com.security.ireport.model.vo.TimeTask;

import java.sql.SQLException;
import java.util.List;

public interface TimeTaskService extends TimeTaskTransferService {
	/**
	 * 根据任务ID删除定时任务
	 * @param taskId 任务ID
	 */
	public OperateResult delTimeTask(Integer taskId);

	
	/**
	 * 根据任务ID删除定时任务
	 * @param taskId 任务ID
	 */
	public List<OperateResult> delTimeTask(List<Integer> taskId);

	/**
	 * 任务信息查询
	 * @param paramPage 任务查询条件
	 * @return PageInfo
	 */
	public PageInfo queryTask(ParamPage paramPage,TimeTask timeTask);
	
	/**
	 * 日志信息通过任务ID查询
	 * @return List<TaskLogVO>
	 */
	public List<TaskLogVO> getLogInfo(Integer taskId);

	/**
	 * 批量获取taskId对应的日志文件路径
	 * @param taskIds
	 * @return 日志文件路径
	 */
	public List<String> getLogPathInfo(List<Integer> taskIds);

	/**
	 * 改变某一个定时任务的状态，在启动和停止之间切换，然后返回状态
	 * @param taskId 任务ID
	 * @return  状态
	 */
	public String changeState(Integer taskId);

	/**
	 * 添加定时任务
	 * @param task 定时任务内容
	 * @return 定时任务ID
	 */
	public Integer addTimeTask(TimeTask task);
	
	/**
	 * 执行定时任务，添加定时任务，并且立刻执行
	 * @param task 定时任务内容
	 * @return 定时任务ID
	 */
	public Integer addExeTimeTask(TimeTask task);

	/**
	 * 根据报表配置ID获取定时任务
	 * @param conditionId
	 * @return
	 */
	public TimeTask getTimeTask(Integer conditionId);

	/**
	 * 新增定时任务查询条件
	 * @param taskCondition
	 * @return
	 */
	public String addTaskCondition(List<TaskCondition> taskCondition);

	/**
	 * 根据报表配置ID获取定时任务条件
	 * @param conditionId
	 * @return
	 * @throws SQLException
	 */
	public List<TaskCondition> getTaskCondition(Integer conditionId) throws SQLException;

	/**
	 * 更新定时任务
	 * @param timeTask 定时任务
	 * @return
	 */
	String updateTimeTask(TimeTask timeTask, Integer taskId);

	/**
	 * 根据定时任务状态，获取定时任务
	 * @param state
	 * @return
	 */

	public List<TimeTask> getTaskByState(Integer state);
	
	/**
	 * 根据条件id删除查询条件
	 * @param conditionId
	 * @return
	 */

	public List<OperateResult> delTaskCondition(List<Integer> conditionId);
	
	/**
	 * 根据条件id更新任务状态
	 * @param conditionId
	 * @return
	 */
	public boolean updateTaskState(int conditionId);


	/**
	 * 根据报表模板ID或者文件标识查询定时任务
	 * @param temId
	 * @return
	 */
	public List<TimeTask> getTimeTasks(String temId);


	/**
	 * 根据报表ID删除报表配置
	 * @return
	 */
	public List<OperateResult> delTaskConditionByReportId(String reportId);
	
	/**
	 * 根据模板ID删除报表配置
	 * @return
	 */
	public List<OperateResult> delTaskConditionByTemId(String temId);


	/**
	 * 判断文件标识是否存在
	 * @param udCode
	 * @return
	 */
	public boolean checkName(String udCode);

    public void delTaskAndLogByReportId(String reportId);
}
