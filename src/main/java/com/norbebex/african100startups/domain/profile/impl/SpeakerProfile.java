/*
 * Supplies the speaker answers for each rule component, member for member the same constants as
 * ParticipantProfile. Every conditional component keeps the Condition passed to its create method.
 * The base isSatisfied returns false when that Condition denies and otherwise returns the hook
 * defined here, and PairedRule applies the same guard to both its answers. Because each hook
 * returns true, a guarded result is simply the Condition's answer, whereas the isAllowed overrides
 * are fixed and ignore it.
 */
package com.norbebex.african100startups.domain.profile.impl;

import com.norbebex.african100startups.domain.profile.AppComponents;
import com.norbebex.african100startups.domain.profile.rule.Check;
import com.norbebex.african100startups.domain.profile.rule.BaseRule;
import com.norbebex.african100startups.domain.profile.rule.Condition;
import com.norbebex.african100startups.domain.profile.rule.ConditionalCheck;
import com.norbebex.african100startups.domain.profile.rule.ConditionalGate;
import com.norbebex.african100startups.domain.profile.rule.ConditionalRule;
import com.norbebex.african100startups.domain.profile.rule.PairedRule;
import com.norbebex.african100startups.domain.profile.rule.ParticipationRule;
import com.norbebex.african100startups.domain.profile.rule.ProfileRule;
import com.norbebex.african100startups.domain.profile.rule.SingleStepRule;
import com.norbebex.african100startups.domain.profile.rule.StepRule;
import com.norbebex.african100startups.domain.profile.rule.TypeRole;

public class SpeakerProfile extends AppComponents {
    /**
     * Unconditional permit; any rule holding this Condition passes its guard.
     */
    @Override
    protected Condition createApiComponent() {
        return new Condition() {
            @Override
            public boolean isAllowed() {
                return true;
            }
        };
    }

    /**
     * Startup kind, shared with investors and participants.
     */
    @Override
    protected TypeRole createNetworkComponent() {
        return new TypeRole() {
            @Override
            public TypeKind getKind() {
                return TypeKind.startup;
            }
        };
    }

    /**
     * Model check allowed but restricted. In AccessPolicy beside the denied database rule it
     * yields eligible with level startup, since first is false.
     */
    @Override
    protected ConditionalCheck createModelComponent(Condition condition) {
        return new ConditionalCheck(condition) {
            @Override
            public boolean isAllowed() {
                return true;
            }

            @Override
            protected boolean checkExtra() {
                return true;
            }

            @Override
            public boolean isRestricted() {
                return true;
            }
        };
    }

    /**
     * Database rule denied. The startup and startup owner profiles allow it, which lifts their
     * AccessPolicy level to investor.
     */
    @Override
    protected ProfileRule createDatabaseComponent(Condition condition) {
        return new ProfileRule(condition) {
            @Override
            public boolean isAllowed() {
                return false;
            }

            @Override
            protected boolean checkExtra() {
                return true;
            }

            @Override
            public boolean isRestricted() {
                return true;
            }
        };
    }

    /**
     * No overrides are needed: BaseRule is abstract without abstract methods, so this only stores
     * the Condition.
     */
    @Override
    protected BaseRule createCacheComponent(Condition condition) {
        return new BaseRule(condition) {
        };
    }

    /**
     * checkExtra and checkMore are both true, so each PairedRule answer equals the Condition's
     * isAllowed.
     */
    @Override
    protected PairedRule createAnalyticsComponent(Condition condition) {
        return new PairedRule(condition) {
            @Override
            protected boolean checkExtra() {
                return true;
            }

            @Override
            protected boolean checkMore() {
                return true;
            }
        };
    }

    /**
     * Check with no Condition, fixed to allow.
     */
    @Override
    protected Check createResourceComponent() {
        return new Check() {
            @Override
            public boolean isAllowed() {
                return true;
            }
        };
    }

    /**
     * Storage gate denied and restricted; its isSatisfied depends only on the Condition, since
     * checkExtra is true.
     */
    @Override
    protected ConditionalGate createStorageComponent(Condition condition) {
        return new ConditionalGate(condition) {
            @Override
            public boolean isAllowed() {
                return false;
            }

            @Override
            protected boolean checkExtra() {
                return true;
            }

            @Override
            public boolean isRestricted() {
                return true;
            }
        };
    }

    /**
     * Sync step allowed, unlike the two startup profiles.
     */
    @Override
    protected StepRule createSyncComponent(Condition condition) {
        return new StepRule(condition) {
            @Override
            public boolean isAllowed() {
                return true;
            }

            @Override
            protected boolean checkExtra() {
                return true;
            }
        };
    }

    /**
     * Navigation denied, matching all five profiles.
     */
    @Override
    protected ConditionalRule createNavigationComponent(Condition condition) {
        return new ConditionalRule(condition) {
            @Override
            public boolean isAllowed() {
                return false;
            }

            @Override
            protected boolean checkExtra() {
                return true;
            }

            @Override
            public boolean isRestricted() {
                return true;
            }
        };
    }

    /**
     * Theme step denied, as for participants.
     */
    @Override
    protected SingleStepRule createThemeComponent(Condition condition) {
        return new SingleStepRule(condition) {
            @Override
            public boolean isAllowed() {
                return false;
            }

            @Override
            protected boolean checkExtra() {
                return true;
            }
        };
    }

    /**
     * Multi participation kind, as for every profile but StartupProfile.
     */
    @Override
    protected ParticipationRule createImageComponent() {
        return new ParticipationRule() {
            @Override
            public ParticipationKind getKind() {
                return ParticipationKind.multi;
            }
        };
    }
}
