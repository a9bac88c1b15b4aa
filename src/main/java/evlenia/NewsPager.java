/*
 * Pages through a downloaded news list for a NewsView, keeping an item index, a page index and an
 * item count both in fields and in Prefs, and the raw response in a cache file. loadPage first
 * restores the counters from Prefs. resetIfExpired then chooses between a fresh fetch on a new day
 * and loadNextItem, which refetches once the item index passes the count, parses the cache file
 * when the list is empty but a count is stored, and otherwise shows the next page. fetchNews posts
 * the request body; on success it saves the request time, parses and caches the response, and
 * failures retry after 2 s. parseResponse rebuilds the list and hands it to nextPage.
 */
package evlenia;

import android.app.Application;
import android.content.Context;
import android.os.Handler;

import androidx.annotation.NonNull;

import com.manage.file.db.bean.NewsBean;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class NewsPager {
    public final String prefKey;
    public final String cacheSubdir;
    public final String fileName;
    /**
     * Holds the whole parsed response; parseResponse clears and refills it, and resetIfExpired
     * clears it on a new day.
     */
    public final ArrayList<NewsBean> newsItems;
    public final int pageSize;
    /**
     * Counts consecutive failed fetches; it is reset to 0 on success, and retries happen only
     * while it is below 5.
     */
    public int retryCount;
    /**
     * Created on the constructing thread's looper, so delayed retries run on that thread.
     */
    public final Handler handler;
    public int pageIndex;
    public int itemIndex;
    public int newsCount;

    public NewsPager() {
        prefKey = StringDecoder.decode(new byte[]{},
                new byte[]{});
        newsItems = new ArrayList<>();
        itemIndex = -1;// 当前正在显示的新闻索引
        newsCount = 0;  // 新闻总数量
        pageSize = 5;   // 每页新闻数量
        retryCount = 0;
        cacheSubdir = StringDecoder.decode(new byte[]{}, new byte[]{});
        fileName = StringDecoder.decode(new byte[]{}, new byte[]{});
        handler = new Handler();
        pageIndex = -1;//当前页数
    }

    public final void writeCache(@NonNull Context context, @NonNull String newsInfo) {
        // If the file cannot be created, the response is silently left uncached.
        File cacheDir = FileStore.getCacheSubdir(context, cacheSubdir);
        File file = new File(cacheDir, fileName);
        if (!file.exists()) {
            try {
                file.createNewFile();
            } catch (IOException e) {
                return;
            }
        }
        FileStore.writeText(file.getPath(), newsInfo);
    }

    // 从缓存加载新闻数据，如果不存在，则发起请求
    public final void loadFromCache(@NonNull Context context, boolean isActive, NewsView view) {
        File cacheDir = FileStore.getCacheSubdir(context, cacheSubdir);
        File file = new File(cacheDir, fileName);
        if (!file.exists()) {
            fetchNews(context, isActive, view);
            return;
        }
        try {
            String content = FileStore.readText(file.getPath());
            // Read errors here and parse errors inside parseResponse are only printed, so the view
            // receives nothing from a corrupt cache.
            parseResponse(content, isActive, view, true);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // 加载下一页新闻
    public final void nextPage(@NonNull Context ctx, boolean isActive, NewsView view) {
        if (isActive) {
            // 这次显示结束的时候应该的位置
            int endIndex = newsItems.size() - pageIndex * pageSize;
            // Pages are taken from the end of the list backwards. Example with 12 items and
            // pageSize 5: pageIndex 1 shows items 7..11 and pageIndex 2 shows 2..6. pageIndex 3
            // gives -3, so it wraps to items 0..4, and pageIndex becomes 1 after the increment.
            if (endIndex <= 0) {
                pageIndex = 0;
                endIndex = 0;
            }

            List<NewsBean> sublist = newsItems.subList(endIndex,
                    Math.min(endIndex + pageSize, newsItems.size()));

            view.onNewsListLoaded(sublist);

            pageIndex++;

            Prefs.putValue(ctx, StringDecoder.decode(new byte[]{},
                    new byte[]{}), pageIndex);
        } else {
            // Inactive mode shows one item; itemIndex must already be a valid index into newsItems
            // here.
            view.onNewsLoaded(newsItems.get(itemIndex));
        }
    }

    // 构建请求体
    public final String buildRequestBody(@NonNull Context context) {
        // A JSONException is only printed, and the fields added before it are still returned.
        JSONObject json = new JSONObject();
        try {
            json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 1);
            json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 30);

            JSONObject deviceInfo = new JSONObject();
            deviceInfo.put(StringDecoder.decode(new byte[]{},
                    new byte[]{}), DeviceUtils2.getDeviceModel());// 设备型号
            deviceInfo.put(StringDecoder.decode(new byte[]{},
                    new byte[]{}), DeviceUtils2.getOsVersion());// 系统版本
            deviceInfo.put(StringDecoder.decode(new byte[]{},
                    new byte[]{}), context.getPackageName());// 应用包名
            json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), deviceInfo);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return json.toString();
    }


    // 请求新闻数据，失败时延迟重试
    public final void fetchNews(@NonNull Context context, boolean isActive, NewsView view) {

        String body = buildRequestBody(context);// 获取请求体

        NetClient.getInstance().post(context, body, new NetClient.Callback2<String>() {
            @Override
            public void onSuccess(String body) {
                Application application = AppManager.application;

                // The request time is saved only when the application object is available.
                if (application != null) {
                    Prefs.putValue(application, StringDecoder.decode(new byte[]{},
                                    new byte[]{}),
                            System.currentTimeMillis());// 保存当前请求时间
                }

                retryCount = 0;
                // Parsing runs before the cache write, and the raw body is what gets cached.
                parseResponse(body, isActive, view, false);
                writeCache(context, body);
            }

            private void retryFetch(Context context, boolean isActive, NewsView view) {
                fetchNews(context, isActive, view);
                // The counter is raised after the new request is issued, within the same posted
                // task.
                retryCount++;
            }

            @Override
            public void onFailure(String e) {
                // Each failure while retryCount is below 5 schedules another attempt 2000 ms
                // later, so one initial try and up to five retries run before only an error is
                // logged.
                if (retryCount < 5) {
                    handler.postDelayed(() -> retryFetch(context, isActive, view), 2000L);// 延迟重试
                } else {
                    EventLogger.logError(StringDecoder.decode(new byte[]{},
                            new byte[]{}));// 记录日志
                }
            }
        });

    }


    /**
     * 判断今天是否尚未获取过，若是则重置序号、页数和新闻数量
     *
     * @param context 应用程序的Context对象
     * @return 如果今天尚未获取过，则返回true；否则返回false
     */
    public final boolean resetIfExpired(Context context) {
        // 获取上次请求时间戳
        long lastRequestTime = (long) Prefs.getValue(context,
                StringDecoder.decode(new byte[]{}, new byte[]{}), 0L);

        // Despite its name, isSameDay is true when the last request was not on the same day as
        // now, and that is the case that resets the state.
        boolean isSameDay = !DateUtils.isSameDay(System.currentTimeMillis(), lastRequestTime);// 判断是否过期

        if (isSameDay) {
            itemIndex = 0;// 重置新闻序号

            Prefs.putValue(context, StringDecoder.decode(new byte[]{},
                    new byte[]{}), itemIndex);// 保存新闻序号

            // The page index restarts at 1, the same default that loadPage reads.
            pageIndex = 1;// 重置页数

            Prefs.putValue(context, StringDecoder.decode(new byte[]{},
                    new byte[]{}), pageIndex);// 保存页数

            newsCount = 0;// 重置新闻数量

            Prefs.putValue(context, StringDecoder.decode(new byte[]{},
                    new byte[]{}), 0);
            newsItems.clear();
        }
        return isSameDay;
    }


    /**
     * A missing field makes getString or getJSONArray throw, and the item becomes null, which
     * parseResponse skips; an empty image list gives an empty image string.
     */
    public final NewsBean parseNews(JSONObject item) {
        try {
            String title = item.getString(StringDecoder.decode(new byte[]{}, new byte[]{}));
            JSONArray listArray =
                    item.getJSONArray(StringDecoder.decode(new byte[]{}, new byte[]{}));
            String image = listArray.length() > 0 ?
                    listArray.getJSONObject(0).getString(StringDecoder.decode(new byte[]{}, new byte[]{})) : "";
            String cate = item.getString(StringDecoder.decode(new byte[]{},
                    new byte[]{}));
            String summary = item.getString(StringDecoder.decode(new byte[]{},
                    new byte[]{}));
            String date = item.getString(StringDecoder.decode(new byte[]{},
                    new byte[]{}));

            return new NewsBean(title, image, cate, summary, date);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return null;
    }


    /**
     * 加载页面内容
     *
     * @param context Application或者Activity的Context对象
     */
    public void loadPage(@NonNull Context context, boolean isActive, NewsView view) {
        // The -1 and 0 sentinels mean a counter has not been read from Prefs yet; a count of 0 is
        // read again on every call.
        if (itemIndex == -1) {
            itemIndex = (int) Prefs.getValue(context, StringDecoder.decode(new byte[]{},
                    new byte[]{}), 0);
        }
        if (pageIndex == -1) {
            pageIndex = (int) Prefs.getValue(context, StringDecoder.decode(new byte[]{}
                    , new byte[]{}), 1);
        }
        if (newsCount == 0) {
            newsCount = (int) Prefs.getValue(context,
                    StringDecoder.decode(new byte[]{}, new byte[]{}), 0);
        }

        boolean isReset = resetIfExpired(context);// 查询当天是否已经获取过

        // On a new day the state was just reset, so fresh news is fetched instead of paging.
        if (isReset) {
            fetchNews(context, isActive, view);
        } else {
            loadNextItem(context, isActive, view);
        }
    }

    /**
     * Persists the incremented index before paging, so a restart resumes after this item.
     */
    public void advanceItem(@NonNull Context context, boolean isActive, NewsView view) {
        itemIndex = itemIndex + 1;// 增加序号
        Prefs.putValue(context, StringDecoder.decode(new byte[]{},
                new byte[]{}), itemIndex);// 保存序号

        loadNextItem(context, isActive, view);
    }

    public final void parseResponse(@NonNull String response, boolean isActive, NewsView view,
                                    boolean isFromCache) {
        try {
            // The list is cleared first, so an exception partway through leaves only the items
            // parsed so far, while newsCount keeps its old value.
            newsItems.clear();// 清空list集合

            JSONObject entireObject = new JSONObject(response);
            JSONObject nestedObject = entireObject.getJSONObject(StringDecoder.decode(new byte[]{},
                    new byte[]{}));
            JSONArray dataArray =
                    nestedObject.getJSONArray(StringDecoder.decode(new byte[]{}, new byte[]{}));

            for (int i = 0; i < dataArray.length(); i++) {
                JSONObject data = dataArray.getJSONObject(i);
                NewsBean model = parseNews(data);
                if (model != null) {
                    newsItems.add(model);
                }
            }
            newsCount = newsItems.size();// 获取新闻总数量

            // Prefs and paging here use AppManager.application rather than a caller's context.
            Prefs.putValue(AppManager.application,
                    StringDecoder.decode(new byte[]{}, new byte[]{}), newsCount);// 保存新闻数量

            // An empty result leaves the view untouched.
            if (newsCount > 0) {
                nextPage(AppManager.application, isActive, view);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    // 根据当前序号显示新闻，必要时从缓存或网络加载
    public final void loadNextItem(@NonNull Context context, boolean isActive, NewsView view) {
        // Without a view, nothing is loaded at all.
        if (view == null) {
            return;
        }
        try {
            // 判断新闻序号是否超出新闻总数
            if (itemIndex >= newsCount) {
                itemIndex = 0;// 重置新闻序号

                // These resets are not written to Prefs here; the fetched response sets newsCount
                // again.
                newsCount = 0;// 重置新闻数量

                pageIndex = 1;// 重置页数

                fetchNews(context, isActive, view);
            } else {
                if (newsItems.isEmpty()) {
                    // An empty list with a stored count occurs when the counters were restored
                    // from Prefs but the list was not, so the cache file is parsed instead of
                    // fetching.
                    if (newsCount > 0) {
                        loadFromCache(context, isActive, view);// 加载缓存
                    } else {
                        fetchNews(context, isActive, view);// 获取新闻数据
                    }
                } else {
                    nextPage(context, isActive, view);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


}
