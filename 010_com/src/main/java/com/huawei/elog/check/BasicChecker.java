/*
 * Common base for installation environment checks. It holds the result code, which starts at
 * CHECK_OK, and the text that EnvCheckerContainer copies into its table rows: name, condition,
 * detail, repair string, help and check id. Subclasses override check() to compute and store
 * result. The container fills the descriptive fields from its XML list after it creates each
 * instance.
 */
package com.huawei.elog.check;

import java.io.Serializable;

import org.apache.commons.lang3.builder.ReflectionToStringBuilder;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 *  For manually checking parameters
 */
public abstract class BasicChecker implements Serializable {
    /**
     * The three result codes are compared by EnvCheckerContainer to sort errors from warnings; any
     * other value is ignored there.
     */
    public static final int CHECK_NOK = 0;

    public static final int CHECK_OK = 1;

    public static final int CHECK_WARN = 2;

    protected static final Logger LOGGER = LoggerFactory.getLogger(BasicChecker.class);

    private static final long serialVersionUID = -713047033881937864L;

    protected int result = CHECK_OK;

    protected boolean isSupportInstall = true;

    protected boolean isSupportUpgrade = true;

    protected boolean isSupportStartup = true;

    protected boolean isSupportReInstall = true;

    private String name = null;

    private String condition = null;

    private boolean repairable = false;

    private String id = null;

    private String detail = "";

    private String repairString = "";

    private String help = "";

    /**
     * The default implementation computes nothing and returns whatever result currently holds.
     */
    public int check() {
        return this.result;
    }

    public String getCondition() {
        return this.condition;
    }

    public void setCondition(String cond) {
        this.condition = cond;
    }

    public String getName() {
        return this.name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * Empty hook; subclasses may override it.
     */
    public void showMessage() {
    }

    public int getResult() {
        return result;
    }

    public String getDetail() {
        return detail;
    }

    /**
     * Protected, so only checkers set the detail text shown for a failed check.
     */
    protected void setDetail(String detail) {
        this.detail = detail;
    }

    public void setRepairable(boolean repairable) {
        this.repairable = repairable;
    }

    public boolean isRepairable() {
        return this.repairable;
    }

    public void setRepairString(String repairString) {
        this.repairString = repairString;
    }

    public String getRepairString() {
        return this.repairString;
    }

    public void setHelp(String help) {
        this.help = help;
    }

    public String getHelp() {
        return this.help;
    }

    public void setCheckID(String aid) {
        this.id = aid;
    }

    public String getCheckID() {
        return this.id;
    }

    /**
     * When this returns true, EnvCheckerContainer runs the check but neither counts nor lists its
     * result.
     */
    protected boolean isVersionChecker() {
        return false;
    }

    @Override
    public String toString() {
        // Builds the text by reflection over this object's fields, subclass fields included.
        return ReflectionToStringBuilder.toString(this);
    }
}
