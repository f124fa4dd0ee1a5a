/*
 * A Map view over theMap that hides any entry stored under a null key. Reads go through getMap and
 * the raw helpers, which return theMap for every policy value, so policy only picks which
 * ViewTransformer wraps the entry and key views. Writes such as put, putAll, remove and clear go
 * straight to theMap with no null check.
 */
package unnamed;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class DelegatingMap extends Bytes implements Map {
   public final Map theMap;
   public final int policy;

   /**
    * Both branches return the same map; any policy other than 0 takes the default branch.
    */
   public final Object getRaw() {
      switch(policy) {
      case 0:
         return theMap;
      default:
         return theMap;
      }
   }

   public final Map getMap() {
      switch(policy) {
      case 0:
         return theMap;
      default:
         return theMap;
      }
   }

   public final Set rawEntrySet() {
      return getMap().entrySet();
   }

   public final Object rawGet(Object key) {
      return getMap().get(key);
   }

   public final boolean rawIsEmpty() {
      return getMap().isEmpty();
   }

   public final Set rawKeySet() {
      return getMap().keySet();
   }

   public final int rawSize() {
      return getMap().size();
   }

   public DelegatingMap(int policy, Map map) {
      super(15);
      this.policy = policy;
      this.theMap = map;
   }

   public final void clear() {
      this.getMap().clear();
   }

   public final boolean containsKey(Object key) {
      switch(policy) {
      case 0:
         // A null key is reported absent even when theMap holds it, which matches size and
         // isEmpty.
         return key != null && rawContainsKey(key);
      default:
         return key != null && rawContainsKey(key);
      }
   }

   public final boolean containsValue(Object value) {
      Iterator iterator;
      switch(policy) {
      case 0:
         // Values are searched through the transformed entry view; the cast needs entrySet to
         // return a MappingSet and throws ClassCastException otherwise.
         iterator = ((MappingSet)this.entrySet()).iterator();
         return KoinContextHolder.containsElement(value, new IteratorAdapter(iterator, 2));
      default:
         iterator = ((MappingSet)this.entrySet()).iterator();
         return KoinContextHolder.containsElement(value, new IteratorAdapter(iterator, 2));
      }
   }

   public final Set entrySet() {
      switch(policy) {
      case 0:
         // Policy 0 wraps entries with transformer 2 and any other policy with transformer 1;
         // keySet uses 0 and 3 the same way.
         return StringNormalizer.mappedSet(rawEntrySet(), new ViewTransformer(2));
      default:
         return StringNormalizer.mappedSet(rawEntrySet(), new ViewTransformer(1));
      }
   }

   public final boolean equals(Object other) {
      boolean result;
      switch(policy) {
      case 0:
         if (other == null) {
            return false;
         } else {
            result = ExceptionTextResolver.mapEquals(this, other);
            break;
         }
      default:
         if (other == null) {
            return false;
         } else {
            result = ExceptionTextResolver.mapEquals(this, other);
            break;
         }
      }

      return result;
   }

   public final Object get(Object key) {
      Object result;
      switch(policy) {
      case 0:
         // A null key yields null without a lookup; a stored value that is not a List makes the
         // cast throw ClassCastException.
         result = key == null ? null : (List) rawGet(key);
         break;
      default:
         result = key == null ? null : (List) rawGet(key);
      }

      return result;
   }

   public final int hashCode() {
      switch(policy) {
      case 0:
         // The hash is taken from the transformed entry view, so it follows whatever entrySet
         // yields.
         return StringNormalizer.setHashCode(this.entrySet());
      default:
         return StringNormalizer.setHashCode(this.entrySet());
      }
   }

   public final boolean isEmpty() {
      switch(policy) {
      case 0:
         // The map counts as empty when theMap is empty or its single entry has a null key;
         // {null=x} is empty, {null=x, a=y} is not.
         if (!rawIsEmpty() && (rawSize() != 1 || !rawContainsKey((Object)null))) {
            return false;
         }

         return true;
      default:
         if (!rawIsEmpty() && (rawSize() != 1 || !rawContainsKey((Object)null))) {
            return false;
         }

         return true;
      }
   }

   public final Set keySet() {
      switch(policy) {
      case 0:
         return StringNormalizer.mappedSet(rawKeySet(), new ViewTransformer(0));
      default:
         return StringNormalizer.mappedSet(rawKeySet(), new ViewTransformer(3));
      }
   }

   public final Object put(Object key, Object value) {
      return this.getMap().put(key, value);
   }

   public final void putAll(Map map) {
      this.getMap().putAll(map);
   }

   public final Object remove(Object key) {
      return this.getMap().remove(key);
   }

   public final int size() {
      int result;
      int rawSize;
      switch(policy) {
      case 0:
         rawSize = rawSize();
         byte nullKeys;
         // One is subtracted when a null key is present: theMap {null=x, a=y} has raw size 2 and
         // reports 1.
         if (rawContainsKey((Object)null)) {
            nullKeys = 1;
         } else {
            nullKeys = 0;
         }

         result = rawSize - nullKeys;
         break;
      default:
         rawSize = rawSize();
         if (rawContainsKey((Object)null)) {
            result = rawSize - 1;
         } else {
            result = rawSize - 0;
         }
      }

      return result;
   }

   public final Collection values() {
      return this.getMap().values();
   }

   public final boolean rawContainsKey(Object key) {
      return this.getMap().containsKey(key);
   }
}
