/*
 * Reads a checkPort.xml file into three static maps from protocol id to port list, one per
 * deployment scene selected by the version name integrate, server or collector, and hands them out
 * by scene name. The first getInstance call creates empty insertion-ordered maps and then runs
 * loadPortCfgFile, which picks the file location from the install context, parses the port
 * elements under each version element and, when the collector flag is true, appends collector
 * ports onto the independent map. The maps are static and shared by every caller, and the instance
 * setters forward to static ones.
 */
package com.huawei.elog.base.tools;

import com.huawei.elog.base.InstallContext;
import com.huawei.elog.util.ContextUtil;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Map.Entry;
import java.util.Set;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;
import org.xml.sax.SAXException;

/**
 * 
 * 该类将从checkPort.xml中解析出端口列表
 * 对应集成、独立、Collector三种场景
 * 
 * 
 */
public final class PortHelper
{
    private static final Logger LOGGER = LoggerFactory.getLogger(PortHelper.class);

    //instance of this class
    private static PortHelper instance = null;
    
    //port for integrate scene
    private static Map<String, List<String>> integratePortMap = null;
    
    //port for lego indenpendent scene 
    private static Map<String, List<String>> independentPortMap = null;
    
    //port for collector scene 
    private static Map<String, List<String>> collectorPortMap = null;
    
    //integrate scene flag
    private static final String SCENE_INTEGRATE    = "integrate";
    
    //independent scene flag
    private static final String SCENE_INDEPENDENT  = "server";
    
    //collector scene flag
    private static final String SCENE_COLLECTOR    = "collector";
    //---------------------------------------------------------------------------
    //constructor
    private PortHelper()
    {
       // The maps must exist before loadPortCfgFile runs, since it puts into them without null
       // checks; LinkedHashMap keeps the XML order, which combineMap relies on when pairing
       // entries.
       setIntegratePortMap(new LinkedHashMap<String, List<String>>());
       setIndependentPortMap(new LinkedHashMap<String, List<String>>());
       setCollectorPortMap(new LinkedHashMap<String, List<String>>());
       
       loadPortCfgFile();
    }
    
    /**
     * get instance of this class
     * @return PortHelper
     */
    public static PortHelper getInstance()
    {
        // The first call builds the maps and parses the file; later calls return the same object
        // and do not reload.
        if(null == instance)
        {
            instance = new PortHelper();
        }
        return instance;
    }
    
    /**
     * Static, so it can run again; each call puts into the current maps, replacing the lists of
     * protocols seen again and keeping other entries, and a call before the maps are set fails on
     * null.
     */
    public static void loadPortCfgFile()
    {
        boolean isInstalled = false;
        //INSTALL_PATH
        String installPath = ContextUtil.getStrValueFromCtx("lego.base.installpath");
        String installSoftWare = ContextUtil.getStrValueFromCtx("software.install.name");
        
        // A present lego.base.installpath is taken to mean an existing install and the file is
        // read from under it; otherwise InstallContext's environment base path is used with
        // etc/config/conf.
        if(null != installPath){
            isInstalled = true;
        }
        else{
            installPath = InstallContext.getInstance().getEnvirments().getBasePath();
        }
        
        DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();

        try
        {
            // These features must be set on the factory before newDocumentBuilder, since the
            // builder takes its settings when created.
            dbf.setFeature("http://xml.org/sax/features/external-general-entities", false);
            dbf.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
            dbf.setFeature("http://apache.org/xml/features/disallow-doctype-decl", false);
            dbf.setFeature("http://javax.xml.XMLConstants/feature/secure-processing", true);
            dbf.setExpandEntityReferences(false);
            dbf.setIgnoringComments(true);
            dbf.setValidating(true);
            
            DocumentBuilder db = dbf.newDocumentBuilder();
            Document doc = null;
            if(isInstalled)
            {
            	// The Collector match is case-sensitive, and an installed Collector reads its copy
            	// under antiddos_collector instead of Runtime/bin.
            	if(installSoftWare.contains("Collector"))
            	{
            		doc = db.parse(installPath + "/antiddos_collector/uninstall/etc/config/conf/checkPort.xml");
            	}
            	else
            	{
                    doc = db.parse(installPath + "/Runtime/bin/etc/config/conf/checkPort.xml");
            	}
            }
            else
            {
                doc = db.parse(installPath + "/etc/config/conf/checkPort.xml");
            }

            //checkPortCfg
            Element root = doc.getDocumentElement();
            //versionNode
            NodeList versions = root.getElementsByTagName("version");
            
            // Each version element's name attribute picks the target map; getElementsByTagName
            // searches all descendants, so port elements nested deeper are collected too.
            int versionSize = versions.getLength();
            Element portDetail = null;
            String versionName = null;
            
            for (int i = 0; i < versionSize; i++)
            {
                portDetail = (Element) versions.item(i);
                versionName = portDetail.getAttribute("name");
                               
                //portNode
                NodeList nPort = portDetail.getElementsByTagName("port");
                for (int j = 0; j < nPort.getLength(); j++)
                {
                    Element port = (Element) nPort.item(j);
                    //protocol
                    String protocol = port.getAttribute("id");
                    //value of port
                    String strPortValue = port.getTextContent();
                    // Splits on semicolons, e.g. 80;443 gives [80, 443]; spaces around values are
                    // kept, trailing empty parts are dropped, and empty text gives one empty
                    // string.
                    String[] smPort = strPortValue.split(";");
                    // Arrays.asList gives a fixed-size list backed by the array, so these lists
                    // can't grow; combineMap copies into a new ArrayList for that reason.
                    List<String> portList = Arrays.asList(smPort);
                    
                    LOGGER.debug("versionName: " + versionName, "loadPortCfgFile");
                    LOGGER.debug("protocol: " + protocol, "loadPortCfgFile");
                    LOGGER.debug("ports: " + portList, "loadPortCfgFile");
                   
                    //combine map
                    if(SCENE_INTEGRATE.equals(versionName))
                    {
                        // A protocol id repeated within one scene replaces its earlier list.
                        integratePortMap.put(protocol, portList);
                    }
                    else if(SCENE_INDEPENDENT.equals(versionName))
                    {
                        independentPortMap.put(protocol, portList);
                    }
                    else if(SCENE_COLLECTOR.equals(versionName))
                    {
                        collectorPortMap.put(protocol, portList);
                    }
                    else
                    {
                        // Ports under any other version name go into no map.
                        LOGGER.debug("unknown scene : " + versionName, "loadPortCfgFile");
                    }
                }//for
            }//for1
           
            // check whether soft Collector is installed
            String collectorInstalled = ContextUtil.getStrValueFromCtx("collector.install.is.or.not");
            // Compared ignoring case, so TRUE also merges; null or any other value leaves the
            // independent map as parsed.
            if("true".equalsIgnoreCase(collectorInstalled))
            {
            	LOGGER.debug("collectorInstalled : "+collectorInstalled);
            	// combineMap returns its map1 argument, so this keeps the same map object with
            	// merged lists.
            	independentPortMap = combineMap(independentPortMap, collectorPortMap );
            }
            
            // The three loops below only log each scene's entries at debug level.
            Set<Entry<String, List<String>>> integrateSet = integratePortMap.entrySet();
            Set<Entry<String, List<String>>> independentSet = independentPortMap.entrySet();
            Set<Entry<String, List<String>>> collectorSet = collectorPortMap.entrySet();
            Iterator<Entry<String, List<String>>> itIntegrate = integrateSet.iterator();
            Iterator<Entry<String, List<String>>> itIndependent = independentSet.iterator();
            Iterator<Entry<String, List<String>>> itCollector = collectorSet.iterator();
            
            while(itIntegrate.hasNext())
            {
                Entry<String, List<String>> entry = itIntegrate.next();
                String protocol = entry.getKey();
                List<String> portList = entry.getValue();
                LOGGER.debug("Portocol: " + protocol + ", List: " + portList, "test");
            }

            while (itIndependent.hasNext())
            {
                Entry<String, List<String>> entry = itIndependent.next();
                String protocol = entry.getKey();
                List<String> portList = entry.getValue();
                LOGGER.debug("Portocol: " + protocol + ", List: " + portList, "test");
            }

            while (itCollector.hasNext())
            {
                Entry<String, List<String>> entry = itCollector.next();
                String protocol = entry.getKey();
                List<String> portList = entry.getValue();
                LOGGER.debug("Portocol: " + protocol + ", List: " + portList, "test");
            }
        }
        catch (SAXException e)
        {
            // A read or parse failure ends the load here with the maps keeping their earlier
            // contents; runtime exceptions are not caught and propagate.
            LOGGER.error("checkPortUsed", e);
        }
        catch (ParserConfigurationException e)
        {
            LOGGER.error("checkPortUsed", e);
        }
        catch (IOException e)
        {
            LOGGER.error("checkPortUsed", e);
        }
    }
    
    /**
     * return a port map by flag
     * @param scene
     * @return Map<String, List<String>>
     */
    public Map<String, List<String>> getPortMap(String scene)
    {
        // Returns the shared map itself, so a caller's changes are seen by every other caller.
        if(SCENE_INTEGRATE.equals(scene))
        {
            return integratePortMap;
        }
        else if(SCENE_INDEPENDENT.equals(scene))
        {
            return independentPortMap;
        }
        else if(SCENE_COLLECTOR.equals(scene))
        {
            return collectorPortMap;
        }
        else
        {
            // An unknown or null scene gets a new empty map on each call, not linked to the stored
            // maps.
            return new LinkedHashMap<String, List<String>>();
        }
    }
    
	/**
	 * 按遍历顺序将map2中各项的端口列表追加到map1对应项中
	 * @param map1
	 * @param map2
	 * @return map1
	 */
    public static Map<String, List<String>> combineMap(Map<String, List<String>> map1, Map<String, List<String>> map2)
    {
        // Pairs entries by position, not by key: the nth list of map2 is appended to the nth entry
        // of map1 under map1's key, and pairing stops when either map runs out. E.g. map1
        // {tcp=[80], udp=[514]} and map2 {tcp=[9000]} give {tcp=[80, 9000], udp=[514]}. Putting a
        // value for an existing key does not change a LinkedHashMap's structure, so iterating over
        // it stays valid.
        String protocol;
        List<String> portList;
        Set<Entry<String, List<String>>> set1 = map1.entrySet();
        Set<Entry<String, List<String>>> set2 = map2.entrySet();
        Iterator<Entry<String, List<String>>> it1 = set1.iterator();
        Iterator<Entry<String, List<String>>> it2 = set2.iterator();

        while (it1.hasNext() && it2.hasNext())
        {
            // A fresh list for each entry, since the parsed lists are fixed-size and can't take
            // addAll.
            portList = new ArrayList<String>();
            Entry<String, List<String>> entry1 = it1.next();
            Entry<String, List<String>> entry2 = it2.next();
            protocol = entry1.getKey();
            List<String> portList1 = entry1.getValue();
            List<String> portList2 = entry2.getValue();
            portList.addAll(portList1);
            portList.addAll(portList2);
            map1.put(protocol, portList);
            // Logs map1's original list for this protocol, not the merged one.
            LOGGER.debug("Portocol: " + protocol + ", List: " + portList1, "test");
        }
        return map1;
    }

    
    /**
     * Instance setters forward to the static setters, so setting through any reference replaces
     * the map for all callers.
     */
    public void setCollectorPortMap(Map<String, List<String>> collectorPortMap)
    {
        setCollectorPortMapValue(collectorPortMap);
    }
    
    public static void setCollectorPortMapValue(Map<String, List<String>> collectorPortMaps)
    {
        PortHelper.collectorPortMap = collectorPortMaps;
    }

    public void setIndependentPortMap(Map<String, List<String>> independentPortMap)
    {
        setIndependentPortMapValue(independentPortMap);
    }

	public static void setIndependentPortMapValue(Map<String, List<String>> independentPortMaps)
	{
		PortHelper.independentPortMap = independentPortMaps;
	}

    public void setIntegratePortMap(Map<String, List<String>> integratePortMap)
    {
        setIntegratePortMapValue(integratePortMap);
    }

    public static void setIntegratePortMapValue(Map<String, List<String>> integratePortMaps)
    {
        PortHelper.integratePortMap = integratePortMaps;
    }
}
