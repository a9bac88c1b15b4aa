/*
 * Holds typed references to the views of a news list layout, whose root is a SmartRefreshLayout
 * that contains a RecyclerView. inflate builds the view tree and hands it to bind, which finds the
 * list by id and throws if it is missing. The root object serves as both rootView and
 * refreshLayout.
 */
package evlenia;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.peltalio.browser.R;

@SuppressWarnings({"unchecked", "UnnecessaryLocalVariable"})
public final class NewsListBinding implements ViewBinding {
  @NonNull
  public final RecyclerView newsList;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final SmartRefreshLayout rootView;

  public NewsListBinding(@NonNull SmartRefreshLayout rootView, @NonNull RecyclerView newsList,
      @NonNull SmartRefreshLayout refreshLayout) {
    this.rootView = rootView;
    this.newsList = newsList;
    this.refreshLayout = refreshLayout;
  }

  @Override
  @NonNull
  public SmartRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewsListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewsListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The layout is inflated unattached and added by hand afterwards, so bind gets the same root
    // either way; attachToParent true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.l_, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewsListBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets a missing view break out to the error path while id still holds the
    // resource that was not found.
    missingId: {
      RecyclerView newsList = ViewBindings.findChildViewById(rootView, id = R.id.ip);
      if (newsList == null) {
        break missingId;
      }

      // The root itself is the refresh layout, so a root of another type fails with
      // ClassCastException.
      SmartRefreshLayout refreshLayout = (SmartRefreshLayout) rootView;

      return new NewsListBinding((SmartRefreshLayout) rootView, newsList, refreshLayout);
    }
    // Turns the missing id into its resource name, which is appended to a decoded message prefix.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode(new byte[]{76, 45, 114, 55, 104, 42, 102,
        100, 115, 33, 112, 49, 104, 54, 100, 32, 33, 50, 104, 33, 118, 100, 118, 45, 117, 44, 33,
        13, 69, 126, 33}, new byte[]{1, 68}).concat(missingId));
  }
}
