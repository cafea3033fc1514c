/*
 * Serializable bean that declares only its serialVersionUID and no fields.
 */
package com.calrenor.download.api.bean;

import java.io.Serializable;

public class BaseDownloadInfo implements Serializable {

	private static final long serialVersionUID = 4410293847561029384L;
}
