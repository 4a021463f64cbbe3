package com.norbebex.african100startups.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.Observer;

import com.norbebex.african100startups.A1SApp;
import com.norbebex.african100startups.AppTest;
import com.norbebex.african100startups.data.login.LoginRepository;
import com.norbebex.african100startups.data.network.base.Resource;
import com.norbebex.african100startups.model.User;

import org.junit.Test;

/**
 * How a reply becomes a Resource (RetrofitCallbackAdapter), through the app's own ApiService and a
 * repository that uses it, against the server stand-in.
 */
public class ResourceReplyTest extends AppTest {

    @Test
    public void anHttpErrorGivesAnError() {
        // A record the server can't handle: it fails with HTTP 500 and no reply body.
        server.store().userByEmail("omar@example.com").password = null;
        Resource<User> empty = logInWith("omar@example.com", "investor123");
        assertEquals(Resource.Status.ERROR, empty.status);
        assertEquals("No Data.", empty.message);
    }

    @Test
    public void noServerGivesAConnectionError() {
        server.stop();
        Resource<User> down = logInWith("grace@example.com", "investor123");
        assertEquals(Resource.Status.CONNECTION_ERROR, down.status);
        assertNull(down.message);
        assertNull(down.data);
    }

    private static Resource<User> logInWith(String email, String password) {
        LoginRepository repository = new LoginRepository(((A1SApp) app()).getAppComponent().getApiService());
        LiveData<Resource<User>> reply = repository.login(email, password, "en", null);
        final Resource<?>[] last = new Resource<?>[1];
        // A one-element array lets the lambda record each value, since a captured local must be
        // effectively final.
        Observer<Resource<User>> observer = r -> last[0] = r;
        // observeForever needs no lifecycle owner; the observer is removed once the wait ends, so
        // it does not outlive the call.
        reply.observeForever(observer);
        // LOADING values are passed over, and the wait ends at the first value with any other
        // status.
        idleUntil("the login reply", () -> last[0] != null && last[0].status != Resource.Status.LOADING);
        reply.removeObserver(observer);
        return reply.getValue();
    }
}
