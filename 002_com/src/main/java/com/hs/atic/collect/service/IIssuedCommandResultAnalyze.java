package com.hs.atic.collect.service;

import java.util.List;

/**
 * Reads the device's output of one issued command and tells the step chain how it went: "unsupport" when the
 * device does not know the command, "error" when it refused it, "skip" when the next command need not run, or
 * the output itself.
 */
public interface IIssuedCommandResultAnalyze {

    String analyze(List<String> results);
}
