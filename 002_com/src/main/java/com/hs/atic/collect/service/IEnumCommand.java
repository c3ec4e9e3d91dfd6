package com.hs.atic.collect.service;

/**
 * A command of the issued-command chain: its format and whether the device must first return to the user
 * view.
 */
public interface IEnumCommand {

    String getCommand();

    boolean isRetun();
}
