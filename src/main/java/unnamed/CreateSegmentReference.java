/*
 * Singleton Function2 acting as a reference to ChannelConstants.createSegment. invoke takes a long
 * id and a previous Segment and returns a new Segment linked to it.
 */
package unnamed;

import java.util.Objects;

import kotlin.jvm.functions.Function2;

public final /* synthetic */ class CreateSegmentReference extends FunctionReferenceBase implements Function2 {
    public static final CreateSegmentReference instance;
    
    static {
        // Arity 2 matches invoke's two arguments; the signature records a long and a segment in
        // and a segment out.
        instance = new CreateSegmentReference(2, ChannelConstants.class, "createSegment", "createSegment(JLkotlinx/coroutines/channels/ChannelSegment;)Lkotlinx/coroutines/channels/ChannelSegment;", 1);
    }

    @Override
    public final Object invoke(final Object o, final Object o2) {
        final long longValue = ((Number)o).longValue();
        final Segment segment = (Segment)o2;
        final Segment emptySegment = ChannelConstants.emptySegment;
        // The previous segment and its data must be non-null; the new segment shares that data and
        // starts with 0 in the last argument.
        return new Segment(longValue, segment, Objects.requireNonNull(segment.data), 0);
    }

    public CreateSegmentReference(final int arity, final Class owner, final String name, final String signature, final int flags) {
        super(arity, owner, name, signature, flags);
    }
}
