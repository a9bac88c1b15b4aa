/*
 * Typed view holder for the panel_dialog layout: it keeps a reference to the root ConstraintLayout
 * and to each child view the dialog code uses. inflate builds the view tree from the layout and
 * hands it to bind. bind looks up every child by id in a fixed order and stops at the first one
 * that is missing, throwing a NullPointerException whose message ends with that id's resource
 * name. The constructor runs only once every lookup has succeeded.
 */
package evlenia;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.peltalio.browser.R;

/**
 * Implements ViewBinding, so generic code can reach the root through getRoot while callers use the
 * typed fields.
 */
public final class PanelDialogBinding implements ViewBinding {
    /**
     * bind casts the view it is given to this type, so the layout's root must be a
     * ConstraintLayout.
     */
    @NonNull public final ConstraintLayout rootLayout;
    /**
     * Buttons are the first views bind looks up, so a missing button is reported before any layout
     * or label.
     */
    @NonNull public final Button firstButton;
    @NonNull public final Button secondButton;
    @NonNull public final Button thirdButton;
    /**
     * Nine LinearLayouts; firstLayout is looked up right after the buttons and the rest follow
     * firstText.
     */
    @NonNull public final LinearLayout firstLayout;
    @NonNull public final TextView firstText;
    @NonNull public final LinearLayout secondLayout;
    @NonNull public final LinearLayout thirdLayout;
    @NonNull public final LinearLayout fourthLayout;
    @NonNull public final LinearLayout fifthLayout;
    @NonNull public final LinearLayout sixthLayout;
    @NonNull public final LinearLayout seventhLayout;
    @NonNull public final LinearLayout eighthLayout;
    @NonNull public final LinearLayout ninthLayout;
    @NonNull public final TextView secondText;
    /**
     * Twelve AppCompatTextView labels, looked up in order after secondText. The layout must
     * declare them as that type or a subclass.
     */
    @NonNull public final AppCompatTextView firstLabel;
    @NonNull public final AppCompatTextView secondLabel;
    @NonNull public final AppCompatTextView thirdLabel;
    @NonNull public final AppCompatTextView fourthLabel;
    @NonNull public final AppCompatTextView fifthLabel;
    @NonNull public final AppCompatTextView sixthLabel;
    @NonNull public final AppCompatTextView seventhLabel;
    @NonNull public final AppCompatTextView eighthLabel;
    @NonNull public final AppCompatTextView ninthLabel;
    @NonNull public final AppCompatTextView tenthLabel;
    @NonNull public final AppCompatTextView eleventhLabel;
    @NonNull public final AppCompatTextView twelfthLabel;
    /**
     * Kept as a plain View, so any widget with the divider id satisfies the lookup.
     */
    @NonNull public final View divider;

    /**
     * Only stores the references. bind calls it after every lookup has found a view, so none of
     * the fields can hold null.
     */
    public PanelDialogBinding(@NonNull ConstraintLayout rootLayout,
    @NonNull Button firstButton, @NonNull Button secondButton,
    @NonNull Button thirdButton, @NonNull LinearLayout firstLayout,
    @NonNull TextView firstText, @NonNull LinearLayout secondLayout,
    @NonNull LinearLayout thirdLayout, @NonNull LinearLayout fourthLayout,
    @NonNull LinearLayout fifthLayout, @NonNull LinearLayout sixthLayout,
    @NonNull LinearLayout seventhLayout, @NonNull LinearLayout eighthLayout,
    @NonNull LinearLayout ninthLayout, @NonNull TextView secondText,
    @NonNull AppCompatTextView firstLabel, @NonNull AppCompatTextView secondLabel,
    @NonNull AppCompatTextView thirdLabel, @NonNull AppCompatTextView fourthLabel,
    @NonNull AppCompatTextView fifthLabel, @NonNull AppCompatTextView sixthLabel,
    @NonNull AppCompatTextView seventhLabel, @NonNull AppCompatTextView eighthLabel,
    @NonNull AppCompatTextView ninthLabel, @NonNull AppCompatTextView tenthLabel,
    @NonNull AppCompatTextView eleventhLabel, @NonNull AppCompatTextView twelfthLabel,
    @NonNull View divider) {
        this.rootLayout = rootLayout;
        this.firstButton = firstButton;
        this.secondButton = secondButton;
        this.thirdButton = thirdButton;
        this.firstLayout = firstLayout;
        this.firstText = firstText;
        this.secondLayout = secondLayout;
        this.thirdLayout = thirdLayout;
        this.fourthLayout = fourthLayout;
        this.fifthLayout = fifthLayout;
        this.sixthLayout = sixthLayout;
        this.seventhLayout = seventhLayout;
        this.eighthLayout = eighthLayout;
        this.ninthLayout = ninthLayout;
        this.secondText = secondText;
        this.firstLabel = firstLabel;
        this.secondLabel = secondLabel;
        this.thirdLabel = thirdLabel;
        this.fourthLabel = fourthLabel;
        this.fifthLabel = fifthLabel;
        this.sixthLabel = sixthLabel;
        this.seventhLabel = seventhLabel;
        this.eighthLabel = eighthLabel;
        this.ninthLabel = ninthLabel;
        this.tenthLabel = tenthLabel;
        this.eleventhLabel = eleventhLabel;
        this.twelfthLabel = twelfthLabel;
        this.divider = divider;
    }

    @Override
    public @NonNull ConstraintLayout getRoot() {
        return rootLayout;
    }

    /**
     * With no parent, the inflater has no container to build layout params from, so the root's own
     * layout_width and layout_height attributes are not applied.
     */
    public static @NonNull PanelDialogBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * Passing true for attachToParent needs a non-null parent, because the root is then added to
     * it directly.
     */
    public static @NonNull PanelDialogBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attach set to false returns the layout root rather than the parent, which
        // bind needs. Passing the parent still lets the inflater create layout params for that
        // container.
        View root = layoutInflater.inflate(R.layout.panel_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Each lookup searches the views under rootView for one id. On a layout with every id present,
     * this makes one lookup per field, 27 in all, before constructing the binding.
     */
    public static @NonNull PanelDialogBinding bind(@NonNull View rootView) {
        // Holds the id of the lookup in progress, so after a break it names the view that was not
        // found.
        int id;
        // A failed lookup breaks out of this labeled block to the error path below. Only a full
        // run reaches the return inside it.
        missingId: {
            id = R.id.firstButton;
            // A null result means no view with this id exists under rootView. The views after it
            // are then not looked up at all.
            Button firstButton = ViewBindings.findChildViewById(rootView, id);
            if (firstButton == null) {
                break missingId;
            }

            id = R.id.secondButton;
            Button secondButton = ViewBindings.findChildViewById(rootView, id);
            if (secondButton == null) {
                break missingId;
            }

            id = R.id.thirdButton;
            Button thirdButton = ViewBindings.findChildViewById(rootView, id);
            if (thirdButton == null) {
                break missingId;
            }

            id = R.id.firstLayout;
            LinearLayout firstLayout = ViewBindings.findChildViewById(rootView, id);
            if (firstLayout == null) {
                break missingId;
            }

            id = R.id.firstText;
            TextView firstText = ViewBindings.findChildViewById(rootView, id);
            if (firstText == null) {
                break missingId;
            }

            id = R.id.secondLayout;
            LinearLayout secondLayout = ViewBindings.findChildViewById(rootView, id);
            if (secondLayout == null) {
                break missingId;
            }

            id = R.id.thirdLayout;
            LinearLayout thirdLayout = ViewBindings.findChildViewById(rootView, id);
            if (thirdLayout == null) {
                break missingId;
            }

            id = R.id.fourthLayout;
            LinearLayout fourthLayout = ViewBindings.findChildViewById(rootView, id);
            if (fourthLayout == null) {
                break missingId;
            }

            id = R.id.fifthLayout;
            LinearLayout fifthLayout = ViewBindings.findChildViewById(rootView, id);
            if (fifthLayout == null) {
                break missingId;
            }

            id = R.id.sixthLayout;
            LinearLayout sixthLayout = ViewBindings.findChildViewById(rootView, id);
            if (sixthLayout == null) {
                break missingId;
            }

            id = R.id.seventhLayout;
            LinearLayout seventhLayout = ViewBindings.findChildViewById(rootView, id);
            if (seventhLayout == null) {
                break missingId;
            }

            id = R.id.eighthLayout;
            LinearLayout eighthLayout = ViewBindings.findChildViewById(rootView, id);
            if (eighthLayout == null) {
                break missingId;
            }

            id = R.id.ninthLayout;
            LinearLayout ninthLayout = ViewBindings.findChildViewById(rootView, id);
            if (ninthLayout == null) {
                break missingId;
            }

            id = R.id.secondText;
            // Looked up after the nine layouts and before the twelve labels, matching the
            // constructor's parameter order.
            TextView secondText = ViewBindings.findChildViewById(rootView, id);
            if (secondText == null) {
                break missingId;
            }

            id = R.id.firstLabel;
            AppCompatTextView firstLabel = ViewBindings.findChildViewById(rootView, id);
            if (firstLabel == null) {
                break missingId;
            }

            id = R.id.secondLabel;
            AppCompatTextView secondLabel = ViewBindings.findChildViewById(rootView, id);
            if (secondLabel == null) {
                break missingId;
            }

            id = R.id.thirdLabel;
            AppCompatTextView thirdLabel = ViewBindings.findChildViewById(rootView, id);
            if (thirdLabel == null) {
                break missingId;
            }

            id = R.id.fourthLabel;
            AppCompatTextView fourthLabel = ViewBindings.findChildViewById(rootView, id);
            if (fourthLabel == null) {
                break missingId;
            }

            id = R.id.fifthLabel;
            AppCompatTextView fifthLabel = ViewBindings.findChildViewById(rootView, id);
            if (fifthLabel == null) {
                break missingId;
            }

            id = R.id.sixthLabel;
            AppCompatTextView sixthLabel = ViewBindings.findChildViewById(rootView, id);
            if (sixthLabel == null) {
                break missingId;
            }

            id = R.id.seventhLabel;
            AppCompatTextView seventhLabel = ViewBindings.findChildViewById(rootView, id);
            if (seventhLabel == null) {
                break missingId;
            }

            id = R.id.eighthLabel;
            AppCompatTextView eighthLabel = ViewBindings.findChildViewById(rootView, id);
            if (eighthLabel == null) {
                break missingId;
            }

            id = R.id.ninthLabel;
            AppCompatTextView ninthLabel = ViewBindings.findChildViewById(rootView, id);
            if (ninthLabel == null) {
                break missingId;
            }

            id = R.id.tenthLabel;
            AppCompatTextView tenthLabel = ViewBindings.findChildViewById(rootView, id);
            if (tenthLabel == null) {
                break missingId;
            }

            id = R.id.eleventhLabel;
            AppCompatTextView eleventhLabel = ViewBindings.findChildViewById(rootView, id);
            if (eleventhLabel == null) {
                break missingId;
            }

            id = R.id.twelfthLabel;
            AppCompatTextView twelfthLabel = ViewBindings.findChildViewById(rootView, id);
            if (twelfthLabel == null) {
                break missingId;
            }

            id = R.id.divider;
            // The last lookup; once it succeeds, all 27 children are known to exist.
            View divider = ViewBindings.findChildViewById(rootView, id);
            if (divider == null) {
                break missingId;
            }

            // The cast is unchecked here: a root of another type throws ClassCastException instead
            // of the missing-view exception.
            return new PanelDialogBinding((ConstraintLayout) rootView, firstButton, secondButton,
                    thirdButton, firstLayout, firstText, secondLayout, thirdLayout, fourthLayout,
                    fifthLayout, sixthLayout, seventhLayout, eighthLayout, ninthLayout, secondText,
                    firstLabel, secondLabel, thirdLabel, fourthLabel, fifthLabel, sixthLabel,
                    seventhLabel, eighthLabel, ninthLabel, tenthLabel, eleventhLabel, twelfthLabel,
                    divider);
        }
        // Example: if secondLabel is missing, id still holds R.id.secondLabel, and this gives its
        // full resource name in Android's package:type/entry form.
        String missingId = rootView.getResources().getResourceName(id);
        // The decoded prefix is joined to the resource name, so the message identifies exactly
        // which view was missing.
        throw new NullPointerException(StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        ).concat(missingId));
    }
}
