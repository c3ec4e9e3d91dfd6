/*
 * Sends the current session user's uncleared alarm statistics, combined with that user's alert
 * audio settings, as the response. The user comes from the "currentUser" session attribute. Two
 * services are obtained by name from ServiceContext: one gives the eight counts, the other the
 * audio settings. These are packed into one StatisticVO and passed to responseResult. A missing
 * user, counts or setting ends the call without a response, as does any exception, which is caught
 * and logged.
 */
package com.hs.lego.ui.plat.fault.webapp.action;

import com.hs.lego.cbb.fault.sdk.service.FaultStatisticParentService;
import com.hs.lego.cbb.fault.sdk.service.IAlertNotifyParentService;
import com.hs.lego.cbb.user.sdk.model.User;
import com.hs.lego.core.base.constant.Module;
import com.hs.lego.core.sdk.base.ServiceContext;
import com.hs.lego.core.sdk.log.Log;
import com.hs.lego.core.sdk.log.LogFactory;
import com.hs.lego.nem.fault.sdk.model.AlertAudioSetting;
import com.hs.lego.ui.plat.common.webapp.action.BaseAction;
import com.hs.lego.ui.plat.fault.webapp.vo.StatisticVO;

/**
 * 未清除告警统计Action.
 * 
 */
public class AlarmStatisticAction extends BaseAction {

    private static final long serialVersionUID = 1159516109636294760L;

    /**
     * Log instance.
     */
    private static final Log LOGGER = LogFactory
            .getInstance(Module.ATIC_CBB_FAULT);

    public void faultStatistic() {
        try {
            // The user is read from the session, not from request parameters, so each caller only
            // gets its own statistics.
            User currentUser = (User) fetchRequest().getSession()
                    .getAttribute("currentUser");
            // An unauthenticated session is logged at info level and gets no response.
            if (null == currentUser) {
                LOGGER.info("faultStatistic:currentUser is null.");
                return;
            }
            long userId = currentUser.getUserID();

            FaultStatisticParentService faultStatisticService 
            = ServiceContext
                    .getInstance().getService("faultStatisticService",
                            FaultStatisticParentService.class);
            IAlertNotifyParentService alertNotifyService 
            = ServiceContext
                    .getInstance().getService("alertNotifyService",
                            IAlertNotifyParentService.class);
            StatisticVO statistic = null;
            // The returned array is read at indexes 0 to 7, so it must hold at least eight counts.
            // Each long is narrowed to int.
            long[] overallStatistic = faultStatisticService
                    .getFaultStatistic(userId);
            if (null != overallStatistic) {
                AlertAudioSetting setting = alertNotifyService
                        .getAudioSettingForm(currentUser.getUserID());
                // Without audio settings, the call returns without sending a response and without
                // logging an error.
                if (null == setting) {
                    return;
                }
                statistic = new StatisticVO(
                        (int) overallStatistic[0], 
                        (int) overallStatistic[1],
                        (int) overallStatistic[2], 
                        (int) overallStatistic[3], 
                        (int) overallStatistic[4], 
                        (int) overallStatistic[5], 
                        (int) overallStatistic[6], 
                        (int) overallStatistic[7],
                        setting.isIsEnabled(),
                        setting.isIsEnabledInfo(),
                        setting.isIsEnabledWarn(), 
                        setting.isIsEnabledMajor(), 
                        setting.isIsEnabledCritical(), 
                        setting.getAudioInfo(), 
                        setting.getAudioWarn(), 
                        setting.getAudioMajor(), 
                        setting.getAudioCritical());
            }
            // Reached when getFaultStatistic returned null, since statistic stays null in that
            // case.
            if (null == statistic) {
                LOGGER.error("AlarmStatisticAction::faultStatistic error, statistic is null.");
                return;
            }
            responseResult(statistic);
        } catch (Exception e) {
            LOGGER.error("getAllNetCount error", e);
        }
    }
}
