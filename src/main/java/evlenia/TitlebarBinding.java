/*
 * Binds the views of a title bar layout: a back icon, two right images, a right text, a title, a
 * frame layout and an underline. inflate attaches the layout to the given parent and binds from
 * that parent. bind finds each child by ID and either builds the binding or throws, naming the
 * first ID not found.
 */
package evlenia;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.peltalio.browser.R;

public final class TitlebarBinding implements ViewBinding {

  @NonNull
  public final View rootView;

  @NonNull
  public final ImageView backIcon;

  @NonNull
  public final ImageView rightImage;

  @NonNull
  public final ImageView rightImage2;

  @NonNull
  public final TextView rightText;

  @NonNull
  public final TextView title;

  @NonNull
  public final FrameLayout titlebarLayout;

  @NonNull
  public final View underLine;

  public TitlebarBinding(@NonNull View rootView, @NonNull ImageView backIcon,
      @NonNull ImageView rightImage, @NonNull ImageView rightImage2,
      @NonNull TextView rightText, @NonNull TextView title,
      @NonNull FrameLayout titlebarLayout, @NonNull View underLine) {
    this.rootView = rootView;
    this.backIcon = backIcon;
    this.rightImage = rightImage;
    this.rightImage2 = rightImage2;
    this.rightText = rightText;
    this.title = title;
    this.titlebarLayout = titlebarLayout;
    this.underLine = underLine;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static TitlebarBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // parent must be non-null because the layout is attached to it and it then serves as the
    // binding's root view.
    if (parent == null) {
      throw new NullPointerException(StringDecoder.decode(new byte[]{},new byte[]{}));
    }
    // Given a non-null root, LayoutInflater.inflate attaches the layout to it by default, so bind
    // searches for the children under parent.
    inflater.inflate(R.layout.l1, parent);
    return bind(parent);
  }

  @NonNull
  public static TitlebarBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in a fixed order inside this labeled block. A missing view breaks out with id
    // still holding that view's ID. Success returns from inside the block, so the code after it
    // runs only on failure.
    missingId: {
      id = R.id.e7;
      ImageView backIcon = ViewBindings.findChildViewById(rootView, id);
      if (backIcon == null) {
        break missingId;
      }

      id = R.id.a4o;
      ImageView rightImage = ViewBindings.findChildViewById(rootView, id);
      if (rightImage == null) {
        break missingId;
      }

      id = R.id.a4p;
      ImageView rightImage2 = ViewBindings.findChildViewById(rootView, id);
      if (rightImage2 == null) {
        break missingId;
      }

      id = R.id.a4q;
      TextView rightText = ViewBindings.findChildViewById(rootView, id);
      if (rightText == null) {
        break missingId;
      }

      id = sg.bigo.ads.R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.aaw;
      FrameLayout titlebarLayout = ViewBindings.findChildViewById(rootView, id);
      if (titlebarLayout == null) {
        break missingId;
      }

      id = R.id.agw;
      View underLine = ViewBindings.findChildViewById(rootView, id);
      if (underLine == null) {
        break missingId;
      }

      return new TitlebarBinding(rootView, backIcon, rightImage, rightImage2, rightText, title,
          titlebarLayout, underLine);
    }
    // Turns the failing ID into its resource name for the message; e.g. if the back icon is found
    // but the first right image is not, the message names the first right image's ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(evlenia.StringDecoder.decode(new byte[]{},new byte[]{}).concat(missingId));
  }
}
