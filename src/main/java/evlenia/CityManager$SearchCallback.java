/*
 * Retrofit callback for a city search that hands the parsed ResponseCitySearch, or null, to a
 * Kotlin function. On a successful response, the search keyword is stamped onto the body before
 * delivery. An HTTP error and a network failure both deliver null, so the callback cannot tell
 * them apart.
 */
package evlenia;

import com.garralia.weather.model.ResponseCitySearch;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

@SourceDebugExtension("SMAP\nCityManager.kt\nKotlin\n*S Kotlin\n*F\n+ 1 CityManager.kt\ncom/browser/weather/manager/CityManager$requestSearchCity$1\n+ 2 CommonExt.kt\nweather/common/utils/CommonExt\n*L\n1#1,283:1\n46#2,2:284\n42#2,2:286\n42#2,2:288\n*S KotlinDebug\n*F\n+ 1 CityManager.kt\ncom/browser/weather/manager/CityManager$requestSearchCity$1\n*L\n78#1:284,2\n85#1:286,2\n93#1:288,2\n*E\n")
public final class CityManager$SearchCallback implements Callback<ResponseCitySearch> {
      /**
       * Null for coordinate searches, which then set a null keyword on the response body.
       */
      public final String keyword;
      public final Function1<ResponseCitySearch, Unit> callback;


      public CityManager$SearchCallback(String keyword, Function1<? super ResponseCitySearch, Unit> callback) {
         this.keyword = keyword;
         this.callback = (Function1<ResponseCitySearch, Unit>)callback;
      }

      @Override
      public void onResponse(@NotNull Call<ResponseCitySearch> call, @NotNull Response<ResponseCitySearch> response) {

         if (response.isSuccessful()) {
            ResponseCitySearch body = response.body();
            if (body != null) {
               body.setKeyword(this.keyword);
            }

            // A successful response with no body still invokes the callback, with null.
            this.callback.invoke(body);
         } else {
            response.errorBody();

            this.callback.invoke(null);
         }
      }

      @Override
      public void onFailure(@NotNull Call<ResponseCitySearch> call, @NotNull Throwable throwable) {

         this.callback.invoke(null);
      }
   }
