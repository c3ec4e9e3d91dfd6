package com.security.logserver.module.condition.cfg;

import com.security.ireport.util.IReportConstants;
import com.security.ireport.util.IReportUtil;
import com.security.logserver.module.condition.cfg.parser.PareserFactory;
import com.security.logserver.module.condition.common.AjaxDataSourceMgr;
import com.security.logserver.module.condition.common.CdtConstants;
import com.security.logserver.module.condition.util.ElogConditionException;

import java.io.File;
import java.util.List;
import java.util.Map;

import org.dom4j.Document;
import org.dom4j.DocumentException;
import org.dom4j.Element;
import org.dom4j.io.SAXReader;

/**
 * The condition configuration of the report plugins: each plugin's parameter.xml, a root element
 * (attribute debug="true" re-reads mapping files on each use) with groups, sub-groups and
 * conditions:
 * 
 * <pre>
 * &lt;conditions debug="false"&gt;
 *   &lt;group id="g"&gt;&lt;subGroup id="s"&gt;
 *     &lt;combobox id="c" parser="class of an IParser, optional"&gt;
 *       &lt;ajaxDataSource&gt;&lt;bean&gt;..&lt;/bean&gt;&lt;method&gt;..&lt;/method&gt;&lt;/ajaxDataSource&gt;
 *     &lt;/combobox&gt;
 *   &lt;/subGroup&gt;&lt;/group&gt;
 * &lt;/conditions&gt;
 * </pre>
 * 
 * Each condition's data source is registered with AjaxDataSourceMgr.
 */
public final class ConditionConfigParser {
    private static final ConditionConfigParser INSTANCE = new ConditionConfigParser();

    private boolean parsed;

    private boolean debug;

    private ConditionConfigParser() {
    }

    public static ConditionConfigParser getInstance() {
        return INSTANCE;
    }

    /**
     * @return whether a plugin's configuration asks for debug mode
     */
    public boolean isDebug() throws ElogConditionException {
        parse();
        return debug;
    }

    /**
     * Reads the plugins' configurations, once.
     */
    @SuppressWarnings("unchecked")
    public synchronized void parse() throws ElogConditionException {
        if (parsed) {
            return;
        }
        File[] plugins = new File(IReportUtil.getPluginPath()).listFiles();
        if (null != plugins) {
            for (File plugin : plugins) {
                File config = new File(plugin, IReportConstants.REPORT_PAGE_CONFIG_NAME);
                if (!config.isFile()) {
                    continue;
                }
                Element root;
                try {
                    root = new SAXReader().read(config).getRootElement();
                } catch (DocumentException e) {
                    throw new ElogConditionException(1000, "invalid condition configuration " + config, e);
                }
                debug |= CdtConstants.TRUE.equals(root.attributeValue(CdtConstants.DEBUG));
                for (Element group : (List<Element>) root.elements("group")) {
                    for (Element subGroup : (List<Element>) group.elements("subGroup")) {
                        for (Element condition : (List<Element>) subGroup.elements()) {
                            Map<String, Object> info = PareserFactory.getInstance()
                                .getParser(condition.attributeValue(CdtConstants.PARSER)).parse(condition);
                            info.put("groupId", group.attributeValue("id"));
                            info.put("subGroupId", subGroup.attributeValue("id"));
                            AjaxDataSourceMgr.getInstance().add(info);
                        }
                    }
                }
            }
        }
        parsed = true;
    }
}
