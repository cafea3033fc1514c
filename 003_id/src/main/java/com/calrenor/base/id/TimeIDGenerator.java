/*
 * Base for generators that build IDs from the current second, a serial number within that second
 * and an instance key; createKey sets the layout and the two getMax methods set the limits. Each
 * instance key keeps its own last second and serial. next() uses the current key and, when that
 * key is used up for this second or the clock went back, moves round the other keys. Keys come
 * from an int, an int array, a comma-separated string or a system property. register() reports
 * them to an IDGeneratorRegister set beforehand.
 */
package com.calrenor.base.id;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * 根据时间产生id。<br>
 * 生成的id不能超过long的范围。
 */
public abstract class TimeIDGenerator implements IDGenerator {
	/**
	 * The one-argument constructor reads this property. If it is unset, the value is null, which
	 * parseInstanceKeys rejects with NullPointerException.
	 */
	public static final String SYS_PRO_INSTANCE_KEY="com.calrenor.utils.id.timebased.instancekey";

	protected Log logger=LogFactory.getLog(getClass());
	/**
	 * 最后一次产生id时的基准时间
	 */
	protected long[] lastBaseTimes;
	/**
	 * id的序号，其取值范围为[0,getMaxSerialNumber()]。只要两次产生id的基准时间相同。那么该值就会增1.
	 */
	protected int[] serialNums;
	
	/**
	 * 实例号。用于区分不同实例，如果出现重复值将导致批量生成id重复。<br/>
	 * 其取值范围为: [0,getMaxInstanceKey()]，请检数据库中对应字段类型能否足够表达。
	 */
	protected int[] instanceKeys;
	
	/**
	 * 当前使用的instance
	 */
	protected int usedInstance;
	
	protected String type;
	
	protected IDGeneratorRegister register;
	
	protected abstract int getMaxInstanceKey();
	
	protected abstract int getMaxSerialNumber();
	
	protected abstract long createKey(long baseId, int id, int key);

	public TimeIDGenerator(String type) {
		this(type,System.getProperty(SYS_PRO_INSTANCE_KEY));
	}
	
	/**
	 * Returns the createKey results for that second with serial and key at zero, and with both at
	 * their maxima. With the BitTimeIDGenerator layout, second 100 gives 104857600 to 105906175.
	 */
	public long getMinID(long millis){
		return createKey(millis/1000, 0, 0);
	}
	
	public long getMaxID(long millis){
		return createKey(millis/1000, getMaxSerialNumber(), getMaxInstanceKey());
	}

	/**
	 * 
	 * @param type
	 *            本实例需要管理的id类型，对应表中的type列.
	 * @param instanceKeys 实例号集合，如果设置了多个值，则当前值都出现了消耗完时机器时，将使用下一个值来生成id.否则将抛出RuntimeException.
	 */
	public TimeIDGenerator(String type, String instanceKeys) {
		init(type,parseInstanceKeys(instanceKeys));
	}
	
	/**
	 * 
	 * @param type
	 *            本实例需要管理的id类型，对应表中的type列
	 * @param instanceKey 实例号，如果出现重复值将导致批量生成id重复.
	 * 合理的值请参考getMaxInstanceKey()
	 */
	public TimeIDGenerator(String type, int instanceKey) {
		this(type, new int[]{instanceKey});
	}
	
	/**
	 * 
	 * @param type
	 *            本实例需要管理的id类型，对应表中的type列
	 */
	public TimeIDGenerator(String type, int[] instanceKeys) {
		init(type, instanceKeys);
	}
	protected boolean isValidInstanceKey(int instanceKey){
		return instanceKey>=0 && instanceKey<=getMaxInstanceKey();
	}
	/**
	 * The key array is copied, so later changes to the caller's array have no effect. Every key
	 * starts at the current second with serial 0. Because next(int) increments before use, IDs in
	 * that first second start at serial 1.
	 */
	protected void init(String type,int[] instanceKeys){
		if(instanceKeys ==null || instanceKeys.length==0)
			throw new IllegalArgumentException("instanceKeys is empty");
		for (int instanceKey : instanceKeys) {
			if(!isValidInstanceKey(instanceKey))
				throw new IllegalArgumentException("instanceKey "+instanceKey+" is out of range [0,"+getMaxInstanceKey()+"]");
		}
		this.instanceKeys=new int[instanceKeys.length];
		System.arraycopy(instanceKeys, 0, this.instanceKeys, 0, instanceKeys.length);
		
		serialNums=new int[instanceKeys.length];
		lastBaseTimes=new long[instanceKeys.length];
		long baseTime=getBaseTime();
		for (int i = 0; i < instanceKeys.length; i++) {
			serialNums[i]=0;
			lastBaseTimes[i]=baseTime;
		}
		this.usedInstance=0;
		this.type=type;
	}
	
	/**
	 * 
	 * @return 新生成的id
	 * @throws RuntimeException 真的使用超过最大能力时会抛出此异常.表示系统不可用。
	 */
	@Override
	public synchronized ID next(){
		// The method is synchronized because every call updates the shared arrays and
		// usedInstance.
		ID id=next(usedInstance); //使用当前instance
		if(id!=null)
			return id;

		if(instanceKeys.length==1) // 仅有一个instance,但已无法使用，
			throw new RuntimeException("too busy or time is changed to past and no spare!");

		// The loop tries each other key once, in order, starting after base. A key that succeeds
		// stays in usedInstance for later calls. For example, with keys [3,7] and key 3 used up,
		// the generator switches to 7 and later calls start with 7.
		int base=usedInstance;
		//检查是否有可用的备用instance
		usedInstance=nextInstance();
		while(usedInstance!=base){
			id=next(usedInstance); //使用当前instance
			if(id!=null)
				return id;
			usedInstance=nextInstance();
		}
		throw new RuntimeException("too busy or time is changed to past and the spare is unuseful!");
	}
	protected int nextInstance(){
		return (usedInstance+1)%instanceKeys.length;
	}
	/**
	 * 在instance i上产生一个id
	 * @param i
	 * @return 如果instance unuseful则返回null
	 */
	protected ID next(int i){
		long baseTime = getBaseTime();
		// The clock went back, so this key is skipped until time reaches its last second again.
		// Reusing an earlier second could repeat IDs already issued.
		if(baseTime<lastBaseTimes[i])// 应用时间被调后了。
			return null;
		
		if(baseTime == lastBaseTimes[i]){
			// The serial keeps rising past the maximum on later calls in the same second and
			// resets only when the second changes, so the key stays unusable for the rest of that
			// second.
			serialNums[i]++;
			if(serialNums[i]> getMaxSerialNumber()){ //instance [i] 已耗完。
				return null;
			}
		}else{
			// A new second restarts the serial at 0 and records that second.
			serialNums[i]=0;
			lastBaseTimes[i]=baseTime;
		}
		
		return new ID(createKey(baseTime, serialNums[i], instanceKeys[i]), baseTime);
	}
	protected long getBaseTime(){
		return System.currentTimeMillis()/1000;
	}

	@Override
	public List<Object> getInstanceKeys() {
		List<Object> re=new ArrayList<Object>(instanceKeys.length);
		for (int i : instanceKeys) {
			re.add(i);
		}
		return re;
	}
	
	@Override
	public String getType() {
		return type;
	}

	@Override
	public String toString() {
		return "TimeBasedIDGenerator [type=" + type + ", instanceKeys=" + Arrays.toString(instanceKeys)
				+ "]";
	}
	
	/**
	 * This does nothing unless setRegister was called with a non-null register.
	 */
	public void register(){
		if(register!=null){
			logger.info("register "+this);
			register.register(this);
		}
	}
	
	public void unregister(){
		if(register!=null){
			logger.info("unregister "+this);
			register.unregister(this);
		}
	}
	

	/**
	 * Blank parts are skipped, so "1, ,3" gives [1,3]. A non-integer or out-of-range part throws
	 * IllegalArgumentException, as does a string with no values at all, such as ",". The result
	 * array is trimmed to the number of parsed values.
	 */
	protected int[] parseInstanceKeys(String instanceKeys){
		if(instanceKeys==null)
			throw new NullPointerException("instanceKeys is null");
		String[] keyStrs = instanceKeys.split(",");
		int[] keys=new int[keyStrs.length];
		int count=0;
		for (String key : keyStrs) {
			key=key.trim();
			if(key.length()==0){ // 无内容，跳过
			}else{
				try{
					keys[count++]=Integer.parseInt(key);
				}catch(Exception e){
					throw new IllegalArgumentException("instanceKeys="+instanceKeys+", , contains value "+key, e);
				}
				if(!isValidInstanceKey(keys[count-1]))
					throw new IllegalArgumentException("instanceKeys="+instanceKeys+", contains value "+keys[count-1]);
			}
		}
		if(count==0)
			throw new IllegalArgumentException("no instance value is set, instanceKeys="+instanceKeys);
		int[] instances=new int[count];
		System.arraycopy(keys, 0, instances, 0	, count);
		return instances;
	}

	public IDGeneratorRegister getRegister() {
		return register;
	}

	public void setRegister(IDGeneratorRegister register) {
		this.register = register;
	}
}
