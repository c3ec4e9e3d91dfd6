package com.hs.atic.sdk.bis.service;

import com.hs.atic.sdk.bis.form.BlackholeWhiteTimeForm;

import java.util.List;

/**
 * 黑洞白名单时间：停止黑洞后的一段时间内同一地址不再自动黑洞
 */
public interface IBlackHoleWhiteTimeService {
    void saveBWhiteTime(BlackholeWhiteTimeForm blackholeWhiteTimeForm);

    List<BlackholeWhiteTimeForm> getAllBWhiteTimeList();

    void batchDeleteBWhiteTime(List<BlackholeWhiteTimeForm> blackholeWhiteTimeForms);
}
