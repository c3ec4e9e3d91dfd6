/*
 * Runs one command against a device as a link in a chain of steps, then moves on to the next link
 * or ends the chain. execute lazily resolves the device and a pooled connection, lets the
 * subclass's execStep run the command, and passes the results list to the analyser. It then sorts
 * the analysed string into a failure kind or success. On failure it appends a localised message to
 * the run's progress text, moves the progress bar past the remaining steps, records false and a
 * marker in IssuedCommandResults, and releases the connection. On success it either finishes the
 * run or hands the device, connection, locale, step count and result to nextStep and calls its
 * execute recursively.
 */
package com.hs.atic.collect.service;

import com.hs.atic.collect.Model.CollectModel;
import com.hs.atic.collect.Model.CollectParam;
import com.hs.atic.collect.util.ConstantUtil;
import com.hs.lego.core.base.constant.Module;
import com.hs.lego.core.sdk.base.ServiceContext;
import com.hs.lego.core.sdk.log.Log;
import com.hs.lego.core.sdk.log.LogFactory;
import com.hs.vsm.secservice.sdk.common.util.ProgressMgr;
import com.huawei.atic.device.model.AticDevice;
import com.huawei.atic.secne.service.impl.AticDeviceServiceImpl;
import com.huawei.atic.secne.service.impl.ExcmdConnectUtil;
import com.huawei.atic.secne.service.impl.ExcmdConnectionPool;
import com.huawei.atic.south.model.TelnetPara;

import java.util.List;
import java.util.Locale;

public abstract class IssuedCommandStep<T extends IIssuedCommandResultAnalyze> {
    
    private static Log logger = LogFactory.getInstance(Module.ATIC_CBB_POLICY);
    
    /**
     * Following link in the chain. Because the constructor takes it, a chain is built from its
     * last step back to its first.
     */
    private IssuedCommandStep<T> nextStep;
    
    private IEnumCommand command;
    
    private T analyse;
    
    /**
     * List handed to the analyser after execStep runs; null until something calls setResults.
     */
    private List<String> results = null;
    
    private long progressId;
    
    private long deviceId;
    
    private CollectModel collectModel;
    
    private String execRet;
    
    private AticDevice aticDevice;
    
    private AticDeviceServiceImpl aticDeviceService;
    
    protected ExcmdConnectUtil excmdConnectUtil;
    
    private Locale locale;
    
    /**
     * Number of steps completed so far across the chain. It is copied to nextStep before that step
     * runs.
     */
    private int step = 0;
    
    /**
     * Analysed result of the previous step, set by the previous link before this one executes.
     */
    private String lastResult;
    
    /**
     * Total number of steps expected in the chain. Success is recorded only when step reaches this
     * value on the last link, and it also sets how far the progress bar jumps on failure.
     */
    private int commandLenth;
    
    /**
     * Key used to look up this step's CollectParam in the collect model's parameter map.
     */
    private String paramKey;
    
    public IssuedCommandStep(IssuedCommandStep<T> nextStep, T analyse, long progressId,
        IEnumCommand command, long deviceId, int commandLenth, String paramKey) {
        this.nextStep = nextStep;
        this.analyse = analyse;
        this.progressId = progressId;
        this.command = command;
        this.deviceId = deviceId;
        this.commandLenth = commandLenth;
        this.paramKey = paramKey;
    }
    
    /**
     * Any exception from execStep or analyze is caught and reported as a generic error. The later
     * checks run in a fixed order, so a "lego.err." key is shown with its DdosResources message
     * even if it also contains "error".
     */
    public void execute() {
        String result = "";
        
        instanceDeviceInfo();
        
        try {
            execStep(this);
            result = analyse.analyze(getResults());
            setExecRet(result);
        } catch (Exception e) {
            // Messages appended to the progress text end with "$$".
            progressInfo(getInfo("atic.cbb.policy.collect.error") + "$$");
            end();
            IssuedCommandResults.getInstance().putStatus(progressId, deviceId, false);
            IssuedCommandResults.getInstance().putLocalKey(progressId, deviceId, "error",
                generateCmd()[0], generateCmd()[1]);
            disconnect();
            return;
        }
        
        if(result.contains("lego.err.")) {
            logger.info(command.getCommand() + " command execute failed reason : " + ConstantUtil.getMessage(result, "DdosResources", locale));
            progressInfo("[" + aticDevice.getName() + "]" + ConstantUtil.getMessage(result, "DdosResources", locale) + "$$");
            end();
            IssuedCommandResults.getInstance().putStatus(progressId, deviceId, false);
            IssuedCommandResults.getInstance().putLocalKey(progressId, deviceId, result,
                generateCmd()[0], generateCmd()[1]);
            disconnect();
            return;
        }
        
        if (result.equals("unsupport")) {
            logger.info(command.getCommand() + " command execute failed reason : " + (null != results ? results.toString() : ""));
            progressInfo(getInfo("atic.cbb.policy.collect.unsupport") + "$$");
            end();
            IssuedCommandResults.getInstance().putStatus(progressId, deviceId, false);
            IssuedCommandResults.getInstance().putLocalKey(progressId, deviceId, "unsupport",
                generateCmd()[0], generateCmd()[1]);
            disconnect();
            return;
        }
        if (result.toLowerCase(Locale.getDefault()).contains("error")) {
            logger.error(command.getCommand() + " command execute failed reason : " + (null != results ? results.toString() : ""));
            progressInfo(getInfo("atic.cbb.policy.collect.error") + "$$");
            end();
            IssuedCommandResults.getInstance().putStatus(progressId, deviceId, false);
            IssuedCommandResults.getInstance().putLocalKey(progressId, deviceId, "error",
                generateCmd()[0], generateCmd()[1]);
            disconnect();
            return;
        }
        if (result.equals("wrong")) {
            logger.error(command.getCommand() + " command execute failed reason : " + (null != results ? results.toString() : ""));
            progressInfo(getInfo("atic.cbb.policy.collect.wrong") + "$$");
            end();
            IssuedCommandResults.getInstance().putStatus(progressId, deviceId, false);
            IssuedCommandResults.getInstance().putLocalKey(progressId, deviceId, "wrong",
                generateCmd()[0], generateCmd()[1]);
            disconnect();
            return;
        }
        // Success path. Example: with commandLenth 2 and a chain A→B, A moves step from 0 to 1,
        // advances the bar once and runs B. B moves step from 1 to 2, finds no next step and a
        // count equal to 2, records true, and advances the bar again, for two ticks in all.
        step++;
        if(null == nextStep && step == commandLenth) {
            IssuedCommandResults.getInstance().putStatus(progressId, deviceId, true);
            IssuedCommandResults.getInstance().putLocalKey(progressId, deviceId, result,
                generateCmd()[0], generateCmd()[1]);
            disconnect();
            next();
            return;
        }
        logger.info("step : [" + step + "] device : [" + aticDevice.getName() + "] command : [" + command + "]");
        if(null != nextStep) {
            // The device and connection are copied forward, so nextStep's instanceDeviceInfo
            // reuses this connection instead of taking another from the pool.
            nextStep.setCollectModel(getCollectModel());
            nextStep.aticDevice = aticDevice;
            nextStep.excmdConnectUtil = excmdConnectUtil;
            nextStep.setLocale(locale);
            nextStep.setStep(step);
            nextStep.setLastResult(result);
            next();
            nextStep.execute();
        }
    }
    
    /**
     * Returns the connection to the pool under this device id. Every ending path of execute calls
     * it once.
     */
    private void disconnect() {
        ExcmdConnectionPool.getInstance().excmdConnectionRelease(deviceId, excmdConnectUtil);
    }
    
    /**
     * Each lookup runs only when its field is still null. Fields already filled in by a previous
     * step are kept.
     */
    private void instanceDeviceInfo() {
        if(null == aticDeviceService) {
            aticDeviceService = ServiceContext.getInstance()
                .getService("aticDeviceService", AticDeviceServiceImpl.class);
        }
        if(null == aticDevice) {
            aticDevice = aticDeviceService.getDeviceByMoid(deviceId);
        }
        if(null == excmdConnectUtil) {
            TelnetPara telPara = aticDeviceService.getDeviceTelnetPara(deviceId);
            excmdConnectUtil = ExcmdConnectionPool.getInstance().getExcmdConnectUtil(telPara);
        }
    }
    
    /**
     * Formats an AticResources template with the device name (or "") and a command text. The
     * command is translated with this step's CollectParam when one exists; otherwise the raw
     * command object is used.
     */
    private String getInfo(String key) {
        if(null == collectModel || null == collectModel.getCollectParam() || null == collectModel.getCollectParam().get(paramKey)) {
            logger.error((null != aticDevice && null != aticDevice.getName()) ? aticDevice.getName() : " command exec error cause of collectModel is null");
            
            return String.format(ConstantUtil.getMessage(key, "AticResources", locale), (null != aticDevice && null != aticDevice.getName()) ? aticDevice.getName() : "", getCommand());
        }
        return String.format(ConstantUtil.getMessage(key, "AticResources", locale), (null != aticDevice && null != aticDevice.getName()) ? aticDevice.getName() : "", ConstantUtil.translateCmd(collectModel.getCollectParam().get(paramKey), getCommand()));
    }
    
    /**
     * Returns [device name or "", translated command], which putLocalKey takes as its deviceName
     * and localeValue. When no parameter exists for paramKey, the command is translated with a
     * CollectParam whose IP, zone and IP type fields are blank.
     */
    private String[] generateCmd() {
        CollectParam collectParam = new CollectParam();
        collectParam.setDestIp("");
        collectParam.setSourceIp("");
        collectParam.setZoneName("");
        collectParam.setIpTypeStr("");
        return new String[] {(null != aticDevice && null != aticDevice.getName()) ? aticDevice.getName() : "", ConstantUtil.translateCmd((null != collectModel && null != collectModel.getCollectParam() && null != collectModel.getCollectParam().get(paramKey)) ? collectModel.getCollectParam().get(paramKey) : collectParam, getCommand())};
    }
    
    /**
     * Advances the bar by the steps not yet done. Example: with commandLenth 3 and a failure in
     * the second step (step still 1), the bar moves 2, which includes the failing step.
     */
    private void end() {
        ProgressMgr.getInstance().getProgressBar(progressId).next(commandLenth - step);
    }
    
    private void next() {
        ProgressMgr.getInstance().getProgressBar(progressId).next();
    }
    
    /**
     * The read-append-write is done under a lock so that steps sharing a progress bar do not lose
     * each other's appended text.
     */
    private void progressInfo(String info) {
        synchronized (IssuedCommandExec.class) {
            String current = ProgressMgr.getInstance().getProgressBar(progressId).getCurrentTask();
            if (null == current) {
                current = "";
            }
            current += info;
            ProgressMgr.getInstance().getProgressBar(progressId).setCurrentTask(current);
        }
        
    }
    
    /**
     * 子类实现单步执行过程
     * 
     * @param executingStep
     * @throws Exception
     */
    protected abstract void execStep(IssuedCommandStep<T> executingStep) throws Exception;
    
    public T getAnalyse() {
        return analyse;
    }
    
    public void setAnalyse(T analyse) {
        this.analyse = analyse;
    }
    
    public IssuedCommandStep<T> getNextStep() {
        return nextStep;
    }

    
    public void setNextStep(IssuedCommandStep<T> nextStep) {
        this.nextStep = nextStep;
    }

    
    public IEnumCommand getCommand() {
        return command;
    }

    
    public void setCommand(IEnumCommand command) {
        this.command = command;
    }

    
    public List<String> getResults() {
        return results;
    }

    
    public void setResults(List<String> results) {
        this.results = results;
    }

    
    public long getProgressId() {
        return progressId;
    }

    
    public void setProgressId(long progressId) {
        this.progressId = progressId;
    }

    
    public long getDeviceId() {
        return deviceId;
    }

    
    public void setDeviceId(long deviceId) {
        this.deviceId = deviceId;
    }

    
    public CollectModel getCollectModel() {
        return collectModel;
    }

    
    public void setCollectModel(CollectModel collectModel) {
        this.collectModel = collectModel;
    }

    
    public String getExecRet() {
        return execRet;
    }

    
    public void setExecRet(String execRet) {
        this.execRet = execRet;
    }

    
    public Locale getLocale() {
        return locale;
    }

    
    public void setLocale(Locale locale) {
        this.locale = locale;
    }

    
    public int getStep() {
        return step;
    }

    
    /**
     * execute uses this to carry the completed-step count into nextStep.
     */
    public void setStep(int step) {
        this.step = step;
    }

    
    public String getLastResult() {
        return lastResult;
    }

    
    public void setLastResult(String lastResult) {
        this.lastResult = lastResult;
    }

    
    public int getCommandLenth() {
        return commandLenth;
    }

    
    /**
     * Must match the number of links in the chain, or the completion check in execute never
     * succeeds.
     */
    public void setCommandLenth(int commandLenth) {
        this.commandLenth = commandLenth;
    }

    
    public String getParamKey() {
        return paramKey;
    }

    
    public void setParamKey(String paramKey) {
        this.paramKey = paramKey;
    }
    
    
}
