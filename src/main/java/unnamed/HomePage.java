/*
 * Value holder pairing a page version string with its list of blocks. It has structural equality,
 * hashing and a readable toString.
 */
package unnamed;

import java.util.ArrayList;

public final class HomePage {
   public final ArrayList blocks;
   public final String version;

   public final String toString() {
      StringBuilder builder = new StringBuilder();
      builder.append("HomePage(version=");
      builder.append(this.version);
      builder.append(", blocks=");
      builder.append(this.blocks);
      builder.append(')');
      return builder.toString();
   }

   /**
    * Version must be non-null. For a version hash of 1 and a blocks hash of 2, the result is
    * 1*31+2 = 33.
    */
   public final int hashCode() {
      int versionHash = this.version.hashCode();
      return this.blocks.hashCode() + versionHash * 31;
   }

   /**
    * Two pages are equal when both version and blocks are equal. Identical references
    * short-circuit to true.
    */
   public final boolean equals(Object other) {
      if(this != other) {
         if(other instanceof HomePage) {
            HomePage page = (HomePage)other;
            if(this.version.equals(page.version) && this.blocks.equals(page.blocks)) {
               return true;
            }
         }

         return false;
      } else {
         return true;
      }
   }

   public HomePage(String version, ArrayList blocks) {
      this.version = version;
      this.blocks = blocks;
   }
}
