/*
 * Adds nothing to ParsedResult. All nine values, including the items and returns lists, are passed
 * to its constructor in the same order.
 */
package unnamed;

import java.util.ArrayList;

/** An order as the order-tracking answer gives it (see ParsedResult). */
public final class OrderTracking extends ParsedResult {
    public OrderTracking(int orderId, String createdAt, String status, double total, String currency, String carrier,
                         String trackingCode, ArrayList items, ArrayList returns) {
        super(orderId, createdAt, status, total, currency, carrier, trackingCode, items, returns);
    }
}
