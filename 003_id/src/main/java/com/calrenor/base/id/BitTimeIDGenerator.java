/*
 * Packs a time-based ID into one long: seconds since OFFSET_TIME sit in the high bits from bit 20
 * up, the serial number within that second in bits 8 to 19, and the instance key in bits 0 to 7.
 * TimeIDGenerator chooses the second, the serial and the key.
 */
package com.calrenor.base.id;

/**
 * 根据时间产生id。<br>
 * <pre>
 * 位信息:
 * 0-7 : instanceKey
 * 8-19 : 同一秒内的序列号。
 * 20-63 : 距离 offset_time 的秒数
 * </pre>
 */
public class BitTimeIDGenerator extends TimeIDGenerator {
	
	public static final long OFFSET_TIME=0;
	
	public static final int BIT_OFFSET4TIME=20;
	public static final int BIT_OFFSET4SERIAL_NUMBER=8;
	public static final int MAX_SERIAL_NUMBER=0xFFF; // 4095
	public static final int MAX_INSTANCE_KEY=0xFF; //255
	
	public BitTimeIDGenerator(String type, int instanceKey) {
		super(type, instanceKey);
	}
	public BitTimeIDGenerator(String type, int[] instanceKeys) {
		super(type, instanceKeys);
	}
	public BitTimeIDGenerator(String type, String instanceKeys) {
		super(type, instanceKeys);
	}
	public BitTimeIDGenerator(String type) {
		super(type);
	}
	@Override
	protected long createKey(long baseId, int id, int key){
		baseId-=OFFSET_TIME;
		// No masking is needed because TimeIDGenerator keeps the serial at or below 4095 and the
		// key at or below 255. For example, second 100, serial 3 and key 5 give 104857600 + 768 +
		// 5 = 104858373.
		return baseId<<BIT_OFFSET4TIME | id<<BIT_OFFSET4SERIAL_NUMBER |key;
	}
	@Override
	protected int getMaxInstanceKey() {
		return MAX_INSTANCE_KEY;
	}
	@Override
	protected int getMaxSerialNumber() {
		return MAX_SERIAL_NUMBER;
	}
}
