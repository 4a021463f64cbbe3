package com.norbebex.african100startups.util;

public class LabelFormatter {
    /**
     * Appends the count in brackets, so ("Startups", 12) gives "Startups (12)".
     */
    public static String formatCount(String inputText, int count) {
        StringBuilder builder = new StringBuilder();
        builder.append(inputText).append(" ").append("(").append(String.valueOf(count)).append(")");
        return builder.toString();
    }
}
