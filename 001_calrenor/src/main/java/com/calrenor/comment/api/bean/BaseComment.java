/*
 * Serializable bean that declares only its serialVersionUID and no fields.
 */
package com.calrenor.comment.api.bean;

import java.io.Serializable;

public class BaseComment implements Serializable {

	private static final long serialVersionUID = -1928374650192837465L;
}
