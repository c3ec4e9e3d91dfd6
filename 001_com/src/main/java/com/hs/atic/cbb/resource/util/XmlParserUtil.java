/*
 * Reads the classpath resource SecDevTypeSet.xml with dom4j and turns each devtype element under
 * the root into a DeviceTypeRelation. Attribute values are copied across, with type names given an
 * _i18n suffix, descriptions turned into resource IDs and a leading dot removed from the sysoid.
 * Parse errors are logged, and whatever was collected before the error is returned. A missing
 * resource gives null.
 */
package com.hs.atic.cbb.resource.util;

import com.hs.lego.cbb.resource.sdk.model.DeviceTypeRelation;
import com.hs.lego.core.base.constant.Module;
import com.hs.lego.core.sdk.log.Log;
import com.hs.lego.core.sdk.log.LogFactory;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.dom4j.Document;
import org.dom4j.DocumentException;
import org.dom4j.Element;
import org.dom4j.io.SAXReader;

@SuppressWarnings("unchecked")
public final class XmlParserUtil {

    private static final Log LOGGER = LogFactory.getInstance(Module.ATIC_CBB_SECNE);

    /**
     * device type item node name.
     */

    private static final String DEV_TYPE_ITEM = "devtype";

    private static final String PROP_SYSOID = "sysoid";

    private static final String PROP_PARENT_TYPE = "parentType";

    private static final String PROP_CHILD_TYPE = "childType";

    private static final String PROP_DESCRIPTION = "description";

    private static final String PROP_MANUFACTOR = "manufacturer";

    private static final String PROP_VERSION = "version";

    private static final String PROP_DEFAULT_VERSION = "defaultVersion";

    /**
     * get device type define xml data to list.
     *
     * @return need create device type list
     */
    public List<DeviceTypeRelation> getDeviceTypeDefines() {

        // Default dev type define configure file name
        final String defaultDevTypeDefCfgFile = "SecDevTypeSet.xml";
        // inputStream: default config file stream
        InputStream inputStream = null;
        // class loader
        ClassLoader loader = this.getClass().getClassLoader();
        // A class loaded by the bootstrap loader has a null class loader, so no stream is opened
        // and the method returns null.
        if (null != loader) {
            inputStream = loader.getResourceAsStream(defaultDevTypeDefCfgFile);
        }
        // Callers get null only when the resource cannot be found. An empty list means the
        // resource was found but had no devtype entries or failed to parse.
        if (null == inputStream) {
            return null;
        }
        List<DeviceTypeRelation> devTypes = new ArrayList<DeviceTypeRelation>();
        
        Document document = null;
        SAXReader reader = null;
        
        try {
			try {
				reader = new SAXReader();
				// XXE feature, not support external info config
				reader.setFeature("http://xml.org/sax/features/external-general-entities", false);
				// With both external entity features off, the parser does not fetch outside files
				// or URLs named in the document.
				reader.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
				document = reader.read(inputStream);
				// get root element
				Element root = document.getRootElement();
				// Only direct children of the root named devtype are visited, and other elements
				// are ignored.
				for (Iterator<Element> iterator = root.elementIterator(DEV_TYPE_ITEM);
						iterator.hasNext();) {
					Element devTypeElement = iterator.next();
					String sysoid = devTypeElement.attributeValue(PROP_SYSOID);
					String parentType = devTypeElement.attributeValue(PROP_PARENT_TYPE);
					
					String childType = devTypeElement.attributeValue(PROP_CHILD_TYPE);
					String description = devTypeElement.attributeValue(PROP_DESCRIPTION);
					String manufacturer = devTypeElement.attributeValue(PROP_MANUFACTOR);
					String version = devTypeElement.attributeValue(PROP_VERSION);
					String defaultVersion = devTypeElement.attributeValue(PROP_DEFAULT_VERSION);
					
					DeviceTypeRelation devTypeDef = new DeviceTypeRelation();
					
					devTypeDef.setManufacturer(manufacturer);
					// A missing attribute is concatenated as null, so an absent parentType becomes
					// the string null_i18n.
					devTypeDef.setParentType(parentType + "_i18n");
					devTypeDef.setChildType(childType + "_i18n");
					// The empty check runs before trimming, so a sysoid of only spaces is stored
					// as an empty string. For example, " .1.2.3 " is trimmed to ".1.2.3" and
					// stored as "1.2.3".
					if ( null != sysoid && !sysoid.isEmpty() ) {
						// filter sysoid string which prefix with "."
						sysoid = sysoid.trim();
						if (sysoid.startsWith(".")) {
							sysoid = sysoid.substring(1, sysoid.length());
						}
						// Without a sysoid attribute, the relation sysoid is left unset.
						devTypeDef.setRelationSysOid(sysoid);
					}
					// description i18n resource ID
					if ( null != description ) {
					    // For example, the description router becomes router_desc_i18n.
					    StringBuffer sb = new StringBuffer();
						sb.append(description).append("_desc_i18n");
						devTypeDef.setDescription(sb.toString());
					}
					// with a manufacturer, the plain description i18n resource ID is used
					if ( ( manufacturer != null ) && ( description != null ) ) {
						// This overwrites the value set just above, so router becomes router_i18n
						// when a manufacturer is present.
						StringBuffer sb = new StringBuffer();
						sb.append(description).append("_i18n");
						devTypeDef.setDescription(sb.toString());
					}
					
					
					devTypeDef.setVersion(version);
					devTypeDef.setDefaultVersion(defaultVersion);
					devTypes.add(devTypeDef);
				}
				// Clears the parsed tree once all entries have been copied out.
				document.clearContent();
			} catch (DocumentException e) {
				LOGGER.error("DocumentException", e);
			} catch (Exception e) {
				LOGGER.error("IOException", e);
			}
		} finally {
			try {
				// The stream cannot be null here, because a null stream returns before the try
				// block.
				inputStream.close();
			} catch (IOException e) {
				LOGGER.error("IOException");
			}
		}
		return devTypes;
	}
    
}
