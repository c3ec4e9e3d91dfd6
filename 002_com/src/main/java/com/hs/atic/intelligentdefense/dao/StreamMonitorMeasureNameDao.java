/*
 * Loads StreamMonitorMeasureName entities through HQL using the inherited CommonDaoImpl query
 * helper, either filtered by type or all of them, and copies each result row into a typed list.
 * Both methods return an empty list, not null, when nothing matches.
 */
package com.hs.atic.intelligentdefense.dao;

import com.hs.atic.intelligentdefense.entity.StreamMonitorMeasureName;
import com.hs.lego.core.base.constant.Module;
import com.hs.lego.core.base.persistance.dao.CommonDaoImpl;
import com.hs.lego.core.sdk.log.Log;
import com.hs.lego.core.sdk.log.LogFactory;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class StreamMonitorMeasureNameDao extends CommonDaoImpl {
    /**
     * Both query methods use this logger to report failures while copying rows.
     */
    private Log logger = LogFactory.getInstance(Module.ATIC_CBB_POLICY);
    public List<StreamMonitorMeasureName> getByType(int typeId) {
        List<StreamMonitorMeasureName> streamMonitorMeasureNames = new ArrayList<StreamMonitorMeasureName>();
        String hql = "from StreamMonitorMeasureName where type = ? ";
        Map<Integer, String> param = new HashMap<Integer, String>();
        // The type id is bound at position 0 as its decimal string, so 3 becomes "3".
        param.put(0, String.valueOf(typeId));
        List<?> queryRes = findByHql(hql, param);
        // Any exception in this loop is logged and the rows copied so far are returned. This
        // covers a row that is not a StreamMonitorMeasureName and a null result list.
        try {
            for (int i = 0; i < queryRes.size(); i++) {
                streamMonitorMeasureNames.add((StreamMonitorMeasureName) queryRes.get(i));
            }
        } catch (Exception ex) {
            logger.error("data type convert error", ex);
        }
        return streamMonitorMeasureNames;
    }

    public List<StreamMonitorMeasureName> getAll() {
        List<StreamMonitorMeasureName> streamMonitorMeasureNames = new ArrayList<StreamMonitorMeasureName>();
        String hql = "from StreamMonitorMeasureName";
        // The unfiltered query has no placeholders, so an empty parameter map is passed.
        List<?> queryRes = findByHql(hql, new HashMap<Integer, String>());
        try {
            for (int i = 0; i < queryRes.size(); i++) {
                streamMonitorMeasureNames.add((StreamMonitorMeasureName) queryRes.get(i));
            }
        } catch (Exception ex) {
            logger.error("data type convert error", ex);
        }
        return streamMonitorMeasureNames;
    }
}
