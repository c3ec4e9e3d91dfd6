/*
 * Builds the paged list of zone services for one security zone and the drop-down lists and flags
 * that the page shows with it. viewAllZoneServices and viewOutboundZoneServices take the same
 * path: they check and trim zoneId, build the query map in getConditions, fetch one page from the
 * zone service service, and drop rows whose device is gone or is not among the current user's
 * devices. The inbound view also fills the port type list, sets the paging and default-zone flags,
 * and renames raw IP protocols. The validate methods check each request field on its own, against
 * fixed value lists or patterns.
 */
package com.hs.vsm.secservice.ddos.policy.action;

import com.hs.lego.cbb.user.sdk.model.User;
import com.hs.lego.core.base.constant.Module;
import com.hs.lego.core.sdk.comm.Paging;
import com.hs.lego.core.sdk.exception.LegoCheckedException;
import com.hs.lego.core.sdk.log.Log;
import com.hs.lego.core.sdk.log.LogFactory;
import com.hs.lego.ui.plat.common.constants.LangPair;
import com.hs.lego.ui.plat.common.webapp.action.BaseAction;
import com.hs.vsm.secservice.ddos.policy.ref.ZoneReferUtil;
import com.hs.vsm.secservice.sdk.module.ddos.Constant;
import com.hs.vsm.secservice.sdk.module.ddos.form.ZoneServiceForm;
import com.hs.vsm.secservice.sdk.module.ddos.service.IZoneServiceService;
import com.huawei.atic.device.model.AticDevice;
import com.huawei.atic.secne.sdk.service.IAticDeviceService;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.servlet.http.HttpServletRequest;

import org.apache.commons.lang3.StringUtils;
import org.apache.struts2.ServletActionContext;

/**
 * 应用服务Action
 */
public class ViewAllZoneServiceAction extends BaseAction
{

    /**
     * 序列化
     */
    private static final long serialVersionUID = 2632006970511518318L;
    /**
     * Shared by every instance, so all requests log to the same policy module logger.
     */
    private static Log logger = LogFactory.getInstance(Module.ATIC_CBB_POLICY);
    /**
     * Can arrive as a comma-separated value. The view methods keep only the part before the first
     * comma, and later steps use that trimmed value.
     */
    private String zoneId; // 安全域ID
    private List<LangPair> protocolTypeList; // 下拉列表
    private String queryProtocolType; // 查询条件协议类型
    /**
     * Checked by validateQueryProtocolTypeName. getConditions resets it to "ALL" when no protocol
     * type is given.
     */
    private String queryProtocolTypeName; // 查询条件协议类型名称--用于校验
    private String queryServiceName; // 查询条件服务名
    private String queryPortType; // 查询条件端口类型
    private String queryPortTypeName; // 查询条件端口类型名称
    private List<LangPair> portTypeList; // 查询条件端口类型下拉列表
    private String strViewPage; // 决定是否显示分页标签
    /**
     * Set from strViewPage by viewAllZoneServices and read by the page.
     */
    private boolean viewPage; // 决定是否显示分页标签
    /**
     * Filled only by viewAllZoneServices, from onlySigDeviceAssociated.
     */
    private Boolean isSigDeviceOnly; // 判断是否仅仅关联了特征库设备
    /**
     * Holds the current page returned by the service, minus rows whose device failed the device
     * check.
     */
    private List<ZoneServiceForm> zoneServices; // 应用服务列表

    /**
     * 显示所有应用服务
     */
    public String viewAllZoneServices()
    {
        // Records each call of the inbound list view.
        logger.info("viewAllZoneServices is execute");

        // 以唯一方式实例化防火墙接口
        IAticDeviceService mgr = ZoneReferUtil.getFirewallService();

        // 如果请求参数是空值，则回退
        if (null == zoneId)
        {
            // A missing zoneId stops the request before any service call is made.
            throw new LegoCheckedException(630110L);
        }

        // 取得真实的查询安全域ID
        zoneId = zoneId.split(",")[0];

        // 初始化协议类型下拉列表
        initProtocolTypsList();

        // 初始化端口类型下拉列表
        initPortTypsList();

        // 取得查询条件
        Map<String, String> conditions = getConditions(false);

        // 获取应用服务分页列表
        IZoneServiceService rmi = ZoneReferUtil.getZoneServiceService();
        // start and pageSize are paging fields inherited from the base action. They are passed
        // unchanged, so one server page is fetched per request.
        Paging result = rmi.queryByPage(conditions, start, pageSize);
        // The rows later have device names set on them and are removed from in place, so this list
        // is the one the page finally shows.
        zoneServices = result.getData();

        // 总记录数
        total = result.getCount();

        // 存储需要删除设备对应的应用服务
        List<ZoneServiceForm> deleteServices = new ArrayList<ZoneServiceForm>();

        // 获取该管理域中的所有设备
        User user = (User) getSession().getAttribute("currentUser");
        // Wraps the user's admin flag and passes it back to getAllDevice as a primitive.
        Boolean isAdmin = Boolean.valueOf(user.getIsAdmin());
        IAticDeviceService aticDeviceService = ZoneReferUtil.getFirewallService();
        // Fetches every device visible to this user or admin. The service rows are checked against
        // this set rather than against the zone.
        List<AticDevice> deviceList = aticDeviceService.getAllDevice(user.getUserID(), isAdmin.booleanValue());
        Set<Long> deviceSet = new HashSet<Long>();
        for (AticDevice item : deviceList)
        {
            // Keeps only the device ids, so that each row can be matched by a set lookup.
            deviceSet.add(item.getMoId());
        }

        // An empty page skips device lookup entirely.
        if (!zoneServices.isEmpty())
        {
            // 设置设备名称
            for (ZoneServiceForm zoneServiceForm : zoneServices)
            {
                // Rows with no device id are kept as they are, with no device name.
                if (null != zoneServiceForm.getDeviceId())
                {
                    // 获取设备名称
                    AticDevice securityNE = mgr.getDeviceByMoid(zoneServiceForm.getDeviceId());

                    // 如果设备被删除、或者不在设备列表中，则将该服务对应的应用服务加入至待删除服务列表中
                    if (null == securityNE || !deviceSet.contains(zoneServiceForm.getDeviceId()))
                    {
                        // Rows are collected here and removed after the loop. Removing while
                        // iterating over zoneServices would throw ConcurrentModificationException.
                        deleteServices.add(zoneServiceForm);
                    }
                    else
                    {
                        // A device name is set only for rows that pass both checks.
                        zoneServiceForm.setDeviceName(securityNE.getName());
                    }
                }
            }
        }

        // 删除待删除的应用服务
        for (ZoneServiceForm zoneServiceForm : deleteServices)
        {
            // Removes each collected row from the page list.
            zoneServices.remove(zoneServiceForm);
        }

        // 处理视图层：决定分页标签是否显示
        if ("display:none".equals(getStrViewPage()))
        {
            // A strViewPage of exactly "display:none" makes viewPage true. Any other value,
            // including null, makes it false.
            setViewPage(true);
        }
        else
        {
            setViewPage(false);
        }

        // 设置判断是否仅仅关联了特征库设备
        setIsSigDeviceOnly(onlySigDeviceAssociated(zoneId));

        // 将协议号为IP协议的特定协议号映射成出来
        for (ZoneServiceForm zoneServiceForm : zoneServices)
        {
            // 开始处理
            handleOtherService(zoneServiceForm);
        }
        // Both view methods return the same result name.
        return "success";
    }

    /**
     * 显示所有的外转服务
     */
    public String viewOutboundZoneServices()
    {
        // Records each call of the outbound list view.
        logger.info("viewOutboundZoneServices is execute");

        // 以唯一方式实例化防火墙接口
        IAticDeviceService mgr = ZoneReferUtil.getFirewallService();

        // 如果请求参数是空值，则回退
        if (null == zoneId)
        {
            // Same guard as the inbound view. A null zoneId fails before the split.
            throw new LegoCheckedException(630110L);
        }

        // 取得真实的查询安全域ID
        zoneId = zoneId.split(",")[0];

        // 初始化协议类型下拉列表
        initProtocolTypsList();

        // 取得查询条件
        Map<String, String> conditions = getConditions(true);

        // 获取应用服务分页列表
        IZoneServiceService rmi = ZoneReferUtil.getZoneServiceService();
        // The map built by getConditions(true) carries direction "2", so only outbound rows come
        // back.
        Paging result = rmi.queryByPage(conditions, start, pageSize);
        // The port type list is not built here, but getConditions still reads queryPortType.
        zoneServices = result.getData();

        // 总记录数
        total = result.getCount();

        // 存储需要删除设备对应的应用服务
        List<ZoneServiceForm> deleteServices = new ArrayList<ZoneServiceForm>();

        // 获取该管理域中的所有设备
        User user = (User) getSession().getAttribute("currentUser");
        Boolean isAdmin = Boolean.valueOf(user.getIsAdmin());
        IAticDeviceService aticDeviceService = ZoneReferUtil.getFirewallService();
        List<AticDevice> deviceList = aticDeviceService.getAllDevice(user.getUserID(), isAdmin.booleanValue());
        Set<Long> deviceSet = new HashSet<Long>();
        // Builds the same device id set as the inbound view does, from the user's visible devices.
        for (AticDevice item : deviceList)
        {
            deviceSet.add(item.getMoId());
        }

        if (!zoneServices.isEmpty())
        {
            // 设置设备名称
            for (ZoneServiceForm zoneServiceForm : zoneServices)
            {
                // Same device check as the inbound view. Rows without a device id are kept.
                if (null != zoneServiceForm.getDeviceId())
                {
                    // 获取设备名称
                    AticDevice securityNE = mgr.getDeviceByMoid(zoneServiceForm.getDeviceId());

                    // 如果设备被删除、或者不在设备列表中，则将该服务对应的应用服务加入至待删除服务列表中
                    if (null == securityNE || !deviceSet.contains(zoneServiceForm.getDeviceId()))
                    {
                        deleteServices.add(zoneServiceForm);
                    }
                    else
                    {
                        zoneServiceForm.setDeviceName(securityNE.getName());
                    }
                }
            }
        }

        // 删除待删除的应用服务
        for (ZoneServiceForm zoneServiceForm : deleteServices)
        {
            zoneServices.remove(zoneServiceForm);
        }
        // Unlike the inbound view, this does not set the paging or default-zone flags and does not
        // rename protocols.
        return "success";
    }

    /**
     * 处理协议名称为Other，协议号为IP的服务，处理显示映射
     */
    private void handleOtherService(ZoneServiceForm form)
    {
        // 取出协议名称
        String protocol = form.getProtocol();

        // Only rows named exactly "Other" are changed. protocol must not be null, or equals
        // throws.
        if (protocol.equals("Other"))
        {
            // 取出协议号
            int protocolNum = form.getProtocolNum();
            // For example, 47 becomes "GRE" and 51 becomes "AH". An unlisted number such as 89
            // gives "Other[89]".
            switch (protocolNum)
            {
                case 3:
                    form.setProtocol("GGP");
                    break;
                case 4:
                    form.setProtocol("IP-in-IP");
                    break;
                case 47:
                    form.setProtocol("GRE");
                    break;
                case 50:
                    form.setProtocol("ESP");
                    break;
                case 51:
                    form.setProtocol("AH");
                    break;
                default:
                    // The char and int are appended as text to the protocol name.
                    form.setProtocol(protocol + '[' + protocolNum + ']');
                    break;
            }
        }
    }

    /**
     * 判断安全域是否仅仅关联了特征库设备
     */
    private Boolean onlySigDeviceAssociated(String zoneID)
    {
        // Long.valueOf throws NumberFormatException if zoneID is not a number. The zone's type is
        // compared with the default-zone constant.
        if (!Constant.ZONE_TYPE_OF_DEFAULT.equals(ZoneReferUtil.getZoneInfoFrom(Long.valueOf(zoneID)).getZoneType()))
        {
            // Any zone type other than the default one yields false.
            return Boolean.FALSE;
        }
        // Only a zone whose type equals the default-zone constant yields true.
        return Boolean.TRUE;
    }

    /**
     * 取得查询条件
     */
    private Map<String, String> getConditions(boolean isSupportOutbound)
    {
        // zoneId and direction are always present. The other keys are added only when their filter
        // is active.
        Map<String, String> queryMap = new HashMap<String, String>();

        // 添加业务参数：安全域ID
        queryMap.put("zoneId", zoneId);

        // 添加业务参数：协议类型
        if (StringUtils.isEmpty(queryProtocolType))
        {
            // 设置查询的默认类型：ALL
            setQueryProtocolType("ALL");
            // Writing both fields back makes the page show "ALL" as the selected protocol, and no
            // protocol key is sent.
            setQueryProtocolTypeName("ALL");
        }
        else
        {
            // "ALL" means no protocol filter, so only a concrete type such as "TCP" is added.
            if (!"ALL".equals(queryProtocolType))
            {
                // 进行业务参数处理
                queryMap.put("protocol", queryProtocolType);
            }
        }

        // 添加业务参数：端口类型
        if (!StringUtils.isEmpty(queryPortType))
        {
            // "4" is the value paired with the portType.all label in initPortTypsList, so it means
            // no port filter. "0" to "3" are passed through.
            if (!"4".equals(queryPortType))
            {
                queryMap.put("portType", queryPortType);
            }
        }

        // 添加业务参数：服务名称
        if (null != queryServiceName && !StringUtils.isEmpty(queryServiceName))
        {
            // The name is trimmed before being sent. For example, " web " queries "web".
            queryMap.put("serviceName", queryServiceName.trim());
        }

        // 添加业务参数：数据服务方向
        if (isSupportOutbound)
        {
            // getConditions(true), called by the outbound view, sends direction "2".
            queryMap.put("direction", String.valueOf(2));
        }
        else
        {
            // getConditions(false), called by the inbound view, sends direction "1".
            queryMap.put("direction", String.valueOf(1));
        }

        return queryMap;
    }

    /**
     * 初始化协议类型下拉列表
     */
    private void initProtocolTypsList()
    {
        // Rebuilt on every call. Each key matches one value accepted by validateQueryProtocolType.
        protocolTypeList = new ArrayList<LangPair>();
        protocolTypeList.add(new LangPair("ALL", "ALL"));
        // Only this entry has a translated label. The others show their own key.
        protocolTypeList.add(new LangPair("DEFAULT",
                getText("com.hs.vsm.secservice.ddos.policy.zoneservice.default.service")));
        protocolTypeList.add(new LangPair("TCP", "TCP"));
        protocolTypeList.add(new LangPair("UDP", "UDP"));
        protocolTypeList.add(new LangPair("TCP_DNS", "TCP_DNS"));
        protocolTypeList.add(new LangPair("UDP_DNS", "UDP_DNS"));
        protocolTypeList.add(new LangPair("HTTP", "HTTP"));
        protocolTypeList.add(new LangPair("HTTPS", "HTTPS"));
        protocolTypeList.add(new LangPair("SIP", "SIP"));
    }

    /**
     * 初始化端口类型下拉列表
     */
    private void initPortTypsList()
    {
        // The values "0" to "4" are the same set that validateQueryPortType accepts.
        portTypeList = new ArrayList<LangPair>();
        // Listed first, so "4" is the first choice in the drop-down.
        portTypeList.add(new LangPair("4", getText("com.hs.vsm.secservice.ddos.policy.zoneservice.portType.all")));
        portTypeList.add(new LangPair("3", getText("com.hs.vsm.secservice.ddos.policy.zoneservice.portType.default")));
        portTypeList.add(new LangPair("0", getText("com.hs.vsm.secservice.ddos.policy.zoneservice.portType.none")));
        portTypeList.add(new LangPair("1", getText("com.hs.vsm.secservice.ddos.policy.zoneservice.portType.auth")));
        portTypeList.add(new LangPair("2", getText("com.hs.vsm.secservice.ddos.policy.zoneservice.portType.service")));
    }

    /**
     * 应用服务列表Getter方法
     */
    public List<ZoneServiceForm> getZoneServices()
    {
        return zoneServices;
    }

    /**
     * 应用服务列表Setter方法
     * @param zoneServices 应用服务列表
     */
    public void setZoneServices(List<ZoneServiceForm> zoneServices)
    {
        this.zoneServices = zoneServices;
    }

    /**
     * 返回安全域ID
     */
    public String getZoneId()
    {
        return zoneId;
    }

    /**
     * 设置安全域ID
     * @param zoneId 安全域ID
     */
    public void setZoneId(String zoneId)
    {
        this.zoneId = zoneId;
    }

    /**
     * 返回协议类型下拉列表
     */
    public List<LangPair> getProtocolTypeList()
    {
        return protocolTypeList;
    }

    /**
     * 设置协议类型下拉列表
     * @param protocolTypeList 协议类型下拉列表
     */
    public void setProtocolTypeList(List<LangPair> protocolTypeList)
    {
        this.protocolTypeList = protocolTypeList;
    }

    /**
     * 返回查询条件协议类型
     */
    public String getQueryProtocolType()
    {
        return queryProtocolType;
    }

    /**
     * 设置查询条件协议类型
     * @param queryProtocolType 查询条件协议类型
     */
    public void setQueryProtocolType(String queryProtocolType)
    {
        this.queryProtocolType = queryProtocolType;
    }

    /**
     * 返回查询条件服务名
     */
    public String getQueryServiceName()
    {
        return queryServiceName;
    }

    /**
     * 设置查询条件服务名
     * @param queryServiceName 查询条件服务名
     */
    public void setQueryServiceName(String queryServiceName)
    {
        this.queryServiceName = queryServiceName;
    }

    /**
     * 返回是否显示分页标签
     */
    public String getStrViewPage()
    {
        return strViewPage;
    }

    /**
     * 设置是否显示分页标签
     */
    public void setStrViewPage(String strViewPage)
    {
        this.strViewPage = strViewPage;
    }

    /**
     * 判断是否显示分页标签
     */
    public boolean isViewPage()
    {
        return viewPage;
    }

    /**
     * 设置是否显示分页标签
     */
    public void setViewPage(boolean viewPage)
    {
        this.viewPage = viewPage;
    }

    /**
     * 返回查询条件协议类型名称
     */
    public String getQueryProtocolTypeName()
    {
        return queryProtocolTypeName;
    }

    /**
     * 设置查询条件协议类型名称
     * @param queryProtocolTypeName 查询条件协议类型名称
     */
    public void setQueryProtocolTypeName(String queryProtocolTypeName)
    {
        this.queryProtocolTypeName = queryProtocolTypeName;
    }

    /**
     * 判断是否仅仅关联了特征库设备
     */
    public Boolean getIsSigDeviceOnly()
    {
        return isSigDeviceOnly;
    }

    /**
     * 设置判断是否仅仅关联了特征库设备
     */
    public void setIsSigDeviceOnly(Boolean isSigDeviceOnly)
    {
        this.isSigDeviceOnly = isSigDeviceOnly;
    }

    /**
     * 返回端口类型
     */
    public String getQueryPortType()
    {
        return queryPortType;
    }

    /**
     * 设置端口类型
     */
    public void setQueryPortType(String queryPortType)
    {
        this.queryPortType = queryPortType;
    }

    public String getQueryPortTypeName()
    {
        return queryPortTypeName;
    }

    public void setQueryPortTypeName(String queryPortTypeName)
    {
        this.queryPortTypeName = queryPortTypeName;
    }

    public List<LangPair> getPortTypeList()
    {
        return portTypeList;
    }

    public void setPortTypeList(List<LangPair> portTypeList)
    {
        this.portTypeList = portTypeList;
    }

    /**
     * There is no null check of its own, but Long.parseLong(null) throws NumberFormatException, so
     * a null zoneId returns false.
     */
    public boolean validateZoneId()
    {
        if ("".equals(zoneId)) return false;
        long id = 0;
        try
        {
            // Text such as "12,34" fails here, even though the view methods would split it.
            id = Long.parseLong(zoneId);
        }
        catch (NumberFormatException e)
        {
            return false;
        }
        // Zero and negative ids fail. For example, "0" gives false and "7" gives true.
        if (id < 1)
        {
            return false;
        }
        return true;
    }

    /**
     * An absent or empty value passes. Otherwise only "display:none" or "display:block" is
     * accepted.
     */
    public boolean validateStrViewPage()
    {
        if (null == strViewPage || "".equals(strViewPage))
        {
            return true;
        }
        String regex = "^(display:none|display:block)$";
        return strViewPage.matches(regex);
    }

    /**
     * Reads the raw request parameter, because the boolean field cannot show whether the sent text
     * was empty or not a boolean.
     */
    public boolean validateViewPage()
    {
        HttpServletRequest request = ServletActionContext.getRequest();
        String viewPageTemp = request.getParameter("viewPage");
        if (null == viewPageTemp)
        {
            return true;
        }
        if ("".equals(viewPageTemp))
        {
            return false;
        }

        // The check is case-sensitive, so "True" fails.
        if ("true".equals(viewPageTemp) || "false".equals(viewPageTemp))
        {
            return true;
        }
        return false;
    }

    /**
     * An absent or empty name passes, since getConditions then adds no name filter.
     */
    public boolean validateQueryServiceName()
    {
        if (null == queryServiceName || "".equals(queryServiceName))
        {
            return true;
        }
        String regex = "^\\s*[a-zA-Z_0-9]{1}\\w*\\s*$";
        // The length is measured before trimming, so surrounding spaces count toward the
        // 32-character limit.
        if (queryServiceName.length() < 1 || queryServiceName.length() > 32)
        {
            return false;
        }

        // Allows spaces around one run of word characters. For example, " web_1 " passes and
        // "web-1" or "a b" fails.
        return queryServiceName.matches(regex);
    }

    /**
     * A null value passes, which leads getConditions to default to "ALL". An empty string fails.
     */
    public boolean validateQueryProtocolType()
    {
        if (null == queryProtocolType) return true;
        if ("".equals(queryProtocolType))
        {
            return false;
        }

        // The same nine keys that initProtocolTypsList offers.
        String regex = "^(ALL|DEFAULT|TCP|UDP|TCP_DNS|UDP_DNS|HTTP|HTTPS|SIP)$";
        return queryProtocolType.matches(regex);
    }

    public boolean validateQueryProtocolTypeName()
    {
        if (null == queryProtocolTypeName) return true;
        if ("".equals(queryProtocolTypeName))
        {
            return false;
        }
        // Same list as validateQueryProtocolType, except that "--" takes the place of "DEFAULT".
        String regex = "^(ALL|--|TCP|UDP|TCP_DNS|UDP_DNS|HTTP|HTTPS|SIP)$";
        return queryProtocolTypeName.matches(regex);
    }

    /**
     * An absent or empty value passes, and getConditions then sends no port filter.
     */
    public boolean validateQueryPortType()
    {
        if (null == queryPortType || "".equals(queryPortType))
        {
            return true;
        }
        String regex = "^(0|1|2|3|4)$";
        return queryPortType.matches(regex);
    }

    /**
     * Checks the raw request parameter. An absent value passes and an empty one fails.
     */
    public boolean validatePageSize()
    {
        HttpServletRequest request = ServletActionContext.getRequest();
        String page = request.getParameter("pageSize");
        if (null == page)
        {
            return true;
        }
        if ("".equals(page))
        {
            return false;
        }

        // Only these five page sizes are allowed. For example, "25" fails.
        String regex = "^(10|20|30|50|100)$";

        return page.matches(regex);
    }
}
