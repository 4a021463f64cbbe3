/*
 * Application subclass that, once per process in onCreate, sets up crash reporting, debug logging,
 * the dependency graph, three analytics services and a notification channel. Activities reach it
 * through the static getApp helpers and pull their dependencies from the AppComponent it holds.
 * The analytics instance and tracker are static, so they are shared for the whole process. The
 * domain repository stays null until setUserSession is called.
 */
package com.norbebex.african100startups;

import android.app.Activity;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.os.Build;
import android.support.multidex.MultiDexApplication;

import com.crashlytics.android.Crashlytics;
import com.developer.iconcreations.icandroidanalytics.ICAnalytics;
import com.flurry.android.FlurryAgent;
import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.Tracker;
import com.norbebex.african100startups.di.component.AppComponent;
import com.norbebex.african100startups.di.component.DaggerAppComponent;
import com.norbebex.african100startups.di.component.module.AppModule;
import com.norbebex.african100startups.domain.profile.AppComponents;
import com.norbebex.african100startups.domain.profile.factory.ProfileFactory;
import com.norbebex.african100startups.model.User;
import com.norbebex.african100startups.util.ServerAddress;

import io.fabric.sdk.android.Fabric;
import timber.log.Timber;

public class A1SApp extends MultiDexApplication {

  private AppComponent appComponent;

  private static GoogleAnalytics analytics;

  private static Tracker tracker;

  private AppComponents domainRepository;

  /**
   * Casts the activity's Application, so it throws ClassCastException if the manifest declares a
   * different application class. get and from simply delegate here.
   */
  public static A1SApp getApp(Activity activity) {
    return (A1SApp) activity.getApplication();
  }

  public static A1SApp get(Activity activity) {
    return getApp(activity);
  }

  public static A1SApp from(Activity activity) {
    return getApp(activity);
  }

  /**
   * Null until onCreate has built the graph.
   */
  public AppComponent getAppComponent() {
    return appComponent;
  }

  @Override
  public void onCreate() {
    super.onCreate();

    // Registered first, so any crash in the later setup steps happens with crash reporting already
    // in place.
    Fabric.with(this, new Crashlytics());

    // Timber drops log calls until a tree is planted; this debug tree is what makes the HTTP
    // logging interceptor's output visible.
    Timber.plant(new Timber.DebugTree());

    // AppModule must be set or build throws IllegalStateException. Passing this application gives
    // the graph a context that lives as long as the process.
    appComponent = DaggerAppComponent.builder()
      .setAppModule(new AppModule(this))
      .build();

    initIcAnalytics();

    initFlurry();

    // Must run before getTracker, which dereferences the static analytics field.
    initGoogleAnalytics();

    createNotificationChannel();


  }

  private void initGoogleAnalytics() {
    analytics = GoogleAnalytics.getInstance(this);
  }

  private void initFlurry() {
    new FlurryAgent.Builder()
      .withLogEnabled(true)
      .build(this, "YOUR_FLURRY_API_KEY");
  }


  public AppComponents getDomainRepository() {
    return domainRepository;
  }

  /**
   * Replaces any previous repository with a fresh one for the role. Callers of getDomainRepository
   * before this get null.
   */
  public void setUserSession(User.UserRole userRole) {
    domainRepository = ProfileFactory.create(userRole);
  }

  private void createNotificationChannel() {

    // Notification channels exist only from API 26 (O), so the block is skipped on older versions.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {

      CharSequence name = "100 African Startup";
      String description = "";
      int importance = NotificationManager.IMPORTANCE_DEFAULT;
      NotificationChannel channel = new NotificationChannel("Africa2018Chanel", name, importance);
      channel.setDescription(description);

      NotificationManager notificationManager = getSystemService(NotificationManager.class);

      notificationManager.createNotificationChannel(channel);
    }
  }

  /**
   * Lazily creates one tracker on first call, with advertising id collection enabled. It is
   * synchronized so two threads calling at once cannot both see null and create two.
   */
  synchronized public Tracker getTracker() {

    if (tracker == null) {
      tracker = analytics.newTracker(R.xml.global_tracker);
      tracker.enableAdvertisingIdCollection(true);
    }
    return tracker;
  }

  /**
   * Points the analytics client at the same server base path that Retrofit uses, with its location
   * and user-id options switched on.
   */
  private void initIcAnalytics() {
    ICAnalytics.Builder builder = new ICAnalytics.Builder(getApplicationContext(), ServerAddress.URL + "app/mobileApp/").withLocation().withUserIds();
    builder.build();

  }


}
