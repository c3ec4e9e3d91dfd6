/*
 * Builds an .xls workbook in memory with Apache POI and writes it to disk only when closeFile is
 * called. The two writeFile forms and writeData2File open the output stream lazily on first use
 * and then add sheets to the same workbook. The writeFile forms add one unnamed sheet with a
 * user/time row, a title row and data rows, and the second form also turns one cell per row into a
 * HYPERLINK formula. writeData2File adds named sheets for usage and traffic data. closeFile
 * serializes every sheet added so far, closes the stream and clears it so the next write opens the
 * file again, while the workbook itself is kept.
 */
package com.hs.lego.ui.plat.monitor.util;

import com.hs.lego.core.base.constant.Module;
import com.hs.lego.core.sdk.log.Log;
import com.hs.lego.core.sdk.log.LogFactory;

import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.List;
import java.util.Map;

import org.apache.poi.hssf.usermodel.HSSFCell;
import org.apache.poi.hssf.usermodel.HSSFCellStyle;
import org.apache.poi.hssf.usermodel.HSSFFont;
import org.apache.poi.hssf.usermodel.HSSFRow;
import org.apache.poi.hssf.usermodel.HSSFSheet;
import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.apache.poi.hssf.util.HSSFColor;

public class ExcelFileUtil extends FileUtil
{
    /**
     * Row index of the first data row on sheets from writeFile, below the user/time row and the
     * title row; it matches the literal 2 used by writeExcelString and writeExcelWithDetail.
     */
    public static final int DATA_START_ROW = 2;

    /**
     * Data start row on sheets from writeData2File, which have only a title row above it.
     */
    public static final int START_ROW_NUM = 1;

    /**
     * The label at this index is filled from the "traffic" entry of the map given to
     * writeData2File; index 0 takes "usage".
     */
    private static final int TRAFFIC_LABEL_INDEX = 1;

    /**
     * POI column widths are in 1/256 of a character width, so 8000 is about 31 characters.
     */
    private static final int COLUMNWIDTH = 8000;

    private static final Log LOG = LogFactory.getInstance(Module.ATIC_CBB_LOG);

    /**
     * Shared by every sheet written through this instance and never replaced, so sheets added
     * before a closeFile stay in the workbook and are written again by the next closeFile.
     */
    private HSSFWorkbook workbook = new HSSFWorkbook();

    /**
     * Null until a write opens it and again after closeFile; while it is non-null it is reused, so
     * several write calls before closeFile all go to one file.
     */
    private FileOutputStream writeFileOut;

    @Override
    public void writeFile(List<List<String>> dataLst)
    {
        // Without a file name nothing is opened and no sheet is added.
        if (getWriteFileName() == null)
        {
            return;
        }
        try
        {
            if (writeFileOut == null)
            {
                writeFileOut = new FileOutputStream(getWriteFileName());
            }
        }
        catch (FileNotFoundException e)
        {
            // On failure no sheet is added and the caller only sees the log entry.
            LOG.error(e.getMessage());
            return;
        }

        // Only fills the workbook; nothing reaches the file until closeFile.
        writeExcelString(dataLst);
    }

    /***********************************************************************
     * Construct a new ExcelFileUtil instance and set the file extension to xls
     **********************************************************************/
    public ExcelFileUtil()
    {
        setStrExtend("xls");
    }

    /***********************************************************************
     * Write the user name, the time, the column titles and the data rows to a new sheet
     * 
     * @param dataLst
     **********************************************************************/
    private void writeExcelString(List<List<String>> dataLst)
    {
        // Header cells come from the shared column titles, not from the data, so data rows may be
        // longer or shorter than the title row.
        int num = getColTitle().size();
        HSSFSheet sheet = workbook.createSheet();
        // Row 0 holds the user name and time in cells 0 and 1, row 1 the titles, and data starts
        // at row 2.
        HSSFRow rowColUsr = sheet.createRow(0);
        HSSFCell cellUsr = rowColUsr.createCell(0);
        cellUsr.setCellValue(getStrUsrName());
        HSSFCell cellTime = rowColUsr.createCell(1);
        cellTime.setCellValue(getNowTime());
        HSSFRow rowColTitle = sheet.createRow(1);
        // write column names to the worksheet
        for (int i = 0; i < num; i++)
        {
            HSSFCell cellColTitle = rowColTitle.createCell(i);
            cellColTitle.setCellType(HSSFCell.CELL_TYPE_STRING);
            cellColTitle.setCellValue(getColTitle().get(i));
        }
        HSSFCellStyle styleRed = workbook.createCellStyle();
        HSSFCellStyle styleGreen = workbook.createCellStyle();
        HSSFFont fontRed = workbook.createFont();
        fontRed.setColor(HSSFColor.RED.index);
        HSSFFont fontGreen = workbook.createFont();
        fontGreen.setColor(HSSFColor.GREEN.index);
        styleRed.setFont(fontRed);
        styleGreen.setFont(fontGreen);
        int rowNumOfSheet = 2;
        // write the data rows to the worksheet
        for (List<String> lstStr : dataLst)
        {
            HSSFRow row = sheet.createRow(rowNumOfSheet);
            for (int cellNumOfRow = 0; cellNumOfRow < lstStr.size(); cellNumOfRow++)
            {
                HSSFCell cell = row.createCell(cellNumOfRow);
                cell.setCellType(HSSFCell.CELL_TYPE_STRING);
                // The width is set again for every cell of every row, always to the same value.
                sheet.setColumnWidth(cellNumOfRow, COLUMNWIDTH);
                // Null values become empty strings, so each created cell holds a string.
                if (null != lstStr.get(cellNumOfRow))
                {
                    cell.setCellValue(lstStr.get(cellNumOfRow));
                }
                else
                {
                    cell.setCellValue("");
                }
            }
            rowNumOfSheet++;
        }
    }

    /***********************************************************************
     * Write the workbook to the file and close it
     * 
     * @throws IOException
     **********************************************************************/
    @Override
    public void closeFile()
            throws IOException
    {
        // Requires a prior write call, since writeFileOut is null otherwise and this throws
        // NullPointerException; the whole workbook, including sheets from earlier writes, goes
        // into the stream.
        workbook.write(getWriteFileOut());
        getWriteFileOut().flush();
        getWriteFileOut().close();
        // Clearing the stream makes the next write open the file name again, and FileOutputStream
        // truncates it on opening.
        writeFileOut = null;
    }

    /**
     * Get the FileOutputStream of ExcelFile
     * 
     * @return the output stream of the file
     */
    public FileOutputStream getWriteFileOut()
    {
        return writeFileOut;
    }

    /**
     * Set the FileOutputStream
     * 
     * @param writeFileOut
     */
    public void setWriteFileOut(FileOutputStream writeFileOut)
    {
        this.writeFileOut = writeFileOut;
    }

    /**
     * Write the excel file with going to detail page link
     * 
     * @param dataLst
     * @param detailLink
     */
    @Override
    public void writeFile(List<List<String>> dataLst, String detailLink)
    {
        if (getWriteFileName() == null)
        {
            return;
        }
        try
        {
            if (writeFileOut == null)
            {
                writeFileOut = new FileOutputStream(getWriteFileName());
            }
        }
        catch (FileNotFoundException e)
        {
            LOG.error(e.getMessage());
            return;
        }
        // As with writeFile, the workbook is only filled here and nothing reaches the file until
        // closeFile.
        writeExcelWithDetail(dataLst, detailLink);
    }

    /***********************************************************************
     * Write the data rows to a new sheet; the last value of each row is the log id
     * used to link the second-to-last cell to its detail file
     * 
     * @param dataLst
     * @param detailLink
     **********************************************************************/
    private void writeExcelWithDetail(List<List<String>> dataLst, String detailLink)
    {
        int num = getColTitle().size();
        HSSFSheet sheet = workbook.createSheet();
        HSSFRow rowColUsr = sheet.createRow(0);
        HSSFCell cellUsr = rowColUsr.createCell(0);
        cellUsr.setCellValue(getStrUsrName());
        HSSFCell cellTime = rowColUsr.createCell(1);
        cellTime.setCellValue(getNowTime());
        HSSFRow rowColTitle = sheet.createRow(1);
        for (int i = 0; i < num; i++)
        {
            HSSFCell cellColTitle = rowColTitle.createCell(i);
            cellColTitle.setCellType(HSSFCell.CELL_TYPE_STRING);
            cellColTitle.setCellValue(getColTitle().get(i));
        }
        HSSFCellStyle styleRed = workbook.createCellStyle();
        HSSFCellStyle styleGreen = workbook.createCellStyle();
        HSSFFont fontRed = workbook.createFont();
        fontRed.setColor(HSSFColor.RED.index);
        HSSFFont fontGreen = workbook.createFont();
        fontGreen.setColor(HSSFColor.GREEN.index);
        styleRed.setFont(fontRed);
        styleGreen.setFont(fontGreen);
        int rowNumOfSheet = 2;

        // One style and font are shared by every linked row of the sheet.
        HSSFCellStyle linkStyle = workbook.createCellStyle();
        HSSFFont font = workbook.createFont();
        font.setFontName("Arial");
        font.setUnderline(HSSFFont.U_SINGLE);
        font.setColor(HSSFColor.BLUE.index);
        linkStyle.setFont(font);

        for (List<String> lstStr : dataLst)
        {
            HSSFRow row = sheet.createRow(rowNumOfSheet);
            // The loop stops before the last value, which is the log id and never becomes a cell;
            // a row of [time, msg, 42] gives the cells time and msg, and a one-element row gives
            // an empty row.
            for (int cellNumOfRow = 0; cellNumOfRow < lstStr.size() - 1; cellNumOfRow++)
            {
                HSSFCell cell = row.createCell(cellNumOfRow);
                cell.setCellType(HSSFCell.CELL_TYPE_STRING);
                sheet.setColumnWidth(cellNumOfRow, COLUMNWIDTH);
                if (null != lstStr.get(cellNumOfRow))
                {
                    cell.setCellValue(lstStr.get(cellNumOfRow));
                }
                else
                {
                    cell.setCellValue("");
                }

                // Make the second-to-last cell a hyperlink unless the log id is "-1"
                String logId = (lstStr.get(lstStr.size() - 1));
                // Only the second-to-last value, the last visible cell, becomes a link, and only
                // when the id is not "-1".
                if (!logId.equals("-1") && cellNumOfRow == lstStr.size() - 2)
                {
                    String strVal = "";
                    if (null != lstStr.get(cellNumOfRow))
                    {
                        strVal = lstStr.get(cellNumOfRow);
                    }
                    // The underlined blue link style replaces the plain look that the cell's text
                    // value would have.
                    cell.setCellStyle(linkStyle);
                    // double quotes inside formula string literals are escaped by doubling them
                    String link = (detailLink + logId + ".txt").replace("\"", "\"\"");
                    cell.setCellFormula("HYPERLINK(\"" + link + "\",\""
                            + strVal.replace("\"", "\"\"") + "\")");
                }
            }
            rowNumOfSheet++;
        }
    }

    /**
     * Write data to excel file, each data list store in a special label name
     * 
     * @param mapData
     */
    public void writeData2File(Map<String, List<List<String>>> mapData)
    {
        if (getWriteFileName() == null)
        {
            return;
        }

        try
        {
            if (writeFileOut == null)
            {
                writeFileOut = new FileOutputStream(getWriteFileName());
            }
        }
        catch (FileNotFoundException e)
        {
            LOG.error("file not found exception");
            return;
        }

        // Labels and column title lists are read by the same index, so getColTitleList needs an
        // entry for each label handled; closeFile must still be called to write the sheets to
        // disk.
        for (int lableNum = 0; lableNum < getLabelName().size(); lableNum++)
        {
            // Only index 0 (usage) and index 1 (traffic) are written; any further labels are
            // skipped.
            if (lableNum == 0)
            {
                String labelName = getLabelName().get(lableNum);
                List<String> colTitle = getColTitleList().get(lableNum);
                // If the map has no "usage" entry, the null list makes writeExcelData throw
                // NullPointerException when it iterates.
                List<List<String>> usageList = mapData.get("usage");
                writeExcelData(labelName, colTitle, usageList);
            }
            else if (lableNum == TRAFFIC_LABEL_INDEX)
            {
                String labelName = getLabelName().get(lableNum);
                List<String> colTitle = getColTitleList().get(lableNum);
                // The same holds for a missing "traffic" entry.
                List<List<String>> trafficList = mapData.get("traffic");
                writeExcelData(labelName, colTitle, trafficList);
            }
        }
    }

    /**
     * Write data list to workbook create sheet
     * 
     * @param labelName
     * @param colTitle
     * @param dataList
     */
    private void writeExcelData(String labelName, List<String> colTitle,
                                List<List<String>> dataList)
    {
        // Each sheet is named after its label, so the label list decides the sheet names in the
        // file.
        HSSFSheet sheet = workbook.createSheet(labelName);

        // Titles go in row 0 and data starts at START_ROW_NUM, so these sheets have no user/time
        // row.
        HSSFRow rowColTitle = sheet.createRow(0);

        // write column names to the worksheet
        for (int i = 0; i < colTitle.size(); i++)
        {
            HSSFCell cellColTitle = rowColTitle.createCell(i);
            cellColTitle.setCellType(HSSFCell.CELL_TYPE_STRING);
            cellColTitle.setCellValue(colTitle.get(i));
        }

        HSSFCellStyle styleRed = workbook.createCellStyle();
        HSSFCellStyle styleGreen = workbook.createCellStyle();
        HSSFFont fontRed = workbook.createFont();
        fontRed.setColor(HSSFColor.RED.index);
        HSSFFont fontGreen = workbook.createFont();
        fontGreen.setColor(HSSFColor.GREEN.index);
        styleRed.setFont(fontRed);
        styleGreen.setFont(fontGreen);
        int rowNumOfSheet = START_ROW_NUM;

        // write the data rows to the worksheet
        for (List<String> lstStr : dataList)
        {
            HSSFRow row = sheet.createRow(rowNumOfSheet);
            for (int cellNumOfRow = 0; cellNumOfRow < lstStr.size(); cellNumOfRow++)
            {
                HSSFCell cell = row.createCell(cellNumOfRow);
                cell.setCellType(HSSFCell.CELL_TYPE_STRING);
                sheet.setColumnWidth(cellNumOfRow, COLUMNWIDTH);
                // Null values become empty strings, as on the other sheets.
                if (null != lstStr.get(cellNumOfRow))
                {
                    cell.setCellValue(lstStr.get(cellNumOfRow));
                }
                else
                {
                    cell.setCellValue("");
                }
            }
            rowNumOfSheet++;
        }
    }

}
