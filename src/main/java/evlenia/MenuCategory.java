/*
 * A Parcelable holder of four public fields. The parcel constructor reads them in exactly the
 * order writeToParcel writes them, so both sides must change together.
 */
package evlenia;

import android.os.Parcel;
import android.os.Parcelable;

/** One class (sub-entry) of a MenuItem2: key, name, url and order, parcelled in that order. */
public class MenuCategory implements Parcelable
{
	public String key;
	public String name;
	public String url;
	public int order;

	public MenuCategory()
	{
	}

	/**
	 * Reads key, name, url, then order; reading one out of turn would shift every later value.
	 */
	public MenuCategory(Parcel src)
	{
		this.key = src.readString();
		this.name = src.readString();
		this.url = src.readString();
		this.order = src.readInt();
	}

	/**
	 * Parcel and Bundle use CREATOR to rebuild single instances and arrays.
	 */
	public static final Creator<MenuCategory> CREATOR = new Creator<MenuCategory>()
	{
		@Override
		public MenuCategory createFromParcel(Parcel source)
		{
			return new MenuCategory(source);
		}

		@Override
		public MenuCategory[] newArray(int size)
		{
			return new MenuCategory[size];
		}
	};

	@Override
	public int describeContents()
	{
		// Returns 0 because the contents hold no file descriptors.
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags)
	{
		dest.writeString(this.key);
		dest.writeString(this.name);
		dest.writeString(this.url);
		dest.writeInt(this.order);
	}
}
