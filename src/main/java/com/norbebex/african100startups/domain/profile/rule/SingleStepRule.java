/*
 * isSatisfied tests the stored Condition first, returning false on denial and otherwise
 * checkExtra; unlike ProfileRule, it declares no isRestricted.
 */
package com.norbebex.african100startups.domain.profile.rule;

public abstract class SingleStepRule {
    private Condition condition;

    public SingleStepRule(Condition condition) {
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
