package com.hs.lego.cbb.task.sdk.model;

import java.io.Serializable;

/**
 * The parameters of a task (table T_TaskParameter), whose meaning depends on its type. For the
 * archive tasks: 1 file type, 2 days kept, 3 language, 4 time of day, 5 folder.
 */
public class TaskParameter implements Serializable {
    private static final long serialVersionUID = -8634094622917325386L;

    private Long parameterId;

    private Task task;

    private String parameter1;

    private String parameter2;

    private String parameter3;

    private String parameter4;

    private String parameter5;

    public Long getParameterId() {
        return parameterId;
    }

    public void setParameterId(Long parameterId) {
        this.parameterId = parameterId;
    }

    public Task getTask() {
        return task;
    }

    public void setTask(Task task) {
        this.task = task;
    }

    public String getParameter1() {
        return parameter1;
    }

    public void setParameter1(String parameter1) {
        this.parameter1 = parameter1;
    }

    public String getParameter2() {
        return parameter2;
    }

    public void setParameter2(String parameter2) {
        this.parameter2 = parameter2;
    }

    public String getParameter3() {
        return parameter3;
    }

    public void setParameter3(String parameter3) {
        this.parameter3 = parameter3;
    }

    public String getParameter4() {
        return parameter4;
    }

    public void setParameter4(String parameter4) {
        this.parameter4 = parameter4;
    }

    public String getParameter5() {
        return parameter5;
    }

    public void setParameter5(String parameter5) {
        this.parameter5 = parameter5;
    }
}
