/*
 * Ant task that removes bundles being uninstalled from the shared install-context PropertyMap and
 * then saves that map as XML. execute reads the installed bundle list and the product bundle map
 * from the context. It matches them by id against the product and platform lists from
 * NeedUninstallBundles, then drops the matches along with their per-bundle vsm jar properties. It
 * puts the changed values back, encrypts the database password if one is present, and finally
 * calls writePropMap. writePropMap serializes propertyMap with XStream into the
 * installed-information file, so it needs execute to have set propertyMap first.
 */
package com.huawei.elog.ant.task;

import com.huawei.elog.base.InstallContext;
import com.huawei.elog.base.model.Bundles;
import com.huawei.elog.base.model.ContextPropVal;
import com.huawei.elog.base.model.PropertyMap;
import com.huawei.elog.base.sdk.IDefaultProperty;
import com.huawei.elog.common.StreamProcUtil;
import com.huawei.elog.ui.card.uninstall.NeedUninstallBundles;
import com.huawei.elog.util.sdp.EncryptData;
import com.thoughtworks.xstream.XStream;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.apache.tools.ant.Task;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class UninstallXmlTask extends Task {
    private static final Logger LOGGER = LoggerFactory.getLogger(UninstallXmlTask.class);

    /**
     * Set by execute from the shared InstallContext and read by writePropMap, so it stays null
     * until execute has run.
     */
    private PropertyMap propertyMap = null;

    @Override
    public void execute() {
        propertyMap = (PropertyMap) InstallContext.getInstance().getEnvirments().getPropertyMap();
        String components = "lego.base.components";
        ContextPropVal compoents = propertyMap.getProp(components);
        List<Bundles> installBundleVal = (List<Bundles>) compoents.getValue();

        List<Bundles> productBundles = NeedUninstallBundles.getProductBundles();
        List<Bundles> platBundles = NeedUninstallBundles.getPlatformBundles();

        // Matching is by id, so delBundles holds the installed instances, not the
        // NeedUninstallBundles ones; for each id only the first installed bundle with that id is
        // taken.
        List<Bundles> delBundles = new ArrayList<Bundles>();
        for (Bundles bundles : productBundles) {
            for (Bundles iBund : installBundleVal) {
                if (iBund.getId().equals(bundles.getId())) {
                    delBundles.add(iBund);
                    break;
                }
            }
            installBundleVal.remove(bundles);
        }
        for (Bundles bundles : platBundles) {
            for (Bundles iBund : installBundleVal) {
                if (iBund.getId().equals(bundles.getId())) {
                    delBundles.add(iBund);
                    break;
                }
            }
        }

        ContextPropVal productProp = propertyMap.getProp("lego.base.components.product");
        Map<String, Bundles> map = (Map<String, Bundles>) productProp.getValue();
        String prefix = "";
        for (Bundles bundles : delBundles) {
            installBundleVal.remove(bundles);
            map.remove(bundles.getId());
            // The bundle's Ant symbol plus a dot prefixes its three jar properties, e.g. symbol
            // abc removes abc.vsm.front.jars, abc.vsm.backend.jars and abc.vsm.folder.jar.
            prefix = bundles.getAntSymbol() + ".";
            propertyMap.removeProp(prefix + "vsm.front.jars");
            propertyMap.removeProp(prefix + "vsm.backend.jars");
            propertyMap.removeProp(prefix + "vsm.folder.jar");
        }
        // Both component values were changed in place above; they are stored back under their
        // original keys before the map is written.
        propertyMap.addProp(components, compoents);

        propertyMap.addProp("lego.base.components.product", productProp);
        String dbPasswordString = "";
        ContextPropVal dbPasswordVal = propertyMap.getProp("lego.db.password");
        // Only runs when the password property exists; its current value is turned into a string
        // and replaced by the encrypted form before writePropMap saves the map.
        if (null != dbPasswordVal) {
            dbPasswordString = dbPasswordVal.getValue().toString();
            EncryptData encryptData = EncryptData.getInstanse();
            dbPasswordVal.setValue(encryptData.encrypt(dbPasswordString));
            propertyMap.addProp("lego.db.password", dbPasswordVal);
        }
        writePropMap();
    }

    /**
     * Write PropertyMap into XML file.
     */
    public void writePropMap() {
        XStream xstream = new XStream();
        OutputStream ops = null;
        try {
            ops = new FileOutputStream(new File(IDefaultProperty.INSTALLED_INFOMATION_FILE));
            xstream.toXML(propertyMap, ops);

            ops.close();
        } catch (IOException e) {
            LOGGER.error(e.getMessage(), "writePropMap");
        } finally {
            // Runs on every path, so the stream is closed even when toXML throws before the
            // explicit close.
            StreamProcUtil.close(ops);
            ops = null;
            xstream = null;
        }
    }
}
