/*
 * Marker interface that declares no members for implementers.
 */
package markers;

public interface BuilderMarker {}
