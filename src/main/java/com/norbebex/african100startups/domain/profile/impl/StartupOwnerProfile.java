/*
 * Supplies the startup owner answers for each rule component as constant-returning anonymous
 * subclasses. They equal StartupProfile's in every member except the participation kind, which is
 * multi here. Conditional components keep the Condition given to their create method, and their
 * base isSatisfied, or PairedRule's two answers, return false when it denies and otherwise call
 * the hooks here. All those hooks return true, so guarded results reduce to the Condition's
 * answer.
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

public class StartupOwnerProfile extends AppComponents {
    /**
     * Permits unconditionally, letting guarded rules fall through to their always-true hooks.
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
     * Investor kind, the reverse of the investor, participant and speaker profiles.
     */
    @Override
    protected TypeRole createNetworkComponent() {
        return new TypeRole() {
            @Override
            public TypeKind getKind() {
                return TypeKind.investor;
            }
        };
    }

    /**
     * Model check denied. With the allowed database rule, AccessPolicy gets first true and second
     * false, so isEligible is true and getAccessLevel returns investor.
     */
    @Override
    protected ConditionalCheck createModelComponent(Condition condition) {
        return new ConditionalCheck(condition) {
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
     * Database rule allowed, unlike the investor, participant and speaker profiles.
     */
    @Override
    protected ProfileRule createDatabaseComponent(Condition condition) {
        return new ProfileRule(condition) {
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
     * An empty body is enough: BaseRule has no abstract methods to implement.
     */
    @Override
    protected BaseRule createCacheComponent(Condition condition) {
        return new BaseRule(condition) {
        };
    }

    /**
     * Both hooks return true, so isAllowed and isRestricted each reduce to the Condition's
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
     * Unguarded check, always allowed.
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
     * Storage gate denied and restricted, as in every profile; isSatisfied still follows the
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
     * Sync step denied, as for StartupProfile; the other three profiles allow it.
     */
    @Override
    protected StepRule createSyncComponent(Condition condition) {
        return new StepRule(condition) {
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
     * Navigation denied and restricted in all five profiles.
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
     * Theme allowed, shared with investors and startups.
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
     * The multi kind is the only answer that separates this profile from StartupProfile.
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
