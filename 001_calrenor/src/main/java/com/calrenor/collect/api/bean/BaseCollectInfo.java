/*
 * Serializable bean that declares only its serialVersionUID and no fields.
 */
package com.calrenor.collect.api.bean;

import java.io.Serializable;

public class BaseCollectInfo implements Serializable {

	private static final long serialVersionUID = 7729384105627384911L;
}
