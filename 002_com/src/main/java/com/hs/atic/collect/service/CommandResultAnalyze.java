package com.hs.atic.collect.service;

import java.util.List;

/**
 * The analysis of a configuration command: an unrecognized command is "unsupport", an error line (or a failed
 * send) is "error", anything else is the joined output.
 */
public class CommandResultAnalyze implements IIssuedCommandResultAnalyze {

    @Override
    public String analyze(List<String> results) {
        if (null == results || results.isEmpty()) {
            return "error";
        }
        StringBuilder out = new StringBuilder();
        for (String line : results) {
            if (null == line) {
                continue;
            }
            if (line.contains("Unrecognized command")) {
                return "unsupport";
            }
            if (line.startsWith("lego.err.") || line.startsWith("Error") || "error".equals(line)) {
                return line.startsWith("lego.err.") ? line : "error";
            }
            out.append(line).append('\n');
        }
        return out.toString().trim();
    }
}
