package com.norbebex.african100startups.domain.event;

import android.arch.lifecycle.LifecycleOwner;
import android.arch.lifecycle.MutableLiveData;
import android.arch.lifecycle.Observer;
import android.util.Log;

import java.util.concurrent.atomic.AtomicBoolean;

public class SingleLiveEvent<T> extends MutableLiveData<T> {

  /**
   * Set by each setValue call and cleared by the first wrapped observer that sees it, so each value is
   * delivered at most once.
   */
  private final AtomicBoolean pending = new AtomicBoolean(false);

  @Override
  public void observe(LifecycleOwner owner, final Observer<T> observer) {
    if (hasActiveObservers()) {
      Log.w("SingleLiveEvent", "Multiple observers registered but only one will be notified of changes.");
    }

    // Forward each new value to the observer only once
    super.observe(owner, new Observer<T>() {
      @Override
      public void onChanged(T t) {
        if (pending.compareAndSet(true, false)) {
          observer.onChanged(t);
        }
      }
    });
  }

  @Override
  public void setValue(T t) {
    // Raised before super.setValue, so a notification made during that call already finds it set.
    pending.set(true);
    super.setValue(t);
  }
}
