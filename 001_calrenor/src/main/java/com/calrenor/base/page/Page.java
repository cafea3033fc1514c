/*
 * Serializable generic class that declares only its serialVersionUID, with no fields and no use of
 * T.
 */
package com.calrenor.base.page;

import java.io.Serializable;

public class Page<T> implements Serializable {

	private static final long serialVersionUID = 3419253628720164831L;
}
