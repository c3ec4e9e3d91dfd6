package com.hs.lego.core.sdk.util;

import java.util.UUID;

/**
 * Gives random UUIDs.
 */
public final class UUIDGenerator {
    private static final UUIDGenerator INSTANCE = new UUIDGenerator();

    private UUIDGenerator() {
    }

    public static UUIDGenerator getInstance() {
        return INSTANCE;
    }

    public String getOneUUID() {
        return UUID.randomUUID().toString();
    }
}
