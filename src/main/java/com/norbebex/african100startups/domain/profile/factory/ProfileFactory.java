/*
 * Chooses one of five profile classes from a user role and returns a new instance typed as
 * AppComponents, so callers receive that role's rule components without naming the concrete class.
 */
package com.norbebex.african100startups.domain.profile.factory;

import com.norbebex.african100startups.domain.profile.AppComponents;
import com.norbebex.african100startups.domain.profile.impl.InvestorProfile;
import com.norbebex.african100startups.domain.profile.impl.ParticipantProfile;
import com.norbebex.african100startups.domain.profile.impl.SpeakerProfile;
import com.norbebex.african100startups.domain.profile.impl.StartupOwnerProfile;
import com.norbebex.african100startups.domain.profile.impl.StartupProfile;
import com.norbebex.african100startups.model.User;

public class ProfileFactory {
    /**
     * A role that no case matches leaves the switch and reaches the throw. A null role fails
     * earlier with NullPointerException from the enum switch.
     */
    public static AppComponents create(User.UserRole role) {
        switch (role) {
            case Startup:
                return new StartupProfile();
            case Investor:
                return new InvestorProfile();
            case Participant:
                return new ParticipantProfile();
            case Speaker:
                return new SpeakerProfile();
            case Startup_owner:
                return new StartupOwnerProfile();
        }

        throw new IllegalArgumentException("un supported user type");
    }
}
