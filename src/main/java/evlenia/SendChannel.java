package evlenia;

/**
 * Sending side of a channel.
 * @param <E> type of elements that can be sent to this channel.
 */
public interface SendChannel<E> extends ChannelBase, BaseSendChannel<E> {
    @ApiMarker
    BaseSendChannel<E> asSendChannel();

    public static final class ChannelUtils {
        @Obsolete(
                level = DeprecationLevel.ERROR,
                message = "Deprecated in the favour of 'trySend' method",
                replaceWith = @Replacement(expression = "trySend(element).isSuccess", imports = {})
        )
        public static <E> boolean offerSafely(@ApiMarker SendChannel<? super E> channel, E element) {
            return BaseSendChannel.Defaults.offer(channel, element);
        }
    }
}
