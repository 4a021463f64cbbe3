/*
 * Applies the stored Condition as a guard to two answers. isAllowed returns false on denial and
 * otherwise checkExtra; isRestricted likewise falls back to checkMore. The Condition is queried
 * again on every call.
 */
package com.norbebex.african100startups.domain.profile.rule;

public abstract class PairedRule {
    private Condition condition;

    public PairedRule(Condition condition) {
        this.condition = condition;
    }

    public boolean isAllowed() {
        if (!condition.isAllowed()) {
            return false;
        }

        return checkExtra();
    }

    public boolean isRestricted() {
        if (!condition.isAllowed()) {
            return false;
        }

        return checkMore();
    }

    protected abstract boolean checkExtra();

    protected abstract boolean checkMore();
}
