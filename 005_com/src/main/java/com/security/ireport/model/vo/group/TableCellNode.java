package com.security.ireport.model.vo.group;

import java.util.List;

/**
 * A group cell of a grouped report table: the value of a group column, spanning the rows of its
 * group. An inner node holds the nodes of the next group column; a leaf (no child nodes) holds the
 * rows of its group (TableCellObj[] each, the columns after the group columns).
 */
public class TableCellNode {
    private TableCellNode parent;

    private String dataText;

    private String urlText;

    private String dataDrillCond;

    private List<TableCellNode> childNodeList;

    private List<Object> exportObjList;

    private Object[] totalBarShowData;

    private boolean hasRowspan;

    private int rowSize;

    public TableCellNode getParent() {
        return parent;
    }

    public void setParent(TableCellNode parent) {
        this.parent = parent;
    }

    public String getDataText() {
        return dataText;
    }

    public void setDataText(String dataText) {
        this.dataText = dataText;
    }

    public String getUrlText() {
        return urlText;
    }

    public String getDataDrillCond() {
        return dataDrillCond;
    }

    public List<TableCellNode> getChildNodeList() {
        return childNodeList;
    }

    public void setChildNodeList(List<TableCellNode> childNodeList) {
        this.childNodeList = childNodeList;
    }

    public List<Object> getExportObjList() {
        return exportObjList;
    }

    public void setExportObjList(List<Object> exportObjList) {
        this.exportObjList = exportObjList;
    }

    /**
     * @return the totals of the group, shown in a row of their own; null when there are none
     */
    public Object[] getTotalBarShowData() {
        return totalBarShowData;
    }

    public boolean isHasRowspan() {
        return hasRowspan;
    }

    public void setHasRowspan(boolean hasRowspan) {
        this.hasRowspan = hasRowspan;
    }

    public int getRowSize() {
        return rowSize;
    }

    public void setRowSize(int rowSize) {
        this.rowSize = rowSize;
    }
}
