/*
 * Uploads clean logs and attack alarms to addresses read from the configuration map of an injected
 * CleanLogBuffer. Each object is serialised with JSONUtil and posted through the UnicomHttpsClient
 * singleton. setCleanLogBuffer must be called before either upload, because both methods read the
 * buffer's map first. A missing map or missing URI key yields null rather than a Result, so
 * callers must tell "not configured" (null) from "failed" (a Result with error text).
 */
package com.hs.vsm.secservice.unicom.restful.service.impl;

import com.hs.atic.sdk.bis.unicom.entity.CleanAlarmObject;
import com.hs.atic.sdk.bis.unicom.entity.CleanLogCommandObject;
import com.hs.lego.core.base.constant.Module;
import com.hs.lego.core.sdk.log.Log;
import com.hs.lego.core.sdk.log.LogFactory;
import com.huawei.atic.util.JSONUtil;
import com.hs.vsm.secservice.unicom.restful.service.RestfulUnicomService;
import com.hs.vsm.secservice.unicom.rmi.model.CleanLogBuffer;
import com.hs.vsm.secservice.unicom.util.UnicomHttpsClient;
import com.huawei.atic.secservice.nfa.restful.model.Result;

import java.io.IOException;

/**
 * 
 * 实现联通服务上传信息
 * 
 */
public class RestfulUnicomServiceImpl implements RestfulUnicomService {

    /**
     * ATIC日志对象
     */
    private Log logger = LogFactory.getInstance(Module.ATIC_UNICOM_SOC);

    /**
     * https客户端实例
     */
    private UnicomHttpsClient httpsClient = UnicomHttpsClient.getInstance();

    /**
     * 共享内存
     */
    private CleanLogBuffer cleanLogBuffer;

    /**
     * 清洗接收到日志上传
     * 
     * @param object 清洗日志
     * @return 上传结果，未配置上传地址时为null
     */
    @Override
    public Result upLoadCleanLog(CleanLogCommandObject object) {
        Result result = null;
        try {
            // Checked before serialising, so nothing is converted or sent when the key
            // "unicomCleanLogUri" is absent from the map.
            if (null == cleanLogBuffer.getConfigMap() || null == cleanLogBuffer.
                    getConfigMap().get("unicomCleanLogUri")) {
                // 未找到清洗日志上传对应地址
                logger.warn(
                        "can not find unicomCleanLogUri from unicom.properties");
                return null;
            }
            // 获取清洗日志上传的地址
            String unicomCleanLogUri = cleanLogBuffer.getConfigMap().get(
                    "unicomCleanLogUri");
            String json = JSONUtil.getInstance().toJSON(object);
            // An IOException from the post is caught below and converted into a Result whose JSON
            // is the raw exception message. Unlike the clean-task service, no timeout text is
            // normalised here.
            result = httpsClient.doHttpsPost(json, unicomCleanLogUri);
        } catch (IOException e) {
            result = new Result();
            result.setJson(e.getMessage());
            logger.error("upLoadCleanLog method is exception,"
                    + e);
        }
        return result;
    }

    /**
     * 攻击告警上传
     * 
     * @param object 告警信息
     * @return 上传结果，未配置上传地址时为null
     */
    @Override
    public Result upLoadAlarm(CleanAlarmObject object) {
        Result result = null;
        try {
            // Same lookup as upLoadCleanLog, but with the key "unicomCleanAlarmUri".
            if (null == cleanLogBuffer.getConfigMap() || null == cleanLogBuffer.
                    getConfigMap().get("unicomCleanAlarmUri")) {
                // 未找到告警上传对应地址
                logger.warn(
                        "can not find unicomCleanAlarmUri from unicom.properties");
                return null;
            }
            // 获取告警上传的地址
            String unicomCleanAlarmUri = cleanLogBuffer.getConfigMap().get(
                    "unicomCleanAlarmUri");
            String json = JSONUtil.getInstance().toJSON(object);
            result = httpsClient.doHttpsPost(json, unicomCleanAlarmUri);
        } catch (IOException e) {
            result = new Result();
            result.setJson(e.getMessage());
            logger.error("upLoadAlarm method is exception,"
                    + e);
        }
        return result;
    }
    /**
     * 获取共享内存
     * 
     * @return 共享内存
     */
    public CleanLogBuffer getCleanLogBuffer() {
        return cleanLogBuffer;
    }

    /**
     * 设置共享内存
     * 
     * @param cleanLogBuffer 共享内存
     */
    public void setCleanLogBuffer(CleanLogBuffer cleanLogBuffer) {
        // The injected buffer supplies the config map that both uploads read. If it is left null,
        // both upload methods throw NullPointerException at their first line.
        this.cleanLogBuffer = cleanLogBuffer;
    }
}
