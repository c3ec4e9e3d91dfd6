/*
 * On Windows only, asks ProgramUtil which programs hold ports they should not, and fails with a
 * message listing those ports. The role passed to ProgramUtil depends on the scene: integrate for
 * integrated or fused setups, both server and collector for one install type, and collector
 * otherwise. On other operating systems the check always passes.
 */
package com.huawei.elog.check;

import com.huawei.elog.base.InstallContext;
import com.huawei.elog.base.model.Program;
import com.huawei.elog.check.common.EntCheckUtil;
import com.huawei.elog.util.CommonUtil;
import com.huawei.elog.util.ContextUtil;
import com.huawei.elog.util.OSUtil;
import com.huawei.elog.util.ProgramUtil;

import java.util.Iterator;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Verify that no program illegally occupies a port needed by the installation
 */
public class PortChecker extends BasicChecker {
    private static final long serialVersionUID = 7573003523534957610L;

    private static final Logger LOGGER = LoggerFactory.getLogger(PortChecker.class);

    @Override
    public int check() {
        // The result is reset at the start so an earlier failure does not carry over into this
        // run.
        this.result = BasicChecker.CHECK_OK;
        if (OSUtil.isWindows()) {
            List<Program> lPro = null;
            if (CommonUtil.isIntegratedScene() || "fuseWithEsight"
                    .equals(ContextUtil.getStrValueFromCtx("lego.base.fuseWithEsight"))) {
                lPro = ProgramUtil.getProgramListTakePortIllegally("integrate", false);
            } else if ("legoPlat".equals(InstallContext.getInstance().getInstallType())) {
                lPro = ProgramUtil.getProgramListTakePortIllegally("server", false);
                // The collector list is appended to the server list, so both sets of programs are
                // reported together.
                lPro.addAll(ProgramUtil.getProgramListTakePortIllegally("collector", false));
            } else {
                lPro = ProgramUtil.getProgramListTakePortIllegally("collector", false);
            }
            if (!lPro.isEmpty()) {
                Iterator<Program> it = lPro.iterator();
                StringBuffer pList = new StringBuffer();
                while (it.hasNext()) {
                    Program pIt = it.next();
                    List<Integer> iPort = pIt.getPorts();
                    // Only the first port of each program is listed. For example, programs on 8080
                    // and 443 produce "8080,443," before the trailing comma is cut.
                    pList.append(iPort.get(0));
                    pList.append(',');
                }
                if (pList.length() == 0) {
                    result = CHECK_OK;
                } else {
                    String errMsg =
                            EntCheckUtil.getValue("EnvCheck.Port.Occupied") + pList.substring(0, pList.length() - 1);
                    LOGGER.error(errMsg);
                    super.setDetail(errMsg);
                    result = CHECK_NOK;
                }
            }
        }
        return result;
    }
}
