/*
 * Guards checkExtra with a stored Condition: isSatisfied returns false whenever the Condition
 * denies and otherwise returns checkExtra's answer. isAllowed and isRestricted are left wholly to
 * subclasses.
 */
package com.norbebex.african100startups.domain.profile.rule;

public abstract class ConditionalCheck {
    private Condition condition;

    public ConditionalCheck(Condition condition) {
        this.condition = condition;
    }

    public boolean isSatisfied() {
        if (!condition.isAllowed()) {
            return false;
        }

        return checkExtra();
    }

    public abstract boolean isAllowed();

    protected abstract boolean checkExtra();

    public abstract boolean isRestricted();
}
