package com.hs.atic.sdk.backup.form;

/**
 * A command that was run, whether it succeeded, and its output and error text.
 */
public class CmdResult {

    private String cmd;

    private boolean success;

    private String displayMessage;

    private String errorMessage;

    public void setCmd(String cmd) {
        this.cmd = cmd;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public String getDisplayMessage() {
        return displayMessage;
    }

    public void setDisplayMessage(String displayMessage) {
        this.displayMessage = displayMessage;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    public void setErrorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
    }
}
