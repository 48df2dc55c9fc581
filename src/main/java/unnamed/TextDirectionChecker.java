/*
 * Decides a text prefix's direction from the first character with a deciding directionality. It
 * falls back to a stored boolean when no such character is found or no heuristic is set.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collections;

public final class TextDirectionChecker {
   public final Object heuristic;
   public final boolean ltr;

   public TextDirectionChecker() {
      this.ltr = true;
      this.heuristic = Collections.singletonList((Object)null);
   }

   public TextDirectionChecker(TextDirectionHeuristic heuristic, boolean ltr) {
      this.heuristic = heuristic;
      this.ltr = ltr;
   }

   public TextDirectionChecker(String heuristic, boolean ltr) {
      this.heuristic = heuristic;
      this.ltr = ltr;
   }

   public TextDirectionChecker(ArrayList heuristic) {
      this.ltr = false;
      this.heuristic = heuristic;
   }

   public boolean getLtr() {
      return this.ltr;
   }

   public boolean isTextLtr(CharSequence text, int length) {
      // Requires non-null text and 0 <= length <= text.length(); anything else throws
      // IllegalArgumentException. Only the first length characters are scanned.
      if (text != null && length >= 0) {
         if (text.length() - length < 0) {
            throw new IllegalArgumentException();
         } else if (this.heuristic == null) {
            return this.getLtr();
         } else {
            // 0 and 1 mark the first strong direction found, 2 means none found yet
            int result = 2;

            // Stops at the first character whose directionality is 0, 1, 2 or 14 to 17; any other
            // value keeps result at 2 and moves on.
            for(int index = 0; index < length && result == 2; ++index) {
               byte directionality = Character.getDirectionality(text.charAt(index));
               TextDirectionChecker defaultChecker = TextDirectionHeuristics.DEFAULT_CHECKER;
               if (directionality != 0) {
                  if (directionality == 1 || directionality == 2) {
                     result = 0;
                     continue;
                  }

                  switch(directionality) {
                  case 14:
                  case 15:
                     break;
                  case 16:
                  case 17:
                     result = 0;
                     continue;
                  default:
                     result = 2;
                     continue;
                  }
               }

               // Reached for directionality 0, 14 and 15, which make the method return false.
               result = 1;
            }

            if (result != 0) {
               if (result != 1) {
                  // A prefix with no deciding character, such as "12" or a length of 0, returns
                  // the stored ltr: true from the no-argument constructor, false from the
                  // ArrayList one.
                  return this.getLtr();
               } else {
                  return false;
               }
            } else {
               return true;
            }
         }
      } else {
         throw new IllegalArgumentException();
      }
   }
}
