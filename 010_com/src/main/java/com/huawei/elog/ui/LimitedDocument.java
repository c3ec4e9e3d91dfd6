/*
 * PlainDocument that silently refuses any insert that would push its text past a fixed length.
 */
package com.huawei.elog.ui;

import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.PlainDocument;

/**
 * 可限制长度的Document
 */
public class LimitedDocument extends PlainDocument {
    private static final long serialVersionUID = -8806371231624013820L;

    /**
     * 文字长度, -1-表示没有长度限制
     */
    private int maxTextLength = -1;

    /**
     * Only -1 turns the limit off. Any other negative value refuses every insert, because no total
     * length can be at or below it.
     */
    public LimitedDocument(int maxLeng) {
        maxTextLength = maxLeng;
    }

    /**
     * 超出长度限制时忽略插入的文字
     *
     * @see javax.swing.text.Document#insertString(int, String, AttributeSet)
     */
    @Override
    public void insertString(int offs, String text, AttributeSet attrs) throws BadLocationException {
        String oldTest = getText(0, getLength());
        // An insert is dropped whole, not cut down. With a limit of 5 and 3 chars present,
        // inserting 3 gives 6 > 5, so nothing is added.
        if ((maxTextLength != -1) && (oldTest.length() + text.length() > maxTextLength)) {
            return;
        }
        super.insertString(offs, text, attrs);
    }

}
