/*
 * Serves rows for a data source whose SQL text comes from its configuration. prepareData
 * substitutes the query conditions into that SQL and must run before loadData, which executes it
 * on a pooled connection and keeps every returned row as the current page. Paging arguments, sort
 * order and caching are ignored, and getAllCount always reports 0.
 */
package com.security.ireport.engine.dataset;

import com.hs.lego.core.base.constant.Module;
import com.hs.lego.core.sdk.log.Log;
import com.hs.lego.core.sdk.log.LogFactory;
import com.security.ireport.connpool.DBPool;
import com.security.ireport.connpool.DBPoolFactory;
import com.security.ireport.engine.definition.IRDataSource;
import com.security.ireport.model.vo.JsonValueObj;
import com.security.ireport.util.JSONUtil;
import com.security.ireport.util.SqlUtil;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class ProcedureDataSourceCollector extends IDataSourceCollector {
	  /**
     * LOG.
     */
    private static final transient Log LOG = LogFactory
            .getInstance(Module.ATIC_CBB_REPORT);
    /**
     * dataSourceCfg.
     */
    private IRDataSource dataSourceCfg = null;
    /**
     * dataBaseType.
     */
    private String dataBaseType = null;
    /**
     * curPageData.
     */
    private List<Object[]> curPageData = new ArrayList<Object[]>();

    /**
     * procedureSql.
     */
    private String procedureSql;

	/**
	 * constructor.
	 * 
	 * @param dsCfg
	 *            IRDataSource
	 */
	public ProcedureDataSourceCollector(IRDataSource dsCfg) {
		this.dataSourceCfg = dsCfg;
		// The database type is looked up once, at construction, from the configured database id.
		this.dataBaseType = DBConnectionManager.getInstance()
								.getConnectionType(dataSourceCfg.getDatabase());
	}

	public long getAllCount() {
		long recordCount = 0;
		return recordCount;
	}

	public List<FieldInfo> getAllFieldInfo() {
		return this.dataSourceCfg.getFieldList().getFieldList();
	}

	public long getCurPageCount() {
		return this.curPageData.size();
	}

	public Object getValue(long row, String colName) {
		// SqlUtil resolves the cell from the row arrays, using the configured field list to locate
		// colName.
		return SqlUtil.getValue(row, colName, this.curPageData,
				this.getAllFieldInfo());
	}

	public void loadData(long pgIndex, long pgSize, OrderInfo sortList) {
		// Clearing first means a missing pool or a failed query leaves an empty page rather than
		// the previous one.
		this.curPageData.clear();
        DBPool dbPool =
                DBPoolFactory.getInstance().getDBPool(
                        this.dataSourceCfg.getDatabase());
        if (null == dbPool) {
            return;
        }
		  try {
	            Connection conn = dbPool.getConnection();
	            // Runs procedureSql with the configured parameters and field list. procedureSql
	            // stays null until prepareData has run.
	            List<Object[]> result =
                        SqlUtil.execusePrepareQuery(this.procedureSql,
                                conn, this.dataSourceCfg.getParaList()
                                        .getParaList(), this.getAllFieldInfo());

	            if ((null != result) && (!result.isEmpty())) {
	            	this.curPageData.addAll(result);
	            }
	        } catch (SQLException e) {
	            LOG.error(
	                    " get getDBPool failed. dbConnId="
	                            + this.dataSourceCfg.getDatabase(), e);

	        } finally {
	        	// The pool's connection is closed in every case, including after exceptions other
	        	// than SQLException, which are not caught here.
	        	dbPool.closeConnection();
	        }
	}

	public void setCacheData(boolean cache) {
	}

	public int prepareData(String reportId, String dataSourceId,
			Map<?, ?> queryConds, long sessionId) {
		@SuppressWarnings("unchecked")
		Map<String, JsonValueObj> queryCond = (Map<String, JsonValueObj>) queryConds;
		// The unchecked cast assumes the conditions map String keys to JsonValueObj values. The
		// method returns 0 whenever it completes, so preparation is never reported as failed here.
		Map<String, List<String>> paramKeyValueMap = JSONUtil.transformKeyValueMap(queryCond);
		this.procedureSql = SqlUtil.formatSQL(this.dataSourceCfg.getSql(),
				paramKeyValueMap);
		return 0;
	}

    /**
     * @return the dataBaseType
     */
    public String getDataBaseType() {
        return dataBaseType;
    }

    /**
     * @param dataBaseType
     *            the dataBaseType to set
     */
    public void setDataBaseType(String dataBaseType) {
        this.dataBaseType = dataBaseType;
    }
}
