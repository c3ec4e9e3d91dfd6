/*
 * Shows the installed platform and product bundles in a read-only check table as an uninstall
 * wizard card, and checks the database when the user moves on. The single lazily built instance
 * runs addItem from its constructor, which copies the two bundle maps out of the install context
 * and turns them into table rows. NeedUninstallBundles later reads the table model and both maps
 * through the getters. On Next, getNextCard shows a progress dialog for this card, and the card's
 * doCostTimeWork runs goNext, which validates the database, stores a path name for the database
 * type and saves the uninstall flags to the context.
 */
package com.huawei.elog.ui.card.uninstall;

import com.huawei.elog.base.BaseStyle;
import com.huawei.elog.base.InstallContext;
import com.huawei.elog.base.model.Bundles;
import com.huawei.elog.base.model.ContextPropVal;
import com.huawei.elog.base.model.DataBaseInfo;
import com.huawei.elog.base.model.WizardDialog;
import com.huawei.elog.ui.DoCostTimeWorkDlg;
import com.huawei.elog.ui.OptionPane;
import com.huawei.elog.ui.table.CheckHeaderCellRenderer;
import com.huawei.elog.ui.table.CheckTableModle;
import com.huawei.elog.util.CommonUtil;
import com.huawei.elog.util.ContextUtil;
import com.huawei.elog.util.DBConnectionFactory;
import com.huawei.elog.util.IDBConnection;
import com.huawei.elog.util.ResourceManager;
import com.huawei.elog.util.UIUtil;
import com.huawei.elog.util.db.DBUtil;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Vector;

import javax.swing.JLabel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.ListSelectionModel;
import javax.swing.table.DefaultTableModel;
import javax.swing.table.TableColumn;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public final class UninstallBundleCard extends WizardDialog.Card
{

    /**
     * serialVersionUID
     */
    private static final long serialVersionUID = -4662704868256818251L;

    private static final Logger LOGGER = LoggerFactory.getLogger(UninstallBundleCard.class);

    /**
     * Holds the one card made by getInstance.
     */
    private static UninstallBundleCard instance = null;

    /**
     * Set by addItem, which the constructor runs, so it is non-null on any instance returned by
     * getInstance.
     */
    private DefaultTableModel tableModel = null;

    private JTable table = new JTable();

    /**
     * addItem replaces both of these initial empty maps with the map objects held in the install
     * context.
     */
    private Map<String, Bundles> platformInstalledBundleMap = new LinkedHashMap<String, Bundles>();

    private Map<String, Bundles> productInstalledBundlesMap = new LinkedHashMap<String, Bundles>();

    /**
     * Constructor.
     */
    private UninstallBundleCard()
    {
        super(null, WizardDialog.Navigation.Next, WizardDialog.Navigation.Cancel);
        // Builds the whole page, including reading the bundle maps from the context, before any
        // button state is set.
        addItem();
        setNavigationButtonsStatus(true, WizardDialog.Navigation.Previous, WizardDialog.Navigation.Previous, WizardDialog.Navigation.Cancel);
    }

    /**
     * The first call builds the card and reads the install context, so it must come after the
     * context holds both bundle properties.
     */
    public static UninstallBundleCard getInstance()
    {
        if (null == instance)
        {
            instance = new UninstallBundleCard();
        }

        return instance;
    }

    /**
     * <p>
     * Getter method for the attribute platformInstalledBundleMap.
     * </p>
     * 
     * @return the platformInstalledBundleMap
     */
    public Map<String, Bundles> getPlatformInstalledBundleMap()
    {
        return platformInstalledBundleMap;
    }

    /**
     * <p>
     * Getter method for the attribute productInstalledBundlesMap.
     * </p>
     * 
     * @return the productInstalledBundlesMap
     */
    public Map<String, Bundles> getProductInstalledBundlesMap()
    {
        return productInstalledBundlesMap;
    }

    /**
     * <p>
     * Setter method for the attribute platformInstalledBundleMap.
     * </p>
     * 
     * @param platformInstalledBundleMap the platformInstalledBundleMap to set
     */
    public void setPlatformInstalledBundleMap(Map<String, Bundles> platformInstalledBundleMap)
    {
        this.platformInstalledBundleMap = platformInstalledBundleMap;
    }

    /**
     * <p>
     * Setter method for the attribute productInstalledBundlesMap.
     * </p>
     * 
     * @param productInstalledBundlesMap the productInstalledBundlesMap to set
     */
    public void setProductInstalledBundlesMap(Map<String, Bundles> productInstalledBundlesMap)
    {
        this.productInstalledBundlesMap = productInstalledBundlesMap;
    }

    /**
     * Reads the platform and product bundle maps from the install context, builds the six-column
     * table and places the title and scroll pane at fixed pixel bounds.
     */
    protected void addItem()
    {

        LOGGER.info("install bundle...addItem start...", "addItem");

        // getProp results are used without a null check, so both properties must be present in the
        // context before the card is built.
        ContextPropVal platformValInstalled = installConext.getEnvirments().getPropertyMap()
                .getProp("lego.base.components.plat");

        ContextPropVal productValInstalled = installConext.getEnvirments().getPropertyMap()
                .getProp("lego.base.components.product");

        // Unchecked casts: the values must be Map objects; a wrong element type only fails later,
        // when getCompsInfo reads the bundles.
        setPlatformInstalledBundleMap((Map<String, Bundles>) platformValInstalled.getValue());
        setProductInstalledBundlesMap((Map<String, Bundles>) productValInstalled.getValue());

        // Header order must match the row layout in getCompsInfo: check flag, name, description,
        // size, version, id; NeedUninstallBundles matches on the id column at index 5.
        Vector<String> headerNames = new Vector<String>();
        headerNames.add("");
        headerNames.add(ResourceManager.getString("LEGO.SELECT.BUNDLE.NAME"));
        headerNames.add(ResourceManager.getString("LEGO.SELECT.BUNDLE.DESCRIPTION"));
        headerNames.add(ResourceManager.getString("LEGO.SELECT.BUNDLE.SIZE"));
        headerNames.add(ResourceManager.getString("LEGO.SELECT.BUNDLE.VERSION"));
        headerNames.add("ID");

        Vector<Vector<Object>> data = getCompsInfo();

        // CheckTable refuses edits to every cell and the table is disabled below, so the initial
        // check marks come from each bundle's isNeeded flag.
        tableModel = new CheckTable(data, headerNames);

        table.setModel(tableModel);

        table.getTableHeader().setDefaultRenderer(new CheckHeaderCellRenderer(table));

        table.setEnabled(false);

        table.setRowHeight(20);

        table.setRowSorter(null);

        table.setAutoResizeMode(JTable.AUTO_RESIZE_ALL_COLUMNS);

        table.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);

        table.getTableHeader().setReorderingAllowed(false);

        table.getTableHeader().setResizingAllowed(false);

        TableColumn column = null;

        // 设置列宽
        for (int i = 0; i < 5; i++)
        {
            // Only columns 0 to 4 are sized: column 0 gets 10, column 2 (description) 100 and the
            // rest 30; AUTO_RESIZE_ALL_COLUMNS then stretches them to the table width.
            column = table.getColumnModel().getColumn(i); // 得到第i列

            if (i == 0)
            {
                column.setPreferredWidth(10);
            }
            else if (i == 2)
            {
                column.setPreferredWidth(100);
            }
            else
            {
                column.setPreferredWidth(30);
            }
        }

        // The id column stays in the model for NeedUninstallBundles but is hidden from view.
        UIUtil.hideColumn(table, 5);

        // With a null layout, the label and scroll pane are placed only by the absolute bounds set
        // below.
        this.setLayout(null);

        // 创建描述标签
        JLabel label1 = new JLabel(ResourceManager.getString("LEGO.UNISTALL.SELECT.BUNDLE"));
        label1.setBounds(20, 15, 300, 20);
        label1.setFont(BaseStyle.PAGE_TITLE_FONT);
        this.add(label1);

        // 创建滚动面板并且添加列表到面板中
        JScrollPane pane1 = new JScrollPane(table);
        pane1.setVerticalScrollBarPolicy(JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED);
        pane1.setBounds(20, 40, 530, 260);
        this.add(pane1);
        LOGGER.info("install bundle...addItem end...", "addItem");

    }

    /**
     * Builds one row per bundle, all platform bundles first, then all product bundles, each in its
     * map's iteration order. Name and description are looked up as resource keys; size, version
     * and id go in as stored.
     */
    private Vector<Vector<Object>> getCompsInfo()
    {

        Vector<Vector<Object>> vectors = new Vector<Vector<Object>>();

        Collection<Bundles> ptcollection = getPlatformInstalledBundleMap().values();

        for (Bundles platformBundle : ptcollection)
        {

            Vector<Object> v = new Vector<Object>();

            // The Boolean from isNeeded becomes the first cell, which the check column shows as
            // the row's mark.
            if (platformBundle.isNeeded())
            {
                v.add(true);
            }
            else
            {
                v.add(false);
            }

            v.add(ResourceManager.getString(platformBundle.getName()));
            v.add(ResourceManager.getString(platformBundle.getDescription()));
            v.add(platformBundle.getSize());
            v.add(platformBundle.getVersion());
            v.add(platformBundle.getId());// bundle唯一标识，勾选时用
            vectors.add(v);
        }

        Collection<Bundles> pdcollection = getProductInstalledBundlesMap().values();

        for (Bundles productBundle : pdcollection)
        {
            LOGGER.info("Product bundle Name" + productBundle.getName(), "assembProdModel");

            Vector<Object> v = new Vector<Object>();

            if (productBundle.isNeeded())
            {
                v.add(true);
            }
            else
            {
                v.add(false);
            }

            v.add(ResourceManager.getString(productBundle.getName()));
            v.add(ResourceManager.getString(productBundle.getDescription()));
            v.add(productBundle.getSize());
            v.add(productBundle.getVersion());
            v.add(productBundle.getId());// bundle唯一标识，勾选时用
            vectors.add(v);
        }

        return vectors;

    }

    @Override
    protected WizardDialog.Card getNextCard()
    {
        // The dialog is given this card and the hint and init messages; "checkingThread" is passed
        // as its last argument.
        DoCostTimeWorkDlg dlg = new DoCostTimeWorkDlg(getInstance(), ResourceManager.getString("InputPara.hint"),
                ResourceManager.getString("SelectPackage.InitBeforeInstall"), "checkingThread");
        dlg.display();

        // A failed result returns null instead of the next card.
        if (!dlg.isResult())
        {
            return null;
        }

        return getNextCardBase();
    }

    @Override
    protected boolean isValid(WizardDialog.Navigation navigation)
    {

        return true;
    }

    @Override
    protected void process(WizardDialog.Navigation navigation)
    {

    }

    /**
     * The card's long-running step: it delegates to goNext and logs the result.
     */
    @Override
    public boolean doCostTimeWork()
    {
        boolean reuslt = this.goNext();
        LOGGER.debug("this.goNext(): " + reuslt, "doCostTimeWork");
        return reuslt;
    }

    /**
     * When the database check fails, an answer other than 0 returns false and answer 0 calls
     * CommonUtil.shutDownJvm(0). When the check passes, it stores the database path name and the
     * two flags and returns true.
     */
    private boolean goNext()
    {
        if (!checkDbValid())
        {

            int result = OptionPane.showWarnConfirmDialog(getWizardDialog(),
                    ResourceManager.getString("VSM.DB.ERROR.CONTINUE.COMFIRM"));

            if (0 != result)
            {
                return false;
            }

            CommonUtil.shutDownJvm(0);
        }

        // Runs before the flags are saved, so the path name is stored even when saving a flag
        // throws.
        setDbPathByType();

        try
        {
            // Stores true for the uninstall-all key through the Ant store and false for the
            // database-delete key through the serialized store.
            ContextUtil.saveAntValue2Ctx("lego.base.is.uninstall.all", String.valueOf(true));
            ContextUtil.saveSearalizeValue2Ctx("lego.base.isdbdel", String.valueOf(false));
        }
        catch (Exception e)
        {
            // A failure in either save is only logged at info level, and goNext still returns
            // true.
            LOGGER.info("Deal Error When Closing", "goNext");
        }
        return true;
    }

    /**
     * Maps the context's database type, ignoring case, to a lower-case path name, for example
     * "MYSQL" becomes "mysql" and "Microsoft SQL Server" becomes "sqlserver". A missing or other
     * type leaves the path key unchanged.
     */
    private void setDbPathByType()
    {
        String dbType = ContextUtil.getStrValueFromCtx("lego.db.type");

        if ("MySQL".equalsIgnoreCase(dbType))
        {
            ContextUtil.saveAntValue2Ctx("lego.db.type.path", "mysql");
        }
        else if ("Microsoft SQL Server".equalsIgnoreCase(dbType))
        {
            ContextUtil.saveAntValue2Ctx("lego.db.type.path", "sqlserver");
        }
        else if ("Oracle".equalsIgnoreCase(dbType))
        {
            ContextUtil.saveAntValue2Ctx("lego.db.type.path", "oracle");
        }
    }

    /**
     * Install types containing "Collector" pass without a database, and that test comes first, so
     * a type that holds both markers counts as a collector. Types containing the platform marker
     * test a live connection, and every other type fails.
     */
    private boolean checkDbValid()
    {
        if (InstallContext.getInstance().getInstallType().contains("Collector"))
        {
            return true;
        }

        else if (InstallContext.getInstance().getInstallType().contains("legoPlat"))
        {
            DataBaseInfo dbInfor = DBUtil.getBaseInfo();

            IDBConnection dbConnection = DBConnectionFactory.getInstance(dbInfor);
            // A null connection from the factory falls through to the final false.
            if (null != dbConnection)
            {
                return dbConnection.isConnected(dbInfor, true);
            }
        }

        return false;

    }

    @Override
    public String getSummary()
    {
        return null;
    }

    /**
     * NeedUninstallBundles reads the checked ids from this model.
     */
    public DefaultTableModel getInstallTableModel()
    {
        return tableModel;
    }

    /**
     * Table model that refuses edits to every cell and otherwise behaves as CheckTableModle.
     */
    private static class CheckTable extends CheckTableModle
    {
        /**
         * serialVersionUID
         */
        private static final long serialVersionUID = -6959148379280355383L;

        /**
         * Constructor.
         * 
         * @param data
         * @param columnNames
         */
        public CheckTable(Vector<?> data, Vector<?> columnNames)
        {
            super(data, columnNames);
        }

        @Override
        public boolean isCellEditable(int row, int column)
        {
            return false;
        }

    }

}
