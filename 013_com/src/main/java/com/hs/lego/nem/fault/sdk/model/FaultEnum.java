package com.hs.lego.nem.fault.sdk.model;

/**
 * The coded values of an alarm: its severity, type, clear state and confirm state.
 */
public final class FaultEnum {
    private FaultEnum() {
    }

    /**
     * Severity, on the scale 1 (warning), 2 (minor), 3 (major), 4 (critical).
     */
    public enum AlarmSeverity {
        MAJOR(3), CRITICAL(4);

        private final int value;

        AlarmSeverity(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }

    /**
     * Alarm type; ILLEGAL is the value of an alarm whose type is not set.
     */
    public enum AlarmType {
        ILLEGAL(0);

        private final int value;

        AlarmType(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }

    /**
     * Clear state, as stored with a fault: 0 uncleared, 1 cleared.
     */
    public enum ClearState {
        UNCLEARED(0), CLEARED(1);

        private final int value;

        ClearState(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }

    /**
     * Confirm state, as stored with a fault: 0 unconfirmed.
     */
    public enum ConfirmState {
        UNCONFIRMED(0);

        private final int value;

        ConfirmState(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }
}
