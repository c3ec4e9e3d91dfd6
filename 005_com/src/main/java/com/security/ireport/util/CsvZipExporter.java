/*
 * Writes report tables as CSV files packed into one zip archive written to the caller's stream.
 * Each constructor does the whole export: it wraps the stream in a ZipOutputStream, writes every
 * table, and closes the archive in a finally block, so an instance is used once. Each table gets a
 * zip entry that starts with a header line, and rows beyond MAXROW roll into a further entry that
 * repeats the header. The fields rowCount, entrySuffix and nameMap are shared by put, putGroup,
 * newEntry and the grouped writers; rowCount equal to 1 means no entry is open yet for the current
 * table. Grouped tables are written recursively, with merged parent cells placed in front of each
 * row.
 */
package com.security.ireport.util;

import com.hs.lego.core.base.constant.Module;
import com.hs.lego.core.sdk.log.Log;
import com.hs.lego.core.sdk.log.LogFactory;
import com.security.ireport.engine.ProviderException;
import com.security.ireport.engine.ReportSession;
import com.security.ireport.engine.definition.IRColumn;
import com.security.ireport.engine.definition.IRTable;
import com.security.ireport.engine.definition.IReport;
import com.security.ireport.engine.output.ExportReport;
import com.security.ireport.model.vo.TableCellObj;
import com.security.ireport.model.vo.TableObj;
import com.security.ireport.model.vo.group.TableCellNode;

import java.io.IOException;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.poi.hssf.record.common.UnicodeString;
import org.apache.tools.zip.ZipEntry;
import org.apache.tools.zip.ZipOutputStream;

public class CsvZipExporter {

    private static final transient Log LOG = LogFactory
            .getInstance(Module.ATIC_CBB_REPORT);
    
	/**
	 * Every cell is appended followed by TOKEN, and the trailing TOKEN is removed once the line is
	 * complete.
	 */
	private static final String TOKEN = ",";
	private static final String NEWLINE = "\n";
	/**
	 * Limits lines per entry, header included: newEntry leaves rowCount at 2 and rows are written
	 * while rowCount is at most 65535, so each entry holds the header plus 65534 data rows.
	 */
	private static final int MAXROW = 65535;
	private static final String SEPARATOR = "_"; // 文件名分隔符

    // 包含 .csv的后缀
    private static final String EXTENTION = ".csv";

	// 用于记录导出到第几行，实现分页(Entry)
	private int rowCount = 1;

	/**
	 * Reset to 0 after each table, so every table and every page restarts at suffix 0; nameMap
	 * keeps the entry names distinct.
	 */
	private int entrySuffix = 0; // 用于标识第几条记录，作为后缀
	/**
	 * Every entry and every line goes through this stream; only newEntry opens entries.
	 */
	private ZipOutputStream gOut; // 生成输出流
	/**
	 * Used both for the encoding of entry names and for the bytes of every CSV line.
	 */
	private String charSet = "GBK";

	// 记录所有的TableID和生成的entryID对应，实现子文件的命名规范
	private Map<String, List<String>> nameMap = new HashMap<String, List<String>>();

	/**
	 * <p>构造方法1</p>
	 */
	public CsvZipExporter(OutputStream outStream,
                                            List<ReportSession> reportSessList) throws ProviderException {
		// The export runs here during construction; I/O and runtime failures are logged and
		// wrapped in ProviderException.
		try {
			gOut = new ZipOutputStream(outStream); 

			// Sets how entry names, which contain table ids, are encoded inside the archive.
			gOut.setEncoding(charSet);
			// Page size used to fetch each table's rows from the session one page at a time.
			int pgSize = IReportConfigUtil.getInstance()
                    .getExportPageSize(); // 获取性能阀值
			for (int i = 0; i < reportSessList.size(); i++) {
                ReportSession rsession = reportSessList.get(i);
                IReport report = reportSessList.get(i).getIReport();
                exportTable(rsession, report, pgSize);
			}
		} catch (IOException e) {
			LOG.error("export Csv failed", e);
			throw new ProviderException(e);
        } catch (RuntimeException e) {
            LOG.error("export Csv failed", e);
            throw new ProviderException(e);
        } finally {
			// Closing the zip also closes the caller's stream. A failure to close is reported to the caller.
			try {
				// If closing fails, its ProviderException replaces any exception already leaving
				// the try block.
				close();
			} catch (IOException e) {
                LOG.error(e);
                throw new ProviderException(e);
			}
		}

	}

    /**
     * <p>构造方法2</p>
     */
    public CsvZipExporter(List<TableObj> tabObjList,
                                            OutputStream outStream) throws IOException {
        // Writes each TableObj in list order through put only, with no grouped layout and no
        // paging; IOException reaches the caller unwrapped.
        try {
            gOut = new ZipOutputStream(outStream);
            gOut.setEncoding(charSet);
            for (int i = 0; i < tabObjList.size(); i++) {
                put(tabObjList.get(i));
            }
        } finally {
            close();
        }
    }

	/**
	 * 有些tbale分页大小大于最大分页，则多个文件
	 * @param rsession
	 * @param report
	 * @param pgSize
     * @throws IOException
     */
	private void exportTable(ReportSession rsession, IReport report, int pgSize)
            throws IOException, ProviderException {
		List<IRTable> tableList = report.getIRTableList(rsession.getSwitchOption());
		for (int j = 0; j < tableList.size(); j++) {
			long allCount = rsession.getAllCount(tableList.get(j)
					.getDataSource()); // 获取全部
			// Rounds the page count up: 250 rows with a page size of 100 give 2, then 3 because of
			// the remainder of 50. A table with 0 rows gets no page and no entry.
			long pageCount = allCount / pgSize;
			if (allCount % pgSize != 0) {
				pageCount++;
			}
			// put and putGroup reset rowCount after each call, so each page opens its own entry.
			for (int pgIndex = 1; pgIndex <= pageCount; pgIndex++) {
				TableObj tableObj = ExportReport.getTabObjList(rsession,
                        tableList.get(j), pgIndex, pgSize);
                // A group number above 1 selects the tree layout, and the same number sets how
                // many empty cells precede each detail row.
                if (tableList.get(j).getGroupNum() > 1) {
                    putGroup(tableObj, tableList.get(j).getGroupNum());
                } else {
                    put(tableObj);
                }
			}
		}
	}

    private void putGroup(TableObj tableObj, int num) throws IOException {
        // newEntry
        if (1 == rowCount) {
            // Opens the entry and writes the header before the data is checked, so an empty table
            // still yields a header-only entry.
            newEntry(tableObj);
        }
        List<TableCellNode> tableCellNodeList = tableObj
                .getGroupTableCellNodeList();
        if (null == tableCellNodeList || tableCellNodeList.isEmpty()) {
            // Resets the paging state so the next table starts a fresh entry at suffix 0.
            rowCount = 1;
            entrySuffix = 0;
            return;
        }

        // Starts at depth 0 with an empty builder; each row is built in it, and addNewRowCount
        // writes and clears it.
        fillExportDataByGroup(tableCellNodeList, tableObj, new StringBuilder(), num, 0);

        rowCount = 1;
        entrySuffix = 0;
    }

    private boolean isListNotEmpty(List list) {
        return null != list && !list.isEmpty();
    }

    /**
     * Quotes a value only when it contains a comma, quote, or line break, doubling inner quotes:
     * a"b,c becomes "a""b,c".
     */
    private static String escapeCsv(String value) {
        if (value.indexOf(',') < 0 && value.indexOf('"') < 0
                && value.indexOf('\n') < 0 && value.indexOf('\r') < 0) {
            return value;
        }
        return "\"" + value.replace("\"", "\"\"") + "\"";
    }

    //递归实现
    private void fillExportDataByGroup(List<TableCellNode> exportNodeList, TableObj tableObj,
                                       StringBuilder builder, int num, int currentIndex) throws IOException {
        // Walks the node tree depth first. A node with export data writes its first element as a
        // total row and its other elements as detail rows. Any other node recurses into its
        // children one level deeper, writing its own total row before or after them according to
        // isTotalBarDown.
        List<Object> exportObjList = null;
        TableCellObj[] childObj = null;

        for (TableCellNode tempNode : exportNodeList) {
            //如果有节点数据，则导出，
            exportObjList = tempNode.getExportObjList();
            if (isListNotEmpty(exportObjList)) {

                // The first element is an Object[] of total values; every later element is a
                // TableCellObj[] row.
                addTotalBarData(tableObj, builder, (Object[])exportObjList.get(0),
                        tempNode, currentIndex);

                //多条数据
                int tempNum = exportObjList.size();
                for (int index = 1; index < tempNum; index++) {
                    //如果超过，则新建文件(Entry)
                    if (rowCount > MAXROW) {
                        rowCount = 1;
                        newEntry(tableObj);
                    }
                    childObj = (TableCellObj[])(exportObjList.get(index));
                    //前方空num格
                    for (int i = 0; i < num; i++) {
                        // Pads with num empty cells, so num 2 gives a line that starts with ",,".
                        builder.append("").append(TOKEN);
                    }
                    for (TableCellObj tempCellObj : childObj) {
                        builder.append(escapeCsv(new UnicodeString(tempCellObj.getDataText()).toString())).append(TOKEN);
                    }
                    // Writes the line, moves rowCount on, and clears the builder for the next row.
                    addNewRowCount(builder);
                }
                continue;
            }

            //向上合并(包含叶子结点跟节点)
            if (!tableObj.isTotalBarDown() && null != tempNode.getTotalBarShowData()) {
                addTotalBarData(tableObj, builder, tempNode.getTotalBarShowData(), tempNode, currentIndex);
            }

            //递归
            fillExportDataByGroup(tempNode.getChildNodeList(), tableObj, builder, num, currentIndex + 1);

            //向下合并，必须放置在填充完子元素之后
            if (tableObj.isTotalBarDown() && null != tempNode.getTotalBarShowData()) {
                addTotalBarData(tableObj, builder, tempNode.getTotalBarShowData(), tempNode, currentIndex);
            }
        }
    }

    //合并格子写入方法，因为合并格子有可能向上合并，有可能向下合并
    private void addTotalBarData(TableObj tableObj, StringBuilder builder, Object[] childObj,
            TableCellNode tableCellNode, int currentIndex) throws IOException {
        //如果超过，则新建文件(Entry)
        if (rowCount > MAXROW) {
            // Rolls over before the line is built, so the new entry starts with the header and
            // then this row.
            rowCount = 1;
            newEntry(tableObj);
        }

        //向上填充顺序(break是跳出while循环)
        TableCellNode parent = tableCellNode;
        int tempIndex = currentIndex;
        // Builds the leading cells right to left by inserting at position 0. Each ancestor not yet
        // written gets its text and is marked, so a merged cell's text appears only on the first
        // row beneath it. At the first ancestor already written, tempIndex + 1 empty cells pad the
        // remaining levels. For a depth-1 node whose parent was written, the prefix becomes
        // ",nodeText,".
        while (null != parent) {
            //尚未写入过的父节点，写入其文本并继续向上
            if (!parent.isHasRowspan()) {
                parent.setHasRowspan(Boolean.TRUE);
                builder.insert(0, TOKEN).insert(0, escapeCsv(new UnicodeString(parent.getDataText()).toString()));
                parent = parent.getParent();
                tempIndex --;
                continue;
            }
            //如果已经加了则依次填充空行
            for (int index = 0; index < tempIndex + 1; index ++) {
                builder.insert(0, TOKEN).insert(0, "");
            }
            break;
        }

        //写入该行的格子数据
        for (Object tempCellObj : childObj) {
            // Total values are arbitrary objects and are rendered with String.valueOf.
            builder.append(escapeCsv(new UnicodeString(String.valueOf(tempCellObj)).toString())).append(TOKEN);
        }

        addNewRowCount(builder);
    }

    /**
     * Expects a non-empty builder ending in TOKEN. It replaces that TOKEN with NEWLINE, writes the
     * line to the current entry, counts it, and empties the builder for reuse.
     */
    private void addNewRowCount(StringBuilder builder) throws IOException {
        // 删除最后一个','
        builder.deleteCharAt(builder.length() - 1);
        builder.append(NEWLINE);
        gOut.write(builder.toString().getBytes(charSet));
        // 进行下一行
        rowCount++;
        builder.delete(0, builder.length());
    }

    /**
	 * 将表格导出
	 * 
	 * @param tableObj
     * @throws IOException
     */
	private void put(TableObj tableObj) throws IOException {
		// rowCount is 1 only when no entry is open for this table, so the first call opens one and
		// writes the header.
		if (1 == rowCount) {
			newEntry(tableObj);
		}

		// The entry already holds the header, so an empty map leaves a header-only file.
		if (null == tableObj.getCellOjbListMap()
                || tableObj.getCellOjbListMap().isEmpty()) {
			rowCount = 1;
			entrySuffix = 0;
			return;
		}

		List<TableCellObj[]> dataset = null;

		// 默认按map的key顺序导出
        Collection<String> groupKeys = tableObj.getCellOjbListMap().keySet();
        // A non-empty group key list overrides the map's own key order.
        if (null != tableObj.getGroupKeyList()
                && tableObj.getGroupKeyList().size() > 0) {
			groupKeys = tableObj.getGroupKeyList();
		}

		for (String key : groupKeys) {
			dataset = tableObj.getCellOjbListMap().get(
					key);
			for (int i = 0; i < dataset.size(); i++) {
				// 如果超过，则新建文件(Entry)
				if (rowCount > MAXROW) {
					rowCount = 1;
					newEntry(tableObj);
				}
				gOut.write(getTableLine(dataset, i)); // 写完之后一行
				rowCount++;
			}

		}
		// Resets the state so the next table or page opens a new entry starting again at suffix 0.
		rowCount = 1;
		entrySuffix = 0;
	}

	/**
	 * 关闭 OutputStream, 必要的动作
	 * 
	 * @throws IOException
	 */
	private void close() throws IOException {
		// 只关闭父Zip 流即可
		gOut.flush();
		// Closing the ZipOutputStream finishes the archive by writing its central directory.
		gOut.close();
	}

	private void newEntry(TableObj tableObj) throws IOException {
		// Repeated base names get a count suffix: pages of table t are named t_0, then t_0(1),
		// then t_0(2), since each name is added to the list under the base name.
		String entryName = tableObj.getId() + SEPARATOR + entrySuffix;
		if (nameMap.containsKey(entryName)) {
			String tempName = entryName;
			entryName += "(" + nameMap.get(tempName).size() + ")";
			nameMap.get(tempName).add(entryName);
		} else {
			List<String> list = new ArrayList<String>();
			list.add(entryName);
			nameMap.put(entryName, list);
		}

        // putNextEntry closes any entry still open before starting the new one.
        gOut.putNextEntry(new ZipEntry(entryName + EXTENTION)); // EntryName,实际上类似子文件名
		entrySuffix++;
		// 写表头
		gOut.write(getTableHeader(tableObj));
		// Counts the header line so the MAXROW limit includes it.
		rowCount++;
	}

	/**
	 * 生成表头byte数组,以字符串形式，用逗号分割
	 * 
	 * @param tableObj
	 * @return
	 */
	private byte[] getTableHeader(TableObj tableObj)
            throws UnsupportedEncodingException {
		StringBuffer header = new StringBuffer();
		List<IRColumn> columns = tableObj.getColumnList();
		// With no columns the header is empty bytes, yet newEntry still counts it as a row.
		if (!columns.isEmpty()) {
			for (IRColumn column : columns) {
				header.append(escapeCsv(new UnicodeString(column.getHeader()).toString())).append(TOKEN);
			}
			header.deleteCharAt(header.length() - 1);
			header.append(NEWLINE);
		}
		
		return header.toString().getBytes(charSet);
	}

	private byte[] getTableLine(List<TableCellObj[]> dataset, int line)
            throws UnsupportedEncodingException {
		StringBuffer header = new StringBuffer();
		// Writes one row through each cell's toString; an empty dataset yields empty bytes.
		if (dataset != null && !dataset.isEmpty()) {
			for (TableCellObj value : dataset.get(line)) {
				header.append(escapeCsv(new UnicodeString(value.toString()).toString())).append(TOKEN);
			}
			header.deleteCharAt(header.length() - 1);
			header.append(NEWLINE);
		}
		
		return header.toString().getBytes(charSet);
	}

}
