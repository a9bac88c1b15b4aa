/*
 * Builds a vertical white panel in code. From top to bottom it holds an image, a title, a message,
 * a second text line and two buttons, all created in the constructor and exposed as final fields.
 * The setters fill the texts and the image. The listener setters wrap the caller's click handler
 * so the given Dialog is dismissed first: the positive button always dismisses, the negative one
 * only when asked.
 */
package evlenia;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/** The upgrade dialog's content: icon, title, message, second line, OK and a skip (or exit) button. */
public class DialogContentView extends LinearLayout {
    public final ImageView image;
    public final TextView title;
    public final TextView message;
    public final TextView secondaryText;
    public final Button positiveButton;
    public final Button negativeButton;

    public DialogContentView(Context context) {
        super(context);
        setOrientation(VERTICAL);
        setBackgroundColor(0xFFFFFFFF);
        // Converts 16 dp to whole pixels, truncating: density 2.0 gives 32 px and density 1.5
        // gives 24 px.
        int pad = (int) (16 * context.getResources().getDisplayMetrics().density);
        setPadding(pad, pad, pad, pad);
        image = new ImageView(context);
        // The image starts GONE so a dialog without an icon leaves no gap; setImage makes it
        // visible.
        image.setVisibility(GONE);
        title = new TextView(context);
        title.setTextColor(0xFF222222);
        title.setTextSize(18);
        message = new TextView(context);
        message.setTextColor(0xFF555555);
        secondaryText = new TextView(context);
        secondaryText.setTextColor(0xFF777777);
        positiveButton = new Button(context);
        positiveButton.setText(android.R.string.ok);
        negativeButton = new Button(context);
        negativeButton.setText(android.R.string.cancel);
        // The order of addView calls is the top-to-bottom order on screen in this vertical layout.
        addView(image);
        addView(title);
        addView(message);
        addView(secondaryText);
        addView(positiveButton);
        addView(negativeButton);
    }

    public void setTitle(CharSequence text) {
        title.setText(text);
    }

    public void setMessage(CharSequence text) {
        message.setText(text);
    }

    public void setSecondaryText(CharSequence text) {
        secondaryText.setText(text);
    }

    public void setImage(Drawable drawable) {
        image.setImageDrawable(drawable);
        image.setVisibility(VISIBLE);
    }

    /** The second button's text (a forced update offers "exit" instead of skip). */
    public void setAction(CharSequence text) {
        negativeButton.setText(text);
    }

    public void setPositiveListener(View.OnClickListener listener, Dialog dialog) {
        // The dialog is dismissed before the listener runs, so the listener always sees it closed.
        positiveButton.setOnClickListener(v -> {
            dialog.dismiss();
            listener.onClick(v);
        });
    }

    /** dismiss: whether the button closes the dialog (a forced update keeps it). */
    public void setNegativeListener(View.OnClickListener listener, Dialog dialog, boolean dismiss) {
        negativeButton.setOnClickListener(v -> {
            // With dismiss false the dialog stays open and only the listener runs.
            if (dismiss) dialog.dismiss();
            listener.onClick(v);
        });
    }
}
