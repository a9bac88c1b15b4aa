/*
 * View binding for a settings screen with a title bar and several setting rows. inflate and
 * inflateView inflate R.layout.z and pass the root to bind. bind looks up twelve child views by id
 * and builds the binding around them and the LinearLayout root. If any view is missing, bind
 * throws instead of returning a partial binding, so every field of a binding obtained this way is
 * non-null.
 */
package evlenia;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.peltalio.browser.R;

public final class SettingsBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final ConstraintLayout settingAboutLayout;

    @NonNull
    public final ConstraintLayout settingCheckVersionLayout;

    @NonNull
    public final ConstraintLayout settingCleanDateLayout;

    @NonNull
    public final AppCompatImageView settingEngineEnter;

    @NonNull
    public final AppCompatTextView settingEngineName;

    @NonNull
    public final ConstraintLayout settingSetDefLayout;

    @NonNull
    public final SwitchCompat settingSetDefSwitch;

    @NonNull
    public final AppCompatImageView settingVersionEnter;

    @NonNull
    public final AppCompatTextView settingVersionName;

    @NonNull
    public final AppCompatImageView titleBack;

    @NonNull
    public final ConstraintLayout titleLayout;

    @NonNull
    public final AppCompatTextView titleTv;

    /**
     * Stores the views as given without checking them. Only bind guarantees that each one was
     * actually found.
     */
    public SettingsBinding(@NonNull LinearLayout rootView,
                            @NonNull ConstraintLayout settingAboutLayout,
                            @NonNull ConstraintLayout settingCheckVersionLayout,
                            @NonNull ConstraintLayout settingCleanDateLayout,
                            @NonNull AppCompatImageView settingEngineEnter,
                            @NonNull AppCompatTextView settingEngineName,
                            @NonNull ConstraintLayout settingSetDefLayout,
                            @NonNull SwitchCompat settingSetDefSwitch,
                            @NonNull AppCompatImageView settingVersionEnter,
                            @NonNull AppCompatTextView settingVersionName,
                            @NonNull AppCompatImageView titleBack,
                            @NonNull ConstraintLayout titleLayout,
                            @NonNull AppCompatTextView titleTv) {
        this.rootView = rootView;
        this.settingAboutLayout = settingAboutLayout;
        this.settingCheckVersionLayout = settingCheckVersionLayout;
        this.settingCleanDateLayout = settingCleanDateLayout;
        this.settingEngineEnter = settingEngineEnter;
        this.settingEngineName = settingEngineName;
        this.settingSetDefLayout = settingSetDefLayout;
        this.settingSetDefSwitch = settingSetDefSwitch;
        this.settingVersionEnter = settingVersionEnter;
        this.settingVersionName = settingVersionName;
        this.titleBack = titleBack;
        this.titleLayout = titleLayout;
        this.titleTv = titleTv;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SettingsBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent and without attaching, so the layout parameters the root
        // declares for a parent are not applied.
        return inflateView(inflater, null, false);
    }

    @NonNull
    public static SettingsBinding inflateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                              boolean attachToParent) {
        // Inflating with attachToRoot false makes the call return the layout's own root, not the
        // parent, while the parent is still used to build its layout parameters. When
        // attachToParent is true, a non-null parent is required for the addView below.
        View root = inflater.inflate(R.layout.z, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SettingsBinding bind(@NonNull View rootView) {
        // id always holds the id of the lookup in progress, so after a break it names the view
        // that was not found.
        int id;
        // Any null lookup breaks out of this block to the throw below. Only when all twelve views
        // are found does the block return.
        missingId: {
            id = R.id.a6k;
            // ViewBindings.findChildViewById searches the root's children and their descendants,
            // not the root view itself.
            ConstraintLayout settingAboutLayout = ViewBindings.findChildViewById(rootView, id);
            if (settingAboutLayout == null) {
                break missingId;
            }
            id = R.id.a6o;
            ConstraintLayout settingCheckVersionLayout = ViewBindings.findChildViewById(rootView, id);
            if (settingCheckVersionLayout == null) {
                break missingId;
            }
            id = R.id.a6p;
            ConstraintLayout settingCleanDateLayout = ViewBindings.findChildViewById(rootView, id);
            if (settingCleanDateLayout == null) {
                break missingId;
            }
            id = R.id.a6q;
            AppCompatImageView settingEngineEnter = ViewBindings.findChildViewById(rootView, id);
            if (settingEngineEnter == null) {
                break missingId;
            }
            id = R.id.a6r;
            AppCompatTextView settingEngineName = ViewBindings.findChildViewById(rootView, id);
            if (settingEngineName == null) {
                break missingId;
            }
            id = R.id.a71;
            ConstraintLayout settingSetDefLayout = ViewBindings.findChildViewById(rootView, id);
            if (settingSetDefLayout == null) {
                break missingId;
            }
            id = R.id.a72;
            SwitchCompat settingSetDefSwitch = ViewBindings.findChildViewById(rootView, id);
            if (settingSetDefSwitch == null) {
                break missingId;
            }
            id = R.id.a73;
            AppCompatImageView settingVersionEnter = ViewBindings.findChildViewById(rootView, id);
            if (settingVersionEnter == null) {
                break missingId;
            }
            id = R.id.a74;
            AppCompatTextView settingVersionName = ViewBindings.findChildViewById(rootView, id);
            if (settingVersionName == null) {
                break missingId;
            }
            id = R.id.aaf;
            AppCompatImageView titleBack = ViewBindings.findChildViewById(rootView, id);
            if (titleBack == null) {
                break missingId;
            }
            id = R.id.title_layout;
            ConstraintLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
            if (titleLayout == null) {
                break missingId;
            }
            id = R.id.aau;
            AppCompatTextView titleTv = ViewBindings.findChildViewById(rootView, id);
            if (titleTv == null) {
                break missingId;
            }

            // The root must be a LinearLayout, otherwise this cast throws ClassCastException even
            // though every child was found.
            return new SettingsBinding((LinearLayout) rootView, settingAboutLayout,
                    settingCheckVersionLayout, settingCleanDateLayout, settingEngineEnter,
                    settingEngineName, settingSetDefLayout, settingSetDefSwitch, settingVersionEnter,
                    settingVersionName, titleBack, titleLayout, titleTv);
        }
        // The missing view's id is turned into its resource name, which ends the exception
        // message.
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException(StringDecoder.decode(new byte[]{}, new byte[]{}).concat(resourceName));
    }
}
