package com.hs.atic.util;

import com.hs.atic.bis.model.DivertTactics;

/**
 * 交给设备引流线程的一条引流：策略、启停类型（policy）以及失败后还可重试的次数
 */
public class DivertData {

    private final DivertTactics devDivert;

    private final int policy;

    private int replayNum;

    public DivertData(DivertTactics devDivert, int policy, int replayNum) {
        this.devDivert = devDivert;
        this.policy = policy;
        this.replayNum = replayNum;
    }

    public DivertTactics getDevDivert() {
        return devDivert;
    }

    public int getPolicy() {
        return policy;
    }

    public int getReplayNum() {
        return replayNum;
    }

    public void setReplayNum(int replayNum) {
        this.replayNum = replayNum;
    }
}
