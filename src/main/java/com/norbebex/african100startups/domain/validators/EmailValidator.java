/*
 * Checks a string against Android's email address pattern and returns a result carrying a fixed
 * resource message.
 */
package com.norbebex.african100startups.domain.validators;

import android.content.Context;

import com.norbebex.african100startups.R;

public class EmailValidator extends BaseValidator<String> {

    public EmailValidator(Context context) {
        super(context);
    }

    public ValidationResult validate(String email) {

        ValidationResult result = new ValidationResult();

        // The email must be non-null, since it goes to the matcher before any other check.
        result.setValid(android.util.Patterns.EMAIL_ADDRESS.matcher(email).matches() && !email.isEmpty());

        // The message is set whether or not the check passes, so callers should read it only when
        // the result is invalid.
        result.setMessage(context.getString(R.string.validation_email_msg));

        return result;
    }
}
