/*
 * Fills a six-cell grid held by an optional GridHolder: each text setter writes one cell's value
 * view, and refresh puts icon and title resources into the cells through setItem, choosing one of
 * two sets by the visible flag. Every step first checks that the holder, the cell binding and the
 * target view are non-null, and it silently skips the write when any of them is missing. Because
 * refresh hides cells but never shows them again, the visible flag should be fixed before the
 * first refresh for the layout to match it.
 */
package evlenia;

import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import kotlin.jvm.internal.SourceDebugExtension;

/**
 * Debug line-mapping metadata read by tools; it does not change what the class does at runtime.
 */
@SourceDebugExtension({"SMAP\nA6SixGrid.kt\nKotlin\n*S Kotlin\n*F\n+ 1 A6SixGrid.kt\ncom/browser/weather/ui/view/NineGridHelper\n+ 2 View.kt\nandroidx/core/view/ViewKt\n*L\n1#1,116:1\n262#2,2:117\n262#2,2:119\n262#2,2:121\n*S KotlinDebug\n*F\n+ 1 A6SixGrid.kt\ncom/browser/weather/ui/view/NineGridHelper\n*L\n60#1:117,2\n61#1:119,2\n62#1:121,2\n*E\n"})
public final class NineGridHelper {
    // Mutable and read only by refresh, so a change takes effect on the next refresh call, not
    // immediately.
    public boolean visible;
    // May be null, in which case every setter and refresh does nothing.
    @Nullable
    public final GridHolder holder;

    public NineGridHelper(@Nullable GridHolder grid, boolean visible) {
        this.holder = grid;
        this.visible = visible;
    }

    @Nullable
    public final GridHolder getHolder() {
        return this.holder;
    }

    // Writes to the first cell's value view; the label and icon of that cell are left as they are.
    public final void setValue(@NonNull String value) {
        TextView v;
        GridHolder gridHolder = this.holder;
        if (gridHolder != null) {
            CellBinding B1 = gridHolder.firstItem;
            if (B1 != null) {
                TextView textView = B1.value;
                v = textView;
            } else {
                v = null;
            }
            if (v != null) {
                v.setText(value);
            }
        }
    }

    // Writes into the fifth cell's value view, not its label view, despite the method name.
    public final void setLabel(@NonNull String label) {
        TextView v;
        GridHolder gridHolder = this.holder;
        if (gridHolder != null) {
            CellBinding B3 = gridHolder.fifthItem;
            if (B3 != null) {
                TextView textView = B3.value;
                v = textView;
            } else {
                v = null;
            }
            if (v != null) {
                v.setText(label);
            }
        }
    }

    // Writes to the second cell's value view.
    public final void setDetail(@NonNull String value) {
        TextView v;
        GridHolder gridHolder = this.holder;
        if (gridHolder != null) {
            CellBinding B2 = gridHolder.secondItem;
            if (B2 != null) {
                TextView textView = B2.value;
                v = textView;
            } else {
                v = null;
            }
            if (v != null) {
                v.setText(value);
            }
        }
    }

    // Writes to the sixth cell's value view.
    public final void setSixth(@NonNull String value) {
        TextView v;
        GridHolder gridHolder = this.holder;
        if (gridHolder != null) {
            CellBinding B6 = gridHolder.sixthItem;
            if (B6 != null) {
                TextView textView = B6.value;
                v = textView;
            } else {
                v = null;
            }
            if (v != null) {
                v.setText(value);
            }
        }
    }

    // Writes to the third cell's value view.
    public final void setThird(@NonNull String value) {
        TextView v;
        GridHolder gridHolder = this.holder;
        if (gridHolder != null) {
            CellBinding B4 = gridHolder.thirdItem;
            if (B4 != null) {
                TextView textView = B4.value;
                v = textView;
            } else {
                v = null;
            }
            if (v != null) {
                v.setText(value);
            }
        }
    }

    // Writes to the fourth cell's value view.
    public final void setFourth(@NonNull String value) {
        TextView v;
        GridHolder gridHolder = this.holder;
        if (gridHolder != null) {
            CellBinding B5 = gridHolder.fourthItem;
            if (B5 != null) {
                TextView textView = B5.value;
                v = textView;
            } else {
                v = null;
            }
            if (v != null) {
                v.setText(value);
            }
        }
    }

    // When visible, only the last three cells are shown; otherwise all six cells get their default content.
    public final void refresh() {
        ConstraintLayout root4;
        ConstraintLayout root5;
        ConstraintLayout root6;
        if (this.visible) {
            GridHolder gridHolder = this.holder;
            CellBinding B10 = gridHolder != null ? gridHolder.fourthItem : null;
            // In this mode the fourth cell gets the same drawable, rtuoe, that the first cell gets
            // in the other branch.
            int drawableIds = ResourceIds2.DrawableIds.rtuoe;
            int stringIds = ResourceIds2.StringIds.rurrooe;
            setItem(B10, drawableIds, stringIds);
            GridHolder gridHolder2 = this.holder;
            CellBinding B11 = gridHolder2 != null ? gridHolder2.fifthItem : null;
            int drawableIds2 = ResourceIds2.DrawableIds.bebeu;
            int stringIds2 = ResourceIds2.StringIds.bbtb;
            // The fifth cell receives the same bebeu and bbtb pair in both branches, so only the
            // fourth and sixth cells change content between modes.
            setItem(B11, drawableIds2, stringIds2);
            GridHolder gridHolder3 = this.holder;
            CellBinding B12 = gridHolder3 != null ? gridHolder3.sixthItem : null;
            int drawableIds3 = ResourceIds2.DrawableIds.srore;
            int stringIds3 = ResourceIds2.StringIds.otsso;
            // The sixth cell here uses the srore and otsso pair that the third cell receives in
            // the other branch.
            setItem(B12, drawableIds3, stringIds3);
            GridHolder gridHolder4 = this.holder;
            CellBinding firstItem;
            if (gridHolder4 != null && (firstItem = gridHolder4.firstItem) != null) {
                root6 = firstItem.getRoot();
            } else {
                root6 = null;
            }
            if (root6 != null) {
                // 8 is View.GONE, so the cell also gives up its layout space; the other branch
                // never resets visibility, so after one visible refresh a later non-visible
                // refresh updates these three cells' icons and titles while they stay hidden.
                root6.setVisibility(8);
            }
            GridHolder gridHolder5 = this.holder;
            CellBinding secondItem;
            if (gridHolder5 != null && (secondItem = gridHolder5.secondItem) != null) {
                root5 = secondItem.getRoot();
            } else {
                root5 = null;
            }
            if (root5 != null) {
                root5.setVisibility(8);
            }
            GridHolder gridHolder6 = this.holder;
            root4 = null;
            if (gridHolder6 != null) {
                CellBinding B13 = gridHolder6.thirdItem;
                if (B13 != null) {
                    root4 = B13.getRoot();
                }
            }
            if (root4 != null) {
                root4.setVisibility(8);
            }
        } else {
            GridHolder gridHolder7 = this.holder;
            CellBinding B14 = gridHolder7 != null ? gridHolder7.fourthItem : null;
            int drawableIds4 = ResourceIds2.DrawableIds.rrsw;
            int stringIds4 = ResourceIds2.StringIds.trooburuu;
            setItem(B14, drawableIds4, stringIds4);
            GridHolder gridHolder8 = this.holder;
            CellBinding B15 = gridHolder8 != null ? gridHolder8.fifthItem : null;
            int drawableIds5 = ResourceIds2.DrawableIds.bebeu;
            int stringIds5 = ResourceIds2.StringIds.bbtb;
            setItem(B15, drawableIds5, stringIds5);
            GridHolder gridHolder9 = this.holder;
            CellBinding B16 = gridHolder9 != null ? gridHolder9.sixthItem : null;
            int drawableIds6 = ResourceIds2.DrawableIds.rsusotwbs;
            int stringIds6 = ResourceIds2.StringIds.rbrbwobrr;
            setItem(B16, drawableIds6, stringIds6);
            GridHolder gridHolder10 = this.holder;
            CellBinding B17 = gridHolder10 != null ? gridHolder10.firstItem : null;
            int drawableIds7 = ResourceIds2.DrawableIds.rtuoe;
            int stringIds7 = ResourceIds2.StringIds.oru;
            // Unlike the visible branch, the first three cells get content here, with their
            // visibility left untouched.
            setItem(B17, drawableIds7, stringIds7);
            GridHolder gridHolder11 = this.holder;
            CellBinding B18 = gridHolder11 != null ? gridHolder11.secondItem : null;
            int drawableIds8 = ResourceIds2.DrawableIds.bstwsb;
            int stringIds8 = ResourceIds2.StringIds.broorr;
            setItem(B18, drawableIds8, stringIds8);
            GridHolder gridHolder12 = this.holder;
            CellBinding B19;
            if (gridHolder12 != null) {
                B19 = gridHolder12.thirdItem;
            } else {
                B19 = null;
            }
            int drawableIds9 = ResourceIds2.DrawableIds.srore;
            int stringIds9 = ResourceIds2.StringIds.otsso;
            setItem(B19, drawableIds9, stringIds9);
        }
    }

    // Sets the cell's icon from the drawable id and its label from the string resource id via
    // setText(int); a null binding skips both, while a null icon or label view skips only that
    // half.
    public final void setItem(CellBinding holder, @DrawableRes int drawable, @StringRes int title) {
        AppCompatImageView icon;
        if (holder != null && (icon = holder.icon) != null) {
            icon.setImageResource(drawable);
        }
        if (holder != null) {
            TextView textView = holder.label;
            TextView text = textView;
            if (text != null) {
                text.setText(title);
            }
        }
    }
}
