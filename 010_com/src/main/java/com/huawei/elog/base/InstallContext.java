package com.huawei.elog.base;

import com.huawei.elog.base.model.EnvirmentProps;
import com.huawei.elog.base.model.PropertyMap;
import com.huawei.elog.base.sdk.IInstallContext;
import com.huawei.elog.base.sdk.IPropertyMap;

import java.io.File;
import java.text.Normalizer;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * install context, singleton
 *
 */
public final class InstallContext implements IInstallContext {
    /**
     * logger
     */
    private static final Logger LOGGER = LoggerFactory.getLogger(InstallContext.class);
    /**
     * instance
     */
    private static InstallContext instance = new InstallContext();
    /**
     * environment properties
     */
    private EnvirmentProps envirments = EnvirmentProps.getInstance();
    /**
     * map of properties
     */
    private PropertyMap propertyMap = new PropertyMap();
    /**
     * install mode, e.g., install
     */
    private String installMode = "install";
    /**
     * install type e.g., legoPlat
     */
    private String installType = "legoPlat";
    /**
     * ui mode
     */
    private String guiMode = "gui";
    /**
     * database type
     */
    private String dbType;
    /**
     * HA Mode
     */
    private String haMode = "NORMAL";
    /**
     * caller
     */
    private String caller;

    /**
     * cmp type
     */
    private String cmpType;

    /**
     * private constructor
     */
    private InstallContext() {}

    /**
     * get caller
     *
     * @return caller
     */
    public String getCaller() {
        return caller;
    }

    /**
     * get HAmode
     *
     * @return HAmode
     */
    public String getHaMode() {
        return haMode;
    }

    /**
     * set HAmode
     *
     * @param haMode HAmode
     */
    public void setHaMode(String haMode) {
        // Anything other than exactly "HA" becomes "NORMAL", including null, empty and "ha".
        if ("HA".equals(haMode)) {
            this.haMode = haMode;
        } else {
            this.haMode = "NORMAL";
        }
    }

    /**
     * set caller
     *
     * @param caller caller
     */
    public void setCaller(String caller) {
        this.caller = caller;
    }

    /**
     * get db type
     *
     * @return db type
     */
    @Override
    public String getDbType() {
        return dbType;
    }

    /**
     * set db type
     *
     * @param dbType db type
     */
    public void setDbType(String dbType) {
        this.dbType = dbType;
    }

    /**
     * get gui mode
     *
     * @return gui mode
     */
    @Override
    public String getGuiMode() {
        return guiMode;
    }

    /**
     * set gui mode
     *
     * @param guiMode gui mode
     */
    public void setGuiMode(String guiMode) {
        this.guiMode = guiMode;
    }

    /**
     * get instance
     *
     * @return instance
     */
    public static InstallContext getInstance() {
        return instance;
    }

    /**
     * interface method，get all env properties
     *
     * @return EnvirmentProps
     */
    @Override
    public EnvirmentProps getEnvirments() {
        return envirments;
    }

    /**
     * interface method, return propertyMap
     *
     * @return PropertyMap
     */
    @Override
    public IPropertyMap getPropertyMap() {
        return propertyMap;
    }

    /**
     * interface method， get install mode
     *
     * @return installMode
     */
    @Override
    public String getInstallMode() {
        return installMode;
    }

    /**
     * set installMode property
     *
     * @param mode installMode
     */
    public void setInstallMode(String mode) {
        this.installMode = mode;
    }

    /**
     * interface method， get installConfigFile
     *
     * @return installConfigFile
     */
    @Override
    public String getInstallConfigFile() {
        // By default the config lives under the working directory. Collector types use the base
        // path instead.
        String userDir = System.getProperty("user.dir");
        String baseDir = userDir;

        String normalizeInstallType = Normalizer.normalize(getInstance().getInstallType(), Normalizer.Form.NFKC);
        if (normalizeInstallType.contains("Collector")) {
            baseDir = envirments.getBasePath();
        }


        // For example, mode "install" gives "<user.dir>/etc/resource/install.config".
        String file = baseDir + "/etc/resource/" + installMode + ".config";

        if ("uninstall".equalsIgnoreCase(installMode)) {
            // Nothing is inserted after the base path, so it must end with a separator.
            file = envirments.getBasePath() + installMode + "/" + installMode + ".config";

            if (installType.contains("Collector")) {
                // The index is found on a copy with backslashes replaced, but the cut is made on
                // the original. Both strings have the same length, so the index still matches.
                // This throws if "/Plug-In" is absent.
                file = envirments.getBasePath().substring(0, envirments.getBasePath()
                        .replace("\\", "/").indexOf("/Plug-In")) + "/" + installMode + ".config";
            }
        }

        String normalInstallMode = Normalizer.normalize(installMode, Normalizer.Form.NFKC);
        // Checked last, so any mode containing "patch" overrides the paths above.
        if (normalInstallMode.contains("patch")) {
            file = envirments.getBasePath() + installMode + File.separator
                    + installMode + ".config";
        }
        return file;
    }

    /**
     * interface method, get install type
     *
     * @return install type
     */
    @Override
    public String getInstallType() {
        return installType;
    }

    /**
     * set install type
     *
     * @param installType install type
     */
    public void setInstallType(String installType) {
        // NFKC lets the "Collector" checks also match compatibility forms such as fullwidth
        // letters.
        String normalizeInstallType = Normalizer.normalize(installType, Normalizer.Form.NFKC);
        this.installType = normalizeInstallType;
    }

    /**
     * get cmp type
     *
     * @return cmp type
     */
    public String getCmpType() {
        return cmpType;
    }

    /**
     * set cmp type
     *
     * @param cmpType cmp type
     */
    public void setCmpType(String cmpType) {
        this.cmpType = cmpType;
    }
}
