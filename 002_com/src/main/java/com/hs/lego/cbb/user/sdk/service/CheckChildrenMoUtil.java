package com.hs.lego.cbb.user.sdk.service;

/**
 * HQL pieces that limit a query to the devices (managed objects) granted to a user, through the
 * user-device relation UserRelMoInfo (t_user_r_mo).
 */
public final class CheckChildrenMoUtil {
    private static final CheckChildrenMoUtil INSTANCE = new CheckChildrenMoUtil();

    /**
     * Alias of the relation entity in the from clause that getGrantHqlObj adds; callers that join it
     * with their own where clause name it (FilterDeviceZoneInfoDao.getByFilterIdAuthority).
     */
    private static final String GRANT_ALIAS = "u";

    private CheckChildrenMoUtil() {
    }

    public static CheckChildrenMoUtil getInstanse() {
        return INSTANCE;
    }

    /**
     * @return a subquery of the device ids granted to the user, for "deviceId in (...)"
     */
    public String getHql(long userId) {
        return "select rel.id.moId from UserRelMoInfo rel where rel.id.userId = " + userId;
    }

    /**
     * @return the relation entity with its alias, for the from clause that getGrantHql joins
     */
    public String getGrantHqlObj() {
        return "UserRelMoInfo " + GRANT_ALIAS;
    }

    /**
     * @return the granted device id of the from entry of getGrantHqlObj, limited to the user, to
     *         follow "deviceId = "
     */
    public String getGrantHql(long userId) {
        return GRANT_ALIAS + ".id.moId and " + GRANT_ALIAS + ".id.userId = " + userId;
    }
}
