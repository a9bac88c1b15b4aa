/*
 * Copies bookmarks from a JSON file under the app's files directory into the HomeRoomDB bookmark
 * table, then deletes the file. migrate checks the file with isBookmarkExists, gets rows from
 * generateBookmarks, queues one insert per row and calls deleteBookmarkFile. generateBookmarks
 * parses the file into a TagBean tree, processBookmarks flattens its leaves into a TreeSet ordered
 * by BookmarkComparator, and each leaf becomes a BooksBean with only its name and url.
 */
package com.peltalio.browser.db.migrate;

import android.content.Context;

import com.peltalio.browser.PowerApplication;
import com.peltalio.browser.db.BooksBean;
import com.peltalio.browser.db.BooksDao;
import com.peltalio.browser.db.HomeRoomDB;

import evlenia.BackgroundScheduler;
import io.reactivex.Completable;
import evlenia.StorageUtils;
import evlenia.MainScheduler;
import io.reactivex.disposables.Disposable;
import evlenia.StringDecoder;
import io.reactivex.CompletableObserver;

import com.google.gson.Gson;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;

import org.json.JSONException;
import org.json.JSONObject;

public class TagsMigration {
    public static void migrate(Context context) {
        if (isBookmarkExists()) {
            List<BooksBean> booksBeans = generateBookmarks();
            BooksDao bookmarkDao = HomeRoomDB.getInstance().bookmarkDao();
            for (BooksBean booksBean : booksBeans) {
                Completable completable = bookmarkDao.insert(booksBean);
                Completable onIo = completable.subscribeOn(BackgroundScheduler.io());
                Completable onMain = onIo.observeOn(MainScheduler.mainThread());
                // The insert results are ignored
                onMain.subscribe(new CompletableObserver() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onComplete() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                });
            }
            // Runs right after the inserts are subscribed, not after they complete, so the file is
            // removed even if an insert later fails.
            deleteBookmarkFile();
        }
    }

    /**
     * TAG == Bookmark
     */

    public static boolean isBookmarkExists() {
        try {

            String absolutePath = PowerApplication.instance.getFilesDir().getAbsolutePath();
            // Strips a decoded segment from the files directory path before appending the decoded
            // file name; generateBookmarks and deleteBookmarkFile repeat these steps, so a change
            // here must be mirrored there.
            absolutePath = absolutePath.replace(StringDecoder.decode(new byte[]{}, new byte[]{}), "");

            File bookmarkFile = new File(absolutePath + StringDecoder.decode(new byte[]{}, new byte[]{}));

            return bookmarkFile.exists();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Any exception while building the path reports the file as absent, which makes migrate do
        // nothing.
        return false;
    }

    public static List<BooksBean> generateBookmarks() {
        List<BooksBean> bookmarkEntities = new ArrayList<>();
        // Orders leaves by their date_added text; because BookmarkComparator returns 0 only for
        // the same object, entries with equal or missing dates are all kept.
        Set<TagBean> entitySet = new TreeSet<>(new BookmarkComparator());
        String absolutePath = PowerApplication.instance.getFilesDir().getAbsolutePath();
        absolutePath = absolutePath.replace(StringDecoder.decode(new byte[]{}, new byte[]{}), "");
        try {
            String bookmarkData = StorageUtils.readText(absolutePath + StringDecoder.decode(new byte[]{}, new byte[]{}));
            JSONObject dataJson = new JSONObject(bookmarkData);
            // Descends two nested objects by decoded key; a missing key throws JSONException,
            // which is caught below, so the method returns an empty list instead of failing.
            dataJson = dataJson.getJSONObject(StringDecoder.decode(new byte[]{}, new byte[]{})).getJSONObject(StringDecoder.decode(new byte[]{}, new byte[]{}));
            TagBean bookmarkEntity = new Gson().fromJson(dataJson.toString(), TagBean.class);
            processBookmarks(entitySet, bookmarkEntity);
        } catch (IOException | JSONException e) {
            e.printStackTrace();
        }
        for (TagBean entity : entitySet) {
            BooksBean bookmarkEntityTemp = new BooksBean();
            bookmarkEntityTemp.pageTitle = entity.name;
            bookmarkEntityTemp.pageUrl = entity.url;
            bookmarkEntities.add(bookmarkEntityTemp);
        }
        return bookmarkEntities;
    }

    public static void deleteBookmarkFile() {
        try {
            String absolutePath = PowerApplication.instance.getFilesDir().getAbsolutePath();
            absolutePath = absolutePath.replace(StringDecoder.decode(new byte[]{}, new byte[]{}), "");
            File bookmarkFile = new File(absolutePath + StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (bookmarkFile.exists()) {
                bookmarkFile.delete();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * A node whose children is null is a leaf and is kept only if it has a url; a node with a
     * children list, even an empty one, adds only its descendants, never itself.
     */
    private static void processBookmarks(Set<TagBean> bookmarkEntitys, TagBean bookmarkEntity) {
        if (bookmarkEntity.children == null) {
            if (bookmarkEntity.url != null) {
                bookmarkEntitys.add(bookmarkEntity);
            }
        } else {
            for (TagBean child : bookmarkEntity.children) {
                processBookmarks(bookmarkEntitys, child);
            }
        }
    }

    public static class BookmarkComparator implements Comparator<TagBean> {
        private BookmarkComparator() {}

        @Override
        public int compare(TagBean o1, TagBean o2) {
            // Dates compare as strings, so "9" sorts after "10" because '9' is greater than '1'.
            if (o1.date != null && o2.date != null && !o1.date.equals(o2.date)) {
                return o1.date.compareTo(o2.date);
            } else {
                // Null or equal dates land here: the result is 0 only for the same instance,
                // otherwise 1, so the TreeSet places the new entry after the one it is compared
                // with.
                return o1 == o2 ? 0 : 1;
            }
        }
    }
}
