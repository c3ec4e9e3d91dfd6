/*
 * Mutable result holder for one restore run. It gathers the outcome code, error messages, and the
 * command result of the restore. It also holds the config, file and DB row used to save the
 * current state, rollback status and messages, files to clean up, check files, and two step
 * results. Setters store references as given, and the list getters return the internal lists
 * themselves, not copies. Callers can therefore add to them directly.
 */
package com.hs.atic.backup.model;

import com.hs.atic.sdk.backup.form.BackupConfig;
import com.hs.atic.sdk.backup.form.BackupFile;
import com.hs.atic.sdk.backup.form.CmdResult;
import com.hs.atic.sdk.backup.form.ConfigBackupDBBean;
import com.hs.atic.sdk.backup.form.StepResult;
import com.hs.atic.sdk.backup.util.BackupConfigUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 恢复操作结果实体
 */
public class RestoreResult {

    /**
     * Outcome code; its meaning is set by callers, and it defaults to 0.
     */
    private int result;
    
    /**
     * Initialised empty so the add methods never meet a null list.
     */
    private List<ErrorInfo> messages = new ArrayList<ErrorInfo>();
    
    private CmdResult restoreCmdResult;
    
    private BackupConfig currentSystemStateSaveConfig;
    
    private BackupFile currentSystemStateSaveFile;
    
    private ConfigBackupDBBean currentSysytemRecoveryDBBean;
    
    /**
     * Marks whether a rollback was performed; doRollbackResult and doRollbackMessages are kept
     * apart from the main result and messages.
     */
    private boolean doRollback = false;
    
    private int doRollbackResult;
    
    private List<ErrorInfo> doRollbackMessages = new ArrayList<ErrorInfo>();
    
    /**
     * Files collected for later removal; only entries with a non-null path get in, through
     * addCleanFile.
     */
    private List<BackupFile> cleanFiles = new ArrayList<BackupFile>();

    private BackupFile restoreCheckFile;
    
    private BackupFile restoreRollbackCheckFile;
    
    private StepResult preRestoreStepResult;

    private StepResult preRestoreCheckStepResult;
    
    public void addCleanFile(BackupFile cleanFile) {
        // A null file or a file without a path is dropped silently rather than stored.
        if(cleanFile != null && cleanFile.getFilePath() != null) {
            this.cleanFiles.add(cleanFile);
        }
    }
    
    public List<BackupFile> getCleanFiles() {
        // The live list is returned, so changes by the caller show up in this object.
        return cleanFiles;
    }
    
    public CmdResult getRestoreCmdResult() {
        return restoreCmdResult;
    }

    public void setRestoreCmdResult(CmdResult restoreCmdResult) {
        this.restoreCmdResult = restoreCmdResult;
    }
    
    public int getResult() {
        return result;
    }

    public void setResult(int result) {
        this.result = result;
    }

    public List<ErrorInfo> getMessages() {
        return messages;
    }

    public void addMessage(ErrorInfo message) {
        // Null entries are not filtered here, unlike addCleanFile.
        this.messages.add(message);
    }
    
    public void addMessages(List<ErrorInfo> msgs) {
        // A null list makes ArrayList.addAll throw NullPointerException; use
        // addAllDoRollbackMessage-style checks at call sites if the input may be null.
        this.messages.addAll(msgs);
    }

    public BackupConfig getCurrentSystemStateSaveConfig() {
        return currentSystemStateSaveConfig;
    }

    public void setCurrentSystemStateSaveConfig(BackupConfig currentSystemStateSaveConfig) {
        this.currentSystemStateSaveConfig = currentSystemStateSaveConfig;
    }

    public BackupFile getCurrentSystemStateSaveFile() {
        return currentSystemStateSaveFile;
    }

    public void setCurrentSystemStateSaveFile(BackupFile currentSystemStateSaveFile) {
        this.currentSystemStateSaveFile = currentSystemStateSaveFile;
    }

    public boolean isDoRollback() {
        return doRollback;
    }

    public void setDoRollback(boolean doRollback) {
        this.doRollback = doRollback;
    }

    public int getDoRollbackResult() {
        return doRollbackResult;
    }

    public void setDoRollbackResult(int doRollbackResult) {
        this.doRollbackResult = doRollbackResult;
    }

    public List<ErrorInfo> getDoRollbackMessages() {
        return doRollbackMessages;
    }

    public void addAllDoRollbackMessage(List<ErrorInfo> doRollbackMessage) {
        // A list that BackupConfigUtil.isCollectionEmpty reports empty is skipped, so nothing is
        // added.
        if(!BackupConfigUtil.isCollectionEmpty(doRollbackMessage)) {
            this.doRollbackMessages.addAll(doRollbackMessage);
        }
    }

    public ConfigBackupDBBean getCurrentSysytemRecoveryDBBean() {
        return currentSysytemRecoveryDBBean;
    }

    public void setCurrentSysytemRecoveryDBBean(ConfigBackupDBBean currentSysytemRecoveryDBBean) {
        this.currentSysytemRecoveryDBBean = currentSysytemRecoveryDBBean;
    }
    
    public BackupFile getRestoreCheckFile() {
        return restoreCheckFile;
    }

    public void setRestoreCheckFile(BackupFile restoreCheckFile) {
        this.restoreCheckFile = restoreCheckFile;
    }

    public BackupFile getRestoreRollbackCheckFile() {
        return restoreRollbackCheckFile;
    }

    public void setRestoreRollbackCheckFile(BackupFile restoreRollbackCheckFile) {
        this.restoreRollbackCheckFile = restoreRollbackCheckFile;
    }

    public StepResult getPreRestoreStepResult() {
        return preRestoreStepResult;
    }
    
    public void setPreRestoreStepResult(StepResult preRestoreStepResult) {
        this.preRestoreStepResult = preRestoreStepResult;
    }

    public StepResult getPreRestoreCheckStepResult() {
        return preRestoreCheckStepResult;
    }
    
    public void setPreRestoreCheckStepResult(StepResult preRestoreCheckStepResult) {
        this.preRestoreCheckStepResult = preRestoreCheckStepResult;
    }

}
