/*
 * Creates the Room database named "A1SDatabase". Each call builds a new instance, so sharing
 * depends on the caller memoizing it.
 */
package com.norbebex.african100startups.di.component.module;

import android.arch.persistence.room.Room;
import android.content.Context;

import com.norbebex.african100startups.data.db.A1SDatabase;

public class DatabaseModule {

  A1SDatabase provideDatabase(Context context) {
    return Room.databaseBuilder(context, A1SDatabase.class, "A1SDatabase").build();
  }
}
