package com.hs.vsm.secservice.ddos.service;

import com.hs.atic.analysis.util.DataSourceStub;
import com.hs.vsm.secservice.sdk.module.ddos.service.IAttackTypeInfoService;
import com.security.logserver.module.condition.util.Pair;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The attack types the reports show (DataSourceStub.getAllDisplayAttackType), by type id.
 */
public class AttackTypeInfoServiceImpl implements IAttackTypeInfoService {

    @Override
    public Map<Integer, String> getAllAttackType() {
        Map<Integer, String> types = new LinkedHashMap<Integer, String>();
        for (Pair<String, String> type : new DataSourceStub().getAllDisplayAttackType()) {
            types.put(Integer.valueOf(type.getKey()), type.getValue());
        }
        return types;
    }
}
