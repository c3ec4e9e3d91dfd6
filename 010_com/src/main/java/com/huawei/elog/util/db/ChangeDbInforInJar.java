/*
 * Rewrites the installer's database connection settings from a DataBaseInfo. changePropDBFile
 * fills five parallel key/value pairs, writes them into a properties file under savePath, then
 * passes that file to JarFileUtil.editJar with the entry name lego.properties. changeDBXmlFile
 * reads a per-type XML template from the install base path. The matching changeXmlIn* method sets
 * its property elements in memory, and the result is written pretty-printed to a target under
 * savePath. Host and port placeholders in URL templates are substituted, and passwords are
 * encrypted with the shared EncryptData before being written.
 */
package com.huawei.elog.util.db;

import com.huawei.elog.base.InstallContext;
import com.huawei.elog.base.model.DataBaseInfo;
import com.huawei.elog.base.sdk.IInstallContext;
import com.huawei.elog.common.StreamProcUtil;
import com.huawei.elog.util.FileUtil;
import com.huawei.elog.util.IgnoreDTDEntityResolver;
import com.huawei.elog.util.JarFileUtil;
import com.huawei.elog.util.PropertyManager;
import com.huawei.elog.util.XmlWriterFactory;
import com.huawei.elog.util.sdp.EncryptData;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.util.List;

import org.dom4j.Document;
import org.dom4j.DocumentException;
import org.dom4j.Element;
import org.dom4j.io.OutputFormat;
import org.dom4j.io.SAXReader;
import org.dom4j.io.XMLWriter;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * change jar info<br>
 * 
 */

public abstract class ChangeDbInforInJar
{
    private static final Logger LOGGER = LoggerFactory.getLogger(ChangeDbInforInJar.class);

    private static IInstallContext installContext = InstallContext.getInstance();

    /**
     * Placeholder tokens inside the configured URL templates. For example, a template containing
     * [IPADDRESS]:[PORT] with host db1 and port 3306 becomes db1:3306.
     */
    private static final String DEFAULT_IP = "[IPADDRESS]";

    private static final String DEFAULT_PORT = "[PORT]";

    /**
     * These type names are compared case-insensitively with DataBaseInfo.getDbType to choose the
     * template and the config keys.
     */
    private static final String MYSQL = "MySQL";

    private static final String SQLSERVER = "Microsoft SQL Server";

    private static final String ORACLE = "Oracle";

    /**
     * One shared EncryptData instance encrypts every password written by both the properties path
     * and the XML path.
     */
    private static final EncryptData ENCRYPT_DATA = EncryptData.getInstanse();

    /**
     * according to data info to modify db property file
     * @param dbInfor data info
     * @param savePath package path
     */
    public static void changePropDBFile(DataBaseInfo dbInfor, String savePath)
        throws IOException
    {
        LOGGER.info("Change DB Properties ", "changePropDBFile");

        String dbHost = dbInfor.getDbHost();
        String dbuseName = dbInfor.getDbUserName();
        String dbType = dbInfor.getDbType();
        String dbPort = dbInfor.getDbPort();
        String dbPassword = dbInfor.getDbPassword();

        String fileNameOne = "";
        // keys and values are parallel arrays, so values[i] is the setting written for keys[i].
        // Both are passed together to modifyDBPropFileUsingStr.
        String[] keys = new String[5];
        String[] values = new String[5];
        keys[0] = "hibernate.connection.driver_class";
        keys[1] = "hibernate.connection.username";
        keys[2] = "hibernate.dialect";
        keys[3] = "hibernate.connection.url";
        keys[4] = "hibernate.connection.password";

        // Only the MYSQL branch fills fileNameOne and values. For any other type, an empty source
        // name and five null values are passed on.
        if (dbType.equalsIgnoreCase(MYSQL))
        {
            fileNameOne = installContext.getEnvirments().getBasePath()
                + PropertyManager.getProValue("hibernate.dbfile.mysql.prop");
            
            values[0] = PropertyManager.getProValue("hibernate.mysql.connection.driver_class");
            values[1] = dbuseName;
            values[2] = PropertyManager.getProValue("hibernate.mysql.dialect");
            // The URL is taken from the ".url.property" template, as opposed to the ".url.xml" one
            // used by the XML path, and both placeholders are substituted.
            values[3] = PropertyManager.getProValue("hibernate.mysql.connection.url.property")
                .replace(DEFAULT_IP, dbHost)
                .replace(DEFAULT_PORT, dbPort);
            // The password is stored in encrypted form, never as the plain value from dbInfor.
            values[4] = ENCRYPT_DATA.encrypt(dbPassword);
            
        }

        // The target file must be written before editJar runs, because editJar is handed this same
        // file path.
        String targetFile = savePath + PropertyManager.getProValue("hibernate.dbfile.prop.replace");
        FileUtil.modifyDBPropFileUsingStr(fileNameOne, keys, values, targetFile);

        // The jar path is built as savePath/<backend jar dir>/<jar name> from PropertyManager
        // keys, and the entry name passed is lego.properties.
        JarFileUtil.editJar(savePath + "/"
            + PropertyManager.getProValue("install.lego_version.backend.jar.path")
            + "/"
            + PropertyManager.getProValue("install.db.propfile.jar"),
            "lego.properties",
            targetFile);
        LOGGER.info("Finish Replace the lego.properties file in jar.");
    }

    /**
     * according to data info to modify db xml file
     * @param dbInfor data info
     * @param savePath package path
     */
    public static void changeDBXmlFile(DataBaseInfo dbInfor, String savePath)
        throws DocumentException, IOException
    {

        // The target path is worked out up front. It is only used once a template has been read
        // and patched.
        String targetFile = savePath + PropertyManager.getProValue("hibernate.dbfile.xml.replace");
        LOGGER.info("Change DB XML ", "changeDBXmlFile");

        String fileNameTow = "";
        SAXReader reader = new SAXReader();
        // The entity resolver is set before any read, so every template branch parses with
        // IgnoreDTDEntityResolver.
        reader.setEntityResolver(new IgnoreDTDEntityResolver());
        Document document = null;

        // Each branch reads its own template from the install base path and patches it in memory.
        // Nothing is written until every branch has finished.
        if (dbInfor.getDbType().equalsIgnoreCase(MYSQL))
        {
            fileNameTow = installContext.getEnvirments().getBasePath()
                + PropertyManager.getProValue("hibernate.dbfile.mysql.xml");
            document = reader.read(new File(fileNameTow));
            changeXmlInMysql(document, dbInfor);
        }
        else if (dbInfor.getDbType().equalsIgnoreCase(SQLSERVER))
        {
            fileNameTow = installContext.getEnvirments().getBasePath()
                + PropertyManager.getProValue("hibernate.dbfile.sqlserver.xml");
            document = reader.read(new File(fileNameTow));
            changeXmlInSqlserver(document, dbInfor);
        }
        else if (dbInfor.getDbType().equalsIgnoreCase(ORACLE))
        {
            fileNameTow = installContext.getEnvirments().getBasePath()
                + PropertyManager.getProValue("hibernate.dbfile.oracle.xml");
            document = reader.read(new File(fileNameTow));
            changeXmlInOracle(document, dbInfor);
        }

        // document stays null when the type matches none of the three constants. The method then
        // returns without writing or throwing.
        if (null == document)
        {
            LOGGER.error("changeDBXmlFile error,document is null.");
            return;
        }

        XMLWriter writer = null;
        try
        {
            // Pretty-print formatting is used, and XmlWriterFactory takes its encoding from this
            // format when it opens the output stream.
            OutputFormat format = OutputFormat.createPrettyPrint();
            // The factory opens a new FileOutputStream, so the target file is created or truncated
            // before writing.
            writer = XmlWriterFactory.getXmlWriter(new File(targetFile), format);
            writer.write(document);

        }
        catch (FileNotFoundException e)
        {
            LOGGER.error("File no found: ", e);
            // FileNotFoundException is rethrown through the declared IOException.
            // UnsupportedEncodingException is only logged and returns normally.
            throw e;
        }
        catch (UnsupportedEncodingException e)
        {
            LOGGER.error("File no found: ", e);
        }
        finally
        {
            // Closing in finally releases the underlying file stream even when write fails.
            StreamProcUtil.close(writer);
        }

        LOGGER.info("Finish Replace the lego.properties file in jar.");

    }

    /**
     * Visits every property element under session-factory and sets its text according to its name
     * attribute, compared case-insensitively. Names that match no branch keep their text, and a
     * template with no such elements is left unchanged. The MySQL and Oracle variants below follow
     * the same pattern with their own PropertyManager keys and databasename literal.
     */
    private static void changeXmlInSqlserver(Document document, DataBaseInfo dbInfor)
    {
        @SuppressWarnings("unchecked")
        List<Element> eleList = document.selectNodes("/hibernate-configuration/session-factory/property");
        for (Element element : eleList)
        {
            String key = element.attributeValue("name");
            if ("connection.driver_class".equalsIgnoreCase(key))
            {
                element.setText(PropertyManager.getProValue("hibernate.sqlserver.connection.driver_class"));
            }
            else if ("connection.url".equalsIgnoreCase(key))
            {
                // Uses the type-specific ".url.xml" template and substitutes host and port, in the
                // same way as the properties path.
                String url = PropertyManager.getProValue("hibernate.sqlserver.connection.url.xml");
                url = url.replace(DEFAULT_IP, dbInfor.getDbHost());
                url = url.replace(DEFAULT_PORT, dbInfor.getDbPort());
                element.setText(url);
            }
            else if ("connection.username".equalsIgnoreCase(key))
            {
                element.setText(dbInfor.getDbUserName());
            }
            else if ("connection.encryptedpassword".equalsIgnoreCase(key))
            {
                // The connection.encryptedpassword element receives the encrypted password, not
                // the raw value.
                element.setText(ENCRYPT_DATA.encrypt(dbInfor.getDbPassword()));
            }
            else if ("dialect".equalsIgnoreCase(key))
            {
                element.setText(PropertyManager.getProValue("hibernate.sqlserver.dialect"));
            }
            else if ("databasename".equalsIgnoreCase(key))
            {
                // databasename is set to a fixed literal for each type: MSSQL here, MYSQL and
                // ORACLE in the other two methods.
                element.setText("MSSQL");
            }
            // Logged once for each element visited, including elements whose name matched no
            // branch.
            LOGGER.info("modified sqlserver.property.");
        }
    }

    private static void changeXmlInMysql(Document document, DataBaseInfo dbInfor)
    {
        @SuppressWarnings("unchecked")
        List<Element> eleList = document.selectNodes("/hibernate-configuration/session-factory/property");
        for (Element element : eleList)
        {
            String key = element.attributeValue("name");
            if ("connection.driver_class".equalsIgnoreCase(key))
            {
                element.setText(PropertyManager.getProValue("hibernate.mysql.connection.driver_class"));
            }
            else if ("connection.url".equalsIgnoreCase(key))
            {
                element.setText(PropertyManager.getProValue("hibernate.mysql.connection.url.xml")
                    .replace(DEFAULT_IP, dbInfor.getDbHost())
                    .replace(DEFAULT_PORT, dbInfor.getDbPort()));
            }
            else if ("connection.username".equalsIgnoreCase(key))
            {
                element.setText(dbInfor.getDbUserName());
            }
            else if ("connection.encryptedpassword".equalsIgnoreCase(key))
            {
                element.setText(ENCRYPT_DATA.encrypt(dbInfor.getDbPassword()));
            }
            else if ("dialect".equalsIgnoreCase(key))
            {
                element.setText(PropertyManager.getProValue("hibernate.mysql.dialect"));
            }
            else if ("databasename".equalsIgnoreCase(key))
            {
                element.setText("MYSQL");
            }
            LOGGER.info("modified mysql.property.");
        }
    }

    private static void changeXmlInOracle(Document document, DataBaseInfo dbInfor)
    {
        @SuppressWarnings("unchecked")
        List<Element> eleList = document.selectNodes("/hibernate-configuration/session-factory/property");
        for (Element element : eleList)
        {
            String key = element.attributeValue("name");
            if ("connection.driver_class".equalsIgnoreCase(key))
            {
                element.setText(PropertyManager.getProValue("hibernate.oracle.connection.driver_class"));
            }
            else if ("connection.url".equalsIgnoreCase(key))
            {
                element.setText(PropertyManager.getProValue("hibernate.oracle.connection.url.xml")
                    .replace(DEFAULT_IP, dbInfor.getDbHost())
                    .replace(DEFAULT_PORT, dbInfor.getDbPort()));
            }
            else if ("connection.username".equalsIgnoreCase(key))
            {
                element.setText(dbInfor.getDbUserName());
            }
            else if ("connection.encryptedpassword".equalsIgnoreCase(key))
            {
                element.setText(ENCRYPT_DATA.encrypt(dbInfor.getDbPassword()));
            }
            else if ("dialect".equalsIgnoreCase(key))
            {
                element.setText(PropertyManager.getProValue("hibernate.oracle.dialect"));
            }
            else if ("databasename".equalsIgnoreCase(key))
            {
                element.setText("ORACLE");
            }
            LOGGER.info("modified Oracle.property.");
        }
    }
}
