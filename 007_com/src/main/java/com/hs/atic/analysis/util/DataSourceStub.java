package com.hs.atic.analysis.util;

import com.hs.atic.util.AticUtil;
import com.hs.lego.cbb.user.sdk.model.User;
import com.hs.lego.core.sdk.base.ServiceContext;
import com.huawei.atic.device.model.AticDevice;
import com.huawei.atic.secne.sdk.service.IAticDeviceService;
import com.opensymphony.xwork2.ActionContext;
import com.security.logserver.module.condition.util.Pair;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 分析与报表页面下拉框的数据源：当前用户可见的设备（键为设备ID，既清洗又检测的设备分为“ID_0”清洗与
 * “ID_1”检测两项）、NFA设备，以及攻击类型（键为攻击类型编号）
 */
public class DataSourceStub {

    /**
     * 既做清洗又做检测的设备的ddosType
     */
    private static final int DDOS_TYPE_CLEAN_AND_DETECT = 2;

    /**
     * 可显示的攻击类型编号范围，28不是攻击类型
     */
    private static final int ATTACK_TYPE_FIRST = 10;

    private static final int ATTACK_TYPE_LAST = 77;

    private static final int ATTACK_TYPE_NONE = 28;

    /**
     * 当前用户可见的清洗、检测设备
     */
    public List<Pair<String, String>> getDeviceList() {
        List<Pair<String, String>> list = new ArrayList<Pair<String, String>>();
        for (AticDevice device : getService().getAntiDDoSDevice(getUserId())) {
            String moId = String.valueOf(device.getMoId());
            if (DDOS_TYPE_CLEAN_AND_DETECT == device.getDdosType()) {
                list.add(new Pair<String, String>(moId + "_0",
                    device.getName() + AticUtil.getText("atic.analysis.common.clean")));
                list.add(new Pair<String, String>(moId + "_1",
                    device.getName() + AticUtil.getText("atic.analysis.common.detect")));
            } else {
                list.add(new Pair<String, String>(moId, device.getName()));
            }
        }
        return list;
    }

    /**
     * 当前用户可见的清洗、检测设备及NFA设备
     */
    public List<Pair<String, String>> getDeviceListAndNFA() {
        List<Pair<String, String>> list = getDeviceList();
        for (AticDevice nfa : getService().getNFA2000VDevicePrivilege(getUserId())) {
            list.add(new Pair<String, String>(String.valueOf(nfa.getMoId()), nfa.getName()));
        }
        return list;
    }

    /**
     * 全部可显示的攻击类型（当前用户语言的名称）
     */
    public List<Pair<String, String>> getAllDisplayAttackType() {
        List<Pair<String, String>> list = new ArrayList<Pair<String, String>>();
        for (int type = ATTACK_TYPE_FIRST; type <= ATTACK_TYPE_LAST; type++) {
            if (ATTACK_TYPE_NONE != type) {
                list.add(new Pair<String, String>(String.valueOf(type),
                    AticUtil.getText("atic.attack.type." + type)));
            }
        }
        return list;
    }

    private static IAticDeviceService getService() {
        return ServiceContext.getInstance().getService("aticDeviceService",
            IAticDeviceService.class);
    }

    /**
     * 当前登录用户的ID，没有登录用户时为0
     */
    private static long getUserId() {
        ActionContext context = ActionContext.getContext();
        Map<String, Object> session = null == context ? null : context.getSession();
        User user = null == session ? null : (User) session.get("currentUser");
        return null == user ? 0L : user.getUserID();
    }
}
