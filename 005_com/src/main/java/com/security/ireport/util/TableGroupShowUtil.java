/*
 * Renders a grouped custom table as HTML by walking a tree of TableCellNode groups depth first and
 * appending rows and cells to one shared StringBuilder. showTableCellNode recurses one column
 * further right per tree level; each node gets a label cell spanning getRowSize rows from
 * addNewTdDataByNode, and each leaf then emits its data rows through addTableCellObjs and
 * addTableCellObj. One ClassCount is passed through the whole walk, so row striping, serial
 * numbers and tooltip ids keep counting across recursion. The hasRowspan flags on ancestor nodes
 * decide whether a cell opens a new <tr> or continues the row that is already open.
 */
package com.security.ireport.util;

import com.security.ireport.engine.definition.IRColumn;
import com.security.ireport.model.vo.TableCellObj;
import com.security.ireport.model.vo.TableObj;
import com.security.ireport.model.vo.group.TableCellNode;
import com.security.ireport.util.chart.LegendUtil;

import java.util.List;

/**
 * <Description>分组展示自定义表格的HTML 展示字符串 <br>
 * 
 */
public abstract class TableGroupShowUtil
{
    
    // 行计数，用于交替的css样式和序号
    public static class ClassCount
    {
        /**
         * Number of rows opened so far; getPageClass increments it, so right after addNewRow it
         * holds the 1-based serial number of the current row.
         */
        int currentCount;
        
        /**
         * Running tooltip counter that is never reset; combined with currentCount it keeps ids
         * distinct when several truncated cells share one row.
         */
        int toolTipCount;
        
        /**
         * Alternates the row CSS class and advances the row counter as a side effect, so it is
         * called once per opened row, as addNewRow does: count 0 returns ireport_tr_line2 and
         * becomes 1, count 1 returns ireport_tr_line1 and becomes 2.
         */
        public String getPageClass()
        {
            if (this.currentCount % 2 == 0)
            {
                this.currentCount++;
                return "ireport_tr_line2";
            }
            else
            {
                this.currentCount++;
                return "ireport_tr_line1";
            }
        }
    }
    
    /**
     * Appends the rows for one level of the group tree; columnIndex is the column this level's
     * cells occupy, starting at 0 and growing by one per recursion. A row is closed with </tr>
     * only after a leaf's data cells, so every group cell lands in whichever row is open when it
     * is written.
     */
    public static void showTableCellNode(TableObj tableObj,
            List<TableCellNode> tableCellNode, ClassCount count,
            List<IRColumn> iRColumnList, String basePath, StringBuilder builder,
            int columnIndex)
    {
        // When null, the output goes to a builder local to this call and the recursive calls it
        // makes.
        if (null == builder)
        {
            builder = new StringBuilder();
        }
        
        TableCellNode tempTableCellNode = null;
        List<Object> tableCellObjList = null;
        TableCellObj[] tempTableCellObjs = null;
        
        int num = tableCellNode.size();
        for (int index = 0; index < num; index++)
        {
            // 获得当前节点
            tempTableCellNode = tableCellNode.get(index);
            // 为空则为叶子节点
            if (null == tempTableCellNode.getChildNodeList())
            {
                // 数据叶子节点对象
                tableCellObjList = tempTableCellNode.getExportObjList();
                
                // 无合并
                if (!tempTableCellNode.getParent().isHasRowspan())
                {
                    // The first leaf under a parent not yet marked reuses the row that its
                    // ancestors' group cells were just written into; marking the whole ancestor
                    // chain makes every later leaf and group open its own row. Example: group A
                    // with leaves a1 and a2, where a1 shares A's row and a2, seeing A marked,
                    // opens a new one.
                    TableCellNode parent = tempTableCellNode
                            .getParent();
                    // 设置所有上级节点都为有rowspan
                    while (null != parent)
                    {
                        parent.setHasRowspan(Boolean.TRUE);
                        parent = parent.getParent();
                    }
                }
                // 已合并
                else
                {
                    // 增加新的行
                    addNewRow(tableObj, count, builder);
                }
                
                // 获得并添加当前叶子节点的列数据
                addNewTdDataByNode(tempTableCellNode,
                        iRColumnList.get(columnIndex), basePath, builder);
                // 添加右边的数据列
                if (!tableCellObjList.isEmpty())
                {
                    // Only the first data entry goes on the current row; the cast relies on each
                    // export entry being a TableCellObj[].
                    tempTableCellObjs = (TableCellObj[]) tableCellObjList
                            .get(0);
                    addTableCellObjs(tempTableCellObjs, iRColumnList, count,
                            basePath, builder, columnIndex);
                }
                // Closes the row even when the leaf has no data entries, so such a leaf still
                // yields one row holding only its own cell.
                builder.append("</tr>");
                int cellNum = tableCellObjList.size();
                // Each further data entry gets a row with data cells only, since the leaf cell
                // above covers them with its rowspan; three entries give the shared row plus two
                // new rows.
                for (int tempIndex = 1; tempIndex < cellNum; tempIndex++)
                {
                    addNewRow(tableObj, count, builder);
                    addTableCellObjs(
                            (TableCellObj[]) tableCellObjList.get(tempIndex),
                            iRColumnList, count, basePath, builder, columnIndex);
                    builder.append("</tr>");
                }
            }
            // 为非叶子节点则递归调用
            else
            {
                // 第一列第一级处理
                if (columnIndex == 0 || tempTableCellNode.getParent()
                        .isHasRowspan())// 已合并
                {
                    // 增加新的行
                    addNewRow(tableObj, count, builder);
                }
                // A new row was opened above only at the top level or once the parent is marked;
                // otherwise this group cell continues the row in which its parent's cell was just
                // written.
                addNewTdDataByNode(tempTableCellNode,
                        iRColumnList.get(columnIndex), basePath, builder);
                // 横向合计开启，且合计在组上，则先添加合计
                if (null != tempTableCellNode.getTotalBarShowData()
                        && !tableObj.isTotalBarDown())
                {
                    // With totals placed above, the total values fill the rest of the group's
                    // first row, that row is closed, and a new row is opened for the children;
                    // every total cell takes the alignment of the group column.
                    for (Object temp : tempTableCellNode.getTotalBarShowData())
                    {
                        builder.append("<td class=\"ireport_table_td\" ")
                                .append(iRColumnList.get(columnIndex)
                                        .getTextAlignStyle())
                                .append(" >").append(temp).append("</td>");
                    }
                    builder.append("</tr>");
                    // 合计完成后再添加新的行
                    addNewRow(tableObj, count, builder);
                }
                // Recurses into the children one column to the right, sharing count and builder so
                // counters and output continue.
                showTableCellNode(tableObj,
                        tempTableCellNode
                                .getChildNodeList(),
                        count, iRColumnList, basePath, builder,
                        columnIndex + 1);
                
                // 横向合计开启，且合计在组下，则在后添加合计
                if (null != tempTableCellNode.getTotalBarShowData()
                        && tableObj.isTotalBarDown())
                {
                    // With totals placed below, a separate row is opened after all descendant rows
                    // and holds only the total values.
                    addNewRow(tableObj, count, builder);
                    for (Object temp : tempTableCellNode.getTotalBarShowData())
                    {
                        builder.append("<td class=\"ireport_table_td\" ")
                                .append(iRColumnList.get(columnIndex)
                                        .getTextAlignStyle())
                                .append(" >").append(temp).append("</td>");
                    }
                    builder.append("</tr>");
                }
            }
        }
    }
    
    public static String escapeJsString(String value)
    {
        StringBuilder sb = new StringBuilder(value.length());
        for (int i = 0; i < value.length(); i++)
        {
            char c = value.charAt(i);
            if (c == '\\' || c == '"' || c == '\'' || c == '<' || c == '>'
                    || c == '&' || c == '/' || c < 0x20 || c == 0x2028
                    || c == 0x2029)
            {
                sb.append(String.format("\\u%04x", (int) c));
            }
            else
            {
                sb.append(c);
            }
        }
        return sb.toString();
    }
    
    /**
     * Opens a <tr> without closing it; callers append the cells and </tr>. getPageClass runs
     * before the serial number is read, so the first row shows 1.
     */
    private static void addNewRow(TableObj tableObj, ClassCount count,
            StringBuilder builder)
    {
        builder.append("<tr class=\"").append(count.getPageClass())
                .append("\">");
        if (tableObj.isSerialNumShow())
        {
            builder.append("<td class=\"td_sn\">").append(count.currentCount)
                    .append("</td>");
        }
    }
    
    /**
     * Writes a node's label cell spanning getRowSize rows, as escaped plain text or as a link when
     * a URL is configured.
     */
    private static void addNewTdDataByNode(TableCellNode tableCellNode,
            IRColumn irColumn, String basePath, StringBuilder builder)
    {
        builder.append("<td class=\"ireport_table_td\" rowspan=\"")
                .append(tableCellNode.getRowSize()).append("\" ")
                .append(irColumn.getTextAlignStyle()).append('>');
        // 数据文字显示内容
        String outPrintValue = tableCellNode.getDataText();
        // 如果配置了url则需要拼接url展示
        if (!IReportConfCheckUtil.isStringEmpty(tableCellNode.getUrlText()))
        {
            // 获取url
            String urlText = tableCellNode.getUrlText();
            // 如果配置了下钻则需要的下钻条件
            if (!IReportConfCheckUtil
                    .isStringEmpty(tableCellNode.getDataDrillCond()))
            {
                // The drill condition is joined with & when the URL already has a query part (a ?
                // anywhere, or an & after the first char) and with ? otherwise; e.g. report.do
                // with condition id=5 and title T becomes report.do?id=5&dataDrillTitle=T.
                if (urlText != null && (urlText.indexOf("?") != -1
                        || urlText.indexOf("&") > 0))
                {
                    urlText += "&";
                }
                else if (urlText != null)
                {
                    urlText += "?";
                }
                urlText += tableCellNode.getDataDrillCond();
                urlText += "&dataDrillTitle="
                        + irColumn.getDataDrillTitle();
            }
            // 使用js
            if (irColumn.isUserJavaScript())
            {
                // In script mode the URL text itself becomes the onclick handler, escaped for the
                // HTML attribute.
                builder.append("<a href=\"#\" onclick=\"")
                        .append(EscapeUtil.escapeHtmlValue(urlText))
                        .append("\">")
                        .append(IReportUtil.transHtml(outPrintValue))
                        .append("</a>");
            }// 使用window.open打开
            else
            {
                // Otherwise basePath is prefixed, the result goes through LegendUtil.changeToWOS
                // and is JS-escaped before it is placed inside the window.open string literal.
                builder.append("<a href=\"#\" onclick=\"window.open('")
                        .append(escapeJsString(LegendUtil
                                .changeToWOS(basePath + "/" + urlText)))
                        .append("')\">")
                        .append(IReportUtil.transHtml(outPrintValue))
                        .append("</a>");
            }
            builder.append("</td>");
        }
        else
        {
            builder.append(IReportUtil.transHtml(outPrintValue))
                    .append("</td>");
        }
    }
    
    /**
     * <Description> 添加TD到TR末尾<br>
     * 
     */
    private static void addTableCellObjs(TableCellObj[] tempTableCellObjs,
            List<IRColumn> iRColumnList, ClassCount count, String basePath,
            StringBuilder builder, int startIndex)
    {
        TableCellObj tempTableCell = null;
        // Data value i belongs to column startIndex + 1 + i, just right of the leaf column; a list
        // too short for that makes get throw IndexOutOfBoundsException.
        int cellNum = tempTableCellObjs.length;
        for (int tableCellIndex = 0; tableCellIndex < cellNum; tableCellIndex++)
        {
            tempTableCell = tempTableCellObjs[tableCellIndex];
            addTableCellObj(tempTableCell,
                    iRColumnList.get(startIndex + 1 + tableCellIndex), count,
                    basePath, builder);
        }
        
    }
    
    /**
     * Writes one data cell in one of three forms: drill links when a URL is set, truncated text
     * with a full-text tooltip when the column's tooltips value is a length limit shorter than the
     * text, or plain escaped text.
     */
    private static void addTableCellObj(TableCellObj tempTableCell,
            IRColumn dcolumn, ClassCount count, String basePath,
            StringBuilder builder)
    {
        builder.append("<td class=\"ireport_table_td\" ")
                .append(dcolumn.getTextAlignStyle()).append(" >");
        try
        {
            // 需要展示的内容
            String outPrintValue = tempTableCell.getDataText();
            // 是否有钻取/下钻点
            if (!IReportConfCheckUtil.isStringEmpty(tempTableCell.getUrlText()))
            {
                // 钻取字段仅仅一个的情况下
                if (tempTableCell.getDataTextList().isEmpty())
                {
                    // 获取url
                    String urlText = tempTableCell.getUrlText();
                    // 是否配置下钻
                    if (!IReportConfCheckUtil
                            .isStringEmpty(tempTableCell.getDataDrillCond()))
                    {
                        // Same query joining as in addNewTdDataByNode.
                        if (urlText != null && (urlText.indexOf("?") != -1
                                || urlText.indexOf("&") > 0))
                        {
                            urlText += "&";
                        }
                        else if (urlText != null)
                        {
                            urlText += "?";
                        }
                        urlText += tempTableCell.getDataDrillCond();
                        urlText += "&dataDrillTitle="
                                + dcolumn.getDataDrillTitle();
                    }
                    // 使用js
                    if (dcolumn.isUserJavaScript())
                    {
                        builder.append("<a href=\"#\" onclick=\"")
                                .append(EscapeUtil.escapeHtmlValue(urlText))
                                .append("\">")
                                .append(IReportUtil.transHtml(outPrintValue))
                                .append("</a>");
                    }
                    // 使用window.open打开
                    else
                    {
                        builder.append("<a href=\"#\" onclick=\"window.open('")
                                .append(escapeJsString(LegendUtil
                                        .changeToWOS(basePath + "/" + urlText)))
                                .append("')\">")
                                .append(IReportUtil.transHtml(outPrintValue))
                                .append("</a>");
                    }
                }
                // 可钻取的字段大于1个
                else
                {
                    // 多个钻取字段时不使用单一的展示内容
                    outPrintValue = "";
                    // 可钻取字段展示处理
                    if (dcolumn.isUserJavaScript())
                    {
                        // With several drill texts, text k pairs with URL k, links are separated
                        // by " | ", and the drill condition is not applied; outside script mode
                        // dataDrillTitle is always joined with &.
                        builder.append("<a href=\"#\" onclick=\"")
                                .append(EscapeUtil.escapeHtmlValue(tempTableCell
                                        .getUrlTextList().get(0)))
                                .append("\">")
                                .append(IReportUtil.transHtml(tempTableCell
                                        .getDataTextList().get(0)))
                                .append("</a>");
                    }
                    else
                    {
                        builder.append("<a href=\"#\" onclick=\"window.open('")
                                .append(escapeJsString(LegendUtil
                                        .changeToWOS(basePath + "/"
                                                + tempTableCell
                                                        .getUrlTextList()
                                                        .get(0)
                                                + "&"
                                                + "dataDrillTitle="
                                                + dcolumn.getDataDrillTitle())))
                                .append("')\">")
                                .append(IReportUtil.transHtml(tempTableCell
                                        .getDataTextList().get(0)))
                                .append("</a>");
                    }
                    // 可钻取字段展示处理， 除了第一个
                    for (int k = 1; k < tempTableCell.getDataTextList()
                            .size(); k++)
                    {
                        // The mode check repeats per link, so all links in one cell share the same
                        // form.
                        if (dcolumn.isUserJavaScript())
                        {
                            // 使用js
                            builder.append(" | <a href=\"#\" onclick=\"")
                                    .append(EscapeUtil.escapeHtmlValue(tempTableCell
                                            .getUrlTextList().get(k)))
                                    .append("\">")
                                    .append(IReportUtil.transHtml(tempTableCell
                                            .getDataTextList().get(k)))
                                    .append("</a>");
                        }
                        else
                        {
                            // 使用window.open打开
                            builder.append(" | <a href=\"#\" onclick=\"window.open('")
                                    .append(escapeJsString(LegendUtil
                                            .changeToWOS(basePath + "/"
                                                    + tempTableCell
                                                            .getUrlTextList()
                                                            .get(k)
                                                    + "&"
                                                    + "dataDrillTitle="
                                                    + dcolumn.getDataDrillTitle())))
                                    .append("')\">")
                                    .append(IReportUtil.transHtml(tempTableCell
                                            .getDataTextList().get(k)))
                                    .append("</a>");
                        }
                    }
                }
            }
            // 非钻取类型且超长
            else if (dcolumn.getTooltips().length() != 0 && outPrintValue
                    .length() > Integer.parseInt(dcolumn.getTooltips()))
            {
                // The tooltip id joins the row counter and the tooltip counter, e.g. row 4 with
                // counter 7 gives 4_7, and the counter is increased after use.
                String toolTipId = count.currentCount + "_"
                        + (count.toolTipCount++);
                // Shows the first N chars plus ... where N is the parsed tooltips value, then an
                // inline script copies the full JS-escaped text into the anchor's title, adding a
                // space after the chars at indexes 75, 150 and so on; it calls $(...).attr, as
                // jQuery provides.
                builder.append("<a id=\"toolTip")
                        .append(toolTipId)
                        .append("\" style=\"color:#000000;\">")
                        .append(IReportUtil.transHtml(EscapeUtil.escapeHtmlValue(
                                outPrintValue.substring(0, Integer.parseInt(dcolumn.getTooltips())))))
                        .append("...").append("</a>")
                        .append("<script type=\"text/javascript\">")
                        .append("var strToolTip =\"toolTip")
                        .append(toolTipId).append("\";")
                        .append("var buffer=\"").append(escapeJsString(outPrintValue))
                        .append("\";")
                        .append("if (buffer.length > 0)").append('\n')
                        .append('{').append(" var titleBuffer = ''; ")
                        .append('\n').append(" var str = ''; ").append('\n')
                        .append(" for(var n = 0; n < buffer.length;n++)")
                        .append('\n').append('{')
                        .append("str = buffer.substring(n,n+1);").append('\n')
                        .append("titleBuffer+= str;")
                        .append("if(n!=0 && n%75==0)").append('\n')
                        .append('{').append("titleBuffer+=\" \";").append('}')
                        .append('}')
                        .append("$(\"#\"+ strToolTip).attr(\"title\", titleBuffer);")
                        .append('}').append("</script>");
            }
            else
            {
                // Short or tooltip-free text is only escaped.
                builder.append(IReportUtil.transHtml(outPrintValue));
            }
        }
        catch (RuntimeException e)
        {
            // Any runtime failure while building the content, such as a non-numeric tooltips value
            // or a too-short URL list, falls back to the cell's toString; fragments already
            // appended stay in the cell.
            builder.append(IReportUtil.transHtml(tempTableCell.toString()));
        }
        builder.append("</td>");
    }
    
}
