/*
 * Holds the latest news item, weather forecast, media item and custom content entry, each with a
 * loaded flag, and fetches them through four repository objects. Load callbacks store a non-null
 * result, set the matching flag and, except for weather, fetch the item's image with Glide into
 * BitmapCache under a key. Reload methods clear the flag first and run the fetch on an IO thread;
 * news and content go through NewsLoadTask and ContentLoadTask, which report back via NewsCallback
 * and ContentEntryCallback. Callers read the fields, and getBitmapFromCache, once a flag is true.
 */
package evlenia;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.blankj.utilcode.util.ThreadUtils;
import com.garralia.weather.model.ResponseWeatherForecast;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.transition.Transition;
import com.manage.file.db.bean.CustomContentEntity;
import com.manage.file.db.bean.MediaNotifyItemBean;
import com.manage.file.db.bean.NewsBean;

import java.util.List;
import java.util.concurrent.TimeUnit;

public class MainContentLoader {
    public NewsPager newsRepository = new NewsPager();
    public CustomContentManager contentRepository = new CustomContentManager();
    public NewsBean news;
    public ResponseWeatherForecast weather;

    public MediaNotifyItemBean media;
    public CustomContentEntity content;
    /**
     * A flag is false both while a load is still running and after a news, media or content load
     * that returned null; weather sets its flag for any value.
     */
    public boolean newsLoaded, contentLoaded, weatherLoaded, mediaLoaded;
    /**
     * Filled lazily by getInstance; shared by all callers of getInstance.
     */
    public static MainContentLoader instance;
    public WeatherLoader weatherLoader = new WeatherLoader();
    public MediaRepository mediaRepository = new MediaRepository();

    /**
     * Checks for null once without the lock and again inside the class lock, so two first callers
     * that race still create the instance under the lock.
     */
    public static MainContentLoader getInstance() {
        if (instance == null) {
            synchronized (MainContentLoader.class) {
                if (instance == null) {
                    instance = new MainContentLoader();
                }
            }
        }
        return instance;
    }

    // Loads weather, media, news and content in the background after a two-second delay.
    public void loadAll(final Context context) {
        // The four loads are started one after another on the same IO worker, in this order, and
        // each reports its result through its own callback.
        ThreadUtils.executeByIoWithDelay(new ThreadUtils.SimpleTask<String>() {
            @Override
            public String doInBackground() {
                loadWeather(context);
                loadMedia(context);
                loadNews(context);
                loadContent(context);
                return null;
            }

            @Override
            public void onSuccess(String t2) {
            }
        }, 2L, TimeUnit.SECONDS);
    }

    public final void loadWeather(Context context) {
        if (weatherLoader == null) return;
        // The value is stored without a null check, so weatherLoaded turns true even when the
        // forecast is null.
        weatherLoader.loadForecast(context, WeatherManager.defaultWeatherTypes(), value -> {
            setWeather(value);
        });
    }
    private void setWeather(ResponseWeatherForecast value) {
        weatherLoaded = true;
        weather = value;
    }

    public final void loadMedia(Context context) {
        if (mediaRepository == null) return;
        // The callback captures the context so the cover image can be fetched once the item
        // arrives.
        mediaRepository.loadItemAsync(media->applyMedia(context,media));
    }

    private void applyMedia(Context context, MediaNotifyItemBean value) {
        if(value!=null) {
            mediaLoaded=true;
            media = value;
            // The cover bitmap is cached under keyCover, so readers pass keyCover to
            // getBitmapFromCache.
            loadImage(context, keyCover, media.getCover());
        }
    }
    public void refreshMediaCover(Context context) {
        // The flag is cleared before the null check, so with no repository it stays false.
        mediaLoaded=false;
        if (mediaRepository == null) return;
        mediaRepository.loadItemAsync(item->applyRefreshedMedia(context,item));
    }
    private void applyRefreshedMedia(Context context, MediaNotifyItemBean value) {
        if(value!=null) {
            mediaLoaded=true;
            media = value;
            loadImage(context, keyCover, media.getCover());
        }
    }

    public void reloadNews(Context context) {
        // Cleared first so readers treat the old news as stale until NewsCallback stores a new
        // item.
        newsLoaded=false;
        if (newsRepository == null) return;
        ThreadUtils.executeByIo(new NewsLoadTask(MainContentLoader.this,context));
    }
    public final void loadNews(Context context) {
        if (newsRepository == null) return;
        // The false argument is passed through as the repository's option for this first page.
        newsRepository.loadPage(context,false, new NewsView() {
            @Override
            public void onNewsLoaded(NewsBean newsBean) {
                if(newsBean==null)return;
                MainContentLoader.this.newsLoaded=true;
                MainContentLoader.this.news=newsBean;
                // The image is cached under a decoded key; a reader must use the same key with
                // getBitmapFromCache.
                loadImage(context,StringDecoder.decode(new byte[]{}, new byte[]{}), newsBean.getImg());


            }

            @Override
            public void onNewsListLoaded(List data) {
                // List results are handed to NewsBinder together with this callback.
                NewsBinder.bindNewsList(this, data);
            }
        });
    }
    public void reloadWeather(Context context) {
        weatherLoaded = false;
        if (weatherLoader == null) return;

        ThreadUtils.executeByIo(new ThreadUtils.SimpleTask<String>() {
            @Override
            public String doInBackground() {
                // loadForecast is started from the IO thread, and applyWeather then writes the
                // same two fields as setWeather.
                MainContentLoader.this.weatherLoader.loadForecast(context, WeatherManager.defaultWeatherTypes(), value -> applyWeather(value));

                return null;
            }

            private void applyWeather(ResponseWeatherForecast value) {
                weatherLoaded = true;
                weather = value;
            }

            @Override
            public void onSuccess(String unused) {}
        });
    }

    public void reloadContent(Context context){
        // Cleared first so content is treated as stale until ContentEntryCallback stores a new
        // entry.
        contentLoaded=false;
        if (contentRepository == null) return;
        ThreadUtils.executeByIo(new ContentLoadTask(MainContentLoader.this,context));
    }

    public final void loadContent(Context context) {
        if (contentRepository == null) return;
        // Unlike reloadContent, which calls advance, this calls load on the repository.
        contentRepository.load(context, new CustomContentManager.ContentCallback() {
            @Override
            public void onEntry(CustomContentEntity customForm) {
                if(customForm==null)return;
                contentLoaded=true;
                content=customForm;
                loadImage(context,StringDecoder.decode(new byte[]{}, new byte[]{}),content.getImg_url());
            }
        });
    }

    /**
     * Cache keys for stored bitmaps; keyCover is the one used for media covers.
     */
    public static final String
            keyWeather = StringDecoder.decode(new byte[]{}, new byte[]{}),
            keyNews = StringDecoder.decode(new byte[]{}, new byte[]{}),
            keyContent = StringDecoder.decode(new byte[]{}, new byte[]{}),

            keyCover = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * Any exception from the cache is printed and dropped, so a failed put never reaches the Glide
     * callback.
     */
    public final void cacheBitmap(String key, Bitmap bitmap) {
        try {
            BitmapCache.getInstance().put(key,bitmap);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Fetches the url as a Bitmap and caches it under key once Glide delivers it to the
     * CustomTarget; a failure is logged with the url and the Glide message.
     */
    public final void loadImage(@NonNull Context context, String key, String url) {
        Glide.with(context).asBitmap().load(url).listener(new RequestListener<Bitmap>() {
            @Override
            public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Bitmap> target, boolean isFirstResource) {

                // Starts empty so the log still gets a message when Glide reports no exception.
                String msg="";
                if(e!=null)msg = e.getMessage();
                // The string concatenation logs a null url as the text "null" instead of throwing.
                EventLogger.logUrlType(StringDecoder.decode(new byte[]{}, new byte[]{}), ""+url,msg);

                // Returning false lets Glide continue with its normal failure handling.
                return false;
            }

            @Override
            public boolean onResourceReady(Bitmap resource, Object model, Target<Bitmap> target, DataSource dataSource, boolean isFirstResource) {

                // Returning false lets Glide deliver the bitmap to the target below, where the
                // caching happens.
                return false;
            }
        }).into(new CustomTarget<Bitmap>() {
            @Override
            public void onLoadStarted(@Nullable Drawable placeholder) {

            }

            @Override
            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {

                // Runs on Glide's callback, so the cache fills after loadImage has already
                // returned.
                cacheBitmap(key, resource);
            }
            @Override
            public void onLoadCleared(@Nullable Drawable placeholder) {

            }
        });
    }

    /**
     * Returns null when the cache throws, so callers must handle null.
     */
    public Bitmap getBitmapFromCache(String key) {
        try {
            return BitmapCache.getInstance().get(key);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
