/*
 * Serializable bean that declares only its serialVersionUID and no fields.
 */
package com.calrenor.article.api.bean;

import java.io.Serializable;

public class UarticleDraft implements Serializable {

	private static final long serialVersionUID = 2846617092384756102L;
}
