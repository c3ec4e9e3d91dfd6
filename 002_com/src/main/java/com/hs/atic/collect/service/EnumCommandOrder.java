package com.hs.atic.collect.service;

/**
 * The commands that issue the diagnostic ACL to a device. The chain runs them from the last constant to the
 * first: the ACL is created, its rule added, then the ACL is displayed. All of them take their addresses from
 * the collect parameters under the same key (getIndex()).
 */
public enum EnumCommandOrder implements IEnumCommand {
    COMMAND_ACL_ISSUED_COMMAND("display acl %s", true),
    COMMAND_RULE("rule permit ip {source %s %s} {destination %s %s}", false),
    COMMAND_ACL_NUM("acl %s number %s", false);

    private static final String PARAM_KEY = "aclIssued";

    private final String command;

    private final boolean retun;

    EnumCommandOrder(String command, boolean retun) {
        this.command = command;
        this.retun = retun;
    }

    public String getCommand() {
        return command;
    }

    public boolean isRetun() {
        return retun;
    }

    public Class<? extends IIssuedCommandResultAnalyze> getClazz() {
        return CommandResultAnalyze.class;
    }

    public String getIndex() {
        return PARAM_KEY;
    }
}
