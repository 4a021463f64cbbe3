/*
 * Reports one of two kinds per profile: startup or investor.
 */
package com.norbebex.african100startups.domain.profile.rule;

public abstract class TypeRole {
    public abstract TypeKind getKind();

    public enum TypeKind {startup, investor}
}
