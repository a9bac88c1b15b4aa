/*
 * Reacts to edits in the URL field. After each change it shows the clear button only when the text
 * is non-empty, then passes the text to both the bookmarks and history fragments as a filter.
 */
package renvavik;

import android.text.Editable;
import android.text.TextWatcher;

import evlenia.Nullable;
import evlenia.SourceDebugExtension;
import evlenia.UrlManagerBinding;

@SourceDebugExtension("SMAP\nTextView.kt\nKotlin\n*S Kotlin\n*F\n+ 1 TextView.kt\nandroidx/core/widget/TextViewKt$addTextChangedListener$textWatcher$1\n+ 2 UrlManagerActivity.kt\ncom/peltalio/browser/ui/UrlManagerActivity\n+ 3 TextView.kt\nandroidx/core/widget/TextViewKt$addTextChangedListener$1\n+ 4 TextView.kt\nandroidx/core/widget/TextViewKt$addTextChangedListener$2\n*L\n1#1,97:1\n84#2,8:98\n71#3:106\n77#4:107\n*E\n")
public final class UrlTextWatcher implements TextWatcher {
    public final UrlManagerBinding binding;
    public final UrlManagerActivity activity;

    @Override
    public void beforeTextChanged(@Nullable CharSequence sequence, int i, int i1, int i2) {
    }

    @Override
    public void onTextChanged(@Nullable CharSequence sequence, int i, int i1, int i2) {
    }

    @Override
    public void afterTextChanged(@Nullable Editable editable) {
        // A null editable counts as length 0, so the button is hidden.
        if ((editable != null ? editable.length() : 0) > 0) {
            this.binding.clearButton.setVisibility(0);
        } else {
            this.binding.clearButton.setVisibility(8);
        }
        // Both fragments receive the same text. Clearing the field through clearInput passes an
        // empty string, which hides the button and refilters both lists.
        UrlManagerActivity.getFirstModelOf(this.activity).filterBookmarks(String.valueOf(editable));
        UrlManagerActivity.getSecondModelOf(this.activity).filterHistory(String.valueOf(editable));
    }

    public UrlTextWatcher(UrlManagerBinding binding, UrlManagerActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }
}
