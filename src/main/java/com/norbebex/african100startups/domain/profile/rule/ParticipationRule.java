/*
 * Reports one of two participation kinds per profile: single or multi.
 */
package com.norbebex.african100startups.domain.profile.rule;

public abstract class ParticipationRule {
    public abstract ParticipationKind getKind();

    public enum ParticipationKind {single, multi}
}
