package com.pelmevex.app130937.entity;

/**
 * One row of a debug info page: a label and its text. A copyable row lets its text be selected;
 * a row with a token offers to copy that token.
 */
public class DebugBean {
    private String label;
    private String text;
    private boolean copyable;
    private String token;

    public DebugBean(String label, String text) {
        this(label, text, false);
    }

    public DebugBean(String label, String text, boolean copyable) {
        this(label, text, copyable, null);
    }

    public DebugBean(String label, String text, boolean copyable, String token) {
        this.label = label;
        this.text = text;
        this.copyable = copyable;
        this.token = token;
    }

    public String getLabel() {
        return label;
    }

    public String getText() {
        return text;
    }

    public boolean isCopyable() {
        return copyable;
    }

    public String getToken() {
        return token;
    }
}
