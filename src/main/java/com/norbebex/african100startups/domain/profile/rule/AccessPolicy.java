/*
 * Combines a ProfileRule and a ConditionalCheck using only their isAllowed answers, never
 * isSatisfied; isEligible needs either one to allow.
 */
package com.norbebex.african100startups.domain.profile.rule;

public class AccessPolicy {
    private ProfileRule first;
    private ConditionalCheck second;

    public AccessPolicy(ProfileRule firstRule, ConditionalCheck second) {
        this.first = firstRule;
        this.second = second;
    }

    public boolean isEligible() {
        return first.isAllowed() || second.isAllowed();
    }

    /**
     * Both allowing gives all, and only first allowing gives investor. Otherwise the result is
     * startup, even when isEligible is false.
     */
    public AccessLevel getAccessLevel() {
        if (first.isAllowed() && second.isAllowed()) {
            return AccessLevel.all;
        } else if (first.isAllowed()) {
            return AccessLevel.investor;
        }
        return AccessLevel.startup;
    }

    public enum AccessLevel {startup, investor, all;}
}
