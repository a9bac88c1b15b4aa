/*
 * Retrofit interface that posts a NewsRequest body to /recommend/consult and returns a
 * NewsResponse call.
 */
package evlenia;

import com.component.news.model.NewsRequest;
import com.component.news.model.NewsResponse;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

public interface NewsApi {


    @POST("/recommend/consult")
    @NonNull
    Call<NewsResponse> consult(@Body @NonNull NewsRequest body);
}
