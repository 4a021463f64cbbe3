/*
 * Abstract base holding the Context that validator subclasses use to read message strings.
 */
package com.norbebex.african100startups.domain.validators;

import android.content.Context;

public abstract class BaseValidator<T> {

    Context context;

    BaseValidator(Context context){
        this.context = context;

    }
}
