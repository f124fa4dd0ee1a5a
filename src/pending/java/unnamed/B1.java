/*
 * Gives any Map.Entry subclass value semantics built from getKey and getValue: two entries match
 * when both their keys and their values match by ModuleDsl.isEqual, and the hash XORs the two
 * element hashes.
 */
package unnamed;

import java.util.Map;

public abstract class B1 implements Map.Entry {
   public final boolean equals(Object other) {
      if (other instanceof Map.Entry) {
         Map.Entry entry = (Map.Entry)other;
         if (ModuleDsl.isEqual(this.getKey(), entry.getKey()) && ModuleDsl.isEqual(this.getValue(), entry.getValue())) {
            return true;
         }
      }

      return false;
   }

   public final int hashCode() {
      Object key = this.getKey();
      int keyHash;
      if (key == null) {
         keyHash = 0;
      } else {
         keyHash = key.hashCode();
      }

      Object value = this.getValue();
      int valueHash;
      if (value == null) {
         valueHash = 0;
      } else {
         valueHash = value.hashCode();
      }

      // A null key or value counts as 0, so the key "a" with a null value hashes to 97.
      return keyHash ^ valueHash;
   }

   public final String toString() {
      return this.getKey() + "=" + this.getValue();
   }
}
