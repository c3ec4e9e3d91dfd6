package com.hs.vsm.secservice.ddos.service.function;

import com.huawei.atic.secservice.policyengine.commandutil.CmdParam;
import com.hs.vsm.secservice.sdk.common.util.ProgressBar;
import com.hs.vsm.secservice.sdk.frame.model.CmdViewBean;
import java.util.List;
import com.hs.vsm.secservice.ddos.service.function.deploy.ZoneDeployData;

/**
 * Helpers of the deploy runs.
 */
public class Util {
    private static final Util INSTANCE = new Util();

    public static Util getInstance() {
        return INSTANCE;
    }

    /**
     * Puts the view commands (system view, the zone's view) before a feature's commands.
     */
    public void addView(List<CmdViewBean> viewList, List<CmdParam> cmdParams) {
        if (null == viewList) {
            return;
        }
        for (CmdViewBean view : viewList) {
            CmdParam param = new CmdParam();
            param.setCmdID(view.getCmdID());
            param.setParams(view.getParams());
            cmdParams.add(param);
        }
    }

    /**
     * One more step of the run is done.
     */
    public void processNext(ZoneDeployData zoneDeployData) {
        ProgressBar progressBar = zoneDeployData.getProgressBar();
        if (null != progressBar && progressBar.getCurrentStep() < progressBar.getTotalStep()) {
            progressBar.next();
        }
    }
}
