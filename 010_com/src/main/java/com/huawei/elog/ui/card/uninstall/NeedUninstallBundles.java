/*
 * Collects the bundles marked for uninstall, once, in a static initializer that runs when this
 * class is first used. It reads the id column (index 5) of the checked rows in the uninstall
 * card's table and keeps each platform and product bundle whose id is in that list. The uninstall
 * card must be built and its rows checked before any getter here is first called, because later
 * changes to the table are never picked up. The getters return the lists themselves, so every
 * caller shares them.
 */
package com.huawei.elog.ui.card.uninstall;

import com.huawei.elog.base.model.Bundles;
import com.huawei.elog.util.UIUtil;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedList;
import java.util.List;

import javax.swing.table.DefaultTableModel;

public class NeedUninstallBundles
{

    private static final List<Bundles> PLATFORM_BUNDLES = new ArrayList<Bundles>();

    private static final List<Bundles> PRODUCT_BUNDLES = new ArrayList<Bundles>();

    private static final List<Bundles> ALL_BUNDLES = new LinkedList<Bundles>();

    static
    {
        DefaultTableModel model = UninstallBundleCard.getInstance().getInstallTableModel();

        List<String> ids = UIUtil.getCheckedTabaleRowsValues(model, 5);

        Collection<Bundles> ptcollection = UninstallBundleCard.getInstance().getPlatformInstalledBundleMap().values();
        for (Bundles platformBundle : ptcollection)
        {
            if (ids.contains(platformBundle.getId()))
            {
                PLATFORM_BUNDLES.add(platformBundle);
            }
        }

        Collection<Bundles> pdcollection = UninstallBundleCard.getInstance().getProductInstalledBundlesMap()
                .values();
        for (Bundles productBundle : pdcollection)
        {
            if (ids.contains(productBundle.getId()))
            {
                PRODUCT_BUNDLES.add(productBundle);
            }
        }

        // The combined list holds product bundles first, then platform bundles, each in the
        // iteration order of its source map.
        ALL_BUNDLES.addAll(PRODUCT_BUNDLES);
        ALL_BUNDLES.addAll(PLATFORM_BUNDLES);
    }

    public static List<Bundles> getPlatformBundles()
    {
        return PLATFORM_BUNDLES;
    }

    public static List<Bundles> getProductBundles()
    {
        return PRODUCT_BUNDLES;
    }

    public static List<Bundles> getAllBundles()
    {
        return ALL_BUNDLES;
    }
}
