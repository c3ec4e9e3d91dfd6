package com.hs.atic.rmi.impl;

import com.hs.atic.collector.biz.event.process.BaseLineTaskWrapper;
import com.hs.atic.collector.db.baseline.BaseLineTaskRepository;
import com.hs.atic.collector.db.condition.AllCondition;
import com.hs.atic.collector.db.condition.BaseLineConditionField;
import com.hs.atic.collector.db.condition.ConditionClause;
import com.hs.atic.collector.db.condition.ConditionSeparatorFactory;
import com.hs.atic.collector.entity.baseline.BaseLineTask;
import com.hs.atic.rmi.ClientSocketFactory;
import com.hs.atic.rmi.DynamicBaseLineService;
import com.hs.atic.rmi.ServerSocketFactory;

import java.rmi.RemoteException;
import java.rmi.server.UnicastRemoteObject;
import java.util.ArrayList;
import java.util.List;

/**
 * Starts, stops and lists the baseline learning tasks (ATIC_BASELINE_TASK).
 */
public class DynamicBaseLineServiceImpl extends UnicastRemoteObject implements DynamicBaseLineService {
    private static final long serialVersionUID = 1L;

    public DynamicBaseLineServiceImpl(int port, ClientSocketFactory csf, ServerSocketFactory ssf) throws RemoteException {
        super(port, csf, ssf);
    }

    private final BaseLineTaskRepository repository = new BaseLineTaskRepository();

    @Override
    public boolean startBaseLineTask(BaseLineTask task) throws RemoteException {
        if (null == task || null == task.getPkid() || null == task.getZoneId()) {
            return false;
        }
        repository.createObject(new BaseLineTaskWrapper(task.getPkid(), task.getZoneId(),
            null == task.getCyc() ? 0 : task.getCyc(), task.getStart()));
        return true;
    }

    @Override
    public boolean stopBaseLineTask(long pkid) throws RemoteException {
        ConditionClause clause = new ConditionClause();
        clause.setField(new BaseLineConditionField("PKID"));
        clause.setSeparator(ConditionSeparatorFactory.getInstance().equal());
        clause.setValue(pkid);
        clause.addValueList(pkid);
        repository.deleteObject(clause);
        return true;
    }

    @Override
    public List<BaseLineTask> queryBaseLineTasks() throws RemoteException {
        List<BaseLineTask> tasks = new ArrayList<BaseLineTask>();
        for (BaseLineTaskWrapper wrapper : repository.queryObject(new AllCondition())) {
            BaseLineTask task = new BaseLineTask();
            task.setPkid(wrapper.getPkid());
            task.setZoneId(wrapper.getZoneId());
            task.setCyc((int) wrapper.getCyc());
            task.setStart(wrapper.getStart());
            task.setStartup(wrapper.isStartup());
            tasks.add(task);
        }
        return tasks;
    }
}
