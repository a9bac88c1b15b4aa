/*
 * Writes a given JSON string into the cache file inside a coroutine block. It reports the outcome
 * as a boxed Boolean: true once the text is written, false if the file cannot be created or any
 * step throws. The target file is resolved the same way the reading block resolves it: a named
 * file under a cache subdirectory from FileUtils.getCacheSubdir. RocketMediaLoader.writeCacheFile
 * runs the block on the IO dispatcher with text from writeRecords, which does not inspect the
 * returned flag.
 */
package evlenia;

import java.io.File;
import java.io.IOException;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;

/**
 * Suspend block that writes the media JSON to the cache file and reports whether it succeeded.
 */
public final class RocketMediaLoader$CacheWriter extends CoroutineImpl implements Function2<CoroutineScope, Continuation<? super Boolean>, Object> {
            /**
             * Resume state of the block; only state 0 does work, because nothing in the body
             * suspends.
             */
            public int label;
            /**
             * Text to write, fixed at construction and passed on to every instance made by create.
             */
            public final String mediaJson;

            @Override
            @Nullable
            public final Object invokeSuspend(@NotNull Object result) {
                CoroutineIntrinsics.getCOROUTINE_SUSPENDED();

                switch (label) {
                    case 0:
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

                            // The file is created explicitly when absent. An IOException at this
                            // point returns false before any write is attempted.
                            if (!cacheFile.exists()) {
                                try {
                                    cacheFile.createNewFile();
                                } catch (IOException e) {
                                    return Boxing.boxBoolean(false);
                                }
                            }

                            // Replaces the file's content with mediaJson through
                            // FileUtils.writeText on the file path. Anything it throws is caught
                            // below and reported as false.
                            FileUtils.writeText(cacheFile.getPath(), mediaJson);
                            return Boxing.boxBoolean(true);
                        } catch (Exception e) {
                            // Any failure, including one while resolving the cache directory,
                            // becomes false rather than an exception for the caller.
                            return Boxing.boxBoolean(false);
                        }
                    default:
                        throw new IllegalStateException(
                                StringDecoder.decode(new byte[]{}, new byte[]{})
                        );
                }
            }

            public RocketMediaLoader$CacheWriter(String mediaJson, Continuation<? super RocketMediaLoader$CacheWriter> continuation) {
                super(2, (Continuation) continuation);
                this.mediaJson = mediaJson;
            }

            @Override
            @NotNull
            public final Continuation<Unit> create(@Nullable Object value, @NotNull Continuation<?> continuation) {
                // Carries mediaJson over, so a newly created block writes the same text.
                return (Continuation<Unit>) (Continuation) (new RocketMediaLoader$CacheWriter(mediaJson, (Continuation) continuation));
            }

            @Override
            @Nullable
            public final Object invoke(@NotNull CoroutineScope scope, @Nullable Continuation<? super Boolean> continuation) {
                return ((RocketMediaLoader$CacheWriter) (Continuation) create(scope, continuation)).invokeSuspend(Unit.INSTANCE);
            }
        }
