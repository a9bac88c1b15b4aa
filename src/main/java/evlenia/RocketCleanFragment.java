/*
 * Shows a cleaning dashboard built from two bound sections, a junk-scan card and a deep-clean
 * card, and routes their taps to cleaning screens. onCreateView inflates the binding;
 * onViewCreated then obtains a StorageViewModel, attaches throttled click listeners in initViews
 * and subscribes to three LiveData streams, in that order, because both later steps read the
 * binding and the view model. onResume, and onHiddenChanged when the fragment is shown again, call
 * refreshData, which asks the view model to reload; new values reach the text views through the
 * observers. The listener classes reach back into the fragment through its static accessors to
 * read the view model and to call handleAction.
 */
package evlenia;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;

import com.manage.file.db.bean.TurboPhoneStorage;
import com.manage.file.widget.turbo_clean.TurboJunkCleanView;
import com.peltalio.browser.R;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.jvm.JvmStatic;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.SourceDebugExtension;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import renvavik.TurboCleanActivity;

@SourceDebugExtension({"SMAP\nRocketCleanFragment.kt\nKotlin\n*S Kotlin\n*F\n+ 1 RocketCleanFragment.kt\ncom/peltalio/browser/ui/fragment/RocketCleanFragment\n+ 2 CommonExt.kt\nweather/common/utils/CommonExt\n*L\n1#1,207:1\n65#2,9:208\n65#2,9:217\n65#2,9:226\n65#2,9:235\n65#2,9:244\n65#2,9:253\n65#2,9:262\n65#2,9:271\n65#2,9:280\n65#2,9:289\n*S KotlinDebug\n*F\n+ 1 RocketCleanFragment.kt\ncom/peltalio/browser/ui/fragment/RocketCleanFragment\n*L\n67#1:208,9\n70#1:217,9\n73#1:226,9\n76#1:235,9\n79#1:244,9\n86#1:253,9\n90#1:262,9\n94#1:271,9\n101#1:280,9\n108#1:289,9\n*E\n"})
public final class RocketCleanFragment extends Fragment {

    @NotNull
    public static final Companion Companion = new Companion(null);
    // Set in onCreateView; every read below goes through a null-safe chain, so UI updates before
    // inflation are silently skipped.
    @Nullable
    public FilesBinding binding;
    // Assigned in onViewCreated; until then refreshData, handleAction and the listeners skip every
    // view model call.
    @Nullable
    public StorageViewModel viewModel;

    // Asks the user to install the target app first, otherwise logs the choice and opens the cleaner for it.
    public final void handleAction(SocialApp taskType) {
        // When the target app is not installed, a toast is shown and nothing is logged or
        // launched.
        if (!taskType.isAppInstall()) {
            int i;
            // Picks the display-name resource for the app; for example the constant passed by
            // UsageClickListener selects R.string.a8y, which becomes the argument of the
            // R.string.a95 message.
            if (Intrinsics.areEqual(taskType, SocialApp.TikTok.INSTANCE)) {
                i = R.string.a4n;
            } else if (Intrinsics.areEqual(taskType, SocialApp.WhatsApp.INSTANCE)) {
                i = R.string.a8y;
            } else if (Intrinsics.areEqual(taskType, SocialApp.Telegram.INSTANCE)) {
                i = R.string.a4h;
            } else {
                // A constant outside the four known ones only throws here, in the not-installed
                // branch; in the installed branch it skips logging and still launches.
                if (!Intrinsics.areEqual(taskType, SocialApp.Facebook.INSTANCE)) {
                    throw new NoWhenBranchMatchedException();
                }
                i = R.string.kj;
            }
            ToastUtil.show(AppEnvironment.getContext().getString(R.string.a95, AppEnvironment.getContext().getString(i)));
            return;
        }
        // Each known app logs its own event, produced by StringDecoder.decode, before the cleaner
        // opens.
        if (Intrinsics.areEqual(taskType, SocialApp.TikTok.INSTANCE)) {
            EventLogger.logSimpleEvent(StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else if (Intrinsics.areEqual(taskType, SocialApp.WhatsApp.INSTANCE)) {
            EventLogger.logSimpleEvent(StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        } else if (Intrinsics.areEqual(taskType, SocialApp.Telegram.INSTANCE)) {
            EventLogger.logSimpleEvent(StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        } else if (Intrinsics.areEqual(taskType, SocialApp.Facebook.INSTANCE)) {
            EventLogger.logSimpleEvent(StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        // No launch happens while the fragment has no activity; the event above has already been
        // logged by then.
        FragmentActivity activity = getActivity();
        if (activity != null) {
            StorageViewModel storageViewModel = this.viewModel;
            // Calls cancelScan before starting the cleaner, the same order the scan, tool and
            // deep-clean listeners use.
            if (storageViewModel != null) {
                storageViewModel.cancelScan();
            }
            TurboCleanActivity.Companion.start(activity, taskType);
        }
    }

    public final void initViews() {
        JunkScanBinding junkScanBinding;
        DeepCleanBinding deepCleanBinding;
        TextView titleText;
        View clickView;
        // Each view is reached through binding, then the section binding, then the view, stopping
        // at the first null; titleText is reused as the holder for each text view in turn.
        if (this.binding != null && (junkScanBinding = this.binding.cleanViewJunkScan) != null) {
            titleText = junkScanBinding.titleText;
        } else {
            titleText = null;
        }
        TextView textView = titleText;
        if (textView != null) {
            textView.setText(AppEnvironment.getContext().getString(R.string.fd));
        }
        if (this.binding != null && (junkScanBinding = this.binding.cleanViewJunkScan) != null) {
            titleText = junkScanBinding.subtitleText;
        } else {
            titleText = null;
        }
        TextView textView2 = titleText;
        if (textView2 != null) {
            textView2.setText(AppEnvironment.getContext().getString(R.string.tq));
        }
        // Without all-files access, the cache and file size texts show the R.string.u2 text
        // instead of sizes; a later emission from the size observers replaces it.
        if (!StoragePermissionHelper.hasAllFilesAccess(AppEnvironment.getContext())) {
            if (this.binding != null && (junkScanBinding = this.binding.cleanViewJunkScan) != null) {
                titleText = junkScanBinding.cacheSizeText;
            } else {
                titleText = null;
            }
            TextView textView3 = titleText;
            if (textView3 != null) {
                textView3.setText(AppEnvironment.getContext().getString(R.string.u2));
            }
            if (this.binding != null && (junkScanBinding = this.binding.cleanViewJunkScan) != null) {
                titleText = junkScanBinding.fileSizeText;
            } else {
                titleText = null;
            }
            TextView textView4 = titleText;
            if (textView4 != null) {
                textView4.setText(AppEnvironment.getContext().getString(R.string.u2));
            }
        }
        // Every listener gets the view it is set on plus an 800 ms throttle window, so a double
        // tap within 800 ms runs only once.
        if (this.binding != null && (deepCleanBinding = this.binding.cleanViewDeepClean) != null && (clickView = deepCleanBinding.tikTokView) != null) {
            clickView.setOnClickListener(new RocketCleanFragment$TikTokClickListener(clickView, 800L, this));
        }
        if (this.binding != null && (deepCleanBinding = this.binding.cleanViewDeepClean) != null && (clickView = deepCleanBinding.telegramView) != null) {
            clickView.setOnClickListener(new RocketCleanFragment$TelegramClickListener(clickView, 800L, this));
        }
        if (this.binding != null && (deepCleanBinding = this.binding.cleanViewDeepClean) != null && (clickView = deepCleanBinding.usageView) != null) {
            clickView.setOnClickListener(new RocketCleanFragment$UsageClickListener(clickView, 800L, this));
        }
        if (this.binding != null && (deepCleanBinding = this.binding.cleanViewDeepClean) != null && (clickView = deepCleanBinding.facebookView) != null) {
            clickView.setOnClickListener(new RocketCleanFragment$FacebookClickListener(clickView, 800L, this));
        }
        if (this.binding != null && (deepCleanBinding = this.binding.cleanViewDeepClean) != null && (clickView = deepCleanBinding.deepCleanView) != null) {
            clickView.setOnClickListener(new RocketCleanFragment$DeepCleanClickListener(clickView, 800L, this));
        }
        // The junk-scan card's entries follow: speed and page three go through TaskLauncher, clear
        // data opens ClearDataActivity, scan and tool open TurboCleanActivity.
        if (this.binding != null && (junkScanBinding = this.binding.cleanViewJunkScan) != null && (clickView = junkScanBinding.speedView) != null) {
            clickView.setOnClickListener(new RocketCleanFragment$SpeedClickListener(clickView, 800L, this));
        }
        if (this.binding != null && (junkScanBinding = this.binding.cleanViewJunkScan) != null && (clickView = junkScanBinding.pageThreeView) != null) {
            clickView.setOnClickListener(new RocketCleanFragment$PageThreeClickListener(clickView, 800L, this));
        }
        if (this.binding != null && (junkScanBinding = this.binding.cleanViewJunkScan) != null && (clickView = junkScanBinding.clearDataView) != null) {
            clickView.setOnClickListener(new RocketCleanFragment$IntentClickListener(clickView, 800L, this));
        }
        if (this.binding != null && (junkScanBinding = this.binding.cleanViewJunkScan) != null && (clickView = junkScanBinding.scanView) != null) {
            clickView.setOnClickListener(new RocketCleanFragment$ScanClickListener(clickView, 800L, this));
        }
        if (this.binding != null && (junkScanBinding = this.binding.cleanViewJunkScan) != null && (clickView = junkScanBinding.toolView) != null) {
            clickView.setOnClickListener(new RocketCleanFragment$ToolClickListener(clickView, 800L, this));
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NotNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, @Nullable Bundle bundle) {
        // Inflates with the fragment's own getLayoutInflater() rather than the layoutInflater
        // argument.
        FilesBinding rocketCleanBinding = FilesBinding.inflate(getLayoutInflater());
        this.binding = rocketCleanBinding;
        return rocketCleanBinding != null ? rocketCleanBinding.getRoot() : null;
    }

    @Override
    public void onHiddenChanged(boolean z) {
        super.onHiddenChanged(z);
        // Only the change to visible refreshes; hiding does nothing beyond the superclass call.
        if (z) {
            return;
        }
        refreshData();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads every time the fragment resumes, so values change when returning from the
        // cleaning screens.
        refreshData();
    }

    @Override
    public void onViewCreated(@NotNull View view, @Nullable Bundle bundle) {
        super.onViewCreated(view, bundle);
        // A ViewModelProvider scoped to this fragment returns the same StorageViewModel instance
        // across configuration changes; it must be assigned before observeViewModel, which returns
        // early for a null view model.
        this.viewModel = new ViewModelProvider(this).get(StorageViewModel.class);
        initViews();
        observeViewModel();
    }

    public final void observeViewModel() {
        StorageViewModel storageViewModel = this.viewModel;
        if (storageViewModel != null) {
            LiveData fileSizeLive = storageViewModel.getFileSizeLive();
            if (fileSizeLive != null) {
                // Observing with the view's lifecycle owner removes these observers when the view
                // is destroyed, so a recreated view does not collect duplicates.
                LifecycleOwner lifecycleOwner = getViewLifecycleOwner();
                final class FileSizeCallback extends Lambda implements Function1 {
                    FileSizeCallback() {
                        super(1);
                    }

                    @Override
                    public Object invoke(Object p0) {
                        invoke((Long) p0);
                        return Unit.INSTANCE;
                    }

                    public final void invoke(Long l) {
                        TextView textView;
                        // The byte count is formatted by ByteFormatter and inserted into the
                        // R.string.fm template; the binding is looked up at delivery time, not
                        // captured when observing.
                        String formatted = ByteFormatter.format(l);
                        String fileSize = AppEnvironment.getContext().getString(R.string.fm, formatted);
                        FilesBinding rocketCleanBinding = RocketCleanFragment.access$getBinding$p(RocketCleanFragment.this);
                        if (rocketCleanBinding != null) {
                            JunkScanBinding junkScanBinding = rocketCleanBinding.cleanViewJunkScan;
                            if (junkScanBinding != null) {
                                textView = junkScanBinding.fileSizeText;
                            } else {
                                textView = null;
                            }
                        } else {
                            textView = null;
                        }
                        TextView textView2 = textView;
                        if (textView2 != null) {
                            textView2.setText(fileSize);
                        }
                    }
                }

                FileSizeCallback fileSizeCallback = new FileSizeCallback();
                // Wrapped so the Kotlin-style callback satisfies the Observer interface expected
                // by LiveData.
                fileSizeLive.observe(lifecycleOwner, new RocketCleanFragment$FunctionObserver(fileSizeCallback));
            }
        }
        StorageViewModel storageViewModel2 = this.viewModel;
        if (storageViewModel2 != null) {
            LiveData cacheSizeLive = storageViewModel2.getCacheSizeLive();
            if (cacheSizeLive != null) {
                LifecycleOwner lifecycleOwner = getViewLifecycleOwner();
                final class CacheSizeCallback extends Lambda implements Function1 {
                    CacheSizeCallback() {
                        super(1);
                    }

                    @Override
                    public Object invoke(Object p0) {
                        invoke((Long) p0);
                        return Unit.INSTANCE;
                    }

                    public final void invoke(Long l) {
                        TextView textView;
                        String formatted = ByteFormatter.format(l);
                        // Cache size uses the same R.string.fm template as file size, but targets
                        // cacheSizeText.
                        String cacheSize = AppEnvironment.getContext().getString(R.string.fm, formatted);
                        FilesBinding rocketCleanBinding = RocketCleanFragment.access$getBinding$p(RocketCleanFragment.this);
                        if (rocketCleanBinding != null) {
                            JunkScanBinding junkScanBinding = rocketCleanBinding.cleanViewJunkScan;
                            if (junkScanBinding != null) {
                                textView = junkScanBinding.cacheSizeText;
                            } else {
                                textView = null;
                            }
                        } else {
                            textView = null;
                        }
                        TextView textView2 = textView;
                        if (textView2 != null) {
                            textView2.setText(cacheSize);
                        }
                    }
                }

                CacheSizeCallback cacheSizeCallback = new CacheSizeCallback();
                cacheSizeLive.observe(lifecycleOwner, new RocketCleanFragment$FunctionObserver(cacheSizeCallback));
            }
        }
        StorageViewModel storageViewModel3 = this.viewModel;
        if (storageViewModel3 != null) {
            LiveData storageLive = storageViewModel3.getStorageLive();
            if (storageLive != null) {
                LifecycleOwner lifecycleOwner = getViewLifecycleOwner();
                final class StorageCallback extends Lambda implements Function1 {
                    StorageCallback() {
                        super(1);
                    }

                    @Override
                    public Object invoke(Object p0) {
                        invoke((TurboPhoneStorage) p0);
                        return Unit.INSTANCE;
                    }

                    /**
                     * One emission updates three deep-clean views: used text, total text and the
                     * progress bar, each looked up through its own null-safe chain.
                     */
                    public final void invoke(TurboPhoneStorage turboPhoneStorage) {
                        TextView textView;
                        TextView textView2;
                        FilesBinding rocketCleanBinding = RocketCleanFragment.access$getBinding$p(RocketCleanFragment.this);
                        ProgressBar progressBar = null;
                        if (rocketCleanBinding != null) {
                            DeepCleanBinding deepCleanBinding = rocketCleanBinding.cleanViewDeepClean;
                            if (deepCleanBinding != null) {
                                textView = deepCleanBinding.usedStorageText;
                            } else {
                                textView = null;
                            }
                        } else {
                            textView = null;
                        }
                        if (textView != null) {
                            textView.setText(turboPhoneStorage.getUsedStorageGB());
                        }
                        FilesBinding rocketCleanBinding2 = RocketCleanFragment.access$getBinding$p(RocketCleanFragment.this);
                        if (rocketCleanBinding2 != null) {
                            DeepCleanBinding deepCleanBinding2 = rocketCleanBinding2.cleanViewDeepClean;
                            if (deepCleanBinding2 != null) {
                                textView2 = deepCleanBinding2.totalStorageText;
                            } else {
                                textView2 = null;
                            }
                        } else {
                            textView2 = null;
                        }
                        if (textView2 != null) {
                            textView2.setText(turboPhoneStorage.getTotalStorageGB());
                        }
                        FilesBinding rocketCleanBinding3 = RocketCleanFragment.access$getBinding$p(RocketCleanFragment.this);
                        if (rocketCleanBinding3 != null) {
                            DeepCleanBinding deepCleanBinding3 = rocketCleanBinding3.cleanViewDeepClean;
                            if (deepCleanBinding3 != null) {
                                progressBar = deepCleanBinding3.storageProgress;
                            }
                        }
                        ProgressBar progressBar2 = progressBar;
                        if (progressBar2 != null) {
                            // The bar's progress is set directly from getUsedPercentage().
                            progressBar2.setProgress(turboPhoneStorage.getUsedPercentage());
                        }
                    }
                }

                StorageCallback callback = new StorageCallback();
                storageLive.observe(lifecycleOwner, new RocketCleanFragment$FunctionObserver(callback));
            }
        }
    }

    // Requests fresh data but updates no size text itself; the results arrive through the
    // observers set up in observeViewModel.
    public final void refreshData() {
        StorageViewModel storageViewModel = this.viewModel;
        if (storageViewModel != null) {
            // The three loads are started in the order file size, storage, cache size, each
            // skipped while the view model is null.
            storageViewModel.loadFileSize();
        }
        StorageViewModel storageViewModel2 = this.viewModel;
        if (storageViewModel2 != null) {
            storageViewModel2.loadStorage();
        }
        StorageViewModel storageViewModel3 = this.viewModel;
        if (storageViewModel3 != null) {
            storageViewModel3.loadCacheSize();
        }
        FilesBinding rocketCleanBinding = this.binding;
        if (rocketCleanBinding != null) {
            JunkScanBinding junkScanBinding = rocketCleanBinding.cleanViewJunkScan;
            if (junkScanBinding != null) {
                TurboJunkCleanView turboJunkCleanView = junkScanBinding.junkCleanView;
                if (turboJunkCleanView != null) {
                    // The junk clean view is refreshed directly through the binding rather than
                    // through LiveData.
                    turboJunkCleanView.refresh();
                }
            }
        }
        TextView textView = null;
        FilesBinding rocketCleanBinding2 = this.binding;
        if (rocketCleanBinding2 != null) {
            JunkScanBinding junkScanBinding2 = rocketCleanBinding2.cleanViewJunkScan;
            if (junkScanBinding2 != null) {
                textView = junkScanBinding2.percentText;
            }
        }
        TextView textView2 = textView;
        if (textView2 != null) {
            // The scan progress has "%" appended and is inserted into R.string.a93; for example a
            // progress of 40 becomes the argument "40%".
            textView2.setText(AppEnvironment.getContext().getString(R.string.a93, ScanManager2.getInstance().getProgress() + "%"));
        }
    }

    // Static accessor used by the local observer callbacks to read the current binding.
    public static final FilesBinding access$getBinding$p(RocketCleanFragment fragment) {
        return fragment.binding;
    }

    @JvmStatic
    @NotNull
    public static final RocketCleanFragment newInstance() {
        // Static shortcut that delegates to the companion; the new fragment gets no arguments
        // Bundle.
        return Companion.newInstance();
    }

    // Static accessor used by the listeners to read the view model, which may be null before
    // onViewCreated.
    public static final StorageViewModel access$getViewModel$p(RocketCleanFragment fragment) {
        return fragment.viewModel;
    }

    // Static entry point the social-app listeners use to run handleAction.
    public static final void access$handleAction(RocketCleanFragment fragment, SocialApp taskType) {
        fragment.handleAction(taskType);
    }

    public static final class Companion {
        public Companion() {}

        /**
         * The marker argument is ignored; this constructor is used by the static Companion field.
         */
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        @JvmStatic
        @NotNull
        public final RocketCleanFragment newInstance() {
            return new RocketCleanFragment();
        }
    }
}
