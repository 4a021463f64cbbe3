/*
 * Supplies the participant answers for each rule component as anonymous subclasses returning fixed
 * constants. Every member matches SpeakerProfile, and only the theme rule differs from
 * InvestorProfile. Each conditional create method passes its Condition to the base class, whose
 * isSatisfied, or PairedRule's two checks, test that Condition before calling the hooks here. All
 * hooks return true, so those results equal the Condition's answer, while the constant isAllowed
 * overrides ignore it.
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

public class ParticipantProfile extends AppComponents {
    /**
     * Always permits, so rules guarded by this Condition reach their hooks, which all return true.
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
     * Startup kind; the startup and startup owner profiles report investor instead.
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
     * Model check allowed. With the denied database rule, AccessPolicy sees first false and second
     * true, so isEligible is true and getAccessLevel falls through to startup.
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
     * Database rule denied, the reverse of both startup profiles; isSatisfied still follows the
     * Condition.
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
     * An empty body is enough because BaseRule has no abstract members.
     */
    @Override
    protected BaseRule createCacheComponent(Condition condition) {
        return new BaseRule(condition) {
        };
    }

    /**
     * Both hooks are true, so isAllowed and isRestricted each mirror the Condition exactly and can
     * never disagree.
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
     * Unguarded check that always allows.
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
     * Gate reports denied and restricted together, as in all five profiles.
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
     * Sync allowed; both startup profiles deny it.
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
     * Navigation denied and restricted, identical across the five profiles.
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
     * Theme denied for participants and speakers only; the other three profiles allow it.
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
     * Multi kind; only StartupProfile returns single.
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
