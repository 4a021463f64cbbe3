/*
 * Reports whether a string has any characters, and pairs the outcome with a fixed empty-field
 * message.
 */
package com.norbebex.african100startups.domain.validators;

import android.content.Context;

import com.norbebex.african100startups.R;

public class NotEmptyValidator extends BaseValidator<String> {

    public NotEmptyValidator(Context context) {
        super(context);
    }

    public ValidationResult validate(String field) {

        ValidationResult result = new ValidationResult();

        // Whitespace-only input counts as non-empty, and a null field throws.
        result.setValid(!field.isEmpty());

        result.setMessage(context.getString(R.string.validation_empty_field));

        return result;
    }
}
