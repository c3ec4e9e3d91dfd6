package com.hs.atic.bis.service;

import com.hs.atic.bis.dao.BlackHoleWhiteTimeDao;
import com.hs.atic.bis.model.BlackholeWhiteTime;
import com.hs.atic.sdk.bis.form.BlackholeWhiteTimeForm;
import com.hs.atic.sdk.bis.service.IBlackHoleWhiteTimeService;
import com.hs.atic.util.AticUtil;
import com.hs.atic.util.BlackholeWhiteTimeDataBuffer;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 黑洞白名单时间：保存到数据库并放入内存，到期后从两处删除
 */
public class BlackHoleWhiteTimeServiceImpl implements IBlackHoleWhiteTimeService {

    private BlackHoleWhiteTimeDao blackHoleWhiteTimeDao;

    @Override
    public void saveBWhiteTime(BlackholeWhiteTimeForm blackholeWhiteTimeForm) {
        blackHoleWhiteTimeDao.deleteBWhiteTimeByIp(blackholeWhiteTimeForm.getBlackholeIp());
        blackHoleWhiteTimeDao.save(AticUtil.copyProperties(blackholeWhiteTimeForm, new BlackholeWhiteTime()));
        BlackholeWhiteTimeDataBuffer buffer = BlackholeWhiteTimeDataBuffer.getInstance();
        List<BlackholeWhiteTimeForm> old = new ArrayList<BlackholeWhiteTimeForm>();
        for (BlackholeWhiteTimeForm form : buffer.getIpStateData()) {
            if (form.getBlackholeIp().equals(blackholeWhiteTimeForm.getBlackholeIp())) {
                old.add(form);
            }
        }
        buffer.removeIpStateDate(old);
        buffer.addIpStateData(Collections.singletonList(blackholeWhiteTimeForm));
    }

    @Override
    public List<BlackholeWhiteTimeForm> getAllBWhiteTimeList() {
        List<BlackholeWhiteTimeForm> forms = new ArrayList<BlackholeWhiteTimeForm>();
        List<BlackholeWhiteTime> list = blackHoleWhiteTimeDao.queryAllWhiteTime();
        if (null != list) {
            for (BlackholeWhiteTime whiteTime : list) {
                forms.add(AticUtil.copyProperties(whiteTime, new BlackholeWhiteTimeForm()));
            }
        }
        return forms;
    }

    @Override
    public void batchDeleteBWhiteTime(List<BlackholeWhiteTimeForm> blackholeWhiteTimeForms) {
        for (BlackholeWhiteTimeForm form : blackholeWhiteTimeForms) {
            blackHoleWhiteTimeDao.deleteBWhiteTimeByIp(form.getBlackholeIp());
        }
    }

    public void setBlackHoleWhiteTimeDao(BlackHoleWhiteTimeDao blackHoleWhiteTimeDao) {
        this.blackHoleWhiteTimeDao = blackHoleWhiteTimeDao;
    }
}
