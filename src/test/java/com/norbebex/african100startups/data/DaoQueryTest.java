package com.norbebex.african100startups.data;

import static org.junit.Assert.assertEquals;

import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.Observer;

import com.norbebex.african100startups.A1SApp;
import com.norbebex.african100startups.AppTest;
import com.norbebex.african100startups.data.db.dao.StartupDao;
import com.norbebex.african100startups.data.users.request.UserRequest;
import com.norbebex.african100startups.di.component.AppComponent;
import com.norbebex.african100startups.model.Startup;

import org.junit.Test;

import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/** The app's Room database as the DI builds it: startups from the server stored and observed through StartupDao. */
public class DaoQueryTest extends AppTest {

    @Test
    public void insertedStartupsAndAFavouriteReachTheObservedQuery() throws Exception {
        AppComponent component = ((A1SApp) app()).getAppComponent();
        final StartupDao dao = component.getDatabase().getStartupDao();
        final LiveData<List<Startup>> startups = dao.getStartups();
        final List<?>[] shown = new List<?>[1];
        Observer<List<Startup>> observer = list -> shown[0] = list;
        startups.observeForever(observer);

        offMainThread(() -> {
            dao.insertStartups(component.getApiService().getStartups(new UserRequest("en", "5")).execute().body().getData());
            return null;
        });
        idleUntil("the stored startups", () -> shown[0] != null && shown[0].size() == 4);
        Startup agriLink = startups.getValue().get(0);
        assertEquals("AgriLink", agriLink.getName());
        assertEquals("Agritech", agriLink.getIndustry().getTitle());
        assertEquals("1", agriLink.getFavourite()); // in Grace's wishlist

        offMainThread(() -> {
            dao.updateFavourite(agriLink.getId(), "0");
            return null;
        });
        idleUntil("the removed favourite", () -> "0".equals(startups.getValue().get(0).getFavourite()));
        startups.removeObserver(observer);
    }

    /** Room refuses queries on the main thread, as the app's executors know. */
    private static void offMainThread(Callable<Void> work) throws Exception {
        ExecutorService executor = Executors.newSingleThreadExecutor();
        try {
            executor.submit(work).get();
        } finally {
            executor.shutdown();
        }
    }
}
