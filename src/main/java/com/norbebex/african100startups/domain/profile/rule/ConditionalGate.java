/*
 * isSatisfied short-circuits to false when the stored Condition denies, and only then asks
 * checkExtra. isAllowed and isRestricted come solely from subclasses, so they can differ from
 * isSatisfied.
 */
package com.norbebex.african100startups.domain.profile.rule;

public abstract class ConditionalGate {
    private Condition condition;

    public ConditionalGate(Condition condition) {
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
