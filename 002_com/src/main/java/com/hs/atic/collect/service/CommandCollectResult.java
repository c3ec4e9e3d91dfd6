package com.hs.atic.collect.service;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The command output of the one-key collection runs: by progress bar id, by device name, by command name.
 */
public final class CommandCollectResult {
    private static final CommandCollectResult INSTANCE = new CommandCollectResult();

    private final Map<Long, Map<String, Map<String, List<String>>>> collect4DeviceResult =
        new ConcurrentHashMap<Long, Map<String, Map<String, List<String>>>>();

    private CommandCollectResult() {
    }

    public static CommandCollectResult getInstance() {
        return INSTANCE;
    }

    public Map<Long, Map<String, Map<String, List<String>>>> getCollect4DeviceResult() {
        return collect4DeviceResult;
    }

    public synchronized void putData(Long progressBarID, String name, String commandName, List<String> result) {
        Map<String, Map<String, List<String>>> devices = collect4DeviceResult.get(progressBarID);
        if (null == devices) {
            devices = new LinkedHashMap<String, Map<String, List<String>>>();
            collect4DeviceResult.put(progressBarID, devices);
        }
        Map<String, List<String>> commands = devices.get(name);
        if (null == commands) {
            commands = new LinkedHashMap<String, List<String>>();
            devices.put(name, commands);
        }
        commands.put(commandName, result);
    }

    public void clear(Long progressId) {
        collect4DeviceResult.remove(progressId);
    }
}
