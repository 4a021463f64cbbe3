/*
 * Pairs a stored Condition with a checkExtra hook that runs only once the Condition allows.
 * isAllowed and isRestricted are separate subclass answers that do not read it.
 */
package com.norbebex.african100startups.domain.profile.rule;

public abstract class ConditionalRule {
    private Condition condition;

    public ConditionalRule(Condition condition) {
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
