/*
 * Plain data holder for one local program: its name, process id and the ports it uses, with a
 * readable summary for logging or display.
 */
package com.huawei.elog.base.model;

import java.util.ArrayList;
import java.util.List;

/**
 * Information about a local program: its name, pid and the ports it occupies.
 */
public class Program {
    private String name;
    private int pid;
    /**
     * Starts empty and only grows through addPort; the same port may be added more than once.
     */
    private List<Integer> ports = new ArrayList<Integer>();

    public String getName() {
        return name;
    }
    public void setName(String name) {
        this.name = name;
    }
    public int getPid() {
        return pid;
    }
    public void setPid(int pid) {
        this.pid = pid;
    }
    /**
     * Returns the list itself, so changes made by the caller show up in this object.
     */
    public List<Integer> getPorts() {
        return ports;
    }
    public void addPort(int port) {
        ports.add(port);
    }
    @Override
    public String toString() {
        // For pid 42, name "java" and ports 80 and 443 this yields "[pid: 42 pname: java ports:
        // [80, 443]]"; an unset name prints as null.
        StringBuilder sb = new StringBuilder();
        sb.append("[pid: ");
        sb.append(getPid());
        sb.append(" pname: ");
        sb.append(getName());
        sb.append(" ports: ");
        sb.append(getPorts());
        sb.append(']');
        return sb.toString();
    }
}
