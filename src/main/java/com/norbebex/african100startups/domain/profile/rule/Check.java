/*
 * A single allow answer, with no Condition or hooks behind it.
 */
package com.norbebex.african100startups.domain.profile.rule;

public abstract class Check {
    public abstract boolean isAllowed();
}
