/*
 * Reads the cached media notification text inside a coroutine block. It resolves a subdirectory of
 * the app cache through FileUtils.getCacheSubdir and builds a named file inside it. It returns
 * that file's whole content as a String, or null when the file is absent or any step throws.
 * RocketMediaLoader.getCacheFilePath runs the block with withContext on the IO dispatcher, and
 * readCachedRecords parses the text it returns.
 */
package evlenia;

import java.io.File;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;

/**
 * Suspend block that reads the cached media JSON, or returns null if there is no cache file.
 */
public final class RocketMediaLoader$CacheFilePathFetcher extends CoroutineImpl implements Function2<CoroutineScope, Continuation<? super String>, Object> {
            /**
             * Resume state of the block. The body never suspends, so it always finishes in state
             * 0; any other value falls into the IllegalStateException branch.
             */
            public int label;

            @Override
            @Nullable
            public final Object invokeSuspend(@NotNull Object result) {
                CoroutineIntrinsics.getCOROUTINE_SUSPENDED();

                switch (label) {
                    case 0:
                        // Rethrows if the block was resumed with a failed result, before any file
                        // system work starts.
                        ResultKt.throwOnFailure(result);
                        try {
                            File cacheDir = FileUtils.getCacheSubdir(
                                    AppEnvironment.getContext(),
                                    StringDecoder.decode(
                                            new byte[]{},
                                            new byte[]{}
                                    )
                            );
                            File cacheFile = new File(
                                    cacheDir,
                                    StringDecoder.decode(
                                            new byte[]{},
                                            new byte[]{}
                                    )
                            );

                            // A missing file is the normal first-run case. It yields null instead
                            // of empty text, so callers can tell "no cache" apart from cached
                            // content.
                            if (!cacheFile.exists()) {
                                return null;
                            }

                            return FileUtils.readFile(cacheFile);
                        } catch (Exception e) {
                            // Errors while resolving the directory or reading the file are printed
                            // and then folded into the same null a missing file gives.
                            e.printStackTrace();
                            return null;
                        }
                    default:
                        throw new IllegalStateException(StringDecoder.decode(
                                new byte[]{}, new byte[]{})
                    );
                }
            }

            public RocketMediaLoader$CacheFilePathFetcher(Continuation<? super RocketMediaLoader$CacheFilePathFetcher> continuation) {
                super(2, (Continuation) continuation);
            }

            @Override
            @NotNull
            public final Continuation<Unit> create(@Nullable Object value, @NotNull Continuation<?> continuation) {
                // Each start builds a fresh instance, so label is 0 every time invoke runs the
                // block.
                return (Continuation<Unit>) (Continuation) (new RocketMediaLoader$CacheFilePathFetcher((Continuation) continuation));
            }

            @Override
            @Nullable
            public final Object invoke(@NotNull CoroutineScope scope, @Nullable Continuation<? super String> continuation) {
                return ((RocketMediaLoader$CacheFilePathFetcher) (Continuation) create(scope, continuation)).invokeSuspend(Unit.INSTANCE);
            }
        }
