package com.norbebex.african100startups.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.norbebex.african100startups.A1SApp;
import com.norbebex.african100startups.AppTest;
import com.norbebex.african100startups.data.session.local.SessionStore;
import com.norbebex.african100startups.model.Interest;
import com.norbebex.african100startups.model.Member;
import com.norbebex.african100startups.model.User;
import com.norbebex.african100startups.presentation.registration.RegistrationActivity;

import org.junit.Test;

/** The session store as the DI builds it: a user saved by the login screen reads back through the screens' getters. */
public class SessionStoreTest extends AppTest {

    @Test
    public void savedUserReadsBackAndLogoutClearsIt() {
        User user = new User();
        user.setId("5");
        user.setName("Grace Mensah");
        user.setEmail("grace@example.com");
        user.setImage("grace.png");
        user.setType("Investor");
        user.setLang("ar");
        Member country = new Member();
        country.setId("5");
        country.setName("Ghana");
        user.setCountry(country);
        Interest interest = new Interest();
        interest.setId("1");
        interest.setTitle("Fintech");
        user.setInterest(interest);
        user.setAllowNotifications(true);
        user.setProfileCompleted(true);
        user.setUserAuth("auth-5");
        user.setFirstLogin("0");

        ((RegistrationActivity) launch()).onUserLoaded(user); // saves it as after a login
        SessionStore session = ((A1SApp) app()).getAppComponent().getSessionStore();

        // The getters the screens and repositories read (their names are crossed, as every caller uses them).
        assertEquals("5", session.getName());
        assertEquals("ar", session.getEmail());
        assertEquals("Grace Mensah", session.getUserId());
        assertEquals("grace.png", session.getToken());
        assertEquals(User.UserRole.Investor, session.getSettings());
        assertEquals("auth-5", session.getLanguage());
        assertEquals("0", session.getImage());
        assertTrue(session.isLoggedIn());
        assertTrue(session.isFirstRun());

        User back = session.getUser();
        assertEquals("5", back.getId());
        assertEquals("Grace Mensah", back.getName());
        assertEquals("grace@example.com", back.getEmail());
        assertEquals("grace.png", back.getImage());
        assertEquals(User.UserRole.Investor, back.getType());
        assertEquals("ar", back.getLang());
        assertEquals("Ghana", back.getCountry().getName());
        assertEquals("Fintech", back.getInterest().getTitle());
        assertEquals("auth-5", back.getUserAuth());
        assertEquals("0", back.getFirstLogin());
        assertTrue(back.isAllowNotifications() && back.isProfileCompleted());

        session.clearSession();
        assertNull(session.getName());
        assertEquals("en", session.getEmail());
    }
}
