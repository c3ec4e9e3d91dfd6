package com.huawei.elog.ui.panel;

import com.huawei.elog.util.ResourceManager;

import java.awt.Component;

import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTable;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.TableColumn;
import javax.swing.table.TableColumnModel;
import javax.swing.table.TableModel;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * in common card container JPanel to show executed result.
 * 
 **/
public class ExecutedResultTable extends JTable {
    private static final long serialVersionUID = -212257439297137509L;

    private static final Logger LOGGER = LoggerFactory.getLogger(ExecutedResultTable.class);

    /**
     * Rows up to this index are rendered with the done icon.
     */
    private int taskIndex;

    /**
     * The first column shows an icon for each task's execution result.
     * 
     */
    public ExecutedResultTable(TableModel tdm) {
        super(tdm);

        setEnabled(true);
        paintColorButtonRow();
    }

    /**
     * Sets the cell renderer of the first column.
     */
    public void paintColorButtonRow() {
        TableColumnModel tacm = getColumnModel();
        // A model with no columns gets no renderer.
        if (tacm.getColumnCount() < 1) {
            return;
        }

        TableColumn tac = tacm.getColumn(0);
        tac.setCellRenderer(new ResultLabelRenderer());
    }

    private class ResultLabelRenderer extends DefaultTableCellRenderer {
        private static final long serialVersionUID = 6636559633247453109L;

        /**
         * Method to render the display for each value in the table.
         **/
        @Override
        public Component getTableCellRendererComponent(JTable theTable, Object value, boolean isSelected, boolean hasFocus, int row,
                int column) {
            super.getTableCellRendererComponent(theTable, value, isSelected, hasFocus, row, column);
            ImageIcon theIcon = null;

            LOGGER.debug("===================================taskIndex: {}, row: {} ", taskIndex, row);
            // Rows up to and including taskIndex count as done. With taskIndex 2, rows 0 to 2 show
            // the yes icon and row 3 onward shows the help icon.
            if (taskIndex >= row) {
                theIcon = ResourceManager.getIcon("yes");
            }
            else {
                theIcon = ResourceManager.getIcon("icon_help");
            }

            // A new panel is built for every cell painted, and its tooltip is the column header.
            JPanel lab = new JPanel();

            JLabel label = new JLabel(theIcon);
            label.setOpaque(false);

            lab.add(label);
            lab.setToolTipText(theTable.getColumnName(column));
            this.setIcon(theIcon);

            return lab;
        }
    }

    public int getTaskIndex() {
        return taskIndex;
    }

    /**
     * Setting the index does not repaint; the new value appears the next time cells are rendered.
     */
    public void setTaskIndex(int taskIndex) {
        this.taskIndex = taskIndex;
    }
}
