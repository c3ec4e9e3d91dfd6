package com.huawei.atic.util;

import java.io.IOException;

import org.codehaus.jackson.map.DeserializationConfig;
import org.codehaus.jackson.map.ObjectMapper;

/**
 * JSON reading and writing of the REST models (Jackson). Text that cannot be read throws
 * IllegalArgumentException; an object that cannot be written gives null.
 */
public final class JSONUtil {
    private static final JSONUtil INSTANCE = new JSONUtil();

    private final ObjectMapper mapper = new ObjectMapper();

    private JSONUtil() {
        mapper.configure(DeserializationConfig.Feature.FAIL_ON_UNKNOWN_PROPERTIES, false);
    }

    public static JSONUtil getInstance() {
        return INSTANCE;
    }

    public <T> T fromJSON(String json, Class<T> type) {
        try {
            return mapper.readValue(json, type);
        } catch (IOException e) {
            throw new IllegalArgumentException("not JSON of " + type.getSimpleName(), e);
        }
    }

    /**
     * Same as toJSONString.
     */
    public String toJSON(Object obj) {
        return toJSONString(obj);
    }

    public String toJSONString(Object obj) {
        try {
            return mapper.writeValueAsString(obj);
        } catch (IOException e) {
            return null;
        }
    }
}
