package com.hs.atic.sdk.backup.form;

/**
 * The result of a step before a restore; RestoreResult only holds it, nothing reads its content.
 */
public class StepResult {
}
