/*
 * Builds alarm objects for cloud-clean events and hands each one to the injected alarm service's
 * callAlarmQueue. Every method fills in an alarm id, a positional parameter array, an isAlarm flag
 * (true raises, false clears), the managed-object id, name and ip, and the current time. Several
 * events come in raise/clear pairs that share an id and a parameter layout and differ only in the
 * flag: the device-flow alarm, and the start/end alarm. Start, end and start-failed share the same
 * mapping of provider and scope or action to resource keys. A queue failure is logged and not
 * rethrown. Only the two device-flow methods also catch errors while the object is being built.
 */
package com.hs.atic.cloudclean.util;

import com.hs.atic.cloudclean.form.CloudCleanConfigForm;
import com.hs.atic.cloudclean.model.CloudClean;
import com.hs.atic.cloudclean.model.CloudCleanConfigDevFlow;
import com.hs.atic.sdk.bis.form.CloudCleanForm;
import com.hs.atic.sdk.bis.model.AticAlarmObject;
import com.hs.atic.sdk.bis.service.IAlarmService;
import com.hs.lego.core.base.constant.Module;
import com.hs.lego.core.sdk.log.Log;
import com.hs.lego.core.sdk.log.LogFactory;
import com.huawei.atic.device.model.AticDevice;
import com.huawei.atic.parents.servcice.CloudCleanAlarmHandlerService;

public class CloudCleanAlarmHandler implements CloudCleanAlarmHandlerService {

    /**
     * Scope codes are compared with info.getDefendScope() only when the provider is CTCC. Each
     * code maps to one policy resource key, and any other value leaves the scope text empty.
     */
    public static final int DEFEND_SCPOE_1 = 1;

    public static final int DEFEND_SCPOE_2 = 2;

    public static final int DEFEND_SCPOE_3 = 3;

    public static final int DEFEND_SCPOE_4 = 4;

    private static Log logger = LogFactory.getInstance(Module.ATIC_CBB_CLOUDCLEAN);

    /**
     * Injected through setAlarmService. Every alarm method calls it, so it must be set before any
     * event is reported.
     */
    private IAlarmService alarmService;

    /**
     * Raises the device-flow alarm. The parameters are, in order: device name, device ip, current
     * flow and configured flow. The whole body sits in an outer try, so a null thresholdFlow or a
     * failure while building is logged rather than thrown to the caller.
     */
    @Override
    public void cloudCleanAbnormalAlarm(CloudCleanConfigDevFlow thresholdFlow) {
        try {
            AticAlarmObject alarmObject = new AticAlarmObject();

            long devId = thresholdFlow.getDeviceId();
            String deviceName = thresholdFlow.getDeviceName();
            String deviceIp = thresholdFlow.getDeviceIp();

            // The current flow goes through Long.valueOf and back to a String, so the parameter
            // holds the value in decimal form.
            Long curDeviceAllFlow = Long.valueOf(thresholdFlow.getCurFlowValue());
            String curDevFlow = String.valueOf(curDeviceAllFlow);
            String devFlow = thresholdFlow.getDevFlowValue();

            String[] alarmParam = new String[] { deviceName, deviceIp, curDevFlow, devFlow };

            // cloudCleanAbnormalAlarmClear uses the same id and the same four-parameter layout.
            // Only the isAlarm flag tells the raise from the clear.
            alarmObject.setAlarmId("0x0000000803240818");
            alarmObject.setAlarmParam(alarmParam);
            alarmObject.setIsAlarm(true);

            alarmObject.setMoId(devId);
            alarmObject.setMoName(deviceName);
            alarmObject.setMoIp(deviceIp);
            // The alert time is the moment the alarm is sent, not the moment the flow was
            // measured.
            alarmObject.setAlertTime(System.currentTimeMillis());

            // The inner try keeps queue failures apart from build failures. The outer catch only
            // sees errors raised before this point.
            try {
                alarmService.callAlarmQueue(alarmObject);
            } catch (Exception e) {
                logger.error("cloudCleanAbnormalAlarm error, divertIp:" + deviceIp + ", deviceIp:" + deviceIp, e);
            }
        } catch (Exception e) {
            logger.error("cloudCleanAbnormalAlarm error", e);
        }
    }

    /**
     * The clear counterpart of cloudCleanAbnormalAlarm. It builds the same object, but with
     * isAlarm set to false.
     */
    @Override
    public void cloudCleanAbnormalAlarmClear(CloudCleanConfigDevFlow thresholdFlow) {
        try {
            AticAlarmObject alarmObject = new AticAlarmObject();

            long devId = thresholdFlow.getDeviceId();
            String deviceName = thresholdFlow.getDeviceName();
            String deviceIp = thresholdFlow.getDeviceIp();

            Long curDeviceAllFlow = Long.valueOf(thresholdFlow.getCurFlowValue());
            String curDevFlow = String.valueOf(curDeviceAllFlow);
            String devFlow = thresholdFlow.getDevFlowValue();

            String[] alarmParam = new String[] { deviceName, deviceIp, curDevFlow, devFlow };

            alarmObject.setAlarmId("0x0000000803240818");
            alarmObject.setAlarmParam(alarmParam);
            alarmObject.setIsAlarm(false);

            alarmObject.setMoId(devId);
            alarmObject.setMoName(deviceName);
            alarmObject.setMoIp(deviceIp);
            alarmObject.setAlertTime(System.currentTimeMillis());

            try {
                alarmService.callAlarmQueue(alarmObject);
            } catch (Exception e) {
                logger.error("cloudCleanAbnormalAlarmClear error, divertIp=" + deviceIp + ", deviceIp=" + deviceIp, e);
            }
        } catch (Exception e) {
            logger.error("cloudCleanAbnormalAlarmClear error", e);
        }
    }

    /**
     * Reports the cancel event under its own alarm id. This method has no surrounding try, so a
     * null argument throws to the caller. It always uses the hw provider key and a fixed attack
     * status, whatever the form says. The last of its eight parameters is the re-inject device
     * name, where the start/end alarms put the unblock time.
     */
    @Override
    public void cloudCleanAlarmCancel(CloudClean info, CloudCleanConfigForm form, CloudCleanConfigDevFlow deviceInfo) {
        AticAlarmObject alarmObject = new AticAlarmObject();

        long devId = deviceInfo.getDeviceId();
        String deviceName = deviceInfo.getDeviceName();
        String deviceIp = deviceInfo.getDeviceIp();

        String sp = "";
        String scopeOrAction = "";

        sp = "atic.bis.cloudclean.service.provider.hw";
        scopeOrAction = info.getDefendAction();
        // An action other than "clean" or "block" is passed through as raw text. A null action
        // stays null, because the literal is on the left of equals.
        if ("clean".equals(scopeOrAction)) {
            scopeOrAction = "atic.bis.cloud.clean.defend.clean";
        } else if ("block".equals(scopeOrAction)) {
            scopeOrAction = "atic.bis.cloud.clean.defend.block";
        }

        String status = "atic.bis.cloudclean.ipStatus.attack";
        String ipFlowValue = form.getIpFlowValue();
        String ipFlowTopn = form.getIpFlowTopn();
        String ipMask = info.getIpMask();
        String reInject = info.getReInjectDeviceName();

        String[] alarmParam = new String[] { deviceName, ipMask, sp, status, ipFlowValue, ipFlowTopn, scopeOrAction, reInject };

        alarmObject.setAlarmId("0x0000000803240833");
        alarmObject.setAlarmParam(alarmParam);
        alarmObject.setIsAlarm(true);
        alarmObject.setMoId(devId);
        alarmObject.setMoName(deviceName);
        // The managed-object ip is the protected ip mask from info, not the device ip.
        alarmObject.setMoIp(ipMask);
        alarmObject.setAlertTime(System.currentTimeMillis());

        try {
            alarmService.callAlarmQueue(alarmObject);
        } catch (Exception e) {
            logger.error("cloudCleanAlarmEnd error, divertIp=" + deviceIp + ", ipMask is " + ipMask, e);
        }
    }

    /**
     * Raises the static-route-created alarm with two parameters: the re-inject device name, then
     * the ip mask. reInjectDevice is dereferenced without a check, so it must be non-null.
     */
    @Override
    public void staticRouterCreate(CloudCleanForm cloudCleanForm, AticDevice reInjectDevice) {
        AticAlarmObject alarmObject = new AticAlarmObject();

        Long devId = cloudCleanForm.getDeviceId();
        String deviceName = cloudCleanForm.getDeviceName();
        String ipMask = cloudCleanForm.getIpMask();
        String reinject = reInjectDevice.getName();

        String[] alarmParam = new String[] { reinject, ipMask };

        alarmObject.setAlarmId("0x0000000803240866");
        alarmObject.setAlarmParam(alarmParam);
        alarmObject.setIsAlarm(true);

        // A device name of "--" switches the managed object to id 1 named "system". Otherwise the
        // form's device id and name are used.
        if ("--".equals(deviceName)) {
            alarmObject.setMoId(1L);
            alarmObject.setMoName("system");
        } else {
            alarmObject.setMoId(devId);
            alarmObject.setMoName(deviceName);
        }

        alarmObject.setMoIp(ipMask);
        alarmObject.setAlertTime(System.currentTimeMillis());

        try {
            alarmService.callAlarmQueue(alarmObject);
        } catch (Exception e) {
            logger.error("cloudCleanAlarmEnd error, deviceName=" + deviceName, e);
        }
    }

    /**
     * Works like staticRouterCreate, with the same two parameters and the "--" rule, but uses a
     * separate alarm id. It also sends isAlarm true, so it raises its own alarm instead of
     * clearing the create alarm.
     */
    @Override
    public void staticRouterDelete(CloudCleanForm cloudCleanForm, AticDevice reInjectDevice) {
        AticAlarmObject alarmObject = new AticAlarmObject();

        Long devId = cloudCleanForm.getDeviceId();
        String deviceName = cloudCleanForm.getDeviceName();
        String ipMask = cloudCleanForm.getIpMask();
        String reinject = reInjectDevice.getName();

        String[] alarmParam = new String[] { reinject, ipMask };

        alarmObject.setAlarmId("0x0000000803240855");
        alarmObject.setAlarmParam(alarmParam);
        alarmObject.setIsAlarm(true);

        if ("--".equals(deviceName)) {
            alarmObject.setMoId(1L);
            alarmObject.setMoName("system");
        } else {
            alarmObject.setMoId(devId);
            alarmObject.setMoName(deviceName);
        }

        alarmObject.setMoIp(ipMask);
        alarmObject.setAlertTime(System.currentTimeMillis());

        try {
            alarmService.callAlarmQueue(alarmObject);
        } catch (Exception e) {
            logger.error("cloudCleanAlarmEnd error, deviceName=" + deviceName, e);
        }
    }

    /**
     * Raises the start alarm. The provider decides how the seventh parameter is made: CTCC maps
     * the defend scope, and any other provider maps the defend action. The remaining parameters
     * are copied from the device info, the form and info.
     */
    @Override
    public void cloudCleanAlarmStart(CloudCleanConfigDevFlow deviceInfo, CloudCleanConfigForm form, CloudClean info) {
        AticAlarmObject alarmObject = new AticAlarmObject();

        long devId = deviceInfo.getDeviceId();
        String deviceName = deviceInfo.getDeviceName();
        String deviceIp = deviceInfo.getDeviceIp();

        String serviceProvider = form.getServiceProvider();

        String sp = "";
        String scopeOrAction = "";

        // The comparison ignores case, so "ctcc" also matches. A null provider goes to the hw
        // branch.
        if ("CTCC".equalsIgnoreCase(serviceProvider)) {
            sp = "atic.bis.cloudclean.service.provider.ctcc";

            int defendScpoe = info.getDefendScope();

            // For example, scope 3 gives the foreign-provider key, and scope 5 leaves
            // scopeOrAction as the empty string.
            if (DEFEND_SCPOE_1 == defendScpoe) {
                scopeOrAction = "atic.bis.cloudclean.default.policy.all";
            } else if (DEFEND_SCPOE_2 == defendScpoe) {
                scopeOrAction = "atic.bis.cloudclean.default.policy.other.domestic.provider";
            } else if (DEFEND_SCPOE_3 == defendScpoe) {
                scopeOrAction = "atic.bis.cloudclean.default.policy.other.foreign.provider";
            } else if (DEFEND_SCPOE_4 == defendScpoe) {
                scopeOrAction = "atic.bis.cloudclean.default.policy.other";
            }
        } else {
            sp = "atic.bis.cloudclean.service.provider.hw";
            scopeOrAction = info.getDefendAction();
            if ("clean".equals(scopeOrAction)) {
                scopeOrAction = "atic.bis.cloud.clean.defend.clean";
            } else if ("block".equals(scopeOrAction)) {
                scopeOrAction = "atic.bis.cloud.clean.defend.block";
            }
        }

        String ipStatus = form.getIpStatus();
        String ipFlowValue = form.getIpFlowValue();
        String ipFlowTopn = form.getIpFlowTopn();
        String ipMask = info.getIpMask();
        String unblockTime = form.getUnblockTime();

        // The order is positional and must match the layout expected for this alarm id.
        // cloudCleanAlarmEnd and cloudCleanAlarmStartFailed build the same eight-element order.
        String[] alarmParam = new String[] { deviceName, ipMask, sp, ipStatus, ipFlowValue, ipFlowTopn, scopeOrAction, unblockTime };

        // This is the same id as cloudCleanAlarmEnd, which sends the identical layout with isAlarm
        // false.
        alarmObject.setAlarmId("0x0000000803240819");
        alarmObject.setAlarmParam(alarmParam);
        alarmObject.setIsAlarm(true);
        alarmObject.setMoId(devId);
        alarmObject.setMoName(deviceName);
        alarmObject.setMoIp(ipMask);
        alarmObject.setAlertTime(System.currentTimeMillis());

        try {
            alarmService.callAlarmQueue(alarmObject);
        } catch (Exception e) {
            logger.error("cloudCleanAlarmStart error, divertIp=" + deviceIp, e);
        }
    }

    /**
     * The clear counterpart of cloudCleanAlarmStart. It uses the same mapping and parameters, and
     * the status is taken from the form rather than fixed.
     */
    @Override
    public void cloudCleanAlarmEnd(CloudClean info, CloudCleanConfigForm form, CloudCleanConfigDevFlow deviceInfo) {
        AticAlarmObject alarmObject = new AticAlarmObject();

        long devId = deviceInfo.getDeviceId();
        String deviceName = deviceInfo.getDeviceName();
        String deviceIp = deviceInfo.getDeviceIp();

        String serviceProvider = form.getServiceProvider();

        String sp = "";
        String scopeOrAction = "";

        if ("CTCC".equalsIgnoreCase(serviceProvider)) {
            sp = "atic.bis.cloudclean.service.provider.ctcc";

            int defendScpoe = info.getDefendScope();

            if (DEFEND_SCPOE_1 == defendScpoe) {
                scopeOrAction = "atic.bis.cloudclean.default.policy.all";
            } else if (DEFEND_SCPOE_2 == defendScpoe) {
                scopeOrAction = "atic.bis.cloudclean.default.policy.other.domestic.provider";
            } else if (DEFEND_SCPOE_3 == defendScpoe) {
                scopeOrAction = "atic.bis.cloudclean.default.policy.other.foreign.provider";
            } else if (DEFEND_SCPOE_4 == defendScpoe) {
                scopeOrAction = "atic.bis.cloudclean.default.policy.other";
            }
        } else {
            sp = "atic.bis.cloudclean.service.provider.hw";
            scopeOrAction = info.getDefendAction();
            if ("clean".equals(scopeOrAction)) {
                scopeOrAction = "atic.bis.cloud.clean.defend.clean";
            } else if ("block".equals(scopeOrAction)) {
                scopeOrAction = "atic.bis.cloud.clean.defend.block";
            }
        }

        String status = form.getIpStatus();
        String ipFlowValue = form.getIpFlowValue();
        String ipFlowTopn = form.getIpFlowTopn();
        String ipMask = info.getIpMask();
        String unblockTime = form.getUnblockTime();

        String[] alarmParam = new String[] { deviceName, ipMask, sp, status, ipFlowValue, ipFlowTopn, scopeOrAction, unblockTime };

        alarmObject.setAlarmId("0x0000000803240819");
        alarmObject.setAlarmParam(alarmParam);
        alarmObject.setIsAlarm(false);

        alarmObject.setMoId(devId);
        alarmObject.setMoName(deviceName);
        alarmObject.setMoIp(ipMask);
        alarmObject.setAlertTime(System.currentTimeMillis());

        try {
            alarmService.callAlarmQueue(alarmObject);
        } catch (Exception e) {
            logger.error("cloudCleanAlarmEnd error, divertIp=" + deviceIp, e);
        }
    }

    /**
     * Raises the start-failed alarm under its own id. It uses the same provider mapping and
     * eight-parameter layout as cloudCleanAlarmStart, and no method here clears it.
     */
    @Override
    public void cloudCleanAlarmStartFailed(CloudCleanConfigDevFlow deviceInfo, CloudCleanConfigForm form,
            CloudClean info) {
        AticAlarmObject alarmObject = new AticAlarmObject();

        long devId = deviceInfo.getDeviceId();
        String deviceName = deviceInfo.getDeviceName();
        String deviceIp = deviceInfo.getDeviceIp();

        String serviceProvider = form.getServiceProvider();

        String sp = "";
        String scopeOrAction = "";

        if ("CTCC".equalsIgnoreCase(serviceProvider)) {
            sp = "atic.bis.cloudclean.service.provider.ctcc";

            int defendScpoe = info.getDefendScope();

            if (DEFEND_SCPOE_1 == defendScpoe) {
                scopeOrAction = "atic.bis.cloudclean.default.policy.all";
            } else if (DEFEND_SCPOE_2 == defendScpoe) {
                scopeOrAction = "atic.bis.cloudclean.default.policy.other.domestic.provider";
            } else if (DEFEND_SCPOE_3 == defendScpoe) {
                scopeOrAction = "atic.bis.cloudclean.default.policy.other.foreign.provider";
            } else if (DEFEND_SCPOE_4 == defendScpoe) {
                scopeOrAction = "atic.bis.cloudclean.default.policy.other";
            }
        } else {
            sp = "atic.bis.cloudclean.service.provider.hw";
            scopeOrAction = info.getDefendAction();
            if ("clean".equals(scopeOrAction)) {
                scopeOrAction = "atic.bis.cloud.clean.defend.clean";
            } else if ("block".equals(scopeOrAction)) {
                scopeOrAction = "atic.bis.cloud.clean.defend.block";
            }
        }

        String status = form.getIpStatus();
        String ipFlowValue = form.getIpFlowValue();
        String ipFlowTopn = form.getIpFlowTopn();
        String ipMask = info.getIpMask();
        String unblockTime = form.getUnblockTime();

        String[] alarmParam = new String[] { deviceName, ipMask, sp, status, ipFlowValue, ipFlowTopn, scopeOrAction, unblockTime };

        alarmObject.setAlarmId("0x0000000803240820");
        alarmObject.setAlarmParam(alarmParam);
        alarmObject.setIsAlarm(true);
        alarmObject.setMoId(devId);
        alarmObject.setMoName(deviceName);
        alarmObject.setMoIp(ipMask);
        alarmObject.setAlertTime(System.currentTimeMillis());

        try {
            alarmService.callAlarmQueue(alarmObject);
        } catch (Exception e) {
            logger.error("cloudCleanAlarmStart failed, divertIp=" + deviceIp, e);
        }
    }

    public IAlarmService getAlarmService() {
        return alarmService;
    }

    public void setAlarmService(IAlarmService alarmService) {
        this.alarmService = alarmService;
    }
}
