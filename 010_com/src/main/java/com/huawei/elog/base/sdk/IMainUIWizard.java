package com.huawei.elog.base.sdk;

/**
 * Main install wizard view
 *
 */
public interface IMainUIWizard {
    
    /**
     * Hide the main wizard
     */
    void hideWizard();
    
    /**
     * Close the main wizard
     */
    void closeWizard();
}
