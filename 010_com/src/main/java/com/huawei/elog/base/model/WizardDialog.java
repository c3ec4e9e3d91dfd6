/*
 * Builds an undecorated Swing frame that hosts one wizard page (a Card) at a time, with a
 * draggable custom title bar that has minimize and close buttons and a bottom bar of navigation
 * buttons. The constructor runs init, which builds the panels and schedules the first card.
 * setCurrentCard then swaps cards on the event thread and rebuilds the buttons, step labels, close
 * behaviour and title from the card. Each Card owns its navigation buttons, and the dialog wires
 * listeners to them once per card. Next calls the card's process and then getNextCard. Cards and
 * dialog share state through the install context's property map: the dialog itself, the step map,
 * the step order list and the active card.
 */
package com.huawei.elog.base.model;

import com.huawei.elog.base.BaseStyle;
import com.huawei.elog.base.InstallContext;
import com.huawei.elog.base.sdk.IInstallContext;
import com.huawei.elog.base.sdk.IMainUIWizard;
import com.huawei.elog.ui.OptionPane;
import com.huawei.elog.ui.card.uninstall.UninstallCard;
import com.huawei.elog.ui.util.RunningLock;
import com.huawei.elog.util.CommonUtil;
import com.huawei.elog.util.ContextUtil;
import com.huawei.elog.util.OSUtil;
import com.huawei.elog.util.ResourceManager;
import com.huawei.elog.util.UIUtil;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.Point;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingUtilities;
import javax.swing.border.EmptyBorder;
import javax.swing.border.EtchedBorder;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Description of the guide dialog class.
 */

public final class WizardDialog extends JFrame{

    private static final long serialVersionUID = 1967608979782240480L;

    private static final Logger LOGGER = LoggerFactory.getLogger(WizardDialog.class);
    /**
     * Resource key of the image shown at the left of the custom title bar.
     */
    private static final String TOP_ICON_NAME = "MainFrameIcon";

    /**
     * One label per step name, in the order given to the constructor; a label's list index is
     * compared against the step index returned by Card.getStep.
     */
    private List<JLabel> stepLabels;
    /**
     * Card now on screen. It is assigned only inside the runnable queued by setCurrentCard, and
     * every listener reads it at click time rather than capturing a card.
     */
    private Card currentCard;
    private Box navigationBar;
    private JPanel contentPane;
    /**
     * Preferred width and height of the inner pane, applied before pack so the frame takes that
     * size.
     */
    private int width = 0;
    private int height = 0;


    /**
     * Transient, so it is skipped by serialization; it supplies the install mode for the exit
     * message and the picture name.
     */
    private transient IInstallContext installContext;

    private JLabel jTopImg;
    private JButton topCloseButton;
    private JButton topMinButton;
    /**
     * Custom title bar; it replaces the native decoration, which is turned off in init.
     */
    private final JPanel northPanel = new JPanel();
    private final JLabel titleLabel = new JLabel();
    /**
     * Offset of the mouse from the frame's top-left corner, recorded on press and subtracted on
     * drag. Example: frame at (100,50), press at (130,60) gives (30,10); dragging to (230,160)
     * moves the frame to (200,150).
     */
    private int nXPostion = 0;
    private int nYPostion = 0;
    /**
     * Reused on every drag event instead of allocating a new Point.
     */
    private Point newPoint = new Point();

    /**
     * Starts empty and is replaced with the active card's getWizardTitle result on each card
     * switch.
     */
    private String wizardTitle = "";

    /**
     * Size and context are stored before init runs because init reads width, height and
     * installContext.
     */
    public WizardDialog(List<String> stepNames, Card firstCard, int width, int height, IInstallContext context) {

        this.width = width;
        this.height = height;
        this.installContext = context;
        init(stepNames, firstCard);
    }

    /**
     * different states.
     */
    public enum Navigation {
        /**
         * Go to the previous card.
         */
        Previous('P'),

        /**
         * Enter the next card.
         */
        Next('N'),

        /**
         * Finish the wizard.
         */
        Complete('O'),

        /**
         * Exiting the installer.
         */
        Cancel('C');

        /**
         * Keyboard mnemonic given to the button created for this navigation type.
         */
        private char mnemonic;

        Navigation(char mnemonicParam){
            this.mnemonic = mnemonicParam;
        }

        /**
         * Label text comes from the resource key formed by "COMMON.TXT." and the upper-cased
         * constant name, for example COMMON.TXT.COMPLETE, with the plain name also passed.
         * Locale.ENGLISH keeps the upper-casing independent of the default locale.
         */
        public String toString() {
            String prefix = "COMMON.TXT.";
            return ResourceManager.getString(prefix + this.name().toUpperCase(Locale.ENGLISH), this.name());
        }
    }

    /**
     * Returns the card-derived wizardTitle instead of the frame's own title.
     */
    @Override
    public String getTitle() {
        return wizardTitle;
    }

    /**
     * One wizard page. Subclasses supply the summary, the next card, which buttons are enabled,
     * and what each button does. Each card creates its own navigation buttons once and keeps them
     * for its lifetime; the dialog only lays them out and attaches listeners.
     */
    public abstract static class Card extends JPanel {

        private static final Logger LOGGER = LoggerFactory.getLogger(Card.class);

        /**
         * Taken from the singleton at construction, separate from the context passed to the
         * dialog.
         */
        protected IInstallContext installConext = InstallContext.getInstance();
        /**
         * Owning dialog. It is set by init for the first card, copied from the current card on
         * Next, or looked up lazily from the context.
         */
        private WizardDialog container;

        private Card previousCard;
        /**
         * Set once the dialog has attached listeners to this card's buttons. Without it, returning
         * to a card with Previous would add a second set of listeners and each click would fire
         * twice.
         */
        private boolean actionInjected;

        /**
         * A HashMap is enough because the dialog places buttons in a fixed order, not in map
         * order.
         */
        private Map<Navigation, JButton> navigationButtons = new HashMap<Navigation, JButton>();

        /**
         * With no navigation types (null or empty), the card gets Previous, Next and Cancel but
         * not Complete. The Set drops duplicates, so each type gets one button.
         * updateNavigationBar calls the abstract isValid here, inside the superclass constructor,
         * so subclass fields are not yet initialized when isValid first runs.
         */
        public Card(Card previousCard, Navigation... supportedNavigation) {
            LOGGER.debug("init begin..", "card constructor");

            this.setBackground(BaseStyle.BACKGROUND_COLOR);
            this.setLayout(new BorderLayout());

            this.previousCard = previousCard;

            Set<Navigation> naviList = new HashSet<Navigation>();

            if (null == supportedNavigation || 0 == supportedNavigation.length) {
                naviList.add(Navigation.Previous);
                naviList.add(Navigation.Next);
                naviList.add(Navigation.Cancel);
            } else {
                naviList.addAll(Arrays.asList(supportedNavigation));
            }

            for (Navigation navigation : naviList) {
                String name = navigation.toString();
                char mnemonic = navigation.mnemonic;
                // The helper receives the label and mnemonic, and setMnemonic is then applied to
                // the returned button as well.
                JButton button = UIUtil.createButton(name, mnemonic);
                button.setMnemonic(mnemonic);
                this.navigationButtons.put(navigation, button);
            }

            updateNavigationBar();
            LOGGER.debug("init end..", "card constructor");
        }

        /**
         * Get the display text.
         * 
         * @return card display text
         */
        public abstract String getSummary();

        /**
         * Sets each button's enabled state from isValid. It is final so every subclass gets the
         * same behaviour, and cards can call it again whenever their state changes.
         */
        public final void updateNavigationBar() {
            for (Map.Entry<Navigation, JButton> entry : navigationButtons.entrySet()) {
                Navigation type = entry.getKey();
                JButton button = entry.getValue();
                button.setEnabled(isValid(type));
            }
        }

        /**
         * Get to the previous card.
         * 
         * @return previous CardObject.
         */
        public Card getPreviousCard() {
            return previousCard;
        }

        public void setPreviousCard(Card preCard) {
            this.previousCard = preCard;
        }

        /**
         * Gets the main UI object stored under the executor key, which must be an IMainUIWizard,
         * and closes the wizard through it. The running-lock temp file is deleted only after that
         * close call returns.
         */
        public void closeWizardDialog() {

            ContextPropVal uiExeVal = installConext.getPropertyMap().getProp("lego.base.installUIExecutor");
            IMainUIWizard mainUI = (IMainUIWizard) uiExeVal.getValue();
            mainUI.closeWizard();

            RunningLock.getInstance().deleteLockTempFile();
        }

        /**
         * Same lookup as closeWizardDialog, but it only hides the wizard and leaves the lock file
         * in place.
         */
        public void hideWizardDialog() {

            ContextPropVal uiExeVal = installConext.getPropertyMap().getProp("lego.base.installUIExecutor");
            IMainUIWizard mainUI = (IMainUIWizard) uiExeVal.getValue();
            mainUI.hideWizard();
        }

        /**
         * Builds the wizard title from the install type.
         * 
         * @return String
         */
        public String getWizardTitle() {
            String installType = InstallContext.getInstance().getInstallType();

            String product = null;
            String barndName = ContextUtil.getStrValueFromCtx("software.install.name");

            if (installType.contains("legoPlat")) {
                product = barndName;
            } else if (installType.contains("Collector")) {
                product = "ATIC";
                if (!OSUtil.isChineseLocale()) {
                    product = "ATIC " + ResourceManager.getString("COMMON.TXT.COLLECTOR");
                }
            }

            String guide = null;
            if (installType.contains("legoPlat")) {
                guide = ResourceManager.getString("COMMON.TXT.LOGCENTER.INSTALL", product);
            } else if (installType.contains("Collector")) {
                guide = ResourceManager.getString("COMMON.TXT.COLLECTOR.INSTALL", product);
            }
            return guide;
        }

        /**
         * Returns true unless a subclass overrides it.
         */
        public boolean doCostTimeWork() {

            return true;
        }

        /**
         * Looks up this card's fully qualified class name in the step map and returns that step's
         * index. It returns -1 when the map is null; when the map is present, the class must have
         * an entry.
         */
        public int getStep() {

            ContextPropVal propVal = ContextUtil.getCpvValueFromCtx("lego.base.cardStepMap");
            @SuppressWarnings("unchecked")
            Map<String, Step> cardStepMap = (Map<String, Step>) propVal.getValue();
            if (cardStepMap != null) {
                Step cardStep = cardStepMap.get(this.getClass().getName());
                return cardStep.getStepIndex();
            }

            return -1;
        }

        /**
         * Returning null keeps the dialog on the current card, because the Next listener switches
         * only for a non-null result.
         */
        protected abstract Card getNextCard();

        /**
         * Default next-card resolution from the step map. It reads the next class name for this
         * card, calls that class's public static no-arg getInstance by reflection, records the
         * instance in the step order list and as the active card, and links it back to this card.
         * A blank or null name, or any reflective failure (which is logged), returns null.
         */
        protected Card getNextCardBase() {

            Card nextCard = null;
            Class<?> clazz;
            try {
                ContextPropVal propVal = installConext.getPropertyMap().getProp("lego.base.cardStepMap");
                @SuppressWarnings("unchecked")
                Map<String, Step> cardMap = (Map<String, Step>) propVal.getValue();
                Step curStep = cardMap.get(this.getClass().getName());

                String nextClassName = curStep.getNextClassName();

                if (null != nextClassName && !nextClassName.trim().isEmpty()) {

                    LOGGER.debug("nextClassName: " + nextClassName);
                    clazz = Class.forName(nextClassName);
                    Method method = clazz.getMethod("getInstance");
                    // A null target invokes the static method; its result must be a Card or the
                    // cast fails.
                    nextCard = (Card) method.invoke(null);
                    LOGGER.debug("clazz: " + clazz + "  method: " + method, "getNextCardBase");

                    refreshCardList(nextCard);
                    ContextUtil.saveSimpleValue2Ctx("lego.wizard.active.card", nextCard);

                    // Lets Previous on the new card come back here; the link is overwritten each
                    // time the card is reached this way.
                    nextCard.setPreviousCard(this);
                }
            } catch (IllegalAccessException e1) {
                LOGGER.error("Next Page error ", e1);
            } catch (IllegalArgumentException e1) {
                LOGGER.error("Next Page error ", e1);
            } catch (InvocationTargetException e1) {
                LOGGER.error("Next Page error ", e1);
            } catch (ClassNotFoundException e1) {
                LOGGER.error("Next Page error ", e1);
            } catch (NoSuchMethodException e1) {
                LOGGER.error("Next Page error ", e1);
            } catch (SecurityException e1) {
                LOGGER.error("Next Page error ", e1);
            }

            return nextCard;
        }

        /**
         * Stores the instance on the first step whose card class name equals the card's class
         * name, then writes the list back under the same key. With no match, the list is saved
         * unchanged.
         */
        private void refreshCardList(Card card) {
            ContextPropVal propVal = installConext.getPropertyMap().getProp("lego.base.cardStepOrder");
            @SuppressWarnings("unchecked")
            LinkedList<Step> cardList = (LinkedList<Step>) propVal.getValue();

            Iterator<Step> it = cardList.iterator();

            while (it.hasNext()) {
                Step step = it.next();
                if (card.getClass().getName().equals(step.getCardClassName())) {
                    step.setCardClazz(card);
                    break;
                }
            }
            ContextUtil.saveSimpleValue2Ctx("lego.base.cardStepOrder", cardList);
        }

        /**
         * Decides whether the given button is enabled; it is consulted by updateNavigationBar.
         */
        protected abstract boolean isValid(Navigation navigation);

        /**
         * Does the card's work for Next or Complete; the dialog calls it before asking for the
         * next card.
         */
        protected abstract void process(Navigation navigation);

        protected WizardDialog getWizardDialog() {
            return this.container;
        }

        /**
         * Fills container from the dialog stored in the context when no dialog has been assigned
         * directly.
         */
        private void initContainer() {

            if (container == null) {
                ContextPropVal propVal = installConext.getPropertyMap().getProp("lego.base.wizarddlg");
                this.container = (WizardDialog) propVal.getValue();
            }
        }

        /**
         * Lazy getter, so cards reached by reflection still find the dialog through the context.
         */
        public WizardDialog getContainer() {
            if (container == null) {
                initContainer();
            }
            return container;
        }

        public void setContainer(WizardDialog container) {
            this.container = container;
        }

        public Map<Navigation, JButton> getNavigationButtons() {
            return navigationButtons;
        }

        public void setNavigationButtons(Map<Navigation, JButton> navigationButtons) {
            this.navigationButtons = navigationButtons;
        }

        /**
         * Enables or disables the given navigation buttons.
         * 
         * @param enabled whether the buttons are enabled
         * @param btns the navigation buttons to change
         */
        protected void setNavigationButtonsStatus(boolean enabled, Navigation... btns) {
            if (null != btns && btns.length != 0) {
                JButton button = null;
                for (Navigation btn : btns) {
                    if (btn.equals(Navigation.Previous)) {
                        button = getNavigationButtons().get(Navigation.Previous);
                    } else if (btn.equals(Navigation.Next)) {
                        button = getNavigationButtons().get(Navigation.Next);
                    } else if (btn.equals(Navigation.Complete)) {
                        button = getNavigationButtons().get(Navigation.Complete);
                    } else if (btn.equals(Navigation.Cancel)) {
                        button = getNavigationButtons().get(Navigation.Cancel);
                    }
                    if (null != button) {
                        button.setEnabled(enabled);
                    }
                }
            } else {
                return;
            }
        }
    }


    /**
     * The first card's container is set before anything else so the card can reach the dialog
     * without the context lookup.
     */
    private void init(List<String> stepNames, Card firstCard) {
        LOGGER.debug("WizardDialog init componets start...", "init");
        firstCard.container = this;

        this.stepLabels = new ArrayList<JLabel>();

        // A null list of step names leaves no step labels, so updateStepPane finds no index in
        // range and does nothing.
        if (null != stepNames) {

            for (String stepName : stepNames) {
                JLabel label = new JLabel(stepName);
                this.stepLabels.add(label);

            }
        }

        final JPanel outerPane = new JPanel(new BorderLayout());
        outerPane.setBackground(BaseStyle.BACKGROUND_COLOR);
        outerPane.setBorder(BorderFactory.createEtchedBorder(EtchedBorder.LOWERED));

        // Container panel that holds the current card.
        contentPane = new JPanel(new BorderLayout());
        outerPane.add(contentPane, BorderLayout.CENTER);

        // Title panel showing the product logo.
        final JPanel titlePanel = new JPanel(new BorderLayout());
        titlePanel.setBackground(BaseStyle.BACKGROUND_COLOR);

        final JPanel midPanel = new JPanel(new BorderLayout());
        midPanel.add(titlePanel, BorderLayout.NORTH);
        midPanel.add(outerPane, BorderLayout.CENTER);


        // Logo at the right of the header, chosen by whether the install type contains
        // "Collector".
        JLabel tLabel = new JLabel();

        LOGGER.debug(ResourceManager.getLocale().toString(), "init");

        if (InstallContext.getInstance().getInstallType().contains("Collector")) {
            tLabel.setIcon(ResourceManager.getIcon("logo_collector", ResourceManager.getLocale()));
        } else {
            tLabel.setIcon(ResourceManager.getIcon("logo_server", ResourceManager.getLocale()));
        }

        titlePanel.add(tLabel, BorderLayout.EAST);

        // Navigation buttons, aligned to the right at the bottom.
        navigationBar = Box.createHorizontalBox();
        final JPanel buttonPanel = new JPanel();
        buttonPanel.setBackground(getBackground());
        // Padding of 15 pixels at top, bottom and right, and none on the left, around the
        // right-aligned button box.
        buttonPanel.setBorder(new EmptyBorder(15, 0, 15, 15));
        buttonPanel.setLayout(new BorderLayout());
        buttonPanel.add(navigationBar, BorderLayout.EAST);

        final JPanel pane = new JPanel(new BorderLayout());
        this.getContentPane().add(pane);

        // The picture name is only logged here; it is null for any mode other than the three it
        // checks.
        LOGGER.debug(getLeftPictureName(), "getLeftPictureName");

        // Custom title bar with minimize and close buttons.
        GridBagLayout gridBagLTop = new GridBagLayout();
        northPanel.setLayout(gridBagLTop);
        Color col = new Color(200, 200, 200);
        northPanel.setBackground(col);
        jTopImg = new JLabel();
        topCloseButton = new JButton();
        topMinButton = new JButton();

        jTopImg.setIcon(ResourceManager.getIcon(TOP_ICON_NAME));

        topMinButton.setContentAreaFilled(true);
        topMinButton.setBorder(BorderFactory.createEmptyBorder());
        topMinButton.setBackground(new Color(200, 200, 200));

        topCloseButton.setBackground(new Color(200, 200, 200));
        topCloseButton.setBorder(BorderFactory.createEmptyBorder());

        // Clicking iconifies the frame and hovering shows the hover icon. The icon shown after the
        // pointer leaves comes from the exit listeners added in the window listener below.
        topMinButton.addMouseListener(new MouseAdapter() {
            public void mouseClicked(MouseEvent e) {
                WizardDialog.this.setExtendedState(Frame.ICONIFIED);
            }

            public void mouseEntered(MouseEvent e) {
                topMinButton.setIcon(ResourceManager.getIcon("minHover"));
            }
        });
        topCloseButton.addMouseListener(new MouseAdapter() {
            public void mouseEntered(MouseEvent e) {
                topCloseButton.setIcon(ResourceManager.getIcon("closeHover"));
            }
        });

        // The title-bar close acts only when the current card has an enabled Cancel button, and
        // then asks for the same confirmation as Cancel. On a card without Cancel it does nothing.
        topCloseButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {

                Map<Navigation, JButton> naviButtons = currentCard.navigationButtons;
                if (naviButtons.containsKey(Navigation.Cancel)) {
                    JButton cancelBtn = naviButtons.get(Navigation.Cancel);
                    if (cancelBtn.isEnabled()) {
                        dealCloseing();
                    }
                }
            }
        });

        jTopImg.setText(getTitle());

        // The icon label and the title label occupy the same cells, spanning two columns and three
        // rows. The 40-pixel left inset of the title label keeps its text clear of the icon at 2
        // pixels.
        northPanel.add(jTopImg, new GridBagConstraints(0, 0, 2, 3, 1.0, 1.0, GridBagConstraints.EAST,
                GridBagConstraints.BOTH, new Insets(0, 2, 0, 0), 0, 0));

        northPanel.add(titleLabel, new GridBagConstraints(0, 0, 2, 3, 1.0, 1.0, GridBagConstraints.EAST,
                GridBagConstraints.BOTH, new Insets(0, 40, 0, 0), 0, 0));
        // The minimize and close buttons sit in row 0, columns 0 and 1, anchored east. Only the
        // minimize cell takes extra width, which pushes both buttons to the right edge.
        northPanel.add(topMinButton, new GridBagConstraints(0, 0, 1, 1, 1.0, 0.0, GridBagConstraints.EAST,
                GridBagConstraints.NONE, new Insets(3, 0, 3, 1), 0, 0));
        northPanel.add(topCloseButton, new GridBagConstraints(1, 0, 1, 1, 0.0, 0.0, GridBagConstraints.EAST,
                GridBagConstraints.NONE, new Insets(3, 0, 3, 6), 0, 0));

        // Swaps the button icons between the active (check) set and the plain set as the frame
        // gains or loses focus, and adds exit listeners that restore the matching icon after a
        // hover.
        addWindowListener(new WindowAdapter() {
            @Override
            public void windowActivated(WindowEvent e) {

                topMinButton.setIcon(ResourceManager.getIcon("minCheck"));
                topCloseButton.setIcon(ResourceManager.getIcon("closeCheck"));

                topMinButton.addMouseListener(new MouseAdapter() {
                    public void mouseExited(MouseEvent e) {
                        topMinButton.setIcon(ResourceManager.getIcon("minCheck"));
                    }
                });
                topCloseButton.addMouseListener(new MouseAdapter() {
                    public void mouseExited(MouseEvent e) {
                        topCloseButton.setIcon(ResourceManager.getIcon("closeCheck"));
                    }
                });
            }

            @Override
            public void windowDeactivated(WindowEvent e) {

                topMinButton.setIcon(ResourceManager.getIcon("min"));
                topCloseButton.setIcon(ResourceManager.getIcon("close"));

                topMinButton.addMouseListener(new MouseAdapter() {
                    public void mouseExited(MouseEvent e) {
                        topMinButton.setIcon(ResourceManager.getIcon("min"));
                    }
                });
                topCloseButton.addMouseListener(new MouseAdapter() {
                    public void mouseExited(MouseEvent e) {
                        topCloseButton.setIcon(ResourceManager.getIcon("close"));
                    }
                });
            }
        });

        // Moves the frame so the point grabbed on press stays under the cursor; it relies on the
        // offset recorded by mousePressed.
        northPanel.addMouseMotionListener(new MouseAdapter() {
            @Override
            public void mouseDragged(MouseEvent e) {
                newPoint.x = e.getLocationOnScreen().x - nXPostion;
                newPoint.y = e.getLocationOnScreen().y - nYPostion;
                setLocation(newPoint);
            }
        });
        northPanel.addMouseListener(new MouseAdapter() {
            @Override
            public void mousePressed(MouseEvent e) {
                Point pFrame = getLocationOnScreen();
                Point pMouse = e.getLocationOnScreen();
                nXPostion = (int) (pMouse.getX() - pFrame.getX());
                nYPostion = (int) (pMouse.getY() - pFrame.getY());
            }
        });

        pane.add(northPanel, BorderLayout.NORTH);
        pane.add(midPanel, BorderLayout.CENTER);
        pane.add(buttonPanel, BorderLayout.SOUTH);


        pane.setBorder(BorderFactory.createEtchedBorder(EtchedBorder.LOWERED));
        pane.setBackground(BaseStyle.BACKGROUND_COLOR);


        // Preferred size is set on the inner pane so pack sizes the frame around width by height.
        pane.setPreferredSize(new Dimension(width, height));

        // The card is only queued here; it is added on the event thread after this method has
        // already packed the frame.
        setCurrentCard(firstCard);

        // Close requests are ignored until updateCloseState sets the close behaviour for the first
        // card.
        this.setDefaultCloseOperation(JFrame.DO_NOTHING_ON_CLOSE);
        this.setResizable(false);
        // Must come before pack, because pack makes the frame displayable and decorations can no
        // longer be changed after that.
        this.setUndecorated(true);
        this.pack();
        this.setIconImage(ResourceManager.getImage("MainFrameIcon"));

        LOGGER.debug("WizardDialog init componets end...", "init");
    }

    /**
     * Runs the switch later on the event thread; a null card is ignored and the current page
     * stays. Order matters: listeners are attached once before the buttons are laid out, then the
     * step labels, close behaviour, title and active-card context value are refreshed, and
     * updateUI redraws the swapped content.
     */
    public void setCurrentCard(final Card card) {
        SwingUtilities.invokeLater(new Runnable() {
            public void run() {
                if (null != card) {
                    currentCard = card;

                    // Removes the previous card so the content pane holds only the new one.
                    contentPane.removeAll();
                    contentPane.add(card);

                    initNavigationHandle();
                    updateNavigationBar();
                    updateStepPane();
                    updateCloseState();

                    wizardTitle = card.getWizardTitle();

                    ContextUtil.saveSimpleValue2Ctx("lego.wizard.active.card", card);

                    contentPane.updateUI();
                }
            }
        });
    }

    /**
     * Example with four labels and step 2: labels 0 and 1 turn gray, label 2 turns white with
     * centred text, and label 3 turns black; every icon is cleared. A step outside 0 to size minus
     * 1, such as -1, leaves the labels untouched.
     */
    private void updateStepPane() {

        int currentStep = currentCard.getStep();

        if (0 <= currentStep && currentStep < stepLabels.size()) {
            for (int i = 0; i < stepLabels.size(); i++) {
                JLabel stepLabel = stepLabels.get(i);
                stepLabel.setIcon(null);
                if (i < currentStep) {
                    stepLabel.setForeground(Color.GRAY);
                } else if (i == currentStep) {
                    stepLabel.setForeground(Color.WHITE);
                    stepLabel.setHorizontalTextPosition(JLabel.CENTER);
                } else {
                    stepLabel.setForeground(Color.BLACK);
                }
            }
        }
    }

    /**
     * An UninstallCard gets DO_NOTHING_ON_CLOSE, and every other card gets EXIT_ON_CLOSE.
     */
    private void updateCloseState() {
        boolean hideCloseFlag = false;

        if (null != currentCard) {
            if (currentCard instanceof UninstallCard) {
                hideCloseFlag = true;
            } else if (currentCard instanceof UninstallCard) {
                hideCloseFlag = true;
            }
        }
        if (hideCloseFlag) {
            WizardDialog.this.setDefaultCloseOperation(WizardDialog.DO_NOTHING_ON_CLOSE);
        } else {
            WizardDialog.this.setDefaultCloseOperation(WizardDialog.EXIT_ON_CLOSE);
        }
    }

    /**
     * Attaches one listener per button present and then sets the card's flag. Because every
     * listener reads currentCard when clicked, a button acts on whichever card is current at that
     * moment.
     */
    private void initNavigationHandle() {

        if (!currentCard.actionInjected) {
            Map<Navigation, JButton> naviButtons = currentCard.navigationButtons;
            if (naviButtons.containsKey(Navigation.Previous)) {
                JButton previousButton = naviButtons.get(Navigation.Previous);
                previousButton.addActionListener(new ActionListener() {
                    public void actionPerformed(ActionEvent e) {
                        Card previousCard = currentCard.getPreviousCard();
                        if (null != previousCard) {
                            setCurrentCard(previousCard);
                        }
                    }
                });
            }

            if (naviButtons.containsKey(Navigation.Next)) {
                JButton nextButton = naviButtons.get(Navigation.Next);
                nextButton.addActionListener(new ActionListener() {
                    public void actionPerformed(ActionEvent e) {
                        // process runs before getNextCard, so the card can finish its work before
                        // the next page is chosen. The next card inherits the current card's
                        // dialog reference.
                        currentCard.process(Navigation.Next);
                        Card nextCard = currentCard.getNextCard();
                        if (null != nextCard) {
                            nextCard.container = currentCard.container;
                            setCurrentCard(nextCard);
                        }
                    }
                });
            }

            if (naviButtons.containsKey(Navigation.Complete)) {
                JButton completeButton = naviButtons.get(Navigation.Complete);
                completeButton.addActionListener(new ActionListener() {
                    public void actionPerformed(ActionEvent e) {
                        // Complete only runs the card's processing and never changes the page.
                        currentCard.process(Navigation.Complete);
                    }
                });
            }

            if (naviButtons.containsKey(Navigation.Cancel)) {

                JButton cancelBtn = naviButtons.get(Navigation.Cancel);
                cancelBtn.addActionListener(new ActionListener() {
                    public void actionPerformed(ActionEvent e) {
                        dealCloseing();
                    }
                });
            }

            currentCard.actionInjected = true;
        }
    }


    /**
     * Rebuilds the bar in a fixed order: Previous, Next, Complete, Cancel, each preceded by a
     * 4-pixel strut. A card with both Next and Complete ends with Complete as the default button
     * and focus owner, because it is set last.
     */
    private void updateNavigationBar() {
        Map<Navigation, JButton> naviButtons = currentCard.navigationButtons;

        navigationBar.removeAll();

        if (naviButtons.containsKey(Navigation.Previous)) {
            navigationBar.add(Box.createHorizontalStrut(4));
            navigationBar.add(naviButtons.get(Navigation.Previous));
        }

        if (naviButtons.containsKey(Navigation.Next)) {
            navigationBar.add(Box.createHorizontalStrut(4));
            navigationBar.add(naviButtons.get(Navigation.Next));
        }

        if (naviButtons.containsKey(Navigation.Complete)) {
            navigationBar.add(Box.createHorizontalStrut(4));
            navigationBar.add(naviButtons.get(Navigation.Complete));
        }

        if (naviButtons.containsKey(Navigation.Cancel)) {
            navigationBar.add(Box.createHorizontalStrut(4));
            navigationBar.add(naviButtons.get(Navigation.Cancel));
        }

        // update default button behavior
        if (naviButtons.containsKey(Navigation.Next)) {
            JButton button = naviButtons.get(Navigation.Next);
            this.getRootPane().setDefaultButton(button);
            button.requestFocus();
        }

        if (naviButtons.containsKey(Navigation.Complete)) {
            JButton button = naviButtons.get(Navigation.Complete);
            this.getRootPane().setDefaultButton(button);
            button.requestFocus();
        }
    }


    /**
     * Chooses the confirmation text by install mode: changedb, uninstall and upgrade
     * (case-insensitive) each have their own key, and any other mode gets the setup message. A
     * result of 0 disposes the frame and shuts the JVM down with status 0. Any other result keeps
     * the window open and sets the close operation to do nothing.
     */
    private void dealCloseing() {
        String msg = "";
        String softwareName = ContextUtil.getStrValueFromCtx("software.install.name");
        String installMode = installContext.getInstallMode();
        if (installMode.equalsIgnoreCase("changedb")) {
            msg = ResourceManager.getString("LEGO.UPDATE.EXIT.CHANGEDB", softwareName);
        } else if ("uninstall".equalsIgnoreCase(installMode)) {
            msg = ResourceManager.getString("LEGO.DELETE.EXIT.GUAID", softwareName);
        } else if (installMode.equalsIgnoreCase("upgrade")) {
            msg = ResourceManager.getString("LEGO.UPDATE.EXIT.GUAID", softwareName);
        } else {
            msg = ResourceManager.getString("LEGO.SETUP.EXIT.GUAID", softwareName);
        }

        int result = OptionPane.showWarnConfirmDialog(this, msg);

        LOGGER.debug("result: " + result, "dealCloseing");
        if (0 == result) {
            this.dispose();
            CommonUtil.shutDownJvm(0);
        } else {
            this.setDefaultCloseOperation(WizardDialog.DO_NOTHING_ON_CLOSE);
        }

    }

    /**
     * Maps the exact, case-sensitive modes install, update and uninstall to picture names and
     * returns null for any other mode.
     */
    private String getLeftPictureName() {

        String pictureName = null;
        if (installContext.getInstallMode().equals("install")) {
            pictureName = "pic_setup";
        } else if (installContext.getInstallMode().equals("update")) {
            pictureName = "pic_upgrade";
        } else if (installContext.getInstallMode().equals("uninstall")) {
            pictureName = "pic_uninstall";
        }

        return pictureName;
    }
}
