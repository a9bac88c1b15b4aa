/*
 * Holds storage figures for a screen as three LiveData values: the device storage summary, a file
 * scan total and a video scan total. loadStorage runs StorageInfoLoader on the IO dispatcher
 * inside the ViewModel's scope and posts its result. loadFileSize and loadCacheSize register scan
 * callbacks with EventTracker2 that post each reported total. cancelScan removes both scan tasks
 * and refresh asks EventTracker2 to rescan both.
 */
package evlenia;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;

import com.manage.file.db.bean.TurboPhoneStorage;

import java.util.ArrayList;

import kotlinx.coroutines.CoroutineDispatcher;

public final class StorageViewModel extends ViewModel {
    @NeverNull
    public MutableLiveData<TurboPhoneStorage> storageData;
    @NeverNull
    public final LiveData<TurboPhoneStorage> storageLive;
    @NeverNull
    public MutableLiveData<Long> fileSize;
    @NeverNull
    public final LiveData<Long> fileSizeLive;
    @NeverNull
    public MutableLiveData<Long> cacheSize;
    @NeverNull
    public final LiveData<Long> cacheSizeLive;

    public StorageViewModel() {
        // Each mutable holder and its read-only LiveData field point to the same object, so values
        // posted through the mutable side reach observers of the getters.
        MutableLiveData<Long> fileSizeData = new MutableLiveData<Long>();
        this.fileSize = fileSizeData;
        this.fileSizeLive = fileSizeData;
        MutableLiveData<Long> cacheSizeData = new MutableLiveData<Long>();
        this.cacheSize = cacheSizeData;
        this.cacheSizeLive = cacheSizeData;
        MutableLiveData<TurboPhoneStorage> storageValue = new MutableLiveData<TurboPhoneStorage>();
        this.storageData = storageValue;
        this.storageLive = storageValue;
    }

    public final void loadStorage() {
        // Reads the storage figures on the IO dispatcher, then posts them
        final class LoadStorageCoroutine extends SuspendBlock implements Callable2<TaskScope, Resumable<? super UnitValue>, Object> {
            public int label;

            public LoadStorageCoroutine(Resumable<? super LoadStorageCoroutine> continuation) {
                super(2, (Resumable) continuation);
            }

            @Override
            @NeverNull
            public final Resumable<UnitValue> create(@MaybeNull Object obj, @NeverNull Resumable<?> continuation) {
                LoadStorageCoroutine loadStorageCoroutine = new LoadStorageCoroutine((Resumable) continuation);
                return (Resumable<UnitValue>) (Resumable) loadStorageCoroutine;
            }

            @Override
            @MaybeNull
            public final Object invoke(@NeverNull TaskScope scope, @MaybeNull Resumable<? super UnitValue> continuation) {
                return ((LoadStorageCoroutine) (Object) create(scope, continuation)).invokeSuspend(UnitValue.INSTANCE);
            }

            @Override
            @MaybeNull
            public final Object invokeSuspend(@NeverNull Object obj) {
                // suspended is the marker switchContext returns when it has not finished yet;
                // comparing against it tells a real result from a pause.
                Object suspended = CoroutineMarkers.suspended();
                switch (this.label) {
                    case 0:
                        ResultChecks.throwIfFailure(obj);
                        CoroutineDispatcher ioDispatcher = CoroutineDispatchers.io();
                        StorageInfoLoader storageInfoLoader = new StorageInfoLoader(null);
                        // label is set to 1 before the call so that, if it suspends, the resumed
                        // invokeSuspend enters case 1 with the loader's result in obj.
                        this.label = 1;
                        obj = CoroutineBuilders.switchContext(ioDispatcher, storageInfoLoader, this);
                        if (obj == suspended) {
                            return suspended;
                        }
                        // Leaving the switch from either case keeps the TurboPhoneStorage in obj
                        // for the post below.
                        break;
                    case 1:
                        ResultChecks.throwIfFailure(obj);
                        break;
                    default:
                        throw new IllegalStateException(StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                // postValue hands the value over to the main thread, so it works whichever thread
                // resumes this block.
                StorageViewModel.access$getStorageData(StorageViewModel.this).postValue((TurboPhoneStorage) obj);
                return UnitValue.INSTANCE;
            }
        }

        // The coroutine is tied to viewModelScope, so it is cancelled when the ViewModel is
        // cleared.
        CoroutineBuilders.launchTask(ViewModelKt.getViewModelScope(this), null, null, new LoadStorageCoroutine(null), 3, null);
    }

    public final void loadFileSize() {
        // Without all-files access nothing is registered or posted, so fileSizeLive keeps its
        // previous value, or none.
        if (StoragePermissionHelper.checkAllFilesAccess(AppEnvironment.getContext())) {
            // The current FileScanTask is removed before a new one with this callback is reported.
            EventTracker2.HOLDER.get().remove(ScanTaskType.FileScanTask.INSTANCE);
            EventTracker2.HOLDER.get().report(ScanTaskType.FileScanTask.INSTANCE, new BaseScanCallback(ScanTaskType.FileScanTask.INSTANCE) {

                @Override
                public void onResult(@NeverNull ScanTaskType task, @MaybeNull ArrayList<TreeNode> list, long total) {
                    // Only the total is kept; the list of TreeNode results is not used.
                    StorageViewModel.access$getFileSizeData(StorageViewModel.this).postValue(Long.valueOf(total));
                }
            });
        }
    }

    public final void loadCacheSize() {
        // Same flow as loadFileSize, but for VideoScanTask, with its total posted to
        // cacheSizeLive.
        if (StoragePermissionHelper.checkAllFilesAccess(AppEnvironment.getContext())) {
            EventTracker2.HOLDER.get().remove(ScanTaskType.VideoScanTask.INSTANCE);
            EventTracker2.HOLDER.get().report(ScanTaskType.VideoScanTask.INSTANCE, new BaseScanCallback(ScanTaskType.VideoScanTask.INSTANCE) {

                @Override
                public void onResult(@NeverNull ScanTaskType task, @MaybeNull ArrayList<TreeNode> list, long total) {
                    StorageViewModel.access$getCacheSizeData(StorageViewModel.this).postValue(Long.valueOf(total));
                }
            });
        }
    }


    // Stops the dashboard's scans before a clean task takes the engine
    public final void cancelScan() {
        EventTracker2.HOLDER.get().remove(ScanTaskType.FileScanTask.INSTANCE);
        EventTracker2.HOLDER.get().remove(ScanTaskType.VideoScanTask.INSTANCE);
    }

    public final void refresh() {
        // Both scan types are rescanned through the same EventTracker2 instance the load methods
        // register with.
        EventTracker2.rescan(EventTracker2.HOLDER.get(), ScanTaskType.FileScanTask.INSTANCE, null, 2, null);
        EventTracker2.rescan(EventTracker2.HOLDER.get(), ScanTaskType.VideoScanTask.INSTANCE, null, 2, null);
    }

    @NeverNull
    public final LiveData<TurboPhoneStorage> getStorageLive() {
        return this.storageLive;
    }

    @NeverNull
    public final LiveData<Long> getFileSizeLive() {
        return this.fileSizeLive;
    }

    @NeverNull
    public final LiveData<Long> getCacheSizeLive() {
        return this.cacheSizeLive;
    }

    /**
     * Static accessors used by the coroutine and scan callbacks to reach each mutable holder of a
     * given view model.
     */
    public static final MutableLiveData access$getStorageData(StorageViewModel viewModel) {
        return viewModel.storageData;
    }

    public static final MutableLiveData access$getFileSizeData(StorageViewModel viewModel) {
        return viewModel.fileSize;
    }

    public static final MutableLiveData access$getCacheSizeData(StorageViewModel viewModel) {
        return viewModel.cacheSize;
    }
}
