/*
 * Rewrites two configuration files during installation. execute reads the XML file at
 * iempSmXmlPath line by line and keeps the values of the jsonUsername and jsonPassword params. It
 * switches an enable param from false to true when it sits one or two lines below the json config
 * tag, then writes the lines back. Finally it replaces the {jsonUsername} and {jsonPassword}
 * placeholders in the file at smSecuritiesPath with those values. Both paths must be set before
 * execute, and both params must be present, because String.replace throws NullPointerException on
 * a null replacement.
 */
package com.huawei.elog.ant.task;

import com.huawei.elog.util.FileUtil;

import java.io.File;

import org.apache.tools.ant.Task;

public class GetIempSmInfoTask extends Task
{
    private String iempSmXmlPath;

    private String smSecuritiesPath;

    private String jsonUsername;

    private String jsonPassword;

    @Override
    public void execute()
    {
        super.execute();

        // 从iemp-sm.xml中解析jsonUsername、jsonPassword
        String smXmlContent = FileUtil.getContentFromFile(new File(getIempSmXmlPath()));
        // String.split drops trailing empty strings, so trailing blank lines are lost and the
        // rewritten file ends with exactly one newline; with CRLF input each element keeps its
        // carriage return.
        String[] smXmls = smXmlContent.split("\n");
        for (String smpara : smXmls) {
            if (smpara.contains("<param name=\"jsonUsername\">")) {
                // Takes the text between the first '>' and '</param>', e.g. '<param
                // name="jsonUsername">abc</param>' gives abc; a later matching line overwrites an
                // earlier one.
                this.setJsonUsername(smpara.substring(smpara.indexOf(">") + 1, smpara.indexOf("</param>")));
            }
            if (smpara.contains("<param name=\"jsonPassword\">")) {
                this.setJsonPassword(smpara.substring(smpara.indexOf(">") + 1, smpara.indexOf("</param>")));
            }
        }
        StringBuffer sXmlContent = new StringBuffer();
        for (int i = 0; i < smXmls.length; i++) {
            // 将json配置下的enable参数由false改为true
            // 根据前一两行是否为json配置标签来判断
            if (smXmls[i].contains("<param name=\"enable\">false</param>") && i > 2
                    && (smXmls[i - 1].contains("<config name=\"json\">")
                    || smXmls[i - 2].contains("<config name=\"json\">"))) {
                // Every 'false' on the matched line becomes 'true'; because of the i > 2 guard the
                // first three lines are never changed.
                smXmls[i] = smXmls[i].replace("false", "true");
            }
            sXmlContent = sXmlContent.append(smXmls[i]).append("\n");
        }
        FileUtil.writeContent2File(new File(this.getIempSmXmlPath()), sXmlContent.toString());

        File smSecuritiesFile = new File(this.getSmSecuritiesPath());
        String smSecuritiesContent = FileUtil.getContentFromFile(smSecuritiesFile);
        smSecuritiesContent = smSecuritiesContent.replace("{jsonUsername}", this.getJsonUsername());
        smSecuritiesContent = smSecuritiesContent.replace("{jsonPassword}", this.getJsonPassword());
        FileUtil.writeContent2File(smSecuritiesFile, smSecuritiesContent);
    }

    public String getJsonUsername()
    {
        return jsonUsername;
    }

    public void setJsonUsername(String jsonUsername)
    {
        this.jsonUsername = jsonUsername;
    }

    public String getJsonPassword()
    {
        return jsonPassword;
    }

    public void setJsonPassword(String jsonPassword)
    {
        this.jsonPassword = jsonPassword;
    }

    public String getIempSmXmlPath()
    {
        return iempSmXmlPath;
    }

    public void setIempSmXmlPath(String iempSmXmlPath)
    {
        this.iempSmXmlPath = iempSmXmlPath;
    }

    public String getSmSecuritiesPath()
    {
        return smSecuritiesPath;
    }

    public void setSmSecuritiesPath(String smSecuritiesPath)
    {
        this.smSecuritiesPath = smSecuritiesPath;
    }
}
