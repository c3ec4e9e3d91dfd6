/*
 * Shows the license text as the first page of the install wizard and keeps Next disabled until the
 * user selects the Agree radio button. getInstance creates one instance lazily and shares it. Its
 * constructor builds the page: it reads the locale-specific license file from the install base
 * path and replaces the product name when the configured software is not ATIC. When Next is
 * pressed, getNextCard first runs a blocking pre-install check dialog and moves on only when that
 * dialog reports success. The card adds no summary text, its isValid returns false and its process
 * method is empty.
 */
package com.huawei.elog.ui.card.install;

import com.huawei.elog.base.BaseStyle;
import com.huawei.elog.base.model.WizardDialog;
import com.huawei.elog.common.StreamProcUtil;
import com.huawei.elog.ui.DoCostTimeWorkDlg;
import com.huawei.elog.util.ContextUtil;
import com.huawei.elog.util.PropertyManager;
import com.huawei.elog.util.ResourceManager;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.Locale;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.border.EmptyBorder;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Agreement page of click-ok-to-continue installation begins.
 */
public final class ReadCard extends WizardDialog.Card {
    /**
     * serialVersionUID of ReadCard.java
     */
    private static final long serialVersionUID = 4508830599610349619L;

    /**
     * Built on the first getInstance call and reused afterwards, so the same components, including
     * the radio selection state, are shown each time this card is requested.
     */
    private static ReadCard instance = null;

    private static final Logger LOGGER = LoggerFactory.getLogger(ReadCard.class);

    private JRadioButton radioBtnAgree = new JRadioButton();

    private JRadioButton radioBtnDisagree = new JRadioButton();

    /**
     * Only Next and Cancel navigation buttons are requested. Next starts disabled to match the
     * Disagree button that initComps preselects, and Cancel is enabled.
     */
    private ReadCard() {
        super(null, new WizardDialog.Navigation[] {WizardDialog.Navigation.Next, WizardDialog.Navigation.Cancel});
        initComps();
        this.setNextButtonEnable(false);
        setNavigationButtonsStatus(true, WizardDialog.Navigation.Cancel);
    }

    /**
     * get instance
     * 
     * @return instance
     */
    public static ReadCard getInstance() {
        if (null == instance) {
            instance = new ReadCard();
        }

        return instance;
    }

    @Override
    protected WizardDialog.Card getNextCard() {
        // The check dialog gets this card as its owner and the literal "checkingThread". isResult
        // is read straight after display(), and a false result returns null instead of the next
        // card.
        DoCostTimeWorkDlg dlg =
                new DoCostTimeWorkDlg(getInstance(), ResourceManager.getString("InputPara.hint"),
                        ResourceManager.getString("InputPara.InitBeforeInstall"), "checkingThread");
        dlg.display();
        if (!dlg.isResult()) {
            return null;
        }
        return getNextCardBase();
    }

    /**
     * read copy right .
     * 
     * @return string
     */
    private String readcCopyright() {
        File aFile = null;
        // read the copy right file path.
        Locale locale = ResourceManager.getLocale();
        // Locale.equals compares language, country and variant, so only a plain "zh" locale
        // matches Locale.CHINESE. A "zh_CN" locale falls through to the English license property.
        LOGGER.debug("resource locale: " + locale + " , and is equal Locale.CHINESE: "
                + locale.equals(Locale.CHINESE), "readcCopyright");

        // The base path and the property value are joined with no separator added, so one of the
        // two must already supply it.
        String basePath = installConext.getEnvirments().getBasePath();
        String licenseFilePath = null;
        // read the files.
        if (locale.equals(Locale.CHINESE)) {
            licenseFilePath = PropertyManager.getProValue("cn.lincense.file.path");
        } else {
            licenseFilePath = PropertyManager.getProValue("en.lincense.file.path");
        }
        // License path
        aFile = new File(basePath + licenseFilePath);
        // read the content of license file by "UTF-8" charset.
        BufferedReader bReader = null;
        InputStream inFile = null;
        InputStreamReader inReaderTemp = null;
        String lineTxt = null;
        // file content
        StringBuilder sb = new StringBuilder();
        try {
            inFile = new FileInputStream(aFile);
            inReaderTemp = new InputStreamReader(inFile, "UTF-8");
            bReader = new BufferedReader(inReaderTemp);
            // readLine strips line terminators, so every line, including the last, is re-ended
            // with "\n" whatever line endings the file used.
            while ((lineTxt = bReader.readLine()) != null) {
                sb.append(lineTxt + "\n");
            }
        } catch (FileNotFoundException e) {
            // A missing or unreadable file is only logged. The method then returns whatever lines
            // were read before the failure, which is an empty string if the file could not be
            // opened.
            LOGGER.error("read copyright not found file error. ", e);
        } catch (IOException e) {
            LOGGER.error("read copyright not found file error. ", e);
        } finally {
            // The reader is closed first, then the wrapping stream reader, then the file stream;
            // this runs after both success and failure.
            StreamProcUtil.close(bReader);
            StreamProcUtil.close(inReaderTemp);
            StreamProcUtil.close(inFile);
        }

        return sb.toString();
    }

    /**
     * Initialization component
     */
    private void initComps() {
        // get the content of file.
        String copyRightTxt = readcCopyright();
        // product name is replaced unless the installed software is ATIC
        if (!("ATIC").equals(ContextUtil
                .getStrValueFromCtx("software.install.name"))) {
            // replaceAll takes a regular expression, but "ATIC" has no special characters, so
            // every literal occurrence is replaced; for example "ATIC License" becomes "LogCenter
            // License".
            copyRightTxt = copyRightTxt.replaceAll("ATIC", "LogCenter");
        }
        // content of right
        JTextArea jta = new JTextArea(copyRightTxt);
        // nonediting
        jta.setEditable(false);
        // wrap line
        jta.setLineWrap(true);
        // warp line by words
        jta.setWrapStyleWord(true);
        // set border
        jta.setBorder(BorderFactory.createLineBorder(Color.gray, 0));

        // in the scrolling panel
        JScrollPane scroll = new JScrollPane(jta);

        // title
        JLabel pageTitle = new JLabel(ResourceManager.getString("COMMON.TXT.COPYRIGHT"));
        // The title is placed by absolute bounds at (20, 15), 300x20, and the scroll pane sits
        // below it at y 40.
        pageTitle.setBounds(20, 15, 300, 20);
        pageTitle.setFont(BaseStyle.PAGE_TITLE_FONT);
        pageTitle.setFocusable(false);
        this.add(pageTitle);

        // now put the components
        scroll.setBounds(20, 40, 530, 220);
        this.add(scroll);

        StringBuffer agreeStr = new StringBuffer();
        agreeStr.append(ResourceManager.getString("CopyRight.agree"));
        StringBuffer disagreeStr = new StringBuffer();
        disagreeStr.append(ResourceManager.getString("CopyRight.disagree"));
        // Only a locale whose string form is exactly "en" drops the "(A)" and "(D)" hints. "en_US"
        // and "zh_CN" both get them, matching the A and D mnemonics set below.
        if (!"en".equalsIgnoreCase(ResourceManager.getLocale().toString())) {
            agreeStr.append("(A)");
            disagreeStr.append("(D)");
        }
        radioBtnAgree.setText(agreeStr.toString());
        radioBtnDisagree.setText(disagreeStr.toString());
        // Disagree is preselected so the initial selection agrees with the disabled Next button
        // from the constructor.
        radioBtnDisagree.setSelected(true);

        // font
        Font buttonFont = new Font("Default", Font.PLAIN, 12);
        radioBtnAgree.setFont(buttonFont);
        radioBtnDisagree.setFont(buttonFont);

        radioBtnAgree.setMnemonic('A');
        radioBtnDisagree.setMnemonic('D');

        // Grouping makes the two buttons mutually exclusive, so selecting one clears the other.
        ButtonGroup buttonGroup1 = new ButtonGroup();
        buttonGroup1.add(radioBtnAgree);
        buttonGroup1.add(radioBtnDisagree);

        // add listener
        radioBtnAgree.addActionListener(new ActionListener() {

            @Override
            public void actionPerformed(ActionEvent e) {
                JRadioButton agreeBtn = (JRadioButton) e.getSource();
                // Selecting Agree enables Next, and selecting Disagree disables it again, so
                // switching back to Disagree blocks progress once more.
                if (agreeBtn.isSelected()) {
                    // enable is true.
                    ReadCard.this.setNextButtonEnable(true);
                }
            }
        });

        radioBtnDisagree.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {
                JRadioButton agreeBtn = (JRadioButton) e.getSource();
                if (agreeBtn.isSelected()) {
                    // enabled is false
                    ReadCard.this.setNextButtonEnable(false);
                }
            }
        });

        // add panels.
        JPanel southPanel = new JPanel();
        // The empty border leaves 10 pixels below and 20 to the right of the radio strip, which
        // sits at the East side of the south panel.
        southPanel.setBorder(new EmptyBorder(0, 0, 10, 20));
        southPanel.setLayout(new BorderLayout());
        southPanel.setBackground(BaseStyle.BACKGROUND_COLOR);

        JPanel radioPanel = new JPanel();
        radioPanel.setBackground(BaseStyle.BACKGROUND_COLOR);
        radioPanel.add(radioBtnAgree);
        radioPanel.add(radioBtnDisagree);

        southPanel.add(radioPanel, "East");

        // The BorderLayout is set only after the title and scroll pane were added with absolute
        // bounds. The south panel is the only component added with a region constraint.
        this.setLayout(new BorderLayout());
        this.add(southPanel, "South");
    }

    /**
     * set enable the next button.
     * 
     * @param enable
     *            isenablr
     */
    private void setNextButtonEnable(boolean enable) {
        // Fetches the Next button from the base card's navigation button map. The constructor and
        // both radio listeners call this.
        JButton button = getNavigationButtons().get(WizardDialog.Navigation.Next);
        button.setEnabled(enable);
    }

    @Override
    protected boolean isValid(WizardDialog.Navigation navigation) {
        return false;
    }

    @Override
    protected void process(WizardDialog.Navigation navigation) {
    }

    @Override
    public boolean doCostTimeWork() {
        return true;
    }

    @Override
    public String getSummary() {
        // A null summary makes SummaryCard's page summary skip this card.
        return null;
    }

}
