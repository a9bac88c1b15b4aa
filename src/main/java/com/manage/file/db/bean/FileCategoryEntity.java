/*
 * Models a list of file categories, where each DataBean pairs an int tag with a list of type
 * strings. Both levels implement Parcelable, so they can travel through an Android Bundle or
 * Intent. DataBean writes its tag and then its string list, and its Parcel constructor reads them
 * back in the same order.
 */
package com.manage.file.db.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class FileCategoryEntity implements Parcelable {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }


    public static class DataBean implements Parcelable {

        private int tag;
        private List<String> type;


        public DataBean(int tag, List<String> type) {
            this.tag = tag;
            this.type = type;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // The tag must be written before the list because the Parcel constructor reads in
            // exactly this order. Changing the order on only one side makes the list read start at
            // the wrong position.
            dest.writeInt(this.tag);
            dest.writeStringList(this.type);
        }

        public DataBean(Parcel in) {
            this.tag = in.readInt();
            // createStringArrayList returns a new ArrayList holding the written strings, or null
            // if a null list was written.
            this.type = in.createStringArrayList();
        }

        /**
         * Android finds this field by the name CREATOR when rebuilding a DataBean from a parcel,
         * so it must stay public, static, final and keep that name.
         */
        public static final Creator<DataBean> CREATOR = new Creator<DataBean>() {
            @Override
            public DataBean createFromParcel(Parcel source) {
                return new DataBean(source);
            }

            @Override
            public DataBean[] newArray(int size) {
                // Only allocates an array of nulls of the requested size; the framework fills it.
                return new DataBean[size];
            }
        };

        @Override
        public int describeContents() {
            // Zero means the parcelled content holds no file descriptors.
            return 0;
        }

        public int getTag() {
            return tag;
        }

        public void setTag(int tag) {
            this.tag = tag;
        }

        public List<String> getType() {
            return type;
        }

        public void setType(List<String> type) {
            this.type = type;
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }

    public FileCategoryEntity(Parcel in) {
    }

    public static final Creator<FileCategoryEntity> CREATOR = new Creator<FileCategoryEntity>() {
        @Override
        public FileCategoryEntity createFromParcel(Parcel source) {
            return new FileCategoryEntity(source);
        }

        @Override
        public FileCategoryEntity[] newArray(int size) {
            return new FileCategoryEntity[size];
        }
    };
}
