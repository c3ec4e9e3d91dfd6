package com.security.ireport.engine.dataset;

/**
 * A column of a table whose columns its data source gives (IJavaDataSource.getFlexTableHeader).
 */
public interface IFlexTableData {
}
