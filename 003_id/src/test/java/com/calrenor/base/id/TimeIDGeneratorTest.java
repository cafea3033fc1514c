/*
 * Checks the time-based generators. Ids rise across calls and lie between getMinID and getMaxID
 * for the surrounding times, and the instance key sits in the low byte. A BitTimeIDGenerator
 * switches to its next instance key when one second runs out of serial numbers or the clock goes
 * back. With a single key both cases throw instead.
 */
package com.calrenor.base.id;

import static org.junit.Assert.*;

import java.util.Arrays;

import org.junit.Test;

public class TimeIDGeneratorTest {

	/**
	 * Shared time value read by fixedClock generators; tests set it before each step, so they must
	 * not run in parallel.
	 */
	static long clock;

	static BitTimeIDGenerator fixedClock(int... keys) {
		return new BitTimeIDGenerator("t", keys) {
			@Override
			protected long getBaseTime() {
				return clock;
			}
		};
	}

	@Test
	public void idsLieInTheirSecondAndIncrease() {
		TimeIDGenerator[] gens = { new BitTimeIDGenerator("bit", 7), new FormatedTimeIDGenerator("fmt", "12") };
		for (TimeIDGenerator g : gens) {
			long before = System.currentTimeMillis();
			long last = -1;
			for (int i = 0; i < 100; i++) {
				long id = g.next().id;
				assertTrue(id > last);
				last = id;
			}
			long after = System.currentTimeMillis();
			// Both bounds take milliseconds: getMinID uses the time before the first call and
			// getMaxID the time after the last.
			long first = g.getMinID(before);
			assertTrue(last >= first && last <= g.getMaxID(after));
		}
		BitTimeIDGenerator bit = new BitTimeIDGenerator("bit", 7);
		// Instance key 7 sits in the low 8 bits of the id.
		assertEquals(7, bit.next().id & 0xFF);
	}

	@Test
	public void spareKeyTakesOverWhenSerialsRunOut() {
		clock = 100;
		BitTimeIDGenerator g = fixedClock(1, 2);
		// All MAX_SERIAL_NUMBER ids in one fixed second use key 1, and the next id switches to key
		// 2.
		for (int i = 0; i < BitTimeIDGenerator.MAX_SERIAL_NUMBER; i++) {
			assertEquals(1, g.next().id & 0xFF);
		}
		assertEquals(2, g.next().id & 0xFF);

		BitTimeIDGenerator single = fixedClock(1);
		for (int i = 0; i < BitTimeIDGenerator.MAX_SERIAL_NUMBER; i++) {
			single.next();
		}
		// With one key and every serial used, next() throws until the second changes.
		try {
			single.next();
			fail();
		} catch (RuntimeException expected) {
		}
		clock = 101;
		// In the new second 101 the id is 101 shifted left 20 bits with key 1 in the low bits, so
		// the serial has restarted at zero.
		assertEquals((101L << 20) | 1, single.next().id);
	}

	@Test
	public void clockSetBackMovesToSpareKey() {
		clock = 100;
		BitTimeIDGenerator g = fixedClock(1, 2);
		clock = 105;
		// A clock that moved forward since construction is fine and keeps key 1.
		assertEquals((105L << 20) | 1, g.next().id);
		clock = 102;
		// The clock went back from 105 to 102, so key 2 is used instead of key 1 for the earlier
		// second.
		assertEquals((102L << 20) | 2, g.next().id);

		clock = 100;
		BitTimeIDGenerator single = fixedClock(1);
		// A clock earlier than construction time, with no spare key, throws.
		clock = 99;
		try {
			single.next();
			fail();
		} catch (RuntimeException expected) {
		}
	}

	@Test
	public void instanceKeysParsedAndChecked() {
		// Keys are parsed from a comma list, skipping blank entries and spaces.
		assertEquals(Arrays.<Object>asList(3, 5), new BitTimeIDGenerator("t", " 3, ,5,").getInstanceKeys());
		// Each of these is rejected: 256, which does not fit in one byte, a non-number, and a list
		// with no keys.
		for (String bad : new String[] { "1,256", "1,x", " , ," }) {
			try {
				new BitTimeIDGenerator("t", bad);
				fail(bad);
			} catch (IllegalArgumentException expected) {
			}
		}
		try {
			new FormatedTimeIDGenerator("t", 1000);
			fail();
		} catch (IllegalArgumentException expected) {
		}
		// Without explicit keys the generator reads SYS_PRO_INSTANCE_KEY; the property is cleared
		// in finally so later tests see no leftover value.
		System.setProperty(TimeIDGenerator.SYS_PRO_INSTANCE_KEY, "4,9");
		try {
			assertEquals(Arrays.<Object>asList(4, 9), new FormatedTimeIDGenerator("t").getInstanceKeys());
		} finally {
			System.clearProperty(TimeIDGenerator.SYS_PRO_INSTANCE_KEY);
		}
	}
}
