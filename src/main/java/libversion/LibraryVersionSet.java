/*
 * Flattens a set of library versions once, at construction, into one space-separated string kept
 * alongside the owning ComponentAdapter.
 */
package libversion;

import java.util.Iterator;
import java.util.Set;

public final class LibraryVersionSet {
   public final String versionString;
   public final ComponentAdapter owner;

   public LibraryVersionSet(Set<LibraryVersion> libraryVersions, ComponentAdapter owner) {
      this.versionString = serialize(libraryVersions);
      this.owner = owner;
   }

   /**
    * Each entry becomes name/version, with a space only between entries, in the set's iteration
    * order; e.g. a 1 and b 2 give a/1 b/2, and an empty set gives an empty string.
    */
   public static String serialize(Set<LibraryVersion> libraryVersions) {
      StringBuilder sb = new StringBuilder();
      Iterator<LibraryVersion> iterator = libraryVersions.iterator();

      while (iterator.hasNext()) {
         LibraryVersion version = iterator.next();
         sb.append(version.libraryName);
         sb.append('/');
         sb.append(version.version);
         if (iterator.hasNext()) {
            sb.append(' ');
         }
      }

      return sb.toString();
   }
}
