/*
 * Manages outbound divert rules: each rule is stored through a DAO, pushed to or withdrawn from
 * its device's NFA interface as one DiverterObject, and each attempt is recorded as a log row
 * through fillDivertLog. A rule's status field drives its lifecycle: 0 while stopped, 1 after the
 * device accepted an "add" command, and the start, stop and delete paths check it before
 * contacting the device. Batch methods walk a BatchOperation list, write an error code onto each
 * failed item and return success, failure and total counts, while single-rule methods throw
 * LegoCheckedException instead. getTacticsLog builds a log form from the rule's current fields, so
 * the operator and client address must be set on the rule, or on the form, before fillDivertLog
 * saves it. Some start and stop outcomes also raise alarms through DivertAlarmHandler.
 */
package com.hs.atic.bis.service;

import com.hs.atic.bis.dao.OutboundDivertTacticsDao;
import com.hs.atic.bis.dao.OutboundDivertTacticsLogDao;
import com.hs.atic.bis.model.OutboundDivertTactics;
import com.hs.atic.bis.model.OutboundDivertTacticsLog;
import com.hs.atic.sdk.bis.form.OutboundDivertTacticsForm;
import com.hs.atic.sdk.bis.form.OutboundDivertTacticsLogForm;
import com.hs.atic.sdk.bis.service.IOutboundDivertTacticsService;
import com.hs.atic.sdk.util.AticErrorCodeDef;
import com.hs.atic.sdk.zone.form.ZoneInfoForm;
import com.hs.atic.sdk.zone.service.IZoneService;
import com.hs.atic.util.AticConstants;
import com.hs.atic.util.AticUtil;
import com.hs.atic.util.DivertAlarmHandler;
import com.hs.lego.core.base.constant.Module;
import com.hs.lego.core.sdk.comm.BatchOperation;
import com.hs.lego.core.sdk.comm.BatchOperationResult;
import com.hs.lego.core.sdk.comm.Paging;
import com.hs.lego.core.sdk.exception.LegoCheckedException;
import com.hs.lego.core.sdk.log.Log;
import com.hs.lego.core.sdk.log.LogFactory;
import com.hs.lego.core.sdk.util.IPUtil;
import com.hs.vsm.secservice.nfa.util.NfaFilterUtil;
import com.huawei.atic.device.model.AticDevice;
import com.huawei.atic.secne.sdk.service.IAticDeviceService;
import com.huawei.atic.secservice.nfa.restful.model.DiverterObject;
import com.huawei.atic.secservice.nfa.restful.model.NfaInfoForm;
import com.huawei.atic.secservice.nfa.restful.model.Result;
import com.huawei.atic.secservice.nfa.restful.sdk.service.IRestfulNfaService;
import com.huawei.atic.policy.third.service.IOutboundDivertForPolicy;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Implements both the divert service interface and the policy-facing interface over one set of
 * collaborators. All six are filled through the setters at the end, and no method checks them for
 * null before use.
 */
public class OutboundDivertTacticsServiceImpl implements IOutboundDivertTacticsService, IOutboundDivertForPolicy {
    /**
     * Shared by every method; each batch item's target name goes through getcleanedMessage before
     * it is joined into a message.
     */
    private final Log logger = LogFactory.getInstance(Module.ATIC_CBB_DIVERSION_DIVERT);
    /**
     * Holds the rule rows that every existence and status check reads.
     */
    private OutboundDivertTacticsDao outboundDivertTacticsDao;
    private OutboundDivertTacticsLogDao outboundDivertTacticsLogDao;
    private IAticDeviceService aticDeviceService;
    private IZoneService zoneService;
    private DivertAlarmHandler divertAlarmHandler;
    private IRestfulNfaService restfulNfaService;

    @Override
    public Paging queryByPage(Map<String, String> queryMap, int start,
            int pageSize) {
        // The DAO page carries entity objects. The loop below replaces its data with forms in the
        // same order and leaves the paging figures untouched.
        Paging page = outboundDivertTacticsDao.queryByPage(queryMap , start , pageSize);
        // The page data must be a list of rule entities, or the loop throws ClassCastException at
        // the first element.
        List<OutboundDivertTactics> divertTacticsList = (List<OutboundDivertTactics>)page.getData() ;
        List<OutboundDivertTacticsForm> divertTacticFormList = new ArrayList<OutboundDivertTacticsForm>() ;
        for(OutboundDivertTactics divertTactics : divertTacticsList) {
        	divertTacticFormList.add(AticUtil.copyProperties(divertTactics, new OutboundDivertTacticsForm())) ;
        }
        
        page.setData(divertTacticFormList) ;
        // The size comes from the entity list, which matches the number of forms put into the
        // page.
        logger.info("query outbound divert tactics list. size = " + divertTacticsList.size());
        return page ;
    }

    @Override
    public List<OutboundDivertTacticsForm> queryBySourceIp(String sourceIp) {
        // A null list from the DAO is passed on as null, not as an empty list, so callers must
        // test for both; an empty DAO list yields an empty form list.
        List<OutboundDivertTactics> divertTacticsList = outboundDivertTacticsDao.getBySourceIp(sourceIp);
        if(null==divertTacticsList){
        	return null ;
        }
        List<OutboundDivertTacticsForm> divertTacticFormList = new ArrayList<OutboundDivertTacticsForm>() ;
        for(OutboundDivertTactics divertTactics : divertTacticsList) {
            divertTacticFormList.add(AticUtil.copyProperties(divertTactics, new OutboundDivertTacticsForm())) ;
        }
        logger.info("query outbound divert tactics list. size = " + divertTacticsList.size());
        return divertTacticFormList ;
    }
    /**
     * Stops each listed rule on its device in turn. A failing item never ends the loop: it only
     * sets that item's error code and adds one to fail. A null or empty list skips the loop and
     * reports zero totals, because both counts below guard against null.
     */
    @Override
    public BatchOperationResult stopDivertTactics(List<BatchOperation> boList, String operator, String clientIp) {
        BatchOperationResult result = new BatchOperationResult();
        int fail = 0;
        if (null != boList && !boList.isEmpty()) {
            for (BatchOperation bo : boList) {
                OutboundDivertTactics divertTactics = null;
                OutboundDivertTacticsLogForm divertTacticsLogForm = null;
                // A fresh one-element array per item; the "delete" command needs only the rule id,
                // which is set once the rule and its device are found.
                DiverterObject[] diverterObjects = new DiverterObject[1];
                try {
                    divertTactics = outboundDivertTacticsDao.get(bo.getTargetId());
                    if (null == divertTactics) {
                        logger.error("stop outbound divert tactics : " + getcleanedMessage(bo.getTargetName()) + " failed, this divert tactics not exists!");
                        bo.setErrorCode(AticErrorCodeDef.VSM_DDOS_DIVERT_ERROR_NOPOLICY);
                        fail++;
                        continue;
                    }
                    // Operator and client address go onto the entity before getTacticsLog so the
                    // log form copies them; the row keeps them as well when saveOrUpdate runs
                    // after a success.
                    divertTactics.setOperator(operator);
                    divertTactics.setClientIp(clientIp);
                    divertTacticsLogForm = getTacticsLog(divertTactics);
                    // Status 0 means the rule is already stopped: the item fails and the device is
                    // not contacted. A null status throws NullPointerException here, which the
                    // general catch below reports as an unknown exception.
                    if (0 == divertTactics.getDivertStatus().intValue()) {
                        logger.error("stop outbound divert tactics : " + getcleanedMessage(bo.getTargetName()) + " failed, stopped already!");
                        fillDivertLog(divertTacticsLogForm, AticConstants.DIVERT_LOG_OPER_TYPE_STOP, 3, 0, "already.stop");
                        bo.setErrorCode(AticErrorCodeDef.VSM_DDOS_DIVERT_STOP_FAIL_ALREADY_STOP);
                        fail++;
                        continue;
                    }
                    Long devId = divertTactics.getDeviceId();
                    // The device must still be registered; it is looked up by the rule's device id
                    // for every item.
                    AticDevice device = aticDeviceService.getDeviceByMoid(devId);
                    if (null == device) {
                        logger.error("stop outbound divert tactics : " + getcleanedMessage(bo.getTargetName()) + " failed, no device exists!");
                        fillDivertLog(divertTacticsLogForm, AticConstants.DIVERT_LOG_OPER_TYPE_STOP, 3, 0, "no.device");
                        bo.setErrorCode(AticErrorCodeDef.VSM_DDOS_DIVERT_STOP_FAIL_NO_EXIST_DEVICE);
                        fail++;
                        continue;
                    }
                    divertTactics.setDeviceName(device.getName());
                    logger.info("save outbound divert tactics device name : " + divertTactics.getDeviceName());
                    diverterObjects[0] = new DiverterObject();
                    diverterObjects[0].setRuleId(divertTactics.getId());
                    // NFA connection details are derived from the same device id the rule is
                    // stored under.
                    NfaInfoForm nfaInfoForm = NfaFilterUtil.getNfaInfoFormByDeviceId(devId);
                    Result nfaResult =
                            restfulNfaService.restNfaOutboundDivertTactics(nfaInfoForm, diverterObjects, "delete");
                    // Success needs both HTTP 200 and the text "ok" anywhere in the JSON body.
                    // Only then is the status set to 0 and the row written, so a failed stop
                    // leaves the stored status unchanged.
                    if (nfaResult.getStatusCode() == 200 && nfaResult.getJson().contains("ok")) {
                        fillDivertLog(divertTacticsLogForm, AticConstants.DIVERT_LOG_OPER_TYPE_STOP, 4, 1,
                                nfaResult.getJson());
                        divertTactics.setDivertStatus(0);
                        outboundDivertTacticsDao.saveOrUpdate(divertTactics);
                    } else {
                        logger.error("stop outbound divert tactics : " + getcleanedMessage(bo.getTargetName())
                                + " failed.");
                        fillDivertLog(divertTacticsLogForm, AticConstants.DIVERT_LOG_OPER_TYPE_STOP, 3, 0,
                                nfaResult.getJson());
                        bo.setErrorCode(AticErrorCodeDef.VSM_DDOS_DIVERT_STOP_FAIL_COMMAND);
                        fail++;
                    }
                } catch (LegoCheckedException e) {
                    // DAO, device lookup and NFA failures raised as LegoCheckedException land
                    // here, and the log remark carries their numeric code. If the rule lookup
                    // itself threw, the log form is still null and fillDivertLog writes nothing.
                    fail++;
                    bo.setErrorCode(AticErrorCodeDef.VSM_DDOS_DIVERT_STOP_FAIL_COMMAND);
                    logger.error("stop outbound divert tactics failed.", e);
                    fillDivertLog(divertTacticsLogForm, AticConstants.DIVERT_LOG_OPER_TYPE_STOP, 3, 0,
                            String.valueOf(e.getErrorCode()));
                } catch (Exception e) {
                    // Any other exception counts as unknown and is logged with a fixed remark.
                    fail++;
                    bo.setErrorCode(AticErrorCodeDef.VSM_DDOS_COMM_UNKONW_EXCEPTION);
                    logger.error("stop outbound divert tactics failed.", e);
                    fillDivertLog(divertTacticsLogForm, AticConstants.DIVERT_LOG_OPER_TYPE_STOP, 3, 0,
                            "firewall.exception");
                }
            }
        }
        // Item errors were written onto the same BatchOperation objects, so the result holds the
        // input list annotated in place. Example: 5 items with 2 failures give total 5, succeeded
        // 3, failed 2.
        result.setResult(boList);
        result.setFailCount(fail);
        result.setTotalCount(boList == null ? 0 : boList.size());
        result.setSucceedCount(boList == null ? 0 : (boList.size() - fail));
        logger.info("stop outbound divert result : success : " + result.getSucceedCount() + ", failed : "
                + result.getFailCount() + ", total : " + result.getTotalCount());
        return result;
    }

    /**
     * Batch start over the "add" command, shaped like stopDivertTactics, but boList must not be
     * null because it is iterated without a check. A rejected command also raises a start-failed
     * alarm.
     */
    @Override
    public BatchOperationResult startDivertTactics(List<BatchOperation> boList, String operator, String clientIp) {
        BatchOperationResult result = new BatchOperationResult();
        int fail = 0;
        for (BatchOperation bo : boList) {
            OutboundDivertTactics divertTactics = null;
            OutboundDivertTacticsLogForm divertTacticsLogForm = null;
            DiverterObject[] diverterObjects = new DiverterObject[1];
            try {
                divertTactics = outboundDivertTacticsDao.get(bo.getTargetId());
                if (null == divertTactics) {
                    bo.setErrorCode(AticErrorCodeDef.VSM_DDOS_DIVERT_ERROR_NOPOLICY);
                    fail++;
                    logger.error("start outbound divert tactics : " + getcleanedMessage(bo.getTargetName()) + " failed, this divert tactics not exists!");
                    continue;
                }
                // Unlike the stop path, operator and client address go onto the log form after it
                // is built, so the rule row itself is not stamped with them.
                divertTacticsLogForm = getTacticsLog(divertTactics);
                divertTacticsLogForm.setOperator(operator);
                divertTacticsLogForm.setClientIp(clientIp);
                // Status 1 means already started: the item fails without contacting the device.
                if (1 == divertTactics.getDivertStatus().intValue()) {
                    bo.setErrorCode(AticErrorCodeDef.VSM_DDOS_DIVERT_START_FAIL_ALREADY_START);
                    fail++;
                    logger.error("start outbound divert tactics : " + getcleanedMessage(bo.getTargetName()) + " failed, started already!");
                    fillDivertLog(divertTacticsLogForm, AticConstants.DIVERT_LOG_OPER_TYPE_START, 3, 0, "already.start");
                    continue;
                }
                Long devId = divertTactics.getDeviceId();
                if (null == aticDeviceService.getDeviceByMoid(devId)) {
                    // The missing-device case uses a literal numeric code, the same one
                    // createDivertTactics and deployAndSaveOutboundDivertTactics throw when the
                    // device is missing.
                    bo.setErrorCode(571205L);
                    fail++;
                    logger.error("start outbound divert tactics : " + getcleanedMessage(bo.getTargetName()) + " failed, no device exists!");
                    fillDivertLog(divertTacticsLogForm, AticConstants.DIVERT_LOG_OPER_TYPE_START, 3, 0, "no.device");
                    continue;
                }
                // The full rule is sent, built by fillNfaDivertObject: id, addresses, action,
                // protocol, the optional rate limit, next hop and port lists.
                diverterObjects[0] = fillNfaDivertObject(divertTactics);
                NfaInfoForm nfaInfoForm = NfaFilterUtil.getNfaInfoFormByDeviceId(devId);
                Result nfaResult = restfulNfaService.restNfaOutboundDivertTactics(nfaInfoForm, diverterObjects, "add");
                // Only a 200 response with "ok" in the body sets status 1 and saves the row.
                if (nfaResult.getStatusCode() == 200 && nfaResult.getJson().contains("ok")) {
                    fillDivertLog(divertTacticsLogForm, AticConstants.DIVERT_LOG_OPER_TYPE_START, 4, 1,
                            nfaResult.getJson());
                    divertTactics.setDivertStatus(1);
                    outboundDivertTacticsDao.saveOrUpdate(divertTactics);
                }
                else {
                    logger.error("start outbound divert tactics : " + getcleanedMessage(bo.getTargetName()) + " failed.");
                    bo.setErrorCode(AticErrorCodeDef.VSM_DDOS_DIVERT_START_FAIL_COMMAND);
                    fillDivertLog(divertTacticsLogForm, AticConstants.DIVERT_LOG_OPER_TYPE_START, 3, 0,
                            nfaResult.getJson());
                    fail++;
            		// The alarm receives a new form with only the zone, source address, protocol,
            		// action and device fields copied, not the whole rule.
            		logger.info("divertOutboundAlarmStartFailed fail alarm " + getcleanedMessage(divertTactics.toString()));
                    OutboundDivertTacticsForm divertTacticsForm = new OutboundDivertTacticsForm();
            		divertTacticsForm.setZoneDesc(divertTactics.getZoneDesc());
                    divertTacticsForm.setSourceIp(divertTactics.getSourceIp());
                    divertTacticsForm.setProtocol(divertTactics.getProtocol());
                    divertTacticsForm.setAction(divertTactics.getAction());
                    divertTacticsForm.setZoneId(divertTactics.getZoneId());
                    divertTacticsForm.setDeviceId(divertTactics.getDeviceId());
                    divertTacticsForm.setSourceIp(divertTactics.getSourceIp());
                    divertTacticsForm.setZoneDesc(divertTactics.getZoneDesc());
                    divertAlarmHandler.divertOutboundAlarmStartFailed(divertTacticsForm);
            	}
            } catch (LegoCheckedException e) {
                // Exception paths write a failure log but raise no alarm; only a rejected command
                // raises one.
                logger.error("start outbound divert tactics : " + getcleanedMessage(bo.getTargetName()) + " failed.", e);
                fillDivertLog(divertTacticsLogForm, AticConstants.DIVERT_LOG_OPER_TYPE_START, 3, 0,
                        String.valueOf(e.getErrorCode()));
                fail++;
                bo.setErrorCode(AticErrorCodeDef.VSM_DDOS_DIVERT_START_FAIL_COMMAND);
            } catch (Exception e) {
                logger.error("start outbound divert tactics : " + getcleanedMessage(bo.getTargetName()) + " failed.", e);
                fillDivertLog(divertTacticsLogForm, AticConstants.DIVERT_LOG_OPER_TYPE_START, 3, 0,
                        "firewall.exception");
                fail++;
                bo.setErrorCode(AticErrorCodeDef.VSM_DDOS_COMM_UNKONW_EXCEPTION);
            }
        }
        result.setResult(boList);
        result.setFailCount(fail);
        result.setTotalCount(boList.size());
        result.setSucceedCount(boList.size() - fail);
        logger.info("start outbound divert result : success : " + result.getSucceedCount() + ", failed : "
                + result.getFailCount() + ", total : " + result.getTotalCount());
        return result;
    }

    /**
     * Builds the device payload for one rule. Id, addresses, action and protocol are copied as
     * they stand, nulls included; threshold, next hop and ports are set only when present.
     */
    private DiverterObject fillNfaDivertObject(OutboundDivertTactics outboundDivertTactics) {
        DiverterObject diverterObject = new DiverterObject();
        diverterObject.setRuleId(outboundDivertTactics.getId());
        diverterObject.setSourceIp(outboundDivertTactics.getSourceIp());
        diverterObject.setDestinationIp(outboundDivertTactics.getDesIp());
        diverterObject.setAction(outboundDivertTactics.getAction());
        if (null != outboundDivertTactics.getThreshold()) {
            // thresholds below one million are given in megabits and are scaled up
            if ((outboundDivertTactics.getThreshold().longValue() / 1000000L) == 0L) {
                // Example: a threshold of 50 gives 50 / 1000000 = 0, so 50000000 is sent; a
                // threshold of 2000000 gives 2 and is sent as stored. Any scaled value is below
                // one million, so the product stays below 10^12 and fits in a long.
                diverterObject.setLimitRate(outboundDivertTactics.getThreshold()
                        * 1000000L);
            } else {
                diverterObject.setLimitRate(outboundDivertTactics.getThreshold());
            }
        }
        
        diverterObject.setProtocol(outboundDivertTactics.getProtocol());
        if (null != outboundDivertTactics.getNextHop()) {
            diverterObject.setNextHop(outboundDivertTactics.getNextHop());
        }
        String sourcePorts = outboundDivertTactics.getSourcePort();
        if (null != sourcePorts && !"".equals(sourcePorts)) {
            // Ports are a comma-separated string split without trimming: "80, 443" yields "80" and
            // " 443". A null or empty string leaves the port array unset.
            String[] sourceList = sourcePorts.split(",");
            diverterObject.setSourcePort(sourceList);
        }

        String desPorts = outboundDivertTactics.getDesPort();
        if (null != desPorts && !"".equals(desPorts)) {
            String[] desList = desPorts.split(",");
            diverterObject.setDestinationPort(desList);
        }
        return diverterObject;
    }

	/**
	 * Deletes each listed rule. A started rule (status 1) is first stopped on its device through
	 * stopSigleDivertTactics, and if that stop fails the row is kept and the item counts as
	 * failed.
	 */
	@Override
	public BatchOperationResult deleteDivertTactics(List<BatchOperation> boList, boolean isRestful, String operator, String clientIp) {
		BatchOperationResult result = new BatchOperationResult();
		int fail = 0;
		for (BatchOperation bo : boList) {
			OutboundDivertTactics divertTactics = null;
			OutboundDivertTacticsLogForm divertTacticsLogForm = null;
			try {
				divertTactics = outboundDivertTacticsDao.get(bo.getTargetId());
				if (null == divertTactics) {
					logger.error("delete outbound divert tactics :" + getcleanedMessage(bo.getTargetName()) + " failed," + "  this divert has not been existed.");
					bo.setErrorCode(AticErrorCodeDef.VSM_DDOS_DIVERT_ERROR_NOPOLICY);
					fail++;
					continue;
				}
				divertTactics.setOperator(operator);
				divertTactics.setClientIp(clientIp);
				// The operator and client are set on the entity so this log form carries them.
				// Only the outer catch uses this form; removeDivertTactics builds its own from a
				// form copy of the same entity.
				divertTacticsLogForm = getTacticsLog(divertTactics);
				Long errorCode = null;
				if (divertTactics.getDivertStatus().intValue() == 1) {
					try {
						// stopSigleDivertTactics throws on every failure, and that exception's
						// code goes onto the batch item. A rule the DAO no longer finds arrives as
						// VSM_DDOS_DIVERT_POLICY_NOT_EXIST, which changes only the info message.
						stopSigleDivertTactics(AticUtil.copyProperties(divertTactics, new OutboundDivertTacticsForm()), false);
					} catch (LegoCheckedException e) {
						errorCode = e.getErrorCode();
						if (AticErrorCodeDef.VSM_DDOS_DIVERT_POLICY_NOT_EXIST == errorCode.intValue()) {
							logger.info("isStopDivert = true");
						} else {
							logger.info("isStopDivert = false");
						}
						fail++;
						bo.setErrorCode(errorCode);
						// didn't delete from db if stop divert failed
						continue;
					} catch (Exception e) {
						// Any other failure while stopping also keeps the row and counts the item
						// as failed.
						logger.error("stop outbound divert : " + divertTactics.getDeviceName() + " : " + divertTactics.getSourceIp()
							+ " error when deleting outbound divert whose status is on.");
						fail++;
						continue;
					}
				}
				// The form copy carries the entity's id, which removeDivertTactics uses to delete
				// the row before writing a delete log with result 1.
				OutboundDivertTacticsForm divertTacticsForm = AticUtil.copyProperties(divertTactics, new OutboundDivertTacticsForm());
				removeDivertTactics(divertTacticsForm);	
				logger.info("delete outbound divert tactics :" + getcleanedMessage(bo.getTargetName()) + " sucessfully.");

			} catch (Exception e) {
				// Covers failures in the lookup or the removal. The delete-failure log is written
				// only if the log form was built before the exception.
				logger.error("delete outbound divert tactics :" + getcleanedMessage(bo.getTargetName()) + " failed.", e);
				fillDivertLog(divertTacticsLogForm, AticConstants.DIVERT_LOG_OPER_TYPE_DELETE, 3, 0, "del.exception");
				fail++;
				bo.setErrorCode(AticErrorCodeDef.VSM_DDOS_COMM_UNKONW_EXCEPTION);
			}
		}
		result.setResult(boList);

		result.setFailCount(fail);
		result.setTotalCount(boList.size());
		result.setSucceedCount(boList.size() - fail);
		logger.info("delete outbound divert result, success : " + result.getSucceedCount() + ", failed : " + result.getFailCount() + ", total : " + result.getTotalCount());

		return result;
	}

	/**
	 * Clears every rule of one device with a single "deleteAll" command. The outcome, success or
	 * failure, applies to the whole list at once, and only the first item's target id is used to
	 * find a rule.
	 */
	@Override
	public BatchOperationResult deleteAllDivertTactics(List<BatchOperation> boList, String operator, String clientIp) {
		BatchOperationResult result = new BatchOperationResult();
		// Created before any check so the no-rule path below can still write a delete-all failure
		// log; on that path it carries no device, operator or client fields.
		OutboundDivertTacticsLogForm divertTacticsLogForm = new OutboundDivertTacticsLogForm();
		int fail = 0;
		if (null != boList && !boList.isEmpty()) {
			DiverterObject[] diverterObjects = new DiverterObject[1];
			// Target ids here are device ids, looked up with getByDeviceId. Any one rule of that
			// device supplies the device id and name for the command and the log.
			OutboundDivertTactics outboundDivertTactics = outboundDivertTacticsDao.getByDeviceId(boList.get(0).getTargetId());
			if(outboundDivertTactics==null){
				logger.error("outboundDivertTactics is null");
				fillDivertLog(divertTacticsLogForm, AticConstants.DIVERT_LOG_OPER_TYPE_DELETE_ALL, 3, 0, "firewall.exception");
				// All items fail together: for 3 items fail becomes 3 and succeeded 0. Each item's
				// target name is replaced by its device's name wherever that device still exists.
				fail = boList.size();
				for (BatchOperation bo : boList) {
					AticDevice device = aticDeviceService.getDeviceByMoid(bo.getTargetId());
					bo.setErrorCode(AticErrorCodeDef.VSM_DDOS_COMM_UNKONW_EXCEPTION);
					if (null != device) {
						bo.setTargetName(device.getName());
					}
				}
				result.setResult(boList);
				result.setFailCount(fail);
				result.setTotalCount(boList.size());
				result.setSucceedCount(boList.size() - fail);
				logger.info("stop outbound divert result : success : " + result.getSucceedCount() + ", failed : " + result.getFailCount() + ", total : " + result.getTotalCount());
				return result;
			}

			divertTacticsLogForm.setClientIp(clientIp);
			divertTacticsLogForm.setOperator(operator);
			divertTacticsLogForm.setLogTime(System.currentTimeMillis() / 1000L);
			divertTacticsLogForm.setDeviceName(outboundDivertTactics.getDeviceName());
			divertTacticsLogForm.setDeviceId(outboundDivertTactics.getDeviceId());
			try {
				// The command carries one empty DiverterObject; clearing a device needs no rule
				// id.
				diverterObjects[0] = new DiverterObject();
				NfaInfoForm nfaInfoForm = NfaFilterUtil.getNfaInfoFormByDeviceId(outboundDivertTactics.getDeviceId());
				Result nfaResult = restfulNfaService.restNfaOutboundDivertTactics(nfaInfoForm, diverterObjects, "deleteAll");
				if (nfaResult.getStatusCode() == 200 && nfaResult.getJson().contains("ok")) {
					fillDivertLog(divertTacticsLogForm, AticConstants.DIVERT_LOG_OPER_TYPE_DELETE_ALL, 4, 1, nfaResult.getJson());
					// The DAO's deleteAll runs only after the device confirms, and that call takes
					// no device argument.
					outboundDivertTacticsDao.deleteAll();
				} else {
					logger.error("stop outbound divert tactics failed.");
					fillDivertLog(divertTacticsLogForm, AticConstants.DIVERT_LOG_OPER_TYPE_DELETE_ALL, 3, 0,
							nfaResult.getJson());
					fail = boList.size();
					for (BatchOperation bo : boList) {
						AticDevice device = aticDeviceService.getDeviceByMoid(bo.getTargetId());
						bo.setErrorCode(AticErrorCodeDef.VSM_DDOS_DIVERT_STOP_FAIL_COMMAND);
						if (null != device) {
							bo.setTargetName(device.getName());
						}
					}
				}

			} catch (LegoCheckedException e) {
				logger.error("stop outbound divert tactics failed.", e);
				fillDivertLog(divertTacticsLogForm, AticConstants.DIVERT_LOG_OPER_TYPE_DELETE_ALL, 3, 0,
						String.valueOf(e.getErrorCode()));
				fail = boList.size();
				for (BatchOperation bo : boList) {
					AticDevice device = aticDeviceService.getDeviceByMoid(bo.getTargetId());
					bo.setErrorCode(AticErrorCodeDef.VSM_DDOS_DIVERT_STOP_FAIL_COMMAND);
					if (null != device) {
						bo.setTargetName(device.getName());
					}
				}
			} catch (Exception e) {
				logger.error("stop outbound divert tactics failed.", e);
				fillDivertLog(divertTacticsLogForm, AticConstants.DIVERT_LOG_OPER_TYPE_DELETE_ALL, 3, 0,
						"firewall.exception");
				fail = boList.size();
				for (BatchOperation bo : boList) {
					AticDevice device = aticDeviceService.getDeviceByMoid(bo.getTargetId());
					bo.setErrorCode(AticErrorCodeDef.VSM_DDOS_COMM_UNKONW_EXCEPTION);
					if (null != device) {
						bo.setTargetName(device.getName());
					}
				}
			}
		}
		result.setResult(boList);
		result.setFailCount(fail);
		// A null list reaches here with fail at 0, and all three counts report zero.
		result.setTotalCount(boList == null ? 0 : boList.size());
		result.setSucceedCount(boList == null ? 0 : boList.size() - fail);
		logger.info("stop outbound divert result : success : " + result.getSucceedCount() + ", failed : "
				+ result.getFailCount() + ", total : " + result.getTotalCount());
		return result;
	}

    /**
     * A null form is logged, not thrown. createTime is reset to the current epoch second on every
     * call, including updates through saveOrUpdate.
     */
    @Override
    public void saveOutboundDivertTactics(OutboundDivertTacticsForm outboundDivertTacticsForm) {
        if(null == outboundDivertTacticsForm){
            logger.error("can't save null divertTactics");
        }else{
	        OutboundDivertTactics divertTactics = AticUtil.copyProperties(outboundDivertTacticsForm, new OutboundDivertTactics()) ;
	        divertTactics.setCreateTime(System.currentTimeMillis() / 1000L);
        	outboundDivertTacticsDao.saveOrUpdate(divertTactics);
	        logger.info("save divertTactics, deviceName=" + outboundDivertTacticsForm.getDeviceName() + ", zoneIp=" + outboundDivertTacticsForm.getSourceIp());
        }
    }

    @Override
    public void stopAndDelDivert(OutboundDivertTacticsForm outboundDivertTacticsForm) {
    }

    /**
     * Returns true only when the device accepted both "deleteAll" and the configuration reset that
     * follows. A device with no stored rule, a rejected command or any exception gives false.
     */
    @Override
    public boolean respondMsgDelDevice(Long deviceId) {
    	boolean flag = false;
    	DiverterObject[] diverterObjects = new DiverterObject[1];
        OutboundDivertTactics outboundDivertTactics = outboundDivertTacticsDao.getByDeviceId(deviceId);
        try {
            if (null == outboundDivertTactics) {
                logger.error("stop outbound divert tactics failed.outboundDivertTactics is null");
                return flag;
            } else {
                diverterObjects[0] = new DiverterObject();
                NfaInfoForm nfaInfoForm = NfaFilterUtil.getNfaInfoFormByDeviceId(outboundDivertTactics.getDeviceId());
                Result nfaResult =
                        restfulNfaService.restNfaOutboundDivertTactics(nfaInfoForm, diverterObjects, "deleteAll");
                // This device's rows are removed as soon as the "deleteAll" call returns, whatever the device
                // answered. Only an exception thrown by that call leaves them in place.
                for (OutboundDivertTactics each : outboundDivertTacticsDao.queryAll()) {
                    // Every stored row is scanned and matched by device id with equals, so rows
                    // whose device id is null are not removed.
                    if (outboundDivertTactics.getDeviceId().equals(each.getDeviceId())) {
                        outboundDivertTacticsDao.remove(each.getId());
                    }
                }
                if(nfaResult.getStatusCode() == 200 && nfaResult.getJson().contains("ok")){
                	// The reset is sent only after a confirmed "deleteAll", over the same
                	// connection details.
                	Result result = restfulNfaService.restNfaResetConfig(nfaInfoForm);
                	if(result.getStatusCode() == 200 && result.getJson().contains("ok")){
                		flag = true;
                	}else{
                		flag = false;
                	}
                }
                else{
                	flag = false;
                    logger.error("stop outbound divert tactics failed.");
                }
            }
        } catch (LegoCheckedException e) {
            logger.error("stop outbound divert tactics failed.", e);
            return flag;
        } catch (Exception e) {
            logger.error("stop outbound divert tactics failed.", e);
            return flag;
        }
        return flag;
    }

    @Override
    public void cascadeDivertByZoneDel(List<BatchOperation> zoneDelResult) {
    }

    @Override
    public void deleteStaticDivertByPolicy(Long zoneId, Long firewallId) {
    }

    /**
     * Summarises the start state of a zone's rules from two counts. Rules whose status is null, or
     * a value other than 0 or 1, fall into neither count.
     */
    public int getZoneDivertState(long zoneId) {
        int startDivertFlag = 0;
        int stopDivertFlag = 0;
        List<OutboundDivertTactics> tasks = outboundDivertTacticsDao.getDivertListByZoneId(zoneId);

        if (!tasks.isEmpty()) {
            for (OutboundDivertTactics each : tasks) {
                if (null != each.getDivertStatus() && 1 == each.getDivertStatus().intValue()) {
                    startDivertFlag++;
                }

                if (null != each.getDivertStatus() && 0 == each.getDivertStatus().intValue()) {
                    stopDivertFlag++;
                }
            }

            // 2: partly started, 1: started, 0: stopped
            if (startDivertFlag > 0 && stopDivertFlag > 0) {
                // Example: 3 rules at 1 and one at 0 give 2; 4 rules at 1 give 1. An empty list,
                // or one where every status is null, ends in 0.
                return 2;
            } else if (startDivertFlag > 0 && stopDivertFlag == 0) {
                return 1;
            } else if (startDivertFlag == 0 && stopDivertFlag > 0) {
                return 0;
            } else if (startDivertFlag == 0 && stopDivertFlag == 0) {
                return 0;
            }
        }
        return 0;
    }

    /**
     * Stamps the outcome onto the form in place, then copies it into a new log entity and saves
     * that. A caller reusing one form, as deployAndSaveOutboundDivertTactics does, overwrites the
     * earlier type, level, result and remark. A null form writes nothing. In this class, failures
     * pass level 3 with result 0 and successes level 4 with result 1.
     */
    @Override
    public void fillDivertLog( OutboundDivertTacticsLogForm outboundDivertTacticsLogForm,
    		int operType, int logLevel, int result, String remark) {
        if(null==outboundDivertTacticsLogForm){
            return;
        }
        outboundDivertTacticsLogForm.setOperType(operType);
    	outboundDivertTacticsLogForm.setLevel(logLevel);
    	outboundDivertTacticsLogForm.setRemark(remark);
        outboundDivertTacticsLogForm.setResult(result);
        OutboundDivertTacticsLog divertTacticsLog = AticUtil.copyProperties(outboundDivertTacticsLogForm, new OutboundDivertTacticsLog()) ;
        outboundDivertTacticsLogDao.saveOrUpdate(divertTacticsLog);
    }

    /**
     * Deletes the row by id first, then logs the delete with an empty remark. The log is built
     * from the caller's form, so it records whatever zone, device and operator that form carries.
     */
    @Override
    public void removeDivertTactics(OutboundDivertTacticsForm outboundDivertTacticsForm) {
        if(null == outboundDivertTacticsForm){
            logger.error("can't delete DivertTactics by null id");
        }else{
        	outboundDivertTacticsDao.remove(outboundDivertTacticsForm.getId());
            OutboundDivertTactics divertTactics = AticUtil.copyProperties(outboundDivertTacticsForm, new OutboundDivertTactics()) ;
            OutboundDivertTacticsLogForm divertTacticsLogForm = getTacticsLog(divertTactics);
        	fillDivertLog(divertTacticsLogForm , AticConstants.DIVERT_LOG_OPER_TYPE_DELETE , 4 , 1 , "");
        }

    }

    @Override
    public void stopAndDelDivertTacticsByZoneId(long zoneId) {
    }

    /**
     * Resolves the rule's zone from its source address, checks the device, then stores the rule
     * stopped without sending anything to the device. Throws the missing-device code when the
     * device is gone, and the conflict code when isExist reports a match.
     */
    @Override
    public void createDivertTactics(OutboundDivertTacticsForm outboundDivertTacticsForm) {
    	// set outboundDivertTactics value
        OutboundDivertTactics outboundDivertTactics = AticUtil.copyProperties(
                outboundDivertTacticsForm, new OutboundDivertTactics());
        if (null != outboundDivertTactics.getSourceIp() && !"".equals(outboundDivertTactics.getSourceIp())) {
            String[] ip = new String[2];
            if (outboundDivertTactics.getSourceIp().contains("/")) {
                ip = outboundDivertTactics.getSourceIp().split("/");
            } else {
                if (IPUtil.isIpv4(outboundDivertTactics.getSourceIp())) {
                    ip[0] = outboundDivertTactics.getSourceIp();
                    ip[1] = "32";
                } else {
                    ip[0] = outboundDivertTactics.getSourceIp();
                    ip[1] = "128";
                }
            }
            Long zoneId = zoneService.getZoneIdByIpAndMask(ip[0], Integer.parseInt(ip[1]));
            // When a zone matches, its id and description are stored on the rule. Otherwise the
            // description becomes "--" and zoneId keeps whatever the form held.
            if (null != zoneId) {
                ZoneInfoForm zoneInfoForm = zoneService.getById(zoneId);
                outboundDivertTactics.setZoneId(zoneId);
                outboundDivertTactics.setZoneDesc(zoneInfoForm.getZoneDesc());
            } else {
                outboundDivertTactics.setZoneDesc("--");
            }
        }
        // Built before the device check so a missing device can be logged. It is also built before
        // setDeviceName below, so it carries the form's device name.
        OutboundDivertTacticsLogForm divertTacticsLogForm = getTacticsLog(outboundDivertTactics);
        AticDevice firewall = aticDeviceService.getDeviceByMoid(outboundDivertTactics.getDeviceId());
        if (null == firewall) {
            logger.error("start divert tactics : " + outboundDivertTactics.getDeviceName() + ", "
                    + outboundDivertTactics.getSourceIp() + " failed, no device exists!");
            divertTacticsLogForm.setOperator(outboundDivertTactics.getOperator());
            divertTacticsLogForm.setClientIp(outboundDivertTactics.getClientIp());
            fillDivertLog(divertTacticsLogForm, AticConstants.DIVERT_LOG_OPER_TYPE_START, 3, 0,
                    "no.device");
            outboundDivertTactics.setDivertStatus(0);
            throw new LegoCheckedException(571205L);
        }
        // The stored device name comes from the device registry and replaces any name given in the
        // form.
        outboundDivertTactics.setDeviceName(firewall.getName());
        logger.info("save divert tactics device name : " + outboundDivertTactics.getDeviceName());

        // Status is set to 0 before the form copy so the saved row starts stopped; this method
        // never contacts the device.
        outboundDivertTactics.setDivertStatus(0);
        OutboundDivertTacticsForm dTForm = AticUtil.copyProperties(
                outboundDivertTactics, new OutboundDivertTacticsForm());
        if (!isExist(dTForm)) {
            saveOutboundDivertTactics(dTForm);
            // A second log form is built after the zone and device name are resolved, so the
            // create log shows the final values; operator and client come from the caller's form.
            OutboundDivertTacticsLogForm divertTacticsLogForms = getTacticsLog(outboundDivertTactics);
            divertTacticsLogForms.setOperator(outboundDivertTacticsForm.getOperator());
            divertTacticsLogForms.setClientIp(outboundDivertTacticsForm.getClientIp());
            fillDivertLog(divertTacticsLogForms, AticConstants.DIVERT_LOG_OPER_TYPE_CREATE, 4, 1,
                    "");
            logger.info("save divertTactics : " + outboundDivertTactics.getDeviceName() + ", "
                    + outboundDivertTactics.getSourceIp());
        } else {
            logger.error("the divert tactics has been existed!");
            throw new LegoCheckedException(AticErrorCodeDef.VSM_DDOS_DIVERT_CONFLICT);
        }
    }

    /**
     * Returns DAO entities directly, not the forms the query methods above return.
     */
    @Override
    public List<OutboundDivertTactics> queryAll() {
        return outboundDivertTacticsDao.queryAll();
    }
    
    public boolean isExist(OutboundDivertTacticsForm outboundDivertTacticsForm) {
    	return false;
    }

    /**
     * Copies the rule's descriptive fields into a new log form and stamps logTime with the current
     * epoch second. Zone id and threshold are copied only when non-null, so otherwise the form
     * keeps its own defaults. Operator and client come from the rule, which is why callers set
     * them on the rule first or on the form afterwards.
     */
    private OutboundDivertTacticsLogForm getTacticsLog(OutboundDivertTactics outboundDivertTactics) {
        OutboundDivertTacticsLogForm outboundDivertTacticsLogForm = new OutboundDivertTacticsLogForm();
        if(null != outboundDivertTactics.getZoneId())
        {
            outboundDivertTacticsLogForm.setZoneId(outboundDivertTactics.getZoneId());
        }
        outboundDivertTacticsLogForm.setDeviceId(outboundDivertTactics.getDeviceId());
        outboundDivertTacticsLogForm.setZoneDesc(outboundDivertTactics.getZoneDesc());
        outboundDivertTacticsLogForm.setDeviceName(outboundDivertTactics.getDeviceName());
        outboundDivertTacticsLogForm.setAction(outboundDivertTactics.getAction());
        outboundDivertTacticsLogForm.setSourceIp(outboundDivertTactics.getSourceIp());
        outboundDivertTacticsLogForm.setSourcePort(outboundDivertTactics.getSourcePort());
        outboundDivertTacticsLogForm.setDesIp(outboundDivertTactics.getDesIp());
        outboundDivertTacticsLogForm.setDesPort(outboundDivertTactics.getDesPort());
        outboundDivertTacticsLogForm.setNextHop(outboundDivertTactics.getNextHop());
        outboundDivertTacticsLogForm.setProtocol(outboundDivertTactics.getProtocol());
        if (null != outboundDivertTactics.getThreshold()) {
            outboundDivertTacticsLogForm.setThreshold(outboundDivertTactics.getThreshold());
        }
        outboundDivertTacticsLogForm.setOperator(outboundDivertTactics.getOperator());
        outboundDivertTacticsLogForm.setClientIp(outboundDivertTactics.getClientIp());
        outboundDivertTacticsLogForm.setLogTime(System.currentTimeMillis() / 1000L);
        outboundDivertTacticsLogForm.setDivertMode(outboundDivertTactics.getDivertMode());
        return outboundDivertTacticsLogForm;
    }

    /**
     * Replaces carriage return and line feed with underscores so one value cannot split a log
     * record into several lines: "a\nb" becomes "a_b". Null becomes an empty string.
     */
    private String getcleanedMessage(String message) {
        if (message == null)
            return "";
        else
            message = message.replace('\n', '_').replace('\r', '_');

        return message;
    }

    /**
     * Accessors for the collaborators, which are injected through these setters rather than a
     * constructor.
     */
    public OutboundDivertTacticsDao getOutboundDivertTacticsDao() {
        return outboundDivertTacticsDao;
    }

    public void setOutboundDivertTacticsDao(
            OutboundDivertTacticsDao outboundDivertTacticsDao) {
        this.outboundDivertTacticsDao = outboundDivertTacticsDao;
    }

    public OutboundDivertTacticsLogDao getOutboundDivertTacticsLogDao() {
        return outboundDivertTacticsLogDao;
    }

    public void setOutboundDivertTacticsLogDao(
            OutboundDivertTacticsLogDao outboundDivertTacticsLogDao) {
        this.outboundDivertTacticsLogDao = outboundDivertTacticsLogDao;
    }

    public IAticDeviceService getAticDeviceService() {
        return aticDeviceService;
    }

    public void setAticDeviceService(IAticDeviceService aticDeviceService) {
        this.aticDeviceService = aticDeviceService;
    }

    public IZoneService getZoneService() {
        return zoneService;
    }

    public void setZoneService(IZoneService zoneService) {
        this.zoneService = zoneService;
    }

    public DivertAlarmHandler getDivertAlarmHandler() {
        return divertAlarmHandler;
    }

    public void setDivertAlarmHandler(DivertAlarmHandler divertAlarmHandler) {
        this.divertAlarmHandler = divertAlarmHandler;
    }

    public IRestfulNfaService getRestfulNfaService() {
        return restfulNfaService;
    }

    public void setRestfulNfaService(IRestfulNfaService restfulNfaService) {
        this.restfulNfaService = restfulNfaService;
    }

    /**
     * Creates a rule and starts it at once. The row is saved with status 0 and a create log before
     * the "add" command, so if the command fails the stopped row and its create log remain and a
     * LegoCheckedException is thrown. Alarms are raised only when createAlarm is true.
     */
    @Override
    public void deployAndSaveOutboundDivertTactics(OutboundDivertTacticsForm divertTacticsForm, boolean createAlarm) {
    	if(null == divertTacticsForm) {
    		logger.error("can't save null divertTactics");
    		return;
    	}
        // A null device id skips the device check and leaves the device name as the form gives it.
        if(null != divertTacticsForm.getDeviceId()) {
            AticDevice aticDevice = aticDeviceService.getDeviceByMoid(divertTacticsForm.getDeviceId());
            if (null == aticDevice) {
                logger.error("start outbound divert tactics failed, no device exists!");
                OutboundDivertTacticsLogForm noDeviceLogForm = getTacticsLog(AticUtil.copyProperties(divertTacticsForm, new OutboundDivertTactics()));
                fillDivertLog(noDeviceLogForm, AticConstants.DIVERT_LOG_OPER_TYPE_START, 3, 0, "no.device");
                if (createAlarm) {
                    divertAlarmHandler.divertOutboundAlarmStartFailed(divertTacticsForm);
                }
                throw new LegoCheckedException(571205L);
            }
            divertTacticsForm.setDeviceName(aticDevice.getName());
        }
    	OutboundDivertTactics divertTactics = AticUtil.copyProperties(divertTacticsForm, new OutboundDivertTactics()) ;
    	divertTactics.setCreateTime(System.currentTimeMillis() / 1000L);
    	divertTactics.setDivertStatus(0);

    	// The row must be saved before the command because its generated id becomes the rule id
    	// sent to the device. The id is read back through its string form, so the key must be
    	// numeric.
    	Serializable divertId = outboundDivertTacticsDao.save(divertTactics);
    	divertTactics.setId(Long.valueOf(divertId.toString()));

    	logger.info("save divertTactics, deviceName=" + divertTacticsForm.getDeviceName() + ", zoneIp=" + divertTacticsForm.getSourceIp());
    	OutboundDivertTacticsLogForm saveLogForm = getTacticsLog(divertTactics);
    	saveLogForm.setOperator(divertTacticsForm.getOperator());
    	saveLogForm.setClientIp(divertTacticsForm.getClientIp());
    	fillDivertLog(saveLogForm, AticConstants.DIVERT_LOG_OPER_TYPE_CREATE, 4, 1, "");


    	DiverterObject[] diverterObjects = new DiverterObject[1];
    	// handled marks a failure already logged and alarmed inside the try, so the catch does not
    	// log or alarm it a second time when the LegoCheckedException thrown for it arrives.
    	boolean handled = false;
        try {
            diverterObjects[0] = fillNfaDivertObject(divertTactics);
            NfaInfoForm nfaInfoForm = NfaFilterUtil.getNfaInfoFormByDeviceId(divertTactics.getDeviceId());
            Result nfaResult =
                    restfulNfaService.restNfaOutboundDivertTactics(nfaInfoForm, diverterObjects, "add");
            if (nfaResult.getStatusCode() == 200 && nfaResult.getJson().contains("ok")) {
                // saveLogForm is reused: fillDivertLog overwrites its type and result and saves a
                // second log row, this one for the start.
                fillDivertLog(saveLogForm, AticConstants.DIVERT_LOG_OPER_TYPE_START, 4, 1, nfaResult.getJson());
                divertTactics.setDivertStatus(1);
                outboundDivertTacticsDao.saveOrUpdate(divertTactics);
                if(createAlarm) {
                	logger.info("deployAndSaveDivertTactics is successful alarm " + getcleanedMessage(divertTactics.toString()));
                	divertAlarmHandler.divertOutboundAlarmStart(divertTacticsForm);
                }
            } else {
                logger.error("start outbound divert tactics failed.");
                fillDivertLog(saveLogForm, AticConstants.DIVERT_LOG_OPER_TYPE_START, 3, 0, nfaResult.getJson());
                if(createAlarm){
            		logger.info("deployAndSaveDivertTactics fail alarm " + getcleanedMessage(divertTactics.toString()));
                    divertAlarmHandler.divertOutboundAlarmStartFailed(divertTacticsForm);
            	}
                handled = true;
                throw new LegoCheckedException(AticErrorCodeDef.VSM_DDOS_DIVERT_START_FAIL_COMMAND);
            }
        } catch (LegoCheckedException e) {
            if (!handled) {
                logger.error("start outbound divert tactics failed.", e);
                fillDivertLog(saveLogForm, AticConstants.DIVERT_LOG_OPER_TYPE_START, 3, 0, String.valueOf(e.getErrorCode()));
                if(createAlarm){
            		logger.info("deployAndSaveDivertTactics fail alarm " + getcleanedMessage(divertTactics.toString()));
                    divertAlarmHandler.divertOutboundAlarmStartFailed(divertTacticsForm);
            	}
            }
            // Every LegoCheckedException, whatever its source, leaves with the start-failed
            // command code; its original code survives only in the log remark.
            throw new LegoCheckedException(AticErrorCodeDef.VSM_DDOS_DIVERT_START_FAIL_COMMAND);
        } catch (Exception e) {
            logger.error("start divert tactics failed.", e);
            fillDivertLog(saveLogForm, AticConstants.DIVERT_LOG_OPER_TYPE_START, 3, 0, "firewall.exception");
            if(createAlarm){
        		logger.info("deployAndSaveDivertTactics fail alarm " + getcleanedMessage(divertTactics.toString()));
                divertAlarmHandler.divertOutboundAlarmStartFailed(divertTacticsForm);
        	}
            // Any other exception leaves with the unknown-exception code after the failure log and
            // the optional alarm.
            throw new LegoCheckedException(AticErrorCodeDef.VSM_DDOS_COMM_UNKONW_EXCEPTION);
        }
    }

    /**
     * Stops one rule and returns the same form with status 0, or throws LegoCheckedException on
     * any failure. The row must exist, but the status is read from the caller's form, not from the
     * stored row, so the form decides whether the device is contacted.
     */
    @Override
    public OutboundDivertTacticsForm stopSigleDivertTactics(OutboundDivertTacticsForm divertTacticsForm, boolean isThread) {
    	OutboundDivertTactics divertTactics = AticUtil.copyProperties(divertTacticsForm, new OutboundDivertTactics());
        if(null == outboundDivertTacticsDao.get(divertTactics.getId())){
        	logger.error("stop divert tactics :" + divertTactics.getSourceIp() + " failed," + "  this divert does't exist.");
			// Thrown before the try, so it leaves with this code unchanged; deleteDivertTactics
			// checks for this code.
			throw new LegoCheckedException(AticErrorCodeDef.VSM_DDOS_DIVERT_POLICY_NOT_EXIST);

        }
    	OutboundDivertTacticsLogForm divertTacticsLogForm = getTacticsLog(divertTactics);
    	boolean handled = false;
    	
    	
        try {
            DiverterObject[] diverterObjects = new DiverterObject[1];
            divertTacticsLogForm = getTacticsLog(divertTactics);
            // On this path the failure is logged and alarmed here. The throw then passes through
            // the catch, which skips the duplicate log because handled is set and rethrows with
            // the stop-failed command code, so callers see that code, not the already-stopped one.
            if (0 == divertTactics.getDivertStatus().intValue()) {
                logger.error("stop divert tactics failed, stopped already!");
                fillDivertLog(divertTacticsLogForm, AticConstants.DIVERT_LOG_OPER_TYPE_STOP, 3, 0, "already.stop");
                divertAlarmHandler.divertOutboundAlarmResumeFailed(divertTacticsForm);
                handled = true;
                throw new LegoCheckedException(AticErrorCodeDef.VSM_DDOS_DIVERT_STOP_FAIL_ALREADY_STOP);
            }
            Long devId = divertTactics.getDeviceId();
            AticDevice device = aticDeviceService.getDeviceByMoid(devId);
            // This throw is not marked handled, so the catch adds a second failure log carrying
            // the numeric code and raises the resume-failed alarm.
            if (null == device) {
                logger.error("stop divert tactics failed, no device exists!");
                fillDivertLog(divertTacticsLogForm, AticConstants.DIVERT_LOG_OPER_TYPE_STOP, 3, 0, "no.device");
                throw new LegoCheckedException(AticErrorCodeDef.VSM_DDOS_DIVERT_STOP_FAIL_NO_EXIST_DEVICE);
            }           
            divertTactics.setDeviceName(device.getName());
            logger.info("save divert tactics device name : " + divertTactics.getDeviceName());
            diverterObjects[0] = new DiverterObject();
            diverterObjects[0].setRuleId(divertTactics.getId());
            NfaInfoForm nfaInfoForm = NfaFilterUtil.getNfaInfoFormByDeviceId(devId);
            Result nfaResult =
                    restfulNfaService.restNfaOutboundDivertTactics(nfaInfoForm, diverterObjects, "delete");
            // On success the status is cleared on both the entity and the caller's form, so the
            // returned form matches the device state; a resume alarm follows the save.
            if (nfaResult.getStatusCode() == 200 && nfaResult.getJson().contains("ok")) {
                logger.info("stop outbound divert tactics success.");
                fillDivertLog(divertTacticsLogForm, AticConstants.DIVERT_LOG_OPER_TYPE_STOP, 4, 1, nfaResult.getJson());
                divertTactics.setDivertStatus(0);
                divertTacticsForm.setDivertStatus(0);
                outboundDivertTacticsDao.saveOrUpdate(divertTactics);
                divertAlarmHandler.divertOutboundAlarmResume(divertTacticsForm);
            } else {
                logger.error("stop outbound divert tactics failed.");
                fillDivertLog(divertTacticsLogForm, AticConstants.DIVERT_LOG_OPER_TYPE_STOP, 3, 0, nfaResult.getJson());
                divertAlarmHandler.divertOutboundAlarmResumeFailed(divertTacticsForm);
   
                handled = true;
                throw new LegoCheckedException(AticErrorCodeDef.VSM_DDOS_DIVERT_STOP_FAIL_COMMAND);
            }
        } catch (LegoCheckedException e) {
            if (!handled) {
                logger.error("stop outbound divert tactics failed.", e);
                fillDivertLog(divertTacticsLogForm, AticConstants.DIVERT_LOG_OPER_TYPE_STOP, 3, 0,
                        String.valueOf(e.getErrorCode()));
                divertAlarmHandler.divertOutboundAlarmResumeFailed(divertTacticsForm);
            }
            
            // Any LegoCheckedException leaves with the stop-failed command code.
            throw new LegoCheckedException(AticErrorCodeDef.VSM_DDOS_DIVERT_STOP_FAIL_COMMAND);
        } catch (Exception e) {
            logger.error("stop outbound divert tactics failed.", e);
            fillDivertLog(divertTacticsLogForm, AticConstants.DIVERT_LOG_OPER_TYPE_STOP, 3, 0,
                    "firewall.exception");
            divertAlarmHandler.divertOutboundAlarmResumeFailed(divertTacticsForm);
            throw new LegoCheckedException(AticErrorCodeDef.VSM_DDOS_COMM_UNKONW_EXCEPTION);
        }
    	logger.info("save divertTactics, deviceName=" + divertTactics.getDeviceName() + ", zoneIp=" + divertTactics.getSourceIp());
    	return divertTacticsForm;
    }

    /**
     * Maps rule ids to device ids. Null input gives an empty set, missing rules and null device
     * ids are skipped, and rules on the same device collapse into one entry.
     */
    @Override
    public Set<Long> getDevIdsByDivertIds(Long[] divertIds) {
        Set<Long> result = new HashSet<Long>();
        if (null == divertIds) {
            return result;
        }
        for (Long divertId : divertIds) {
            OutboundDivertTactics divertTactics = outboundDivertTacticsDao.get(divertId);
            if (null != divertTactics && null != divertTactics.getDeviceId()) {
                result.add(divertTactics.getDeviceId());
            }
        }
        return result;
    }

	/**
	 * Returns null when the DAO finds no rule for the zone; otherwise returns a form copy of the
	 * one rule the DAO returns.
	 */
	public  OutboundDivertTacticsForm queryAutoDivertByZoneId(Long zoneId) {
		OutboundDivertTactics divertTactics = outboundDivertTacticsDao.getDivertTacticsByZoneId(zoneId);
		OutboundDivertTacticsForm outboundDivertTacticsForm = null;
		if(null != divertTactics){
			outboundDivertTacticsForm = AticUtil.copyProperties(divertTactics, new OutboundDivertTacticsForm());
		}
		return outboundDivertTacticsForm ;
	}

}
