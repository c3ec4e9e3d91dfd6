package com.huawei.elog.ui.panel;

import com.huawei.elog.check.ui.IColorReader;

import java.awt.Color;
import java.awt.Component;

import javax.swing.JTable;
import javax.swing.table.TableCellRenderer;
import javax.swing.table.TableColumn;
import javax.swing.table.TableModel;

/**
 * Result table whose rows take their background from the colour code of an IColorReader: "R" for
 * an error, "Y" for a warning, anything else plain.
 */
public class StyleTable extends JTable
{
    private static final long serialVersionUID = 5087219398843406416L;

    private static final Color ERROR_COLOR = new Color(0xFF, 0xCC, 0xCC);

    private static final Color WARN_COLOR = new Color(0xFF, 0xFF, 0xCC);

    private static final int MARGIN = 10;

    private final transient IColorReader colorReader;

    public StyleTable(TableModel model, IColorReader colorReader)
    {
        super(model);
        this.colorReader = colorReader;
    }

    @Override
    public Component prepareRenderer(TableCellRenderer renderer, int row, int column)
    {
        Component component = super.prepareRenderer(renderer, row, column);
        String color = colorReader.getColor(convertRowIndexToModel(row));
        if ("R".equals(color))
        {
            component.setBackground(ERROR_COLOR);
        }
        else if ("Y".equals(color))
        {
            component.setBackground(WARN_COLOR);
        }
        else
        {
            component.setBackground(getBackground());
        }
        return component;
    }

    /**
     * Widens each column to its widest cell or header.
     */
    public static void adjustColumnPreferredWidths(JTable table)
    {
        for (int col = 0; col < table.getColumnCount(); col++)
        {
            TableColumn column = table.getColumnModel().getColumn(col);
            Object header = column.getHeaderValue();
            TableCellRenderer headerRenderer = table.getTableHeader().getDefaultRenderer();
            int width = headerRenderer.getTableCellRendererComponent(table, header, false, false, -1, col)
                .getPreferredSize().width;
            for (int row = 0; row < table.getRowCount(); row++)
            {
                Component cell = table.prepareRenderer(table.getCellRenderer(row, col), row, col);
                width = Math.max(width, cell.getPreferredSize().width);
            }
            column.setPreferredWidth(width + MARGIN);
        }
    }

    /**
     * A header that the user can neither reorder nor resize.
     */
    public static void adjustHeader(JTable table)
    {
        table.getTableHeader().setReorderingAllowed(false);
        table.getTableHeader().setResizingAllowed(false);
    }

    /**
     * Makes each row as high as its tallest cell.
     */
    public static void adjustRowPreferredWidths(JTable table)
    {
        for (int row = 0; row < table.getRowCount(); row++)
        {
            int height = table.getRowHeight();
            for (int col = 0; col < table.getColumnCount(); col++)
            {
                Component cell = table.prepareRenderer(table.getCellRenderer(row, col), row, col);
                height = Math.max(height, cell.getPreferredSize().height);
            }
            table.setRowHeight(row, height);
        }
    }
}
