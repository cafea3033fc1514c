/*
 * Test helper for MariaDB access; connection settings come from system properties with local
 * defaults. dataSource() builds a new MyBatis PooledDataSource on each call. execute and count
 * each open their own DriverManager connection and close it in finally.
 */
package com.calrenor.base.id;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.sql.Statement;

import javax.sql.DataSource;

import org.apache.ibatis.datasource.pooled.PooledDataSource;

/** MariaDB from the settings jdbc.url, jdbc.user and jdbc.password. */
class TestDb {
	static final String URL = System.getProperty("jdbc.url", "jdbc:mariadb://127.0.0.1:3306/test");
	static final String USER = System.getProperty("jdbc.user", "root");
	static final String PASSWORD = System.getProperty("jdbc.password", "");

	static DataSource dataSource() {
		return new PooledDataSource("org.mariadb.jdbc.Driver", URL, USER, PASSWORD);
	}

	static void execute(String sql) throws Exception {
		Connection c = DriverManager.getConnection(URL, USER, PASSWORD);
		try {
			c.createStatement().execute(sql);
		} finally {
			c.close();
		}
	}

	/**
	 * Returns the first column of the first row, and is used both with COUNT(*) and with a query
	 * that returns a single id. An empty result throws, because rs.next() is not checked.
	 */
	static long count(String sql) throws Exception {
		Connection c = DriverManager.getConnection(URL, USER, PASSWORD);
		try {
			Statement s = c.createStatement();
			ResultSet rs = s.executeQuery(sql);
			rs.next();
			return rs.getLong(1);
		} finally {
			c.close();
		}
	}
}
