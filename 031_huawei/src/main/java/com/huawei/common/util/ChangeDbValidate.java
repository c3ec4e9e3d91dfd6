/*
 * Validates database and service-address settings from the maintenance screens, and reports each
 * rejection in a modal dialog before returning false. Field checks such as checkNotNull,
 * checkInput and the testPW4 methods look only at a DataBaseInfo; checkNotNull relies on checkDBIp
 * for the host. validateData then proves the old credentials still open a JDBC connection through
 * checkDb and connectionMySql, and asks for confirmation if the NMS password has changed.
 * testconnect chains an IPv4 check, a reachability probe from the collector's interface and a
 * CORBA naming-service lookup on the analyzer. Everything is reached through one lazily created
 * shared instance.
 */
package com.huawei.common.util;

import com.huawei.elog.base.model.DataBaseInfo;
import com.huawei.elog.ui.OptionPane;
import com.huawei.elog.util.ContextUtil;
import com.huawei.elog.util.ValidateUtil;
import com.huawei.elog.util.sdp.EncryptData;
import com.huawei.logcenter.mttools.tool.ResMgr;
import com.huawei.logcenter.mttools.tool.ToolsHelper;

import java.io.IOException;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.net.UnknownHostException;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.SQLException;
import java.text.Normalizer;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.swing.JLabel;

import org.omg.CORBA.ORB;
import org.omg.CORBA.ORBPackage.InvalidName;
import org.omg.CosNaming.BindingIteratorHolder;
import org.omg.CosNaming.BindingListHolder;
import org.omg.CosNaming.NamingContext;
import org.omg.CosNaming.NamingContextHelper;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ChangeDbValidate {
    
    private static final Logger LOGGER = LoggerFactory.getLogger(ChangeDbValidate.class);
    
    /**
     * Created on the first getInstance call and reused afterwards; nothing resets it.
     */
    private static ChangeDbValidate instance = null;
    
    JLabel jl6 = null;
    
    public static ChangeDbValidate getInstance()
    {
        if (null == instance)
        {
            instance = new ChangeDbValidate();
        }
        return instance;
        
    }
    
    /**
     * Accepts only a dotted-quad IPv4 string whose first octet is 1 to 223 and whose last octet is
     * 1 to 255.
     */
    public boolean checkDBIp(String ip)
    {
        boolean matched = false;
        boolean octetsInRange = false;
        
		// NFKC folds compatibility forms, such as full-width digits and dots, into ASCII so they
		// are judged as ordinary digits.
		ip = Normalizer.normalize(ip, Normalizer.Form.NFKC);
		Pattern pattern = Pattern.compile("\\b((?!\\d\\d\\d)\\d+|1\\d\\d|2[0-4]\\d|25[0-5])\\.((?!\\d\\d\\d)\\d+|1\\d\\d|2[0-4]\\d|25[0-5])\\.((?!\\d\\d\\d)\\d+|1\\d\\d|2[0-4]\\d|25[0-5])\\.((?!\\d\\d\\d)\\d+|1\\d\\d|2[0-4]\\d|25[0-5])\\b");
        Matcher matcher = pattern.matcher(ip);
        matched = matcher.matches();
        
        if (!matched)
        {
            return false;
        }
        
        // Dots are swapped for semicolons because split takes a regex, and a bare "." would match
        // every character.
        ip = ip.replace(".", ";");
        String[] numbers = ip.split(";");
        try
        {
            int firstOctet = Integer.parseInt(numbers[0]);
            int lastOctet = Integer.parseInt(numbers[3]);
            
            if (firstOctet >= 1 && firstOctet <= 223)
            {
                if (lastOctet >= 1 && lastOctet <= 255)
                {
                    octetsInRange = true;
                }
            }
        }
        catch (NumberFormatException e)
        {
            octetsInRange = false;
        }
        
        // matched is already true here, so the result equals octetsInRange.
        return (matched & octetsInRange);
        
    }
    
    /**
     * Applies the same pattern and octet ranges as checkDBIp, here to the analyzer address checked
     * by testconnect.
     */
    public boolean checkIpAction(String analyzerIP)
    {
        boolean matched = false;
        boolean octetsInRange = false;
        analyzerIP = Normalizer.normalize(analyzerIP, Normalizer.Form.NFKC);
        Pattern pattern = Pattern.compile("\\b((?!\\d\\d\\d)\\d+|1\\d\\d|2[0-4]\\d|25[0-5])\\.((?!\\d\\d\\d)\\d+|1\\d\\d|2[0-4]\\d|25[0-5])\\.((?!\\d\\d\\d)\\d+|1\\d\\d|2[0-4]\\d|25[0-5])\\.((?!\\d\\d\\d)\\d+|1\\d\\d|2[0-4]\\d|25[0-5])\\b");
        Matcher matcher = pattern.matcher(analyzerIP);
        matched = matcher.matches();
        
        if (!matched)
        {
            return false;
        }
        
        analyzerIP = analyzerIP.replace(".", ";");
        String[] numbers = analyzerIP.split(";");
        
        try
        {
            int firstOctet = Integer.parseInt(numbers[0]);
            int lastOctet = Integer.parseInt(numbers[3]);
            
            if (firstOctet >= 1 && firstOctet <= 223)
            {
                if (lastOctet >= 1 && lastOctet <= 255)
                {
                    octetsInRange = true;
                }
            }
        }
        catch (NumberFormatException e)
        {
            octetsInRange = false;
        }
        return (matched & octetsInRange);
    }
    
    /**
     * Checks run in order: host, then port, then passwords for MySQL. The first failure shows its
     * message and returns false, and dbInfo must be non-null. legal is never changed, so passing
     * every check returns true.
     */
    public boolean checkNotNull(DataBaseInfo dbInfo)
    {
        boolean legal = true;
        
        if ((null == dbInfo.getDbHost()) || dbInfo.getDbHost().trim().isEmpty())
        {
            // The colon is stripped from the field-label resource before the label is inserted
            // into the generic empty-field message.
            OptionPane.showInfoDialog(
                ResMgr.getString("LEGO.COMMON.NULL.ERROR",
                    ResMgr.getString("LEGO.DB.SET.DB.DBSERVER").replace(":", "")));
            return false;
        }
        else
        {
            if (!checkDBIp(dbInfo.getDbHost().trim()))
            {
                OptionPane.showInfoDialog(ResMgr.getString("LEGO.DB.SET.SERVERNAME.ERROR"));
                return false;
            }
            
        }
        if ((null == dbInfo.getDbPort()) || dbInfo.getDbPort().trim().isEmpty())
        {
            OptionPane.showInfoDialog(
                ResMgr.getString("LEGO.COMMON.NULL.ERROR",
                    ResMgr.getString("LEGO.DB.SET.DB.PORT").replace(":", "")));
            
            return false;
        }
        
        else if ("MySQL".equalsIgnoreCase(dbInfo.getDbType()))
        {
            // Password rules apply only when the type is MySQL, ignoring case; other types pass
            // once host and port are present.
            if ((null == dbInfo.getDbPassword()) || dbInfo.getDbPassword().trim().isEmpty())
            {
                OptionPane.showInfoDialog(ResMgr.getString("LEGO.DB.SET.PASSWORD.ERROR"));
                return false;
            }
            else if (com.huawei.elog.util.CommonUtil.passwordContainSpecialCharacter(String.valueOf(dbInfo.getDbPassword().trim())))
            {
                
                OptionPane.showErrorDialog(ResMgr.getString("VSM.CHECK.PASSWORD.COMPLELITY"));
                return false;
                
            }
            
            // The NMS account's password gets the same two checks as the main password.
            if ((null == dbInfo.getDbNmsPassword()) || dbInfo.getDbNmsPassword().trim().isEmpty())
            {
                OptionPane.showInfoDialog(ResMgr.getString("LEGO.DB.SET.PASSWORD.ERROR"));
                return false;
            }
            else if (com.huawei.elog.util.CommonUtil.passwordContainSpecialCharacter(String.valueOf(dbInfo.getDbNmsPassword())))
            {
                
                OptionPane.showErrorDialog(ResMgr.getString("VSM.CHECK.PASSWORD.COMPLELITY"));
                return false;
                
            }
        }
        return legal;
    }
    
    /**
     * The connection test uses oldDbInfo and runs only for the MySQL type. For any other type
     * isDBCanConnect stays false, so the error dialog appears and false is returned.
     */
    public boolean validateData(DataBaseInfo oldDbInfo, DataBaseInfo dbInfo, boolean isNms)
    {
        boolean isDBCanConnect = false;
        String url = null;
        if ("MySQL".equalsIgnoreCase(oldDbInfo.getDbType()))
        {
            isDBCanConnect = checkDb(oldDbInfo, isNms);
            url = oldDbInfo.getDbHost() + ":" + oldDbInfo.getDbPort();
        }
        
        if (!isDBCanConnect)
        {
            OptionPane.showErrorDialog(ResMgr.getString("LEGO.DB.CONNECTION.ERRORSP", url));
            return false;
        }
        
        // Asks for confirmation only when the NMS password in dbInfo differs from the old one. A
        // dialog result of 0 accepts and any other result declines.
        if ("MySQL".equalsIgnoreCase(oldDbInfo.getDbType())
            && checkNmsPwdModify(oldDbInfo.getDbNmsPassword(), dbInfo.getDbNmsPassword()))
        {
            int result = OptionPane.showWarnConfirmDialog(ResMgr.getString("VSM.MODIFY.DB.PWD.COMFIRM"));
            if (0 == result)
            {
                return true;
            }
            else
            {
                return false;
            }
        }
        return true;
    }
    
    /**
     * The branch follows the configured type from ToolsHelper, not oldDbInfo's type; any other
     * configured type yields false.
     */
    public boolean checkDb(DataBaseInfo oldDbInfo, boolean isNms)
    {
        boolean isValid = false;
        if (ToolsHelper.getLegoDbType().equalsIgnoreCase("MySQL"))
        {
            isValid = connectionMySql(oldDbInfo, isNms);
        }
        return isValid;
    }
    
    /**
     * Returns true when the two passwords differ. The comparison is case-sensitive, and oldNmsPwd
     * must be non-null.
     */
    public boolean checkNmsPwdModify(String oldNmsPwd, String newNmsPwd)
    {
        if (oldNmsPwd.equals(newNmsPwd))
        {
            return false;
        }
        return true;
    }
    
    /**
     * Chooses the main or the NMS account by isNms, then succeeds only if a connection opens with
     * its decrypted password.
     */
    private boolean connectionMySql(DataBaseInfo oldDbInfo, boolean isNms)
    {
        String user = oldDbInfo.getDbUserName();
        String password = oldDbInfo.getDbPassword();
        
        if (isNms)
        {
            user = oldDbInfo.getDbNmsUserName();
            password = oldDbInfo.getDbNmsPassword();
        }
        // ShowDBJPanel stores the typed current password of the chosen account encrypted.
        password = EncryptData.getInstanse().decrypt(password);
        
        // Base info is reloaded before reading lego.db.url, so the target comes from the current
        // configuration and not from oldDbInfo's host and port.
        ToolsHelper.initReadBaseInfo();
        String url = ContextUtil.getStrValueFromCtx("lego.db.url");
        
        Connection conn = null;
        boolean isValid = true;
        try
        {
            // The driver is loaded explicitly before connecting. The connection serves only as a
            // probe and is closed in finally whether or not it opened.
            Class.forName("com.mysql.jdbc.Driver");
            conn = DriverManager.getConnection(url, user, password);
        }
        catch (ClassNotFoundException e)
        {
            LOGGER.error("DB Connection Test Error", e, "0x000252000FB5003A");
            isValid = false;
        }
        catch (SQLException e)
        {
            LOGGER.error("DB Connection Test Error", e, "0x000252000FB5003A");
            isValid = false;
        }
        finally
        {
            StreamProcUtil.close(conn);
        }
        return isValid;
    }
    
    /**
     * The three checks run in order, each only if the one before passed. An invalid IP returns
     * false with no dialog, while the later two steps show their own messages on failure.
     */
    public boolean testconnect(String analyzerIP, String collectorIP)
    {
        if (checkIpAction(analyzerIP))
        {
            if (isReachableAC(analyzerIP, collectorIP))
            {
                if (initNamingContex(analyzerIP))
                {
                    return true;
                }
            }
        }
        else
        {
            return false;
        }
        return false;
    }
    
    /**
     * A failed probe shows a dialog, but a lookup or I/O exception is only logged before false is
     * returned.
     */
    private boolean isReachableAC(String analyzerIP, String collectorIP)
    {
        boolean ok = false;
        try
        {
            InetAddress analyzerAddress = InetAddress.getByName(analyzerIP);
            
            InetAddress collectorAddress = InetAddress.getByName(collectorIP);
            
            // getByInetAddress returns null when no local interface holds collectorIP, and
            // isReachable then tests through any interface. A TTL of 0 means the default hop
            // limit, and the timeout is 5000 ms.
            NetworkInterface collectorNI = NetworkInterface.getByInetAddress(collectorAddress);
            
            // ping the analyzer through the collector's network interface
            if (analyzerAddress.isReachable(collectorNI, 0, 5000))
            {
                ok = true;
            }
            else
            {
                ok = false;
                OptionPane.showInfoDialog(ResMgr.getString("VSM.EXTEND.ELOG.SERVICEMESSAGE.CONNECTLOSE"));
                return false;
            }
        }
        catch (UnknownHostException e)
        {
            LOGGER.error(
                "Extend4eLogCard : Testing the connection between analyzer and collector occurs corba exception",
                e);
            
            return false;
        }
        catch (SocketException e)
        {
            LOGGER.error("getByInetAddress: ", e);
            
            return false;
        }
        catch (IOException e)
        {
            LOGGER.error("isReachable: ", e);
            
            return false;
        }
        return ok;
    }
    
    /**
     * Fixed port at which the naming service is looked up on the analyzer.
     */
    private static final String CORBA_PORT = "9999";
    
    private boolean initNamingContex(String analyzerIP)
    {
        org.omg.CORBA.Object objRef = null;
        ORB orb = null;
        
        try
        {
            String orbInitRef =
                "NameService=corbaloc:iiop:" + analyzerIP + ":" + CORBA_PORT + "/NameService";
            
            // Passing only -ORBInitRef makes resolve_initial_references("NameService") use this
            // corbaloc address.
            orb = ORB.init(new String[] {"-ORBInitRef", orbInitRef }, null);
            objRef = orb.resolve_initial_references("NameService");
            NamingContext ncRef = NamingContextHelper.narrow(objRef);
            
            // The holders receive up to six bindings directly plus an iterator for any others;
            // their contents are never read.
            BindingListHolder listHolder = new BindingListHolder();
            BindingIteratorHolder interHolder = new BindingIteratorHolder();
            // A null from narrow is treated as an unreachable service, with the same message as
            // the other failures.
            if (null == ncRef)
            {
                OptionPane.showInfoDialog(ResMgr.getString("VSM.EXTEND.ELOG.SERVICEMESSAGE.CONNECTLOSE"));
                LOGGER.error("ChangeELogCollecterIPCard::initNamingContex,ncRef is null.");
                return false;
            }
            
            // listing the bindings proves the naming service answers
            ncRef.list(6, listHolder, interHolder);
            
        }
        catch (InvalidName e)
        {
            OptionPane.showInfoDialog(ResMgr.getString("VSM.EXTEND.ELOG.SERVICEMESSAGE.CONNECTLOSE"));
            LOGGER.error("connection err", e, "ChangeELogCollecterIPCard::initNamingContex");
            return false;
        }
        
        catch (Exception e)
        {
            OptionPane.showInfoDialog(ResMgr.getString("VSM.EXTEND.ELOG.SERVICEMESSAGE.CONNECTLOSE"));
            LOGGER.error("connection err", e, "ChangeELogCollecterIPCard::initNamingContex");
            
            return false;
        }
        finally
        {
            // The ORB is destroyed on every exit path, including the early null return, so each
            // test releases what it opened.
            if (null != orb)
            {
                orb.destroy();
            }
        }
        
        return true;
    }
    
    public boolean isLocalHostForDBPort(String localhostIp, String dbPort)
    {
        boolean isWindows2003 = true;
        try
        {
            if (("127.0.0.1".equals(localhostIp) || "localhost".equalsIgnoreCase(localhostIp)) && ("1434".equals(dbPort)))
            {
                
                isWindows2003 = false;
            }
            
        }
        catch (Exception e)
        {
            LOGGER.error("find System's type Exception", e);
        }
        return isWindows2003;
    }
    
    /**
     * Applies only to the type name compared below; other types return true. The NMS password must
     * equal its confirmation exactly, then both the main and NMS passwords must pass the
     * complexity check against their user names.
     */
    public boolean testPW4SQLSever(DataBaseInfo dbInfo)
    {
        if ("Microsoft SQL Server".equalsIgnoreCase(dbInfo.getDbType()))
        {
            if (!dbInfo.getDbNmsPassword().equals(dbInfo.getDbNmsPassword2()))
            {
                OptionPane.showErrorDialog(ResMgr.getString("VSM.CHECK.PASSWORD.NOTMATCH"));
                return false;
            }
            
            if (!ValidateUtil.getInstance().checkPassComplexity(dbInfo.getDbUserName(), dbInfo.getDbPassword()))
            {
                OptionPane.showErrorDialog(ResMgr.getString("VSM.CHECK.PASSWORD.COMPLELITY"));
                return false;
            }
            
            if (!ValidateUtil.getInstance().checkPassComplexity(dbInfo.getDbNmsUserName(),
                dbInfo.getDbNmsPassword()))
            {
                OptionPane.showErrorDialog(ResMgr.getString("VSM.CHECK.PASSWORD.COMPLELITY"));
                return false;
            }
        }
        return true;
    }
    
    /**
     * Same confirmation and complexity rules as testPW4SQLSever, but only for the MySQL type and
     * only for the NMS account.
     */
    public boolean testPW4MySQL(DataBaseInfo dbInfo)
    {
        if ("MySQL".equalsIgnoreCase(dbInfo.getDbType()))
        {
            if (!dbInfo.getDbNmsPassword().equals(dbInfo.getDbNmsPassword2()))
            {
                OptionPane.showErrorDialog(ResMgr.getString("VSM.CHECK.PASSWORD.NOTMATCH"));
                return false;
            }
            
            if (!ValidateUtil.getInstance().checkPassComplexity(dbInfo.getDbNmsUserName(),
                dbInfo.getDbNmsPassword()))
            {
                OptionPane.showErrorDialog(ResMgr.getString("VSM.CHECK.PASSWORD.COMPLELITY"));
                return false;
            }
        }
        return true;
    }
    
    /**
     * All four fields must be non-null and non-empty. Length is checked untrimmed, so a value of
     * spaces passes. Only the main password is then screened for special characters.
     */
    public boolean checkInput(DataBaseInfo dbInfo)
    {
        boolean isCfgOK = false;
        isCfgOK =
            dbInfo.getDbPort().length() > 0 && dbInfo.getDbNmsUserName().length() > 0
                && dbInfo.getDbNmsPassword().length() > 0 && dbInfo.getDbPassword().length() > 0;
        String message = "";
        if (!isCfgOK)
        {
            message = ResMgr.getString("InputDBPara.ErrExistEmptyPara");
            OptionPane.showErrorDialog(message);
            return false;
        }
        else
        {
            if (com.huawei.elog.util.CommonUtil.passwordContainSpecialCharacter(dbInfo.getDbPassword()))
            {
                LOGGER.error("special users database password contain special character.", "checkInput");
                message = ResMgr.getString("VSM.CHECK.PASSWORD.COMPLELITY");
                OptionPane.showErrorDialog(message);
                return false;
            }
        }
        
        return true;
        
    }
}
