/*
 * Parses the install configuration XML into two results. The first is a list of executors, built
 * by reflection from the executor entries of the first order element. The second is an ordered
 * chain of page steps from the page entries of the first cards element. Steps are linked to the
 * next page's class and saved in the context both as a list and as a map by class name. Collector
 * types get a temporary plug-in base path during parsing.
 */
package com.huawei.elog.base;

import com.huawei.elog.base.model.Step;
import com.huawei.elog.base.sdk.IExecute;
import com.huawei.elog.base.sdk.IInstallContext;
import com.huawei.elog.util.ContextUtil;
import com.huawei.elog.util.UIUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import org.dom4j.Document;
import org.dom4j.DocumentException;
import org.dom4j.Element;
import org.dom4j.io.SAXReader;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.xml.sax.SAXException;

/**
 * configuration loader
 *
 */
public class ConfigLoader {
    /**
     * logger
     */
    private static final Logger LOGGER = LoggerFactory.getLogger(ConfigLoader.class);
    /**
     * instantiation method
     *
     * @param ctx InstallContext
     * @return IExecute List
     */
    public List<IExecute> loadExecutors(IInstallContext ctx) {
        ctx.getEnvirments().readPropMap();
        LOGGER.debug("Install Mode = {}", ctx.getInstallMode());

        List<IExecute> executes = new ArrayList<>();
        // Shifted so that getInstallConfigFile, which uses the base path for Collector types,
        // resolves inside the plug-in folder: base "/opt/a" gives
        // "/opt/a/Plug-In/collector//etc/resource/install.config" in install mode.
        if (InstallContext.getInstance().getInstallType().contains("Collector")) {
            String basePath = InstallContext.getInstance().getEnvirments().getBasePath();
            InstallContext.getInstance().getEnvirments().setBasePath(basePath
                    + "/Plug-In/collector/");
        }

        String uiDefineFile = ctx.getInstallConfigFile();

        File file = new File(uiDefineFile);
        // A missing file is only logged; parsing still runs, and the resulting DocumentException
        // is logged below, leaving the executor list empty.
        if (!file.exists()) {
            LOGGER.warn("uiDefineFile isn't exist.");
        } else {
            LOGGER.debug("parse ui defined source file.");
        }

        SAXReader sax = new SAXReader();
        // do not resolve external entities or DTDs
        try {
            sax.setFeature("http://xml.org/sax/features/external-general-entities", false);
            sax.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
            sax.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
        } catch (SAXException e) {
            LOGGER.warn("set xml parser feature failed.", e);
        }
        try {
            Document document = sax.read(file);
            Element eRootEle = document.getRootElement();

            // parse executor
            List<Element> exeNodes =
                    ((Element) eRootEle.elements("order").get(0)).elements("executor");
            // Executors are kept in document order, which is the order Main runs them in.
            for (Element exeNode : exeNodes) {
                String exeClsName = exeNode.attributeValue("classname");
                String exeMode = exeNode.attributeValue("mode");

                // An executor with no mode attribute gives null, which matches neither string, so
                // it is kept in both silent and GUI runs. "gui" entries are skipped in silent mode
                // and "silent" entries otherwise.
                try {
                    // if current mode is silent and uiMode is gui, continue
                    // if current mode is gui and uiMode is silent, continue
                    if ((UIUtil.isSilentMode() && "gui".equals(exeMode))
                            || ((!UIUtil.isSilentMode()) && "silent".equals(exeMode))) {
                        continue;
                    }
                    
                    // Needs an accessible no-argument constructor; a class that can't be found or
                    // created is logged and skipped while the remaining entries are still loaded.
                    IExecute instance = (IExecute) Class.forName(exeClsName).newInstance();
                    executes.add(instance);
                } catch (InstantiationException e) { // NOPMD
                    LOGGER.error(e.getMessage(), "loadExecutors");
                } catch (IllegalAccessException e) { // NOPMD
                    LOGGER.error(e.getMessage(), "loadExecutors");
                } catch (ClassNotFoundException e) { // NOPMD
                    LOGGER.error("loadExecutors", e);
                }
            }

            // parse card
            List<Element> cards =
                    ((Element) eRootEle.elements("cards").get(0)).elements("page");

            List<Step> stepList = new LinkedList<Step>();
            int cardIndex = 0;
            for (Element card : cards) {
                Step step = new Step();
                String cardName = card.attributeValue("name");
                String cardClsName = card.attributeValue("classname");
                LOGGER.debug("card name: " + cardName, "loadExecutors");
                step.setShowName(cardName);
                step.setCardClassName(cardClsName);
                step.setStepIndex(cardIndex);
                cardIndex++;
                stepList.add(step);
            }

            int size = stepList.size();
            // Walks backwards so each step gets the class name of the page after it. Pages A, B, C
            // give B next C and A next B, while C, the last, gets no next class. A single page
            // gets none either.
            if (size > 1) {
                // page display sequence
                String nextClassName = stepList.get(size - 1).getCardClassName();
                for (int index = size - 2; index >= 0; index--) {
                    Step current = stepList.get(index);
                    current.setNextClassName(nextClassName);
                    nextClassName = current.getCardClassName();
                }
            }

            ContextUtil.saveSimpleValue2Ctx("lego.base.cardStepOrder", stepList);
            Map<String, Step> cardMap = new LinkedHashMap<String, Step>();
            for (Step step : stepList) {
                // Keys are class names; a duplicate class name replaces the earlier step's value,
                // while LinkedHashMap keeps the key's first insertion position.
                cardMap.put(step.getCardClassName(), step);
            }

            ContextUtil.saveSimpleValue2Ctx("lego.base.cardStepMap", cardMap);
        } catch (DocumentException e) {
            LOGGER.error("parse document occurs error.", e);
        } finally {
            // restore the collector base path to the part before "Plug-In"
            if (InstallContext.getInstance().getInstallType().contains("Collector")) {
                String basePath = InstallContext.getInstance().getEnvirments().getBasePath();
                // Cuts at the first "Plug-In": "/opt/a" became "/opt/a/Plug-In/collector/" above
                // and is restored as "/opt/a/", with a trailing slash. Being in finally, this also
                // runs after a parse error.
                basePath = basePath.substring(0, basePath.indexOf("Plug-In"));
                InstallContext.getInstance().getEnvirments().setBasePath(basePath);
            }
        }
        LOGGER.debug("finish loading config file.");
        return executes;
    }
}
