/*
 * Keeps one menu set that all instances share: it is filled from a platform XML file by
 * initSysMenu and then grows and shrinks as modules load and remove their menus. Each menu's
 * counter tracks how many loads refer to it. Modules that load before initialization are held in a
 * per-instance cache and added when initSysMenu runs. Per-user queries copy the shared set, pass
 * it through every registered product filter and then the MenuAuthority check. The tree variant
 * also drops folder nodes that have no menu item beneath them.
 */
package com.hs.lego.core.system.menu;

import com.hs.lego.core.base.constant.Module;
import com.hs.lego.core.sdk.log.Log;
import com.hs.lego.core.sdk.log.LogFactory;
import com.hs.lego.core.sdk.util.MenuUtil;
import com.hs.lego.core.system.menu.sdk.model.MenuBean;
import com.hs.lego.core.system.menu.sdk.model.MenuItemBean;
import com.hs.lego.core.system.menu.sdk.service.IMenuManager;
import com.hs.lego.core.system.menu.sdk.service.IProductsMenuFilter;
import com.huawei.atic.util.AticInstallUtil;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.Serializable;
import java.util.HashMap;
import java.util.HashSet;
import java.util.InvalidPropertiesFormatException;
import java.util.Iterator;
import java.util.Map;
import java.util.Properties;
import java.util.Set;
import java.util.TreeSet;

/**
 * 
 * 后台扫描产品菜单和各模块动态添加的菜单
 * 
 */
public class MenuManager implements IMenuManager, Serializable
{
    private static final long serialVersionUID = -5487999485620553239L;

    /**
     * Serial number of the menu that configuratorUnicomMenu removes when the unicom switch in
     * unicom.xml is not true.
     */
    public static final String MENU_UNICOM_SERIALNUMBER = "6500-100-41";

    /**
     * Together with TOPO_INDEX, a serial number that filterMenu keeps even when it has no menu
     * item beneath it.
     */
    private static final String FIRST_INDEX = "1000";

    private static final String TOPO_INDEX = "5000";

    private static Log log = LogFactory.getInstance(Module.ATIC_CBB_USER);

    // Map<产品名称,产品对应的过滤机制>
    private static Map<String, IProductsMenuFilter> menuFilter = new HashMap<String, IProductsMenuFilter>();

    /**
     * Not serialized, and null until setMenuAuthority is called, so the two per-user queries need
     * that call first because they invoke isEnabled on it.
     */
    private transient MenuAuthority menuAuthority = null;

    /**
     * Appended to the install path, after one more separator, to locate the XML properties file
     * that holds the unicom switch.
     */
    private static final String UNICOM_CONFIG_PATH = File.separator + "vsm_conf" + File.separator + "antiddos" + File.separator
            + "unicom" + File.separator + "unicom.xml";

    /* all menu in the system */
    private static Set<MenuBean> allSysMenu;

    /**
     * Appended to the install path in initSysMenu to locate the platform's own menu definitions.
     */
    private String sysMenuPath = File.separator + "Tomcat6" + File.separator + "bin" + File.separator + "resources" + File.separator
            + "menu" + File.separator + "platform" + File.separator + "aticMenuDes.xml";

    /**
     * Per-instance cache of menus offered before the shared set existed; initSysMenu replays it
     * and never clears it.
     */
    private Set<MenuBean> menuBeanSet = new HashSet<MenuBean>();

    /**
     * 加载各模块菜单
     * 
     * @param menus 所有模块菜单集合
     */
    @Override
    public void loadDynamicMenus(Set<MenuBean> menus)
    {
        if (null == menus)
        {
            return;
        }
        // allSysMenu is static, so a set built by any instance's initSysMenu is seen here.
        if (null != allSysMenu)
        {
            for (MenuBean menu : menus)
            {
                // Membership is decided by the set's own comparison, while the counter is bumped
                // on the entry found by serial number; the incoming bean itself is not kept.
                // Example: a counter of 1 becomes 2 on a second load of the same menu.
                if (allSysMenu.contains(menu))
                {
                    MenuBean temp;
                    // 菜单已存在时不重复加载，只增加引用计数
                    temp = this.getMenuBySerialNumber(menu.getSerialNumber());
                    // If no entry has that serial number, the menu is neither added nor counted.
                    if (null != temp)
                    {
                        int counter = temp.getCounter();
                        counter++;
                        temp.setCounter(counter);
                    }
                }
                else
                {
                    this.allSysMenu.add(menu);
                }
            }
        }
        else
        {
            /* 菜单树尚未初始化，先缓存，initSysMenu时再加载 */
            this.menuBeanSet.addAll(menus);
            log.error("Products load mMenu  fail,allSysMenu is null");
        }

    }

    /**
     * 删除各模块菜单
     * 
     * @param menus 所有模块菜单集合
     */
    @Override
    public void removeDynamicMenus(Set<MenuBean> menus)
    {
        if (null == menus)
        {
            return;
        }
        if (null != allSysMenu)
        {
            MenuBean temp;
            int counter;
            for (MenuBean menu : menus)
            {
                // The lookup is by serial number, so the bean passed in only has to match on that
                // field.
                temp = this.getMenuBySerialNumber(menu.getSerialNumber());
                if (temp != null)
                {
                    counter = temp.getCounter();
                    // The last reference removes the entry. Otherwise the count drops, so two
                    // loads need two removals: counter 2 goes to 1, and the next call removes the
                    // menu.
                    if (counter == 1)
                    {
                        this.allSysMenu.remove(temp);
                    }
                    else
                    {
                        counter--;
                        temp.setCounter(counter);
                    }
                }
            }
        }
        else
        {
            log.error("Products remove system menu fail,allSysMenu is null");
        }
    }

    /**
     * 该方法用于删除平台上所有菜单
     */
    public void removeAllMenus()
    {
        if (null != allSysMenu)
        {
            // This clears the shared set for every instance, but keeps the per-instance cache that
            // initSysMenu would replay.
            this.allSysMenu.clear();
        }
        else
        {
            log.error("Plat remove system menu fail,allSysMenu is null");
        }
    }

    /**
     * 获取系统所有的功能菜单
     * 
     * @return Set<MenuBean> 系统所有的功能菜单集合
     */
    @Override
    public Set<MenuBean> getAllMenu()
    {
        // Returns the live shared set, not a copy, so changes made by callers affect every
        // instance.
        return this.allSysMenu;
    }

    /**
     * 获取该用户可用的功能菜单
     * 
     * @return Set<MenuBean> 该用户所有的功能菜单集合
     */
    @Override
    public Set<MenuBean> getAllSystemMenu(long userId)
    {
        Set<MenuBean> allMenu = this.getAllMenuTree();
        // Copies the entries into a new set so that product filters work on their own set rather
        // than on the shared one; the beans themselves are the same objects.
        Set<MenuBean> allFilteredMenu = new TreeSet<MenuBean>();
        if (null != allMenu)
        {
            allFilteredMenu.addAll(allMenu);
        }
        TreeSet<MenuBean> allMenuTreetemp = null;
        Iterator<IProductsMenuFilter> iter;
        // Map<产品名称, 产品对应的过滤机制>
        IProductsMenuFilter filter;
        log.info("menuFilter :" + menuFilter + "allFilteredMenu :" + allFilteredMenu);
        // Filters run one after another, each on the previous filter's output. If a filter throws,
        // the result so far is kept and the next filter still runs.
        for (iter = menuFilter.values().iterator(); iter.hasNext();)
        {
            filter = iter.next();
            try
            {
                allFilteredMenu = filter.filterMenus(allFilteredMenu, userId);
            }
            catch (Exception e)
            {
                log.info("IProductsMenuFilter filter error");
            }
        }
        MenuBean temp;
        // If the filters leave null, the authority step is skipped and null is returned. Otherwise
        // only the entries that isEnabled accepts are kept.
        if (null != allFilteredMenu)
        {
            allMenuTreetemp = new TreeSet<MenuBean>();
            for (Iterator<MenuBean> iterator = allFilteredMenu.iterator(); iterator.hasNext();)
            {
                temp = iterator.next();
                boolean eable = this.menuAuthority.isEnabled(temp, userId);
                if (eable)
                {
                    allMenuTreetemp.add(temp);
                }
                else
                {
                    continue;
                }
            }

        }

        return allMenuTreetemp;
    }

    /**
     * 过滤判断菜单是否有子菜单
     * 
     * @param allSysMenuTemp 待过滤的菜单集合
     * @return Set<MenuBean>
     */
    private Set<MenuBean> filterMenu(Set<MenuBean> allSysMenuTemp)
    {
        // Always returns a set, empty for null input, so getAllMenuByUserId never returns null.
        Set<MenuBean> allMenuTreetemp = new TreeSet<MenuBean>();
        if (null == allSysMenuTemp)
        {
            return allMenuTreetemp;
        }
        for (Iterator<MenuBean> iterator = allSysMenuTemp.iterator(); iterator.hasNext();)
        {
            MenuBean menubean = iterator.next();
            // The two fixed top-level serials pass whatever is below them.
            if (menubean.getSerialNumber().equals(FIRST_INDEX) || menubean.getSerialNumber().equals(TOPO_INDEX))
            {
                allMenuTreetemp.add(menubean);
                continue;
            }

            // Menu items are leaves and pass unconditionally; other nodes pass only if
            // displayEnble finds an item under them in this same filtered set.
            if (menubean instanceof MenuItemBean)
            {
                allMenuTreetemp.add(menubean);
                continue;
            }
            else
            {
                boolean displayEnble = this.displayEnble(allSysMenuTemp, menubean);
                if (displayEnble)
                {
                    allMenuTreetemp.add(menubean);
                    continue;
                }
            }
        }
        return allMenuTreetemp;
    }

    /*
     * 根据大节点的序号查询对应的子节点，只有当子节点中有一个菜单项时，该节点才显示。(否则子节点没有权限的话，该节点不用显示)
     */
    private boolean displayEnble(Set<MenuBean> allSysMenuTemp, MenuBean menuBean)
    {
        // Searches only the given set, so an item already removed by a filter or by the authority
        // check does not count. The result is null only when that set is null.
        Set<MenuBean> chirldMenu = this.getAllChildMenu(allSysMenuTemp, menuBean.getSerialNumber());
        if (null == chirldMenu)
        {
            return false;
        }
        else
        {
            for (Iterator<MenuBean> iterator = chirldMenu.iterator(); iterator.hasNext();)
            {
                MenuBean temp = iterator.next();
                // Any descendant counts, not just a direct child. A folder whose only item sits
                // two levels down is still shown.
                if (temp instanceof MenuItemBean)
                {
                    return true;
                }
            }
            return false;

        }

    }

    /**
     * 以树结构获取登录用户对应的功能菜单
     */
    @Override
    public Set<MenuBean> getAllMenuByUserId(long userId)
    {
        // Same copy, filter and authority steps as getAllSystemMenu; the result is then pruned by
        // filterMenu.
        Set<MenuBean> allMenuTreetemp = null;
        Set<MenuBean> allMenu = this.getAllMenuTree();
        Set<MenuBean> allFilterMenu = new TreeSet<MenuBean>();
        if (null != allMenu)
        {
            allFilterMenu.addAll(allMenu);
        }

        // Map<产品名称, 产品对应的过滤机制>
        for (IProductsMenuFilter filter : menuFilter.values())
        {
            try
            {
                allFilterMenu = filter.filterMenus(allFilterMenu, userId);
            }
            catch (Exception e)
            {
                log.info("IProductsMenuFilter filter error");
            }
        }
        Set<MenuBean> userAllMenu = null;
        if (null != allFilterMenu)
        {
            allMenuTreetemp = new TreeSet<MenuBean>();
            MenuBean temp;
            for (Iterator<MenuBean> iterator = allFilterMenu.iterator(); iterator.hasNext();)
            {
                temp = iterator.next();
                boolean eable = this.menuAuthority.isEnabled(temp, userId);
                if (eable)
                {
                    allMenuTreetemp.add(temp);
                }
                else
                {
                    continue;
                }
            }

        }

        userAllMenu = this.filterMenu(allMenuTreetemp);
        return userAllMenu;

    }

    /**
     * 根据菜单序列号获得指定菜单项
     * 
     * @return 匹配的菜单项，未找到时返回null
     */
    @Override
    public MenuBean getMenuBySerialNumber(String serialNumber)
    {
        MenuBean menuBean = null;

        if (null != allSysMenu)
        {
            for (Iterator<MenuBean> iterator = allSysMenu.iterator(); iterator.hasNext();)
            {
                MenuBean temp = iterator.next();
                // Linear scan that returns the first entry with an equal serial number. Returns
                // null when none matches or the shared set is not yet created.
                if (temp.getSerialNumber().equals(serialNumber))
                {
                    menuBean = temp;
                    break;
                }
                else
                {
                    continue;
                }
            }
        }

        return menuBean;
    }

    /**
     * 根据菜单序列号和用户ID获得子菜单
     * 
     * @return 子菜单集合
     * @param userId 用户Id号
     * @param serialNumber 父菜单序列号
     */
    @Override
    public Set<MenuBean> getAllChildMenu(long userId, String serialNumber)
    {
        Set<MenuBean> allChildMenu = null;
        // Works on the user's pruned tree, which is never null, so no null check is needed before
        // iterating.
        Set<MenuBean> allMenu = this.getAllMenuByUserId(userId);
        allChildMenu = new TreeSet<MenuBean>();

        MenuBean temp;
        String crrentSerialNumber = "";
        for (Iterator<MenuBean> iterator = allMenu.iterator(); iterator.hasNext();)
        {
            temp = iterator.next();
            crrentSerialNumber = temp.getSerialNumber();
            // A descendant starts with the parent serial and has more dash-separated parts. For
            // parent 6500-100: 6500-100-41 has 3 parts against 2 and is included, 6500-100-41-2 is
            // also included, and 6500-100 itself is excluded.
            if (crrentSerialNumber.indexOf(serialNumber) == 0
                    && serialNumber.split("-").length < crrentSerialNumber.split("-").length)
            {
                allChildMenu.add(temp);
            }
            else
            {
                continue;
            }
        }
        return allChildMenu;
    }

    /**
     * 根据菜单序列号获得子菜单
     * 
     * @return 子菜单集合
     * @param serialNumber 父菜单序列号
     */
    @Override
    public Set<MenuBean> getAllChildMenu(String serialNumber)
    {
        Set<MenuBean> allChildMenu = null;
        // Same descendant test as the per-user overload, but over all system menus with no
        // filtering. Returns null if the shared set was never created.
        Set<MenuBean> allMenu = this.getAllMenuTree();
        if (null != allMenu)
        {

            allChildMenu = new TreeSet<MenuBean>();

            MenuBean temp;
            String crrentSerialNumber = "";
            for (Iterator<MenuBean> iterator = allMenu.iterator(); iterator.hasNext();)
            {
                temp = iterator.next();
                crrentSerialNumber = temp.getSerialNumber();
                if (crrentSerialNumber.indexOf(serialNumber) == 0
                        && serialNumber.split("-").length < crrentSerialNumber.split("-").length)
                {
                    allChildMenu.add(temp);
                }
                else
                {
                    continue;
                }
            }

        }
        return allChildMenu;
    }

    /**
     * 在指定菜单集合中根据菜单序列号获得子菜单
     * 
     * @return 子菜单集合
     * @param serialNumber 父菜单序列号
     */
    public Set<MenuBean> getAllChildMenu(Set<MenuBean> allMenuBean, String serialNumber)
    {
        Set<MenuBean> allChildMenu = null;
        // Applies the same prefix-and-depth test to a caller-supplied set; filterMenu uses it
        // through displayEnble.
        Set<MenuBean> allMenu = allMenuBean;
        if (null != allMenu)
        {

            allChildMenu = new TreeSet<MenuBean>();

            MenuBean temp;
            String crrentSerialNumber = "";
            for (Iterator<MenuBean> iterator = allMenu.iterator(); iterator.hasNext();)
            {
                temp = iterator.next();
                crrentSerialNumber = temp.getSerialNumber();
                if (crrentSerialNumber.indexOf(serialNumber) == 0
                        && serialNumber.split("-").length < crrentSerialNumber.split("-").length)
                {
                    allChildMenu.add(temp);
                }
                else
                {
                    continue;
                }
            }

        }
        return allChildMenu;
    }

    /**
     * 获取平台菜单
     * 
     * @return Set<MenuBean> 平台菜单项
     */
    private Set<MenuBean> getAllMenuTree()
    {
        // Returns the shared set itself; both per-user queries copy it before filtering.
        return allSysMenu;
    }

    /**
     * 设置菜单权限校验器
     * 
     * @param menuAuthority
     */
    public void setMenuAuthority(MenuAuthority menuAuthority)
    {
        this.menuAuthority = menuAuthority;
    }

    /**
     * 读取XML各个菜单,自带菜单加载
     */
    public void initSysMenu()
    {
        // Reuses the existing static set when there is one, so references other instances or
        // callers hold stay valid while its contents are rebuilt.
        if (null != allSysMenu)
        {
            this.allSysMenu.clear();
        }
        else
        {
            this.allSysMenu = new TreeSet<MenuBean>();
        }
        String currentPath = AticInstallUtil.getInstance().getAticInstallPath() + this.sysMenuPath;

        // A missing or unreadable file yields null and leaves only dynamic menus in the set.
        Set<MenuBean> set = this.getMenuByAbsolutePath(currentPath);
        if (null != set)
        {
            this.allSysMenu.addAll(set);
        }

        // Replays menus that were cached while the set did not exist. Any already present, for
        // example from the platform file, only get their counter bumped.
        this.loadDynamicMenus(this.menuBeanSet);
        // Runs last, so the unicom menu is removed whether it came from the platform file or from
        // a module.
        configuratorUnicomMenu();
    }

    private void configuratorUnicomMenu()
    {
        String unicomConfigPath = AticInstallUtil.getInstance().getAticInstallPath() + File.separator + UNICOM_CONFIG_PATH;

        Properties properties = new Properties();

        InputStream iStream = null;
        try
        {
            iStream = new FileInputStream(unicomConfigPath);
            properties.loadFromXML(iStream);
            // A missing property parses as false, which also removes the unicom menu.
            boolean isOpen = Boolean.parseBoolean(properties.getProperty("atic.unicom.isOpen"));

            Iterator<MenuBean> iterator = this.allSysMenu.iterator();
            while (iterator.hasNext())
            {
                MenuBean menuBean = iterator.next();
                // Removes through the iterator, the only way to delete from the set while
                // iterating over it.
                if (!isOpen && MENU_UNICOM_SERIALNUMBER.equals(menuBean.getSerialNumber()))
                {
                    iterator.remove();
                }
            }
        }
        catch (FileNotFoundException e)
        {
            log.error("", e);
        }
        catch (InvalidPropertiesFormatException e)
        {
            log.error("", e);
        }
        catch (IOException e)
        {
            log.error("", e);
        }
        finally
        {
            if (null != iStream)
            {
                try
                {
                    iStream.close();
                }
                catch (IOException e)
                {
                    log.error("", e);
                }
            }
        }
    }

    /**
     * 查询本地菜单配置文件，获取相应的set
     * 
     * @param menuFilePath 菜单配置文件路径
     * @return Set<MenuBean>
     */
    private Set<MenuBean> getMenuByAbsolutePath(String menuFilePath)
    {
        // Null or blank paths, and paths to nonexistent files, give null without any parsing.
        if (null != menuFilePath && !menuFilePath.trim().equals(""))
        {
            InputStream inputStream = null;
            Set<MenuBean> set = null;
            try
            {
                File file = new File(menuFilePath);
                if (file.exists())
                {
                    inputStream = new FileInputStream(file);
                    set = MenuUtil.getInstanse().getMenu(inputStream);
                }
            }
            catch (Exception e)
            {
                log.error(e);
            }
            finally
            {
                // The stream is closed whether or not parsing succeeded. A close failure is only
                // logged.
                if (null != inputStream)
                {
                    try
                    {
                        inputStream.close();
                    }
                    catch (IOException e)
                    {
                        log.error("IOException error");
                    }
                }
            }
            return set;
        }
        return null;
    }
}
