/*
 * Value type pairing an EventPayload with ProductData. Its equality, hash and string form also
 * fold in the fixed Priority.DEFAULT, and the string form reports code as null.
 */
package unnamed;

public final class PaymentEvent {
    public final EventPayload payload;
    public final ProductData productData;

    public PaymentEvent(EventPayload eventPayload, ProductData productData) {
        this.payload = eventPayload;
        this.productData = productData;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj != this) {
            if (obj instanceof PaymentEvent) {
                PaymentEvent paymentEvent = (PaymentEvent) obj;
                // Payloads compare by reference, so two distinct but equal payload objects make
                // the events unequal; productData uses its own equals.
                if (this.payload == paymentEvent.payload) {
                    Priority priority = Priority.DEFAULT;
                    if (priority.equals(priority) && this.productData.equals(paymentEvent.productData)) {
                        return true;
                    }
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Each component is XORed in after the running value is multiplied by 1000003, starting
        // from 1000003 squared, and Priority.DEFAULT contributes the same value for every
        // instance.
        int hash = ((1000003 * 1000003 ^ this.payload.hashCode()) * 1000003 ^ Priority.DEFAULT.hashCode()) * 1000003;
        return this.productData.hashCode() ^ hash;
    }

    @Override
    public final String toString() {
        return "Event{code=null, payload=" + this.payload + ", priority=" + Priority.DEFAULT + ", productData=" + this.productData + "}";
    }
}
