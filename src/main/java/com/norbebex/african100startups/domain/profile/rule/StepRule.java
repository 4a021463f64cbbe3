/*
 * isSatisfied checks the Condition and then checkExtra; isAllowed is a separate subclass answer,
 * and there is no isRestricted.
 */
package com.norbebex.african100startups.domain.profile.rule;

public abstract class StepRule {
    private Condition condition;

    public StepRule(Condition condition) {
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
}
