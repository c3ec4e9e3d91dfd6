package com.huawei.elog.util;

import com.huawei.elog.base.BaseStyle;
import com.huawei.elog.base.InstallContext;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.Toolkit;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.List;

import javax.swing.Box;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JTable;
import javax.swing.UIManager;
import javax.swing.plaf.FontUIResource;
import javax.swing.table.DefaultTableModel;
import javax.swing.table.TableColumn;

/**
 * Swing helpers shared by the wizard cards and the start/stop windows.
 */
public final class UIUtil
{
    private static final String SILENT_MODE = "silent";

    private UIUtil()
    {
    }

    /**
     * @return true when the program was started with -mode@silent
     */
    public static boolean isSilentMode()
    {
        return SILENT_MODE.equalsIgnoreCase(InstallContext.getInstance().getGuiMode());
    }

    /**
     * Sets the default font of every Swing component type.
     */
    public static void setUIDefaultFont()
    {
        FontUIResource font = new FontUIResource(BaseStyle.DEFAULT_FONT);
        Enumeration<Object> keys = UIManager.getDefaults().keys();
        while (keys.hasMoreElements())
        {
            Object key = keys.nextElement();
            if (UIManager.get(key) instanceof FontUIResource)
            {
                UIManager.put(key, font);
            }
        }
    }

    /**
     * Progress bars drawn by the Metal delegate in the product colours.
     */
    public static void initProgressBarStyle()
    {
        UIManager.put("ProgressBarUI", BaseStyle.PROGRESSBAR_UI_DEFAULT);
        UIManager.put("ProgressBar.foreground", BaseStyle.PROGRESSBAR_FORGROUND_COLOR_BLUE);
        UIManager.put("ProgressBar.selectionForeground", BaseStyle.PROGRESSBAR_UI_SELECTION_FOREGROUND);
    }

    public static JButton createButton(String name, char mnemonic)
    {
        JButton button = new JButton(name);
        button.setMnemonic(mnemonic);
        return button;
    }

    /**
     * Fixes the size of a component, so box layouts neither stretch nor shrink it.
     */
    public static void setSize(JComponent component, Dimension size)
    {
        component.setPreferredSize(size);
        component.setMinimumSize(size);
        component.setMaximumSize(size);
    }

    public static void boxAddComponents(Box box, Component... components)
    {
        for (Component component : components)
        {
            box.add(component);
        }
        box.revalidate();
    }

    public static Dimension getScreenDimension()
    {
        return Toolkit.getDefaultToolkit().getScreenSize();
    }

    /**
     * Hides a column from view; the model keeps its values.
     */
    public static void hideColumn(JTable table, int index)
    {
        TableColumn column = table.getColumnModel().getColumn(index);
        column.setMinWidth(0);
        column.setMaxWidth(0);
        column.setPreferredWidth(0);
        column.setWidth(0);
    }

    /**
     * The values in one column of the rows whose check box (column 0) is ticked.
     */
    public static List<String> getCheckedTabaleRowsValues(DefaultTableModel model, int column)
    {
        List<String> values = new ArrayList<String>();
        for (int row = 0; row < model.getRowCount(); row++)
        {
            if (Boolean.TRUE.equals(model.getValueAt(row, 0)))
            {
                values.add(String.valueOf(model.getValueAt(row, column)));
            }
        }
        return values;
    }

    /**
     * Selects the first item whose text equals the given text; nothing changes when none does.
     */
    public static void setComboBoxSelected(JComboBox<?> comboBox, String text)
    {
        for (int i = 0; i < comboBox.getItemCount(); i++)
        {
            if (String.valueOf(comboBox.getItemAt(i)).equals(text))
            {
                comboBox.setSelectedIndex(i);
                return;
            }
        }
    }
}
