package com.hs.ha;

import java.io.File;

/**
 * 安装信息类：OS类型和安装根目录取自平台的com.huawei.atic.util.AticInstallUtil（SEC_HOME），
 * HA自身的目录是根目录下的ha。
 */
public final class AticInstallUtil {

    private static final AticInstallUtil INSTANCE = new AticInstallUtil();

    private AticInstallUtil() {
    }

    public static AticInstallUtil getInstance() {
        return INSTANCE;
    }

    /**
     * 安装OS类型，0表示windows，1表示linux，2表示其它
     */
    public int getAticInstallOS() {
        return com.huawei.atic.util.AticInstallUtil.getInstance().getAticInstallOS();
    }

    /**
     * 安装根目录，不带结尾的分隔符
     */
    public String getInstallPath() {
        return com.huawei.atic.util.AticInstallUtil.getInstance().getInstallPath();
    }

    /**
     * HA安装目录（放配置文件和ddos-arp工具）
     */
    public String getHAInstallPath() {
        return getInstallPath() + File.separator + "ha";
    }

}
