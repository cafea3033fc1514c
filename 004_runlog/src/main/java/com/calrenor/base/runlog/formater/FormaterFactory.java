package com.calrenor.base.runlog.formater;

public abstract class FormaterFactory {

	/**
	 * Created when the class initializes. A bad or missing config therefore fails class
	 * initialization, not a later call.
	 */
	private static FormaterFactory instance = new FormaterFactoryImpl();

	public static FormaterFactory getInstance() {
		return instance;
	}

	/** 
	* 创建format实现实例
	* @param name format名称
	* @param param 参数
	* @param defV 默认值
	*/
	public abstract Formater newFormater(String name, String param, String defV);

}
