package com.huawei.elog;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dialog;
import java.awt.Window;
import java.lang.reflect.Method;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;

import javax.swing.AbstractButton;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;
import javax.swing.text.JTextComponent;

/**
 * Runs a program's main in this JVM while a second thread drives its Swing windows by a script,
 * one command a line; while a modal dialog shows, the commands act in it:
 * <ul>
 * <li>{@code show TEXT}: wait until a showing window holds a label or button with this text;</li>
 * <li>{@code type LABEL=VALUE}: set the text field that follows the label with this text;</li>
 * <li>{@code click TEXT}: press the enabled button (or radio button) with this text;</li>
 * <li>{@code dialog BUTTON}: wait for a dialog, print "DIALOG: " and its texts, press its button;</li>
 * <li>{@code run COMMAND}: run a shell command and wait for it.</li>
 * </ul>
 * Buttons are pressed later on the event thread, as a click would, so a modal dialog that a press
 * opens does not hold up the script. A step waits up to 60 seconds; a step that fails prints
 * "DRIVER FAILED" and ends the JVM with 99.
 */
public final class GuiDriver {
    private static final long STEP_TIMEOUT = 60000L;

    private GuiDriver() {
    }

    public static void main(String[] args) throws Exception {
        final List<String> script = Files.readAllLines(Paths.get(args[0]), StandardCharsets.UTF_8);
        Thread driver = new Thread(() -> {
            for (String line : script) {
                if (line.trim().isEmpty()) {
                    continue;
                }
                try {
                    step(line.trim());
                } catch (Exception e) {
                    System.out.println("DRIVER FAILED at '" + line + "': " + e);
                    (null == e.getCause() ? e : e.getCause()).printStackTrace(System.out);
                    System.out.flush();
                    Runtime.getRuntime().halt(99);
                }
            }
            System.out.println("DRIVER DONE");
        }, "gui-driver");
        driver.setDaemon(true);
        driver.start();
        String[] mainArgs = new String[args.length - 2];
        System.arraycopy(args, 2, mainArgs, 0, mainArgs.length);
        Method main = Class.forName(args[1]).getMethod("main", String[].class);
        main.invoke(null, (Object) mainArgs);
    }

    private static void step(String line) throws Exception {
        int space = line.indexOf(' ');
        String cmd = line.substring(0, space);
        final String arg = line.substring(space + 1);
        if ("run".equals(cmd)) {
            int rc = new ProcessBuilder("sh", "-c", arg).inheritIO().start().waitFor();
            System.out.println("STEP " + line + " -> " + rc);
            return;
        }
        long end = System.currentTimeMillis() + STEP_TIMEOUT;
        while (System.currentTimeMillis() < end) {
            final boolean[] done = {false};
            SwingUtilities.invokeAndWait(() -> done[0] = attempt(cmd, arg));
            if (done[0]) {
                System.out.println("STEP " + line);
                Thread.sleep(300);
                return;
            }
            Thread.sleep(200);
        }
        throw new IllegalStateException("timed out");
    }

    private static boolean attempt(String cmd, String arg) {
        List<Component> all = new ArrayList<Component>();
        Window dialog = null;
        for (Window w : Window.getWindows()) {
            if (w.isShowing()) {
                collect(w, all);
                if (w instanceof Dialog && ((Dialog) w).isModal()) {
                    dialog = w;
                }
            }
        }
        if (null != dialog) {
            all.clear();
            collect(dialog, all);
        }
        if ("dialog".equals(cmd)) {
            if (null == dialog) {
                return false;
            }
            List<Component> inDialog = all;
            StringBuilder text = new StringBuilder();
            for (Component c : inDialog) {
                if (c instanceof JLabel && null != ((JLabel) c).getText()) {
                    text.append(((JLabel) c).getText()).append(' ');
                } else if (c instanceof JTextComponent && !(c.getParent() instanceof JOptionPane)) {
                    text.append(((JTextComponent) c).getText()).append(' ');
                }
            }
            final AbstractButton button = button(inDialog, arg);
            if (null == button) {
                return false;
            }
            System.out.println("DIALOG: " + text.toString().replace('\n', ' ').trim());
            SwingUtilities.invokeLater(button::doClick);
            return true;
        }
        if ("show".equals(cmd)) {
            for (Component c : all) {
                if ((c instanceof JLabel && arg.equals(((JLabel) c).getText()))
                        || (c instanceof AbstractButton && arg.equals(((AbstractButton) c).getText()))) {
                    return true;
                }
            }
            return false;
        }
        if ("click".equals(cmd)) {
            final AbstractButton button = button(all, arg);
            if (null == button) {
                return false;
            }
            SwingUtilities.invokeLater(button::doClick);
            return true;
        }
        if ("type".equals(cmd)) {
            String label = arg.substring(0, arg.indexOf('='));
            for (int i = 0; i < all.size(); i++) {
                Component c = all.get(i);
                if (c instanceof JLabel && label.equals(((JLabel) c).getText())) {
                    for (int j = i + 1; j < all.size(); j++) {
                        if (all.get(j) instanceof JTextComponent && all.get(j).isEnabled()) {
                            ((JTextComponent) all.get(j)).setText(arg.substring(arg.indexOf('=') + 1));
                            return true;
                        }
                    }
                }
            }
            return false;
        }
        throw new IllegalArgumentException("unknown command " + cmd);
    }

    private static AbstractButton button(List<Component> components, String text) {
        for (Component c : components) {
            if (c instanceof AbstractButton && c.isEnabled() && text.equals(((AbstractButton) c).getText())) {
                return (AbstractButton) c;
            }
        }
        return null;
    }

    private static void collect(Component c, List<Component> out) {
        if (!c.isShowing()) {
            return;
        }
        out.add(c);
        if (c instanceof Container) {
            for (Component child : ((Container) c).getComponents()) {
                collect(child, out);
            }
        }
    }
}
