package com.security.ireport.engine.definition;

import java.io.Serializable;

/**
 * An element of a report page (table, chart, text field), placed by row, column and column span in
 * the report's grid; a plain ComponentElement is an empty cell.
 */
public class ComponentElement implements Serializable {
    private static final long serialVersionUID = 1L;

    private String id;

    private int num;

    private int row;

    private int column;

    private int colspan = 1;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public int getRow() {
        return row;
    }

    public void setRow(int row) {
        this.row = row;
    }

    public int getColumn() {
        return column;
    }

    public void setColumn(int column) {
        this.column = column;
    }

    public int getColspan() {
        return colspan;
    }

    public void setColspan(int colspan) {
        this.colspan = colspan;
    }
}
