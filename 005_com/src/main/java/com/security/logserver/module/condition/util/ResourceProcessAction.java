/*
 * Web action that merges the keys of the resource bundles named in a comma-separated configuration
 * value into one Properties object. It returns that object as the data of a successful
 * "jsonResult". The locale comes from the session and falls back to the action's own.
 */
package com.security.logserver.module.condition.util;

import com.hs.lego.core.base.constant.Module;
import com.hs.lego.core.sdk.log.Log;
import com.hs.lego.core.sdk.log.LogFactory;
import com.security.ireport.util.IReportConfigUtil;
import com.security.logserver.module.condition.common.BaseAction;
import com.security.logserver.module.condition.util.apache.StringUtils;

import java.util.Locale;
import java.util.Map;
import java.util.MissingResourceException;
import java.util.Properties;
import java.util.ResourceBundle;
import java.util.Set;

/**
 * 资源文件Action，获取报表插件资源
 */
public class ResourceProcessAction extends BaseAction {

    private static final Log LOGGER = LogFactory.getInstance(Module.ATIC_CBB_REPORT);
    private static final long serialVersionUID = 8695541318500171640L;

    /**
     * 获取报表插件资源文件数据
     * 
     * @return jsonResult
     */
    public String getReportPluginResource() {
    	Properties pro = new Properties();
    	String baseNames = IReportConfigUtil.getInstance()
    					.getConfig("ireport.resource.baseName");
    	@SuppressWarnings("unchecked")
    	Map<String, Object> session = getActionContext().getSession();
    	// The locale stored in the session under "WW_TRANS_I18N_LOCALE" takes precedence over
    	// getLocale().
    	Locale locale = (Locale) session.get("WW_TRANS_I18N_LOCALE");
    	if (null == locale) {
            locale = getLocale();
        }
    	try {
            if (StringUtils.isNotBlank(baseNames)) {
                // Names are split on commas and trimmed; a bundle that cannot be loaded is skipped.
                String[] names = baseNames.split(",");
                for (String name : names) {
                    try {
                        ResourceBundle bundle=ResourceBundle.getBundle(name.trim(), locale);
                        Set<String> keys=bundle.keySet();
                        for(String key : keys){
                        	// A key found in a later bundle overwrites the same key from an
                        	// earlier one.
                        	pro.setProperty(key, bundle.getString(key));
                        }
                    } catch (MissingResourceException e) {
                        LOGGER.error("load report plugin resource fail :" + name + ", " + e);
                    }
                }
            }
        } catch (MissingResourceException e) {
            LOGGER.error("load report plugin resource fail :" + e);    
        } catch (Exception e) {
            LOGGER.error("load report plugin resource fail :" + e);       
        }
    	// Success is reported even when no bundle loaded, in which case the data is an empty
    	// Properties.
    	getOperateResult().setSuccess(Boolean.TRUE);
    	getOperateResult().setData(pro);
    	return "jsonResult";
    }
}
