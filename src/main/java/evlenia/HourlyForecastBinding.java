/*
 * View binding for a ConstraintLayout that holds six included item views, each wrapped in an
 * ItemBinding. inflate builds the layout and hands it to bind, which looks up each child by id in
 * a fixed order and binds it. The first id that cannot be found stops the lookup and throws a
 * NullPointerException that names that resource.
 */
package evlenia;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class HourlyForecastBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ItemBinding firstItem;

    @NonNull
    public final ItemBinding fourthItem;

    @NonNull
    public final ItemBinding fifthItem;

    @NonNull
    public final ItemBinding sixthItem;

    @NonNull
    public final ItemBinding secondItem;

    @NonNull
    public final ItemBinding thirdItem;

    /**
     * The parameter order is first, fourth, fifth, sixth, second, third, matching the order bind
     * passes them. The arguments must follow this order or the fields get the wrong items.
     */
    public HourlyForecastBinding(@NonNull ConstraintLayout rootView,
                                  @NonNull ItemBinding firstItem, @NonNull ItemBinding fourthItem,
                                  @NonNull ItemBinding fifthItem, @NonNull ItemBinding sixthItem,
                                  @NonNull ItemBinding secondItem, @NonNull ItemBinding thirdItem) {
        this.rootView = rootView;
        this.firstItem = firstItem;
        this.fourthItem = fourthItem;
        this.fifthItem = fifthItem;
        this.sixthItem = sixthItem;
        this.secondItem = secondItem;
        this.thirdItem = thirdItem;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static HourlyForecastBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and without attaching.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static HourlyForecastBinding inflate(@NonNull LayoutInflater inflater,
                                                @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attachToRoot false so the parent only supplies layout parameters, then
        // adds the view manually. attachToParent set to true with a null parent fails at addView.
        View root = inflater.inflate(ResourceIds2.LayoutIds.hourlyForecast, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static HourlyForecastBinding bind(@NonNull View rootView) {
        // Holds the id of the last lookup, so after a break it identifies the missing view.
        int id;
        // Every failed lookup breaks out of this labelled block to the throw below. Reaching the
        // return means all six children were found.
        missingId: {
            id = ResourceIds2.ItemIds.firstItem;
            View firstItem = ViewBindings.findChildViewById(rootView, id);
            if (firstItem == null) {
                break missingId;
            }
            ItemBinding binding_firstItem = ItemBinding.bind(firstItem);

            id = ResourceIds2.ItemIds.fourthItem;
            View fourthItem = ViewBindings.findChildViewById(rootView, id);
            if (fourthItem == null) {
                break missingId;
            }
            ItemBinding binding_fourthItem = ItemBinding.bind(fourthItem);

            id = ResourceIds2.ItemIds.fifthItem;
            View fifthItem = ViewBindings.findChildViewById(rootView, id);
            if (fifthItem == null) {
                break missingId;
            }
            ItemBinding binding_fifthItem = ItemBinding.bind(fifthItem);

            id = ResourceIds2.ItemIds.sixthItem;
            View sixthItem = ViewBindings.findChildViewById(rootView, id);
            if (sixthItem == null) {
                break missingId;
            }
            ItemBinding binding_sixthItem = ItemBinding.bind(sixthItem);

            id = ResourceIds2.ItemIds.secondItem;
            View secondItem = ViewBindings.findChildViewById(rootView, id);
            if (secondItem == null) {
                break missingId;
            }
            ItemBinding binding_secondItem = ItemBinding.bind(secondItem);

            id = ResourceIds2.ItemIds.thirdItem;
            View thirdItem = ViewBindings.findChildViewById(rootView, id);
            if (thirdItem == null) {
                break missingId;
            }
            ItemBinding binding_thirdItem = ItemBinding.bind(thirdItem);

            // The cast assumes the layout's root is a ConstraintLayout; any other root type throws
            // ClassCastException.
            return new HourlyForecastBinding((ConstraintLayout) rootView, binding_firstItem,
                    binding_fourthItem, binding_fifthItem, binding_sixthItem, binding_secondItem,
                    binding_thirdItem);
        }
        // getResourceName gives the full package:type/entry name for the failed id, which goes
        // into the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
