/*
 * Declares an empty class with no fields or methods.
 */
package org.dorleno.misc.maps.path.finding;

public class PathFinding {
}
