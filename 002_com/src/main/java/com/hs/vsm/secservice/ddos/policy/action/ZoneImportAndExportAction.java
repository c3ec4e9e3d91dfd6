/*
 * Imports zones from an uploaded Excel sheet, exports IP-domain pairs to a CSV file, exports zone
 * policy to XML on a background thread, and checks the request parameters these actions use.
 * Import runs getWorkbook, validateWorkbook and getImportZoneFromWorkbook, saves the accepted rows
 * through the zone service, then merges those results with the rows rejected while parsing.
 * Rejected rows collect in frontOperationList and accepted ones in zoneInfoFormList; both fields
 * are shared by the import steps. Zone export first passes submitted ids through dealIds for
 * permission checks, then dealExport starts ExportZonePolicyThread, waits for it to end and writes
 * an operation log entry.
 */
package com.hs.vsm.secservice.ddos.policy.action;

import com.hs.atic.bis.util.BisUtil;
import com.hs.atic.bis.util.ZoneBisUtil;
import com.hs.atic.sdk.util.AticErrorCodeDef;
import com.hs.atic.sdk.zone.form.IpDomainForm;
import com.hs.atic.sdk.zone.form.ZoneInfoForm;
import com.hs.atic.sdk.zone.form.ZoneIpForm;
import com.hs.atic.sdk.zone.form.ZoneListIpForm;
import com.hs.atic.sdk.zone.service.IImportAndExportService;
import com.hs.atic.sdk.zone.service.IIpDomainService;
import com.hs.atic.sdk.zone.service.IZoneImportAndExportXmlService;
import com.hs.atic.sdk.zone.service.IZoneService;
import com.hs.atic.util.AticUtil;
import com.hs.lego.core.log.CrashThreadHandler;
import com.hs.lego.cbb.user.sdk.model.User;
import com.hs.lego.core.base.constant.Module;
import com.hs.lego.core.sdk.comm.BatchOperation;
import com.hs.lego.core.sdk.comm.BatchOperationResult;
import com.hs.lego.core.sdk.exception.LegoCheckedException;
import com.hs.lego.core.sdk.log.Log;
import com.hs.lego.core.sdk.log.LogFactory;
import com.hs.lego.core.sdk.util.IPUtil;
import com.hs.lego.ui.plat.common.constants.LangPair;
import com.hs.lego.ui.plat.common.webapp.action.BaseAction;
import com.hs.vsm.secservice.ddos.policy.beans.DeviceAndGroup;
import com.hs.vsm.secservice.ddos.policy.ref.ZoneReferUtil;
import com.hs.vsm.secservice.ddos.policy.util.CSVReader;
import com.hs.vsm.secservice.ddos.policy.util.ZoneConstants;
import com.hs.vsm.secservice.ddos.policy.util.ZoneUtil;
import com.hs.vsm.secservice.sdk.module.ddos.form.ExportZoneConditionForm;
import com.hs.vsm.secservice.sdk.module.ddos.form.ZoneDeviceForm;
import com.hs.vsm.secservice.sdk.module.ddos.form.ZonePolicyIOForm;
import com.hs.vsm.secservice.sdk.module.ddos.form.ZoneServiceForm;
import com.hs.vsm.secservice.sdk.module.ddos.service.IZoneDeviceService;
import com.hs.vsm.secservice.sdk.module.ddos.service.IZoneServiceService;
import com.huawei.atic.device.model.AticDevice;
import com.huawei.atic.sdk.bis.form.DefendGroupForm;
import com.huawei.atic.sdk.bis.service.IDefendGroupService;
import com.huawei.atic.secne.common.LocaleUtil;
import com.huawei.atic.secne.sdk.service.IAticDeviceService;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.servlet.http.HttpServletRequest;

import jxl.Cell;
import jxl.Sheet;
import jxl.Workbook;
import jxl.read.biff.BiffException;

import org.apache.commons.io.output.FileWriterWithEncoding;
import org.apache.struts2.ServletActionContext;

/**
 * 
 * <strong>NE Global application</strong>
 * <p>
 * 
 * <pre>
 * Zone import/export Action
 * </pre>
 * 
 * </p>
 * <p>
 * <tt>Zone Management</tt>
 * </p>
 * 
 */
public class ZoneImportAndExportAction extends BaseAction {

  /**
   * Column positions 0 to 11 of the import sheet. validateWorkbook and the row parsers read cells
   * only by these positions, so moving a template column means changing the matching constant.
   */
  public static final int NUMBER_ZONE_NAME = 0;

  public static final int NUMBER_ZONE_DESC = 1;

  public static final int NUMBER_ZONE_TYPE = 2;

  public static final int NUMBER_ZONE_CONTACT = 3;

  public static final int NUMBER_ZONE_TELEPHONE = 4;

  public static final int NUMBER_ZONE_MOBILE = 5;

  public static final int NUMBER_ZONE_POST = 6;

  public static final int NUMBER_ZONE_EMAIL = 7;

  public static final int NUMBER_ZONE_ADDRESS = 8;

  public static final int NUMBER_ZONE_REAMRK = 9;

  public static final int NUMBER_ZONE_REGULAR_LISTIP = 10;

  public static final int NUMBER_ZONE_EXCULDE_LISTIP = 11;

  /**
   * Index of the last column. validateWorkbook expects NUMBER_ELEVEN + 1, that is 12, columns in
   * both the sheet and the header row.
   */
  public static final int NUMBER_ELEVEN = 11;

  /**
   * Request parameter name that dealIds uses to take zone ids from the bound idStr field.
   */
  public static final String TAG = "idStr";

  /**
   * Orders devices by defense group name, ascending by String.compareTo. initDevicesAndGroups
   * sorts only grouped devices with it, and those always have a name taken from a group form.
   */
  static Comparator<DeviceAndGroup> comparator = new Comparator<DeviceAndGroup>() {

    @Override
    public int compare(DeviceAndGroup dev1, DeviceAndGroup dev2) {
      return dev1.getDefGroupName().compareTo(dev2.getDefGroupName());
    }
  };

  /**
   * Operation log keys: dealExport uses the ".all" key when exportTag is "exportAll" and the other
   * key otherwise.
   */
  public static final String EXPORT_BY_ZONE = "atic.bis.policy.exportZone";

  public static final String EXPORT_BY_ZONE_ALL = "atic.bis.policy.exportZone.all";

  private static final long serialVersionUID = 2212426292223304616L;

  /**
   * Logger object
   */
  private static Log logger = LogFactory.getInstance(Module.ATIC_CBB_POLICY);

  /**
   * 1-based first and last positions of the zone range to export. validateStartAndEndNum4Back
   * checks them against zoneCount, and dealExport hands both to the export thread.
   */
  private Integer startNum;

  private Integer endNum;

  /**
   * Bound from the request. validateSuperSize checks the raw request parameter, not this field.
   */
  private boolean superSize;

  /**
   * The import file path
   */
  private String importFilePath;

  /**
   * The progress id to update current progress
   */
  private Long progressId;

  /**
   * The service of zone
   */
  private IZoneService zoneService;

  /**
   * Fetched lazily through ZoneReferUtil in selectExportByDeviceValateCount when the setter has
   * not supplied it.
   */
  private IZoneServiceService zoneServiceService;

  /**
   * The service of zone import/export
   */
  private IZoneImportAndExportXmlService zoneImportAndExportXmlService;

  /**
   * The service of zone import/export
   */
  private IImportAndExportService importAndExportService;

  /**
   * The ZoneInfoForm list of this Action
   */
  private List<ZoneInfoForm> zoneInfoFormList = new ArrayList<ZoneInfoForm>();

  /**
   * The BatchOperation list of front check
   */
  private List<BatchOperation> frontOperationList = new ArrayList<BatchOperation>();

  /**
   * Label and key pairs offered on the zone export content page, filled by
   * initSelectExportContentList.
   */
  private List<LangPair> selectExportContentList;

  /**
   * Label and key pairs offered on the device export content page, filled by
   * initSelectExportContentByDeviceList.
   */
  private List<LangPair> selectExportContentByDeviceList;

  private String selectExportContents;

  /**
   * Copied into both the ZonePolicyIOForm and the ExportZoneConditionForm by dealExport.
   */
  private String dimension;

  /**
   * Names the device export file and the operation log target. dealExport also uses it to look up
   * the device name for log parameters.
   */
  private String deviceIp;

  /**
   * For device exports dealExport wraps this single id in the device id list. It is also stored on
   * the condition form in every export.
   */
  private Long deviceId;

  /**
   * Comma-separated zone names. validateZoneNames checks the bound value against idStr, and
   * dealExport later replaces it with the names it writes to the operation log.
   */
  private String zoneNames;

  /**
   * 判断是全部导出还是选中导出
   */
  private String exportTag;

  /**
   * Number of zones in scope. zoneDeviceFormsList sets it from the zone id count, and
   * selectExportByDeviceValateCount sets it only when there are more than 1000 zones. It stays 0
   * if neither runs and no value is bound, and then every start and end number fails validation.
   */
  private int zoneCount;

  /**
   * 进度条id
   */
  private Long progressBarId;

  /**
   * all选框选中的zoneId
   */
  private String idStr;

  /**
   * 用于存储文件导出名
   */
  private String exportFileName;

  /**
   * 用于存储导出内容的参数
   */
  private String exportContentStr;

  /**
   * 按zone导出时，选中的device的id字符串
   */
  private String deviceIdStr;

  /**
   * 按zone导出时，选中的device集合
   */
  private List<DeviceAndGroup> devicesAndGroups;

  /**
   * Import zone action for batch
   */
  public void importZone() {
    // The order matters: the file is read and its header checked, the caches are cleared, rows are
    // parsed, the service is fetched, then rows are saved, logged and reported. A failure at any
    // step before the save leaves the database untouched.
    try {
      // Get and validate import file
      Workbook workbook = getWorkbook();
      // If the header check fails, the workbook is closed here, because getImportZoneFromWorkbook,
      // which otherwise closes it in its finally block, will not run.
      try {
        validateWorkbook(workbook);
      } catch (RuntimeException e) {
        ZoneUtil.closeWorkbook(workbook);
        throw e;
      }

      // Clear cache
      clearCahe();

      // Get and check the import zone and ip information from import file for
      // batch
      getImportZoneFromWorkbook(workbook);

      // Get the service of zone
      initZoneService();

      // Save import zone and ip information to db from memory
      BatchOperationResult backOperationResult = saveImportZoneAndGetResult();

      // The operation log entry is written once the save returns, whatever the per-row results
      // were.
      getOperateLog().info("atic.user.title.import", "lego.dic.module.AticZone");

      // Clean up with the back end and front end BatchOperationResult for batch
      // add zone
      BatchOperationResult operationResult = cleanUpBatchOperationResult(backOperationResult);

      // Update and close progress bar
      closeProgressBar();
      // Response batch operation result to front end page
      bathResult(operationResult);
    } catch (LegoCheckedException e) {
      // Checked exceptions are rethrown unchanged so that their specific error code reaches the
      // page. Any other exception is wrapped with the generic import error code.
      logger.error("import zone error : " + e.getErrorCode());
      throw e;
    } catch (Exception e) {
      logger.error("import zone error : ", e);
      throw new LegoCheckedException(ZoneConstants.ERROR_CODE_IMPORT_ERROR, e);
    }

  }

  /**
   * method : clearCahe purpose: Clear cache include zoneInfoFormList and
   * frontOperationList
   */
  private void clearCahe() {
    // Only these two lists hold per-import state, so they are the only things to reset.
    zoneInfoFormList.clear();
    frontOperationList.clear();
  }

  /**
   * method : closeProgressBar purpose: Update and close progress bar
   */
  private void closeProgressBar() {
    // Removes the progress entry keyed by the progressId the page supplied. It needs zoneService,
    // which initZoneService sets first.
    zoneService.removeProgressState(progressId);
  }

  /**
   * method : cleanUpBatchOperationResult purpose: Clean up with the back end
   * and front end BatchOperationResult for batch add zone param :
   * backOperationResult the BatchOperationResult of back end return :
   * BatchOperationResult the BatchOperationResult merged
   */
  private BatchOperationResult cleanUpBatchOperationResult(BatchOperationResult backOperationResult) {
    // Parse failures come first in the merged list, followed by the service results in their own
    // order.
    List<BatchOperation> batchOpList = new ArrayList<BatchOperation>();
    for (BatchOperation batchOperation : frontOperationList) {
      batchOpList.add(batchOperation);
    }
    for (BatchOperation batchOperation : backOperationResult.getResult()) {
      batchOpList.add(batchOperation);
    }

    BatchOperationResult batchOperationResult = new BatchOperationResult();
    batchOperationResult.setResult(batchOpList);
    // Every parse failure counts as both failed and total, while succeeded comes only from the
    // service. For example, 3 parse failures plus a service result of 10 total, 2 failed and 8
    // succeeded gives 13 total, 5 failed and 8 succeeded.
    batchOperationResult.setFailCount(frontOperationList.size() + backOperationResult.getFailCount());
    batchOperationResult.setTotalCount(frontOperationList.size() + backOperationResult.getTotalCount());
    batchOperationResult.setSucceedCount(backOperationResult.getSucceedCount());

    return batchOperationResult;
  }

  /**
   * Get the service of zone
   */
  private void initZoneService() {
    // Must run before saveImportZoneAndGetResult and closeProgressBar, both of which call
    // zoneService.
    zoneService = ZoneUtil.getZoneService();
  }

  /**
   * Get the service of zone import/export
   */
  private void initZoneImportAndExportService() {
    // dealExport calls this only while the XML service is still null, so an injected service is
    // kept.
    zoneImportAndExportXmlService = ZoneUtil.getZoneImportAndExportService();
  }

  /*
   * Save import zone information to db from memory
   */
  private BatchOperationResult saveImportZoneAndGetResult() {
    // The user id decides which user the service records for the new zones. getUserId returns 0
    // for administrators.
    Long userId = getUserId();

    // If no zone info to save, result return empty,
    // otherwise result return by service

    BatchOperationResult backOperationResult = new BatchOperationResult();
    backOperationResult.setResult(new ArrayList<BatchOperation>());

    if (!zoneInfoFormList.isEmpty()) {
      logger.info("save zones in memory");
      backOperationResult = zoneService.batchAddZone(zoneInfoFormList, userId, progressId);
    }
    return backOperationResult;
  }

  /**
   * Reads the "currentUser" session attribute, which must be present; the isAdmin string is parsed
   * with Boolean.parseBoolean. An administrator gets 0, and any other user gets their own user id.
   */
  private Long getUserId() {


    User currentUser = (User) getSession().getAttribute("currentUser");
    Long currentUserId = 0L;
    Boolean currentUserIsAdmin = Boolean.parseBoolean(currentUser.getIsAdmin());

    if (currentUserIsAdmin.equals(false)) {
      currentUserId = currentUser.getUserID();
    }

    return currentUserId;
  }

  /**
   * method : getWorkbook purpose: Get and validate import file path: the import
   * file path return : workbook the Excel workbook throws Exception throw
   * Exception description : throw Exception
   * <p>
   * Get and validate import file
   * </p>
   */
  private Workbook getWorkbook() throws BiffException, IOException {
    // The uploaded name is resolved inside the web application's "import" folder. The stream is
    // closed in the finally block on both success and failure.
    Workbook workbook = null;
    InputStream importFileInputStream = null;

    try {
      String importFolderPath = getSession().getServletContext().getRealPath("") + File.separator + "import";
      // Replaces the importFilePath field with the full path, so after this call the field no
      // longer holds the name the page sent.
      importFilePath = importFolderPath + File.separator + importFilePath;
      // Both paths are made canonical before comparing, so "." and ".." segments are resolved
      // first. A name such as "a.xls" resolves inside the folder and passes, while "../a.xls"
      // resolves outside it and is rejected.
      String canonicalFolderPath = new File(importFolderPath).getCanonicalPath();
      String canonicalFilePath = new File(importFilePath).getCanonicalPath();
      // The separator is appended to the folder path, so a sibling folder whose name only starts
      // with "import" does not pass the prefix test.
      if (!canonicalFilePath.startsWith(canonicalFolderPath + File.separator)) {
        throw new LegoCheckedException(ZoneConstants.ERROR_CODE_IMPORT_FILE_IS_WRONG);
      }
      importFileInputStream = new FileInputStream(canonicalFilePath);
      workbook = Workbook.getWorkbook(importFileInputStream);
      return workbook;
    } finally {
      ZoneUtil.closeInputStream(importFileInputStream);
    }
  }

  /**
   * method : validateWorkbook purpose: Check the import file format is ok or
   * not param : workbook the Excel workbook throws : LegoCheckedException
   * description : throw LegoCheckedException
   */
  private void validateWorkbook(Workbook workbook) {
    // A missing workbook, a first sheet without exactly 12 columns, or any header cell not
    // matching its expected title all raise the same import-file error code.
    if (workbook == null) {
      throw new LegoCheckedException(ZoneConstants.ERROR_CODE_IMPORT_FILE_IS_WRONG);
    }
    Sheet sheet = workbook.getSheet(0);
    if (sheet.getColumns() != NUMBER_ELEVEN + 1) {
      throw new LegoCheckedException(ZoneConstants.ERROR_CODE_IMPORT_FILE_IS_WRONG);
    }

    // The third row, index 2, is the header row. It must exist and have exactly 12 cells before
    // any cell is indexed.
    Cell[] cell = sheet.getRow(2);
    if (cell == null || cell.length != NUMBER_ELEVEN + 1) {
      throw new LegoCheckedException(ZoneConstants.ERROR_CODE_IMPORT_FILE_IS_WRONG);
    }
    // Each header cell is trimmed and must equal, ignoring case, either its Chinese or its English
    // title from ZoneConstants, so a sheet with mixed-language headers is still accepted.
    if (!ZoneConstants.EXCEL_TABLENAME_NAME_ZH.equalsIgnoreCase(cell[NUMBER_ZONE_NAME].getContents().trim()) && !ZoneConstants.EXCEL_TABLENAME_NAME_EN.equalsIgnoreCase(cell[NUMBER_ZONE_NAME].getContents().trim())) {
      throw new LegoCheckedException(ZoneConstants.ERROR_CODE_IMPORT_FILE_IS_WRONG);
    }
    if (!ZoneConstants.EXCEL_TABLENAME_DESC_ZH.equalsIgnoreCase(cell[NUMBER_ZONE_DESC].getContents().trim()) && !ZoneConstants.EXCEL_TABLENAME_DESC_EN.equalsIgnoreCase(cell[NUMBER_ZONE_DESC].getContents().trim())) {
      throw new LegoCheckedException(ZoneConstants.ERROR_CODE_IMPORT_FILE_IS_WRONG);
    }

    if (!ZoneConstants.EXCEL_TABLENAME_TYPE_ZH.equalsIgnoreCase(cell[NUMBER_ZONE_TYPE].getContents().trim()) && !ZoneConstants.EXCEL_TABLENAME_TYPE_EN.equalsIgnoreCase(cell[NUMBER_ZONE_TYPE].getContents().trim())) {
      throw new LegoCheckedException(ZoneConstants.ERROR_CODE_IMPORT_FILE_IS_WRONG);
    }
    if (!ZoneConstants.EXCEL_TABLENAME_CONTACT_ZH.equalsIgnoreCase(cell[NUMBER_ZONE_CONTACT].getContents().trim()) && !ZoneConstants.EXCEL_TABLENAME_CONTACT_EN.equalsIgnoreCase(cell[NUMBER_ZONE_CONTACT].getContents().trim())) {
      throw new LegoCheckedException(ZoneConstants.ERROR_CODE_IMPORT_FILE_IS_WRONG);
    }

    if (!ZoneConstants.EXCEL_TABLENAME_TELEPHONE_EN.equalsIgnoreCase(cell[NUMBER_ZONE_TELEPHONE].getContents().trim()) && !ZoneConstants.EXCEL_TABLENAME_TELEPHONE_ZH.equalsIgnoreCase(cell[NUMBER_ZONE_TELEPHONE].getContents().trim())) {
      throw new LegoCheckedException(ZoneConstants.ERROR_CODE_IMPORT_FILE_IS_WRONG);
    }

    if (!ZoneConstants.EXCEL_TABLENAME_PHONE_ZH.equalsIgnoreCase(cell[NUMBER_ZONE_MOBILE].getContents().trim()) && !ZoneConstants.EXCEL_TABLENAME_PHONE_EN.equalsIgnoreCase(cell[NUMBER_ZONE_MOBILE].getContents().trim())) {
      throw new LegoCheckedException(ZoneConstants.ERROR_CODE_IMPORT_FILE_IS_WRONG);
    }

    if (!ZoneConstants.EXCEL_TABLENAME_ZIP_ZH.equalsIgnoreCase(cell[NUMBER_ZONE_POST].getContents().trim()) && !ZoneConstants.EXCEL_TABLENAME_ZIP_EN.equalsIgnoreCase(cell[NUMBER_ZONE_POST].getContents().trim())) {
      throw new LegoCheckedException(ZoneConstants.ERROR_CODE_IMPORT_FILE_IS_WRONG);
    }

    if (!ZoneConstants.EXCEL_TABLENAME_EMAIL_ZH.equalsIgnoreCase(cell[NUMBER_ZONE_EMAIL].getContents().trim()) && !ZoneConstants.EXCEL_TABLENAME_EMAIL_EN.equalsIgnoreCase(cell[NUMBER_ZONE_EMAIL].getContents().trim())) {
      throw new LegoCheckedException(ZoneConstants.ERROR_CODE_IMPORT_FILE_IS_WRONG);
    }

    if (!ZoneConstants.EXCEL_TABLENAME_ADDRESS_ZH.equalsIgnoreCase(cell[NUMBER_ZONE_ADDRESS].getContents().trim()) && !ZoneConstants.EXCEL_TABLENAME_ADDRESS_EN.equalsIgnoreCase(cell[NUMBER_ZONE_ADDRESS].getContents().trim())) {
      throw new LegoCheckedException(ZoneConstants.ERROR_CODE_IMPORT_FILE_IS_WRONG);
    }

    if (!ZoneConstants.EXCEL_TABLENAME_REMARK_ZH.equalsIgnoreCase(cell[NUMBER_ZONE_REAMRK].getContents().trim()) && !ZoneConstants.EXCEL_TABLENAME_REMARK_EN.equalsIgnoreCase(cell[NUMBER_ZONE_REAMRK].getContents().trim())) {
      throw new LegoCheckedException(ZoneConstants.ERROR_CODE_IMPORT_FILE_IS_WRONG);
    }

    // The last two columns hold the regular and excluded IP lists that
    // getAndCheckImportZoneIpByCells parses.
    if (!ZoneConstants.EXCEL_TABLENAME_REGULARIP_ZH.equalsIgnoreCase(cell[NUMBER_ZONE_REGULAR_LISTIP].getContents().trim()) && !ZoneConstants.EXCEL_TABLENAME_REGULARIP_EN.equalsIgnoreCase(cell[NUMBER_ZONE_REGULAR_LISTIP].getContents().trim())) {
      throw new LegoCheckedException(ZoneConstants.ERROR_CODE_IMPORT_FILE_IS_WRONG);
    }
    if (!ZoneConstants.EXCEL_TABLENAME_EXCULDEIP_ZH.equalsIgnoreCase(cell[NUMBER_ZONE_EXCULDE_LISTIP].getContents().trim()) && !ZoneConstants.EXCEL_TABLENAME_EXCULDEIP_EN.equalsIgnoreCase(cell[NUMBER_ZONE_EXCULDE_LISTIP].getContents().trim())) {
      throw new LegoCheckedException(ZoneConstants.ERROR_CODE_IMPORT_FILE_IS_WRONG);
    }
  }

  /**
   * method : getImportZoneFromWorkbook purpose: Get and check the import zone
   * and zone ip information from import file for batch param : workbook the
   * Excel workbook throws : throws exception description : throws exception
   */
  private void getImportZoneFromWorkbook(Workbook workbook) {
    // Rejected rows are recorded as failed operations and skipped, so one bad row does not stop
    // the import. Only the size limit or an unexpected exception ends the whole import.
    try {
      Sheet sheet = workbook.getSheet(0);
      // getRows is the sheet's row count. Parsing starts at index 3, the first row after the
      // header row that validateWorkbook checked at index 2.
      int count = sheet.getRows();
      // 数据从第4行开始
      for (int i = 3; i < count; i++) {

        // Row cells pass through ZoneUtil.fillCell before being indexed by column position.
        Cell[] cells = ZoneUtil.fillCell(sheet.getRow(i));
        // A row whose name, description and type are all blank is skipped without any failure
        // record.
        boolean isEmptyRow = checkIsEmptyRow(cells);
        if (isEmptyRow) {
          continue;
        }
        // Get and check the zone information from import file for batch
        ZoneInfoForm zoneInfoForm = getAndCheckImportZoneInfoByCells(cells);
        if (zoneInfoForm == null) {
          continue;
        }
        // Zones of the default type skip the IP columns entirely. Any other type must have both IP
        // columns parse, or the row is dropped after its failure is recorded.
        if (!zoneInfoForm.getZoneType().equals(ZoneConstants.ZONE_TYPE_DEFAULT)) {
          List<ZoneListIpForm> zoneListIpFormList = getAndCheckImportZoneIpByCells(cells);

          if (zoneListIpFormList == null) {
            continue;
          }
          // Each custom zone carries both the parsed list entries and the ZoneIpForm list that
          // ZoneUtil derives from them.
          List<ZoneIpForm> zoneIpFormList = ZoneUtil.getZoneIpFormList(zoneListIpFormList);
          zoneInfoForm.setZoneListIpFormList(zoneListIpFormList);
          zoneInfoForm.setZoneIpFormList(zoneIpFormList);
        }
        zoneInfoFormList.add(zoneInfoForm);
      }

      // The limit counts only rows that passed parsing. Going over 1000 throws before anything is
      // saved, and the rows recorded as failed are not reported either.
      if (zoneInfoFormList != null && zoneInfoFormList.size() > 1000) {
        logger.warn("import zone failed, import-zone count over maximum 1000 once import, the import-zone count : "
            + zoneInfoFormList.size());
        throw new LegoCheckedException(ZoneConstants.IMPORT_MAX_ZONE);
      }
    } finally {
      // The workbook is closed on every path out of parsing, including the size-limit exception.
      ZoneUtil.closeWorkbook(workbook);
    }
  }

  /**
   * Only the name, description and type cells decide emptiness. A row with only contact or IP data
   * still counts as non-empty and is parsed.
   */
  private boolean checkIsEmptyRow(Cell[] cells) {
    String zoneName = cells[NUMBER_ZONE_NAME].getContents().trim();
    String zoneDesc = cells[NUMBER_ZONE_DESC].getContents().trim();
    String zoneType = cells[NUMBER_ZONE_TYPE].getContents().trim();
    if (ZoneUtil.isNull(zoneName) && ZoneUtil.isNull(zoneDesc) && ZoneUtil.isNull(zoneType)) {
      return true;
    } else {
      return false;
    }
  }

  /**
   * method : getAndCheckImportZoneInfoByCells purpose: Get and check the zone
   * information from one line of import file param : cells the cells of one
   * line return : zoneInfoForm the ZoneInfoForm description : ZoneInfoForm
   * 
   * 
   */
  private ZoneInfoForm getAndCheckImportZoneInfoByCells(Cell[] cells) {


    // Fields are checked in a fixed order: description, name, type, contact, telephone, mobile,
    // post, email, address, remark. The first failure records one failed operation and returns
    // null, so a row yields at most one error. The description is read first because every failure
    // record uses it as its target name.
    String zoneDesc = cells[NUMBER_ZONE_DESC].getContents().trim();
    boolean isZoneDescPass = ZoneUtil.isValidZoneDesc(zoneDesc);
    if (!isZoneDescPass) {
      logger.info("import zone info failed, the name is wrong, zone name : " + zoneDesc);

      // create BatchOperation for display import zone info error on
      // front end page
      createImportFailedBO(zoneDesc, ZoneConstants.ERROR_CODE_IMPORT_DESC_IS_WRONG);
      return null;
    }

    String zoneName = cells[NUMBER_ZONE_NAME].getContents().trim();
    boolean isZoneNamePass = ZoneUtil.isValidZoneName(zoneName);
    if (!isZoneNamePass) {

      logger.info("import zone info failed, the account is wrong, zone account : " + zoneDesc);

      // create BatchOperation for display import zone info error on
      // front end page
      createImportFailedBO(zoneDesc, ZoneConstants.ERROR_CODE_IMPORT_NAME_IS_WRONG);
      return null;
    }

    String zoneTypeString = cells[NUMBER_ZONE_TYPE].getContents().trim();
    boolean isZoneTypePass = ZoneUtil.isValidZoneType(zoneTypeString);
    if (!isZoneTypePass) {
      logger.info("import zone info failed, the type is wrong, zone type : " + zoneTypeString);

      // create BatchOperation for display import zone info error on
      // front end page
      createImportFailedBO(zoneDesc, ZoneConstants.ERROR_CODE_IMPORT_TYPE_IS_WRONG);
      return null;
    }

    String zoneContact = cells[NUMBER_ZONE_CONTACT].getContents().trim();
    boolean isZoneContactPass = ZoneUtil.isValidZoneContact(zoneContact);
    if (!isZoneContactPass) {
      logger.info("import zone info failed, the contact is wrong, zone contact : " + zoneContact);

      // create BatchOperation for display import zone info error on
      // front end page
      createImportFailedBO(zoneDesc, ZoneConstants.ERROR_CODE_IMPORT_CONTACT_IS_WRONG);
      return null;
    }

    String zoneTelephone = cells[NUMBER_ZONE_TELEPHONE].getContents().trim();
    boolean isZoneTelephonePass = ZoneUtil.isValidZoneTelephone(zoneTelephone);
    if (!isZoneTelephonePass) {
      logger.info("import zone info failed, the telephone is wrong, zone telephone's length : " + zoneTelephone.length());

      // create BatchOperation for display import zone info error on
      // front end page
      createImportFailedBO(zoneDesc, ZoneConstants.ERROR_CODE_IMPORT_TELEPHONE_IS_WRONG);
      return null;
    }
    String zoneMobile = cells[NUMBER_ZONE_MOBILE].getContents().trim();
    boolean isZoneMobilePass = ZoneUtil.isValidZoneMobile(zoneMobile);
    if (!isZoneMobilePass) {
      logger.info("import zone info failed, the mobile is wrong, zone mobile's length : " + zoneMobile.length());

      // create BatchOperation for display import zone info error on
      // front end page
      createImportFailedBO(zoneDesc, ZoneConstants.ERROR_CODE_IMPORT_MOBILE_IS_WRONG);
      return null;
    }
    String zonePost = cells[NUMBER_ZONE_POST].getContents().trim();
    boolean isZonePostPass = ZoneUtil.isValidZonePost(zonePost);
    if (!isZonePostPass) {
      logger.info("import zone info failed, the post is wrong, zone post's : " + zonePost.length());

      // create BatchOperation for display import zone info error on
      // front end page
      createImportFailedBO(zoneDesc, ZoneConstants.ERROR_CODE_IMPORT_POST_IS_WRONG);
      return null;
    }
    String zoneEmail = cells[NUMBER_ZONE_EMAIL].getContents().trim();
    boolean isZoneEmailPass = ZoneUtil.isValidZoneEmail(zoneEmail);
    if (!isZoneEmailPass) {
      logger.info("import zone info failed, the email is wrong, zone email's : " + zoneEmail.length());

      // create BatchOperation for display import zone info error on
      // front end page
      createImportFailedBO(zoneDesc, ZoneConstants.ERROR_CODE_IMPORT_EMAIL_IS_WRONG);
      return null;
    }
    String zoneAddress = cells[NUMBER_ZONE_ADDRESS].getContents().trim();
    // Address and remark share one validator, so they follow the same rule.
    boolean isZoneAddressPass = ZoneUtil.isValidZoneRemarkOrAddr(zoneAddress);
    if (!isZoneAddressPass) {
      logger.info("import zone info failed, the address is wrong, zone address's : " + zoneAddress.length());

      // create BatchOperation for display import zone info error on
      // front end page
      createImportFailedBO(zoneDesc, ZoneConstants.ERROR_CODE_IMPORT_ADDRESS_IS_WRONG);
      return null;
    }


    String zoneRemark = cells[NUMBER_ZONE_REAMRK].getContents().trim();
    boolean isZoneRemarkPass = ZoneUtil.isValidZoneRemarkOrAddr(zoneRemark);
    if (!isZoneRemarkPass) {
      logger.info("import zone info failed, the remark is wrong, zone address's length : " + zoneRemark.length());

      // create BatchOperation for display import zone info error on
      // front end page
      createImportFailedBO(zoneDesc, ZoneConstants.ERROR_CODE_IMPORT_REAMRK_IS_WRONG);
      return null;
    }
    logger.info("import zone info to memory,  zone name : " + zoneDesc + ", zone account : " + zoneDesc);

    ZoneInfoForm zoneInfoForm = new ZoneInfoForm();
    zoneInfoForm.setZoneName(zoneName);
    zoneInfoForm.setZoneDesc(zoneDesc);
    // Type text matching the Chinese or English default label maps to the default type, and any
    // other text maps to the custom type. isValidZoneType has already screened the text.
    int zoneTypeInt = zoneTypeString.equals(ZoneConstants.ZONE_TYPE_DEFALUT_ZH) || zoneTypeString.equals(ZoneConstants.ZONE_TYPE_DEFALUT_EN) ? ZoneConstants.ZONE_TYPE_DEFAULT : ZoneConstants.ZONE_TYPE_CUSTOME;
    zoneInfoForm.setZoneType(zoneTypeInt);
    zoneInfoForm.setContact(zoneContact);
    zoneInfoForm.setTelephone(zoneTelephone);

    zoneInfoForm.setMobile(zoneMobile);
    zoneInfoForm.setAddress(zoneAddress);
    zoneInfoForm.setPost(zonePost);
    zoneInfoForm.setRemark(zoneRemark);
    zoneInfoForm.setEmail(zoneEmail);
    return zoneInfoForm;
  }

  /**
   * The regular list gets ip type 0 and the excluded list ip type 1. A blank cell gives an empty
   * list rather than a failure, so a custom zone may end up with no addresses.
   */
  private List<ZoneListIpForm> getAndCheckImportZoneIpByCells(Cell[] cells) {
    String zoneDesc = cells[NUMBER_ZONE_DESC].getContents().trim();
    String listRegularIpString = cells[NUMBER_ZONE_REGULAR_LISTIP].getContents().trim();
    String listExculdeIpString = cells[NUMBER_ZONE_EXCULDE_LISTIP].getContents().trim();

    // ip type 0: regular ip, 1: exclude ip
    List<ZoneListIpForm> zoneRegularListIpFromList = getAndCheckImportZoneIpByListIpString(listRegularIpString, 0);
    // The regular list is parsed first, so a row bad in both columns is reported only with the
    // regular-IP error code.
    if (zoneRegularListIpFromList == null) {
      createImportFailedBO(zoneDesc, ZoneConstants.ERROR_CODE_IMPORT_REGULARIP_IS_WRONG);
      return null;
    }
    List<ZoneListIpForm> zoneExculdeListIpFromList = getAndCheckImportZoneIpByListIpString(listExculdeIpString, 1);
    if (zoneExculdeListIpFromList == null) {
      createImportFailedBO(zoneDesc, ZoneConstants.ERROR_CODE_IMPORT_EXCULDEIP_IS_WRONGS);
      return null;
    }

    // The combined list holds the regular entries first, then the excluded ones.
    List<ZoneListIpForm> zoneListIpFromList = new ArrayList<ZoneListIpForm>();
    zoneListIpFromList.addAll(zoneRegularListIpFromList);
    zoneListIpFromList.addAll(zoneExculdeListIpFromList);

    return zoneListIpFromList;
  }

  /**
   * method : getAndCheckImportZoneIpByListIpString purpose: Get and check the
   * zone ip information from ip string of import file param : listIpString the
   * ip string of one line param : zoneIpType the zone ip type return :
   * zoneListIpFromList the list ZoneListIpForm description : list ZoneListIpForm
   * 
   * 
   */
  private List<ZoneListIpForm> getAndCheckImportZoneIpByListIpString(String listIpString, int zoneIpType) {
    // A blank cell returns an empty list, not null, which callers treat as valid.
    List<ZoneListIpForm> zoneListIpFromList = new ArrayList<ZoneListIpForm>();
    if (ZoneUtil.isNull(listIpString)) {
      return zoneListIpFromList;
    }

    String[] listIpArray = listIpString.split(";");
    int count = listIpArray.length;

    // Get ZoneListIpForm for every ip
    for (int i = 0; i < count; i++) {
      ZoneListIpForm zoneListIpFrom = getAndCheckZoneListIpFormByListIpString(listIpArray[i], zoneIpType);

      // One invalid entry rejects the whole cell by returning null, and the caller records the
      // failure for the row.
      if (zoneListIpFrom == null) {
        logger.info("import zone ip failed, the failed ip : " + listIpString);
        return null;
      } else {
        logger.info("import zone ip to memory, the ip : " + listIpArray[i]);
        zoneListIpFromList.add(zoneListIpFrom);
      }
    }
    return zoneListIpFromList;
  }

  /**
   * method : getAndCheckZoneListIpFormByListIpString purpose: Get and check the
   * single zone ip form some ip string param : listIpString the ip string param
   * : zoneIpType the zone ip type return : zoneListIpForm the ZoneListIpForm
   * description : ZoneListIpForm
   * 
   * 
   */
  private ZoneListIpForm getAndCheckZoneListIpFormByListIpString(String listIpString, int zoneIpType) {
    // Four forms are recognised: "ip/mask", "start-end", a bare IPv4 address treated as mask 32,
    // and a bare IPv6 address treated as mask 128. Text matching none of them keeps mask type -1,
    // which the next method rejects.
    if (ZoneUtil.isNull(listIpString)) {
      return null;
    }
    String fristPartIpInfo = "";
    String secondPartIpInfo = "";
    // mask type 0: ip/mask, 1: start ip-end ip
    int zoneMaskType = -1;

    // '/' is tested before '-', so text containing both is read as the prefix form.
    if (listIpString.indexOf('/') > -1) {
      zoneMaskType = 0;
      fristPartIpInfo = listIpString.split("/")[0];
      secondPartIpInfo = listIpString.split("/")[1];
    } else if (listIpString.indexOf('-') > -1) {
      zoneMaskType = 1;
      fristPartIpInfo = listIpString.split("-")[0];
      secondPartIpInfo = listIpString.split("-")[1];
    } else if (IPUtil.isIpv4(listIpString)) {
      zoneMaskType = 0;
      fristPartIpInfo = listIpString;
      secondPartIpInfo = "32";
    } else if (IPUtil.isIpv6(listIpString)) {
      zoneMaskType = 0;
      fristPartIpInfo = listIpString;
      secondPartIpInfo = "128";
    }

    // This method only splits the text. Every address and mask check happens in
    // getAndCheckZoneListIpForm.
    ZoneListIpForm zoneListIpForm = getAndCheckZoneListIpForm(fristPartIpInfo, secondPartIpInfo, zoneIpType,
        zoneMaskType);

    return zoneListIpForm;
  }

  /**
   * method : getAndCheckZoneListIpForm purpose: Get and check the ZoneListIpForm
   * from pre part of ip string and back part of ip string param :
   * fristPartIpInfo the pre part of ip string param : secondPartIpInfo the back
   * part of ip string param : zoneIpType the zone-ip type param : zoneMaskType
   * the zone mask type return : zoneListIpForm the ZoneListIpForm description :
   * ZoneListIpForm
   * 
   * 
   */
  private ZoneListIpForm getAndCheckZoneListIpForm(String fristPartIpInfo, String secondPartIpInfo, int zoneIpType,
      int zoneMaskType) {
    // Each rejection returns null, and the caller records the failure for the whole cell.
    if (zoneIpType == -1) {
      return null;
    }
    if (zoneMaskType == -1) {
      return null;
    }
    // A range is accepted only when both ends are IPv4 or both are IPv6. For example, an IPv4
    // start with an IPv6 end fails both conditions and is rejected. The order of the two ends is
    // not compared here.
    if (zoneMaskType == 1
        && (!IPUtil.isIpv4(fristPartIpInfo) || !IPUtil.isIpv4(secondPartIpInfo))
        && (!IPUtil.isIpv6(fristPartIpInfo) || !IPUtil.isIpv6(secondPartIpInfo))) {
      return null;
    }
    if (zoneMaskType == 0
        && ((!IPUtil.isIpv4(fristPartIpInfo) || !isValidIpv4Mask(secondPartIpInfo)) && (!IPUtil.isIpv6(fristPartIpInfo) || !isValidIpv6Mask(secondPartIpInfo)))) {
      return null;
    }


    ZoneListIpForm zoneListIpForm = new ZoneListIpForm();
    switch (zoneMaskType) {
      case 0:
        // parseInt cannot fail here because the mask already passed isValidIpv4Mask or
        // isValidIpv6Mask.
        int mask = Integer.parseInt(secondPartIpInfo);
        zoneListIpForm.setZoneIp(fristPartIpInfo);
        zoneListIpForm.setIntMask(mask);
        // The prefix form stores the address and mask, and its start and end come from
        // IPUtil.getSubnetRange, elements 0 and 1. The range form stores only the two ends as
        // written.
        zoneListIpForm.setStartIp(IPUtil.getSubnetRange(fristPartIpInfo, mask)[0]);
        zoneListIpForm.setEndIp(IPUtil.getSubnetRange(fristPartIpInfo, mask)[1]);
        break;
      case 1:
        zoneListIpForm.setStartIp(fristPartIpInfo);
        zoneListIpForm.setEndIp(secondPartIpInfo);
        break;
      default:
        return null;
    }
    zoneListIpForm.setMaskType(zoneMaskType);
    zoneListIpForm.setIpType(zoneIpType);
    return zoneListIpForm;
  }

  /**
   * Check the ipv4 zone mask is valid or not
   * 
   * @param mask the ipv4 zone mask
   * @return if the ipv4 zone mask is valid return tue, otherwise not
   */
  private boolean isValidIpv4Mask(String mask) {
    // Accepts whole numbers from 8 to 32. "24" passes, "7" and "33" fail, and "abc" throws
    // NumberFormatException, which is caught, logged with line breaks removed, and treated as
    // false.
    boolean isValid = false;
    try {
      int intMask = Integer.parseInt(mask);
      if (intMask >= 8 && intMask <= 32) {
        isValid = true;

      }
    } catch (Exception e) {
      logger.error("Invalid ipv4 zone mask: " + AticUtil.getcleanedMessage(mask));
    }
    return isValid;
  }

  /**
   * Check the ipv6 zone mask is valid or not
   * 
   * @param mask the ipv6 zone mask
   * @return if the ipv6 zone mask is valid return tue, otherwise not
   */
  private boolean isValidIpv6Mask(String mask) {
    // Same rule as the IPv4 check with an upper bound of 128, so "64" passes and "129" fails.
    boolean isValid = false;

    try {
      int intMask = Integer.parseInt(mask);
      if (intMask >= 8 && intMask <= 128) {
        isValid = true;
      }
    } catch (Exception e) {
      logger.error("Invalid ipv6 zone mask: " + AticUtil.getcleanedMessage(mask));
    }


    return isValid;
  }

  /**
   * method : createImportFailedBO purpose: Create the BatchOperation for display
   * import zone info error on front end page param : targetName the target name
   * of BatchOperation param : errorCode the error code
   */
  private void createImportFailedBO(String targetName, long errorCode) {
    // Only the target name and error code are set. The record joins frontOperationList and later
    // appears ahead of the service results.
    BatchOperation batchOperation = new BatchOperation();
    batchOperation.setTargetName(targetName);
    batchOperation.setErrorCode(errorCode);
    frontOperationList.add(batchOperation);
  }

  /**
   * method : exportIpDomain purpose: Export the Ip domain information eg:
   * 
   * <p>
   * ip,domain
   * </p>
   * <p>
   * 10.10.10.10,010
   * </p>
   */
  public void exportIpDomain() {
    // idStr is expected as ids that each end with a comma: "3,7," loses its last character and
    // becomes "3,7", then each piece must be numeric. A bad id raises the parameter error before
    // the try block, so it is not wrapped as an export error.
    if (null != idStr && !"".equals(idStr)) {
      String idStrC = idStr.substring(0, idStr.length() - 1);
      String[] idStrCs = idStrC.split(",");
      for (String id : idStrCs) {
        if (!AticUtil.isNum(id)) {
          throw new LegoCheckedException(AticErrorCodeDef.VSM_DDOS_COMM_PARAM_ERROR);
        }
      }
    }
    try {

      // Get the export file path
      String exportFilePath = initExportFile("ipdomain");

      // Get the export IpDomain list and write to export file
      List<IpDomainForm> ipDomainForms = getExportIpDomain(exportFilePath);

      writeIpDomainToExportFile(ipDomainForms, exportFilePath);
      // Response the result to front end
      String[] args = exportFilePath.split("\\\\");
      responseResult(args[args.length - 1]);
    } catch (Exception e) {
      logger.error("export IpDomain error : ", e);
      throw new LegoCheckedException(ZoneConstants.ERROR_CODE_EXPORT_ERROR, e);
    }
  }

  /**
   * export IpDomain to file
   * 
   * @param ipDomainForms exported ip domain list
   * @param exportFilePath export file path
   * 
   */
  private void writeIpDomainToExportFile(List<IpDomainForm> ipDomainForms, String exportFilePath) throws IOException {
    // Template lines obtained from CSVReader are written first, then one "destIp,domain" line per
    // form. Text uses the platform's file.encoding property. A null or empty list leaves only the
    // template lines. Both the writer and the reader are closed in the finally block.
    CSVReader reader = new CSVReader(exportFilePath);
    BufferedWriter fw = new BufferedWriter(new FileWriterWithEncoding(exportFilePath, System
        .getProperty("file.encoding")));

    try {
      List<String> ipDomains = reader.getList();
      for (Iterator<String> iterator = ipDomains.iterator(); iterator.hasNext();) {
        String line = iterator.next();
        fw.write(line + System.getProperty("line.separator", "/n"));
      }
      if (null != ipDomainForms && !ipDomainForms.isEmpty()) {
        int count = ipDomainForms.size();
        for (int i = 0; i < count; i++) {
          IpDomainForm ipDomainForm = ipDomainForms.get(i);
          fw.write(ipDomainForm.getDestIp() + "," + ipDomainForm.getDomain() + System.getProperty("line.separator",
              "/n"));
        }
      }
    } finally {
      fw.close();
      reader.csvClose();
    }
  }

  /**
   * get cleaned message
   * 
   * @param message message
   * @return String
   */
  private String getcleanedMessage(String message) {
    // Carriage returns and line feeds become '_' so that a logged value stays on one log line. For
    // example, "1,2\n" becomes "1,2_"; null becomes an empty string.
    if (message == null) {
      return "";
    }
    message = message.replace('\n', '_').replace('\r', '_');
    return message;
  }


  /**
   * Get the export IpDomain list (to be written in export file)
   * 
   * @return list of ip domain
   */
  private List<IpDomainForm> getExportIpDomain(String path) {
    // The log uses the file name, taken as the last segment after either '/' or '\'.
    IIpDomainService service = ZoneReferUtil.getIpDomainService();

    String[] fileName = path.split("[\\\\/]");

    List<IpDomainForm> ipDomainForms = null;
    // A null idStr means export everything. An empty idStr leaves the list null, so only the
    // template is written. Otherwise the trailing comma is stripped and the listed ids are
    // fetched.
    if (null != idStr) {
      if (!"".equals(idStr)) {
        // Overwrites the idStr field itself, so any later reader sees the value without its
        // trailing comma.
        idStr = idStr.substring(0, idStr.length() - 1);
        ipDomainForms = service.getByIds(idStr);
      }
      getOperateLog().info("atic.ipdomain.title.export.select", "lego.dic.module.AticBis",
          fileName[fileName.length - 1], false, "atic.ip.domain.title.emport.success", null);
      logger.info("export IpDomain to memory, the export-IpDomain : " + getcleanedMessage(idStr));
    } else {
      // Page range 0 to Integer.MAX_VALUE is used to fetch every record in a single page.
      ipDomainForms = service.queryByPage(createIpDomainQueryAllMap(), 0, Integer.MAX_VALUE).getData();
      getOperateLog().info("atic.ipdomain.title.export.all", "lego.dic.module.AticBis",
          fileName[fileName.length - 1], false, "atic.ip.domain.title.emport.success", null);
      logger.info("export IpDomain to memory, the export-IpDomain : all");
    }

    return ipDomainForms;
  }

  /**
   * Copy the template to a new export file
   * 
   * @return the export file path
   */
  private String initExportFile(String source) throws IOException {
    // Only the exact source "zoneInfo" copies the spreadsheet template. Any other source copies
    // the CSV template. Template file names come from localized text, so they follow the current
    // locale.
    String exportFilePath = getExportFilePath(source);
    String templateFilePath = "";
    if ("zoneInfo".equals(source)) {
      templateFilePath = getSession().getServletContext().getRealPath("") + File.separator + "template"
          + File.separator + LocaleUtil.INSTANCE.getText("atic.user.file.template.name");
      ZoneUtil.copyFile(templateFilePath, exportFilePath);
    } else {
      templateFilePath = getSession().getServletContext().getRealPath("") + File.separator + "template"
          + File.separator + LocaleUtil.INSTANCE.getText("atic.ipdomain.file.template.name");
      ZoneUtil.copyCsvFile(templateFilePath, exportFilePath);
    }
    return exportFilePath;
  }

  /**
   * get exprot file path
   * 
   * @param source source
   * @return String
   */
  private String getExportFilePath(String source) {
    // The export folder is created on demand. If creating it fails, a checked exception with error
    // code 0 is raised.
    String exportFolderPath = getSession().getServletContext().getRealPath("") + File.separator + "export";
    boolean isCreateExportFolderSuccess = ZoneUtil.isCreateFolderSuccess(exportFolderPath);
    if (!isCreateExportFolderSuccess) {
      throw new LegoCheckedException(0L);
    }

    // A millisecond timestamp keeps file names distinct, for example "ipDescription_<millis>.csv";
    // sources containing "zoneInfo" get an ".xls" name instead.
    Long dateTime = System.currentTimeMillis();
    String exportFolderName = "";
    if (source.contains("zoneInfo")) {
      exportFolderName = "zoneInfo_" + dateTime + ".xls";
    } else {
      exportFolderName = "ipDescription_" + dateTime + ".csv";
    }

    return exportFolderPath + File.separator + exportFolderName;
  }

  /**
   * method : createQueryAllMap purpose: Create query map for query all return
   * the query map
   * 
   * @return
   */
  private Map<String, String> createQueryAllMap() {
    // Every filter and sort key is put with a null value. The user id, as a string, and the admin
    // flag are added only when a session user exists.
    Map<String, String> queryMap = new HashMap<String, String>();
    queryMap.put("zoneName", null);
    queryMap.put("zoneType", null);
    queryMap.put("queryIpAddress", null);
    queryMap.put("sortName", null);
    queryMap.put("sortType", null);
    User currentUser = (User) getSession().getAttribute("currentUser");
    if (null != currentUser) {
      queryMap.put("currentUserId", String.valueOf(currentUser.getUserID()));
      queryMap.put("currentUserIsAdmin", currentUser.getIsAdmin());
    }
    return queryMap;
  }

  /**
   * method : createIpDomainQueryAllMap purpose: Create query map for query all
   * return the query map
   * 
   * @return
   */
  private Map<String, String> createIpDomainQueryAllMap() {
    // Same shape as createQueryAllMap, with destIp and domain as the filter keys.
    Map<String, String> queryMap = new HashMap<String, String>();
    queryMap.put("destIp", null);
    queryMap.put("domain", null);
    queryMap.put("sortName", null);
    queryMap.put("sortType", null);
    User currentUser = (User) getSession().getAttribute("currentUser");
    if (null != currentUser) {
      queryMap.put("currentUserId", String.valueOf(currentUser.getUserID()));
      queryMap.put("currentUserIsAdmin", currentUser.getIsAdmin());
    }
    return queryMap;
  }

  /**
   * method : cancelTask purpose: cancel the import/export task of the progress
   */
  public void cancelTask() {
    // The service is fetched on every call. The task to cancel is chosen only by the progressId
    // the page sent.
    importAndExportService = ZoneUtil.getImportAndExportService();
    importAndExportService.cancelTask(progressId);

  }

  /**
   * 批量导出zone，关联设备选中的数量
   */
  public void exportByZone() {
    // dealIds checks the current user's rights on each selected zone. When none are selected,
    // every zone from the unfiltered query is used, and zoneInfoFormList is replaced with that
    // result.
    List<Long> zoneIds = dealIds(ZoneImportAndExportAction.TAG);

    if (zoneIds.isEmpty()) {
      // 未选中zone时导出全部zone
      this.initZoneService();
      this.zoneInfoFormList = this.zoneService.queryByPage(this.createQueryAllMap(), 0, Integer.MAX_VALUE).getData();

      for (ZoneInfoForm form : zoneInfoFormList) {
        zoneIds.add(form.getZoneId());
      }
    }
    List<Long> deviceIds = dealIds("deviceIdStr");

    // Zones are filtered by getNeedExportZone before export. Device ids pass through unchanged
    // after their own permission check in dealIds.
    this.dealExport(getNeedExportZone(zoneIds), deviceIds, "policy-zone");
  }

  /**
   * A zone is kept if it has no linked devices, or if at least one linked device is found by the
   * device service with a type other than 5. A zone whose devices are all type 5, unknown, or
   * without an id is dropped. For example, devices of types 5 and 1 keep the zone, while a single
   * type-5 device drops it.
   */
  private List<Long> getNeedExportZone(List<Long> zoneIds) {
    List<Long> zoneIdReturn = new ArrayList<Long>();
    IZoneDeviceService zoneDeviceService = ZoneReferUtil.getZoneDeviceService();
    boolean containsDdosDev = false;
    IAticDeviceService aticDeviceService = null;
    AticDevice aticDevice = null;
    for (Long id : zoneIds) {
      containsDdosDev = false;
      List<ZoneDeviceForm> devList = zoneDeviceService.getByZoneId(id);

      if (null == devList || devList.isEmpty()) {
        containsDdosDev = true;
      } else {
        for (ZoneDeviceForm zoneDeviceForm : devList) {
          if (null == zoneDeviceForm || null == zoneDeviceForm.getDeviceId()) {
            continue;
          }
          // If the device service is unavailable, that device is skipped rather than counted,
          // which can drop the zone.
          aticDeviceService = ZoneReferUtil.getFirewallService();
          if (null == aticDeviceService) {
            continue;
          }
          aticDevice = aticDeviceService.getDeviceByMoid(zoneDeviceForm.getDeviceId());
          if (null == aticDevice) {
            continue;
          }
          if (5 == aticDevice.getDeviceType()) {
            continue;
          }
          containsDdosDev = true;
          break;

        }
      }

      if (containsDdosDev) {
        zoneIdReturn.add(id);
      }
    }

    return zoneIdReturn;
  }

  /**
   * Sends "error" only when the range is invalid. A valid range sends nothing back.
   */
  public void validateStartAndEndNum() {
    if (!validateStartAndEndNum4Back()) {
      responseResult("error");
    }
  }

  /**
   * Both numbers must be set, each between 1 and zoneCount, start no greater than end, and the
   * range at most 1000 positions inclusive. For example, with zoneCount 1500, 1 to 1000 passes and
   * 1 to 1001 fails because 1001 - 1 is 1000, which exceeds 999.
   */
  public boolean validateStartAndEndNum4Back() {
    if (null == this.startNum || null == this.endNum) {
      return false;
    }

    if (this.startNum < 1 || this.startNum > this.zoneCount) {
      return false;
    }

    if (this.endNum < 1 || this.endNum > this.zoneCount) {
      return false;
    }

    if (this.startNum > this.endNum) {
      return false;
    }

    if (this.endNum - this.startNum > 999) {
      return false;
    }

    return true;
  }

  /**
   * 
   * @param zoneIds
   * @param deviceIds
   * @param fileName
   */
  private void dealExport(List<Long> zoneIds, List<Long> deviceIds, String fileName) {
    // The export log differs by file name: "policy-device" uses the NE global application module
    // and the device IP, and any other name uses the DDoS application module and the zone names.
    if (null == zoneImportAndExportXmlService) {
      // Init the zone import/export serivce for export zone
      initZoneImportAndExportService();
    }

    String logType = "";
    String logParams[] = null;
    // 表示按设备导出，需要记录ip地址到日志中，并且logType为ne全局应用
    if ("policy-device".equals(fileName)) {
      logType = "lego.dic.module.neGlobalApp";
      // If no device matches deviceIp, the log gets an empty parameter array instead of a name and
      // IP.
      AticDevice device = ZoneReferUtil.getFirewallService().getDeviceByIp(deviceIp);
      if (null != device) {
        logParams = new String[] { device.getName(), deviceIp };
      } else {
        logParams = new String[0];
      }
    } else {
      logType = "lego.dic.module.ddosApp";
    }


    // 导出全部时，记录全部zone名称
    if ("exportAll".equals(exportTag)) {
      initZoneService();
      zoneInfoFormList = zoneService.queryByPage(createQueryAllMap(), 0, Integer.MAX_VALUE).getData();

      // zone name
      StringBuffer sBuffer = new StringBuffer();
      for (ZoneInfoForm form : zoneInfoFormList) {
        sBuffer.append(form.getZoneDesc()).append(',');
      }
      zoneNames = sBuffer.toString();
    } else {
      initZoneService();
      List<ZoneInfoForm> allZonenames = this.zoneService.getZoneListByZoneIdS(idStr);
      zoneNames = "";
      if (allZonenames != null) {
        for (ZoneInfoForm zoneinfo : allZonenames) {
          zoneNames += (zoneinfo.getZoneName() + ",");
        }
      }
    }

    // The names are URL-decoded as UTF-8, and then the last character, the trailing comma, is
    // removed, so "a,b," becomes "a,b". If decoding fails, the undecoded text is kept.
    if (null != zoneNames && !zoneNames.isEmpty()) {
      try {
        zoneNames = URLDecoder.decode(zoneNames, "UTF-8");

      } catch (UnsupportedEncodingException e) {
        logger.info(e);
      }
      zoneNames = zoneNames.substring(0, zoneNames.length() - 1);
    }


    try {
      // Get the export file path
      String exportFilePath = this.getExportFilePathForExportZone(fileName);

      ZonePolicyIOForm form = new ZonePolicyIOForm();
      // Hours, minutes and seconds are not zero-padded, so a time such as 9:05:03 is written as
      // "9:5:3".
      String fmt = "yyyy-MM-dd H:m:s";
      SimpleDateFormat sdf = new SimpleDateFormat(fmt);
      Date date = new Date();
      String time = sdf.format(date);

      String paraKey = "lego.lab.com.about.red.versionval";
      String systemVersion = getText(paraKey);

      // getText returns the key itself when the text is missing; in that case, or when it is
      // blank, a fixed default version is used. Otherwise the second piece after splitting on the
      // localized colon, trimmed, becomes the version.
      if (AticUtil.isNull(systemVersion) || systemVersion.equals(paraKey)) {
        form.setSystemVersion("ATIC");
      } else {
        form.setSystemVersion(systemVersion.split(getText("atic.public.punctuation.colon2"))[1].trim());
      }
      form.setDimension(dimension);

      form.setTime(time);
      ExportZoneConditionForm conditionForm = new ExportZoneConditionForm();
      conditionForm.setZoneIds(zoneIds);

      // A device export always sends a one-element list holding deviceId. A zone export sends the
      // permission-checked deviceIds.
      if ("policy-device".equals(fileName)) {
        List<Long> idList = new ArrayList<Long>();
        idList.add(deviceId);
        conditionForm.setDeviceIds(idList);
      } else {
        conditionForm.setDeviceIds(deviceIds);
      }
      conditionForm.setExportFilePath(exportFilePath);
      conditionForm.setExportSelectedContent(exportContentStr);
      conditionForm.setDeviceId(deviceId);
      conditionForm.setDimension(dimension);
      // The thread receives the file path, the selected content string and the progress bar id.
      // startNum and endNum are passed unchecked here, because validateStartAndEndNum4Back is a
      // separate call.
      ExportZonePolicyThread task = new ExportZonePolicyThread(form, conditionForm, progressBarId);
      task.setStartNum(startNum);
      task.setEndNum(endNum);
      task.setUncaughtExceptionHandler(CrashThreadHandler.getInstance());
      task.start();

      // The request thread blocks, polling every 2 seconds until the task reports it has ended. An
      // interruption is logged and waiting continues.
      while (!task.isEnd()) {
        try {
          Thread.sleep(2000L);
          logger.info("wait all task run over");
        } catch (InterruptedException e) {
          logger.info(e);
        }
      }
      // Names longer than 255 characters are cut by ZoneUtil.substring to 252 under UTF-8 and
      // given "...", so the log value stays within 255. If the encoding is unsupported, the full
      // text is kept.
      if (null != zoneNames && zoneNames.length() > 255) {
        try {
          zoneNames = ZoneUtil.substring(zoneNames, 252, "UTF-8") + "...";
        } catch (UnsupportedEncodingException e) {
          logger.info(e);
        }
      }
      getOperateLog().normal(("exportAll".equals(exportTag) ? EXPORT_BY_ZONE_ALL : EXPORT_BY_ZONE),
          logType,
          ("policy-device".equals(fileName) ? deviceIp : zoneNames),
          false,
          ("policy-device".equals(fileName) ? "atic.zone.export.device.success.log" : "atic.zone.export.zone.success.log"),
          logParams);


    } catch (LegoCheckedException e) {
      zoneNames = getOperateLogZoneNames();
      getOperateLog().normal(("exportAll".equals(exportTag) ? EXPORT_BY_ZONE_ALL : EXPORT_BY_ZONE),
          logType,
          ("policy-device".equals(fileName) ? deviceIp : zoneNames),
          false,
          ("policy-device".equals(fileName) ? "atic.zone.export.device.failed.log" : "atic.zone.export.zone.failed.log"),
          logParams);
      throw new LegoCheckedException(e.getErrorCode(), e);
    }
  }

  /**
   * Same 252-plus-"..." rule as dealExport. A null or empty value, or an encoding failure, becomes
   * "allZone".
   */
  private String getOperateLogZoneNames() {
    if (null != zoneNames && zoneNames.length() > 255) {
      try {
        zoneNames = ZoneUtil.substring(zoneNames, 252, "UTF-8") + "...";
      } catch (UnsupportedEncodingException e) {
        zoneNames = "allZone";
        logger.info(e);
      }
    } else if (null == zoneNames || zoneNames.isEmpty()) {
      zoneNames = "allZone";
    }
    return zoneNames;
  }

  /**
   * Only computes the device export file name and sends its last backslash-separated part to the
   * page. No file is written here.
   */
  public void exportByDeviceGetFileName() {
    // Get the export file path
    String exportFilePath = getExportFilePathForExportZone("policy-device");

    // Response the result to front end
    String[] args = exportFilePath.split("\\\\");
    responseResult(args[args.length - 1]);
  }

  /**
   * Get the XML export file path
   * 
   * @return the XML export file path
   */
  private String getExportFilePathForExportZone(String source) {
    // Any source containing "zone" gets the fixed name "policy-zone.xml", so successive zone
    // exports share one path. Any other source gets "policy-device-" plus deviceIp, for example
    // "policy-device-192.0.2.1.xml".
    String exportFolderPath = getSession().getServletContext().getRealPath("") + File.separator + "export";
    boolean isCreateExportFolderSuccess = ZoneUtil.isCreateFolderSuccess(exportFolderPath);
    if (!isCreateExportFolderSuccess) {
      throw new LegoCheckedException(0L);
    }

    String exportFolderName = "";
    if (source.contains("zone")) {
      exportFolderName = "policy-zone" + ".xml";
    } else {
      exportFolderName = "policy-device" + "-" + deviceIp + ".xml";
    }


    return exportFolderPath + File.separator + exportFolderName;
  }

  /**
   * 处理zone id
   * 
   * @param tag
   */
  public List<Long> dealIds(String tag) {
    // The request is consulted only for whether the parameter is present. The ids themselves come
    // from the bound idStr or deviceIdStr field. A tag other than these two leaves tempStr null
    // and returns an empty list.
    HttpServletRequest request = fetchRequest();
    List<Long> zoneOrDeviceIds = new ArrayList<Long>();

    // id字符串或被选中的zone需要进行权限验证
    if (request.getParameter(tag) != null) {
      String tempStr = null;
      if (tag.equals("idStr")) {
        tempStr = this.idStr;
      } else if (tag.equals("deviceIdStr")) {
        tempStr = deviceIdStr;
      }
      if (null == tempStr || "".equals(tempStr)) {
        return zoneOrDeviceIds;
      }
      String[] ids = tempStr.split(",");
      for (int i = 0; i < ids.length; i++) {
        // Empty pieces are skipped. Each id passes checkUserSecurity before it is added, and the
        // first id that fails stops the whole list. A device's id is its object id.
        if (null != ids[i] && !"".equals(ids[i])) {
          Long moId = tag.equals("deviceIdStr") ? Long.valueOf(ids[i])
              : ZoneBisUtil.getMoidByZoneid(Long.valueOf(ids[i]));
          ArrayList<Long> moIdList = new ArrayList<Long>();
          moIdList.add(moId);
          BisUtil.checkUserSecurity(moIdList);
          // The returned list holds the ids as submitted, not the object ids used for the security
          // check. A piece that is not a number makes Long.valueOf throw before anything is added.
          zoneOrDeviceIds.add(Long.valueOf(ids[i]));
        }
      }
    }
    return zoneOrDeviceIds;
  }

  /**
   * Fills both the content options and the device list for the zone export page before returning
   * its result name.
   */
  public String selectExportContent() {
    initSelectExportContentList();
    this.initDevicesAndGroups();
    return "success";
  }

  /**
   * Counts every zone the current user can query and answers "max" above 1000, otherwise
   * "success".
   */
  public void selectExportValateCount() {
    this.initZoneService();
    this.zoneInfoFormList = this.zoneService.queryByPage(this.createQueryAllMap(), 0, Integer.MAX_VALUE).getData();
    if (zoneInfoFormList.size() > 1000) {
      responseResult("max");
    } else {
      responseResult("success");
    }
  }

  /**
   * Zone ids are collected in a set, so a zone bound to several services counts once. Above 1000
   * distinct zones the count itself is returned and stored in zoneCount; for example, 1200 service
   * records over 1001 zones returns "1001".
   */
  public void selectExportByDeviceValateCount() {
    if (null == this.zoneServiceService) {
      this.zoneServiceService = ZoneReferUtil.getZoneServiceService();
    }
    List<ZoneServiceForm> list = zoneServiceService.queryByDeviceId(deviceId);
    Set<Long> idSet = new HashSet<Long>();
    for (ZoneServiceForm form : list) {
      idSet.add(form.getZoneId());
    }
    if (idSet.size() > 1000) {
      zoneCount = idSet.size();
      responseResult("" + this.zoneCount);
    } else {
      responseResult("success");
    }
  }

  /**
   * Here idStr must hold a single numeric device id. The user's rights on that device are checked
   * before the options are built.
   */
  public String selectExportContentByDevice() {
    List<Long> deviceList = new ArrayList<>();
    deviceList.add(Long.valueOf(this.idStr));
    BisUtil.checkUserSecurity(deviceList);
    initSelectExportContentByDeviceList();
    return "success";
  }

  /**
   * Each pair maps a localized label to a key: globalPolicy, ipLocation, filter and defensePolicy,
   * in this order.
   */
  public void initSelectExportContentByDeviceList() {
    selectExportContentByDeviceList = new ArrayList<LangPair>();

    LangPair pair1 = new LangPair(getText("atic.zone.export.by.zone.global.policy"), "globalPolicy");
    LangPair pair2 = new LangPair(getText("atic.zone.export.by.zone.ip.location"), "ipLocation");
    LangPair pair3 = new LangPair(getText("atic.zone.export.by.zone.filter"), "filter");
    LangPair pair4 = new LangPair(getText("atic.zone.export.by.zone.defense.policy"), "defensePolicy");

    selectExportContentByDeviceList.add(pair1);
    selectExportContentByDeviceList.add(pair2);
    selectExportContentByDeviceList.add(pair3);
    selectExportContentByDeviceList.add(pair4);

  }

  /**
   * 初始化内容
   */
  public void initSelectExportContentList() {

    // The second value of each pair is a plain key of letters only, the form
    // validateExportContentStr admits in a comma-separated selection.
    selectExportContentList = new ArrayList<LangPair>();

    LangPair pair1 = new LangPair(getText("atic.zone.export.by.zone.basic.information"), "basicInformation");
    LangPair pair2 = new LangPair(getText("atic.zone.export.by.zone.ip.address"), "ipAddress");
    LangPair pair3 = new LangPair(getText("atic.zone.export.by.zone.defense.mode"), "defenseMode");
    LangPair pair4 = new LangPair(getText("atic.zone.export.by.zone.filter"), "filter");
    LangPair pair5 = new LangPair(getText("atic.zone.export.by.zone.defense.policy"), "defensePolicy");
    LangPair pair6 = new LangPair(getText("atic.zone.export.by.zone.blocked.location"), "blockedLocation");

    LangPair pair7 = new LangPair(getText("atic.zone.export.by.zone.black.list"), "blackListPolicy");
    LangPair pair8 = new LangPair(getText("atic.zone.export.by.zone.white.list"), "whiteListPolicy");

    selectExportContentList.add(pair1);
    selectExportContentList.add(pair2);
    selectExportContentList.add(pair3);
    selectExportContentList.add(pair4);
    selectExportContentList.add(pair5);
    selectExportContentList.add(pair6);
    selectExportContentList.add(pair7);
    selectExportContentList.add(pair8);


  }

  /**
   * 获取所选中的zone所关联的设备表单
   * 
   * @return
   */
  private List<ZoneDeviceForm> zoneDeviceFormsList() {

    // 获取所有选中的zone
    List<Long> zoneIds = dealIds(ZoneImportAndExportAction.TAG);

    // With no zone selected, all queryable zones are used, the same fallback as exportByZone.
    if (zoneIds.isEmpty()) {
      this.initZoneService();
      this.zoneInfoFormList = this.zoneService.queryByPage(this.createQueryAllMap(), 0, Integer.MAX_VALUE).getData();

      for (ZoneInfoForm form : zoneInfoFormList) {
        zoneIds.add(form.getZoneId());
      }
    }
    // zoneCount becomes the number of zones in scope, which later bounds startNum and endNum.
    zoneCount = zoneIds.size();
    IZoneDeviceService zoneDeviceService = ZoneReferUtil.getZoneDeviceService();
    List<ZoneDeviceForm> zoneDeviceList = new ArrayList<ZoneDeviceForm>();
    for (Long id : zoneIds) {
      List<ZoneDeviceForm> zoneDeviceFormsList = zoneDeviceService.queryZoneDeviceFormsByZoneID(id);
      // 多个zone关联同一个device时去重
      for (ZoneDeviceForm form : zoneDeviceFormsList) {
        // A device linked to several zones is kept once, as the first form met for it, so that
        // form's VPN name is the one shown.
        boolean tag = true;
        for (ZoneDeviceForm zoneDeviceForm : zoneDeviceList) {
          if (form.getDeviceId().equals(zoneDeviceForm.getDeviceId())) {
            tag = false;
          }
        }
        if (tag) {
          zoneDeviceList.add(form);
        }
      }
    }

    return zoneDeviceList;
  }

  /**
   * Only devices found by ZoneReferUtil.getDevice with device type 1 are listed. A device in any
   * defense group uses the first group's name and joins the grouped list; one in no group gets an
   * empty group name.
   */
  private void initDevicesAndGroups() {
    AticDevice ne;
    IDefendGroupService defendGroupService = ZoneReferUtil.getDefendGroupService();
    List<DefendGroupForm> defendGroupFormList;
    IAticDeviceService aticDeviceService = ZoneReferUtil.getFirewallService();
    List<DeviceAndGroup> devicesInGroup = new ArrayList<DeviceAndGroup>();
    List<DeviceAndGroup> devicesSimple = new ArrayList<DeviceAndGroup>();
    DeviceAndGroup device2 = null;
    List<ZoneDeviceForm> zoneDeviceFormsList = zoneDeviceFormsList();
    if (!zoneDeviceFormsList.isEmpty()) {
      for (ZoneDeviceForm zoneDeviceForm : zoneDeviceFormsList) {
        ne = ZoneReferUtil.getDevice(zoneDeviceForm.getDeviceId());
        if (null != ne) {
          defendGroupFormList = defendGroupService.getDefendGroupFormListByDevId(zoneDeviceForm.getDeviceId());// 获取该设备所在防闪组
          device2 = new DeviceAndGroup();
          device2.setId(ne.getMoId());
          device2.setDeviceName(ne.getName());
          device2.setIpAddress(ne.getIpAddress());
          // The status number from the device service is stored as text.
          device2.setDeviceState(String.valueOf(aticDeviceService.getStatusByMoid(ne.getMoId())));
          device2.setDeviceVpn(zoneDeviceForm.getVpnName());
          device2.setDevType(ne.getDdosType());


          if (defendGroupFormList.isEmpty()) {
            if (ne.getDeviceType() == 1) {
              device2.setDefGroupName("");
              devicesSimple.add(device2);
            }
          } else {

            if (ne.getDeviceType() == 1) {
              device2.setDefGroupName(defendGroupFormList.get(0).getGroupName());
              devicesInGroup.add(device2);
            }

          }
        }
      }


      // Only grouped devices are sorted. Ungrouped ones keep their order and follow all grouped
      // ones in devicesAndGroups.
      Collections.sort(devicesInGroup, comparator);
    }

    // A new list is built on every call, so it is empty when the selected zones have no devices.
    this.devicesAndGroups = new ArrayList<DeviceAndGroup>();

    this.devicesAndGroups.addAll(devicesInGroup);
    this.devicesAndGroups.addAll(devicesSimple);
  }

  public String showProgressExportPolicy() {
    return "success";
  }

  public String getImportFilePath() {
    return importFilePath;
  }

  public void setImportFilePath(String importFilePath) {
    this.importFilePath = importFilePath;
  }

  public Long getProgressId() {
    return progressId;
  }

  public void setProgressId(Long progressId) {
    this.progressId = progressId;
  }

  public IZoneService getZoneService() {
    return zoneService;
  }

  public void setZoneService(IZoneService zoneService) {
    this.zoneService = zoneService;
  }

  public List<ZoneInfoForm> getZoneInfoFormList() {
    return zoneInfoFormList;
  }

  public void setZoneInfoFormList(List<ZoneInfoForm> zoneInfoFormList) {
    this.zoneInfoFormList = zoneInfoFormList;
  }

  public List<BatchOperation> getFrontOperationList() {
    return frontOperationList;
  }

  public void setFrontOperationList(List<BatchOperation> frontOperationList) {
    this.frontOperationList = frontOperationList;
  }

  public IZoneImportAndExportXmlService getZoneImportAndExportXmlService() {
    return zoneImportAndExportXmlService;
  }

  public void setZoneImportAndExportXmlService(IZoneImportAndExportXmlService zoneImportAndExportXmlService) {
    this.zoneImportAndExportXmlService = zoneImportAndExportXmlService;
  }

  public List<LangPair> getSelectExportContentList() {
    return selectExportContentList;
  }

  public void setSelectExportContentList(List<LangPair> selectExportContentList) {
    this.selectExportContentList = selectExportContentList;
  }

  public String getSelectExportContents() {
    return selectExportContents;
  }

  public void setSelectExportContents(String selectExportContents) {
    this.selectExportContents = selectExportContents;
  }

  public List<DeviceAndGroup> getDevicesAndGroups() {
    return devicesAndGroups;
  }

  public void setDevicesAndGroups(List<DeviceAndGroup> devicesAndGroups) {
    this.devicesAndGroups = devicesAndGroups;
  }

  public String getDimension() {
    return dimension;
  }

  public void setDimension(String dimension) {
    this.dimension = dimension;
  }

  public List<LangPair> getSelectExportContentByDeviceList() {
    return selectExportContentByDeviceList;
  }

  public void setSelectExportContentByDeviceList(List<LangPair> selectExportContentByDeviceList) {
    this.selectExportContentByDeviceList = selectExportContentByDeviceList;
  }

  public String getDeviceIp() {
    return deviceIp;
  }

  public void setDeviceIp(String deviceIp) {
    this.deviceIp = deviceIp;
  }

  public Long getDeviceId() {
    return deviceId;
  }

  public void setDeviceId(Long deviceId) {
    this.deviceId = deviceId;
  }


  public String getZoneNames() {
    return zoneNames;
  }

  public void setZoneNames(String zoneNames) {
    this.zoneNames = zoneNames;
  }

  public String getExportTag() {
    return exportTag;
  }

  public void setExportTag(String exportTag) {
    this.exportTag = exportTag;
  }

  public int getZoneCount() {
    return zoneCount;
  }

  public void setZoneCount(int zoneCount) {
    this.zoneCount = zoneCount;
  }

  public Long getProgressBarId() {
    return progressBarId;
  }

  public void setProgressBarId(Long progressBarId) {
    this.progressBarId = progressBarId;
  }

  public String getIdStr() {
    return idStr;
  }

  public void setIdStr(String idStr) {
    this.idStr = idStr;
  }

  public String getExportFileName() {
    return exportFileName;
  }

  public void setExportFileName(String exportFileName) {
    this.exportFileName = exportFileName;
  }

  public String getExportContentStr() {
    return exportContentStr;
  }

  public void setExportContentStr(String exportContentStr) {
    this.exportContentStr = exportContentStr;
  }

  public boolean isSuperSize() {
    return superSize;
  }

  public void setSuperSize(boolean superSize) {
    this.superSize = superSize;
  }

  public Integer getStartNum() {
    return startNum;
  }

  public void setStartNum(Integer startNum) {
    this.startNum = startNum;
  }

  public Integer getEndNum() {
    return endNum;
  }

  public void setEndNum(Integer endNum) {
    this.endNum = endNum;
  }

  public String getDeviceIdStr() {
    return deviceIdStr;
  }

  public void setDeviceIdStr(String deviceIdStr) {
    this.deviceIdStr = deviceIdStr;
  }

  public IZoneServiceService getZoneServiceService() {
    return zoneServiceService;
  }

  public void setZoneServiceService(IZoneServiceService zoneServiceService) {
    this.zoneServiceService = zoneServiceService;
  }

  /**
   * 校验idstr 能为空，不能不是数字
   * 
   * @return
   */
  public boolean validateIdstr(String parameterName) {
    // An absent parameter is valid. Otherwise the check is delegated to a fresh ZoneManageAction's
    // validateZoneIds with the same parameter name.
    HttpServletRequest request = this.fetchRequest();
    String zoneIdsTemp = request.getParameter(parameterName);

    if (null == zoneIdsTemp) {
      return true;
    } else {
      ZoneManageAction zoneManageAction = new ZoneManageAction();
      return zoneManageAction.validateZoneIds(parameterName);
    }

  }

  /**
   * A blank value is valid. Otherwise each comma-separated piece must parse as a non-negative
   * long, so "3,8" passes while "3,,8" and "3,-1" fail.
   */
  public boolean validatedeviceIdStr() {
    if (null != this.deviceIdStr && !"".equals(this.deviceIdStr.trim())) {
      String[] ids = deviceIdStr.split(",");

      for (int i = 0; i < ids.length; i++) {
        try {
          long id = Long.parseLong(ids[i]);
          if (id < 0) {
            return false;
          }
        } catch (NumberFormatException e) {
          return false;
        }
      }
      return true;
    } else {
      return true;
    }

  }

  /**
   * 校验zoneName
   * 
   * @return
   */
  public boolean validateZoneNames() {
    String regex = "^(?!(?i)null$)[\\w|\u4e00-\u9fa5|\\-|\\!|\\@|\\#|\\$|\\^|\\.|\\+|\\}|\\{|\\,|\\%]*$";

    // When either value is null or empty there is nothing to pair, so the check passes.
    if (null == zoneNames || null == idStr) {
      return true;
    }
    if ("".equals(zoneNames) || "".equals(idStr)) {
      return true;
    }
    String[] names = zoneNames.split(",");
    String[] ids = idStr.split(",");
    // Names and ids must pair one to one. "a,b" with "1,2" passes, while "a" with "1,2" fails;
    // trailing empty pieces are dropped by split, so "a,b," still counts as two names.
    if (names.length != ids.length) {
      return false;
    } else {


      for (int i = 0; i < names.length; i++) {
        // Each name must also be 1 to 255 characters long.
        if (names[i].matches(regex) && names[i].length() >= 1 && names[i].length() <= 255) {

        } else {
          return false;
        }
      }
      return true;
    }

  }

  /**
   * 校验superSize
   * 
   * @return
   */
  public boolean validateSuperSize() {
    // Reads the raw parameter, so only the exact lowercase strings "true" and "false" are
    // accepted; absence is also valid.
    HttpServletRequest request = ServletActionContext.getRequest();
    String size = request.getParameter("superSize");
    if (null == size) {
      return true;
    }
    if ("true".equals(size) || "false".equals(size)) {
      return true;
    } else {
      return false;
    }

  }

  /**
   * 校验exportContentStr
   */
  public boolean validateExportContentStr() {
    // Null, blank or the literal "null" is rejected. Otherwise only letters, digits and commas are
    // allowed, so "ipAddress,filter" passes and "ip address" fails.
    if (null == this.exportContentStr || "".equals(this.exportContentStr.trim()) || "null".equals(this.exportContentStr)) {
      return false;
    } else {
      // basicInformation,ipAddress,defensePolicy,filter,defenseMode,blockedLocation,blackListPolicy,whiteListPolicy,
      String regex = "^[0-9A-Za-z,]{0,}$";
      if (this.exportContentStr.matches(regex)) {
        return true;
      } else {
        return false;
      }
    }
  }

  /**
   * deviceIp校验
   * 
   * @return
   */
  public boolean validateDeviceIp() {
    // Absence is valid; a present value must be an IPv4 or IPv6 address after trimming.
    if (null == deviceIp) {
      return true;
    }
    if (IPUtil.isIpv4(deviceIp.trim()) || IPUtil.isIpv6(deviceIp.trim())) {
      return true;
    } else {
      return false;
    }

  }

  /**
   * 校验idStr
   * 
   * @return
   */
  public boolean validateIdStr() {
    // Each comma piece must be a non-negative long. "1,2," passes because split drops the trailing
    // empty piece, but an empty idStr gives one empty piece and fails.
    if (null == idStr) {
      return true;
    }
    String[] ids = idStr.split(",");

    for (int i = 0; i < ids.length; i++) {
      try {
        long id = Long.parseLong(ids[i]);
        if (id < 0) {
          return false;
        }
      } catch (NumberFormatException e) {
        return false;
      }
    }
    return true;
  }

  /**
   * export ip domain校验
   * 
   * @return
   */

  public boolean validateBatchBatchIdStr() {
    // The last character is always dropped before checking, matching the trailing comma
    // exportIpDomain expects: "4,9," is checked as "4,9". An empty idStr makes substring throw,
    // which is caught and returns false.
    try {
      if (null == idStr) {
        return true;
      }
      String idStrC = idStr.substring(0, idStr.length() - 1);

      for (String id : idStrC.split(",")) {
        if (!AticUtil.isNum(id)) {
          return false;
        }
      }
      return true;

    } catch (RuntimeException e) {
      return false;
    }
  }

  /**
   * exportTag字段校验
   * 
   * @return
   */
  public boolean validateExportTag() {
    // Absence, "export" and "exportAll" are the only accepted values; dealExport treats any value
    // other than "exportAll" as a selected export.
    if (null == exportTag) {
      return true;
    }
    if ("export".equals(exportTag) || "exportAll".equals(exportTag)) {
      return true;
    } else {
      return false;
    }
  }
}
