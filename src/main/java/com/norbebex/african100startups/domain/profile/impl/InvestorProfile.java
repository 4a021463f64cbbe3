/*
 * Supplies the investor answers for each rule component as anonymous subclasses that return fixed
 * constants. Each conditional create method passes its Condition to the base class. There,
 * isSatisfied, or PairedRule's isAllowed and isRestricted, consults the Condition first and only
 * then calls the checkExtra or checkMore defined here. Every such hook here returns true, so those
 * results reduce to the Condition's own answer. The overridden isAllowed constants never read the
 * Condition.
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

public class InvestorProfile extends AppComponents {

    /**
     * Permits unconditionally, so any rule built on this Condition passes its guard and falls
     * through to its hook.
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
     * Reports the startup kind, as participants and speakers do; both startup profiles report
     * investor instead.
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
     * Model check allowed. Paired with the database rule in AccessPolicy, first is false and
     * second is true, so isEligible is true and the access level is startup.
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
     * Database rule denied here and for participants and speakers; both startup profiles allow it.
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
     * BaseRule declares nothing abstract, so an empty body is enough; the rule only holds the
     * Condition.
     */
    @Override
    protected BaseRule createCacheComponent(Condition condition) {
        return new BaseRule(condition) {
        };
    }

    /**
     * With both hooks true, isAllowed and isRestricted each return exactly the Condition's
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
     * Allowed check with no Condition behind it.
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
     * Storage gate denies through isAllowed yet reports restricted; isSatisfied still tracks the
     * Condition.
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
     * Sync allowed here, as for participants and speakers; both startup profiles return false.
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
     * Navigation is denied in each of the five profiles the factory builds.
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
     * Theme allowed; this is the one answer in which investors differ from participants and
     * speakers.
     */
    @Override
    protected SingleStepRule createThemeComponent(Condition condition) {
        return new SingleStepRule(condition) {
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
     * Multi kind, shared by every profile except StartupProfile, which returns single.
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
