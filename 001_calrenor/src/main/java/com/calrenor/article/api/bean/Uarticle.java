/*
 * Serializable bean that declares only its serialVersionUID and no fields.
 */
package com.calrenor.article.api.bean;

import java.io.Serializable;

public class Uarticle implements Serializable {

	private static final long serialVersionUID = 6198234756123409871L;
}
