/*
 * Builds ServiceRunTimeException instances whose text is looked up by error code in a
 * ResourceBundle, optionally filled in with MessageFormat arguments; each helper is bound to one
 * bundle base name when built.
 */
package com.calrenor.exception;

import java.text.MessageFormat;
import java.util.Locale;
import java.util.ResourceBundle;

public class ExceptionHelper {

    private static final Object[] EMPTY_ARRAY = new Object[0];

    private static final Locale DEFAULT_LOCALE = Locale.getDefault();
    private static final String DEFAULT_MESSAGE = "errormap/errorCode";

    public static ExceptionHelper build() {
        return new ExceptionHelper(DEFAULT_MESSAGE);
    }

    public static ExceptionHelper build(String messagePrefix) {
        return new ExceptionHelper(messagePrefix);
    }

    private String messagePrefix;

    private ExceptionHelper(String message) {
        this.messagePrefix = message;
    }

    public ServiceRunTimeException getException(String code) {
        return getException(DEFAULT_LOCALE, code, EMPTY_ARRAY);
    }

    public ServiceRunTimeException getException(String code, Object... args) {
        return getException(DEFAULT_LOCALE, code, args);
    }

    public ServiceRunTimeException getException(Locale locale, String code, Object... args) {
        ResourceBundle bundle = ResourceBundle.getBundle(this.messagePrefix, locale);
        // ResourceBundle.getString throws MissingResourceException for an unknown code, so no
        // exception object is built then.
        String msg = bundle.getString(code);
        // Formatting runs only when arguments are given, so an argument-free message keeps its
        // quotes and braces as written; e.g. the pattern "User {0} not found" with argument "bob"
        // gives "User bob not found".
        if (args != null && args.length > 0) {
            msg = MessageFormat.format(msg, args);
        }
        return new ServiceRunTimeException(code, msg);
    }
}
