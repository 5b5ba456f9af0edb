package com.dallara.hpm.hypertalk_meeting_android.utilities;

import java.util.regex.Pattern;

/**
 * Format checks for the account and contact forms. A null value is never valid.
 */
public final class InfoFormat {

    private static final Pattern EMAIL = Pattern.compile("^[A-Za-z0-9._%+-]+@[A-Za-z0-9-]+(\\.[A-Za-z0-9-]+)*\\.[A-Za-z]{2,}$");

    // At least 8 characters, with an upper case letter, a lower case letter and a digit
    // (R.string.password_validation_message).
    private static final Pattern PASSWORD = Pattern.compile("^(?=.*[A-Z])(?=.*[a-z])(?=.*[0-9]).{8,}$");

    private InfoFormat() {
    }

    public static boolean emailValidator(String email) {
        return email != null && EMAIL.matcher(email).matches();
    }

    public static boolean passwordValidator(String password) {
        return password != null && PASSWORD.matcher(password).matches();
    }
}
