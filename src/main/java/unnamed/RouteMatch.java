/*
 * Holds a route type and its URL parameters. type and routeType always hold the same constant, and
 * params is kept as passed.
 */
package unnamed;

import java.util.Map;

/** A store link with a native screen: its route type and the parameters taken from the URL. */
public final class RouteMatch implements ParseResult {
    public final RouteType type;
    public final RouteType routeType;
    public final Map params;

    public RouteMatch(RouteType type, Map params) {
        this.type = type;
        this.routeType = type;
        this.params = params;
    }
}
