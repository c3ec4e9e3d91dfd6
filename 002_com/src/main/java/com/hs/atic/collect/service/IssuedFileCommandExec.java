/*
 * Runs a chain of file-issuing steps for one device: each link is a subclass that does its work in
 * execStep, and exec then hands control to the next link by calling it recursively. Links share
 * one FTP client and a running step index, which exec copies into the next link before calling it.
 * The device and progress bar are not copied, and exec dereferences both, so they must be set on
 * every link beforehand. The chain ends when a link sets the interrupt flag or after the link with
 * no successor. Either way exec records status and message in IssuedCommandResults, fills the
 * progress bar and disconnects the FTP client.
 */
package com.hs.atic.collect.service;

import com.hs.atic.collect.util.ConstantUtil;
import com.hs.lego.core.base.constant.Module;
import com.hs.lego.core.sdk.log.Log;
import com.hs.lego.core.sdk.log.LogFactory;
import com.hs.vsm.secservice.sdk.common.util.ProgressBar;
import com.huawei.atic.device.model.AticDevice;
import com.huawei.atic.south.model.FtpPara;

import java.io.IOException;
import java.util.Locale;

import org.apache.commons.net.ftp.FTPClient;

/**
 * 文件下发命令抽象类
 * 
 */
public abstract class IssuedFileCommandExec
{
    /**
     * Handed down the chain by exec; whichever link ends the chain disconnects it.
     */
    private FTPClient ftpClient;
    
    private Log logger = LogFactory.getInstance(Module.ATIC_CBB_POLICY);
    
    /**
     * 是否中断
     */
    private boolean interrupt = false;
    
    /**
     * Appended to a resource key to choose the result message, which is looked up on success as
     * well as on interrupt.
     */
    private long errorCode;
    
    // 下一命令
    private IssuedFileCommandExec next;
    
    // ftp信息
    private FtpPara ftpPara;
    
    // 进度条
    private ProgressBar progressBar;
    
    private String webPath;
    
    private AticDevice aticDevice;
    
    /**
     * Zero-based position of this link, equal to the number of links already finished, because
     * each link passes its incremented value on.
     */
    private int step = 0;
    
    private Locale locale;
    
    /**
     * Does this link's work; to stop the chain it sets the interrupt flag, and the error code for
     * the message, before returning.
     */
    protected abstract void execStep();
    
    public void exec()
    {
        logger.info(getClass().getSimpleName() + " exec start!");
        execStep();
        // Checked only after execStep returns; once set, no later link runs.
        if (interrupt)
        {
            logger.info(getClass().getSimpleName() + " exec interrupt!");
            // Advances the bar by the steps that will never run. With five command orders and an
            // interrupt in the third link (step 2), the two earlier links advanced it twice and
            // this adds three, so the total reaches the order count when there is one link per
            // order.
            IssuedCommandResults.getInstance().putStatus(progressBar.getProgressBarID(),
                aticDevice.getMoId(),
                false);
            
            IssuedCommandResults.getInstance()
                .putCfcardResult(progressBar.getProgressBarID(),
                    aticDevice.getMoId(),
                    ConstantUtil.getMessage("atic.bis.onekeyCollection.error." + errorCode,
                        "AticResources",
                        locale));
            
            // 进度条补齐
            progressBar.next(EnumFileCommandOrder.values().length - step);
            disconnectFtpClient();
            return;
        }
        
        logger.info("step ---------------------- " + step);
        logger.info("progressBar ---------------------- " + progressBar.getCurrentStep());
        step++;
        // The last link reports success and advances the bar once, matching the single advance
        // made by each earlier link.
        if (null == next)
        {
            logger.info(getClass().getSimpleName() + " exec end!");
            IssuedCommandResults.getInstance().putStatus(progressBar.getProgressBarID(),
                aticDevice.getMoId(),
                true);
            IssuedCommandResults.getInstance()
                .putCfcardResult(progressBar.getProgressBarID(),
                    aticDevice.getMoId(),
                    ConstantUtil.getMessage("atic.bis.onekeyCollection.error." + errorCode,
                        "AticResources",
                        locale));
            // 最后一步，进度条前进一步
            progressBar.next();
            disconnectFtpClient();
            return;
        }
        progressBar.next();
        // Only the client and step are copied; recursion depth grows with chain length and every
        // link runs on this thread.
        next.setFtpClient(ftpClient);
        next.setStep(step);
        next.exec();
    }
    
    /**
     * 关闭连接
     */
    private void disconnectFtpClient()
    {
        if (null != ftpClient)
        {
            try
            {
                // 关闭连接
                ftpClient.disconnect();
            }
            catch (IOException e)
            {
                // A disconnect failure is only logged, so the results already stored stand.
                logger.error("ftpClient.disconnect() error! ", e);
            }
        }
    }
    
    /**
     * 设备型号已知且不以AntiDDoS8开头时返回false，否则返回传入值
     */
    public boolean isHighDevice(boolean isHighDevice)
    {
        if (null != aticDevice.getDeviceModel() && !aticDevice.getDeviceModel().startsWith("AntiDDoS8"))
        {
            isHighDevice = false;
        }
        return isHighDevice;
    }
    
    public IssuedFileCommandExec getNext()
    {
        return next;
    }
    
    public void setNext(IssuedFileCommandExec next)
    {
        this.next = next;
    }
    
    public FtpPara getFtpPara()
    {
        return ftpPara;
    }
    
    public void setFtpPara(FtpPara ftpPara)
    {
        this.ftpPara = ftpPara;
    }
    
    public boolean isInterrupt()
    {
        return interrupt;
    }
    
    public void setInterrupt(boolean interrupt)
    {
        this.interrupt = interrupt;
    }
    
    public FTPClient getFtpClient()
    {
        return ftpClient;
    }
    
    public void setFtpClient(FTPClient ftpClient)
    {
        this.ftpClient = ftpClient;
    }
    
    public String getWebPath()
    {
        return webPath;
    }
    
    public void setWebPath(String webPath)
    {
        this.webPath = webPath;
    }
    
    public AticDevice getAticDevice()
    {
        return aticDevice;
    }
    
    public void setAticDevice(AticDevice aticDevice)
    {
        this.aticDevice = aticDevice;
    }
    
    public ProgressBar getProgressBar()
    {
        return progressBar;
    }
    
    public void setProgressBar(ProgressBar progressBar)
    {
        this.progressBar = progressBar;
    }
    
    public long getErrorCode()
    {
        return errorCode;
    }
    
    public void setErrorCode(long errorCode)
    {
        this.errorCode = errorCode;
    }
    
    public int getStep()
    {
        return step;
    }
    
    public void setStep(int step)
    {
        this.step = step;
    }
    
    public Locale getLocale()
    {
        return locale;
    }
    
    public void setLocale(Locale locale)
    {
        this.locale = locale;
    }
    
}
