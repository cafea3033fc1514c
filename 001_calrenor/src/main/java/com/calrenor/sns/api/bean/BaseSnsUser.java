/*
 * Serializable bean that declares only its serialVersionUID and no fields.
 */
package com.calrenor.sns.api.bean;

import java.io.Serializable;

public class BaseSnsUser implements Serializable {

	private static final long serialVersionUID = -5571029384756610293L;
}
