/*
 * Reads an installed-properties XML file with XStream into a PropertyMap, passes it to the
 * environment object from InstallContext, and copies its serial properties into the InstallContext
 * property map. It then stores decrypted copies of encrypted database passwords under keys without
 * the ".encrypt" suffix. loadConetext reads the current installation from fixed IDefaultProperty
 * paths. loadPreviousVersionConetext reads files under user.home and copies only the keys listed
 * in a history file. getProsForHistory fills the static historyProsMap before that filtering, and
 * the map is never cleared, so keys from earlier calls stay in the filter.
 */
package com.huawei.elog.base.context;

import com.huawei.elog.base.InstallContext;
import com.huawei.elog.base.model.ContextPropVal;
import com.huawei.elog.base.model.EnvirmentProps;
import com.huawei.elog.base.model.PropertyMap;
import com.huawei.elog.base.sdk.IDefaultProperty;
import com.huawei.elog.base.sdk.IPropertyMap;
import com.huawei.elog.common.StreamProcUtil;
import com.huawei.elog.util.ContextUtil;
import com.huawei.elog.util.sdp.EncryptData;
import com.thoughtworks.xstream.XStream;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Map.Entry;

import org.dom4j.Document;
import org.dom4j.DocumentException;
import org.dom4j.Element;
import org.dom4j.io.SAXReader;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.xml.sax.SAXException;

/**
 * When start install or do ant file with ant task, then load context first,
 * after that we can reuse context through InstallContext on flow
 * 
 */
public final class ContextLoader
{
    private static final Logger LOGGER = LoggerFactory.getLogger(ContextLoader.class);
    
    /**
     * Relative path appended to user.home after a separator when loading the previous version; the
     * platform file is tried first and the collector file second.
     */
    private static final String INSTALLED_FILE_LEGOPLAT = "/logcenter/legoPlatInstalled.xml";
    
    private static final String INSTALLED_FILE_COLLECTOR = "/logcenter/CollectorInstalled.xml";
    
    /**
     * Lists the property keys to carry over during upgrade, as pro elements with name and value
     * attributes.
     */
    private static final String HISTORY_PROS_FILE = "/logcenter/reuseHistoryPro.xml";
    
    /**
     * Shared by every call; getProsForHistory fills it and loadPreviousVersionConetext uses only
     * its keys, as a filter.
     */
    private static Map<String, String> historyProsMap = new HashMap<String, String>();
    
    private ContextLoader()
    {
        
    }
    
    /**
     * After XStream's default security setup, also permits any type under the application's own
     * package tree; types outside both sets are refused while deserializing.
     */
    private static XStream createXStream()
    {
        XStream xstream = new XStream();
        XStream.setupDefaultSecurity(xstream);
        xstream.allowTypesByWildcard(new String[] {"com.huawei.elog.**"});
        return xstream;
    }
    
    /**
     * 
     * when we do ant from ftp or use commond line to start install we should use this method to load context
     */
    public static IPropertyMap loadConetext()
    {
        String coreCfgPath = IDefaultProperty.INSTALLED_FILE_LOGCENTER;
        File coreCfgFile = new File(coreCfgPath);
        // Falls back from the main installed file to the collector file; if neither exists, the
        // FileInputStream below throws FileNotFoundException, which is logged, and the method
        // returns null.
        if (!coreCfgFile.exists())
        {
            LOGGER.warn("Check atic installing...........no");
            coreCfgPath = IDefaultProperty.INSTALLED_FILE_LOGCOLLECTOR;
            coreCfgFile = new File(coreCfgPath);
            if (!coreCfgFile.exists())
            {
                LOGGER.warn("Check collector installing...........no");
            }
        }
        
        LOGGER.info("Found installed description xml.({})", coreCfgPath);
        
        FileInputStream ops = null;
        XStream xstream = createXStream();
        IPropertyMap propMap = null;
        try
        {
            // The cast throws ClassCastException if the file's root object is not a PropertyMap;
            // XStream parsing errors are not caught here and reach the caller.
            ops = new FileInputStream(coreCfgFile);
            // init property map
            propMap = (PropertyMap)xstream.fromXML(ops);
            
            // init enviroment
            EnvirmentProps envrements = InstallContext.getInstance().getEnvirments();
            // The environment object receives the loaded serial properties before they are copied
            // one by one into the context map below.
            envrements.setPropertyMap(propMap);
            
            // init context properties
            Iterator<?> iter = propMap.getAllSerialProps().entrySet().iterator();
            while (iter.hasNext())
            {
                @SuppressWarnings("unchecked")
                Entry<String, ContextPropVal> entry = (Entry<String, ContextPropVal>)iter.next();
                String key = entry.getKey();
                ContextPropVal val = entry.getValue();
                // Every serial entry is added, with no filtering, unlike the upgrade path, which
                // keeps only keys found in historyProsMap.
                InstallContext.getInstance().getPropertyMap().addProp(key, val);
            }
            
            String installType = InstallContext.getInstance().getInstallType();
            LOGGER.debug("installType: " + installType, "getInstallConetext");
            
            EncryptData encryptData = EncryptData.getInstanse();
            String pwd = ContextUtil.getStrValueFromCtx("lego.db.password.encrypt");
            // A missing encrypted key is skipped; otherwise the decrypted text is saved under the
            // same key without ".encrypt", e.g. lego.db.password.encrypt becomes lego.db.password.
            if (null != pwd)
            {   
                ContextUtil.saveSearalizeValue2Ctx("lego.db.password", encryptData.decrypt(pwd));
            }
            // esight 数据库密码解密 如果有密文 设置去context中 不是就忽略
            String nmspwd = ContextUtil.getStrValueFromCtx("esight.db.nmsdbpassword.encrypt");
            if (null != nmspwd)
            {   
                ContextUtil.saveSearalizeValue2Ctx("esight.db.nmsdbpassword", encryptData.decrypt(nmspwd));
            }
        }
        catch (FileNotFoundException e)
        {
            LOGGER.warn("Found no installed description xml.");
        }
        finally
        {
            // close stream
            StreamProcUtil.close(ops);
        }
        return propMap;
    }
    
    /**
     * when we do upgrade we should use this method to get previous version context
     */
    public static IPropertyMap loadPreviousVersionConetext()
    {
        // Both candidate files are looked up under the user's home directory rather than at the
        // IDefaultProperty paths used by loadConetext.
        String previousVersionPath = System.getProperty("user.home");
        String coreCfgPath = previousVersionPath + File.separator + INSTALLED_FILE_LEGOPLAT;
        File coreCfgFile = new File(coreCfgPath);
        if (!coreCfgFile.exists())
        {
            LOGGER.warn("Previous core config file is not exist.");   
            coreCfgPath = previousVersionPath + File.separator + INSTALLED_FILE_COLLECTOR;
            coreCfgFile = new File(coreCfgPath);
            if (!coreCfgFile.exists())
            {                
                LOGGER.warn("Previous core config file is not exist.");
            }
        }       
        FileInputStream ops = null;
        XStream xstream = createXStream();
        IPropertyMap propMap = null;
        Iterator<?> iter = null;
        
        // Must run before the loop below, which keeps only keys already in historyProsMap; if the
        // history file cannot be read, the map stays as it was, so on a first call no previous key
        // is copied.
        getProsForHistory();
        try
        {
            ops = new FileInputStream(coreCfgFile);
            // init property map
            propMap = (PropertyMap)xstream.fromXML(ops);
            // init enviroment
            if (null != propMap)
            {
                // Unlike loadConetext, a null result from fromXML is tolerated: the environment
                // and the context are left untouched, and null is returned.
                EnvirmentProps envrements = InstallContext.getInstance().getEnvirments();
                envrements.setPropertyMap(propMap);
            }
            // init context properties
            if (null != propMap)
            {              
                iter = propMap.getAllSerialProps().entrySet().iterator();
            }            
            if (null != iter)
            {
                while (iter.hasNext())
                {
                    @SuppressWarnings("unchecked")
                    Entry<String, ContextPropVal> entry = (Entry<String, ContextPropVal>)iter.next();
                    String key = entry.getKey();
                    ContextPropVal val = entry.getValue();                         
                    // Worked case: if the history file lists only lego.db.password.encrypt, just
                    // that entry is copied and every other previous property is dropped.
                    if (historyProsMap.containsKey(key))
                    {
                        InstallContext.getInstance().getPropertyMap().addProp(key, val);
                    }
                }
            }
            String installType = InstallContext.getInstance().getInstallType();
            LOGGER.debug("installType: " + installType, "getInstallConetext");
            // Passwords are decrypted only when the install type equals legoPlat exactly; for any
            // other type, no plain password keys are written here.
            if ("legoPlat".equals(installType))
            {
                EncryptData encryptData = EncryptData.getInstanse();
                String pwd = ContextUtil.getStrValueFromCtx("lego.db.password.encrypt");
                if (null != pwd)
                {   
                    ContextUtil.saveSearalizeValue2Ctx("lego.db.password", encryptData.decrypt(pwd));
                }
                String nmspwd = ContextUtil.getStrValueFromCtx("esight.db.nmsdbpassword.encrypt");
                    if (null != nmspwd)
                    {   
                        ContextUtil.saveSearalizeValue2Ctx("esight.db.nmsdbpassword", encryptData.decrypt(nmspwd));
                    }
            }            
        }
        catch (FileNotFoundException e)
        {
            LOGGER.warn("Previous core config file is not exist.");
        }
        finally
        {
            // close stream
            StreamProcUtil.close(ops);
        }
        return propMap;
    }
    
    /**
     * Populates historyProsMap from the history file under user.home; each pro element adds its
     * name attribute as a key and its value attribute as the value, and a repeated name keeps the
     * last value read.
     */
    public static void getProsForHistory() 
    {
        SAXReader sax = new SAXReader();
        // keep external entities and DTDs out of the parse
        try
        {
            // Turns off external entity and external DTD loading; if the parser rejects a feature,
            // the error is logged and parsing still goes ahead.
            sax.setFeature("http://xml.org/sax/features/external-general-entities", false);
            sax.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
            sax.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
        }
        catch (SAXException e)
        {
            LOGGER.error("parseHistoryProsMap", e);
        }
        String previousVersionPath = System.getProperty("user.home");
        String historyNeedProsFile = previousVersionPath + File.separator + HISTORY_PROS_FILE;
        try
        {
            // A missing or malformed file raises DocumentException, which is logged and leaves the
            // map unchanged.
            Document document = sax.read(new File(historyNeedProsFile));
            Element proForHistory = (Element)document.selectSingleNode("/proForHistory");
            
            List<Element> prosHistoyList = proForHistory.elements("pro");
            
            for (Element element : prosHistoyList)
            {
                String proName = element.attributeValue("name");
                String proValue = element.attributeValue("value");
                historyProsMap.put(proName, proValue);
            }
        }
        catch (DocumentException e)
        {
            LOGGER.error("parseHistoryProsMap", e);
        }
    }
}
