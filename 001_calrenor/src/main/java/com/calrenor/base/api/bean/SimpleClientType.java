/*
 * A mutable bean implementing ClientProfile, filled through setters. Protocol and client type
 * default to HTTP and WEB. A single Properties field backs both the getProp/setProp pair and the
 * getClientProps/setClientProps pair.
 */
package com.calrenor.base.api.bean;

import java.util.Locale;
import java.util.Properties;

/**
 * 默认服务拦截器使用的客户端基本信息扩展实现
 *
 */
public class SimpleClientType implements ClientProfile {

	private static final long serialVersionUID = 4841656412589538805L;
	
	private String seq;
	private String clientName;
	private Protocol protocol = Protocol.HTTP;
	private ClientType clientType = ClientType.WEB;
	/**
	 * Because both accessor pairs share this field, a value set through either pair is visible
	 * through the other.
	 */
	private Properties prop;
	private long requestTime;
	private long responseTime;
	private Locale locale;
	
	public Properties getProp() {
		return prop;
	}

	public void setProp(Properties prop) {
		this.prop = prop;
	}

	/**
	 * getRequestTime and requestTime() return the same field; only the second is part of
	 * ClientProfile.
	 */
	public long getRequestTime(){
		return this.requestTime;
	}

	public void setRequestTime(long time){
		this.requestTime = time;
	}

	public long getResponseTime(){
		return this.responseTime;
	}

	public void setResponseTime(long time){
		this.responseTime = time;
	}

	
	public void setSeq(String seq) {
		this.seq = seq;
	}

	public void setClientName(String clientName) {
		this.clientName = clientName;
	}

	public void setProtocol(Protocol protocol) {
		this.protocol = protocol;
	}

	public void setClientType(ClientType clientType) {
		this.clientType = clientType;
	}

	public void setLocale(Locale locale) {
		this.locale = locale;
	}

	@Override
	public String getSeq() {
		return seq;
	}

	@Override
	public Protocol getProtocol() {
		return protocol;
	}

	@Override
	public String getClientName() {
		return clientName;
	}

	@Override
	public ClientType getClientType() {
		return clientType;
	}

	@Override
	public Properties getClientProps() {
		return prop;
	}

	@Override
	public Locale getLocale() {
		return locale;
	}
	
	/**
	 * Once a Properties object is held, this merges rather than replaces: putAll copies every
	 * entry into the held object and overwrites equal keys. For example, holding {a=1} and passing
	 * {a=2,b=3} leaves {a=2,b=3}. The first call stores the caller's own object, so later merges
	 * also change that object.
	 */
	public void setClientProps(Properties prop){
		if(this.prop != null){
			this.prop.putAll(prop);
		}else{
			this.prop = prop;
		}
	}

	@Override
	public long requestTime(){
		return this.requestTime;
	}

	@Override
	public long responseTime(){
		return this.responseTime;
	}

}
