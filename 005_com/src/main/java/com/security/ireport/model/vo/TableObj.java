package com.security.ireport.model.vo;

import com.security.ireport.engine.dataset.OrderInfo;
import com.security.ireport.engine.definition.HeaderRow;
import com.security.ireport.engine.definition.IRColumn;
import com.security.ireport.model.vo.group.TableCellNode;
import java.util.List;
import java.util.Map;

/**
 * A report table as shown: its columns, header rows, rows by group, order, paging and display switches.
 */
public class TableObj {
    private Map<String, List<TableCellObj[]>> cellOjbListMap;
    private List<IRColumn> columnList;
    private List<String> groupKeyList;
    private List<TableCellNode> groupTableCellNodeList;
    private List<HeaderRow> headerRowList;
    private String id;
    private OrderInfo orderInfo;
    private int pageNum;
    private int pageSize;
    private String tableFooter;
    private String tableHeader;
    private int totalNum;
    private int totalPageNum;
    private boolean flexTable;
    private boolean pageShow;
    private boolean serialNumShow;
    private boolean topPageBarShow;
    private boolean totalBarDown;

    public Map<String, List<TableCellObj[]>> getCellOjbListMap() {
        return cellOjbListMap;
    }

    public void setCellOjbListMap(Map<String, List<TableCellObj[]>> cellOjbListMap) {
        this.cellOjbListMap = cellOjbListMap;
    }

    public List<IRColumn> getColumnList() {
        return columnList;
    }

    public void setColumnList(List<IRColumn> columnList) {
        this.columnList = columnList;
    }

    public List<String> getGroupKeyList() {
        return groupKeyList;
    }

    public void setGroupKeyList(List<String> groupKeyList) {
        this.groupKeyList = groupKeyList;
    }

    public List<TableCellNode> getGroupTableCellNodeList() {
        return groupTableCellNodeList;
    }

    public void setGroupTableCellNodeList(List<TableCellNode> groupTableCellNodeList) {
        this.groupTableCellNodeList = groupTableCellNodeList;
    }

    public List<HeaderRow> getHeaderRowList() {
        return headerRowList;
    }

    public void setHeaderRowList(List<HeaderRow> headerRowList) {
        this.headerRowList = headerRowList;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public OrderInfo getOrderInfo() {
        return orderInfo;
    }

    public void setOrderInfo(OrderInfo orderInfo) {
        this.orderInfo = orderInfo;
    }

    public int getPageNum() {
        return pageNum;
    }

    public void setPageNum(int pageNum) {
        this.pageNum = pageNum;
    }

    public int getPageSize() {
        return pageSize;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public String getTableFooter() {
        return tableFooter;
    }

    public void setTableFooter(String tableFooter) {
        this.tableFooter = tableFooter;
    }

    public String getTableHeader() {
        return tableHeader;
    }

    public void setTableHeader(String tableHeader) {
        this.tableHeader = tableHeader;
    }

    public int getTotalNum() {
        return totalNum;
    }

    public void setTotalNum(int totalNum) {
        this.totalNum = totalNum;
    }

    public int getTotalPageNum() {
        return totalPageNum;
    }

    public void setTotalPageNum(int totalPageNum) {
        this.totalPageNum = totalPageNum;
    }

    public boolean isFlexTable() {
        return flexTable;
    }

    public void setFlexTable(boolean flexTable) {
        this.flexTable = flexTable;
    }

    public boolean isPageShow() {
        return pageShow;
    }

    public void setPageShow(boolean pageShow) {
        this.pageShow = pageShow;
    }

    public boolean isSerialNumShow() {
        return serialNumShow;
    }

    public void setSerialNumShow(boolean serialNumShow) {
        this.serialNumShow = serialNumShow;
    }

    public boolean isTopPageBarShow() {
        return topPageBarShow;
    }

    public void setTopPageBarShow(boolean topPageBarShow) {
        this.topPageBarShow = topPageBarShow;
    }

    public boolean isTotalBarDown() {
        return totalBarDown;
    }

    public void setTotalBarDown(boolean totalBarDown) {
        this.totalBarDown = totalBarDown;
    }
}
