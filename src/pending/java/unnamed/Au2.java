/*
 * Creates objects of one fixed class without running any of its constructors, using the JVM's
 * Unsafe.allocateInstance. The constructor stores the target class and, on first use, fills the
 * static unsafe field that every instance then shares; newInstance does the allocation and wraps
 * any failure in ObjenesisException.
 */
package unnamed;

import java.lang.reflect.Field;

import org.objenesis.ObjenesisException;

import sun.misc.Unsafe;

public final class Au2 implements mk1 {
   public static Unsafe unsafe;
   public final Class type;

   public Au2(Class type) {
      // Unsafe is looked up once, through its private singleton field
      if (unsafe == null) {
         Throwable throwable;
         Field f;
         try {
            f = Unsafe.class.getDeclaredField("theUnsafe");
         } catch (NoSuchFieldException ex) {
            throwable = ex;
            throw new ObjenesisException(throwable);
         }

         f.setAccessible(true);

         try {
            unsafe = (Unsafe)f.get(null);
         } catch (IllegalAccessException ex) {
            throwable = ex;
            throw new ObjenesisException(throwable);
         }
      }

      this.type = type;
   }

   public final Object newInstance() {
      try {
         Class type = this.type;
         // allocateInstance returns an object whose fields keep their default values, because no
         // constructor or instance initializer runs.
         Object instance = unsafe.allocateInstance(type);
         return type.cast(instance);
      } catch (InstantiationException ex) {
         throw new ObjenesisException(ex);
      }
   }
}
