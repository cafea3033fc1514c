/*
 * Checks that IDGeneratorRegisterByDB records each instance key of a BitTimeIDGenerator as a row
 * keyed by type and instanceKey. A generator whose keys overlap registered ones is refused without
 * any of its rows being written. unregister removes the rows.
 */
package com.calrenor.base.id;

import static org.junit.Assert.*;

import org.junit.Test;

public class IDGeneratorRegisterByDBTest {

	@Test
	public void registerWritesKeysRejectsTakenOnesAndUnregisterDeletes() throws Exception {
		TestDb.execute("DROP TABLE IF EXISTS id_generators");
		// The unique key on (type, instanceKey) is what makes a second registration of the same
		// key fail.
		TestDb.execute("CREATE TABLE `id_generators` (`id` int(11) unsigned NOT NULL AUTO_INCREMENT,"
				+ " `type` varchar(50) DEFAULT '', `instanceKey` int(11) DEFAULT '0', `ip` varchar(30) DEFAULT '',"
				+ " PRIMARY KEY (`id`), UNIQUE KEY `type` (`type`,`instanceKey`)) ENGINE=InnoDB DEFAULT CHARSET=utf8");
		IDGeneratorRegister register = new IDGeneratorRegisterByDB(TestDb.URL, TestDb.USER, TestDb.PASSWORD, "id_generators");
		BitTimeIDGenerator g = new BitTimeIDGenerator("order", new int[] { 1, 2 });
		g.setRegister(register);
		g.register();
		assertEquals(2, TestDb.count("SELECT COUNT(*) FROM id_generators WHERE type = 'order'"));

		// Key 2 is already taken by g; key 3 is free but must not be written either, as the
		// unchanged count of 2 shows.
		BitTimeIDGenerator other = new BitTimeIDGenerator("order", new int[] { 3, 2 });
		other.setRegister(register);
		try {
			other.register();
			fail();
		} catch (RuntimeException expected) {
		}
		assertEquals(2, TestDb.count("SELECT COUNT(*) FROM id_generators"));

		// Unregistering g removes both of its rows, which leaves the table empty.
		g.unregister();
		assertEquals(0, TestDb.count("SELECT COUNT(*) FROM id_generators"));
	}
}
