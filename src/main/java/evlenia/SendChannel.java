package evlenia;

import kotlinx.coroutines.CoroutineScope;

/**
 * Sending side of a channel.
 * @param <E> type of elements that can be sent to this channel.
 */
public interface SendChannel<E> extends CoroutineScope, kotlinx.coroutines.channels.SendChannel<E> {
    @ApiMarker
    kotlinx.coroutines.channels.SendChannel<E> asSendChannel();

    public static final class ChannelUtils {
        @Obsolete(
                level = DeprecationLevel.ERROR,
                message = "Deprecated in the favour of 'trySend' method",
                replaceWith = @Replacement(expression = "trySend(element).isSuccess", imports = {})
        )
        public static <E> boolean offerSafely(@ApiMarker SendChannel<? super E> channel, E element) {
            return kotlinx.coroutines.channels.SendChannel.DefaultImpls.offer(channel, element);
        }
    }
}
