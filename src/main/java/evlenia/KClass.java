/*
 * Declares a reflective description of a class T. It exposes constructors, nested classes, an
 * optional object instance, modifier flags, sealed subclasses, visibility, type parameters,
 * supertypes and members, on top of the Kotlin declaration-container and annotated-element
 * contracts and TypeElement2.
 */
package evlenia;

import kotlin.reflect.KAnnotatedElement;
import kotlin.reflect.KCallable;
import kotlin.reflect.KDeclarationContainer;
import kotlin.reflect.KFunction;
import kotlin.reflect.KTypeParameter;
import kotlin.reflect.KVisibility;

import java.util.Collection;
import java.util.List;

public interface KClass<T> extends KDeclarationContainer, KAnnotatedElement, TypeElement2 {
   @Nullable
   String bbeoessrr();

   @Nullable
   String orw();

   @NotNull
   Collection<KFunction<T>> getConstructors();

   @NotNull
   Collection<KClass<?>> getNestedClasses();

   /**
    * Nullable, so callers must handle classes that expose no object instance.
    */
   @Nullable
   T getObjectInstance();

   @Since(
      version = "1.1"
   )
   boolean isInstance(@Nullable Object value);

   /**
    * equals and hashCode are declared again here, so implementations must give equal objects equal
    * hash codes, as the Java contract requires.
    */
   @Override
   boolean equals(@Nullable Object other);

   @Override
   int hashCode();

   boolean isAbstract();

   boolean isFinal();

   boolean isOpen();

   boolean brsr();

   boolean owbbueb();

   boolean rosewewr();

   boolean tbrsoe();

   boolean trbews();

   boolean wr();

   /**
    * Each element is typed as a KClass of a subtype of T.
    */
   @NotNull
   List<KClass<? extends T>> getSealedSubclasses();

   @Nullable
   KVisibility getVisibility();

   @NotNull
   List<KTypeParameter> getTypeParameters();

   /**
    * Supertypes are returned as TypeBound2 values, not as KClass instances.
    */
   @NotNull
   List<TypeBound2> getSupertypes();

   @Override
   @NotNull
   Collection<KCallable<?>> getMembers();

   /**
    * Every static method in this holder has an empty body, so calling one has no effect; each
    * carries only its Since annotation.
    */
   final class rrwsrrtt {
      @Since(
         version = "1.4"
      )
      public static void bsew() {
      }

      @Since(
         version = "1.1"
      )
      public static void otsobuwuo() {
      }

      @Since(
         version = "1.1"
      )
      public static void owbbueb() {
      }

      @Since(
         version = "1.1"
      )
      public static void rb() {
      }

      @Since(
         version = "1.1"
      )
      public static void resbr() {
      }

      @Since(
         version = "1.1"
      )
      public static void rootbrorw() {
      }

      @Since(
         version = "1.3"
      )
      public static void rrwsrrtt() {
      }

      @Since(
         version = "1.1"
      )
      public static void rto() {
      }

      @Since(
         version = "1.1"
      )
      public static void str() {
      }

      @Since(
         version = "1.1"
      )
      public static void tbrt() {
      }

      @Since(
         version = "1.1"
      )
      public static void trbews() {
      }

      @Since(
         version = "1.1"
      )
      public static void ussturs() {
      }

      @Since(
         version = "1.5"
      )
      public static void wr() {
      }
   }
}
