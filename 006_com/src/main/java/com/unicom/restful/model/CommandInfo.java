package com.unicom.restful.model;

/**
 * JSON body (form parameter Content) of POST unicom/cleanEqStats: {"command":"cleanEqStats"}.
 */
public class CommandInfo {
    private String command;

    public String getCommand() {
        return command;
    }

    public void setCommand(String command) {
        this.command = command;
    }
}
