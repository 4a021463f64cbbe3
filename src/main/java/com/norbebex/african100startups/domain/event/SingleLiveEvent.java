package com.norbebex.african100startups.domain.event;

import android.arch.lifecycle.i;
import android.arch.lifecycle.p;
import android.arch.lifecycle.q;
import android.util.Log;

import java.util.concurrent.atomic.AtomicBoolean;

public class SingleLiveEvent<T> extends p<T> {

  /**
   * Set by each b call and cleared by the first wrapped observer that sees it, so each value is
   * delivered at most once.
   */
  private final AtomicBoolean pending = new AtomicBoolean(false);

  @Override
  public void a(i owner, final q<T> observer) {
    if (e()) {
      Log.w("SingleLiveEvent", "Multiple observers registered but only one will be notified of changes.");
    }

    // Forward each new value to the observer only once
    super.a(owner, new q<T>() {
      @Override
      public void a(T t) {
        if (pending.compareAndSet(true, false)) {
          observer.a(t);
        }
      }
    });
  }

  @Override
  public void b(T t) {
    // Raised before super.b, so a notification made during that call already finds it set.
    pending.set(true);
    super.b(t);
  }
}
