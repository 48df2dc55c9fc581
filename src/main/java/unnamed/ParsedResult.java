/*
 * Holds one order's tracking data in final fields that only the constructor sets. The two lists
 * are stored as the same list objects the caller passes in.
 */
package unnamed;

import java.util.ArrayList;

/**
 * An order as the tracking screen shows it: number, date, status, total and currency, carrier and
 * tracking code (null when none), its status history and its products.
 */
public class ParsedResult {
    public final int orderId;
    public final String createdAt;
    public final String status;
    /**
     * total is a plain double read together with currency, and nothing here rounds or formats it.
     */
    public final double total;
    public final String currency;
    public final String carrier;
    public final String trackingCode;
    /**
     * These are raw ArrayLists, so whoever builds the result decides the element types and readers
     * must cast.
     */
    public final ArrayList items;
    public final ArrayList returns;

    public ParsedResult(int orderId, String createdAt, String status, double total, String currency, String carrier,
                        String trackingCode, ArrayList items, ArrayList returns) {
        this.orderId = orderId;
        this.createdAt = createdAt;
        this.status = status;
        this.total = total;
        this.currency = currency;
        this.carrier = carrier;
        this.trackingCode = trackingCode;
        this.items = items;
        this.returns = returns;
    }
}
