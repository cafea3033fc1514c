package com.calrenor.base.api.bean;

/**
 * 	默认身份实现对象
 */
public class SimpleUserIdentity extends AbstractIdentity{

	private static final long serialVersionUID = 7617364560723535209L;

	/**
	 * Returns true only when the status parses to integer 0, so "0" or "00" gives true. A null or
	 * non-numeric status throws inside parseInt and falls through to false.
	 */
	public boolean available() {
		try{
			return 0 == Integer.parseInt(getStatus());
		}catch(Exception ex){}
		return false;
	}
}
