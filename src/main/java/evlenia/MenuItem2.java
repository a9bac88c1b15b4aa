/*
 * Holds one menu entry with its name, icon, link, color, order and a list of MenuCategory
 * children, filled from JSON, written back to JSON, or passed through an Android Parcel. parseJson
 * fills the current object and returns it for chaining; writeToParcel and the Parcel constructor
 * must keep the same field order.
 */
package evlenia;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class MenuItem2 implements Parcelable
{
	public final static String TAG = "DMSEInfo";
	
	public String key = "";
	public String name = null;
	public String icon = null;
	public String url = null;
	public String color = null;
	/**
	 * -1 marks an unset order, which isComplete rejects.
	 */
	public int order = -1;
	public List<MenuCategory> classes = new ArrayList<MenuCategory>();

	public MenuItem2()
	{
		super();
	}

	/**
	 * 使用JSON字符串初始化对象.
	 * 
	 * @param jsonStr
	 *            - JSON字符串.
	 */
	public MenuItem2 parseJson(String jsonStr)
	{
		try {
			JSONObject jobj = new JSONObject(jsonStr);
			this.icon = jobj.optString("icon", "");
			this.url = jobj.optString("url", "");
			this.name = jobj.optString("name", "");
			// order is read as text and converted; if it is missing or not numeric, valueOf
			// throws, the catch below swallows it, and color and classes stay unset.
			this.order = Integer.valueOf(jobj.optString("order", ""));
			this.color = jobj.optString("color", "");
			// getJSONArray throws when there is no class array, which also ends parsing quietly;
			// categories added before a failure stay in classes.
			JSONArray jarray = jobj.getJSONArray("class");
			int count = jarray.length();
			for (int i = 0; i < count; i++) {
				JSONObject jobj2 = jarray.getJSONObject(i);
				MenuCategory sClass = new MenuCategory();
				sClass.key = jobj2.getString("ckey");
				sClass.name = jobj2.getString("cname");
				sClass.url = jobj2.getString("curl");
				sClass.order = jobj2.getInt("corder");
				// Categories are appended, so calling parseJson twice on one object accumulates
				// them.
				this.classes.add(sClass);
			}
		} catch (Exception e) {
		} catch (Error e) {
		}
		return this;
	}

	/**
	 * 检测对象的信息是否完整.
	 * 
	 * @return 信息是否完整.
	 */
	public boolean isComplete()
	{
		// color, key and classes are not checked; an order of 0 counts as complete.
		return (!TextUtils.isEmpty(name) && !TextUtils.isEmpty(icon)
				&& !TextUtils.isEmpty(url) && order >= 0);
	}

	/**
	 * 将对象序列化为JSON字符串.
	 * 
	 * @return JSON字符串, 失败时为null.
	 */
	public String toJson()
	{
		String jsonString = null;
		try {
			JSONObject jobj = new JSONObject();
			jobj.put("key", this.key);
			jobj.put("icon", this.icon);
			jobj.put("url", this.url);
			jobj.put("name", this.name);
			// order and corder are written as strings; parseJson converts them back to numbers.
			jobj.put("order", String.valueOf(this.order));
			jobj.put("color", this.color);
			if (this.classes != null) {
				int count = this.classes.size();
				JSONArray jarray = new JSONArray();
				for (int i = 0; i < count; i++) {
					MenuCategory sClass = this.classes.get(i);
					JSONObject jobj2 = new JSONObject();
					jobj2.put("ckey", sClass.key);
					jobj2.put("cname", sClass.name);
					jobj2.put("curl", sClass.url);
					jobj2.put("corder", String.valueOf(sClass.order));
					jarray.put(jobj2);
				}
				jobj.put("class", jarray);
			}
			jsonString = jobj.toString();
		} catch (Exception e) {
		}
		return jsonString;
		
	}

	public MenuCategory getClassAt(int index)
	{
		// A negative or out-of-range index returns null instead of throwing.
		if (this.classes != null && index >= 0 && index < this.classes.size()) {
			return this.classes.get(index);
		}
		return null;
	}

	public MenuItem2(Parcel src)
	{
		// Reads in exactly the order writeToParcel writes: key, name, icon, url, color, order,
		// then classes.
		this.key = src.readString();
		this.name = src.readString();
		this.icon = src.readString();
		this.url = src.readString();
		this.color = src.readString();
		this.order = src.readInt();
		src.readTypedList(this.classes, MenuCategory.CREATOR);
	}

	public static final Creator<MenuItem2> CREATOR = new Creator<MenuItem2>()
	{
		@Override
		public MenuItem2 createFromParcel(Parcel source)
		{
			return new MenuItem2(source);
		}
		
		@Override
		public MenuItem2[] newArray(int size)
		{
			return new MenuItem2[size];
		}
	};

	@Override
	public int describeContents()
	{
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags)
	{
		dest.writeString(this.key);
		dest.writeString(this.name);
		dest.writeString(this.icon);
		dest.writeString(this.url);
		dest.writeString(this.color);
		dest.writeInt(this.order);
		dest.writeTypedList(this.classes);
	}
}
