/*
 * Pins down how SimpleUserProfile reads its values from a Properties object. getIdentity() needs a
 * loginName and a non-blank id, and available() is true only for status "0". createTime and
 * getPropertie fall back to defaults when a value is unparsable, blank or missing.
 */
package com.calrenor.base.api.bean;

import static org.junit.Assert.*;

import java.util.Properties;

import org.junit.Test;

public class SimpleUserProfileTest {

	/**
	 * Arguments must come in key/value pairs; an odd count makes keyValues[i + 1] run past the end
	 * of the array.
	 */
	static SimpleUserProfile profile(String... keyValues) {
		Properties p = new Properties();
		for (int i = 0; i < keyValues.length; i += 2) {
			p.setProperty(keyValues[i], keyValues[i + 1]);
		}
		SimpleUserProfile profile = new SimpleUserProfile();
		profile.setProp(p);
		return profile;
	}

	@Test
	public void identityOnlyWithIdAndLoginName() {
		SimpleUserProfile p = profile("id", "7", "loginName", "tom", "realName", "Tom", "status", "0");
		Identity identity = p.getIdentity();
		assertEquals("7", identity.getId());
		assertEquals("tom", identity.getLoginName());
		assertEquals("Tom", identity.getRealName());
		assertEquals("0", identity.getStatus());
		assertTrue(identity.available());
		// An id alone, with no loginName, gives no identity.
		assertNull(profile("id", "7").getIdentity());
		// An id of a single space counts as missing even though loginName is set.
		assertNull(profile("loginName", "tom", "id", " ").getIdentity());
	}

	@Test
	public void availableOnlyForStatusZero() {
		assertTrue(profile("status", "0").available());
		assertFalse(profile().available());
		assertFalse(profile("status", "x").available());
		// The identity built from the same properties follows the same status rule, so "x" is
		// unavailable there too.
		assertFalse(profile("id", "1", "loginName", "a", "status", "x").getIdentity().available());
	}

	@Test
	public void createTimeAndPropertiesWithDefaults() {
		assertEquals(1700000000000L, profile("createTime", "1700000000000").getCreateTime());
		// An unparsable createTime yields 0 instead of throwing.
		assertEquals(0L, profile("createTime", "junk").getCreateTime());
		SimpleUserProfile p = profile("blank", " ", "city", "Beijing");
		// A blank value counts as absent, so the default wins just as it does for a missing key.
		assertEquals("def", p.getPropertie("blank", "def"));
		assertEquals("def", p.getPropertie("missing", "def"));
		assertEquals("Beijing", p.getPropertie("city", "def"));
	}
}
