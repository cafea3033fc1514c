/*
 * Checks the database-backed generators against a MariaDB table that is dropped first, so the
 * generators themselves must create it. Plain generators of one type share a counter row and start
 * after the initial value. The batch generator reserves blocks of ids in the table and hands them
 * out from memory.
 */
package com.calrenor.base.id;

import static org.junit.Assert.*;

import javax.sql.DataSource;

import org.junit.BeforeClass;
import org.junit.Test;

public class DBIDGeneratorTest {

	static final String TABLE = "id_counters_test";

	@BeforeClass
	public static void freshTable() throws Exception {
		TestDb.execute("DROP TABLE IF EXISTS " + TABLE);
	}

	@Test
	public void generatorsOfOneTypeShareTheCounter() {
		DataSource ds = TestDb.dataSource();
		// Both generators use type "user" with initial value 100, so ids start at 101 and are
		// taken in turn from the shared row.
		DBIDGenerator a = new DBIDGenerator(DBIDGenerator.DBType.mysql, ds, TABLE, "user", 100);
		DBIDGenerator b = new DBIDGenerator(DBIDGenerator.DBType.mysql, ds, TABLE, "user", 100);
		assertEquals(101, a.next().id);
		assertEquals(102, b.next().id);
		assertEquals(103, a.next().id);
		// A different type gets its own row, and an initial value of 0 gives a first id of 1.
		assertEquals(1, new DBIDGenerator(DBIDGenerator.DBType.mysql, ds, TABLE, "other", 0).next().id);
	}

	@Test
	public void batchGeneratorHandsOutRanges() throws Exception {
		DBBatchIDGenerator g = new DBBatchIDGenerator(DBIDGenerator.DBType.mysql, TestDb.dataSource(), TABLE, "batch", 500);
		// Construction alone stores the initial value 500 without reserving any ids.
		assertEquals(500, TestDb.count("SELECT id FROM " + TABLE + " WHERE type = 'batch'"));
		// The first next() raises the stored value to 1500, and it stays there for all of 501 to
		// 1500.
		for (long expected = 501; expected <= 1500; expected++) {
			assertEquals(expected, g.next().id);
		}
		assertEquals(1500, TestDb.count("SELECT id FROM " + TABLE + " WHERE type = 'batch'"));
		// 1501 lies past the block, so a new one is reserved: 1500 + 1000 = 2500.
		assertEquals(1501, g.next().id);
		assertEquals(2500, TestDb.count("SELECT id FROM " + TABLE + " WHERE type = 'batch'"));
	}
}
