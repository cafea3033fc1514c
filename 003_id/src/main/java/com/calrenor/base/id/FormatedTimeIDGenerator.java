/*
 * Builds decimal IDs that read as a formatted timestamp followed by digits: the formatted second
 * times 10^7, plus the serial times 1000, plus the instance key. TimeIDGenerator supplies the
 * second, the serial and the key.
 */
package com.calrenor.base.id;

import org.apache.commons.lang.time.DateFormatUtils;

/**
 * 以时间产参考串来区分单据。
 */
public class FormatedTimeIDGenerator extends TimeIDGenerator{

	protected String dateFormate="yyMMddHHmmss";
	
	public FormatedTimeIDGenerator(String type) {
		super(type);
	}
	public FormatedTimeIDGenerator(String type, int instanceKey) {
		super(type, instanceKey);
	}
	public FormatedTimeIDGenerator(String type, int[] instanceKeys) {
		super(type, instanceKeys);
	}
	public FormatedTimeIDGenerator(String type, String instanceKeys) {
		super(type, instanceKeys);
	}
	@Override
	protected long createKey(long baseId, int id, int key){
		String date=DateFormatUtils.format(baseId*1000, dateFormate);
		// A serial of at most 9999 times 1000 stays below 10^7, and a key of at most 999 fills the
		// last three digits, so the parts never overlap. For example, serial 12 and key 5 add
		// 12005.
		return Long.parseLong(date)*10000000 + id*1000 + key;
	}
	@Override
	protected int getMaxInstanceKey() {
		return 999;
	}
	@Override
	protected int getMaxSerialNumber() {
		return 9999;
	}
	public String getDateFormate() {
		return dateFormate;
	}
	public void setDateFormate(String dateFormate) {
		if(dateFormate==null)
			throw new NullPointerException();
		try{
			// Formats the current time once, so that a pattern DateFormatUtils rejects fails here
			// as IllegalArgumentException and not later inside createKey.
			DateFormatUtils.format(System.currentTimeMillis(), dateFormate);
		}catch(Exception e){
			throw new IllegalArgumentException("dateFormate is invalid: "+dateFormate);
		}
		
		this.dateFormate = dateFormate;
	}
}
