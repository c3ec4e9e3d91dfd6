/*
 * Ant task that prepares the database configuration for a platform install, where only the MySQL
 * type selects a source file. execute copies the data-schema file chosen by dbType inside dest.
 * The public changePropDBFile and changeDBXmlFile take a DataBaseInfo and a top directory instead:
 * each rewrites lego.properties or hibernate.cfg.xml from templates under src, then puts the
 * result into a backend jar through JarFileUtil. Both fill URL templates by replacing the
 * [IPADDRESS] and [PORT] markers, and both store the password through the shared EncryptData
 * instance. All file names come from PropertyManager keys.
 */
package com.huawei.elog.ant.task;

import com.huawei.elog.base.model.DataBaseInfo;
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

import org.apache.tools.ant.BuildException;
import org.apache.tools.ant.Task;
import org.dom4j.Document;
import org.dom4j.DocumentException;
import org.dom4j.Element;
import org.dom4j.io.OutputFormat;
import org.dom4j.io.SAXReader;
import org.dom4j.io.XMLWriter;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class InstallPlatDBInfoTask extends Task {
    /**
     * Marker in the URL templates that is replaced by the host; with host dbhost and port 3306, a
     * template containing [IPADDRESS]:[PORT] becomes dbhost:3306.
     */
    private static final String DEFAULT_IP = "[IPADDRESS]";

    private static final String DEFAULT_PORT = "[PORT]";

    /**
     * Compared case-insensitively with dbType, so mysql or MYSQL also match.
     */
    private static final String MYSQL = "MySQL";

    private static final Logger LOGGER = LoggerFactory.getLogger(InstallPlatDBInfoTask.class);

    /**
     * Shared by all instances. It encrypts the password written into lego.properties and
     * hibernate.cfg.xml.
     */
    private static EncryptData encryptData = EncryptData.getInstanse();

    /**
     * The db* attributes are set by Ant through the setters, and execute copies all five into a
     * DataBaseInfo.
     */
    private String dbHost;

    private String dbPort;

    private String dbUserName;

    private String dbPassword;

    private String dbType;

    /**
     * Prefix prepended directly to the template file names read from PropertyManager; no separator
     * is added, so src or the property value has to supply one.
     */
    private String src;

    /**
     * Base directory for copyDataSchema: both the source and the target data-schema paths are
     * built as dest + "/" + a property value.
     */
    private String dest;

    public String getDbHost() {
        return dbHost;
    }

    public void setDbHost(String dbHost) {
        this.dbHost = dbHost;
    }

    public String getDbPort() {
        return dbPort;
    }

    public void setDbPort(String dbPort) {
        this.dbPort = dbPort;
    }

    public String getDbUserName() {
        return dbUserName;
    }

    public void setDbUserName(String dbUserName) {
        this.dbUserName = dbUserName;
    }

    public String getDbPassword() {
        return dbPassword;
    }

    public void setDbPassword(String dbPassword) {
        this.dbPassword = dbPassword;
    }

    public String getDbType() {
        return dbType;
    }

    public void setDbType(String dbType) {
        this.dbType = dbType;
    }

    /**
     * <把参数src设置给对象属性src>
     *
     * @param src <db文件所处路径>
     */
    public void setSrc(String src) {
        this.src = src;
    }

    public String getSrc() {
        return this.src;
    }

    /**
     * <把参数dest设置给对象属性dest>
     *
     * @param dest <目标目录>
     */
    public void setDest(String dest) {
        this.dest = dest;
    }

    public String getDest() {
        return this.dest;
    }

    @Override
    public void execute() {
        // execute performs only the DataSchema copy. Any exception, including a
        // NullPointerException from an unset dbType, is logged and rethrown as a BuildException,
        // so the Ant build fails.
        DataBaseInfo dbInfo = new DataBaseInfo();
        // copyDataSchema reads only the type from this object, but all five values are still
        // carried over.
        dbInfo.setDbHost(this.dbHost);
        dbInfo.setDbType(this.dbType);
        dbInfo.setDbPassword(dbPassword);
        dbInfo.setDbPort(dbPort);
        dbInfo.setDbUserName(this.dbUserName);
        try {
            copyDataSchema(dbInfo);
        } catch (Exception e) {
            LOGGER.error("exec configPropDBFileTask occurs error.", e);
            throw new BuildException("exec configPropDBFileTask occurs error.", e);
        }
    }

    /**
     * 修改lego.properties中的数据库配置，并替换jar包中的lego.properties
     *
     * @param dbInfor 数据库信息
     * @param savePath 最高级目录
     * @throws IOException
     */
    public void changePropDBFile(DataBaseInfo dbInfor, String savePath) throws IOException {
        LOGGER.info("Change DB Properties ", "changePropDBFile");
        String host = dbInfor.getDbHost();
        String userName = dbInfor.getDbUserName();
        String dbtype = dbInfor.getDbType();
        String port = dbInfor.getDbPort();
        String password = dbInfor.getDbPassword();
        String fileName = "";

        // keys[i] pairs with values[i], and modifyDBPropFileUsingStr receives both arrays, so the
        // two must stay in the same order.
        String[] keys = new String[5];
        String[] values = new String[5];

        keys[0] = "hibernate.connection.driver_class";
        keys[1] = "hibernate.connection.username";
        keys[2] = "hibernate.dialect";
        keys[3] = "hibernate.connection.url";
        keys[4] = "hibernate.connection.password";

        // For any type other than MySQL, fileName stays empty and all five values stay null, yet
        // the file and jar steps below still run.
        if (dbtype.equalsIgnoreCase(MYSQL)) {
            fileName = src + PropertyManager.getProValue("hibernate.dbfile.mysql.prop");
            values[0] = PropertyManager.getProValue("hibernate.mysql.connection.driver_class");
            values[1] = userName;
            values[2] = PropertyManager.getProValue("hibernate.mysql.dialect");
            values[3] =
                PropertyManager.getProValue("hibernate.mysql.connection.url.property").replace(DEFAULT_IP, host)
                    .replace(DEFAULT_PORT, port);
            // Only the encrypted form of the password goes into the properties values.
            values[4] = encryptData.encrypt(password);
        }

        // The output path is savePath with the property value appended directly, while the jar
        // path below joins its parts with '/'.
        String targetFile = savePath + PropertyManager.getProValue("hibernate.dbfile.prop.replace");

        // The properties file has to be written before editJar, which takes targetFile as the
        // replacement for the lego.properties entry.
        FileUtil.modifyDBPropFileUsingStr(fileName, keys, values, targetFile);

        JarFileUtil.editJar(
            savePath + "/" + PropertyManager.getProValue("install.lego_version.backend.jar.path") + "/"
                + PropertyManager.getProValue("install.db.propfile.jar"), "lego.properties", targetFile);

        LOGGER.info("Finish Replace the lego.properties file in jar ", "changePropDBFile");
    }

    /**
     * 拷贝对应数据库类型的DataSchema文件到指定目录
     *
     * @param dbInfor 数据库信息
     */
    private void copyDataSchema(DataBaseInfo dbInfor) {
        LOGGER.info("Copy DB DataSchema ", "copyDataSchema");
        String dbtype = dbInfor.getDbType();
        String oldPath = "";
        // The target name is the same for every type; only the source path depends on the type.
        String target = this.dest + "/" + PropertyManager.getProValue("hibernate.dbfile.target.dataschema");
        if (dbtype.equalsIgnoreCase(MYSQL)) {
            oldPath = this.dest + "/" + PropertyManager.getProValue("hibernate.dbfile.mysql.dataschema");
        }
        // For types other than MySQL, oldPath is still empty when it is passed here.
        FileUtil.copyFile(oldPath, target);
        LOGGER.info("Copy DB DataSchema :", "copyDataSchema");
    }

    /**
     * 修改hibernate.cfg.xml中的数据库配置，并替换jar包中的hibernate.cfg.xml。
     * 修改的属性有：driver_class, connection.url, username, encryptedpassword, dialect, databasename
     *
     * @param dbInfor 数据库信息
     * @param savePath 最高级目录
     * @throws DocumentException
     * @throws IOException
     */
    public void changeDBXmlFile(DataBaseInfo dbInfor, String savePath) throws DocumentException, IOException {
        String targetFile = savePath + PropertyManager.getProValue("hibernate.dbfile.xml.replace");
        LOGGER.info("Change DB XML ", "changeDBXmlFile");
        String fileName = "";

        // 使用SAXReader读取文件，并规避dtd文件加载出错的问题
        SAXReader reader = new SAXReader();
        reader.setEntityResolver(new IgnoreDTDEntityResolver());
        Document document = null;

        // Only MySQL loads a template. For other types, document stays null and the method logs
        // and returns at the check below without writing any file.
        if (dbInfor.getDbType().equalsIgnoreCase(MYSQL)) {
            fileName = src + PropertyManager.getProValue("hibernate.dbfile.mysql.xml");
            document = reader.read(new File(fileName));
            changeXmlInMysql(document, dbInfor);
        }

        if (null == document) {
            LOGGER.error("changeDBXmlFile error,document is null.");
            return;
        }

        OutputFormat format;
        XMLWriter writer = null;
        // These two exceptions are logged and rethrown. Other IOExceptions leave the method after the
        // writer is closed, so the jar edit is skipped.
        try {
            format = OutputFormat.createPrettyPrint();
            writer = XmlWriterFactory.getXmlWriter(new File(targetFile), format);
            writer.write(document);
        } catch (FileNotFoundException e) {
            LOGGER.error("File no found." + e);
            throw e;
        } catch (UnsupportedEncodingException e) {
            LOGGER.error("File no found." + e);
            throw e;
        } finally {
            StreamProcUtil.close(writer);
        }

        // This is reached only after the XML has been written and the writer closed, so the jar
        // gets the complete file.
        JarFileUtil.editJar(
            savePath + "/" + PropertyManager.getProValue("install.lego_version.backend.jar.path") + "/"
                + PropertyManager.getProValue("install.db.xmlfile.jar"), "hibernate.cfg.xml", targetFile);
        LOGGER.info("Finish Replace the lego.properties file in jar", "changeDBXmlFile");
    }

    /**
     * Edits the parsed hibernate.cfg.xml in place. Each property element under session-factory is
     * matched case-insensitively by its name attribute, and its text is replaced. Elements with
     * other names keep their text.
     */
    private static void changeXmlInMysql(Document document, DataBaseInfo dbInfor) {
        // 修改内容
        List<Element> elements = document.selectNodes("/hibernate-configuration/session-factory/property");
        for (Element element : elements) {
            // A property without a name attribute gives null here; equalsIgnoreCase(null) returns
            // false, so that element is left unchanged.
            String key = element.attributeValue("name");
            // 修改属性
            if ("connection.driver_class".equalsIgnoreCase(key)) {
                element.setText(PropertyManager.getProValue("hibernate.mysql.connection.driver_class"));
            }
            else if ("connection.url".equalsIgnoreCase(key)) {
                element.setText(PropertyManager.getProValue("hibernate.mysql.connection.url.xml")
                    .replace(DEFAULT_IP, dbInfor.getDbHost()).replace(DEFAULT_PORT, dbInfor.getDbPort()));
            }
            else if ("connection.username".equalsIgnoreCase(key)) {
                element.setText(dbInfor.getDbUserName());
            }
            else if ("connection.encryptedpassword".equalsIgnoreCase(key)) {
                element.setText(encryptData.encrypt(dbInfor.getDbPassword()));
            }
            else if ("dialect".equalsIgnoreCase(key)) {
                element.setText(PropertyManager.getProValue("hibernate.mysql.dialect"));
            }
            else if ("databasename".equalsIgnoreCase(key)) {
                // databasename gets the fixed text MYSQL rather than a value from dbInfor.
                element.setText("MYSQL");
            }
            // Logged once per property element, whether or not that element was changed.
            LOGGER.info("modified mysql.property.");
        }
    }
}
