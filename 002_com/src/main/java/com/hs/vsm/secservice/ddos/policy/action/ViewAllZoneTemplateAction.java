/*
 * Lists policy templates for the page and deletes templates in a batch. viewAllZoneTemplate builds
 * a query map from the optional name, device type, direction, device and protocol fields, fetches
 * one page through the injected zoneTemplateService, and formats each row's add time.
 * deleteZoneTemplate pairs deleteIds and deleteServiceNames by index into batch operations and
 * hands the service result to the inherited batch result handling. zoneTemplateService must be set
 * through its setter before either action method runs.
 */
package com.hs.vsm.secservice.ddos.policy.action;

import com.hs.atic.bis.util.BisUtil;
import com.hs.atic.util.AticUtil;
import com.hs.lego.core.base.constant.Module;
import com.hs.lego.core.sdk.comm.BatchOperation;
import com.hs.lego.core.sdk.comm.Paging;
import com.hs.lego.core.sdk.exception.LegoCheckedException;
import com.hs.lego.core.sdk.log.Log;
import com.hs.lego.core.sdk.log.LogFactory;
import com.hs.lego.ui.plat.common.constants.LangPair;
import com.hs.lego.ui.plat.common.webapp.action.BaseAction;
import com.hs.vsm.secservice.ddos.policy.ref.ZoneReferUtil;
import com.hs.vsm.secservice.sdk.module.ddos.form.ZoneTemplateForm;
import com.hs.vsm.secservice.sdk.module.ddos.service.IZoneTemplateService;
import com.huawei.atic.device.model.AticDevice;
import com.huawei.atic.secne.sdk.service.IAticDeviceService;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;

import org.apache.commons.lang3.StringUtils;
import org.apache.struts2.ServletActionContext;

/**
 * 策略模板action
 */
public class ViewAllZoneTemplateAction extends BaseAction
{
    /**
     * 序列化
     */
    private static final long serialVersionUID = 728858480131936048L;

    /**
     * Set by viewAllZoneTemplate and then changed in place by translateData.
     */
    List<ZoneTemplateForm> zoneTemplates;
    
    private Log logger = LogFactory.getInstance(Module.ATIC_CBB_POLICY);

    /**
     * Used by both action methods and set only through setZoneTemplateService.
     */
    private IZoneTemplateService zoneTemplateService;

    private String templateName;// 模板名字

    /**
     * Defaults to "ALL", which sends no protocol filter.
     */
    private String protocol = "ALL";

    private List<LangPair> protocolTypeList;// 下拉列表

    /**
     * Matched to deleteServiceNames by index, so both arrays need at least as many entries as
     * there are ids.
     */
    private Long[] deleteIds;// 删除的服务ID

    private String[] deleteServiceNames;// 删除的服务名称

    private String deviceType; //设备类型

    private Long deviceId; //设备ID
    
    /**
     * 0, the int default, means no direction filter.
     */
    private int direction; //方向

    public Long getDeviceId()
    {
        return deviceId;
    }

    public void setDeviceId(Long deviceId)
    {
        this.deviceId = deviceId;
    }

    public String getTemplateName()
    {
        return templateName;
    }

    public void setTemplateName(String templateName)
    {
        this.templateName = templateName;
    }

    public String getProtocol()
    {
        return protocol;
    }

    public void setProtocol(String protocol)
    {
        this.protocol = protocol;
    }

    public String viewAllZoneTemplate()
    {     
        // Records each call of the template list view.
        logger.info("viewAllZoneTemplate is exceute!");
        Map<String, String> queryMap = new HashMap<String, String>();
        if (!StringUtils.isEmpty(templateName))
        {
            // 对模板名称进行处理，去掉首尾空格
            queryMap.put("templateName", templateName.trim());
        }
        if (!StringUtils.isEmpty(deviceType))
        {
            // 对设备类型进行统一处理
            queryMap.put("deviceType", changeToUniqueDeviceType(deviceType));
        }

        // Any value other than 0 is sent as text, for example 2 as "2".
        if (0 != direction)
        {
            queryMap.put("direction", String.valueOf(direction));
        }
        // When a device id is given, deviceType is worked out from that device and replaces the
        // deviceType entry put in the map above.
        if (deviceId != null)
        {
            IAticDeviceService mgr = ZoneReferUtil.getFirewallService();
            ArrayList<Long> moIdList = new ArrayList<Long>();
            moIdList.add(deviceId);
            // Runs the user security check on the single-element id list before the device is
            // read.
            BisUtil.checkUserSecurity(moIdList);
            // 获取设备
            AticDevice securityNE = mgr.getDeviceByMoid(deviceId);
            if (null == securityNE)
            {
                // An id with no matching device stops the query with an exception.
                throw new LegoCheckedException(201L);
            }

            // Type 1 with one of the three version markers checked here maps to "AntiDDoS", and
            // types 5 and 7 map to "NFA". If no rule matches, the request's deviceType, possibly
            // null, is stored as it is.
            if (securityNE.getDeviceType() == 1
                    && securityNE.getVersion().contains("V500R001"))
            {
                deviceType = "AntiDDoS";
            }
            if (securityNE.getDeviceType() == 5
                    || securityNE.getDeviceType() == 7)
            {
                deviceType = "NFA";
            }
            if (securityNE.getDeviceType() == 1
                    && securityNE.getVersion().contains("V500R005C00"))
            {
                deviceType = "AntiDDoS";
            }
            if (securityNE.getDeviceType() == 1
                    && securityNE.getVersion().contains("V600R006"))
            {
                deviceType = "AntiDDoS";
            }
            queryMap.put("deviceType", deviceType);
        }

        // An empty protocol or "ALL" sends no protocol filter.
        if (!StringUtils.isEmpty(protocol) && !"ALL".equals(protocol))
        {
            queryMap.put("protocol", protocol);
        }

        // start and pageSize are the inherited paging fields.
        Paging page = zoneTemplateService.queryByPage(queryMap, start, pageSize);

        zoneTemplates = page.getData();
        // The total comes from the service count for the whole query, not from this page.
        total = page.getCount();

        translateData();
        return "success";
    }

    /**
     * 返回统一的设备类型名称
     */
    private String changeToUniqueDeviceType(String deviceTypeStr)
    {
        String result = "";
        // Both branches return the input unchanged.
        if (deviceTypeStr.equals("AntiDDoS_V100R001"))
        {
            result = "AntiDDoS_V100R001";
        }
        else
        {
            result = deviceTypeStr;
        }
        return result;
    }

    private void translateData()
    {
        // 进行数据转化
        for (ZoneTemplateForm form : zoneTemplates)
        {
            // A new formatter is made for each row, and it uses the default time zone.
            SimpleDateFormat formatter = new SimpleDateFormat(
                    "yyyy-MM-dd HH:mm:ss");
            // addTime is multiplied by 1000 to get milliseconds, because Date expects
            // milliseconds. For example, 60 formats as one minute past the epoch in the local
            // zone.
            form.setAddTimeStr(formatter.format(new Date(form.getAddTime() * 1000)));
        }
    }

    /**
     * 删除服务模板
     */
    public void deleteZoneTemplate()
    {
        // 记录操作日志
        getOperateLog().warning(
                "com.hs.vsm.secservice.ddos.policy.operation.params.delTemplate",
                "lego.dic.module.ddosApp");

        // Builds one batch operation per id, in array order.
        List<BatchOperation> batchOperation = new ArrayList<BatchOperation>();
        BatchOperation bo;

        for (int i = 0; i < deleteIds.length; i++)
        {
            logger.info("deleteZoneTemplate is exceute! delete ids="
                    + deleteIds[i]);
            bo = new BatchOperation();
            bo.setTargetId(deleteIds[i]);
            // The name at the same index becomes the target name and the only detail parameter.
            bo.setTargetName(deleteServiceNames[i]);
            bo.setOptDetail("com.hs.vsm.secservice.ddos.policy.operation.params.delTemplate.success");
            bo.setDetailParam(new String[] {deleteServiceNames[i]
            });

            batchOperation.add(bo);

        }

        // The result goes into the inherited batchOperationResult field and is passed to
        // bathResult.
        batchOperationResult = zoneTemplateService.deleteInBatch(batchOperation);

        bathResult(batchOperationResult);
    }

    public List<ZoneTemplateForm> getZoneTemplates()
    {
        return zoneTemplates;
    }

    public void setZoneTemplates(List<ZoneTemplateForm> zoneTemplates)
    {
        this.zoneTemplates = zoneTemplates;
    }

    public List<LangPair> getProtocolTypeList()
    {
        return protocolTypeList;
    }

    public void setProtocolTypeList(List<LangPair> protocolTypeList)
    {
        this.protocolTypeList = protocolTypeList;
    }

    public String getAddTime(Date date)
    {
        DateFormat format = SimpleDateFormat.getDateTimeInstance();
        return format.format(date);
    }

    public Long[] getDeleteIds()
    {
        if (null != deleteIds)
        {
            // Hands out a copy of the array, and an empty array instead of null.
            return deleteIds.clone();
        }
        else
        {
            return new Long[0];
        }
    }

    public void setDeleteIds(Long[] deleteIds)
    {
        if (null != deleteIds)
        {
            // Stores a copy of the array. A null argument keeps null, which validateDeleteIds
            // rejects.
            this.deleteIds = deleteIds.clone();
        }
        else
        {
            this.deleteIds = null;
        }
    }

    public String getDeviceType()
    {
        return deviceType;
    }

    public void setDeviceType(String deviceType)
    {
        this.deviceType = deviceType;
    }

    public String[] getDeleteServiceNames()
    {
        if (null != deleteServiceNames)
        {
            return deleteServiceNames.clone();
        }
        else
        {
            return new String[0];
        }
    }

    public void setDeleteServiceNames(String[] deleteServiceNames)
    {
        if (null != deleteServiceNames)
        {
            this.deleteServiceNames = deleteServiceNames.clone();
        }
        else
        {
            this.deleteServiceNames = null;
        }
    }

    public boolean validateDeleteIds()
    {
        // Rejects a missing or empty array. An id of 0 passes, but null or negative ids fail.
        if (null == deleteIds || 0 == deleteIds.length)
        {
            return false;
        }
        for (Long testId : deleteIds)
        {
            if (null == testId || testId < 0)
            {
                return false;
            }
        }
        return true;
    }

    public boolean validateDeleteServiceNames()
    {
        if (null == deleteServiceNames || 0 == deleteServiceNames.length)
        {
            return false;
        }

        for (String testName : deleteServiceNames)
        {
            // 判断参数是否非法或者非空
            if (AticUtil.isNull(testName)) return false;
            // Each name must be 1 to 125 characters, using letters, digits, CJK ideographs,
            // underscore or hyphen.
            if (!testName.matches("^[a-zA-Z0-9\u4E00-\u9FA5_-]{1,125}$"))
            {
                return false;
            }
        }

        return true;
    }

    public boolean validatePageSize()
    {
        // Delegates to a new ViewAllFilterAction, so its rules apply here.
        return new ViewAllFilterAction().validatePageSize();
    }

    public boolean validateTemplateName()
    {
        HttpServletRequest request = ServletActionContext.getRequest();
        String nameTemp = request.getParameter("templateName");

        // An absent or empty name passes, since viewAllZoneTemplate then sends no name filter.
        if ("".equals(nameTemp) || null == nameTemp) return true;

        if (nameTemp.length() < 1 || nameTemp.length() > 125) return false;

        // 非法：\t \n ! null Null NULL
        String regex = "^(?!\\s*(?i)null$)[a-zA-Z_\u4E00-\u9FA5]{1}[\\w\\-\u4E00-\u9FA5]*$";
        // The first character must be a letter, underscore or CJK ideograph, and the text may not
        // be "null" in any case. For example, "Tpl-1" passes, while "1abc" and "NULL" fail.
        return nameTemp.matches(regex);
    }

    public int getDirection()
    {
        return direction;
    }

    public void setDirection(int direction)
    {
        this.direction = direction;
    }

	public IZoneTemplateService getZoneTemplateService() {
		return zoneTemplateService;
	}

	public void setZoneTemplateService(IZoneTemplateService zoneTemplateService) {
		this.zoneTemplateService = zoneTemplateService;
	}
}
