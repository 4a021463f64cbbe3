package com.norbebex.african100startups;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.developer.iconcreations.icandroidanalytics.ICAnalytics;
import com.norbebex.african100startups.di.component.AppComponent;
import com.norbebex.african100startups.domain.profile.impl.InvestorProfile;
import com.norbebex.african100startups.model.User;
import com.norbebex.african100startups.presentation.registration.login.LoginViewModel;

import org.junit.Test;

/** The application that the manifest names starts and builds its component graph. */
public class AppStartTest extends AppTest {

    @Test
    public void manifestsApplicationBuildsItsGraph() {
        assertTrue(app() instanceof A1SApp);
        A1SApp a1s = (A1SApp) app();
        AppComponent component = a1s.getAppComponent();

        assertNotNull(component.getApiService());
        assertNotNull(component.getDatabase());
        assertNotNull(component.getPicasso());
        assertSame(component.getSessionStore(), component.getLocalStore());
        assertTrue(component.getViewModelFactory().create(LoginViewModel.class) instanceof LoginViewModel);
        assertNotNull(ICAnalytics.getInstance());

        a1s.setUserSession(User.UserRole.Investor);
        assertTrue(a1s.getDomainRepository() instanceof InvestorProfile);
        assertSame(a1s, A1SApp.get(launch()));
    }
}
