/*
 * Marker interface adding no members to ScrollingParentBase.
 */
package unnamed;

public interface ScrollingParentMarker extends ScrollingParentBase {
}
