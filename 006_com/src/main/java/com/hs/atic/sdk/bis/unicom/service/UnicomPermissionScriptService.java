package com.hs.atic.sdk.bis.unicom.service;

/**
 * The menu operations of the carrier integration, present only while it is open.
 */
public interface UnicomPermissionScriptService {
    /**
     * @return whether the integration's operations are in t_operations
     */
    boolean isHasPermissionScript();

    /**
     * Inserts the operations and their role links.
     */
    void savePermissionScript();

    /**
     * Deletes the operations and their role links.
     */
    void deletePermissionScript();
}
