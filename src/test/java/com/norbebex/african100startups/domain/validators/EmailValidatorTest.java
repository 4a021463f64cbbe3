/*
 * Checks, with Robolectric's application context, that EmailValidator accepts an ordinary address
 * and refuses both an address with no at sign and an empty string.
 */
package com.norbebex.african100startups.domain.validators;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The email rule that login and sign-up rest on. */
@RunWith(RobolectricTestRunner.class)
public class EmailValidatorTest {

    @Test
    public void acceptsAnAddressAndRefusesOthersWithTheMessage() {
        EmailValidator validator = new EmailValidator(RuntimeEnvironment.getApplication());
        assertTrue(validator.validate("amina@example.org").isValid());
        ValidationResult bad = validator.validate("amina.example.org");
        assertFalse(bad.isValid());
        assertFalse(validator.validate("").isValid());
        // Only the refusal of the address without an at sign has its message checked.
        assertEquals("Please enter a valid email address", bad.getMessage());
    }
}
