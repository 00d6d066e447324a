/*
 * Declares a single Boolean query, canSeeThrough, for implementing types.
 */
package org.dorleno.misc.maps.cell;

public interface IObstacle {
    Boolean canSeeThrough();
}
