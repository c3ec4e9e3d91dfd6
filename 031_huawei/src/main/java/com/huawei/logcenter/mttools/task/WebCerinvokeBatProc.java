/*
 * Ant task that, on Windows, runs certinvoke.bat from Runtime/bin under savepath, passing the
 * HTTPS address and the decrypted keystore password as its two arguments. The encrypted keystore
 * password is read from the lego.tomcat.store.pswd property when the class loads and decrypted on
 * each execute. On other systems the task does nothing. Any exception along the way is logged and
 * rethrown as a BuildException.
 */
package com.huawei.logcenter.mttools.task;

import com.huawei.elog.util.CmdUtil;
import com.huawei.elog.util.PropertyManager;
import com.huawei.elog.util.sdp.EncryptData;

import java.text.Normalizer;
import java.util.Properties;

import org.apache.tools.ant.BuildException;
import org.apache.tools.ant.Task;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class WebCerinvokeBatProc extends Task
{
    
    private static final Logger LOGGER = LoggerFactory.getLogger(WebCerinvokeBatProc.class);
    
    /**
     * Read once at class initialization, so later changes to the property are not seen by this
     * task.
     */
    private static final String STORE_PASSWORD = PropertyManager.getProValue("lego.tomcat.store.pswd");
    
    private String savepath;
    
    private String httpsIP;
    
    @Override
    public void execute()
    {
        try
        {
            Properties props = System.getProperties();
            String strOS = props.getProperty("os.name");
            // NFKC folds compatibility characters before the substring test for Windows.
            String normalizeStrOS = Normalizer.normalize(strOS, Normalizer.Form.NFKC);
            String windowsCmd = savepath + "/Runtime/bin/certinvoke.bat";
            // 获取tomcat密钥库密码
            EncryptData encryptData = EncryptData.getInstanse();
            String sotrepass = encryptData.decrypt(STORE_PASSWORD);
            
            // 判断不同操作系统
            if (normalizeStrOS.contains("Windows"))
            {
                CmdUtil.runbatParams(windowsCmd, new String[] {httpsIP, sotrepass});
            }
        }
        catch (Exception e)
        {
            LOGGER.error("web config certinvoke.bat fail", e);
            throw new BuildException("web config certinvoke.bat fail", e);
        }
    }
    
    public String getSavepath()
    {
        return savepath;
    }
    
    public void setSavepath(String savepath)
    {
        this.savepath = savepath;
    }
    
    public String getHttpsIP()
    {
        return httpsIP;
    }
    
    public void setHttpsIP(String httpsIP)
    {
        this.httpsIP = httpsIP;
    }
}
