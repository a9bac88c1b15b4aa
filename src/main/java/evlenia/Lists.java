/*
 * List helpers: transform returns a lazy view, choosing a random-access or sequential class by
 * whether the source implements RandomAccess. The index searches and equalsList take an indexed
 * fast path for RandomAccess lists and use iterators otherwise, and the remaining methods build
 * ArrayLists from iterators or iterables.
 */
package evlenia;

import java.io.Serializable;
import java.util.AbstractList;
import java.util.AbstractSequentialList;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.RandomAccess;

public final class Lists
{

	public static class TransformingRandomAccessList<F, T> extends AbstractList<T>
		implements RandomAccess, Serializable
	{
		/**
		 * Nothing is cached: every get or iteration applies function again, and changes to
		 * fromList show through the view.
		 */
		public final List<F> fromList;
		public final ValueConverter<? super F, ? extends T> function;

		public TransformingRandomAccessList(List<F> list, ValueConverter<? super F, ? extends T> transformer)
		{
			this.fromList = Preconditions.checkNotNull(list);
			function = Preconditions.checkNotNull(transformer);
		}

		@Override
		public void clear()
		{
			fromList.clear();
		}

		@Override
		public T get(int index)
		{
			return (T) function.apply((F) fromList.get(index));
		}

		@Override
		public boolean isEmpty()
		{
			return fromList.isEmpty();
		}

		@Override
		public Iterator<T> iterator()
		{
			return listIterator();
		}

		@Override
		public ListIterator<T> listIterator(int index)
		{
			return new TransformedIterator<F, T>(fromList.listIterator(index))
			{
				@Override
				public T transform(F from)
				{
					return function.apply(from);
				}
			};
		}

		@Override
		public T remove(int index)
		{
			// The element is removed from the backing list and returned in its transformed form.
			return (T) function.apply((F) fromList.remove(index));
		}

		@Override
		public int size()
		{
			return fromList.size();
		}
	}

	/**
	 * AbstractSequentialList derives get, set and add from listIterator, so each of them goes
	 * through the transforming iterator.
	 */
	public static class TransformingSequentialList<F, T>
		extends AbstractSequentialList<T>
		implements Serializable
	{
		public final List<F> fromList;
		public final ValueConverter<? super F, ? extends T> function;

		public TransformingSequentialList(List<F> list, ValueConverter<? super F, ? extends T> transformer)
		{
			this.fromList = Preconditions.checkNotNull(list);
			function = Preconditions.checkNotNull(transformer);
		}

		@Override
		public void clear()
		{
			fromList.clear();
		}

		@Override
		public ListIterator<T> listIterator(int index)
		{
			return new TransformedIterator<F, T>(fromList.listIterator(index))
			{
				@Override
				public T transform(F from)
				{
					return function.apply(from);
				}
			};
		}

		@Override
		public int size()
		{
			return fromList.size();
		}
	}

	/**
	 * Scans from the end and matches null by identity; for [a, b, a] and a it returns 2, and it
	 * returns -1 when there is no match.
	 */
	public static int lastIndexOfRandomAccess(List<?> list, Object element)
	{
		if (element == null)
		{
			for (int i = list.size() - 1; i >= 0; i--)
			{
				if (list.get(i) == null)
				{
					return i;
				}
			}
		}
		else
		{
			for (int i = list.size() - 1; i >= 0; i--)
			{
				if (element.equals(list.get(i)))
				{
					return i;
				}
			}
		}
		return -1;
	}

	public static <E> ArrayList<E> newArrayListFromIterator(Iterator<? extends E> elements)
	{
		ArrayList<E> list = Lists.newEmptyArrayList();
		IteratorUtils.addAll(list, elements);
		return list;
	}

	public static int indexOfRandomAccess(List<?> list, Object element)
	{
		final int size = list.size();
		if (element == null)
		{
			for (int i = 0; i < size; i++)
			{
				if (list.get(i) == null)
				{
					return i;
				}
			}
		}
		else
		{
			for (int i = 0; i < size; i++)
			{
				if (element.equals(list.get(i)))
				{
					return i;
				}
			}
		}
		return -1;
	}

	public static <E> ArrayList<E> newArrayListFromIterable(Iterable<? extends E> elements)
	{
		Preconditions.checkNotNull(elements);
		// A Collection is copied in one step by the ArrayList constructor; other iterables are
		// drained element by element.
		if (elements instanceof Collection)
		{
			Collection<? extends E> collection = (Collection<? extends E>) elements;
			return new ArrayList<E>(collection);
		}
		else
		{
			return Lists.newArrayListFromIterator(elements.iterator());
		}
	}

	public static <E> ArrayList<E> newEmptyArrayList()
	{
		return new ArrayList<E>();
	}

	public static boolean equalsList(List<?> thisList, Object that)
	{
		// checkNotNull rejects a null thisList before anything is compared, and the same object
		// counts as equal without looking at the elements.
		if (that == Preconditions.checkNotNull(thisList))
		{
			return true;
		}
		if (!(that instanceof List))
		{
			return false;
		}
		List<?> thatList = (List<?>) that;
		int size = thisList.size();
		if (size != thatList.size())
		{
			return false;
		}
		// Indexed access is used only when both lists support it; otherwise both are walked with
		// iterators.
		if (thisList instanceof RandomAccess
			&& thatList instanceof RandomAccess)
		{
			for (int i = 0; i < size; i++)
			{
				if (!java.util.Objects.equals(thisList.get(i), thatList.get(i)))
				{
					return false;
				}
			}
			return true;
		}
		else
		{
			return IteratorUtils.elementsEqual(thisList.iterator(), thatList.iterator());
		}
	}

	public static int indexOf(List<?> list, Object element)
	{
		if (list instanceof RandomAccess)
		{
			return indexOfRandomAccess(list, element);
		}
		else
		{
			ListIterator<?> listIterator = list.listIterator();
			while (listIterator.hasNext())
			{
				if (java.util.Objects.equals(element, listIterator.next()))
				{
					// After next(), previousIndex() is the index of the element just returned; for
					// [x, y] and y that is 1.
					return listIterator.previousIndex();
				}
			}
			return -1;
		}
	}

	public static int lastIndexOf(List<?> list, Object element)
	{
		if (list instanceof RandomAccess)
		{
			return lastIndexOfRandomAccess(list, element);
		}
		else
		{
			ListIterator<?> listIterator = list.listIterator(list.size());
			while (listIterator.hasPrevious())
			{
				if (java.util.Objects.equals(element, listIterator.previous()))
				{
					// After previous(), nextIndex() is the index of the element just returned.
					return listIterator.nextIndex();
				}
			}
			return -1;
		}
	}

	public static <F, T> List<T> transform(List<F> from, ValueConverter<? super F, ? extends T> transformer)
	{
		return (from instanceof RandomAccess)
			? new TransformingRandomAccessList<F, T>(from, transformer)
			: new TransformingSequentialList<F, T>(from, transformer);
	}
}
