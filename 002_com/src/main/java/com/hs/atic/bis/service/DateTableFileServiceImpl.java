/*
 * Reads the divert and loopback settings once, from datetable.properties at the classpath root,
 * when the object is built. It then exposes them through plain getters. init assigns the fields
 * one at a time in a fixed order, so a missing file or a bad value stops the loading at that step.
 * Fields set before that point keep their loaded values and the rest keep their field defaults;
 * the error is logged and not thrown.
 */
package com.hs.atic.bis.service;

import com.hs.atic.sdk.bis.service.IDateTableFileService;
import com.hs.atic.util.AticUtil;
import com.hs.lego.core.base.constant.Module;
import com.hs.lego.core.sdk.log.Log;
import com.hs.lego.core.sdk.log.LogFactory;

import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

public class DateTableFileServiceImpl implements IDateTableFileService
{

    /**
     * Defaults that matter if loading fails: KIO, loopback and linkage are off, the delay is 0,
     * the retry sleep is 5, and the masks are 0.
     */
    private final Log logger = LogFactory.getInstance(Module.ATIC_CBB_POLICY);

    //是否开启KIO
    private boolean isOpenKIOSwitch = false;

    //引流IP的前缀
    private int divertIpMask;

    //引流IPV6的前缀
    private int divertIpv6Mask;

    //联动引流IP的前缀
    private int linkageDivertIpMask;

    //是否在探伤结束后删除流量经过采集器的引流
    private boolean cancelDivertByDetect;

    //是否开启300环回
    private boolean isOpenLoopBack300Switch = false;
    
    //探伤开始后多长时间开始环回
    private int loopBack300DelayTime = 0;

    //是否开启联动当前防护组引流

    private boolean isLinkageWhenCloudCleanSwitch = false;

    //引流失败后多久进行下次引流
    private int retryDivertSleepTime = 5;

    /**
     * 构造函数，加载datetable配置
     */
    public DateTableFileServiceImpl()
    {
        // Loading happens inside the constructor, so the settings are fixed for the life of the
        // instance.
        init();
    }

    /**
     * 加载datetable.properties文件
     */
    private void init()
    {
        InputStream inputStream = null;
        Properties properties = new Properties();
        try
        {
            // If the resource is absent the stream is null and load throws a NullPointerException,
            // which the RuntimeException branch catches.
            inputStream = AticUtil.class.getResourceAsStream("/datetable.properties");
            properties.load(inputStream);

            // Integer.parseInt throws on a missing key, so an absent DivertIPMask leaves every
            // later field at its default.
            divertIpMask = Integer.parseInt(properties.getProperty("DivertIPMask"));
            divertIpv6Mask = Integer.parseInt(properties.getProperty("DivertIPV6Mask"));
            linkageDivertIpMask = Integer.parseInt(properties.getProperty("LinkageDivertIPMask"));
            int cancelValue = Integer.parseInt(properties.getProperty("CancelDivertByDetect"));
            // Any nonzero value turns the flag on; for example 2 gives true and 0 gives false.
            cancelDivertByDetect = cancelValue == 0 ? false : true;

            // Boolean.parseBoolean returns false for a missing key and for any text other than
            // "true" in any case, so these flags never throw.
            isOpenKIOSwitch = Boolean.parseBoolean(properties.getProperty("isOpenKIO"));
            isOpenLoopBack300Switch = Boolean.parseBoolean(properties.getProperty("IsOpenLoopBack300"));
            loopBack300DelayTime = Integer.parseInt(properties.getProperty("LoopBack300DelayTime"));
            isLinkageWhenCloudCleanSwitch = Boolean.parseBoolean(properties.getProperty("IsLinkageWhenCloudClean"));
            retryDivertSleepTime = Integer.parseInt(properties.getProperty("RetryDivertSleepTime"));
            // 时间不能超过15分钟
            if(loopBack300DelayTime > 60 * 15)
            {
                // The delay is capped at 900, which the comment above describes as 15 minutes; a
                // configured 1200 becomes 900.
                loopBack300DelayTime = 60 * 15;
            }
                
            logger.info("load KIO infomation: isOpenKIO is " + isOpenKIOSwitch + ", LoopBack300DelayTime is "
                    + loopBack300DelayTime + ", DivertIPMask is " + divertIpMask + ", DivertIPV6Mask is "
                    + divertIpv6Mask + ", LinkageDivertIPMask is " + linkageDivertIpMask + ", CancelDivertByDetect is "
                    + cancelDivertByDetect + ", IsOpenLoopBack300 is " + isOpenLoopBack300Switch
                    + ", IsLinkageWhenCloudClean is " + isLinkageWhenCloudCleanSwitch + ", RetryDivertSleepTime is "
                    + retryDivertSleepTime);
        }
        catch (IOException e)
        {
            logger.error("load property error, " + e);
        }
        catch (RuntimeException e)
        {
            logger.error("load property error, " + e);
        }
        finally
        {
            // 关闭流
            if (null != inputStream)
            {
                try
                {
                    // The stream is closed in finally, whether loading succeeded or failed.
                    inputStream.close();
                }
                catch (IOException e)
                {
                    logger.error("static mode is error " + e);
                }
            }
        }
    }

    public boolean isOpenKIO()
    {
        return isOpenKIOSwitch;
    }

    public int getLoopBack300DelayTime()
    {
        return loopBack300DelayTime;
    }

    public int getDivertIpMask()
    {
        return divertIpMask;
    }

    public int getDivertIpv6Mask()
    {
        return divertIpv6Mask;
    }

    public int getLinkageDivertIpMask()
    {
        return linkageDivertIpMask;
    }

    public boolean isCancelDivertByDetect()
    {
        return cancelDivertByDetect;
    }

    public boolean isOpenLoopBack300()
    {
        return isOpenLoopBack300Switch;
    }

    public boolean isLinkageWhenCloudClean()
    {
        return isLinkageWhenCloudCleanSwitch;
    }

    public int getRetryDivertSleepTime()
    {
        return retryDivertSleepTime;
    }

}
