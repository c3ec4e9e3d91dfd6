/*
 * Answers RMI flow-compare queries. It stages zone security rows for the session when needed,
 * normalizes the device and zone IPs, asks FlowCompareQueryType for the query builder, and runs
 * the built SQL through DBStat. One of three paths runs: one query per service group, a request
 * query and a reply query merged row by row, or a single query. A finally block removes the staged
 * zone rows whenever they were inserted.
 */
package com.hs.atic.rmi.impl;

import com.hs.atic.collector.biz.report.ZoneSecurityTableUtil;
import com.hs.atic.collector.db.report.DBStat;
import com.hs.atic.collector.entity.log.FlowCompare;
import com.hs.atic.collector.entity.log.FlowCompareCondition;
import com.hs.atic.collector.util.CollectorConstants;
import com.huawei.secsyslog.IpTransformer;
import com.hs.atic.collector.util.LogManager;
import com.hs.atic.rmi.ClientSocketFactory;
import com.hs.atic.rmi.FlowCompareQueryType;
import com.hs.atic.rmi.FlowCompareService;
import com.hs.atic.rmi.ServerSocketFactory;

import java.rmi.RemoteException;
import java.rmi.server.UnicastRemoteObject;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.log4j.Logger;

public class FlowCompareServiceImpl extends UnicastRemoteObject implements
        FlowCompareService {
    protected static final Logger LOG = LogManager.getInstance()
            .getReportLogger();
    private static final long serialVersionUID = -4240564340960341475L;
    /**
     * One DAO per service instance, shared by all calls to queryFlowCompare.
     */
    protected final DBStat flowCompareDao = new DBStat();

    /**
     * constructor(RMI通信中客户端RMI远程远程对象(如设备对象)的的构造方法，必须抛出RemotingException异常)
     * 
     * @throws RemoteException
     */
    public FlowCompareServiceImpl() throws RemoteException {
        super();
    }

    /**
     * constructor(RMI通信中服务端的远程对象的构造方法，必须抛出RemotingException异常)
     * 
     * @param port
     * @param csf
     * @param ssf
     * @throws RemoteException
     */
    public FlowCompareServiceImpl(int port, ClientSocketFactory csf,
            ServerSocketFactory ssf) throws RemoteException {
        super(port, csf, ssf);
    }

    /**
     * 把用户输入的ip地址转换成标准格式;判断输入的ip是否是合法
     * ip must be uniform format, so we transform the ip input.
     * 
     * @param flowCompareCondition [flowCompareCondition PO]
     */
    private void setIpToFormate(FlowCompareCondition flowCompareCondition) {
        // deviceIpList to iplong formate
        List<String> devIpList = flowCompareCondition.getDeviceIpList();
        // A list that is null, empty or has 10000 or more entries is left exactly as given.
        if (null==devIpList || devIpList.isEmpty() || devIpList.size()>=10000){
        	// do nothing
        }else {
            List<String> tempDeviceList = new ArrayList<String>();
            for (String tempDeviceIp : devIpList) {
                // Only entries for which checkIpInvaild returns true are formatted and kept, and
                // the rest are dropped.
                if (IpTransformer.checkIpInvaild(tempDeviceIp)) {
                    String tempIpStr = IpTransformer
                            .formatIpAddress(tempDeviceIp);
                    tempDeviceList.add(tempIpStr);
                }
            }
            // The original list object is emptied before the filtered copy replaces it, so any
            // other holder of that list sees it cleared.
            flowCompareCondition.getDeviceIpList().clear();
            flowCompareCondition.setDeviceIpList(tempDeviceList);
        }
        // zoneIp to iplong formate
        if (IpTransformer.checkIpInvaild(flowCompareCondition.getZoneIp())) {
            // The zone IP is replaced only when checkIpInvaild accepts it, and otherwise it is
            // left unchanged.
            flowCompareCondition.setZoneIp(IpTransformer
                    .formatIpAddress(flowCompareCondition.getZoneIp()));
        }
    }

    /**
     * description(获取FlowCompareQueryType的子类对象，query flow compare information)
     * 
     * @param flowCompareCondition
     * @return List<FlowCompare>
     * @see com.hs.atic.rmi.FlowCompareService#queryFlowCompare(com.hs.atic.collector.entity.log.FlowCompareCondition)
     */
    @Override
    public List<FlowCompare> queryFlowCompare(
            FlowCompareCondition flowCompareCondition) throws RemoteException {
        // A null condition returns null rather than an empty list.
        if (null == flowCompareCondition) {
            LOG.error("input flowCompareCondition is null.");
            return null;
        }
        LOG.info("start queryFlowCompare");
        Map<Integer, Object> condition = null;
        
        ZoneSecurityTableUtil zoneSecurityTableUtil=new ZoneSecurityTableUtil();
        Long sessionId = flowCompareCondition.getSessionId();
        List<Long> zoneIdList=flowCompareCondition.getZoneIdList();
        // The same four-part test guards the delete in the finally block. The insert runs before
        // the try, so if it throws, no delete follows.
        if (!CollectorConstants.QUERY_TYPE_ONLY_DEVICE.equals(flowCompareCondition.getQueryType()) && null != sessionId && null != zoneIdList && !zoneIdList.isEmpty()) {
            // 插入sessionid对应的安全域数据
            zoneSecurityTableUtil.insertZoneSecurityTableData(zoneIdList, sessionId);
        }

        
        List<FlowCompare> flowCompareList = new ArrayList<FlowCompare>();
        try {
        // IPs are normalized before getInstance and SQL building read the condition.
        setIpToFormate(flowCompareCondition);// ip address to format
        FlowCompareQueryType queryTypeObject = FlowCompareQueryType
                .getInstance(flowCompareCondition);

        // 判断是否是搜索关键字，如果是搜索关键字，遍历查询
        
        if (queryTypeObject instanceof FlowCompareQueryTypeWithBiz &&
                (null != flowCompareCondition.getIsServiceGroup() && flowCompareCondition.getIsServiceGroup())) {
            // For each service-group key, the key is mapped to a biz type through getBizStrToId,
            // set on the condition, queried, and the results are concatenated. A key missing from
            // that map makes parseInt fail with NumberFormatException.
            Map<String, List<Long>> serviceIdMap = flowCompareCondition.getServiceIds();
            // Null, empty or 10000-plus maps produce no queries, and the result stays an empty
            // list.
            if (null == serviceIdMap || serviceIdMap.isEmpty() || serviceIdMap.size()>=10000){
            	//do nothing
            }else {
                for (Map.Entry<String, List<Long>> serviceIdList : serviceIdMap.entrySet()) {
                    flowCompareCondition.setBizType(Integer.parseInt(CollectorConstants.getBizStrToId().get(serviceIdList.getKey())));
                    // A fresh map is needed for each query because the builder numbers its keys
                    // from 1 every time.
                    condition = new HashMap<Integer, Object>();
                    String sql = queryTypeObject.getFlowCompareSQL(
                            flowCompareCondition, condition);
                    LOG.info("sql for flowCompare : " + sql);
                    LOG.info("condition=" + condition.toString());

                    List<FlowCompare> tempFlowCompareList = null;
                    tempFlowCompareList = flowCompareDao.getFlowCompare(sql,
                            condition);
                    LOG.info("query flow compare list, size : "
                            + flowCompareList.size());
                    if (!tempFlowCompareList.isEmpty())
                        flowCompareList.addAll(tempFlowCompareList);
                }
            }

        } else {
            // The paired request and reply path is taken for biz type 6 when
            // isIsQueryRequestOrReply is set, or for biz type 0 with biz id -4.
            if (queryTypeObject instanceof FlowCompareQueryTypeWithBiz
                    && ((Integer.parseInt("6") == flowCompareCondition
                            .getBizType() && flowCompareCondition
                            .isIsQueryRequestOrReply()) || (Integer
                            .parseInt("0") == flowCompareCondition
                            .getBizType() && -4 == flowCompareCondition
                            .getBizId()))) {
                // The same condition is built twice, first as request and then as reply, and it
                // stays set to reply afterwards.
                flowCompareCondition
                        .setRequestOrReply("request");
                condition = new HashMap<Integer, Object>();
                String requestSql = queryTypeObject.getFlowCompareSQL(
                        flowCompareCondition, condition);
                LOG.info("sql for flowCompare udp-dns requestSql: " + requestSql);
                LOG.info("condition=" + condition.toString());
                List<FlowCompare> requestFlowCompareList = null; // save request
                                                                 // data
                requestFlowCompareList = flowCompareDao.getFlowCompare(requestSql,
                        condition);
                flowCompareCondition
                        .setRequestOrReply("reply");
                condition = new HashMap<Integer, Object>();
                String replySql = queryTypeObject.getFlowCompareSQL(
                        flowCompareCondition, condition);
                LOG.info("sql for flowCompare udp-dns replySql: " + replySql);
                List<FlowCompare> replyFlowCompareList = null; // save reply data
                replyFlowCompareList = flowCompareDao.getFlowCompare(replySql,
                        condition);
                // Each request row is compared with every reply row by FlowCompare.equals, and a
                // matching reply's seven flow values are copied onto it. When several replies
                // match, the last one wins.
                for (FlowCompare tempRequest : requestFlowCompareList) {
                    for (FlowCompare tempReply : replyFlowCompareList) {
                        if (tempRequest.equals(tempReply)) {
                            tempRequest.setReplyInFlow(tempReply.getInFlow());
                            tempRequest.setReplyAttackFlow(tempReply
                                    .getAttackFlow());
                            tempRequest.setReplyOutFlow(tempReply.getOutFlow());
                            tempRequest
                                    .setReplyMaxInFlow(tempReply.getMaxInFlow());
                            tempRequest.setReplyMaxAttackFlow(tempReply
                                    .getMaxAttackFlow());
                            tempRequest
                                    .setReplyMaxOutFlow(tempReply.getMaxOutFlow());
                            tempRequest.setReplyReboundFlow(tempReply
                                    .getReboundFlow());
                        }
                    }
                }
                // Only request rows are returned, so reply rows with no matching request are
                // dropped.
                flowCompareList = requestFlowCompareList;
            } else {

                // Default path: a single query with no merging.
                condition = new HashMap<Integer, Object>();
                String sql = queryTypeObject.getFlowCompareSQL(
                        flowCompareCondition, condition);
                LOG.info("sql for flowCompare : " + sql);
                LOG.info("condition=" + condition.toString());
                flowCompareList = flowCompareDao.getFlowCompare(sql, condition);
            }
            LOG.info("query flow compare list, size : " + flowCompareList.size());
        }
        } finally {
        // 查询结束，删除sessionid所在安全域的数据
        if (!CollectorConstants.QUERY_TYPE_ONLY_DEVICE.equals(flowCompareCondition.getQueryType()) && null != sessionId && null != zoneIdList && !zoneIdList.isEmpty()) {
            // Runs even if a query throws, so the staged zone rows for this session are removed.
            zoneSecurityTableUtil.delectZoneSecurityTableData(sessionId);
        }
        }
        LOG.info("end queryFlowCompare");
        return flowCompareList;
    }
}
