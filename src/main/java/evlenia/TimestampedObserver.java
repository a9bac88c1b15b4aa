package evlenia;

import java.io.IOException;
import java.time.Duration;
import java.time.Instant;

public class TimestampedObserver extends ObservableStream.Observer {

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
		return Duration.between(openInstant, closeInstant);
	}

	public Instant getCloseInstant() {
		return closeInstant;
	}

	public Instant getOpenInstant() {
		return openInstant;
	}

	@Override
	public void close() throws IOException {
		closeInstant = Instant.now();
	}

	@Override
	public String toString() {
		return "TimestampedObserver [openInstant=" + openInstant + ", closeInstant=" + closeInstant + "]";
	}

}
