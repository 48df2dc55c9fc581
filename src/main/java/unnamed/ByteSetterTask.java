/*
 * Runnable that hands one fixed byte to a ByteReceiver each time it runs.
 */
package unnamed;

public final class ByteSetterTask implements Runnable {
    public final ByteReceiver owner;
    public final byte value;

    public ByteSetterTask(ByteReceiver owner, int value) {
        this.owner = owner;
        // Narrowing keeps only the low eight bits, so 300 becomes 44.
        this.value = (byte) value;
    }

    @Override
    public final void run() {
        this.owner.receive(this.value);
    }
}
