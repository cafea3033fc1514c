/*
 * Declares TemplatedRunLogger, a public class with no fields or methods.
 */
package com.calrenor.base.runlog;

public class TemplatedRunLogger {
}
