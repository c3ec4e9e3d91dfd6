package com.security.ireport.util;

import com.security.ireport.engine.exception.ParaException;
import com.security.ireport.model.vo.JsonValueItem;
import com.security.ireport.model.vo.JsonValueObj;

import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.codehaus.jackson.map.DeserializationConfig;
import org.codehaus.jackson.map.ObjectMapper;
import org.codehaus.jackson.type.TypeReference;

/**
 * Report conditions as JSON: an object from condition name to its JsonValueObj (label, type and
 * the list of value-text items).
 */
public final class JSONUtil {
    private static final ObjectMapper MAPPER = new ObjectMapper();

    static {
        MAPPER.configure(DeserializationConfig.Feature.FAIL_ON_UNKNOWN_PROPERTIES, false);
    }

    private JSONUtil() {
    }

    /**
     * @return the conditions of request parameters: each parameter a condition whose items are its
     *         values (value and text both the value)
     */
    public static Map<String, JsonValueObj> createParaMap(Map<String, String[]> parameters) {
        Map<String, JsonValueObj> result = new LinkedHashMap<String, JsonValueObj>();
        for (Map.Entry<String, String[]> parameter : parameters.entrySet()) {
            JsonValueObj obj = new JsonValueObj(parameter.getKey());
            List<JsonValueItem> items = new ArrayList<JsonValueItem>();
            if (null != parameter.getValue()) {
                for (String value : parameter.getValue()) {
                    items.add(new JsonValueItem(value, value));
                }
            }
            obj.setValueList(items);
            result.put(parameter.getKey(), obj);
        }
        return result;
    }

    /**
     * @return the conditions as JSON text, null when they can not be written
     */
    public static String mapToJson(Map<String, JsonValueObj> conditions) {
        try {
            return MAPPER.writeValueAsString(conditions);
        } catch (IOException e) {
            return null;
        }
    }

    /**
     * @return the conditions of JSON text written by mapToJson, empty for blank text
     * @throws ParaException for text that is no such JSON
     */
    public static Map<String, JsonValueObj> transformKeyValueObjMap(String json) throws ParaException {
        if (IReportConfCheckUtil.isStringEmpty(json)) {
            return new LinkedHashMap<String, JsonValueObj>();
        }
        try {
            return MAPPER.readValue(json, new TypeReference<LinkedHashMap<String, JsonValueObj>>() {
            });
        } catch (IOException e) {
            throw new ParaException("not a report condition: " + json, e);
        }
    }

    /**
     * @return each condition's item values, by condition name
     */
    public static Map<String, List<String>> transformKeyValueMap(Map<String, JsonValueObj> conditions) {
        Map<String, List<String>> result = new LinkedHashMap<String, List<String>>();
        for (Map.Entry<String, JsonValueObj> condition : conditions.entrySet()) {
            List<String> values = new ArrayList<String>();
            List<JsonValueItem> items = condition.getValue().getValueList();
            if (null != items) {
                for (JsonValueItem item : items) {
                    values.add(item.getValue());
                }
            }
            result.put(condition.getKey(), values);
        }
        return result;
    }

    /**
     * @return whether the text is report conditions as JSON
     */
    public static boolean isValidJsonStr(String json) {
        try {
            transformKeyValueObjMap(json);
            return !IReportConfCheckUtil.isStringEmpty(json);
        } catch (ParaException e) {
            return false;
        }
    }
}
