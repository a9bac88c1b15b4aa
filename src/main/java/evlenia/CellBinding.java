package evlenia;

import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

/** One cell of the weather grid: its root and the icon, label and value it shows. */
public class CellBinding {
    public final ConstraintLayout root;
    public final AppCompatImageView icon;
    public final TextView label;
    public final TextView value;

    public CellBinding(ConstraintLayout root, AppCompatImageView icon, TextView label, TextView value) {
        this.root = root;
        this.icon = icon;
        this.label = label;
        this.value = value;
    }

    public ConstraintLayout getRoot() {
        return root;
    }
}
