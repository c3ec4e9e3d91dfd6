/*
 * Renders one report table as an HTML fragment from the TableObj held in the request attribute
 * "tableObj". The table holds an optional caption row, a top paging bar, multi-level header rows,
 * a title row with sort links and percentage widths, then data rows, then an optional bottom
 * paging bar, a footer and hidden fields carrying sort and paging state. Data rows come either
 * from a grouped cell tree rendered by TableGroupShowUtil or from per-key row lists rendered
 * inline. _jspInit must create the two tag pools before any request. The four tag helpers borrow
 * from those pools, and when one returns true _jspService returns at once.
 */
package com.hs.jspPages.pages.iReport.reportui.report;

import com.security.ireport.engine.definition.HeaderColumn;
import com.security.ireport.engine.definition.HeaderRow;
import com.security.ireport.engine.definition.IRColumn;
import com.security.ireport.model.vo.TableCellObj;
import com.security.ireport.model.vo.TableObj;
import com.security.ireport.util.EscapeUtil;
import com.security.ireport.util.IReportConfCheckUtil;
import com.security.ireport.util.IReportUtil;
import com.security.ireport.util.TableGroupShowUtil;
import com.security.ireport.util.chart.LegendUtil;

import java.io.IOException;
import java.util.List;
import java.util.Map;

import javax.el.ExpressionFactory;
import javax.servlet.ServletConfig;
import javax.servlet.ServletContext;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;
import javax.servlet.jsp.JspFactory;
import javax.servlet.jsp.JspWriter;
import javax.servlet.jsp.PageContext;
import javax.servlet.jsp.SkipPageException;

import org.apache.jasper.runtime.HttpJspBase;
import org.apache.jasper.runtime.InstanceManagerFactory;
import org.apache.jasper.runtime.JspRuntimeLibrary;
import org.apache.jasper.runtime.JspSourceDependent;
import org.apache.jasper.runtime.TagHandlerPool;
import org.apache.struts2.views.jsp.TextTag;
import org.apache.struts2.views.jsp.URLTag;
import org.apache.tomcat.InstanceManager;

/**
 * Table html code 
 *
 */
public final class tableSp_jsp extends HttpJspBase
    implements JspSourceDependent {

  /**
   * Hands out the PageContext for each request and takes it back in the finally block of
   * _jspService.
   */
  private static final JspFactory _jspxFactory = JspFactory.getDefaultFactory();

  private static Map<String, Long> _jspx_dependants;

  public Map<String, Long> getDependants() {
    return _jspx_dependants;
  }

  /**
   * Both fields are volatile so the double-checked locking in the two getters below publishes a
   * fully built object to other threads.
   */
  private volatile ExpressionFactory _el_expressionfactory;
  private volatile InstanceManager _jsp_instancemanager;

  /**
   * The first null check skips locking once the factory is set; the second, inside the lock, stops
   * two racing threads from both fetching it.
   */
  public javax.el.ExpressionFactory _jsp_getExpressionFactory() {
    if (_el_expressionfactory == null) {
      synchronized (this) {
        if (_el_expressionfactory == null) {
          _el_expressionfactory = _jspxFactory.getJspApplicationContext(getServletConfig().getServletContext()).getExpressionFactory();
        }
      }
    }
    return _el_expressionfactory;
  }

  /**
   * Uses the same double-checked pattern; the tag helpers pass the result to releaseTag when they
   * finish with a tag.
   */
  public InstanceManager _jsp_getInstanceManager() {
    if (_jsp_instancemanager == null) {
      synchronized (this) {
        if (_jsp_instancemanager == null) {
          _jsp_instancemanager = InstanceManagerFactory.getInstanceManager(getServletConfig());
        }
      }
    }
    return _jsp_instancemanager;
  }

  /**
   * Pools for attribute-free s:text tags and for s:url tags with value and includeParams; the
   * helpers take handlers from these and return them.
   */
  private TagHandlerPool _jspx_tagPool_s_text_name_nobody;
  private TagHandlerPool _jspx_tagPool_s_url_value_includeParams_nobody;

  public void _jspInit() {
    _jspx_tagPool_s_text_name_nobody = TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_s_url_value_includeParams_nobody = TagHandlerPool.getTagHandlerPool(getServletConfig());
  }

  /**
   * Returns the pooled handlers; the pools must not be used after this.
   */
  public void _jspDestroy() {
    _jspx_tagPool_s_text_name_nobody.release();
    _jspx_tagPool_s_url_value_includeParams_nobody.release();
  }

  public void _jspService(HttpServletRequest request, HttpServletResponse response)
        throws IOException, ServletException {

    PageContext pageContext = null;
    HttpSession session = null;
    ServletContext application = null;
    ServletConfig config = null;
    JspWriter out = null;
    Object page = this;
    JspWriter _jspx_out = null;
    PageContext _jspx_page_context = null;


    try {
      // The content type is set before the page context is created, so the writer it opens encodes
      // in UTF-8.
      response.setContentType("text/html;charset=UTF-8");
      // No error page, a session is joined, output is buffered in 8192 bytes, and the buffer
      // flushes automatically when full.
      pageContext = _jspxFactory.getPageContext(this, request, response,
      			null, true, 8192, true);
      _jspx_page_context = pageContext;
      application = pageContext.getServletContext();
      config = pageContext.getServletConfig();
      session = pageContext.getSession();
      out = pageContext.getOut();
      _jspx_out = out;

      out.write("\uFEFF\r\n\r\n\r\n\r\n\r\n\r\n\r\n\r\n\r\n\r\n\r\n\r\n");

String path = request.getContextPath();
String basePath = request.getScheme()+"://"+request.getServerName()+":"+request.getServerPort()+path;

// String.valueOf turns a missing attribute into the text "null", so the hidden field then carries
// that text.
String sessionId = String.valueOf(request.getAttribute("sessionId"));

      out.write("\r\n<input type=\"hidden\" id=\"sessionId\" name=\"sessionId\" value=\"");
      out.print(sessionId);
      out.write("\" />\r\n");

// The code below dereferences tableObj without a null check, so the attribute must be present.
TableObj tableObj = (com.security.ireport.model.vo.TableObj)request.getAttribute("tableObj");    

      out.write("\r\n<table cellspacing=\"0\" cellpadding=\"0\" class=\"table_list\"\r\n\talign=\"center\" id=\"tab_List\" style=\"margin-top:5px;\">\r\n\r\n");
// The caption spans the column count plus one to cover the serial-number column; four columns give
// colspan 5.
if(!IReportConfCheckUtil.isStringEmpty(tableObj.getTableHeader())) {
      out.write("\r\n<tr>\r\n<td colspan=\"");
      out.print(tableObj.getColumnList().size()+1);
      out.write("\">\r\n");
      out.print(tableObj.getTableHeader());
      out.write("\r\n</td>\r\n</tr>\r\n");
}
      out.write("\r\n\r\n<tr><td colspan=\"");
      out.print(tableObj.getColumnList().size()+1);
      out.write("\">\r\n\t\r\n");
// The include flushes the current output first (flush flag true), then writes the shared paging
// bar inside this cell.
if(tableObj.isTopPageBarShow()) { 
      out.write("\r\n    ");
      org.apache.jasper.runtime.JspRuntimeLibrary.include(request, response, "pagesp.jsp", out, true);
      out.write("\r\n");
}
      out.write("\r\n</td></tr>\r\n\r\n\r\n");
 // Each HeaderRow becomes a row and each HeaderColumn a cell with its own colspan; cell text
 // passes through transHtml.
 if(!tableObj.getHeaderRowList().isEmpty()) { 
 for(int i=0; i< tableObj.getHeaderRowList().size();i++) {
 HeaderRow headerRow =  (HeaderRow)tableObj.getHeaderRowList().get(i);
      out.write("\r\n        <tr>\r\n        ");
 for(int j=0;j<headerRow.getHeaderColumnList().size();j++) {
 HeaderColumn headerColumn =(HeaderColumn)headerRow.getHeaderColumnList().get(j);
      out.write("\r\n            <td class=\"report_td_title_serialNumber\" colspan=");
      out.print(headerColumn.getColspan());
      out.write(">\r\n             ");
      out.print( IReportUtil.transHtml(headerColumn.getValue()));
      out.write("\r\n            </td>\r\n            ");
}
      out.write("\r\n        </tr>\r\n        ");
}
}
      out.write("\r\n\r\n\r\n<tr class=\"ireport_head_row\">\r\n\t");
// This blank title cell appears under the same condition as the serial-number cells in the data
// rows, which keeps the columns aligned.
if(!tableObj.isFlexTable() && tableObj.isSerialNumShow()) {
      out.write("\r\n\t\t<td class=\"td_list_title_left\">&nbsp;&nbsp;&nbsp;&nbsp;</td>\r\n\t");}
 // Widths must be integer strings whose total is above zero, since the division below uses the
 // total as its divisor.
 int sumWidth = 0;
	for (int i = 0; i < tableObj.getColumnList().size(); i++) {
 		IRColumn irColumn = (IRColumn) tableObj.getColumnList().get(i);
 		sumWidth +=Integer.valueOf(irColumn.getWidth()).intValue();
 	}
	for (int i = 0; i < tableObj.getColumnList().size(); i++) {
 		IRColumn irColumn = (IRColumn) tableObj.getColumnList().get(i);
 	
      out.write("\r\n\t<td class=\"report_td_title_serialNumber\" width=\"");
      // Each width becomes a truncated share of 99 percent; widths 30, 20 and 50 (total 100) give
      // 29, 19 and 49.
      out.print(Integer.valueOf(irColumn.getWidth()).intValue() * 99 / sumWidth);
      out.write("%\">\r\n\t\t");
// In a normal table, a column whose sortable value is exactly "true" gets a changeSort link on its
// field. In a flex table, the title is plain text or a link opening its drill action under
// basePath plus "/atic/ireport/".
if(!tableObj.isFlexTable()) {
		if(irColumn.getSortable().equals("true")){ 
      out.write("\r\n\t\t<a style=\"cursor:pointer;color:#464646;font-weight:bold;font-family:arial,'宋体';\"  title=\"");
      // A true result means the tag asked to skip the page, so rendering stops here.
      if (_jspx_meth_s_text_0(_jspx_page_context))
        return;
      out.write("\" href=\"javascript:changeSort('");
      out.print(irColumn.getField());
      out.write("')\">");
      out.print(irColumn.getHeader());
      out.write("</a>\r\n\t\t");
			// Only the column matching the current order field gets an icon, and only for the
			// exact values "ASC" or "DESC"; any other type shows none.
			if(irColumn.getField().equals(tableObj.getOrderInfo().getOrderField())){ 
					if(tableObj.getOrderInfo().getOrderType().equals("ASC")) {
      out.write("\r\n\t\t\t\t\t\t<img src=\"");
      if (_jspx_meth_s_url_0(_jspx_page_context))
        return;
      out.write("\" >\r\n\t\t\t\t\t");}
					if(tableObj.getOrderInfo().getOrderType().equals("DESC")){
      out.write("\r\n\t\t\t\t\t\t<img src=\"");
      if (_jspx_meth_s_url_1(_jspx_page_context))
        return;
      out.write("\" >\r\n\t\t\t\t");}
			}
		}else{
      out.write("\r\n\t\t\t<span style=\"width: 4px;\"></span>\r\n\t\t    ");
      out.print(irColumn.getHeader());
      out.write("\r\n\t\t\t");}
		}else{
			if(IReportConfCheckUtil.isStringEmpty(irColumn.getDataDrillAction())) {
      out.write("\r\n\t\t\t<span style=\"width: 4px;\"></span>\r\n\t\t\t");
      out.print(irColumn.getHeader());
      out.write("\r\n\t\t\t");}else{
      out.print("<a style=\"cursor:pointer;color:#464646;font-weight:bold;font-family:arial,'宋体';\" href=\"javascript:window.open('" + LegendUtil.changeToWOS(basePath+"/atic/ireport/"+irColumn.getDataDrillAction()) + "')\">"+
            		irColumn.getHeader()+"</a>");
            		}
		}
      out.write("\r\n\r\n\t</td>\r\n");
}
      out.write("\r\n</tr>\r\n");
 // 上面表头 
if(null != tableObj.getGroupTableCellNodeList()) // 分组显示
{
 StringBuilder output = new StringBuilder();
		TableGroupShowUtil.ClassCount classCount = new TableGroupShowUtil.ClassCount();
		TableGroupShowUtil.showTableCellNode(tableObj,
				tableObj.getGroupTableCellNodeList(), classCount,
				tableObj.getColumnList(), basePath, output,0);
		
      out.print(output.toString());
}else
{
      // 没有记录
if((tableObj.getCellOjbListMap() == null) || (tableObj.getCellOjbListMap().isEmpty())) { 
      out.write("\r\n\t\t\t<tr>\r\n\t\t\t\t<td class=\"report_td_list_resultContent\" colspan=\"");
      out.print(tableObj.getColumnList().size()+1);
      out.write("\">\r\n\t\t\t\t\t");
      if (_jspx_meth_s_text_1(_jspx_page_context))
        return;
      out.write("\r\n\t\t\t\t</td>\r\n\t\t\t</tr>\r\n");
}
      out.write('\r');out.write('\n');
 // 循环输出数据行
	List dataList = null;
	List cellList = null;
	TableCellObj[] confCellObjs = null;
	int toolTipSeq = 0;
	// Keys are visited in getGroupKeyList order. Each key maps to a list of rows, and each row is
	// a TableCellObj array indexed by column position.
	for(String key : (List<String>)tableObj.getGroupKeyList()) {
		cellList = (List)tableObj.getCellOjbListMap().get(key);
		
		for(int i=0; i< cellList.size(); i++) { 
			// Row shading alternates from even index (ireport_tr_line2) and restarts for each key,
			// because i resets.
			if(i % 2 == 0){
      out.write("\r\n\t\t<tr class=\"ireport_tr_line2\">\r\n");
}else{
      out.write("\r\n\t\t<tr class=\"ireport_tr_line1\">\r\n\t");
}
		if(!tableObj.isFlexTable() && tableObj.isSerialNumShow()) { 
      out.write("\r\n\t<td class=\"td_sn\">\r\n\t\t");
      // Serial numbers also restart at 1 for every key.
      out.print( i + 1 );
      out.write("&nbsp;\r\n\t</td>\r\n\t");
	} 
      out.write('\r');
      out.write('\n');
      out.write('\t');
 		for(int colIndex=0; colIndex < tableObj.getColumnList().size(); colIndex++ ) {
				// The same row array is fetched for every column; it needs an entry for each
				// column index.
				confCellObjs = (TableCellObj[])cellList.get(i);
			  	String tooltips=((IRColumn)tableObj.getColumnList().get(colIndex)).getTooltips();
				IRColumn irColumn = (IRColumn)tableObj.getColumnList().get(colIndex);
				
		    if(tableObj.isFlexTable()) {   
		      	if(0 == colIndex) {
      out.write("\r\n\t\t\t<td class=\"ireport_table_td\" style=\"text-align:center\">\r\n\t\t\t");
}else{
      out.write("\r\n\t\t\t\t<td class=\"ireport_table_td\" style=\"text-align:center\">\r\n\t\t\t\t");
} 
}else{ 
 		   // For a non-empty key, the first column is merged. Only the key's first row writes that
 		   // cell, with rowspan equal to the row count, so a key with 3 rows gives rowspan 3. Rows
 		   // 2 and 3 start at column 1, and the key "" is never merged.
 		   if (0 == colIndex && !key.equals("")) {
 		   	 // 重复列 多个相邻的相同显示一个 begin -----------------
			   	 	if(0 != i) {
			   	 		// This skips the whole iteration, including the closing cell tag, so no
			   	 		// empty cell is left behind.
			   	 		continue;
			   	 	}
      out.write("\r\n\t\t\t\t\t\t<td class=\"ireport_table_td\" rowspan=\"");
      out.print(cellList.size());
      out.write("\" ");
      out.print(((IRColumn)tableObj.getColumnList().get(colIndex)).getTextAlignStyle());
      out.write(" >\r\n\t\t\t\t\t\t");
  		    // 重复列 多个相邻的相同显示一个 end -----------------
 		   	} else {  
      out.write("\r\n\t\t\t        <td class=\"ireport_table_td\" ");
      out.print(((IRColumn)tableObj.getColumnList().get(colIndex)).getTextAlignStyle());
      out.write(" >\r\n\t\t\t        ");
 			}} 
	        try {
	        	String columnValue = "";
	        	// An image path takes priority over the data text; the cell value becomes an img
	        	// tag.
	        	if(false == IReportConfCheckUtil.isStringEmpty(confCellObjs[colIndex].getImgPath())) {
		        	StringBuffer sb = new StringBuffer();
		        	sb.append("<img border=\"0\" src=\"").append(confCellObjs[colIndex].getImgPath()).append("\" >");
		        	
		        	columnValue = sb.toString();
	        	}else {
	        		columnValue = confCellObjs[colIndex].getDataText();
	        	}
	        	// A cell with URL text becomes one or more drill links. Without URL text the value
	        	// is either truncated with a tooltip or printed as is.
	        	if(!IReportConfCheckUtil.isStringEmpty(confCellObjs[colIndex].getUrlText())) {
	        		// 链接钻取
	        		if(!confCellObjs[colIndex].getDataTextList().isEmpty() && (false != IReportConfCheckUtil.isStringEmpty(confCellObjs[colIndex].getImgPath()))) {
	        			StringBuffer htmlBuffer = new StringBuffer();
		        		// In script mode the URL text becomes an HTML-escaped onclick handler.
		        		// Otherwise window.open receives the changeToWOS result for basePath plus
		        		// the URL and drill title, with quotes escaped and the session attribute
		        		// "CFNMAE_S" appended as cfNameHF.
		        		if(irColumn.isUserJavaScript()) {
		        			htmlBuffer.append("<a href=\"#\" onclick=\"").append(EscapeUtil.escapeHtmlValue(confCellObjs[colIndex].getUrlTextList().get(0))).
		            		append("\">").append(confCellObjs[colIndex].getDataTextList().get(0)).append("</a>");
		        		}else {
		        			htmlBuffer.append("<a href=\"javascript:window.open(('" + LegendUtil.changeToWOS(basePath+"/"+confCellObjs[colIndex].getUrlTextList().get(0)
		    														+"&dataDrillTitle="+irColumn.getDataDrillTitle()).replace("'", "\\'").replace("\"", "\\&quot;") + "&cfNameHF="+request.getSession().getAttribute("CFNMAE_S")+"'),'_blank');void(0);\">")
		    						.append(confCellObjs[colIndex].getDataTextList().get(0)).append("</a>");
		        		}
		        		
		        		// Entries from index 1 on repeat the same two forms, each preceded by the
		        		// " | " separator.
		        		for(int k=1; k<confCellObjs[colIndex].getDataTextList().size(); k++) {
		        			if(irColumn.isUserJavaScript()) {
		        				htmlBuffer.append(" | <a href=\"#\" onclick=\"").append(EscapeUtil.escapeHtmlValue(confCellObjs[colIndex].getUrlTextList().get(k))).
			            		append("\">").append(confCellObjs[colIndex].getDataTextList().get(k)).append("</a>");
		        			}else {
		        				htmlBuffer.append(" | <a href=\"javascript:window.open(('" + LegendUtil.changeToWOS(basePath+"/"
	        							+confCellObjs[colIndex].getUrlTextList().get(k)+"&dataDrillTitle="+irColumn.getDataDrillTitle()).replace("'", "\\'").replace("\"", "\\&quot;") + "&cfNameHF="+request.getSession().getAttribute("CFNMAE_S")+"'),'_blank');void(0);\">")
	        						.append(confCellObjs[colIndex].getDataTextList().get(k)).append("</a>");
		        			}
		        		}
		        		columnValue = htmlBuffer.toString();
	        		}else {
		    			// For a single link, the drill condition is joined with "&" when the URL
		    			// already has "?" or a "&" after its start, and with "?" otherwise. So
		    			// "rep.do" becomes "rep.do?cond", while "rep.do?a=1" becomes
		    			// "rep.do?a=1&cond".
		    			String dataDrillCond = "";
		    			String retUrl = confCellObjs[colIndex].getUrlText();
		    			if(!IReportConfCheckUtil.isStringEmpty(confCellObjs[colIndex].getDataDrillCond())) {
			        		if(retUrl.indexOf("?") != -1 || retUrl.indexOf("&") > 0) {
			        			dataDrillCond = retUrl + "&";
			        		}else {
			        			dataDrillCond = retUrl + "?";
			        		}
			        		retUrl = dataDrillCond + confCellObjs[colIndex].getDataDrillCond();
			        	}
			    		// The title is always joined with "&", whether or not a "?" is present
			    		// yet.
			    		if(!IReportConfCheckUtil.isStringEmpty(irColumn.getDataDrillTitle())) {
			    			retUrl += "&dataDrillTitle=" + irColumn.getDataDrillTitle();
			    		}
			    		
			    		if(irColumn.isUserJavaScript()) {
			    			columnValue = "<a href=\"#\" onclick=\"" + EscapeUtil.escapeHtmlValue(retUrl) + "\">" + columnValue + "</a>";
			    		}else {
			    			columnValue = "<a href=\"javascript:window.open(('" + LegendUtil.changeToWOS(basePath+"/"+retUrl).replace("'", "\\'").replace("\"", "\\&quot;") + "&cfNameHF="+request.getSession().getAttribute("CFNMAE_S")+"'),'_blank');void(0);\">" + columnValue + "</a>";
			    		}
	        		}
      // The link markup built above is printed through transHtml.
      out.print( IReportUtil.transHtml(columnValue));
	        	}else if(tooltips.length()!=0 && columnValue.length()>(Integer.valueOf(tooltips).intValue())) {
      out.write("\r\n\t\t\t\t\t<a id=\"toolTip");
      out.print(toolTipSeq);
      out.write("\"  style=\"color:#000000;\">");
      // The visible part is HTML-escaped; the full value goes into the script below as an escaped
      // JavaScript string.
      out.print(EscapeUtil.escapeHtmlValue(columnValue.substring(0,Integer.valueOf(tooltips).intValue())));
      out.write("...</a>\r\n\t\t\t\t    <script type=\"text/javascript\">\r\n\t\t\t\t\tvar strToolTip =\"toolTip");
      // The post-increment gives each truncated cell on the page its own toolTip id. The script
      // matches that id and, when building the title, adds a space after every 75th character.
      out.print(toolTipSeq++);
      out.write("\";\r\n\t\t\t\t\tvar buffer=\"");
      out.print(TableGroupShowUtil.escapeJsString(columnValue));
      out.write("\";\r\n\t\t\t\t\tif (buffer.length > 0)\r\n\t\t\t\t\t{\r\n\t\t\t\t\t  var titleBuffer = '';\r\n\t\t\t\t\t  var str = ''; \r\n\t\t\t\t      for(var n = 0; n < buffer.length;n++)\r\n\t\t\t\t      {\r\n\t\t\t\t        str = buffer.substring(n,n+1);\r\n\t\t\t\t        titleBuffer+= str;\r\n\t\t\t\t        if(n!=0 && n%75==0)\r\n\t\t\t\t         {\r\n\t\t\t\t          titleBuffer+=\" \";\r\n\t\t\t\t         }\r\n\t\t\t\t      }\r\n\t\t\t\t      $(\"#\"+ strToolTip).attr(\"title\", titleBuffer);\r\n\t\t\t\t    }\r\n\t\t\t\t\t</script>\t\t\t\r\n\t\t\t\t\t");
} else { 
      out.print( IReportUtil.transHtml(columnValue));
} 
		} catch(Exception ex) {
      out.print( IReportUtil.transHtml(confCellObjs[colIndex].toString()));
 } 
      out.write("\r\n\t\t</td>\r\n\t");
} // for 
      out.write("\r\n</tr>\r\n");

			} // for2 
		}
 }
      out.write('\r');
      out.write('\n');
 // The bottom paging bar reuses the same include as the top one and spans all columns plus the
 // serial column.
 if (tableObj.isPageShow()){ 
      out.write("\r\n<tr><td colspan=\"");
      out.print(tableObj.getColumnList().size()+1);
      out.write("\">\r\n\r\n\t");
      org.apache.jasper.runtime.JspRuntimeLibrary.include(request, response, "pagesp.jsp", out, true);
      out.write("\r\n</td></tr>\r\n");
 }
      out.write('\r');
      out.write('\n');
 // The footer is printed as given, inside one cell spanning the column count plus one.
 if(!IReportConfCheckUtil.isStringEmpty(tableObj.getTableFooter())) {
      out.write("\r\n<tr><td colspan=\"");
      out.print(tableObj.getColumnList().size()+1);
      out.write("\">\r\n");
      out.print(tableObj.getTableFooter());
      out.write("\r\n</td></tr>\r\n");
}
      // These hidden fields expose the current order field and type, page number, page size, total
      // pages and total records under fixed ids.
      out.write("\r\n</table>\t\r\n<input type=\"hidden\" id=\"orderField\" name=\"orderField\" value=\"");
      out.print(tableObj.getOrderInfo().getOrderField());
      out.write("\" />\t\r\n<input type=\"hidden\" id=\"orderType\" name=\"orderType\" value=\"");
      out.print(tableObj.getOrderInfo().getOrderType());
      out.write("\" />\t\t\t\t\r\n<input type=\"hidden\" id=\"pageNum\" name=\"pageNum\" value=\"");
      out.print(tableObj.getPageNum());
      out.write("\" />\r\n<input type=\"hidden\" id=\"pageSize\" name=\"pageSize\" value=\"");
      out.print(tableObj.getPageSize());
      out.write("\" />\r\n<input type=\"hidden\" id=\"totalPageNum\" name=\"totalPageNum\" value=\"");
      out.print(tableObj.getTotalPageNum());
      out.write("\" />\r\n<input type=\"hidden\" id=\"totalRecordNum\" name=\"totalRecordNum\" value=\"");
      out.print(tableObj.getTotalNum());
      out.write("\" />\r\n");
    } catch (Throwable t) {
      // A SkipPageException ends the page quietly. Any other error flushes the buffer if the
      // response is already committed, or discards it otherwise, before handling passes to the
      // page context. A ServletException is thrown when there is no page context.
      if (!(t instanceof SkipPageException)){
        out = _jspx_out;
        if (out != null && out.getBufferSize() != 0)
          try {
            if (response.isCommitted()) {
              out.flush();
            } else {
              out.clearBuffer();
            }
          } catch (java.io.IOException e) {}
        if (_jspx_page_context != null) _jspx_page_context.handlePageException(t);
        else throw new ServletException(t);
      }
    } finally {
      // This runs on normal completion, on an early return from a tag helper, and on error.
      _jspxFactory.releasePageContext(_jspx_page_context);
    }
  }

  /**
   * Borrows a TextTag, renders the page.sort message and returns true only on SKIP_PAGE. The
   * handler goes back to the pool only after a normal end; the reused flag tells releaseTag
   * whether to dispose of it instead.
   */
  private boolean _jspx_meth_s_text_0(PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  s:text
    TextTag _jspx_th_s_text_0 = (TextTag) _jspx_tagPool_s_text_name_nobody.get(TextTag.class);
    boolean _jspx_th_s_text_0_reused = false;
    try {
      _jspx_th_s_text_0.setPageContext(_jspx_page_context);
      _jspx_th_s_text_0.setParent(null);
      _jspx_th_s_text_0.setName("page.sort");
      int _jspx_eval_s_text_0 = _jspx_th_s_text_0.doStartTag();
      if (_jspx_th_s_text_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_s_text_name_nobody.reuse(_jspx_th_s_text_0);
      _jspx_th_s_text_0_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_s_text_0, _jsp_getInstanceManager(), _jspx_th_s_text_0_reused);
    }
    return false;
  }

  /**
   * Renders the URL of the ascending sort icon; includeParams "none" keeps request parameters out
   * of the URL. It returns true only on SKIP_PAGE.
   */
  private boolean _jspx_meth_s_url_0(PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  s:url
    URLTag _jspx_th_s_url_0 = (URLTag) _jspx_tagPool_s_url_value_includeParams_nobody.get(URLTag.class);
    boolean _jspx_th_s_url_0_reused = false;
    try {
      _jspx_th_s_url_0.setPageContext(_jspx_page_context);
      _jspx_th_s_url_0.setParent(null);
      _jspx_th_s_url_0.setValue("/iReport/images/vsm_sort_asc.gif");
      _jspx_th_s_url_0.setIncludeParams("none");
      int _jspx_eval_s_url_0 = _jspx_th_s_url_0.doStartTag();
      if (_jspx_th_s_url_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_s_url_value_includeParams_nobody.reuse(_jspx_th_s_url_0);
      _jspx_th_s_url_0_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_s_url_0, _jsp_getInstanceManager(), _jspx_th_s_url_0_reused);
    }
    return false;
  }

  /**
   * Does the same for the descending sort icon, with the same pooling and release rules.
   */
  private boolean _jspx_meth_s_url_1(PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  s:url
    URLTag _jspx_th_s_url_1 = (URLTag) _jspx_tagPool_s_url_value_includeParams_nobody.get(URLTag.class);
    boolean _jspx_th_s_url_1_reused = false;
    try {
      _jspx_th_s_url_1.setPageContext(_jspx_page_context);
      _jspx_th_s_url_1.setParent(null);
      _jspx_th_s_url_1.setValue("/iReport/images/vsm_sort_desc.gif");
      _jspx_th_s_url_1.setIncludeParams("none");
      int _jspx_eval_s_url_1 = _jspx_th_s_url_1.doStartTag();
      if (_jspx_th_s_url_1.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_s_url_value_includeParams_nobody.reuse(_jspx_th_s_url_1);
      _jspx_th_s_url_1_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_s_url_1, _jsp_getInstanceManager(), _jspx_th_s_url_1_reused);
    }
    return false;
  }

  /**
   * Renders the page.nodata message for the empty-table row, with the same skip and pooling rules
   * as the page.sort helper.
   */
  private boolean _jspx_meth_s_text_1(PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  s:text
    TextTag _jspx_th_s_text_1 = (TextTag) _jspx_tagPool_s_text_name_nobody.get(TextTag.class);
    boolean _jspx_th_s_text_1_reused = false;
    try {
      _jspx_th_s_text_1.setPageContext(_jspx_page_context);
      _jspx_th_s_text_1.setParent(null);
      _jspx_th_s_text_1.setName("page.nodata");
      int _jspx_eval_s_text_1 = _jspx_th_s_text_1.doStartTag();
      if (_jspx_th_s_text_1.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_s_text_name_nobody.reuse(_jspx_th_s_text_1);
      _jspx_th_s_text_1_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_s_text_1, _jsp_getInstanceManager(), _jspx_th_s_text_1_reused);
    }
    return false;
  }
}
