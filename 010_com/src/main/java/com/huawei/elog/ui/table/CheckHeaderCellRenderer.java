package com.huawei.elog.ui.table;

import java.awt.Component;

import javax.swing.JCheckBox;
import javax.swing.JTable;
import javax.swing.SwingConstants;
import javax.swing.table.TableCellRenderer;

/**
 * Header renderer that shows a check box over the check-box column, ticked when every row is
 * ticked, and the table's own header text over the other columns.
 */
public class CheckHeaderCellRenderer implements TableCellRenderer
{
    private final JTable table;

    private final TableCellRenderer defaultRenderer;

    private final JCheckBox checkBox = new JCheckBox();

    public CheckHeaderCellRenderer(JTable table)
    {
        this.table = table;
        this.defaultRenderer = table.getTableHeader().getDefaultRenderer();
        checkBox.setHorizontalAlignment(SwingConstants.CENTER);
    }

    @Override
    public Component getTableCellRendererComponent(JTable jTable, Object value, boolean isSelected,
        boolean hasFocus, int row, int column)
    {
        if (column != 0)
        {
            return defaultRenderer.getTableCellRendererComponent(jTable, value, isSelected, hasFocus, row, column);
        }
        boolean all = table.getRowCount() > 0;
        for (int i = 0; i < table.getRowCount(); i++)
        {
            all = all && Boolean.TRUE.equals(table.getModel().getValueAt(i, 0));
        }
        checkBox.setSelected(all);
        return checkBox;
    }
}
