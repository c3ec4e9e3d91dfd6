/*
 * Parses a menu definition XML into a sorted set of MenuBean objects. getMenu reads the root
 * element's DESC children and passes each one whose descname attribute is "mainMenu", ignoring
 * case, to parseMenu. parseMenu gathers the name/value pairs of the PARA elements under PARAS,
 * builds a MenuBean for type JMenu or a MenuItemBean for JMenuItem, and adds it to the shared set.
 * It then recurses into nested DESC elements for the JMenu and MenuSet types. No parent link is
 * recorded, so the hierarchy is carried only by the serial numbers read from the XML.
 */
package com.hs.lego.core.sdk.util;

import com.hs.lego.core.base.constant.Module;
import com.hs.lego.core.sdk.log.Log;
import com.hs.lego.core.sdk.log.LogFactory;
import com.hs.lego.core.system.menu.sdk.model.MenuBean;
import com.hs.lego.core.system.menu.sdk.model.MenuItemBean;

import java.io.IOException;
import java.io.InputStream;
import java.util.Iterator;
import java.util.Set;
import java.util.TreeSet;

import org.dom4j.Document;
import org.dom4j.DocumentException;
import org.dom4j.Element;
import org.dom4j.io.SAXReader;
import org.xml.sax.SAXException;

public final class MenuUtil {

    private static final String MAINMENU_NODE_FLAG = "mainMenu";

    private static final String MENU_NODE_DESC_NAME_FLAG = "descname";

    private static final String MENU_NODE_DESC_FLAG = "DESC";

    private static final String MENU_NODE_PARAS_FLAG = "PARAS";

    private static final String MENU_NODE_PARA_FLAG = "PARA";

    /**
     * Used twice: as the attribute that holds a PARA's name, and as the PARA name whose value
     * becomes the menu name.
     */
    private static final String PARA_NAME_FLAG = "name";

    private static final String PARA_VALUE_FLAG = "value";

    /**
     * The constants from here on are the PARA names that parseMenu recognises. All are matched
     * case-sensitively except isShowInPanel.
     */
    private static final String PARA_NAME_SERNUMBER = "serialnumber";

    private static final String PARA_NAME_ORISERNUMBER = "originalSerialNumber";

    private static final String PARA_NAME_OPID = "operationID";

    private static final String PARA_NAME_LICENSFEATRUE = "licensefeatrue";

    private static final String PARA_NAME_LICENSFUNCITEM = "licensefunctionItem";

    private static final String PARA_NAME_LICENSRESITEM = "licenseResourceItem";

    private static final String PARA_NAME_URL = "action";

    private static final String PARA_NAME_TYPE = "type";

    private static final String PARA_NAME_OPID_CONSTANT = "operationIdConstant";

    private static final String PARA_NAME_SHOWPANEL = "isShowInPanel";

    private static final String PARA_NAME_ICONPATH = "icon";

    private static final String PARA_NAME_USEFRAME = "useFrame";

    private static final String PARA_NAME_NOLEFTMENU = "noLeftMenu";

    private static final Object LOCK = new Object();

    /**
     * Created lazily by getInstanse. The class holds no other instance state, so the one object is
     * shared by all callers.
     */
    private static MenuUtil instanse = null;

    private static Log log = LogFactory.getInstance(Module.ATIC_CBB_USER);

    private MenuUtil()
    {

    }

    /**
     * 获取MenuUtil实例
     * 
     * @return MenuUtil的实例
     */
    public static MenuUtil getInstanse()
    {
        // The whole check-and-create runs under LOCK, so concurrent first calls still yield one
        // instance.
        synchronized (LOCK)
        {
            if (instanse == null)
            {
                instanse = new MenuUtil();
            }
            return instanse;
        }
    }

    /**
     * 解析XML
     * 
     * @param inStream
     * @return 菜单集合
     */
    public Set<MenuBean> getMenu(InputStream inStream)
    {
        // A null stream gives null, not an empty set, so callers must tell the two apart.
        if (null == inStream)
        {
            return null;
        }

        // The TreeSet orders beans by MenuBean's natural ordering. Of two beans that compare
        // equal, only the first one added is kept.
        Set<MenuBean> menuSet = new TreeSet<MenuBean>();

        /*
         * 将xml装入输入流
         */
        InputStream inputStream = null;

        Document document = null;

        try
        {

            inputStream = inStream;
            // 创建SAXReader解析器
            SAXReader reader = new SAXReader();
            // These two features stop the parser from loading external general and parameter
            // entities referenced by the document.
            reader.setFeature("http://xml.org/sax/features/external-general-entities", false);
            reader.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
            // 读取输入流 返回一个Document
            document = reader.read(inputStream);
            // 得到根节点
            Element root = document.getRootElement();
            // 遍历根节点的所有子节点DESC
            for (Iterator<Element> iterator = root.elementIterator(MENU_NODE_DESC_FLAG); iterator
                    .hasNext();)
            {
                Element tableElement = iterator.next();
                // The descname attribute selects which DESC blocks are parsed; a block with any
                // other name is skipped entirely.
                String decName = tableElement.attributeValue(MENU_NODE_DESC_NAME_FLAG);

                if (decName.equalsIgnoreCase(MAINMENU_NODE_FLAG))
                {
                    parseMenu(tableElement, menuSet);
                }
            }

            // Clears the parsed tree once all beans have been built; the beans keep only the
            // strings and Booleans already read from it.
            document.clearContent();
        } catch (DocumentException e)
        {
            // Parse failures are logged, and the method still returns the set with whatever beans
            // were added before the failure, possibly none.
            log.error("DocumentException", e);
        } catch (SAXException e)
        {
            log.error("IOException");
        } finally
        {
            try
            {
                // The caller's stream is closed here in every case, so it cannot be read again
                // after this call.
                inputStream.close();
            } catch (IOException e)
            {
                log.error("IOException");
            }
        }
        return menuSet;
    }

    /**
     * 解析menu
     * 
     * @param element
     * @param set
     */
    private void parseMenu(Element element, Set<MenuBean> set)
    {
        MenuBean menuBean = null;

        // Defaults used when a PARA is absent: empty strings, isShowInPanel false, useFrame true
        // and noLeftMenu false.
        String menuName = "";
        String serialNumber = "";
        String originalSerialNumber = "";
        String operationId = "";
        String licenseFeatrue = "";
        String licenseFunctionItem = "";
        String licenseResourceItem = "";
        String actionUrl = "";
        String menuType = "";
        String operationIdConstant = "";
        Boolean isShowInPanel = Boolean.FALSE;
        String iconPath = "";
        Boolean useFrame = Boolean.TRUE;
        Boolean noLeftMenu = Boolean.FALSE;

        // Several PARAS blocks and PARA elements are allowed. A later PARA with the same name
        // overwrites the earlier value, and unrecognised names are ignored.
        for (Iterator<Element> parasitrator = element.elementIterator(MENU_NODE_PARAS_FLAG); parasitrator.hasNext();)
        {
            // 遍历PARAS节点
            Element pamaElement = parasitrator.next();
            // 遍历Paras节点下所有para节点
            for (Iterator<Element> paraitrator = pamaElement.elementIterator(MENU_NODE_PARA_FLAG); paraitrator
                    .hasNext();)
            {
                Element pamasElement = paraitrator.next();
                String pamaName = pamasElement.attributeValue(PARA_NAME_FLAG);
                String value = pamasElement.attributeValue(PARA_VALUE_FLAG);

                if (pamaName.equals(PARA_NAME_FLAG))
                {
                    menuName = value;
                } else if (pamaName.equals(PARA_NAME_SERNUMBER))
                {
                    serialNumber = value;
                } else if (pamaName.equals(PARA_NAME_ORISERNUMBER))
                {
                    originalSerialNumber = value;
                } else if (pamaName.equals(PARA_NAME_OPID))
                {
                    operationId = value;
                } else if (pamaName.equals(PARA_NAME_OPID_CONSTANT))
                {
                    operationIdConstant = value;
                } else if (pamaName.equals(PARA_NAME_LICENSFEATRUE))
                {
                    licenseFeatrue = value;
                } else if (pamaName.equals(PARA_NAME_LICENSFUNCITEM))
                {
                    licenseFunctionItem = value;
                } else if (pamaName.equals(PARA_NAME_LICENSRESITEM))
                {
                    licenseResourceItem = value;
                } else if (pamaName.equals(PARA_NAME_URL))
                {
                    actionUrl = value;
                } else if (pamaName.equals(PARA_NAME_TYPE))
                {
                    menuType = value;
                } else if (pamaName.equalsIgnoreCase(PARA_NAME_SHOWPANEL))
                {
                    isShowInPanel = showInPanel(value);
                } else if (pamaName.equals(PARA_NAME_ICONPATH))
                {
                    iconPath = value;
                } else if (pamaName.equals(PARA_NAME_USEFRAME))
                {
                    useFrame = checkUseFrame(value);
                } else if (pamaName.equals(PARA_NAME_NOLEFTMENU))
                {
                    noLeftMenu = checkNoLeftMenu(value);
                }
            }
        }

        // Only JMenu and JMenuItem produce a bean, and both receive the same fields. Any other
        // type, including MenuSet, adds nothing for this element.
        if (menuType.equalsIgnoreCase("JMenu"))
        {
            menuBean = new MenuBean();
            menuBean.setMenuName(menuName);
            menuBean.setSerialNumber(serialNumber);
            menuBean.setOriginalSerialNumber(originalSerialNumber);
            menuBean.setOperationId(operationId);
            menuBean.setOperationIdConstant(operationIdConstant);
            menuBean.setLicenseFeatrue(licenseFeatrue);
            menuBean.setLicenseFunctionItem(licenseFunctionItem);
            menuBean.setLicenseResourceItem(licenseResourceItem);
            menuBean.setActionUrl(actionUrl);
            menuBean.setMenuType(menuType);
            menuBean.setShowInPanel(isShowInPanel);
            menuBean.setIconPath(iconPath);
            menuBean.setUseFrame(useFrame);
            menuBean.setNoLeftMenu(noLeftMenu);
            set.add(menuBean);
        } else if (menuType.equalsIgnoreCase("JMenuItem"))
        {
            // The leaf type is what CheckMenuRightUtil tests with instanceof to decide visibility.
            menuBean = new MenuItemBean("");
            menuBean.setMenuName(menuName);
            menuBean.setSerialNumber(serialNumber);
            menuBean.setOriginalSerialNumber(originalSerialNumber);
            menuBean.setOperationId(operationId);
            menuBean.setOperationIdConstant(operationIdConstant);
            menuBean.setLicenseFeatrue(licenseFeatrue);
            menuBean.setLicenseFunctionItem(licenseFunctionItem);
            menuBean.setLicenseResourceItem(licenseResourceItem);
            menuBean.setActionUrl(actionUrl);
            menuBean.setMenuType(menuType);
            menuBean.setShowInPanel(isShowInPanel);
            menuBean.setIconPath(iconPath);
            menuBean.setUseFrame(useFrame);
            menuBean.setNoLeftMenu(noLeftMenu);
            set.add(menuBean);
        }

        // Nested DESC elements are parsed only under JMenu and MenuSet, so children of a JMenuItem
        // or of an unknown type are never read. For example, a MenuSet holding a JMenu with two
        // JMenuItem children yields three beans: one MenuBean and two MenuItemBeans.
        if (menuType.equalsIgnoreCase("JMenu") || menuType.equalsIgnoreCase("MenuSet"))
        {
            for (Iterator<Element> menuItrator = element.elementIterator(MENU_NODE_DESC_FLAG); menuItrator
                    .hasNext();)
            {
                Element temp = menuItrator.next();
                parseMenu(temp, set);
            }
        }

    }

    /**
     * 是否没有左菜单
     * 
     * @param value
     * @return
     */
    private Boolean checkNoLeftMenu(String value)
    {
        Boolean noLeftMenu;
        // Only "true", in any case, gives TRUE; "yes", "1" or an empty string give FALSE.
        if (value.equalsIgnoreCase("true"))
        {
            noLeftMenu = Boolean.TRUE;
        } else
        {
            noLeftMenu = Boolean.FALSE;
        }

        return noLeftMenu;
    }

    /**
     * 是否使用Frame
     * 
     * @param value
     * @return
     */
    private Boolean checkUseFrame(String value)
    {
        Boolean useFrame;
        // The opposite rule applies here: only "false", in any case, gives FALSE, so "no" or an
        // empty string leaves the frame on.
        if (value.equalsIgnoreCase("false"))
        {
            useFrame = Boolean.FALSE;
        } else
        {
            // 默认都使用frame
            useFrame = Boolean.TRUE;
        }
        return useFrame;
    }

    /**
     * 判断是否显示在某一页面
     * 
     * @param value
     * @return
     */
    private Boolean showInPanel(String value)
    {
        Boolean isShowInPanel;
        // Same rule as checkNoLeftMenu: "TRUE" or "true" shows the entry in the panel, and
        // anything else does not.
        if (value.equalsIgnoreCase("true"))
        {
            isShowInPanel = Boolean.TRUE;
        } else
        {
            isShowInPanel = Boolean.FALSE;
        }
        return isShowInPanel;
    }
}
