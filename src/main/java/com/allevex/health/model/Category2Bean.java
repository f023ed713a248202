/*
 * Holds a category with an id, a level, a name and a list of strings, and can be passed as a
 * Parcel. The Parcel constructor and writeToParcel must handle data, id, level and name in that
 * order. toString builds a readable dump for logging.
 */
package com.allevex.health.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class Category2Bean implements Parcelable {

    private List<String> data;
    private int id;
    private int level;
    private String name;

    public Category2Bean() {
    }

    /**
     * Reads the fields back in the order writeToParcel writes them: first the list, then two ints,
     * then the name.
     */
    protected Category2Bean(Parcel in) {
        // createStringArrayList is the read counterpart of writeStringList, and it builds a new
        // ArrayList.
        data = in.createStringArrayList();
        id = in.readInt();
        level = in.readInt();
        name = in.readString();
    }

    public static final Creator<Category2Bean> CREATOR = new Creator<Category2Bean>() {
        @Override
        public Category2Bean createFromParcel(Parcel in) {
            return new Category2Bean(in);
        }

        @Override
        public Category2Bean[] newArray(int size) {
            return new Category2Bean[size];
        }
    };

    public List<String> getData() {
        return data;
    }

    public int getId() {
        return id;
    }

    public int getLevel() {
        return level;
    }

    public String getName() {
        return name;
    }

    public void setData(List<String> data) {
        this.data = data;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * Shows the list through its own toString, and puts the name in single quotes so that empty or
     * space-padded names stay visible.
     */
    @Override
    public String toString() {
        return "Category2Bean{" +
                "data=" + data +
                ", id=" + id +
                ", level=" + level +
                ", name='" + name + '\'' +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The list goes first; moving it would break the positional reads in the constructor.
        dest.writeStringList(data);
        dest.writeInt(id);
        dest.writeInt(level);
        dest.writeString(name);
    }
}
