/*
 * Declares an empty concrete class with no fields or methods.
 */
package org.dorleno.common;

public class AbstractDataManager {
}
