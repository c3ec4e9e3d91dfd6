package com.hs.atic.backup.model;

/**
 * A step of the restore progress that ConfigBackupAction lists; nothing fills or reads its content.
 */
public class ProgressInfoBean {
}
