/*
 * Serializable bean that declares only its serialVersionUID and no fields.
 */
package com.calrenor.article.api.bean;

import java.io.Serializable;

public class UarticleCategory implements Serializable {

	private static final long serialVersionUID = -8371927465018274431L;
}
