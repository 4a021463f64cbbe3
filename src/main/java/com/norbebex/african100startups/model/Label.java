package com.norbebex.african100startups.model;

/**
 * A text kept as a row id (the RelevantStartup table).
 */
public class Label {
    private String text;

    public Label(String text) {
        this.text = text;
    }

    public String getText() {
        return text;
    }
}
