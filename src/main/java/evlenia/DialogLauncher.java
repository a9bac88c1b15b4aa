/*
 * Builds and shows an upgrade dialog from an UpgradeInfo on the activity that BrowserApp reports.
 * The context passed to showDialog is not used for this. A DefaultDialogHelper holds the export
 * callbacks and the flags that the button, cancel and show listeners share. When
 * MarketLinks.hasBit128 holds, the dialog gets an "exit" action, its negative button uses
 * MoveToBackClickListener instead of SkipListener, and it cannot be cancelled.
 */
package evlenia;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.Window;

import java.lang.ref.WeakReference;

@SuppressLint("LongLogTag")
public abstract class DialogLauncher extends BackgroundJob {


	public DialogLauncher(Context ctx, String name) {
		super(ctx, name);
	}

	public void show(UpgradeInfo params) {
		showDialog(context, params);
	}

	public void showDialog(final Context context, final UpgradeInfo params) {
		final Activity activity = BrowserApp.getInstance().getActivity();
		// Only the activity-context callback gets a condition backed by MarketLinks.shouldExport;
		// the other two get neverCondition, whose test always returns false.
		final Condition activityCondition = new Condition() {
			public boolean evaluate() {
				return MarketLinks.shouldExport(params);
			}

			@Override
			public boolean test(Object o) {
				return evaluate();
			}
		};
		final Condition neverCondition = new Condition() {
			@Override
			public boolean test(Object o) {
				return false;
			}
		};
		final BaseDialogHelper helper = new DefaultDialogHelper(true, true);
		// All four helper callbacks receive the same startTime and "auto" tag, and three also
		// share the campaign id and label, so their values match for one dialog.
		final long startTime = helper.startTime;
		final String label = params.label;
		final String campaignId = MarketLinks.resolveReferrer(params);
		helper.activityContext = new ExportCheckContext(activityCondition, params, "auto", startTime, campaignId, label);
		helper.appContext = new ExportCheckCallback(neverCondition, startTime, "auto", campaignId, label, params);
		helper.forceExportCheck = new ExportCancelCallback(neverCondition, startTime, "auto", campaignId, label, params);
		helper.exportPolicy = new CancelExportCancelCallback(startTime, "auto");
		final Context appContext = activity.getApplicationContext();
		final DialogContentView content = new DialogContentView(activity);
		content.setTitle(params.title);
		content.setMessage(params.message);
		content.setSecondaryText(params.secondaryText);
		// The icon may be null, in which case the content keeps no image.
		final Drawable icon = DialogStyling.holder.helper.getIcon(activity);
		if (icon != null) {
			content.setImage(icon);
		}
		if (MarketLinks.hasBit128(params)) {
			content.setAction("exit");
		}
		DialogStyling.holder.helper.attachView(content);
		final AlertDialog.Builder builder = new AlertDialog.Builder(activity,
				android.R.style.Theme_Holo_Light_Dialog_NoActionBar_MinWidth);
		builder.setView(content);
		final AlertDialog dialog = builder.create();

		// getWindow can return null, in which case these window changes are skipped; when they do
		// run, it is before show().
		final Window window = dialog.getWindow();
		if (window != null) {
			window.requestFeature(Window.FEATURE_NO_TITLE);
			window.setBackgroundDrawableResource(android.R.color.transparent);
			window.setDimAmount(0.6f);
		}
		content.setPositiveListener(new OkListener(helper, appContext), dialog);
		if (MarketLinks.hasBit128(params)) {
			content.setNegativeListener(new MoveToBackClickListener(helper, activity), dialog, false);
		} else {
			content.setNegativeListener(new SkipListener(helper, appContext), dialog, true);
		}
		dialog.setOnCancelListener(new CancelListener(helper));
		dialog.setOnShowListener(new DialogShowListener(helper));
		// Back-key cancellation is off exactly when the exit variant is shown, and touches outside
		// the dialog never cancel it.
		dialog.setCancelable(!MarketLinks.hasBit128(params));
		dialog.setCanceledOnTouchOutside(false);
		// With logEnabled, a dialog stored earlier that is still showing is dismissed first, and
		// any exception from dismiss is ignored.
		if (helper.logEnabled) {
			// Close previous dialog if present
			final Dialog dialog1 = DialogHelper.currentDialog.get();
			if (dialog1 != null && dialog1.isShowing()) {
				try {
					dialog1.dismiss();
				} catch (Exception e) {
				}
			}
		}
		// The dialog is stored as a WeakReference, so this static slot does not keep it alive, and
		// it is recorded only when verbose is set.
		if (helper.verbose) {
			DialogHelper.currentDialog = new WeakReference<>(dialog);
		}
		// Any exception from show is swallowed, leaving no dialog on screen and nothing reported.
		try {
			dialog.show();
		} catch (Exception e) {
		}
	}



}
