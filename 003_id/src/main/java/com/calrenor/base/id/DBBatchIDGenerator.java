/*
 * Hands out IDs from a block reserved in the database. One call to DBIDGenerator.next() yields the
 * top value of the block, and the following calls are served from memory under the object lock
 * until the block runs out.
 */
package com.calrenor.base.id;


import javax.sql.DataSource;

/**
 * 使用DB,批量从DB获取一批可用的key
 */
public class DBBatchIDGenerator extends DBIDGenerator{

	private long max=-1;
	private long min=-1;
	public static final int BATCH=1000;
	public DBBatchIDGenerator(DBType dbType, DataSource dataSource, String tableName, String type, int initValue) {
		super(dbType, dataSource, tableName, type, initValue);
	}

	@Override
	protected void initPara(){
		super.initPara();
		// Replaces the batch of 1 set by the parent, so the shared SQL statements receive BATCH as
		// their batch parameter.
		para.put("batch", BATCH);
	}

	@Override
	public synchronized ID next() {
		// This is true on the first call because both fields start at -1, so the first call
		// fetches a block. For example, a fetched 2000 serves 1001 through 2000; once min reaches
		// max, the next call fetches again.
		if(min>=max){
			long id;
			try{
				id=super.next().id;
			}catch(Exception e){
				throw new RuntimeException("when generat id for "+type, e);
			}
			
			max=id;
	 		min=max-BATCH;
		}
		return new ID(++min, System.currentTimeMillis()/1000);
	}
}
