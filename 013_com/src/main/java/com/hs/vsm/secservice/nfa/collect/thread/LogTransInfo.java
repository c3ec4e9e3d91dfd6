package com.hs.vsm.secservice.nfa.collect.thread;

/**
 * 一次下载请求中NFA返回的日志块：logfile为本块的内容，resultDesc为"EOF"时表示日志已传完
 */
public class LogTransInfo {

    private String resultDesc;

    private byte[] logfile;

    public String getResultDesc() {
        return resultDesc;
    }

    public void setResultDesc(String resultDesc) {
        this.resultDesc = resultDesc;
    }

    public byte[] getLogfile() {
        return logfile;
    }

    public void setLogfile(byte[] logfile) {
        this.logfile = logfile;
    }
}
