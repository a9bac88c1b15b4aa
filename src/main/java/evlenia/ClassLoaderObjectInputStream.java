/*
 * Deserializes objects whose classes may be visible only to a supplied loader. resolveClass and
 * resolveProxyClass are called by ObjectInputStream during readObject. Plain classes fall back to
 * the default lookup when the loader lacks them. Proxy classes are built in the supplied loader
 * and fall back only when Proxy rejects the interface set.
 */
package evlenia;

import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectInputStream;
import java.io.ObjectStreamClass;
import java.io.StreamCorruptedException;
import java.lang.reflect.Proxy;

// Resolves classes through the given loader first, then falls back to the default lookup.
public class ClassLoaderObjectInputStream extends ObjectInputStream {
   public final ClassLoader classLoader;

   public ClassLoaderObjectInputStream(ClassLoader classLoader, InputStream inputStream) throws IOException, StreamCorruptedException {
      // The superclass constructor reads the stream header, so a bad header throws here, before
      // classLoader is assigned.
      super(inputStream);
      this.classLoader = classLoader;
   }

   @Override
   public Class<?> resolveClass(ObjectStreamClass objectStreamClass) throws IOException, ClassNotFoundException {
      try {
         // false keeps static initializers from running just because a class was resolved.
         return Class.forName(objectStreamClass.getName(), false, this.classLoader);
      } catch (ClassNotFoundException e) {
         return super.resolveClass(objectStreamClass);
      }
   }

   @Override
   public Class<?> resolveProxyClass(String[] interfaceNames) throws IOException, ClassNotFoundException {
      Class[] interfaces = new Class[interfaceNames.length];
      int count = interfaceNames.length;

      for(int index = 0; index < count; ++index) {
         int i = index;
         // A missing interface throws ClassNotFoundException straight out; the fallback below does
         // not cover it.
         interfaces[i] = Class.forName(interfaceNames[i], false, this.classLoader);
      }

      try {
         // Proxy.getProxyClass throws IllegalArgumentException, for example when the interfaces
         // are not visible from this loader; the default resolution is then tried with the same
         // names.
         return Proxy.getProxyClass(this.classLoader, interfaces);
      } catch (IllegalArgumentException e) {
         return super.resolveProxyClass(interfaceNames);
      }
   }
}
