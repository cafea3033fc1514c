/*
 * Empty abstract class with no members; it cannot be instantiated directly.
 */
package com.calrenor.base;

public abstract class BaseConstants {
}
