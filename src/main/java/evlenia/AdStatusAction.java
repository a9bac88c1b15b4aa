/*
 * Builds a status view for a ViewAction from either a numeric code or a string key.
 * bindAdViewByCode maps codes 1 to 3 to decoded keys and falls back to defaultLabel, then calls
 * bindAdView. bindAdView inflates a StatusViewBinding and sets its background. For whichever
 * decoded key matches, it also sets the icon, the HTML description and the title, then passes the
 * root and action view to bindView. Any exception during inflation or binding is printed and
 * reported as false.
 */
package evlenia;

import android.content.Intent;
import android.os.Build;
import android.text.Html;
import android.view.LayoutInflater;

public final class AdStatusAction extends ViewAction {

    @MaybeNull
    public String defaultLabel = StringDecoder.decode(new byte[]{}, new byte[]{});

    @Override
    public int getCode() {
        // The code is read from an integer resource through ResourceHelper with the application
        // context, not from a constant.
        return ResourceHelper.getInt(AppEnvironment.getContext(), 198);
    }

    @Override
    public @MaybeNull String getLabel() {
        return defaultLabel;
    }

    public final boolean bindAdViewByCode(int code, @MaybeNull Intent result, @MaybeNull String extra) {
        String codeStr;
        if (code == 1) {
            codeStr = StringDecoder.decode(new byte[]{}, new byte[]{});
        } else if (code == 2) {
            codeStr = StringDecoder.decode(new byte[]{}, new byte[]{});
        } else if (code == 3) {
            codeStr = StringDecoder.decode(new byte[]{}, new byte[]{});
        } else {
            // For example, code 0 or 4 uses defaultLabel, so only a branch in bindAdView that
            // matches it sets the views.
            codeStr = defaultLabel;
        }
        return bindAdView(codeStr, result, extra);
    }

    /**
     * A null code throws NullPointerException at the first equals call, which the catch turns into
     * false.
     */
    public final boolean bindAdView(String code, Intent result, String extra) {
        try {
            StatusViewBinding binding = StatusViewBinding.inflate(LayoutInflater.from(AppEnvironment.getContext()));
            binding.getRoot().setBackgroundResource(R.ConfigValues.background);
            // If code matches none of the three keys, the icon, description and title keep their
            // layout values and the view is still bound.
            if (code.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                binding.icon.setImageResource(R.ConfigValues.iconA);
                // Html.fromHtml with a flags argument exists only from API 24 (N), so older
                // devices use the one-argument form. Flag 0 is FROM_HTML_MODE_LEGACY.
                binding.description.setText(Build.VERSION.SDK_INT >= Build.VERSION_CODES.N ?
                        Html.fromHtml(AppEnvironment.getContext().getResources().getString(R.string.descriptionA), 0) : Html.fromHtml(AppEnvironment.getContext().getResources().getString(R.string.descriptionA)));
                binding.title.setText(R.string.titleA);
            } else if (code.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                binding.icon.setImageResource(R.ConfigValues.iconB);
                binding.description.setText(Build.VERSION.SDK_INT >= Build.VERSION_CODES.N ?
                        Html.fromHtml(AppEnvironment.getContext().getResources().getString(R.string.descriptionB), 0) : Html.fromHtml(AppEnvironment.getContext().getResources().getString(R.string.descriptionB)));
                binding.title.setText(R.string.titleB);
            } else if (code.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                binding.icon.setImageResource(R.ConfigValues.iconC);
                binding.description.setText(Build.VERSION.SDK_INT >= Build.VERSION_CODES.N ?
                        Html.fromHtml(AppEnvironment.getContext().getResources().getString(R.string.descriptionC), 0) : Html.fromHtml(AppEnvironment.getContext().getResources().getString(R.string.descriptionC)));
                binding.title.setText(R.string.titleC);
            }

            // The return value of bindView becomes this method's result.
            return bindView(binding.getRoot(), binding.actionView, result, extra);
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }
}
