/*
 * Immutable library name and version pair with value-based equality, hashing and a readable text
 * form.
 */
package libversion;

import format.PropertyFormatter;

public final class LibraryVersion {
   public final String libraryName;
   public final String version;

   public LibraryVersion(String libraryName, String version) {
      this.libraryName = libraryName;
      // version must be non-null; libraryName is stored as given, and equals and hashCode call
      // methods on it.
      if (version == null) {
         throw new NullPointerException("Null version");
      } else {
         this.version = version;
      }
   }

   public final boolean equals(Object obj) {
      if (obj == this) {
         return true;
      } else if (obj instanceof LibraryVersion) {
         LibraryVersion version2 = (LibraryVersion)obj;
         return this.libraryName.equals(version2.libraryName) && this.version.equals(version2.version);
      } else {
         return false;
      }
   }

   public final int hashCode() {
      // Mixes the two hashes with the multiplier 1000003, so equal pairs hash equally and swapping
      // name and version generally changes the result.
      return this.version.hashCode() ^ (this.libraryName.hashCode() ^ 1000003) * 1000003;
   }

   public final String toString() {
      // finish receives the prefix built so far, the version and the closing brace.
      return PropertyFormatter.finish(
         new StringBuilder("LibraryVersion{libraryName=").append(this.libraryName).append(", version="), this.version, "}"
      );
   }
}
