/*
 * Single shared instance that loads checker classes from etc/config/CheckerList.xml, runs them and
 * serves the failures as a Swing table model. init() must run before doCheck(), which needs a
 * loaded list, and setColumnNames() must run before the table reads cells. doCheck() rebuilds the
 * counters and the row list on every call, then reorders the rows so that all errors come before
 * all warnings. Each row is an Object[] whose slot 0 holds the checker itself, used for the colour
 * lookup. Slots 1 to 5 hold the displayed values.
 */
package com.huawei.elog.check;

import com.huawei.elog.check.common.EntCheckUtil;
import com.huawei.elog.check.ui.IColorReader;
import com.huawei.elog.ui.panel.IConclusionInfo;
import com.huawei.elog.util.ArraysClone;
import com.huawei.elog.util.JarFileUtil;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.swing.table.AbstractTableModel;

import org.dom4j.Document;
import org.dom4j.DocumentException;
import org.dom4j.Element;
import org.dom4j.io.SAXReader;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.xml.sax.SAXException;

/**
 * Runs the checkers listed in the xml file and serves their results as a table model
 */
public final class EnvCheckerContainer extends AbstractTableModel implements IColorReader, IConclusionInfo {
    private static final long serialVersionUID = 726330771839025389L;

    private static final Logger LOGGER = LoggerFactory.getLogger(EnvCheckerContainer.class);

    private static EnvCheckerContainer instance = new EnvCheckerContainer();

    /**
     * List of rule installationcheck for manual inspection
     */
    private List<BasicChecker> checkers = new ArrayList<BasicChecker>();

    /**
     * One row per failed or warning check: checker, name, detail, repair string, condition, check
     * id.
     */
    private List<Object[]> checkErrors = new ArrayList<Object[]>();

    private int errorNum = 0;

    private int warningNum = 0;

    private String[] columns;

    /**
     * Set from the root element's ischeck attribute. A missing or non-"true" value turns every
     * check off.
     */
    private boolean isCheck = true;

    private EnvCheckerContainer() {
    }

    /**
     * Get the single instance
     *
     * @return EnvCheckerContainer
     */
    public static EnvCheckerContainer getInstance() {
        return instance;
    }

    public void init() {
        // The XML is loaded only while the list is empty, so repeated init() calls do not add
        // duplicates.
        if (this.checkers.isEmpty()) {
            readXMLFile();
        }
    }

    public int doCheck() {
        // The counters and rows are reset before the ischeck test, so a disabled run reports 0
        // errors and an empty table.
        errorNum = 0;
        warningNum = 0;
        checkErrors.clear();
        if (!isCheck) {
            return this.errorNum;
        }
        LOGGER.debug("------------   checker  start ---------------");
        for (BasicChecker checker : checkers) {
            int checkResult = BasicChecker.CHECK_OK;
            try {
                checkResult = checker.check();
            } catch (Exception e) {
                LOGGER.info(checker.getClass() + " excute error.", e);
                // A checker that throws is logged at info level and left out of both counts and
                // rows.
                continue;
            }
            // if version check, do nothing
            if (checker.isVersionChecker()) {
                continue;
            }
            switch (checkResult) {
                case BasicChecker.CHECK_OK:
                    break;
                case BasicChecker.CHECK_NOK:
                    errorNum++;
                    checkErrors.add(new Object[] {
                            checker, checker.getName(), checker.getDetail(), checker.getRepairString(),
                            checker.getCondition(), checker.getCheckID()
                    });
                    break;
                case BasicChecker.CHECK_WARN:
                    warningNum++;
                    checkErrors.add(new Object[] {
                            checker, checker.getName(), checker.getDetail(), checker.getRepairString(),
                            checker.getCondition(), checker.getCheckID()
                    });
                    break;
                default:
                    break;
            }
        }
        LOGGER.debug("------------   checker  end ---------------");
        // The rows must be reordered before the table reads them; getColor and getValueAt index
        // the same list.
        formatErrors();
        return this.errorNum;
    }

    private void formatErrors() {
        // Splits the rows by the checker's stored result and keeps the original order inside each
        // group. For example, warning A, error B, warning C become B, A, C.
        List<Object[]> errorList = new ArrayList<Object[]>();
        List<Object[]> warnList = new ArrayList<Object[]>();
        for (Object[] o : checkErrors) {
            BasicChecker e = (BasicChecker) o[0];
            int level = e.getResult();
            if (BasicChecker.CHECK_NOK == level) {
                errorList.add(o);
            } else {
                warnList.add(o);
            }
        }
        this.checkErrors = errorList;
        this.checkErrors.addAll(warnList);

    }

    @Override
    public int getWarningNum() {
        return warningNum;
    }

    @Override
    public int getErrorNum() {
        return errorNum;
    }

    @Override
    public int getColumnCount() {
        if (null == this.columns) {
            return 0;
        }
        return this.columns.length;
    }

    @Override
    public int getRowCount() {
        // Equals checkErrors.size(), since doCheck adds exactly one row for each count it
        // increments.
        return errorNum + warningNum;
    }

    @Override
    public Object getValueAt(int rowIndex, int columnIndex) {
        if (rowIndex < checkErrors.size() && columnIndex < this.columns.length) {
            // The +1 skips slot 0, which holds the checker object, so column 0 shows the name.
            return checkErrors.get(rowIndex)[columnIndex + 1];
        }
        return null;
    }

    @Override
    public boolean isCellEditable(int rowIndex, int columnIndex) {
        // Only the last column accepts edits.
        if (columnIndex == this.columns.length - 1) {
            return true;
        }
        return false;
    }

    @Override
    public String getColumnName(int columnIndex) {
        return this.columns[columnIndex];
    }

    /**
     *  Setup jtable column names
     *
     * @param columnsParams the column names
     */
    public void setColumnNames(String[] columnsParams) {
        columns = (String[]) ArraysClone.deepClone(columnsParams);
    }

    @Override
    public String getColor(int index) {
        // Maps the row's result to a colour key: R for errors, Y for warnings, Z otherwise.
        int result = ((BasicChecker) checkErrors.get(index)[0]).getResult();
        if (result == BasicChecker.CHECK_NOK) {
            return "R";
        } else if (result == BasicChecker.CHECK_WARN) {
            return "Y";
        }
        return "Z";
    }

    private void readXMLFile() {
        SAXReader builder = new SAXReader();
        try {
            // External entities and external DTD loading are disabled before parsing. If a feature
            // cannot be set, the failure is logged and parsing goes on.
            builder.setFeature("http://xml.org/sax/features/external-general-entities", false);
            builder.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
            builder.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
        } catch (SAXException e) {
            LOGGER.error("disable external entities failed, reason is ", e);
        }
        Document doc = null;
        Element root = null;
        FileInputStream fis = null;
        String xmlFilePath = JarFileUtil.getProjectPath(this.getClass()) + "/etc/config/CheckerList.xml";
        File xmlFile = new File(xmlFilePath);
        // A missing file is only logged here. The FileInputStream below then throws an
        // IOException, which is caught and logged, leaving the list empty.
        if (!xmlFile.exists()) {
            LOGGER.error("CheckerList.xml does not exist.");
        }
        try {
            fis = new FileInputStream(xmlFilePath);
            doc = builder.read(fis);
            root = doc.getRootElement();
            isCheck = "true".equalsIgnoreCase(root.attributeValue("ischeck"));
            Iterator<Element> checklist = root.elementIterator("checker");
            while (checklist.hasNext()) {
                Element element = checklist.next();
                String classname = element.elementText("classname");
                BasicChecker checker = null;
                if (classname != null && !classname.isEmpty()) {
                    try {
                        // Each class is created through its public no-argument constructor and
                        // cast to BasicChecker. A failure is logged and leaves checker null.
                        checker = (BasicChecker) Class.forName(classname).newInstance();
                    } catch (Exception e) {
                        LOGGER.error(classname + " newInstance() failed" + e);
                    }
                }

                if (null == checker) {
                    // An entry that cannot be instantiated is skipped; loading goes on with the
                    // later entries.
                    continue;
                }

                // For the management interface page to identify the check item
                checker.setCheckID(element.elementText("name"));
                checker.setName(EntCheckUtil.getValue(element.elementText("name")));
                checker.setCondition(EntCheckUtil.getValue(element.elementText("suggest")));
                checker.setRepairString(EntCheckUtil.getValue(element.elementText("repairString")));
                checker.setHelp(element.elementText("help"));
                // Only the exact string "true" makes a checker repairable.
                checker.setRepairable("true".equals(element.elementText("repairable")));
                if (!this.checkers.contains(checker)) {
                    this.checkers.add(checker);
                }

            }
        } catch (IOException e) {
            LOGGER.error("read CheckerList.xml failed, reason is ", e);
        } catch (DocumentException e) {
            LOGGER.error("read CheckerList.xml failed, reason is ", e);
        } finally {
            if (fis != null) {
                try {
                    fis.close();
                } catch (IOException e) {
                    LOGGER.error("read CheckerList.xml failed, reason is ", e);
                }
            }
        }
    }
}
