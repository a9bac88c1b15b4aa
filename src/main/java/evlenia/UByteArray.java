/*
 * Wraps a byte array as a read-only collection of unsigned bytes, and every mutating method throws
 * UnsupportedOperationException. Size, emptiness, membership, equality, hashing and text come from
 * static helpers that take the raw array, and the instance methods call them on storage. Iteration
 * boxes each byte as an UnsignedByte through UByteArrayIterator. The array is stored without a
 * copy, so storageSet and outside writes show through the collection.
 */
package evlenia;

import kotlin.collections.ArraysKt;
import kotlin.jvm.internal.CollectionToArray;
import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;
import java.util.NoSuchElementException;

@ValueClass
@SinceVersion(
   version = "1.3"
)
@UnsignedTypesApi
@SourceDebug({"SMAP\nUByteArray.kt\nKotlin\n*S Kotlin\n*F\n+ 1 UByteArray.kt\nkotlin/UByteArray\n+ 2 _Collections.kt\nkotlin/collections/CollectionsKt___CollectionsKt\n*L\n1#1,86:1\n1726#2,3:87\n*S KotlinDebug\n*F\n+ 1 UByteArray.kt\nkotlin/UByteArray\n*L\n62#1:87,3\n*E\n"})
public final class UByteArray implements Collection, MappedMarker {
   @NotNull
   public final byte[] storage;

   public int getSize() {
      return storageSize(this.storage);
   }

   public static int storageSize(byte[] $this) {
      return $this.length;
   }

   @Override
   public boolean add(Object element) {
      throw new UnsupportedOperationException("Operation is not supported for read-only collection");
   }

   @Override
   public boolean addAll(Collection elements) {
      throw new UnsupportedOperationException("Operation is not supported for read-only collection");
   }

   @Override
   public void clear() {
      throw new UnsupportedOperationException("Operation is not supported for read-only collection");
   }

   @Override
   public final boolean contains(Object element) {
      // Only boxed UnsignedByte values can match, so any other object, including a plain Byte,
      // gives false.
      return element instanceof UnsignedByte ? this.containsByte(((UnsignedByte)element).unbox()) : false;
   }

   @Override
   public boolean containsAll(@NotNull Collection elements) {
      IntrinsicsKt.checkNotNullSafe(elements, "elements");
      return containsAllElements(this.storage, elements);
   }

   public static boolean containsAllElements(byte[] $this, @NotNull Collection<UnsignedByte> elements) {
      IntrinsicsKt.checkNotNullSafe(elements, "elements");
      // An empty collection counts as contained.
      if (elements.isEmpty()) {
         return true;
      } else {
         Iterator<UnsignedByte> iterator = elements.iterator();

         Object element;
         // Loops while each element is an UnsignedByte present in the array. The first element
         // that is not an UnsignedByte, or is missing from the array, ends the loop and returns
         // false, and running out of elements returns true. For example, storage {1, 2} checked
         // against [1, 3] stops at 3.
         do {
            if (!iterator.hasNext()) {
               return true;
            }

            element = iterator.next();
         } while(element instanceof UnsignedByte && ArraysKt.contains($this, ((UnsignedByte)element).unbox()));

         return false;
      }
   }

   @Override
   public boolean equals(Object other) {
      return storageEquals(this.storage, other);
   }

   public static boolean storageEquals(byte[] $this, Object other) {
      // Equal only to another UByteArray whose storage passes IntrinsicsKt.areEqual against this
      // array.
      if (!(other instanceof UByteArray)) {
         return false;
      } else {
         return IntrinsicsKt.areEqual($this, ((UByteArray)other).getStorage());
      }
   }

   @Override
   public int hashCode() {
      return storageHashCode(this.storage);
   }

   @NotNull
   public static Iterator<UnsignedByte> iteratorOf(byte[] $this) {
      return new UByteArray.UByteArrayIterator($this);
   }

   @Override
   public boolean isEmpty() {
      return storageIsEmpty(this.storage);
   }

   @Override
   @NotNull
   public Iterator<UnsignedByte> iterator() {
      return iteratorOf(this.storage);
   }

   @Override
   public boolean remove(Object element) {
      throw new UnsupportedOperationException("Operation is not supported for read-only collection");
   }

   @Override
   public boolean removeAll(Collection elements) {
      throw new UnsupportedOperationException("Operation is not supported for read-only collection");
   }

   @Override
   public boolean retainAll(Collection elements) {
      throw new UnsupportedOperationException("Operation is not supported for read-only collection");
   }

   public boolean addByte(byte element) {
      throw new UnsupportedOperationException("Operation is not supported for read-only collection");
   }

   public boolean containsByte(byte element) {
      return storageContains(this.storage, element);
   }

   public final byte[] getStorage() {
      return this.storage;
   }

   @Override
   public int size() {
      return getSize();
   }

   @Override
   public Object[] toArray() {
      return CollectionToArray.toArray(this);
   }

   @Override
   public Object[] toArray(Object[] array) {
      IntrinsicsKt.checkNotNullSafe(array, "array");
      return CollectionToArray.toArray(this, array);
   }

   @Override
   public String toString() {
      return storageToString(this.storage);
   }

   public static int storageHashCode(byte[] $this) {
      // The hash is based on content, so two arrays holding the same bytes hash alike.
      return Arrays.hashCode($this);
   }

   public static String storageToString(byte[] $this) {
      // For example, storage {1, -1} prints as "UByteArray(storage=[1, -1])", showing the signed
      // values.
      return "UByteArray(storage=" + Arrays.toString($this) + ')';
   }

   @InternalApi
   public UByteArray(byte[] storage) {
      this.storage = storage;
   }

   public static final UByteArray fromStorage(byte[] storage) {
      return new UByteArray(storage);
   }

   public static boolean storageIsEmpty(byte[] $this) {
      return $this.length == 0;
   }

   public static boolean storageContains(byte[] $this, byte element) {
      return ArraysKt.contains($this, element);
   }

   public static final byte storageGet(byte[] $this$get, int index) {
      // Reads the byte through UnsignedByte.create, and an index outside the array throws
      // ArrayIndexOutOfBoundsException.
      return UnsignedByte.create($this$get[index]);
   }

   public static final void storageSet(byte[] $this$set, int index, byte value) {
      // Writes into the shared array, so every UByteArray wrapping that array sees the change.
      $this$set[index] = value;
   }

   public static final boolean storagesEqual(byte[] first, byte[] second) {
      return IntrinsicsKt.areEqual(first, second);
   }

   @NotNull
   public static byte[] ofSize(int size) {
      // Returns a new zero-filled array, and a negative size throws NegativeArraySizeException.
      return checkStorage(new byte[size]);
   }

   @InternalApi
   public static void init() {
   }

   @InternalApi
   @NotNull
   public static byte[] checkStorage(@NotNull byte[] storage) {
      IntrinsicsKt.checkNotNullSafe(storage, "storage");
      return storage;
   }

   // Walks the array from index 0, returns each byte as an UnsignedByte, and throws once it is
   // past the end.
   public static final class UByteArrayIterator implements Iterator, MappedMarker {
      public int index;
      @NotNull
      public final byte[] array;

      @Override
      public boolean hasNext() {
         return this.index < this.array.length;
      }

      public byte nextByte() {
         int index = this.index;
         byte[] array = this.array;
         // index is the next position to read, and it moves one ahead after each read, so hasNext
         // turns false right after the last byte. For example, length 2 yields indexes 0 and 1,
         // and then a call throws NoSuchElementException with message "2".
         if (index < array.length) {
            this.index = index + 1;
            return UnsignedByte.create(array[index]);
         } else {
            throw new NoSuchElementException(String.valueOf(this.index));
         }
      }

      @Override
      public Object next() {
         // Boxes the unsigned byte so it can be returned as an Object.
         return UnsignedByte.box(this.nextByte());
      }

      @Override
      public void remove() {
         throw new UnsupportedOperationException("Operation is not supported for read-only collection");
      }

      public UByteArrayIterator(@NotNull byte[] array) {
         super();
         IntrinsicsKt.checkNotNullSafe(array, "array");
         this.array = array;
      }
   }
}
