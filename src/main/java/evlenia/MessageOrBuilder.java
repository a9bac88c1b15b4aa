package evlenia;

import com.google.protobuf.MessageLiteOrBuilder;

/**
 * Common base of the generated *OrBuilder interfaces.
 */
public interface MessageOrBuilder extends MessageLiteOrBuilder {
}
