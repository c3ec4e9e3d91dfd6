package com.huawei.elog.ui.table;

import java.util.Vector;

import javax.swing.table.DefaultTableModel;

/**
 * Table model whose first column holds check boxes (Boolean values).
 */
public class CheckTableModle extends DefaultTableModel
{
    private static final long serialVersionUID = 4733478372404584924L;

    @SuppressWarnings({"rawtypes", "unchecked"})
    public CheckTableModle(Vector<?> data, Vector<?> columnNames)
    {
        super((Vector) data, columnNames);
    }

    @Override
    public Class<?> getColumnClass(int columnIndex)
    {
        return columnIndex == 0 ? Boolean.class : super.getColumnClass(columnIndex);
    }
}
