/*
 * Describes the calling client, which is passed first into the service methods: session sequence,
 * protocol, client kind, extra properties, locale, and request and response timestamps.
 */
package com.calrenor.base.api.bean;

import java.io.Serializable;
import java.util.Locale;
import java.util.Properties;

/**
 * 客户端基本信息
 */
public interface ClientProfile extends Serializable{

	enum Protocol { HTTP, HTTPS, SOCKET, WEBSERVICE, RMI, OTHER };
	
	enum ClientType{ WEB, H5, IOS, ANDROID, TABLET, OTHER };
	
	/**
	 * 	获取会话序列编号
	 */
	String getSeq();
	
	/**
	 * 	获取请求协议
	 */
	Protocol getProtocol();
	
	/**
	 * 	获取客户端名称
	 */
	String getClientName();
	
	/**
	 * 	获取客户端类别
	 */
	ClientType getClientType();
	
	/**
	 * 	扩展信息
	 */
	Properties getClientProps();
	
	/**
	 * 客户端地区信息
	 */
	Locale getLocale();
	
	/**
	 * The timestamps are plain longs, and the interface fixes no unit for them.
	 */
	long requestTime();
	
	long responseTime();
}
