/*
 * Records each generator's type and instance keys, together with this host's IPs, as rows of a
 * database table, and deletes them again on unregister. The Javadoc DDL gives the table a unique
 * key on type and instanceKey, so registering a pair that already exists fails. Each call opens
 * its own JDBC connection through DriverManager, works in one transaction and closes the
 * connection.
 */
package com.calrenor.base.id;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.SQLException;
import java.sql.Types;
import java.util.List;

/**
 * 将注册的IDGenerator写入数据库，用于检验是否存在相解。
 * 
 * 建表语句： <blockquote>
 * 
 * <pre>
 * CREATE TABLE `id_generators` (
 * `id` int(11) unsigned NOT NULL AUTO_INCREMENT,
 * `type` varchar(50) DEFAULT '',
 * `instanceKey` int(11) DEFAULT '0',
 * `ip` varchar(30) DEFAULT '',
 * PRIMARY KEY (`id`),
 * UNIQUE KEY `type` (`type`,`instanceKey`)
 * ) ENGINE=InnoDB  DEFAULT CHARSET=utf8
 * </pre>
 * 
 * </blockquote>
 * 
 * 
 */
public class IDGeneratorRegisterByDB implements IDGeneratorRegister{
	/**
	 * Computed once at class load. It holds the list's toString form, a bracketed comma-separated
	 * text, or "[]" when LocalUtils returned an empty list.
	 */
	static String ip = LocalUtils.getLocalIPs().toString();
	private String url;
	private String user;
	private String passwd;
	private String tableName="id_generators";

	public IDGeneratorRegisterByDB(String url, String user, String passwd, String tableName) {
		this.url = url;
		this.user = user;
		this.passwd = passwd;
		this.tableName = tableName;
	}

	/**
	 * A connection failure is rethrown as RuntimeException with the URL and user. A failure of
	 * setReadOnly(false) is ignored and the connection is still returned.
	 */
	protected Connection openConnection(String url, String user, String password) {
		Connection conn;
		try {
			conn = DriverManager.getConnection(url, user, password);
		} catch (SQLException e) {
			throw new RuntimeException("can't open url:" + url + " with user=" + user + ". err:" + e.getMessage(), e);
		}
		try {
			conn.setReadOnly(false);
		} catch (SQLException e) {

		}
		return conn;
	}

	/**
	 * 如果与已存在的type或instanceKey冲突则抛出Runtime Exception
	 */
	@Override
	public void register(IDGenerator idGenerator){
		String type = idGenerator.getType();
		List<Object> keys = idGenerator.getInstanceKeys();
		Connection conn = openConnection(url, user, passwd);
		try {
			// Auto-commit is off so that all keys of one generator are inserted as one unit. If
			// any insert fails, for example on a duplicate (type, instanceKey), rollback undoes
			// the earlier rows and a RuntimeException is thrown.
			conn.setAutoCommit(false);
			PreparedStatement s = conn.prepareStatement("insert into " + tableName
					+ " (type, instanceKey, ip) values (?, ?, ?)");
			try {
				for (Object o : keys) {
					// One prepared statement is reused for every key, so all three parameters are
					// set again on each pass.
					s.setObject(1, type, Types.CHAR);
					s.setObject(2, o, Types.INTEGER);
					s.setString(3, ip);
					s.execute();
				}
				conn.commit();
			} finally {
				try {
					// Close failures are swallowed so they don't replace the commit result or the
					// exception already thrown.
					s.close();
				} catch (SQLException e) {
				}
			}
		} catch (SQLException e) {
			try {
				conn.rollback();
			} catch (SQLException e1) {
			}
			throw new RuntimeException("when register keys=" + keys, e);
		} finally {
			try {
				conn.close();
			} catch (SQLException e) {
			}
		}
	}

	@Override
	public void unregister(IDGenerator idGenerator) {
		String type = idGenerator.getType();
		List<Object> keys = idGenerator.getInstanceKeys();
		Connection conn = openConnection(url, user, passwd);
		try {
			conn.setAutoCommit(false);
			// Deletes only rows that match the type and each key; a key with no row deletes
			// nothing and raises no error.
			PreparedStatement s = conn.prepareStatement("delete from " + tableName + " where type = ? and instanceKey = ?");
			try {
				for (Object o : keys) {
					s.setObject(1, type, Types.CHAR);
					s.setObject(2, o, Types.INTEGER);
					s.execute();
				}
				conn.commit();
			} finally {
				try {
					s.close();
				} catch (SQLException e) {
				}
			}
		} catch (SQLException e) {
			try {
				conn.rollback();
			} catch (SQLException e1) {
			}
			throw new RuntimeException("when unregister keys=" + keys, e);
		} finally {
			try {
				conn.close();
			} catch (SQLException e) {
			}
		}
	}
}
