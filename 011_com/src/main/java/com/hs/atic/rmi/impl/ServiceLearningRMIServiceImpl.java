package com.hs.atic.rmi.impl;

import com.hs.atic.collector.biz.event.process.ServiceLearningTaskWrapper;
import com.hs.atic.collector.db.condition.AllCondition;
import com.hs.atic.collector.db.condition.BaseLineConditionField;
import com.hs.atic.collector.db.condition.ConditionClause;
import com.hs.atic.collector.db.condition.ConditionSeparatorFactory;
import com.hs.atic.collector.db.servicelearning.ServiceLearningTaskRepository;
import com.hs.atic.rmi.ClientSocketFactory;
import com.hs.atic.rmi.ServerSocketFactory;
import com.hs.atic.rmi.ServiceLearningRmiService;

import java.rmi.RemoteException;
import java.rmi.server.UnicastRemoteObject;
import java.util.ArrayList;
import java.util.List;

/**
 * Starts, stops and lists the service learning tasks of devices (ATIC_SERVICE_LEARNING_TASK).
 */
public class ServiceLearningRMIServiceImpl extends UnicastRemoteObject implements ServiceLearningRmiService {
    private static final long serialVersionUID = 1L;

    public ServiceLearningRMIServiceImpl(int port, ClientSocketFactory csf, ServerSocketFactory ssf) throws RemoteException {
        super(port, csf, ssf);
    }

    private final ServiceLearningTaskRepository repository = new ServiceLearningTaskRepository();

    @Override
    public boolean startLearning(String deviceIp, String startTime, String stopTime) throws RemoteException {
        repository.createObject(new ServiceLearningTaskWrapper(0, deviceIp, startTime, stopTime));
        return true;
    }

    @Override
    public boolean stopLearning(String deviceIp) throws RemoteException {
        ConditionClause clause = new ConditionClause();
        clause.setField(new BaseLineConditionField("DEVICE_IP"));
        clause.setSeparator(ConditionSeparatorFactory.getInstance().equal());
        clause.setValue(deviceIp);
        clause.addValueList(deviceIp);
        repository.deleteObject(clause);
        return true;
    }

    @Override
    public List<String> queryLearningDevices() throws RemoteException {
        List<String> devices = new ArrayList<String>();
        for (ServiceLearningTaskWrapper wrapper : repository.queryObject(new AllCondition())) {
            devices.add(wrapper.getDeviceIp());
        }
        return devices;
    }
}
