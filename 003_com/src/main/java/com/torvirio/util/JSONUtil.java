package com.torvirio.util;

import java.io.IOException;

import org.codehaus.jackson.map.DeserializationConfig;
import org.codehaus.jackson.map.ObjectMapper;
import org.codehaus.jackson.type.TypeReference;

/**
 * JSON reading and writing for the REST services.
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

    public <T> T fromJSON(String json, Class<T> type) throws IOException {
        return mapper.readValue(json, type);
    }

    public <T> T fromJSON(String json, TypeReference<T> type) throws IOException {
        return mapper.readValue(json, type);
    }

    public String toJSON(Object obj) throws IOException {
        return mapper.writeValueAsString(obj);
    }

    /**
     * Same as toJSON, for callers that do not handle IOException: an object that cannot be written
     * gives null.
     */
    public String toJSONString(Object obj) {
        try {
            return mapper.writeValueAsString(obj);
        } catch (IOException e) {
            return null;
        }
    }
}
