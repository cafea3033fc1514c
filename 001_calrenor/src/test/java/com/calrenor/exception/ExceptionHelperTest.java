/*
 * Checks that ExceptionHelper builds ServiceRunTimeException from error-map resources. The key
 * becomes the code, and the message is the locale's text with the arguments filled in. build(name)
 * reads the named map, and an unknown key throws MissingResourceException.
 */
package com.calrenor.exception;

import static org.junit.Assert.*;

import java.util.Locale;
import java.util.MissingResourceException;

import org.junit.Test;

public class ExceptionHelperTest {

	@Test
	public void codeAndMessageFromTheErrorMap() {
		ServiceRunTimeException e = ExceptionHelper.build().getException(Locale.ENGLISH, "E100", "tom");
		assertEquals("E100", e.getCode());
		assertEquals("User tom not found", e.getMessage());
		// The same key resolves to different text by locale, with the argument placed where each
		// language's template puts it.
		assertEquals("用户tom不存在", ExceptionHelper.build().getException(Locale.SIMPLIFIED_CHINESE, "E100", "tom").getMessage());
		assertEquals("Service busy", ExceptionHelper.build().getException(Locale.ENGLISH, "E200").getMessage());
		// A named map takes several arguments in order, here 7 and then tom.
		assertEquals("Order 7 of tom closed", ExceptionHelper.build("errormap/orderError").getException("O1", 7, "tom").getMessage());
	}

	@Test(expected = MissingResourceException.class)
	public void unknownCodeThrows() {
		ExceptionHelper.build().getException("NOPE");
	}
}
