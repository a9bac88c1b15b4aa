package evlenia;

import com.google.gson.reflect.TypeToken;
import com.peltalio.browser.model.NewsTabEntity;

import java.util.List;

// Carries the generic list type used to deserialize the stored news tabs
public final class NewsTabListType extends TypeToken<List<? extends NewsTabEntity>> {
}
