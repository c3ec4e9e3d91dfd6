package com.hs.lego.ui.plat.common.constants;

import java.util.Properties;

/**
 * The branding of the platform: skin, theme, logos and texts, set at start from custom.conf and
 * the custom module's productcustom.conf.
 */
public final class CustomSysConstant {
    /** skin style: "red" or the default */
    private static String customStyle = "default";

    /** theme: "classic" or the default */
    private static String customTheme = "";

    /** logo of the login page */
    private static String customResImgLogin = "/resources/skins/default/images/header/logo.png";

    /** logo of the main page */
    private static String customResImgIndex = "/resources/skins/default/images/header/indlogo.png";

    /** logo of the about box */
    private static String customResImgAbout = "/resources/skins/default/images/header/aboutlogo.png";

    /** i18n key of the copyright text */
    private static String customResCharacCopyright = "lego.lab.com.footViewInfo";

    /** i18n key of the system name */
    private static String customResCharacSysname = "";

    /** location of the product's custom resources */
    private static String customResLocation = "";

    /** location of the alarm resources */
    private static String alarmLocation = "";

    /** URL of the about page */
    private static String customUrlAbout = "";

    /** all the keys of productcustom.conf */
    private static Properties customProperties = new Properties();

    private CustomSysConstant() {
    }

    public static String getCustomStyle() {
        return customStyle;
    }

    public static void setCustomStyle(String value) {
        customStyle = value;
    }

    public static String getCustomTheme() {
        return customTheme;
    }

    public static void setCustomTheme(String value) {
        customTheme = value;
    }

    public static String getCustomResImgLogin() {
        return customResImgLogin;
    }

    public static void setCustomResImgLogin(String value) {
        customResImgLogin = value;
    }

    public static String getCustomResImgIndex() {
        return customResImgIndex;
    }

    public static void setCustomResImgIndex(String value) {
        customResImgIndex = value;
    }

    public static String getCustomResImgAbout() {
        return customResImgAbout;
    }

    public static void setCustomResImgAbout(String value) {
        customResImgAbout = value;
    }

    public static String getCustomResCharacCopyright() {
        return customResCharacCopyright;
    }

    public static void setCustomResCharacCopyright(String value) {
        customResCharacCopyright = value;
    }

    public static String getCustomResCharacSysname() {
        return customResCharacSysname;
    }

    public static void setCustomResCharacSysname(String value) {
        customResCharacSysname = value;
    }

    public static String getCustomResLocation() {
        return customResLocation;
    }

    public static void setCustomResLocation(String value) {
        customResLocation = value;
    }

    public static String getAlarmLocation() {
        return alarmLocation;
    }

    public static void setAlarmLocation(String value) {
        alarmLocation = value;
    }

    public static String getCustomUrlAbout() {
        return customUrlAbout;
    }

    public static void setCustomUrlAbout(String value) {
        customUrlAbout = value;
    }

    public static void setCustomProperties(Properties properties) {
        customProperties = properties;
    }
}
