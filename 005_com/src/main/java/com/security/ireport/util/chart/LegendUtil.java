/*
 * Builds chart legends in two forms: JasperReports subreport data and compiled subreport files,
 * and HTML table rows. Legend entries are laid out four or two per row, and the last row is padded
 * with nulls when the count does not divide evenly. The create methods read a jrxml template from
 * the Jasper template directory and replace its ${...} placeholders with XML generated per color.
 * They then write the result as a .jrxml file and compile it into a .jasper file under the fixed
 * subreport name. The field lists name the columns that match the slot order of the Object[] rows.
 */
package com.security.ireport.util.chart;

import com.hs.lego.core.base.constant.Module;
import com.hs.lego.core.sdk.log.Log;
import com.hs.lego.core.sdk.log.LogFactory;
import com.security.ireport.engine.ChartUtil;
import com.security.ireport.engine.dataset.FieldInfo;
import com.security.ireport.model.vo.LegendColor;
import com.security.ireport.util.EscapeUtil;
import com.security.ireport.util.IReportConfigUtil;
import com.security.ireport.util.IReportUtil;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.UnsupportedEncodingException;
import java.io.Writer;
import java.util.ArrayList;
import java.util.List;

import net.sf.jasperreports.engine.JRException;
import net.sf.jasperreports.engine.JasperCompileManager;

public abstract class LegendUtil {
	
	/**
	 * Base name of both the generated .jrxml and the compiled .jasper file in the template
	 * directory for the four-column subreport.
	 */
	public static final String FOUR_COL_LEGEND_SUBREPORT = "fourColLegendSubreport";
	public static final String TWO_COL_LEGEND_SUBREPORT = "twoColLegendSubreport";
	
	private static final Log LOGGER = LogFactory
			.getInstance(Module.ATIC_CBB_REPORT);

	/**
	 * Template file read from the Jasper template directory; it must contain the ${colorStyle} and
	 * ${colorStyle1TextField} to ${colorStyle4TextField} placeholders.
	 */
	private static final String FOUR_COL_LEGEND_TEMPLATE = "legendSubreportTemplate.jrxml";
	
	/**
	 * Two-column template, read from the same directory; it only needs the ${colorStyle},
	 * ${colorStyle1TextField} and ${colorStyle2TextField} placeholders.
	 */
	private static final String TWO_COL_LEGEND_TEMPLATE = "towColLegendSubreportTemplate.jrxml";
	
	/**title中每行的最大字符数*/
	private static final int DEFAULT_LEGENT_TOOTIP = 64;
	
	/**设置图例长度*/
	private static int toolTipValue = 24;
	
	static {
		// A non-empty value that is not an integer makes parseInt throw during class
		// initialization; a missing or empty value keeps the default of 24.
		String tooltipValue=IReportConfigUtil.getInstance().getConfig("char.lend.tooltip.byteMaxValue");
		if(null!=tooltipValue&&tooltipValue.length()>0) {
			toolTipValue = Integer.parseInt(tooltipValue);
		}
		
	}
	
	/**
	 * @return 四列图例的字段列表
	 *
	 */
	public static List<FieldInfo> getFourColFieldList(){
		// The order here is colorStyle1..4 then legendLabel1..4, which matches slots 0-3 and 4-7
		// of the rows built by getFourColLegendData.
		List<FieldInfo> fields=new ArrayList<FieldInfo>();
		FieldInfo item=null;
		//四列图例的样式
		item=new FieldInfo();
		item.setFieldName("colorStyle1");
		item.setFieldType("java.lang.String");
		fields.add(item);
		
		item=new FieldInfo();
		item.setFieldName("colorStyle2");
		item.setFieldType("java.lang.String");
		fields.add(item);
		
		item=new FieldInfo();
		item.setFieldName("colorStyle3");
		item.setFieldType("java.lang.String");
		fields.add(item);
		
		item=new FieldInfo();
		item.setFieldName("colorStyle4");
		item.setFieldType("java.lang.String");
		fields.add(item);
		
		//四列图例的标签
		item=new FieldInfo();
		item.setFieldName("legendLabel1");
		item.setFieldType("java.lang.String");
		fields.add(item);
		
		item=new FieldInfo();
		item.setFieldName("legendLabel2");
		item.setFieldType("java.lang.String");
		fields.add(item);
		
		item=new FieldInfo();
		item.setFieldName("legendLabel3");
		item.setFieldType("java.lang.String");
		fields.add(item);
		
		item=new FieldInfo();
		item.setFieldName("legendLabel4");
		item.setFieldType("java.lang.String");
		fields.add(item);
		
		return fields;
	}
	
	/**
	 * @return 四列图例数据
	 *
	 */
	public static List<Object[]> getFourColLegendData(List<LegendColor> legendColorList){
		// Null and empty input both give an empty list, so the row math below always sees at least
		// one entry.
		if(null==legendColorList||legendColorList.isEmpty()) {
			return new ArrayList<Object[]>();
		}
		List<Object[]> fourColLegendData=new ArrayList<Object[]>();
		Object[] objList;
		
		//总行数
		int rowNum=legendColorList.size()/4;
		//不完整行的列数
		int lastRowColNum=legendColorList.size()%4;
		// Example: 10 entries gives 2 full rows plus a remainder of 2, so rowNum becomes 3; 8
		// entries gives remainder 0, so the last row is treated as a full row of 4.
		if(lastRowColNum!=0){
			rowNum++;
		}else{
			lastRowColNum=4;
		}
		/*循环图例样式列表，如果列表类型为完整四列的图例
		 *则执行拼标签操作，否则执行最后一行图例拼标签操作
		 */
		for(int i=0;i<rowNum-1;i++){
			int index=i*4;
			objList=getFourColLegendData(legendColorList.get(index), legendColorList.get(index+1), legendColorList.get(index+2),legendColorList.get(index+3));
			fourColLegendData.add(objList);
		}
		objList=getFourColLastRowData(lastRowColNum, rowNum, legendColorList);
		fourColLegendData.add(objList);
		return fourColLegendData;
	}
	
	/**获取不完整行的有效图例数据
	 * @param lastRowColNum  不完整行的列数
	 * @param rowNum 总行数
	 * @param legendColorList 图例的颜色列表
	 */
	private static Object[] getFourColLastRowData(int lastRowColNum,int rowNum,List<LegendColor> legendColorList){
		List<LegendColor> temp = new ArrayList<LegendColor>();
		for(int i=0;i<lastRowColNum;i++){
			// The last row starts at (rowNum-1)*4; with 10 entries that is indices 8 and 9.
			int index = (rowNum-1)*4+i;
			temp.add(legendColorList.get(index));
		}
		LegendColor legendColor1 = temp.get(0);
		// Missing trailing positions become null, so their slots in the row stay null.
		LegendColor legendColor2 = temp.size()>=2 ? temp.get(1) : null;
		LegendColor legendColor3 = temp.size()>=3 ? temp.get(2) : null;
		LegendColor legendColor4 = temp.size()==4 ? temp.get(3) : null;
		return getFourColLegendData(legendColor1, legendColor2, legendColor3, legendColor4);

	}
	private static Object[] getFourColLegendData(LegendColor legendColor1,LegendColor legendColor2,LegendColor legendColor3,LegendColor legendColor4) {
		// Each entry puts its color string in slot n-1 and its legend text in slot n+3, for n from
		// 1 to 4.
		Object[] objList=new Object[8];
		if(legendColor1!=null){
			objList[0]=legendColor1.getColorStr();
			objList[4]=legendColor1.getLegend();
		}
		if(legendColor2!=null){
			objList[1]=legendColor2.getColorStr();
			objList[5]=legendColor2.getLegend();
		}
		if(legendColor3!=null){
			objList[2]=legendColor3.getColorStr();
			objList[6]=legendColor3.getLegend();
		}
		if(legendColor4!=null){
			objList[3]=legendColor4.getColorStr();
			objList[7]=legendColor4.getLegend();
		}
		return objList;
	}
	/**
	 * @param colorList 
	 * 根据模板创建子报表，并设置样式
	 *
	 */
	public static synchronized void createFourColLegendSubreport(List<String> colorList) throws JRException{
		// Output files go into the same directory as the template, so every call overwrites the
		// previous .jrxml and .jasper. Synchronization keeps concurrent calls from interleaving
		// those writes.
		String jasperTemplatePath=IReportUtil.getJasperTemplatePath();
		String jrxmlFile = jasperTemplatePath+"/"+FOUR_COL_LEGEND_SUBREPORT+".jrxml";
		String jasperFile= jasperTemplatePath+"/"+FOUR_COL_LEGEND_SUBREPORT+".jasper";
		String templatePath=jasperTemplatePath+"/"+FOUR_COL_LEGEND_TEMPLATE;
		//从模板文件获取子报表的模板
		String templateXml=getSubreportTemplateXml(templatePath);
		String colorStyle=getColorStyle(colorList);
		String colorStyleTextField1=getColorStyleTextField(colorList,1);
		String colorStyleTextField2=getColorStyleTextField(colorList,2);
		String colorStyleTextField3=getColorStyleTextField(colorList,3);
		String colorStyleTextField4=getColorStyleTextField(colorList,4);
		//替换模板中的变量
		templateXml=templateXml.replace("${colorStyle}", colorStyle);
		templateXml=templateXml.replace("${colorStyle1TextField}", colorStyleTextField1);
		templateXml=templateXml.replace("${colorStyle2TextField}", colorStyleTextField2);
		templateXml=templateXml.replace("${colorStyle3TextField}", colorStyleTextField3);
		templateXml=templateXml.replace("${colorStyle4TextField}", colorStyleTextField4);
		//输出子报表文件
		Writer write = null;
		// Write failures are only logged and not rethrown, so compilation below still runs on
		// whatever the .jrxml path then holds.
		try {
			write = new OutputStreamWriter(new FileOutputStream(jrxmlFile), "UTF-8");
			write.write(templateXml);
			write.flush();
		} catch(UnsupportedEncodingException uee){
			LOGGER.error(uee);
		} catch (FileNotFoundException e) {
			LOGGER.error("File not found");
		} catch (IOException e) {
			LOGGER.error(e);
		} catch(RuntimeException e){
			LOGGER.error(e);
		} finally {
			try {
				if(write != null) {
					write.close();
				}
			} catch (Exception e) {
				LOGGER.error("write close failed",e);
			}
		}
		// Compile errors surface to the caller as JRException.
		JasperCompileManager.compileReportToFile(jrxmlFile, jasperFile);
	}
	
	/**
	 * @return 两列图例的字段列表
	 */
	public static List<FieldInfo> getTwoColFieldList(){
		// Same naming as the four-column list, trimmed to two styles and two labels; this matches
		// slots 0-1 and 2-3 of the two-column rows.
		List<FieldInfo> fields=new ArrayList<FieldInfo>();
		FieldInfo item=null;
		//二列图例的样式
		item=new FieldInfo();
		item.setFieldName("colorStyle1");
		item.setFieldType("java.lang.String");
		fields.add(item);
		
		item=new FieldInfo();
		item.setFieldName("colorStyle2");
		item.setFieldType("java.lang.String");
		fields.add(item);
		
		//二列图例的标签
		item=new FieldInfo();
		item.setFieldName("legendLabel1");
		item.setFieldType("java.lang.String");
		fields.add(item);
		
		item=new FieldInfo();
		item.setFieldName("legendLabel2");
		item.setFieldType("java.lang.String");
		fields.add(item);
		return fields;
	}
	
	/**
	 * @return 两列图例数据
	 */
	public static List<Object[]> getTwoColLegendData(List<LegendColor> legendColorList){
		if(null==legendColorList||legendColorList.isEmpty()) {
			return new ArrayList<Object[]>();
		}
		List<Object[]> fourColLegendData=new ArrayList<Object[]>();
		Object[] objList;
		
		// Example: 5 entries gives 2 full rows and a remainder of 1, so rowNum becomes 3 and the
		// last row holds index 4 with the second slot null.
		int rowNum=legendColorList.size()/2;
		int lastRowColNum=legendColorList.size()%2;
		if(lastRowColNum!=0){
			rowNum++;
		}else{
			lastRowColNum=2;
		}
		for(int i=0;i<rowNum-1;i++){
			int index=i*2;
			objList=getTwoColLegendData(legendColorList.get(index), legendColorList.get(index+1));
			fourColLegendData.add(objList);
		}
		objList=getTwoColLastRowData(lastRowColNum, rowNum, legendColorList);
		fourColLegendData.add(objList);
		return fourColLegendData;
	}
	
	/**获取不完整行的有效图例数据
	 * @param lastRowColNum  不完整行的列数
	 * @param rowNum 总行数
	 * @param legendColorList 图例的颜色列表
	 */
	private static Object[] getTwoColLastRowData(int lastRowColNum,int rowNum,List<LegendColor> legendColorList){
		List<LegendColor> temp = new ArrayList<LegendColor>();
		for(int i=0;i<lastRowColNum;i++){
			// The last row starts at (rowNum-1)*2.
			int index = (rowNum-1)*2+i;
			temp.add(legendColorList.get(index));
		}
		LegendColor legendColor1 = temp.get(0);
		LegendColor legendColor2 = temp.size()==2 ? temp.get(1) : null;
		return getTwoColLegendData(legendColor1, legendColor2);

	}
	private static Object[] getTwoColLegendData(LegendColor legendColor1,LegendColor legendColor2) {
		// Only slots 0-3 are filled: the colors in 0-1 and the labels in 2-3. Slots 4-7 stay null.
		Object[] objList=new Object[8];
		if(legendColor1!=null){
			objList[0]=legendColor1.getColorStr();
			objList[2]=legendColor1.getLegend();
		}
		if(legendColor2!=null){
			objList[1]=legendColor2.getColorStr();
			objList[3]=legendColor2.getLegend();
		}
		return objList;
	}
	
	public static synchronized void createTwoColLegendSubreport(List<String> colorList) throws JRException{
		String jasperTemplatePath=IReportUtil.getJasperTemplatePath();
		// Same flow as the four-column version, with its own template and output name and only two
		// text-field placeholders.
		String jrxmlFile = jasperTemplatePath+"/"+TWO_COL_LEGEND_SUBREPORT+".jrxml";
		String jasperFile= jasperTemplatePath+"/"+TWO_COL_LEGEND_SUBREPORT+".jasper";
		String templatePath=jasperTemplatePath+"/"+TWO_COL_LEGEND_TEMPLATE;
		String templateXml=getSubreportTemplateXml(templatePath);
		String colorStyle=getColorStyle(colorList);
		String colorStyleTextField1=getColorStyleTextField(colorList,1);
		String colorStyleTextField2=getColorStyleTextField(colorList,2);
		
		templateXml=templateXml.replace("${colorStyle}", colorStyle);
		templateXml=templateXml.replace("${colorStyle1TextField}", colorStyleTextField1);
		templateXml=templateXml.replace("${colorStyle2TextField}", colorStyleTextField2);
		Writer write = null;
		try {
			write = new OutputStreamWriter(new FileOutputStream(jrxmlFile), "UTF-8");
			write.write(templateXml);
			write.flush();
		} catch(UnsupportedEncodingException uee){
			LOGGER.error(uee);
		} catch (FileNotFoundException e) {
			LOGGER.error("File not found");
		} catch (IOException e) {
			LOGGER.error(e);
		} catch(RuntimeException e){
			LOGGER.error(e);
		} finally {
			try {
				if(write != null) {
					write.close();
				}
			} catch (Exception e) {
				LOGGER.error("write close failed",e);
			}
		}
		JasperCompileManager.compileReportToFile(jrxmlFile, jasperFile);
	}
	private static String getSubreportTemplateXml(String templatePath) {
		InputStream fis = null;
		StringBuffer fileContent = new StringBuffer();
		BufferedReader reader = null;
		try {
			fis = new FileInputStream(templatePath);
			// Lines are rejoined with '\n', so the template's original line endings are normalized
			// and a trailing newline is always added.
			reader = new BufferedReader(new InputStreamReader(fis, "UTF-8"));
			String line;
			while ( (line = reader.readLine()) != null) {
				fileContent.append(line).append('\n');
			}
		} catch (FileNotFoundException e) {
			LOGGER.error("File read failed.");
		} catch (UnsupportedEncodingException uee) {
			LOGGER.error("File read failed.",uee);
		} catch (IOException e) {
			LOGGER.error("File read failed.",e);
		} catch (RuntimeException e) {
			LOGGER.error("File read failed.",e);
		} finally {
			try {
				// The underlying stream is closed before the reader that wraps it; both closes are
				// guarded, so a failure in one does not skip the other.
				if(fis != null) {
					fis.close();
				}
			} catch (Exception e) {
				LOGGER.error("fis close failed",e);
			}
			try {
				if(reader != null) {
					reader.close();
				}
			} catch (Exception e) {
				LOGGER.error("reader close failed",e);
			}
		}
		return fileContent.toString();
	}
	/**
	 * Emits one style element per color, named after and colored with
	 * ChartUtil.getFontColor(color), so the text fields built below can refer to it by that name.
	 */
	private static String getColorStyle(List<String> colorList){
		StringBuffer sb=new StringBuffer();
		if(colorList!=null&&!colorList.isEmpty()) {
			for(String color:colorList) {
				String tempColor=ChartUtil.getFontColor(color);
				sb.append("<style name=\"").append(tempColor).append("\" isDefault=\"false\" forecolor=\"").append(tempColor)
				.append("\" />").append('\n');
			}
		}
		return sb.toString();
	}
	
	private static String getColorStyleTextField(List<String> colorList,int index){
		StringBuffer sb=new StringBuffer();
		int xPos=0;
		// The x offsets 0, 120, 240 and 365 place the color square for columns 1 to 4. Any other
		// index leaves x at 0.
		switch(index) {
		case 1:
			xPos=0;
			break;
		case 2:
			xPos=120;
			break;
		case 3:
			xPos=240;
			break;
		case 4:
			xPos=365;
			break;
		}
		// For each color this stacks a 15x30 field at the same position in column index. Only the
		// field whose color equals the row's colorStyleN value prints a square, and blank fields
		// do not keep a line.
		if(colorList!=null&&!colorList.isEmpty()) {
			for(String color:colorList) {
				String tempColor=ChartUtil.getFontColor(color);
				sb.append("<textField isStretchWithOverflow=\"true\" isBlankWhenNull=\"true\" >").append('\n');
					sb.append("<reportElement style=\""+tempColor+"\" mode=\"Opaque\" positionType=\"Float\" x=\""+xPos+"\" y=\"0\" width=\"15\" height=\"30\" ")
					.append(" stretchType=\"RelativeToBandHeight\" isRemoveLineWhenBlank=\"true\"/>").append('\n');
					sb.append("<textElement textAlignment=\"Left\" verticalAlignment=\"Top\">").append('\n');
					sb.append("<font pdfFontName=\"").append(IReportConfigUtil.getInstance().getJasperPdfFontName())
					.append("\" size=\"10\" isPdfEmbedded =\"true\" pdfEncoding =\"Identity-H\"/>").append('\n');
					sb.append("</textElement>").append('\n');
					// The row value is compared with the getFontColor output, so the data's color
					// strings must equal that form for the square to appear.
					sb.append("<textFieldExpression class=\"java.lang.String\"><![CDATA[$F{colorStyle"+index+"}.equals(\""+tempColor+"\") ? \"■\"  : null]]></textFieldExpression>").append('\n');
				sb.append("</textField>").append('\n');
			}

		}
		return sb.toString();
	}
	public static String getFourColLegendHtml(List<LegendColor> colorList) {
		if(null!=colorList&&!colorList.isEmpty()) {
			StringBuffer sb=new StringBuffer();
			int legendSize=colorList.size();
			/*图例中总行数*/
			int rowNum=legendSize/4;
			/*最后一行的列数*/
			int lastRowColNum=legendSize%4;
			/*循环标签*/
			if(lastRowColNum!=0){
				rowNum++;
			}else{
				lastRowColNum=4;
			}
			for(int j=0;j<rowNum-1;j++){
				int index=j*4;
				sb.append("<tr>");
				// A width of 20 gives each entry 5% for the square plus 20% for the label; 4 × 25%
				// fills the row.
				appendLegendTag(sb,20,colorList.get(index), colorList.get(index+1), colorList.get(index+2),colorList.get(index+3));
				sb.append("</tr>");
			}
			List<LegendColor> temp = new ArrayList<LegendColor>();
			for(int i=0;i<lastRowColNum;i++){
				int index = (rowNum-1)*4+i;
				temp.add(colorList.get(index));
			}
			LegendColor legendColor1 = temp.get(0);
			LegendColor legendColor2 = temp.size()>=2 ? temp.get(1) : null;
			LegendColor legendColor3 = temp.size()>=3 ? temp.get(2) : null;
			LegendColor legendColor4 = temp.size()==4 ? temp.get(3) : null;
			sb.append("<tr>");
			appendLegendTag(sb,20,legendColor1, legendColor2, legendColor3,legendColor4);
			sb.append("</tr>");
			return sb.toString();
		}
		return "";
	}
	
	public static String getTwoColLegendHtml(List<LegendColor> colorList) {
		if(null!=colorList&&!colorList.isEmpty()) {
			StringBuffer sb=new StringBuffer();
			int legendSize=colorList.size();
			// A width of 45 here gives each entry 5% plus 45%; 2 × 50% fills the row.
			int rowNum=legendSize/2;
			int lastRowColNum=legendSize%2;
			if(lastRowColNum!=0){
				rowNum++;
			}else{
				lastRowColNum=2;
			}
			for(int j=0;j<rowNum-1;j++){
				int index=j*2;
				sb.append("<tr>");
				appendLegendTag(sb,45,colorList.get(index), colorList.get(index+1));
				sb.append("</tr>");
			}
			List<LegendColor> temp = new ArrayList<LegendColor>();
			for(int i=0;i<lastRowColNum;i++){
				int index = (rowNum-1)*2+i;
				temp.add(colorList.get(index));
			}
			LegendColor legendColor1 = temp.get(0);
			LegendColor legendColor2 = temp.size()==2 ? temp.get(1) : null;
			sb.append("<tr>");
			appendLegendTag(sb,45,legendColor1, legendColor2);
			sb.append("</tr>");
			return sb.toString();
		}
		return "";
	}

	/**
	 * 在父级元素中添加图例
	 *
	 */
	private static void appendLegendTag(StringBuffer buffer,int width,LegendColor... lengendColors){
		for(LegendColor tempLegendColor:lengendColors){
			// A null entry still emits two empty cells with the same widths, so a padded last row
			// keeps its column count.
			if(null!=tempLegendColor) {
				buffer.append("<td style=\"font-size:14px;font-family:'宋体';color:").append(tempLegendColor.getColorStr()).append("\" width=\"5%\">■</td>");
				appendLegendInfo(buffer,width,tempLegendColor);
			}else{
				buffer.append("<td width=\"5%\">&nbsp;</td>");
				buffer.append("<td width=\"").append(width).append("%\">&nbsp;</td>");
			}
		}
	}
	/**
	 * 向图例中添加标签信息
	 * @param width 标签宽度
	 * @param legendColor 图例颜色对象
	 */
	private static void appendLegendInfo(StringBuffer buffer,int width,LegendColor legendColor) {
		// The title attribute receives the full legend, while the cell body shows the byte-limited
		// text cut to toolTipValue.
		buffer.append("<td width=\"").append(width).append("%\" title=\"");
		appendLegendTitle(buffer,legendColor.getLegend());
		buffer.append('\"').append('>');
		String result=encode(getByteLengthStr(legendColor.getLegend(), toolTipValue));
		// The limit counts the unescaped text, so an escape sequence is never cut. The
		// full text is still shown in the title attribute.
		buffer.append(result);
		buffer.append("</td>");
	}
	
	/**
	 * 替换特殊字符
	 */
	private static String encode(String text){
		// The ampersand is replaced first; otherwise the ampersands of the entities added by the
		// later replacements would be escaped again.
		text=text.replace("&", "&amp;");
		text=text.replace("<", "&lt;");
		text=text.replace(">", "&gt;");
		text=text.replace("(", "&#40;");
		text=text.replace(")", "&#41;");
		return text;
	}
	
	/**
	 * 判断字符串长度是否超过指定长度
	 * 如果超过截取指定长度的字符串
	 * 数字、英文、空格占一位字节，中文占两位字节
	 */
	public static String getByteLengthStr(String target,int byteLength) {
		// Only strings with more chars than byteLength are cut. A shorter string is returned
		// unchanged, even if its wide characters weigh more than the limit.
		if(null != target && target.length()>byteLength) {
			String result=null;
			int tempTotal=0;
			int tempIndex=0;
			char tempChar=0;
			int n=target.length(); 
			// Characters below 128 weigh 1 and all others weigh 2. The loop stops one character
			// past the limit, and the decrement below drops that character. Example: "abcdef" with
			// a limit of 4 stops after 'e' at weight 5, so the result is "abcd...". With "中文字符"
			// and a limit of 3, it stops after the second character at weight 4, giving "中...".
			for(int i=0;i<n&&tempTotal<=byteLength;i++) {
				tempChar=target.charAt(i);
				tempTotal+=((tempChar& 0xff80)==0)?1:2;
				tempIndex++;
			}
			tempIndex--;
			result=target.substring(0,tempIndex);
			if(tempIndex!=target.length()) result+="...";
			return result;
		}
		return target;
	}

	/**
	 * 向title属性中添加标签
	 */
	private static void appendLegendTitle(StringBuffer buffer,String legend){
		if(null!=legend) {
			int tempIndex=0;
			int length=legend.length();
			// Splits the legend into escaped chunks of DEFAULT_LEGENT_TOOTIP chars with '\r'
			// between them. Example: 150 chars gives the ranges 0-64, 64-128 and 128-150 with two
			// separators, and none after the last chunk.
			for(int i=0;i<length;) {
				tempIndex=i;
				i+=DEFAULT_LEGENT_TOOTIP;
				if(i>length) i=length;
				buffer.append(EscapeUtil.escapeHtmlValue(legend.substring(tempIndex, i)));
				if(i!=length) buffer.append('\r');
			}
		}
	}

	
	/**
	 * Maps null to an empty string and returns any other value unchanged.
	 */
	public static String changeToWOS(String url) {
		if(null==url) return "";
		return url;
	}
	

}
