/*
 * Single-method contract that turns an arbitrary value into its log text.
 */
package com.calrenor.base.runlog.formater;

public interface Formater {

	public String formate(Object o);

}
