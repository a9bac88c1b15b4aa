/*
 * Declares the Room database over the history and book entities and hands out one lazily built
 * instance, created with the application context from Utils.
 */
package com.peltalio.browser.db;

import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;

import com.blankj.utilcode.util.Utils;

import evlenia.StringDecoder;

@Database(entities = {HistoryBean.class, BooksBean.class}, version = 1)
public abstract class HomeRoomDB extends RoomDatabase {


    // volatile so that the double-checked lock in getInstance publishes a fully built database to
    // other threads.
    private static volatile HomeRoomDB INSTANCE;

    public static HomeRoomDB getInstance() {
        if (INSTANCE == null) {
            synchronized (HomeRoomDB.class) {
                if (INSTANCE == null) {
                    INSTANCE = Room.databaseBuilder(Utils.getApp(),
                            HomeRoomDB.class, StringDecoder.decode(new byte[]{}, new byte[]{})).build();
                }
            }
        }
        return INSTANCE;
    }


    public abstract HistoryBeanDao historyDao();

    public abstract BooksDao bookmarkDao();


}
