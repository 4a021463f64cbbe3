/*
 * Keeps a Condition but exposes no methods, so subclasses need no overrides.
 */
package com.norbebex.african100startups.domain.profile.rule;

public abstract class BaseRule {
    private Condition condition;

    public BaseRule(Condition condition) {
        this.condition = condition;
    }
}
