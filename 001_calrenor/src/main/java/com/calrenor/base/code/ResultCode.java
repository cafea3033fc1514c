/*
 * Serializable class that declares only its serialVersionUID and no fields.
 */
package com.calrenor.base.code;

import java.io.Serializable;

public class ResultCode implements Serializable {

	private static final long serialVersionUID = -2470836581309214471L;
}
