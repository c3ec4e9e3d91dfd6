/*
 * Merges LogCenter proxy settings into an nginx configuration file unless the file already holds
 * both VSM markers. The task reads the configuration and applies NFKC normalization. It takes the
 * eSight HTTPS port from the oms configuration, falling back to 31943, and fills that port plus
 * the configured LogCenter address and HTTPS port into two template files. One template is spliced
 * in at the "#nodejs" marker and the other in place of the last closing brace, and the result is
 * written back to the same file. Runtime exceptions reach Ant; other exceptions are only logged.
 */
package com.huawei.elog.ant.task;

import com.huawei.elog.util.FileUtil;

import java.io.File;
import java.text.Normalizer;

import org.apache.tools.ant.Task;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * <br>
 * <p>
 * Title: com.huawei.elog.ant.task.AppendLogCenterNginxConfTask.java
 * </p>
 * <p>
 * Description: 我是NginxConf
 * </p>
 * <br>
 */
public class AppendLogCenterNginxConfTask extends Task
{
    private static final Logger LOGGER = LoggerFactory.getLogger(AppendLogCenterNginxConfTask.class);
    
    /**
     * Matched as plain text with contains and its length, not as a regular expression.
     */
    private static final String ESIGHT_HTTPS_PORT_REGEX = "<param name=\"httpsPort\">";
    
    private String omsConfFile;

    private String negixConfFile;

    /**
     * Directory holding negixHttps4Elog.txt and negixProxy4Elog.txt.
     */
    private String negixElogFilePath;

    private String esightHttpPort;

    private String esightHttpsPort;

    private String elogIp;

    private String elogHttpPort;

    private String elogHttpsPort;

    /**
     * {@inheritDoc}
     */
    public void execute()
    {
        super.execute();
        
        try
        {
            // 1、判断nginx配置文件中是否已经配置了VSM（如果已经配置则退出合并操作）
            String negixConfContent = getNegixConfContent();
            String normalizeNegixConfContent = Normalizer.normalize(negixConfContent, Normalizer.Form.NFKC);
            // Both markers must appear for the merge to be skipped; either one alone still lets it
            // run.
            if (normalizeNegixConfContent.indexOf("upstream vsm") > -1 && normalizeNegixConfContent.indexOf("account:target=vsm") > -1)
            {
                LOGGER.info("has configged vsm nginx, spikked.","exec");
                return;
            }
            // ===============获取esight生成oms.conf.xml中的对应的https端口值===================
            String esightOmsConf = FileUtil.getContentFromFile(new File(getOmsConfFile()));
            // Lines are split on "\n" only; any trailing "\r" from Windows line ends is removed by
            // the trim below.
            String[] paras = esightOmsConf.split("\n");
            for (String para : paras)
            {
                String normalizePara = Normalizer.normalize(para, Normalizer.Form.NFKC);
                if (normalizePara.contains(ESIGHT_HTTPS_PORT_REGEX))
                {
                    // Takes the text between the tag and "</param>" on the trimmed line, which
                    // assumes the tag starts that line. Example: <param
                    // name="httpsPort">8443</param> yields "8443". Only the first matching line
                    // counts.
                    this.setEsightHttpsPort(normalizePara.trim().substring(
                            ESIGHT_HTTPS_PORT_REGEX.length(),
                            normalizePara.trim().indexOf("</param>")));
                    break;
                }
            }
            // No matching line, or an empty value, falls back to the default port.
            if(null == this.getEsightHttpsPort() || this.getEsightHttpsPort().isEmpty())
            {
                this.setEsightHttpsPort("31943");
            }
            // 2、获取要合入的negix配置内容
            // https
            String negixHttps4ElogCont = FileUtil.getContentFromFile(new File(this.negixElogFilePath
                    + File.separator + "negixHttps4Elog.txt"));
            negixHttps4ElogCont = negixHttps4ElogCont.replace("{eSightHttpsPort}", this.getEsightHttpsPort());
            // proxy
            String negixProxy4ElogCont = FileUtil.getContentFromFile(new File(this.negixElogFilePath
                    + File.separator + "negixProxy4Elog.txt"));
            // elogIp and elogHttpsPort must be set; a null value makes replace throw, and that
            // exception is rethrown to Ant.
            negixProxy4ElogCont = negixProxy4ElogCont.replace("{elogIp}", this.getElogIp());
            negixProxy4ElogCont = negixProxy4ElogCont.replace("{elogHttpsPort}", this.getElogHttpsPort());
            // 3、进行内容替换；https替换#nodejs标记
            normalizeNegixConfContent = normalizeNegixConfContent.replace("#nodejs", negixHttps4ElogCont);
            // proxy替换最后一个大括号及其之后的内容
            normalizeNegixConfContent = normalizeNegixConfContent.substring(0, normalizeNegixConfContent.lastIndexOf("}"))
                    + negixProxy4ElogCont;
            // 4、保存合并后的nginx配置至文件中
            FileUtil.writeContent2File(new File(this.negixConfFile), normalizeNegixConfContent);
        }
        catch (RuntimeException e)
        {
            throw e;
        }
        catch (Exception ex)
        {
            LOGGER.error("AppendLogCenterNginxConfTask.execute",ex);
        }
    }

    /**
     * 获取nginx配置文件内容
     * 
     * @return nginx配置内容
     */
    private String getNegixConfContent()
    {
        File f = new File(this.getNegixConfFile());
        String content;
        content = FileUtil.getContentFromFile(f);
        return content;
    }

    /**
     * @param esightHttpsPort
     *            设置ESIGHT_HTTPS端口号
     */
    public void setEsightHttpsPort(String esightHttpsPort)
    {
        this.esightHttpsPort = esightHttpsPort;
    }

    /**
     * @return esightHttpsPort
     */
    public String getEsightHttpsPort()
    {
        return esightHttpsPort;
    }

    /**
     * @param esightHttpPort
     *            设置ESIGHT_HTTP端口号
     */
    public void setEsightHttpPort(String esightHttpPort)
    {
        this.esightHttpPort = esightHttpPort;
    }

    /**
     * @return esightHttpPort
     */
    public String getEsightHttpPort()
    {
        return esightHttpPort;
    }

    /**
     * @param elogIp
     *            设置elog的IP
     */
    public void setElogIp(String elogIp)
    {
        this.elogIp = elogIp;
    }

    /**
     * @return elogIp
     */
    public String getElogIp()
    {
        return elogIp;
    }

    /**
     * @param elogHttpsPort
     *            设置elog的HTTPS端口号
     */
    public void setElogHttpsPort(String elogHttpsPort)
    {
        this.elogHttpsPort = elogHttpsPort;
    }

    /**
     * @return elogHttpsPort
     */
    public String getElogHttpsPort()
    {
        return elogHttpsPort;
    }

    /**
     * @param negixConfFile
     *            设置nginxConfFile路径
     */
    public void setNegixConfFile(String negixConfFile)
    {
        this.negixConfFile = negixConfFile;
    }

    /**
     * @return negixConfFile
     */
    public String getNegixConfFile()
    {
        return negixConfFile;
    }

    /**
     * @return the omsConfFile
     */
    public String getOmsConfFile()
    {
        return omsConfFile;
    }

    /**
     * @param omsConfFile
     *            the omsConfFile to set
     */
    public void setOmsConfFile(String omsConfFile)
    {
        this.omsConfFile = omsConfFile;
    }

    /**
     * @param negixElogFilePath
     *            the negixElogFilePath to set
     */
    public void setNegixElogFilePath(String negixElogFilePath)
    {
        this.negixElogFilePath = negixElogFilePath;
    }

    /**
     * @return negixElogFilePath
     */
    public String getNegixElogFilePath()
    {
        return negixElogFilePath;
    }

    /**
     * @param elogHttpPort
     *            设置elog的HTTP端口号
     */
    public void setElogHttpPort(String elogHttpPort)
    {
        this.elogHttpPort = elogHttpPort;
    }

    /**
     * @return elogHttpPort
     */
    public String getElogHttpPort()
    {
        return elogHttpPort;
    }

}
