/*
 * Log message codes for the installer, one string constant per step, screen or error. Every value
 * shares the same prefix and differs only in a two-digit hexadecimal suffix that rises by one per
 * constant in declaration order, from 00 through 3E, so all 63 values are distinct. A new code
 * stays distinct only if it takes an unused suffix; the next free one is 3F.
 */
package com.huawei.common.constant;

public class LogConstant
{
    /**
     * The first six codes use suffixes 00 to 05, and the sequence then continues without gaps
     * across the blank-line groupings, which only group the constants visually.
     */
    public static final String MODULE_INSTALL = "0x000252000FB50000";
    public static final String MAIN_INSTALL_MENUE = "0x000252000FB50001";
    public static final String COPYRIGHT_INSTALL_MENUE = "0x000252000FB50002";
    public static final String SYSTEM_CHECK_MENUE = "0x000252000FB50003";
    public static final String SETUP_BUNDLE_MENUE = "0x000252000FB50004";
    public static final String DATABASE_CONFIGURE_MENUE = "0x000252000FB50005";

    public static final String NEXT_SYSTEM_CHECK = "0x000252000FB50006";
    public static final String NEXT_SETUP_BUNDLE = "0x000252000FB50007";
    public static final String UP_REDA_COPYRIGHT = "0x000252000FB50008";
    public static final String UP_SYSTEM_CHECK = "0x000252000FB50009";
    public static final String CHECK_SYSTEM_CONDITION = "0x000252000FB5000A";
    public static final String DATABASE_CONFIGURE = "0x000252000FB5000B";
    public static final String DATABASE_CONNECTION = "0x000252000FB5000C";

    public static final String INSTALL_BUNDLE = "0x000252000FB5000D";
    public static final String PLATFOR_BUNBLE = "0x000252000FB5000E";
    public static final String PRODUCT_BUNBLE = "0x000252000FB5000F";

    public static final String LEACH_PLATFORMBUNBLE = "0x000252000FB50010";
    public static final String CHECK_SELECT_BUNDLE = "0x000252000FB50011";
    public static final String INSTALL_NORMARL_ERROR = "0x000252000FB50012";
    public static final String FIRST_INSTALL_PLATFORM = "0x000252000FB50013";
    public static final String FIRST_INSTALL_PLATFORM_PRODUCT_OK = "0x000252000FB50014";
    public static final String FIRST_INSTALL_PLATFORM_PRODUCT_NO = "0x000252000FB50015";

    /**
     * From here through DELETE_ALL_FILE, each group starts with its error code at the lowest
     * suffix, followed by its step codes; for example, 16 is the copy error and 17 and 18 are the
     * two copy steps.
     */
    public static final String INSTALL_COPYRUNTIME_ERROR = "0x000252000FB50016";
    public static final String INSTALL_COPYRUNTIME = "0x000252000FB50017";
    public static final String INSTALL_COPYJRE = "0x000252000FB50018";

    /**
     * Front begin (1A) comes before back-end begin (1B) here, while the product group below
     * reverses this with back-end at 21 and front at 22, so suffix order does not follow one fixed
     * front-then-back pattern.
     */
    public static final String INSTALL_PLATFORM_ERROR = "0x000252000FB50019";
    public static final String INSTALL_FRONT_PLATFORM_BEGIN = "0x000252000FB5001A";
    public static final String INSTALL_BACKEND_PLATFORM_BEGIN = "0x000252000FB5001B";
    public static final String INSTALL_PLATFORM_END = "0x000252000FB5001C";

    public static final String INSTALL_DBFILE_ERROR = "0x000252000FB5001D";
    public static final String INSTALL_DBFILE_BEGIN = "0x000252000FB5001E";
    public static final String INSTALL_DBFILE_END = "0x000252000FB5001F";

    public static final String INSTALL_PRODUCT_ERROR = "0x000252000FB50020";
    public static final String INSTALL_BACKEND_PRODUCT_BEGIN = "0x000252000FB50021";
    public static final String INSTALL_FRONT_PRODUCT_BEGIN = "0x000252000FB50022";
    public static final String INSTALL_PRODUCT_END = "0x000252000FB50023";

    public static final String INSTALL_PARAMXML_ERROR = "0x000252000FB50024";
    public static final String INSTALL_PARAMXML_BEGIN = "0x000252000FB50025";
    public static final String INSTALL_PARAMXML_END = "0x000252000FB50026";

    public static final String INSTALL_CHANGEPLATFORMPARA_ERROR = "0x000252000FB50027";
    public static final String INSTALL_CHANGEPLATFORMPARA_BEGIN = "0x000252000FB50028";
    public static final String INSTALL_CHANGEPLATFORMPARA_END = "0x000252000FB50029";

    /**
     * Two begin codes, 2B for the platform callback and 2C for the general one, share a single end
     * code, 2D.
     */
    public static final String INSTALL_CALLBACK_ERROR = "0x000252000FB5002A";
    public static final String INSTALL_PLATFORM_CALLBACK_BEGIN = "0x000252000FB5002B";
    public static final String INSTALL_CALLBACK_BEGIN = "0x000252000FB5002C";
    public static final String INSTALL_CALLBACK_END = "0x000252000FB5002D";

    public static final String INSTALL_GENERATE_INSTALLXML_ERROR = "0x000252000FB5002E";
    public static final String INSTALL_GENERATE_INSTALLXML = "0x000252000FB5002F";

    public static final String DELETE_ERROR = "0x000252000FB50030";
    public static final String DELETE_ALL_FILE = "0x000252000FB50031";

    /**
     * The single-step codes from 32 to 35 have no matching error or end code.
     */
    public static final String UPDATE_PROPERTY_BUNDLE = "0x000252000FB50032";

    public static final String UPDATE_HIBERNATE_AND_BUNDLE = "0x000252000FB50033";
    public static final String COPY_OSGI_START_PROPERTY = "0x000252000FB50034";

    public static final String COPY_DATASCHEMA = "0x000252000FB50035";

    public static final String UPDATE_MYSQL_PROPERTY = "0x000252000FB50036";
    public static final String UPDATE_SQLSERVER_PROPERTY = "0x000252000FB50037";
    public static final String READ_COPYRIGHT_ERROR = "0x000252000FB50038";
    public static final String READ_IO_COPYRIGHT_ERROR = "0x000252000FB50039";
    public static final String DB_CONNECTION_SQLEXCEPTION_ERROR = "0x000252000FB5003A";
    public static final String DB_CONNECTION_CLOSE_ERROR = "0x000252000FB5003B";
    public static final String DB_INIT = "0x000252000FB5003C";
    public static final String DB_INIT_ERROR = "0x000252000FB5003D";
    /**
     * Highest suffix in use, 3E.
     */
    public static final String ROLL_BACK = "0x000252000FB5003E";

}
