/*
 * Repository for service configuration records whose only working operation deletes through the
 * inherited JDBC helper.
 */
package com.hs.atic.collector.db.protal;

import com.hs.atic.collector.db.condition.Condition;
import com.hs.atic.collector.db.event.RepositoryAdaptor;
import com.hs.atic.collector.entity.protal.ProtalServiceConfInfo;

import java.util.List;

public class ProtalServiceConfRepository extends RepositoryAdaptor<ProtalServiceConfInfo> {

    private static final String PROTAL_SERVICE_CONF_TABLE_NAME = "";

    @Override
    public void createObject(ProtalServiceConfInfo t) {
    }

    @Override
    public void deleteObject(Condition cond) {
        // Passes the condition and this class's table-name constant unchanged to the inherited
        // JDBC delete.
        deleteObjectByJdbc(cond, PROTAL_SERVICE_CONF_TABLE_NAME);
    }

    @Override
    public List<ProtalServiceConfInfo> queryObject(Condition cond) {
        return null;
    }
}
