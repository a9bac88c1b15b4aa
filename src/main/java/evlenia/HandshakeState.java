/*
 * Enumerates five named states; the type itself holds no data or transitions.
 */
package evlenia;

public enum HandshakeState {
    UNCHALLENGED,
    CHALLENGED,
    HANDSHAKE,
    FAILURE,
    SUCCESS
}
