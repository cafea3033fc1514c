/*
 * Generates sequential IDs from a counter row in a database table, using MyBatis statements chosen
 * by DBType. The constructor checks and stores its settings, builds the parameter map, and builds
 * a SqlSessionFactory from a classpath config file. It then runs the createTable and init
 * statements. After that, each next() runs incr and get in one session and commits them together.
 * Subclasses may override initPara to change the parameters.
 */
package com.calrenor.base.id;

import java.io.IOException;
import java.io.Reader;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.sql.DataSource;

import org.apache.ibatis.builder.xml.XMLConfigBuilder;
import org.apache.ibatis.io.Resources;
import org.apache.ibatis.mapping.Environment;
import org.apache.ibatis.session.Configuration;
import org.apache.ibatis.session.SqlSession;
import org.apache.ibatis.session.SqlSessionFactory;
import org.apache.ibatis.session.SqlSessionFactoryBuilder;
import org.apache.ibatis.transaction.TransactionFactory;
import org.apache.ibatis.transaction.jdbc.JdbcTransactionFactory;

public class DBIDGenerator implements IDGenerator {

	protected DataSource dataSource;
	protected String type;
	protected String tableName;
	protected SqlSessionFactory sqlSessionFactory;
	/**
	 * Built by initPara and passed unchanged to every statement, with the keys type, table, batch
	 * and init_value.
	 */
	protected Map<String, Object> para; //sql中变量;
	DBType dbType;
	int initValue;

	public static enum DBType {
		mysql, sybase;
	}

	/**
	 * 根据数据库中的table产生id generator
	 * 
	 * @param dbType
	 *            数据库类型
	 * @param dataSource
	 *            数据库连接
	 * @param tableName
	 *            用于管理id的表名
	 * @param type
	 *            本实例需要管理的id类型，对应表中的type列
	 * @param initValue
	 *            id的初始值
	 */
	public DBIDGenerator(DBType dbType, DataSource dataSource, String tableName, String type, int initValue) {
		// The setters run before initPara because initPara copies type, tableName and initValue
		// into the map. A null dataSource or type, or a null or empty table name, throws
		// NullPointerException.
		setDataSource(dataSource);
		this.dbType = dbType;
		setType(type);
		setTableName(tableName);
		this.initValue=initValue;
		initPara();
		try {
			this.sqlSessionFactory = createSqlSessionFactory(dataSource);
		} catch (IOException e) {
			throw new RuntimeException("when create SqlSessionFactory for:" + tableName + ", dbType" + dbType + ", type=" + type);
		}
		// initType needs both the factory and para, so it must run last.
		initType();
	}

	/**
	 * The XML config supplies the mapped statements, and this method attaches the given DataSource
	 * with JDBC transactions. The reader is closed even if parsing throws.
	 */
	SqlSessionFactory createSqlSessionFactory(DataSource dataSource) throws IOException {
		TransactionFactory transactionFactory = new JdbcTransactionFactory();
		Environment environment = new Environment("development", transactionFactory, dataSource);

		// This loads com/calrenor/base/id/sqlmap-config.xml from the classpath.
		Reader reader = Resources.getResourceAsReader(getClass().getPackage().getName().replaceAll("\\.", "/")
				+ "/sqlmap-config.xml");
		Configuration configuration;
		try {
			configuration = new XMLConfigBuilder(reader).parse();
		} finally {
			reader.close();
		}
		configuration.setEnvironment(environment);
		return new SqlSessionFactoryBuilder().build(configuration);
	}

	public void initType() {
		// openSession(true) auto-commits, so each statement is committed on its own.
		SqlSession session = sqlSessionFactory.openSession(true);
		try {
			// Statement names are built from "idgenerator-" plus the enum name, such as
			// idgenerator-mysql.createTable, so each DBType needs its own namespace in the
			// mapping.
			session.update("idgenerator-" + dbType.toString() + ".createTable", this.para);
			session.update("idgenerator-" + dbType.toString() + ".init", this.para);
		} finally {
			session.close();
		}
	}

	protected void initPara() {
		Map<String, Object> para = new HashMap<String, Object>();
		para.put("type", type);
		para.put("table", tableName);
		para.put("batch", 1);
		para.put("init_value",initValue);

		this.para = para;
	}

	@Override
	public ID next() {
		Number id;
		// Auto-commit is off so that incr and get run in one transaction and are committed
		// together. If either throws, commit is skipped and the session is still closed.
		SqlSession session = this.sqlSessionFactory.openSession(false);
		try {
			session.insert("idgenerator-" + dbType.toString() + ".incr", para);
			id = session.selectOne("idgenerator-" + dbType.toString() + ".get", para);
			session.commit();
		} finally {
			session.close();
		}
		// The second argument is the current time in whole seconds.
		return new ID(id.longValue(), System.currentTimeMillis()/1000);
	}

	public DataSource getDataSource() {
		return dataSource;
	}

	public void setDataSource(DataSource dataSource) {
		if (dataSource == null)
			throw new NullPointerException();
		this.dataSource = dataSource;
	}

	@Override
	public String getType() {
		return type;
	}

	private void setType(String type) {
		if (type == null)
			throw new NullPointerException();
		this.type = type;
	}

	public String getTableName() {
		return tableName;
	}

	private void setTableName(String tableName) {
		if (tableName == null || tableName.length() == 0)
			throw new NullPointerException();
		this.tableName = tableName;
	}

	public DBType getDbType() {
		return dbType;
	}

    @Override
    public List<Object> getInstanceKeys() {
        return null;
    }
}
