package com.huawei.elog.ui.panel;

import java.awt.Color;
import java.awt.Cursor;

import javax.swing.JLabel;

/**
 * A label drawn as a hyperlink: blue, underlined, with a hand cursor. Clicks are handled by the
 * mouse listeners its owner adds.
 */
public class LinkLabel extends JLabel
{
    private static final long serialVersionUID = -1894437312306441436L;

    public LinkLabel(String text)
    {
        super("<html><u>" + text + "</u></html>");
        setForeground(Color.BLUE);
        setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
    }
}
