/*
 * Groups executors for disk work, network work and posting back to the UI thread. By default, disk
 * tasks run one at a time in submission order, and network calls share three threads.
 */
package com.norbebex.african100startups;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public class AppExecutors {

  private final Executor diskIO;

  private final Executor networkIO;

  private final Executor mainThread;

  public AppExecutors(Executor diskIO, Executor networkIO, Executor mainThread) {
    this.diskIO = diskIO;
    this.networkIO = networkIO;
    this.mainThread = mainThread;
  }

  public AppExecutors() {
    this(
        Executors.newSingleThreadExecutor(),
        Executors.newFixedThreadPool(3),
        new MainThreadExecutor()
    );
  }

  public Executor getDiskIO() {
    return diskIO;
  }

  /**
   * Posts each task to a Handler bound to the main Looper; execute returns before the task runs.
   */
  private static class MainThreadExecutor implements Executor {

    private Handler handler = new Handler(Looper.getMainLooper());

    @Override
    public void execute(Runnable runnable) {
      handler.post(runnable);
    }
  }
}
