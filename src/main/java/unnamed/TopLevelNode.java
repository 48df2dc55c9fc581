package unnamed;

/**
 * topLevel is computed once, at construction, by walking the parent chain.
 */
public class TopLevelNode extends f00 {
   public final boolean topLevel;

   public final boolean C() {
      return true;
   }

   public final boolean B() {
      return this.topLevel;
   }

   public TopLevelNode() {
      super(true);
      this.H(null);
      // Only a WrapperNode state counts as a parent. Any other state leaves topLevel false.
      Object parentState = UnsafeHolder.unsafe.getObjectVolatile(this, f00.g);
      Object parentCandidate;
      if(parentState instanceof WrapperNode) {
         parentCandidate = parentState;
      } else {
         parentCandidate = null;
      }

      WrapperNode parentNode = (WrapperNode)parentCandidate;
      boolean result;
      if(parentNode != null) {
         // Follow the chain of parent nodes until one reports true or the chain ends.
         WrapperNode nextNode;
         for(f00 job = parentNode.getJob(); !job.B(); job = nextNode.getJob()) {
            Object jobState = UnsafeHolder.unsafe.getObjectVolatile(job, f00.g);
            if(jobState instanceof WrapperNode) {
               nextNode = (WrapperNode)jobState;
            } else {
               nextNode = null;
            }

            // topLevel is final, so it is assigned before this early return. A job whose state is
            // not a WrapperNode ends the walk with false.
            if(nextNode == null) {
               result = false;
               this.topLevel = result;
               return;
            }
         }

         // Reached only when some job in the chain reported B() true.
         result = true;
      } else {
         result = false;
      }

      this.topLevel = result;
   }
}
