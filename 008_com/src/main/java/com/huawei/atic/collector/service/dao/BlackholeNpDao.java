package com.huawei.atic.collector.service.dao;

import com.hs.atic.sdk.bis.form.BlackholeNpForm;
import com.hs.lego.core.base.persistance.dao.CommonDaoImpl;
import com.huawei.atic.device.model.ConfigBlackholeNp;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 黑洞NP配置，以NP地址（"ip/掩码"）为键
 */
public class BlackholeNpDao extends CommonDaoImpl {

    public boolean isExist(String npIp) {
        return null != getBlackholeNpByIp(npIp);
    }

    public ConfigBlackholeNp getBlackholeNpByIp(String npIp) {
        List<ConfigBlackholeNp> result = findByHql("from ConfigBlackholeNp where npIp = ?", new Object[] {npIp});
        return result.isEmpty() ? null : result.get(0);
    }

    public void remove(String npIp) {
        updateByHql("delete from ConfigBlackholeNp where npIp = ?", npIp);
    }

    public List<BlackholeNpForm> queryAllBlackholeNP() {
        List<BlackholeNpForm> forms = new ArrayList<BlackholeNpForm>();
        for (Object item : findByHql("from ConfigBlackholeNp")) {
            ConfigBlackholeNp np = (ConfigBlackholeNp) item;
            BlackholeNpForm form = new BlackholeNpForm();
            form.setId(np.getId());
            form.setNpIp(np.getNpIp());
            form.setTimeLong(np.getTimeLong());
            form.setBlackholeThreshold(np.getBlackholeThreshold());
            forms.add(form);
        }
        return forms;
    }

    /**
     * @return 设置了黑洞时长（到期自动解除）的NP配置，以NP地址为键
     */
    public Map<String, ConfigBlackholeNp> blackholeNpByEnableStatus() {
        Map<String, ConfigBlackholeNp> result = new HashMap<String, ConfigBlackholeNp>();
        List<ConfigBlackholeNp> list = findByHql("from ConfigBlackholeNp where timeLong > 0");
        for (ConfigBlackholeNp np : list) {
            result.put(np.getNpIp(), np);
        }
        return result;
    }
}
