package com.huawei.atic.secservice.policyengine.command;

import com.hs.lego.core.base.constant.Module;
import com.hs.lego.core.sdk.exception.LegoCheckedException;
import com.hs.lego.core.sdk.log.Log;
import com.hs.lego.core.sdk.log.LogFactory;
import com.huawei.atic.secservice.policyengine.commandutil.CmdParam;
import com.huawei.atic.util.AticInstallUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.dom4j.Document;
import org.dom4j.Element;
import org.dom4j.io.SAXReader;

/**
 * 按命令模板文件生成设备命令。模板文件的格式：
 *
 * <pre>
 * &lt;commands&gt;
 *   &lt;group name="divertTactics"&gt;
 *     &lt;command id="system"&gt;system-view&lt;/command&gt;
 *     &lt;command id="route"&gt;${undo} ip route-static ${ip} ${mask}%{ vpn-instance ${vpnName}}% ${nextHop}&lt;/command&gt;
 *   &lt;/group&gt;
 * &lt;/commands&gt;
 * </pre>
 *
 * 每个CmdParam按cmdID取组内的一条模板，以params替换其中的${名称}；值为空时，含它的%{...}%可选段整段去掉，
 * 其余位置替换为空。模板中的换行把一条模板分为多条命令。相对路径的模板文件位于ATIC安装目录下
 */
public class CommandAPI {

    private static final Pattern PLACE_HOLDER = Pattern.compile("\\$\\{(.*?)\\}");

    /**
     * 值为空的占位符先替换为它
     */
    private static final String EMPTY_MARK = "$$";

    /**
     * 含空值标志的%{...}%可选段
     */
    private static final String EMPTY_SECTION = "%\\{(.(?!\\}%))*\\$\\$(.(?!%\\{))*\\}%";

    private Log logger = LogFactory.getInstance(Module.ATIC_CBB_POLICY);

    /**
     * 生成命令
     *
     * @param cmdFile 模板文件
     * @param groupName 模板组名
     * @param cmdParams 按顺序的命令参数
     * @return 命令，顺序与cmdParams一致
     */
    public List<String> doTranslate(String cmdFile, String groupName, List<CmdParam> cmdParams) {
        List<String> commands = new ArrayList<String>();
        if (null == cmdParams || cmdParams.isEmpty()) {
            return commands;
        }
        Element group = findGroup(cmdFile, groupName);
        for (CmdParam cmdParam : cmdParams) {
            String template = findTemplate(group, cmdParam.getCmdID());
            if (null == template) {
                logger.error("command " + cmdParam.getCmdID() + " not found in group " + groupName);
                throw new LegoCheckedException(630005L);
            }
            String command = fill(template, null == cmdParam.getParams()
                ? Collections.<String, String>emptyMap() : cmdParam.getParams());
            for (String line : command.split("\\r?\\n")) {
                String cmd = line.trim().replaceAll("\\s+", " ");
                if (!cmd.isEmpty()) {
                    commands.add(cmd);
                }
            }
        }
        return commands;
    }

    private String fill(String template, Map<String, String> params) {
        StringBuffer text = new StringBuffer();
        Matcher matcher = PLACE_HOLDER.matcher(template);
        while (matcher.find()) {
            String value = params.get(matcher.group(1).trim());
            String replacement = (null == value || value.trim().isEmpty()) ? EMPTY_MARK : value;
            matcher.appendReplacement(text, Matcher.quoteReplacement(replacement));
        }
        matcher.appendTail(text);
        return text.toString().replaceAll(EMPTY_SECTION, "").replace("%{", "").replace("}%", "")
            .replace(EMPTY_MARK, "");
    }

    private Element findGroup(String cmdFile, String groupName) {
        File file = new File(cmdFile);
        if (!file.isAbsolute()) {
            file = new File(AticInstallUtil.getInstance().getAticInstallPath(), cmdFile);
        }
        try {
            Document doc = new SAXReader().read(file);
            for (Object obj : doc.getRootElement().elements("group")) {
                Element group = (Element) obj;
                if (groupName.equals(group.attributeValue("name"))) {
                    return group;
                }
            }
        } catch (Exception e) {
            logger.error("read command file failed: " + file, e);
            throw new LegoCheckedException(630005L, e);
        }
        logger.error("command group " + groupName + " not found in " + file);
        throw new LegoCheckedException(630005L);
    }

    private static String findTemplate(Element group, String cmdId) {
        for (Object obj : group.elements("command")) {
            Element command = (Element) obj;
            if (null != cmdId && cmdId.equals(command.attributeValue("id"))) {
                return command.getText();
            }
        }
        return null;
    }
}
