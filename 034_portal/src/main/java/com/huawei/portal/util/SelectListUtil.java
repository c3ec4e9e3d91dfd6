/*
 * Builds fixed option lists for operation types and protocols once, at class load, and lists skin
 * folders from disk on each call. TYPES and TYPE_STR are parallel arrays matched by index. The
 * getters hand back the same shared list instances every time, so a change made by one caller is
 * seen by all later callers.
 */
package com.huawei.portal.util;

import com.huawei.portal.model.ListItem;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class SelectListUtil {

    private static List<ListItem> operateTypeList4Zone = new ArrayList<ListItem>();
    private static List<ListItem> operateTypeList = new ArrayList<ListItem>();
    private static List<ListItem> protocolList = new ArrayList<ListItem>();

    private static final String[] TYPES = {"all", "login", "logout",
                                          "modifyPwd", "modifyZone",
                                          "startDefence", "resetPwd",
                                          "modifySysConfig"};
    private static final String[] TYPE_STR = {"operateType.all",
                                    "operateType.login", "operateType.logout",
                                    "operateType.modifyPwd",
                                    "operateType.modifyZone",
                                    "operateType.startDefence",
                                    "operateType.resetPwd",
                                    "operateType.modifySysConfig"};
    static {
        // The zone list gets the first six types, "all" through "startDefence"; the last two,
        // resetPwd and modifySysConfig, are added only to the full list by the second loop.
        for (int i = 0; i < TYPES.length - 2; i ++) {
            operateTypeList4Zone.add(new ListItem(TYPES[i], TYPE_STR[i]));
            operateTypeList.add(new ListItem(TYPES[i], TYPE_STR[i]));
        }

        for (int i = TYPES.length - 2; i < TYPES.length; i ++) {
            operateTypeList.add(new ListItem(TYPES[i], TYPE_STR[i]));
        }

        // The first argument is the option value and the second its display text, for example "1"
        // for TCP.
        protocolList.add(new ListItem("0", "ALL"));
        protocolList.add(new ListItem("1", "TCP"));
        protocolList.add(new ListItem("2", "UDP"));
        protocolList.add(new ListItem("3", "ICMP"));
        protocolList.add(new ListItem("4", "OTHER"));
    }

    public static List<ListItem> getOperateTypeList4Zone() {
        return operateTypeList4Zone;
    }

    public static List<ListItem> getOperateTypeList () {
        return operateTypeList;
    }

    public static List<ListItem> getProtocolList(){
        return protocolList;
    }

    /**
     * Matches ignoring case and returns the message key at the same index, such as
     * "operateType.login" for "LOGIN"; unknown or null input gives null.
     */
    public static String getOperateTypeStr(String type) {
        for (int i = 0; i < TYPES.length; i ++) {
            if (TYPES[i].equalsIgnoreCase(type)) {
                return TYPE_STR[i];
            }
        }
        return null;
    }

    /**
     * getSkinList.
     * 
     * @return List
     */
    public static List<ListItem> getSkinList() {
        List<ListItem> list = new ArrayList<ListItem>();

        // The class's package location must contain "WEB-INF"; the path is cut there and "css" is
        // appended, so each subfolder of the web app's css directory is one skin.
        String path = SelectListUtil.class.getResource("")
            .getPath();
        path = path.substring(0, path.indexOf("WEB-INF")) + "css";
        
        File[] files = new File(path).listFiles();
        // listFiles gives null when the path is not a readable directory, which yields an empty
        // list.
        if (null == files) {
            return list;
        }
        for (int i = 0; i < files.length; i++) {
            if (files[i].isDirectory()) {
                list.add(new ListItem(files[i].getName(), files[i].getName()));
            }
        }
        
        return list;
    }
}
