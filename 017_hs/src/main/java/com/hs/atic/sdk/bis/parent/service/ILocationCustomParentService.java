package com.hs.atic.sdk.bis.parent.service;

/**
 * The user-defined IP locations (bean "locationCustomService").
 */
public interface ILocationCustomParentService {
    /**
     * @return the name of the location with this id, or null when there is none
     */
    String findNameById(String libId);
}
