package com.hs.atic.rmi;

import com.hs.atic.collector.entity.log.AnalyzeSuccessRate;
import com.hs.atic.collector.entity.log.AnalyzeSuccessRateCondition;
import java.rmi.Remote;
import java.rmi.RemoteException;
import java.util.List;

/**
 * How many device logs the collector could parse.
 */
public interface AnalyzeSuccessRateService extends Remote {
    List<AnalyzeSuccessRate> queryAnalyzeSuccessRate(AnalyzeSuccessRateCondition analyzeSuccessRateCondition) throws RemoteException;
}
