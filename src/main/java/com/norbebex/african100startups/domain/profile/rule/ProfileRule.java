/*
 * Guarded rule: isSatisfied is false if the stored Condition denies, else checkExtra. AccessPolicy
 * reads only the subclass-defined isAllowed, never isSatisfied.
 */
package com.norbebex.african100startups.domain.profile.rule;

public abstract class ProfileRule {
    private Condition condition;

    public ProfileRule(Condition condition) {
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
