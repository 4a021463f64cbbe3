/*
 * Mutable holder that pairs a pass/fail flag with a message; validators fill it through the
 * setters.
 */
package com.norbebex.african100startups.domain.validators;

public class ValidationResult {
    /**
     * Stays false until setValid is called.
     */
    private boolean valid;
    private String message;

    public boolean isValid() {
        return valid;
    }

    public void setValid(boolean valid) {
        this.valid = valid;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
