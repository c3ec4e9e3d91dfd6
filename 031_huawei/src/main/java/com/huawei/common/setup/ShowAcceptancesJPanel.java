/*
 * Shows a Swing panel for changing the store password of one of several keystores and truststores
 * under the install path. initUI picks the combo box entries from which certificate info property
 * files exist. On OK, jBtnOkActionPerformed checks the three password fields and checks the old
 * password against the decrypted value stored in the matching property file. It then has runCmd
 * run keytool -storepasswd and has writePro store the encrypted new password back. One shared
 * instance comes from getInstance, the combo box is held in a static field, and Cancel ends the
 * whole process.
 */
package com.huawei.common.setup;

import com.hs.lego.core.sdk.base.dataprotect.util.LegoDataProtector;
import com.huawei.common.layout.AbsoluteConstraints;
import com.huawei.common.layout.AbsoluteLayout;
import com.huawei.common.util.StreamProcUtil;
import com.huawei.elog.ui.OptionPane;
import com.huawei.elog.util.ContextUtil;
import com.huawei.elog.util.SystemExitUtil;
import com.huawei.logcenter.mttools.tool.ResMgr;
import com.huawei.logcenter.mttools.tool.ToolsHelper;
import com.huawei.logcenter.mttools.ui.AntJpanel;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.BufferedInputStream;
import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.swing.BorderFactory;
import javax.swing.DefaultComboBoxModel;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JPasswordField;
import javax.swing.JTextField;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 用于修改证书口令的UI
 * 
 */
@SuppressWarnings("serial")
public final class ShowAcceptancesJPanel extends AntJpanel
{
    private static final long serialVersionUID = 1L;
    private static final Logger LOGGER = LoggerFactory.getLogger(ShowAcceptancesJPanel.class);
    /**
     * Both ports are read once, when the class is initialized; in this class they are only reached
     * through the getters and static setters.
     */
    private static String httpPort = ToolsHelper.getLegoPortHTTP();
    private static String httpsPort = ToolsHelper.getLegoPortHTTPS();

    /**
     * Created lazily by the synchronized getInstance, so every caller gets the same panel.
     */
    private static ShowAcceptancesJPanel instance = null;
    /**
     * Static map that is only stored and returned here; the instance setter and the static setter
     * both write this one field.
     */
    private static Map<String, List<String>> protmap = null;

    /**
     * Static, so setjComboBox1 or setComboBoxCertificate replace the box that
     * jBtnOkActionPerformed reads the selection from, even though initUI attached the earlier box
     * to the panel.
     */
    private static JComboBox jComboBoxCertificate;
    private JPasswordField jPFOldPasswd;
    private JPasswordField jPFNewPasswd;
    private JPasswordField jPCPasswd;
    private JLabel jLabTip;
    private JLabel jLabcenr;
    private JLabel jLabOldPasswd;
    private JLabel jLabNewPasswd;
    private JLabel jLabCPasswd;
    private JPanel jPanelContainer;
    private JButton jbtnOk;
    private JButton jbtnCancel;

    /**
     * Two slots; the constructor fills slot 1 with the install name from the context.
     */
    private String[] resourceParm = new String[2];
    /**
     * jBtnOkActionPerformed picks its branch by exact string match of the selected combo item
     * against these entries by index (0 lego keystore through 6 jre truststore). The spelling must
     * match the labels built in initUI.
     */
    private String[] cenStrings =
    {
        "lego_keystore", "mc_keystore", "mc_truststore",
        "collector_keystore", "collector_truststore", "third_truststore",
        "jre_truststore"
    };

    private ShowAcceptancesJPanel()
    {
        // initUI runs first and builds every component, so the fields are set before any listener
        // can fire.
        initUI();
        resourceParm[1] = ContextUtil.getStrValueFromCtx("software.install.name");
    }


	/**
     * <获取该类的实例>
     * 
     */
    public static synchronized ShowAcceptancesJPanel getInstance()
    {
        // Lazy creation under the class lock, so concurrent callers cannot build two panels.
        if (null == instance)
        {
            instance = new ShowAcceptancesJPanel();
        }
        return instance;
    }

    public static Map<String, List<String>> getProtmap()
    {
        return protmap;
    }

    public static void setProtmapCp(Map<String, List<String>> protmapCp)
    {
        ShowAcceptancesJPanel.protmap = protmapCp;
    }

    /**
     * Instance method that forwards to the static setter, so the map is shared at class level, not
     * per instance.
     */
    public void setProtmap(Map<String, List<String>> protmap)
    {
        setProtmapCp(protmap);
    }

    /**
     * Loads a properties file from the given path. On any IOException, including a missing file,
     * it logs and returns an empty Properties, so later getProperty calls return null rather than
     * throwing here.
     */
    private Properties getPro(String fileName)
    {
        BufferedInputStream bis = null;
        FileInputStream fiStream = null;
        File file = new File(fileName);

        Properties properties = new Properties();
        try
        {
            fiStream = new FileInputStream(file);
            bis = new BufferedInputStream(fiStream);
            properties.load(bis);
        }
        catch (IOException e)
        {
            LOGGER.error("file not found :", e);
            return properties;
        }
        finally
        {
            StreamProcUtil.close(bis);
            StreamProcUtil.close(fiStream);
        }
        return properties;
    }

    /**
     * Rewrites a property or XML file line by line in UTF-8, replacing lines that mention oldKey.
     * Line endings become the platform separator. Returns false after showing a message when the
     * file cannot be written.
     */
    private static boolean writePro(String file, String oldKey, String newValue)
    {
        BufferedReader oldReader = null;
        StringBuffer contents = new StringBuffer();
        OutputStreamWriter sw = null;
        FileOutputStream fos = null;
        InputStreamReader sr = null;
        FileInputStream fis = null;
        BufferedWriter output = null;
        try
        {
            File f = new File(file);
            if (f.exists())
            {
                fis = new FileInputStream(f);
                sr = new InputStreamReader(fis, "UTF-8");
                oldReader = new BufferedReader(sr);
                String line = null;
                while ((line = oldReader.readLine()) != null)
                {
                    // Any line that contains oldKey anywhere is replaced in full with "key =
                    // value", for example "keystore.lego.password=x" becomes
                    // "keystore.lego.password = <encrypted new>".
                    if (line.contains(oldKey))
                    {
                        line = oldKey + " = " + newValue;
                    }
                    // For server.xml the keystorePass line is rebuilt as a fixed fragment naming
                    // certs/lego_keystore. This runs after the generic replacement above and
                    // overrides it, so the attribute syntax stays XML-like.
                    if (oldKey.equals("keystorePass") && line.contains("keystorePass"))
                    {
                        line = "keystoreFile=\"certs/lego_keystore\"  keystorePass=\"" + newValue + "\"";
                    }
                    contents.append(line);
                    contents.append(System.getProperty("line.separator"));
                }
            }
            else
            {
                // When the file is missing, contents stays empty and execution continues. The
                // write below then creates an empty file and the method still returns true.
                LOGGER.error("file not founf " + file);
            }
            // Opening the output stream truncates the file, which is why the whole file is read
            // into contents first.
            fos = new FileOutputStream(file);
            sw = new OutputStreamWriter(fos, "UTF-8");
            output = new BufferedWriter(sw);
            output.write(contents.toString());
            LOGGER.info("Change pro succes." + "pro path = " + file);
            // Closing here flushes the buffer inside the try, so a failed write reaches the catch
            // block, shows the not-saved dialog and returns false.
            output.close();
            return true;
        }
        catch (IOException e)
        {
            LOGGER.error("write error" + e);
            OptionPane.showInfoDialog(ResMgr.getString("LEGO.CERTIFICATE.PASSWARD.NOTSAVED", file));
            return false;
        }
        finally
        {
            StreamProcUtil.close(output);
            StreamProcUtil.close(sw);
            StreamProcUtil.close(fos);
            StreamProcUtil.close(oldReader);
            StreamProcUtil.close(sr);
            StreamProcUtil.close(fis);
        }
    }

    // 执行修改证书口令的命令
    private boolean runCmd(String cerFile, String oldPas, String newPas)
    {
        // Returns true only when keytool writes nothing to standard output. The exit code is not
        // read, and the keystore path is the install path plus "/" plus cerFile.
        Process resultOut = null;
        BufferedReader bufferedReader = null;
        InputStream in = null;
        String installparh = ToolsHelper.getLegoBaseInstallPath();
        // 参数逐个传递，避免路径中的空格拆分参数；口令经环境变量传递
        String[] cmds =
        {
            "keytool", "-storepasswd", "-keystore", installparh + "/" + cerFile, "-storepass:env",
            "KEYTOOL_OLD_PASS", "-new:env", "KEYTOOL_NEW_PASS"
        };
        String output = "";
        try
        {
            // Passing the arguments as an array keeps a path containing spaces as one argument.
            // The passwords reach keytool through its environment.
            ProcessBuilder builder = new ProcessBuilder(cmds);
            builder.environment().put("KEYTOOL_OLD_PASS", oldPas);
            builder.environment().put("KEYTOOL_NEW_PASS", newPas);
            resultOut = builder.start();
            in = resultOut.getInputStream();
            bufferedReader = new BufferedReader(new InputStreamReader(in, "utf-8"));
            // Only the first line of standard output is read; null means the stream closed with no
            // output.
            output = bufferedReader.readLine();
            // Waiting happens after that first read, so the process has finished before the
            // streams are closed and it is destroyed in finally.
            resultOut.waitFor();
            if (null == output)
            {
                // These early closes repeat those in finally; closing twice through StreamProcUtil
                // is how both paths end.
                StreamProcUtil.close(bufferedReader);
                StreamProcUtil.close(in);
                LOGGER.info("Change cer succes." + "cer path = " + cerFile);
                return true;
            }
        }
        catch (IOException e)
        {
            LOGGER.error("cmd error" + e);
        }
        catch (InterruptedException e)
        {
            Thread.currentThread().interrupt();
            LOGGER.error("cmd error" + e);
        }
        finally
        {
            StreamProcUtil.close(bufferedReader);
            StreamProcUtil.close(in);
            if (null != resultOut)
            {
                StreamProcUtil.close(resultOut.getErrorStream());
                StreamProcUtil.close(resultOut.getOutputStream());
                resultOut.destroy();
            }
        }
        // Reached after an exception or when keytool printed any output line; both cases count as
        // failure.
        LOGGER.error("cmd error,path = " + installparh + "/" + cerFile);
        return false;
    }

    /**
     * Runs on every combo selection change and clears all three fields, so a password typed for
     * one store is not submitted for another.
     */
    private void jComboBoxCertificateActionPerformed()
    {
        jPFOldPasswd.setText("");
        jPFNewPasswd.setText("");
        jPCPasswd.setText("");
    }

    // 按钮事件
    private void jBtnOkActionPerformed()
    {
        // Fixed locations of the password files below the install path; server.xml is touched only
        // for lego_keystore.
        String installparh = ToolsHelper.getLegoBaseInstallPath();

        String jrePro = installparh + "/Runtime/LegoRuntime/cert/cacerts.properties";
        String legoPro = installparh + "/Runtime/LegoRuntime/cert/legoCertInfo.properties";
        String serverPro = installparh + "/Runtime/Tomcat6/conf/server.xml";
        String collPro = installparh + "/antiddos_collector/cert/collectorCertInfo.properties";

        // 判断安装方式
        File legoFile = new File(legoPro);
        // These existence checks are used only by the third_truststore branch to choose which file
        // or files to update.
        File collFile = new File(collPro);

        // 校验新旧口令以及读取新口令
        boolean isNull =
                (0 == jPFOldPasswd.getPassword().length) || (0 == jPFNewPasswd.getPassword().length)
                        || (0 == jPCPasswd.getPassword().length);
        if (isNull)
        {
            OptionPane.showInfoDialog(ResMgr.getString("LEGO.DB.SET.PASSWORD.ERROR"));
            return;
        }
        String oldPasswd = String.valueOf(jPFOldPasswd.getPassword());
        String newPasswd = String.valueOf(jPFNewPasswd.getPassword());

        // The new password must equal the confirmation field exactly.
        if (!newPasswd.equals(String.valueOf(jPCPasswd.getPassword())))
        {
            OptionPane.showInfoDialog(ResMgr.getString("LEGO.CERTIFICATE.PASSWARD.DIFFERENT"));
            return;
        }

        // Rejected when old and new passwords are equal, before any length or character check.
        if (oldPasswd.equals(newPasswd))
        {
            OptionPane.showInfoDialog(ResMgr.getString("LEGO.CERTIFICATE.PASSWARD.SAME"));
            return;
        }

        // 校验口令
        if ((newPasswd.length() > 5) && (newPasswd.length() < 65))
        {
            // 口令里面不包含空格
            if (newPasswd.indexOf(" ", 1) > 1)
            {
                OptionPane.showInfoDialog(ResMgr.getString("LEGO.CERTIFICATE.PASSWARD.SIMPLE"));
                LOGGER.error("newPasswd validation failed");
                return;
            }

            Pattern letterPattern = Pattern.compile("[a-zA-Z]+");
            Pattern digitPattern = Pattern.compile("[0-9]+");
            // The character class holds = | - _ ! @ # $ % / ; * ^ : , . + } {; the repeated | are
            // literal pipes inside the class.
            Pattern specialPattern = Pattern.compile("[=|\\-|_|!|@|#|$|%|/|;|*|^|||:|,|.|+|}|{]");

            Matcher letterMatcher = letterPattern.matcher(newPasswd);
            Matcher digitMatcher = digitPattern.matcher(newPasswd);
            Matcher specialMatcher = specialPattern.matcher(newPasswd);

            // 校验是否包含字母，数字，符号
            Boolean invalid = (!letterMatcher.find()) || (!digitMatcher.find()) || (!specialMatcher.find());
            if (invalid)
            {
                LOGGER.error("newPasswd validation failed");
                OptionPane.showInfoDialog(ResMgr.getString("LEGO.CERTIFICATE.PASSWARD.SIMPLE"));
                return;
            }

            // 只允许：字母 数字 特殊字符[=|\-|_|!|@|#|$|%|/|;*|^|]:,.+}|{]
            String pwdregex = "[\\w|=|\\-|_|!|@|#|$|%|/|;|*|^|||:|,|.|+|}|{]*";
            if (!newPasswd.matches(pwdregex))
            {
                LOGGER.error("newPasswd validation failed");
                OptionPane.showInfoDialog(ResMgr.getString("LEGO.CERTIFICATE.PASSWARD.SIMPLE"));
                return;
            }
        }
        else
        {
            OptionPane.showInfoDialog(ResMgr.getString("LEGO.CERTIFICATE.PASSWARD.SHORTORLONG"));
            LOGGER.error("newPasswd validation failed");
            return;
        }

        // 根据选择的不同类型证书进行不同的操作修改
        String cerNameString = jComboBoxCertificate.getSelectedItem().toString();
        if (cerNameString.equals(cenStrings[0]))
        {
            Properties pro = getPro(legoPro);

            // 检验旧口令是否一致
            String oldPasswd0 = pro.getProperty("keystore.lego.password");
            // The stored password is kept encrypted; it is decrypted locally before the comparison
            // with the typed old password.
            oldPasswd0 = LegoDataProtector.sdpDecryptLocal(oldPasswd0);
            if (!oldPasswd0.equals(String.valueOf(jPFOldPasswd.getPassword())))
            {
                OptionPane.showInfoDialog(ResMgr.getString("LEGO.CERTIFICATE.PASSWARD.ERROR"));
                return;
            }
            // runCmd adds the install path and "/", so the keystore used is installPath +
            // "/Runtime" + the keystore.lego.path value.
            if (!runCmd("Runtime" + pro.getProperty("keystore.lego.path"),
                    oldPasswd0, String.valueOf(jPFNewPasswd.getPassword())))
            {
                OptionPane.showInfoDialog(ResMgr.getString("LEGO.CERTIFICATE.PASSWARD.NOMATCH"));
                return;
            }

            // lego口令更新
            if (!writePro(legoPro, "keystore.lego.password",
                    LegoDataProtector.sdpEncryptInitData(String.valueOf(jPFNewPasswd.getPassword()))))
            {
                return;
            }
            // server口令更新
            if (!writePro(serverPro, "keystorePass",
                    LegoDataProtector.sdpEncryptInitData(String.valueOf(jPFNewPasswd.getPassword()))))
            {
                return;
            }
        }
        if (cerNameString.equals(cenStrings[1]))
        {
            // mc, collector and jre stores share one flow in changeAnalyzerCer, which handles its
            // own error dialogs.
            if (!changeAnalyzerCer(legoPro, "keystore.mc.password", "keystore.mc.path"))
            {
                return;
            }
        }
        if (cerNameString.equals(cenStrings[2]))
        {
            if (!changeAnalyzerCer(legoPro, "truststore.mc.password", "truststore.mc.path"))
            {
                return;
            }
        }
        if (cerNameString.equals(cenStrings[3]))
        {
            if (!changeAnalyzerCer(collPro, "keystore.collector.password", "keystore.collector.path"))
            {
                return;
            }
        }
        if (cerNameString.equals(cenStrings[4]))
        {
            if (!changeAnalyzerCer(collPro, "truststore.collector.password", "truststore.collector.path"))
            {
                return;
            }
        }
        if (cerNameString.equals(cenStrings[5]))
        {
            // The old password is checked once, against the lego file when it exists, otherwise
            // against the collector file. That one check then stands for both truststores.
            Properties pro = null;
            if (legoFile.exists())
            {
                pro = getPro(legoPro);
            }
            else
            {
                pro = getPro(collPro);
            }
            String oldPasswd0 = pro.getProperty("truststore.third.password");
            oldPasswd0 = LegoDataProtector.sdpDecryptLocal(oldPasswd0);
            if (!oldPasswd0.equals(String.valueOf(jPFOldPasswd.getPassword())))
            {
                OptionPane.showInfoDialog(ResMgr.getString("LEGO.CERTIFICATE.PASSWARD.ERROR"));
                return;
            }
            // With both installs present, the lego-side truststore is changed first with the
            // Runtime prefix. The collector-side one follows, its path taken as stored, relative
            // to the install path.
            if (legoFile.exists())
            {
                if (!runCmd("Runtime" + pro.getProperty("truststore.third.path"),
                        oldPasswd0, String.valueOf(jPFNewPasswd.getPassword())))
                {
                    OptionPane.showInfoDialog(ResMgr.getString("LEGO.CERTIFICATE.PASSWARD.NOMATCH"));
                    return;
                }
                if (!writePro(legoPro, "truststore.third.password",
                        LegoDataProtector.sdpEncryptInitData(String.valueOf(jPFNewPasswd.getPassword()))))
                {
                    return;
                }
            }
            if (collFile.exists())
            {
                pro = getPro(collPro);
                if (!runCmd(pro.getProperty("truststore.third.path"),
                        oldPasswd0, String.valueOf(jPFNewPasswd.getPassword())))
                {
                    OptionPane.showInfoDialog(ResMgr.getString("LEGO.CERTIFICATE.PASSWARD.NOMATCH"));
                    return;
                }
                if (!writePro(collPro, "truststore.third.password",
                        LegoDataProtector.sdpEncryptInitData(String.valueOf(jPFNewPasswd.getPassword()))))
                {
                    return;
                }
            }
        }
        if (cerNameString.equals(cenStrings[6]))
        {
            if (!changeAnalyzerCer(jrePro, "truststore.jre.password", "truststore.jre.path"))
            {
                return;
            }
        }

        // Shown after a branch completes with no early return; it is also reached when the
        // selection matches no entry.
        OptionPane.showInfoDialog(ResMgr.getString("LEGO.CERTIFICATE.UPDATE.SUCESS"));
    }

    // 修改证书的口令，运行修改命令并更新口令文件，参数分别是口令所在文件，口令的key，证书路径的key
    private boolean changeAnalyzerCer(String wPro, String passwdKey, String pathKey)
    {
        // A missing file gives empty properties, so both keys read as null here.
        Properties pro = getPro(wPro);
        String oldPasswd0 = pro.getProperty(passwdKey);
        oldPasswd0 = LegoDataProtector.sdpDecryptLocal(oldPasswd0);
        String cerPath = pro.getProperty(pathKey);
        // Only paths from legoCertInfo.properties get the "Runtime" prefix. Collector and cacerts
        // paths are used as stored, relative to the install path.
        if (wPro.endsWith("legoCertInfo.properties"))
        {
            cerPath = "Runtime" + pro.getProperty(pathKey);
        }

        // The typed old password must equal the decrypted stored one; otherwise the ERROR dialog
        // is shown and keytool is not run.
        if (oldPasswd0.equals(String.valueOf(jPFOldPasswd.getPassword())))
        {
            if (runCmd(cerPath, oldPasswd0, String.valueOf(jPFNewPasswd.getPassword())))
            {
                // The result is writePro's, so a keytool success followed by a write failure still
                // returns false.
                return writePro(wPro, passwdKey,
                        LegoDataProtector.sdpEncryptInitData(String.valueOf(jPFNewPasswd.getPassword())));
            }
            else
            {
                OptionPane.showInfoDialog(ResMgr.getString("LEGO.CERTIFICATE.PASSWARD.NOMATCH"));
                return false;
            }
        }
        else
        {
            OptionPane.showInfoDialog(ResMgr.getString("LEGO.CERTIFICATE.PASSWARD.ERROR"));
            return false;
        }
    }

    /** {@inheritDoc} */
    @Override
    public boolean doCostTimeWork()
    {
        // Always reports success without doing work.
        return true;
    }

    private void jBtnCancelActionPerformed()
    {
        // Cancel ends the whole application with status 0 rather than just closing the panel.
        SystemExitUtil.systemExit(0);
    }

    /**
     * Builds every component, places it with absolute coordinates, fills the combo box from the
     * installed files, and wires the three listeners.
     */
    private void initUI()
    {
        jLabTip = new JLabel();
        jPanelContainer = new JPanel();
        jLabcenr = new JLabel();
        jLabOldPasswd = new JLabel();
        jLabNewPasswd = new JLabel();
        jLabCPasswd = new JLabel();
        jbtnOk = new JButton();
        jbtnCancel = new JButton();
        // The fields are assigned through their setters; the combo box goes into the static field.
        setComboBoxCertificate(new JComboBox<Object>());
        setJPFOldPasswd(new JPasswordField());
        setJPFNewPasswd(new JPasswordField());
        setjPCPasswd(new JPasswordField());
        setLayout(new AbsoluteLayout());
        jLabTip.setText(ResMgr.getString("VSM.WEB.ATTENTION",ResMgr.getProValue("software.install.name")));
        jLabTip.setBorder(BorderFactory.createTitledBorder(ResMgr.getString("VSM.IP.DB.WEB.NOTE")));
        jLabTip.setName("jLabel1"); // NOI18N
        // The tip label sits at x 20, y 20, 400 wide and 100 high, above the 400 by 170 container
        // placed at y 130.
        add(jLabTip, new AbsoluteConstraints(20, 20, 400, 100));

        jPanelContainer.setBorder(BorderFactory.createTitledBorder(""));
        jPanelContainer.setName("jPanelContainer"); // NOI18N
        jPanelContainer.setLayout(new AbsoluteLayout());

        jLabcenr.setText(ResMgr.getString("LEGO.CERTIFICATE.CERTIFICATE"));
        jLabcenr.setName("jLabcenr"); // NOI18N
        jPanelContainer.add(jLabcenr, new AbsoluteConstraints(30, 10, -1, 21));

        jLabOldPasswd.setText(ResMgr.getString("LEGO.CERTIFICATE.OLD.PASSWARD"));
        jLabOldPasswd.setName("jLabHttp"); // NOI18N
        jPanelContainer.add(jLabOldPasswd, new AbsoluteConstraints(30, 45, -1, 21));

        jLabNewPasswd.setText(ResMgr.getString("LEGO.CERTIFICATE.NEW.PASSWARD"));
        jLabNewPasswd.setName("jLabHttps"); // NOI18N
        jPanelContainer.add(jLabNewPasswd, new AbsoluteConstraints(30, 75, -1, 21));

        jLabCPasswd.setText(ResMgr.getString("LEGO.CERTIFICATE.CNEW.PASSWARD"));
        jLabCPasswd.setName("jLabCPasswd"); // NOI18N
        jPanelContainer.add(jLabCPasswd, new AbsoluteConstraints(30, 105, -1, 21));
        // 判断安装方式

        String installparh = ToolsHelper.getLegoBaseInstallPath();
        String legoPro = installparh + "/Runtime/LegoRuntime/cert/legoCertInfo.properties";
        String collPre = installparh + "/antiddos_collector/cert/collectorCertInfo.properties";

        File legoFile = new File(legoPro);
        File collFile = new File(collPre);

        // Both files present gives all seven entries, and only the collector file gives the three
        // collector-side entries. Any other case, including neither file, gives the five lego-side
        // entries.
        if (legoFile.exists() && collFile.exists())
        {
            String[] str =
            {
                "lego_keystore", "mc_keystore", "mc_truststore",
                "collector_keystore", "collector_truststore", "third_truststore",
                "jre_truststore"
            };
            // The model is set before the action listener is added below, so filling the box does
            // not trigger the field-clearing handler.
            jComboBoxCertificate.setModel(new DefaultComboBoxModel<Object>(str));
        }
        else if (collFile.exists())
        {
            String[] str =
            {
                "collector_keystore", "collector_truststore", "third_truststore"
            };
            jComboBoxCertificate.setModel(new DefaultComboBoxModel<Object>(str));
        }
        else
        {
            String[] str =
            {
                "lego_keystore", "mc_keystore", "mc_truststore",
                "third_truststore", "jre_truststore"
            };
            jComboBoxCertificate.setModel(new DefaultComboBoxModel<Object>(str));
        }

        jComboBoxCertificate.setName("jComboBoxCertificate"); // NOI18N
        jPanelContainer.add(jComboBoxCertificate, new AbsoluteConstraints(170, 10, 145, -1));
        add(jPanelContainer, new AbsoluteConstraints(20, 130, 400, 170));

        jPFOldPasswd.setText("");
        jPFOldPasswd.setName("jPFOldPasswd"); // NOI18N
        jPanelContainer.add(jPFOldPasswd, new AbsoluteConstraints(170, 45, 145, -1));
        jPFNewPasswd.setText("");
        jPFNewPasswd.setName("jPFNewPasswd"); // NOI18N
        jPanelContainer.add(jPFNewPasswd, new AbsoluteConstraints(170, 75, 145, -1));
        
        jPCPasswd.setText("");
        jPCPasswd.setName("jPCPasswd"); // NOI18N
        jPanelContainer.add(jPCPasswd, new AbsoluteConstraints(170, 105, 145, -1));

        jbtnOk.setText(ResMgr.getString("COMMON.TXT.COMFIRM"));
        jbtnOk.setName("jbtnOk"); // NOI18N
        // OK at x 250 and Cancel at x 347 share row y 345, below the container that ends at y 300.
        add(jbtnOk, new AbsoluteConstraints(250, 345, 73, -1));

        jbtnCancel.setText(ResMgr.getString("COMMON.TXT.CANCEL"));
        jbtnCancel.setName("jbtnCancel"); // NOI18N
        add(jbtnCancel, new AbsoluteConstraints(347, 345, -1, -1));

        // 动作绑定
        jComboBoxCertificate.addActionListener(new ActionListener()
        {
            @Override
            public void actionPerformed(ActionEvent evt)
            {
                jComboBoxCertificateActionPerformed();
            }
        });
        jbtnOk.addActionListener(new ActionListener()
        {
            @Override
            public void actionPerformed(ActionEvent evt)
            {
                jBtnOkActionPerformed();
            }
        });
        jbtnCancel.addActionListener(new ActionListener()
        {
            @Override
            public void actionPerformed(ActionEvent evt)
            {
                jBtnCancelActionPerformed();
            } 
        });
    }

    /**
     * Static accessor for the shared combo box that jBtnOkActionPerformed reads.
     */
    public static JComboBox getjComboBox1()
    {
        return jComboBoxCertificate;
    }

    public static void setjComboBox1(JComboBox jComboBox1)
    {
        ShowAcceptancesJPanel.jComboBoxCertificate = jComboBox1;
    }

    /**
     * Returns the old-password field typed as JTextField, which JPasswordField extends.
     */
    public JTextField getjTextField1()
    {
        return jPFOldPasswd;
    }

    /**
     * Replacing the field after initUI does not add the new one to the panel.
     * jBtnOkActionPerformed would then read from the new, unattached field.
     */
    public void setjTextField1(JPasswordField jTextField1)
    {
        this.jPFOldPasswd = jTextField1;
    }

    public JTextField getjTextField2()
    {
        return jPFNewPasswd;
    }

    public void setjTextField2(JPasswordField jTextField2)
    {
        this.jPFNewPasswd = jTextField2;
    }

    /**
     * Same field as setjTextField2; initUI uses this setter to assign the new-password field.
     */
    public void setJPFNewPasswd(JPasswordField filed)
    {
        jPFNewPasswd = filed;
    }

    public JTextField getJPFNewPasswd()
    {
        return jPFNewPasswd;
    }

    /**
     * Same field as setjTextField1; initUI uses this setter to assign the old-password field.
     */
    public void setJPFOldPasswd(JPasswordField filed)
    {
        jPFOldPasswd = filed;
    }

    public JTextField getjPFOldPasswd()
    {
        return jPFOldPasswd;
    }

    /**
     * Static setter that initUI calls to install the combo box; it writes the same field as
     * setjComboBox1.
     */
    @SuppressWarnings("static-access")
    public static void setComboBoxCertificate(JComboBox filed)
    {
        jComboBoxCertificate = filed;
    }

    public JComboBox getComboBoxCertificate()
    {
        return jComboBoxCertificate;
    }

    /**
     * Static setter; it changes the value for the whole class, not for one instance.
     */
    public static void setHttpPort(String filed)
    {
        httpPort = filed;
    }

    public String getHttpPort()
    {
        return httpPort;
    }

    /**
     * Static setter; it changes the value for the whole class, not for one instance.
     */
    public static void setHttpsPort(String filed)
    {
        httpsPort = filed;
    }

    public String getHttpsPort()
    {
        return httpsPort;
    }

	/**
	 * Returns the confirmation field, which jBtnOkActionPerformed compares with the new password.
	 */
	public JPasswordField getjPCPasswd() {
		return jPCPasswd;
	}


	/**
	 * initUI uses this setter to assign the confirmation field; a later call has the same effect
	 * as replacing the other password fields.
	 */
	public void setjPCPasswd(JPasswordField jPCPasswd) {
		this.jPCPasswd = jPCPasswd;
	}

}
