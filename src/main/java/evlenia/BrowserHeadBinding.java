/*
 * View binding for a header layout that holds four image views, a nested ConstraintLayout and a
 * RecyclerView. inflate builds the view tree from R.layout.h4 and hands its root to bind. bind
 * looks up each child by id in a fixed order and stops at the first one it cannot find. A missing
 * child raises a NullPointerException naming that id's resource, so a removed or retyped view
 * fails when binding rather than later when it is used.
 */
package evlenia;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.peltalio.browser.R;

public final class BrowserHeadBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final ImageView collectIcon;

  @NonNull
  public final ImageView refreshIcon;

  @NonNull
  public final ImageView shareIcon;

  @NonNull
  public final ImageView tabIcon;

  @NonNull
  public final ConstraintLayout headLayout;

  @NonNull
  public final RecyclerView settingList;

  /**
   * Receives views that bind has already located; getRoot later returns the rootView passed here.
   */
  public BrowserHeadBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivCollect,
      @NonNull ImageView ivRefresh, @NonNull ImageView ivShare, @NonNull ImageView ivTab,
      @NonNull ConstraintLayout llHead, @NonNull RecyclerView settingRecyclerList) {
    this.root = rootView;
    this.collectIcon = ivCollect;
    this.refreshIcon = ivRefresh;
    this.shareIcon = ivShare;
    this.tabIcon = ivTab;
    this.headLayout = llHead;
    this.settingList = settingRecyclerList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static BrowserHeadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BrowserHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false so the parent only supplies layout params. The root is
    // then added to the parent explicitly when the caller asks for it.
    View root = inflater.inflate(R.layout.h4, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BrowserHeadBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets each failed lookup break out while id still holds the id that was not
    // found, so the message below names that exact view.
    missingId: {
      id = R.id.t8;
      ImageView ivCollect = ViewBindings.findChildViewById(rootView, id);
      if (ivCollect == null) {
        break missingId;
      }

      id = R.id.u0;
      ImageView ivRefresh = ViewBindings.findChildViewById(rootView, id);
      if (ivRefresh == null) {
        break missingId;
      }

      id = R.id.u6;
      ImageView ivShare = ViewBindings.findChildViewById(rootView, id);
      if (ivShare == null) {
        break missingId;
      }

      id = R.id.ug;
      ImageView ivTab = ViewBindings.findChildViewById(rootView, id);
      if (ivTab == null) {
        break missingId;
      }

      id = R.id.wf;
      ConstraintLayout llHead = ViewBindings.findChildViewById(rootView, id);
      if (llHead == null) {
        break missingId;
      }

      id = R.id.a6z;
      RecyclerView settingRecyclerList = ViewBindings.findChildViewById(rootView, id);
      if (settingRecyclerList == null) {
        break missingId;
      }

      // The cast requires the layout's root view to be a ConstraintLayout.
      return new BrowserHeadBinding((ConstraintLayout) rootView, ivCollect, ivRefresh, ivShare,
          ivTab, llHead, settingRecyclerList);
    }
    // getResourceName turns the missing id into its resource name, which is appended to a decoded
    // prefix to form the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode(
    		new byte[]{},
    		new byte[]{}
    		)
        .concat(missingId));
  }
}
