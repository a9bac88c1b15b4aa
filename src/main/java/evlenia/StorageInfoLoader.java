/*
 * Reads the device's used and total storage text and used percentage from StorageStats2 into a new
 * TurboPhoneStorage, shaped as a two-argument suspending block. invoke makes a fresh loader
 * through create and runs invokeSuspend with UnitValue. Its single state, label 0, finishes
 * without suspending and returns the storage object as the block's result.
 */
package evlenia;

import com.manage.file.db.bean.TurboPhoneStorage;

public final class StorageInfoLoader extends SuspendBlock implements Callable2<TaskScope, Resumable<? super TurboPhoneStorage>, Object> {
    public int label;

    public StorageInfoLoader(Resumable<? super StorageInfoLoader> continuation) {
        super(2, (Resumable) continuation);
    }

    @Override
    @NeverNull
    public final Resumable<UnitValue> create(@MaybeNull Object obj, @NeverNull Resumable<?> continuation) {
        StorageInfoLoader storageInfoLoader = new StorageInfoLoader((Resumable) continuation);
        return (Resumable<UnitValue>) (Resumable) storageInfoLoader;
    }

    @Override
    @MaybeNull
    public final Object invoke(@NeverNull TaskScope scope, @MaybeNull Resumable<? super TurboPhoneStorage> continuation) {
        return ((StorageInfoLoader) (Object) create(scope, continuation)).invokeSuspend(UnitValue.INSTANCE);
    }

    @Override
    @MaybeNull
    public final Object invokeSuspend(@NeverNull Object obj) {
        CoroutineMarkers.suspended();
        switch (this.label) {
            case 0:
                // A failure result passed in is rethrown before any figures are read.
                ResultChecks.throwIfFailure(obj);
                TurboPhoneStorage storage = new TurboPhoneStorage();
                storage.setUsedStorageGB(StorageStats2.INSTANCE.usedSpaceText());
                storage.setTotalStorageGB(StorageStats2.INSTANCE.totalSpaceText());
                storage.setUsedPercentage(StorageStats2.INSTANCE.usedPercent());
                return storage;
            // Nothing here sets label above 0, so any other label means the block was resumed in a
            // state it never enters.
            default:
                throw new IllegalStateException(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
