/*
 * Stream observer that records when it was created and when the observed stream was closed, so
 * callers can measure how long the stream stayed open.
 */
package evlenia;

import java.io.IOException;
import java.time.Duration;
import java.time.Instant;

import org.apache.commons.io.input.ObservableInputStream;

public class TimestampedObserver extends ObservableInputStream.Observer {

	public final Instant openInstant;
	public volatile Instant closeInstant;

	{
		openInstant = Instant.now();
	}

	public TimestampedObserver() {

	}

	public Duration elapsedSinceOpen() {
		return Duration.between(openInstant, Instant.now());
	}

	public Duration openDuration() {
		// closeInstant is null until closed runs, and Duration.between then throws
		// NullPointerException.
		return Duration.between(openInstant, closeInstant);
	}

	public Instant getCloseInstant() {
		return closeInstant;
	}

	public Instant getOpenInstant() {
		return openInstant;
	}

	@Override
	public void closed() throws IOException {
		closeInstant = Instant.now();
	}

	@Override
	public String toString() {
		return "TimestampedObserver [openInstant=" + openInstant + ", closeInstant=" + closeInstant + "]";
	}

}
