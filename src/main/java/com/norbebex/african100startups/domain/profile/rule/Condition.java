/*
 * Guard that most rule classes store and query before their own hooks.
 */
package com.norbebex.african100startups.domain.profile.rule;

public abstract class Condition {
    public abstract boolean isAllowed();
}
