package com.huawei.adminmain;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dialog;
import java.awt.Window;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;

import javax.swing.AbstractButton;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JTabbedPane;
import javax.swing.SwingUtilities;
import javax.swing.text.JTextComponent;

/**
 * Starts AdminMain with the arguments after the script file and works its windows from a second
 * thread, one script line at a time: "tabs" prints the tab titles and the selected one, "tab TITLE"
 * selects a tab, "set NAME=VALUE" fills the named text field or picks the item of the named list,
 * "click TEXT" presses the button with this text or name, "dialog BUTTON" waits for a dialog, prints
 * its text ("DIALOG: ...") and presses its button. A step waits up to 60 seconds; a step that fails
 * ends the JVM.
 */
public final class AdminGui {
    private AdminGui() {
    }

    public static void main(String[] args) throws Exception {
        List<String> script = Files.readAllLines(Paths.get(args[0]));
        Thread driver = new Thread(() -> {
            try {
                for (String line : script) {
                    step(line.trim());
                }
                System.out.println("DRIVER DONE");
            } catch (Exception e) {
                System.out.println("DRIVER FAILED: " + e);
                Runtime.getRuntime().halt(1);
            }
        });
        driver.setDaemon(true);
        driver.start();
        String[] rest = new String[args.length - 1];
        System.arraycopy(args, 1, rest, 0, rest.length);
        AdminMain.main(rest);
    }

    private static void step(String line) throws Exception {
        String cmd = line.contains(" ") ? line.substring(0, line.indexOf(' ')) : line;
        String arg = line.substring(cmd.length()).trim();
        long end = System.currentTimeMillis() + 60000L;
        while (System.currentTimeMillis() < end) {
            boolean[] done = {false};
            SwingUtilities.invokeAndWait(() -> done[0] = attempt(cmd, arg));
            if (done[0]) {
                System.out.println("STEP " + line);
                Thread.sleep(300L);
                return;
            }
            Thread.sleep(200L);
        }
        throw new IllegalStateException("timed out at " + line);
    }

    private static boolean attempt(String cmd, String arg) {
        for (Window w : Window.getWindows()) {
            List<Component> all = new ArrayList<>();
            collect(w, all);
            boolean dialog = w instanceof Dialog && ((Dialog) w).isModal();
            if (all.isEmpty() || "dialog".equals(cmd) != dialog) {
                continue;
            }
            if ("dialog".equals(cmd)) {
                AbstractButton button = button(all, arg);
                if (null != button) {
                    StringBuilder text = new StringBuilder();
                    for (Component c : all) {
                        if (c instanceof JLabel && null != ((JLabel) c).getText()) {
                            text.append(((JLabel) c).getText()).append(' ');
                        } else if (c instanceof JTextComponent) {
                            text.append(((JTextComponent) c).getText()).append(' ');
                        }
                    }
                    System.out.println("DIALOG: " + text.toString().replace('\n', ' ').trim());
                    SwingUtilities.invokeLater(button::doClick);
                    return true;
                }
            } else if ("click".equals(cmd)) {
                AbstractButton button = button(all, arg);
                if (null != button) {
                    SwingUtilities.invokeLater(button::doClick);
                    return true;
                }
            } else {
                for (Component c : all) {
                    if (c instanceof JTabbedPane && "tabs".equals(cmd)) {
                        JTabbedPane tabs = (JTabbedPane) c;
                        List<String> titles = new ArrayList<>();
                        for (int i = 0; i < tabs.getTabCount(); i++) {
                            titles.add(tabs.getTitleAt(i));
                        }
                        System.out.println("TABS " + String.join("|", titles) + " ON " + tabs.getTitleAt(tabs.getSelectedIndex()));
                        return true;
                    }
                    if (c instanceof JTabbedPane && "tab".equals(cmd) && ((JTabbedPane) c).indexOfTab(arg) >= 0) {
                        ((JTabbedPane) c).setSelectedIndex(((JTabbedPane) c).indexOfTab(arg));
                        return true;
                    }
                    String name = arg.substring(0, Math.max(0, arg.indexOf('=')));
                    if ("set".equals(cmd) && name.equals(c.getName())) {
                        String value = arg.substring(arg.indexOf('=') + 1);
                        if (c instanceof JComboBox) {
                            ((JComboBox<?>) c).setSelectedItem(value);
                        } else {
                            ((JTextComponent) c).setText(value);
                        }
                        return true;
                    }
                }
            }
        }
        return false;
    }

    private static AbstractButton button(List<Component> components, String text) {
        for (Component c : components) {
            if (c instanceof AbstractButton && c.isEnabled()
                && (text.equals(((AbstractButton) c).getText()) || text.equals(c.getName()))) {
                return (AbstractButton) c;
            }
        }
        return null;
    }

    private static void collect(Component c, List<Component> out) {
        if (c.isShowing()) {
            out.add(c);
            if (c instanceof Container) {
                for (Component child : ((Container) c).getComponents()) {
                    collect(child, out);
                }
            }
        }
    }
}
