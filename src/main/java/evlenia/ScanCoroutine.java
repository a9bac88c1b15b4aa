/*
 * Coroutine body that runs at most one scan under SharedLock and then reports to its
 * IndexScanCallback. It marks ScanState running before taking the lock, and inside the lock it
 * does nothing if running was cleared in the meantime. If another scan is pending, it reports at
 * once without scanning. create and invoke build fresh instances that share the callback.
 */
package evlenia;

import android.content.Context;

public final class ScanCoroutine extends SuspendBlock implements BinaryFunction {

	public final IndexScanCallback callback;

	@Override
	@MaybeNull
	public final Object invokeSuspend(@NeverNull Object $result) {
		CoroutineIntrinsics.getCOROUTINE_SUSPENDED();
		// A resume carrying a failure is rethrown here before any state changes.
		ResultChecks.throwOnFailure($result);

		ScanState.setRunning(true);

		Context context = AppComponent.impl.getContext();

		IndexScanCallback callback = this.callback;

		synchronized (SharedLock.lock) {

			if (ScanState.running) {

				if (!ScanState.scanPending) {

					ScanState.scanPending = true;

					try {
						ScanState.runScan(context);
					} catch (Throwable ignored) {
						// a failed scan still reports completion below
					}

					// The pending flag is cleared before reporting, so a later run can scan again
					// even after this scan threw.
					ScanState.scanPending = false;
					// Both branches send the same ERROR report, which serves as the completion
					// signal whether or not this run scanned.
					callback.onError(
							ScanCategory.SDCARD_INDEX_SCAN, AdSize.ERROR, null, null
					);

				} else {
					callback.onError(
							ScanCategory.SDCARD_INDEX_SCAN, AdSize.ERROR, null, null
					);

				}

			}

		}

		return UnitValue.INSTANCE;
	}

	@Override
	@NeverNull
	public final ContinuationHandle<UnitValue> create(@MaybeNull Object value, @NeverNull ContinuationHandle<?> completion) {
		return (ContinuationHandle<UnitValue>) (ContinuationHandle) new ScanCoroutine(this.callback, (ContinuationHandle) completion);
	}

	@Override
	public Object invoke(Object p1, Object p2) {
		// The body runs directly and synchronously with Unit, not through a suspension.
		return new ScanCoroutine(this.callback, (ContinuationHandle) p2).invokeSuspend(UnitValue.INSTANCE);
	}

	public ScanCoroutine(IndexScanCallback callback, ContinuationHandle<? super ScanCoroutine> continuation) {
		// 2 is the arity passed to SuspendBlock for this two-argument body.
		super(2, (ContinuationHandle) continuation);
		this.callback = callback;
	}
}
