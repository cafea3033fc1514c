/*
 * Checks that SimpleFormAuth.toString() shows the login name but not the password bytes.
 */
package com.calrenor.base.api.bean;

import static org.junit.Assert.*;

import java.util.Arrays;

import org.junit.Test;

public class SimpleFormAuthTest {

	@Test
	public void toStringLeavesThePasswordOut() {
		SimpleFormAuth auth = new SimpleFormAuth();
		auth.setLoginName("tom");
		auth.setPassword("secret".getBytes());
		String s = auth.toString();
		assertTrue(s, s.contains("tom"));
		// Only the Arrays.toString rendering of the password bytes is ruled out here, not every
		// possible form.
		assertFalse(s, s.contains(Arrays.toString("secret".getBytes())));
	}
}
