package evlenia;

import static org.junit.Assert.*;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * A log line handed to EventLogger3 runs as a LogUploadTask on the analytics queue;
 * one over 10 KB is reported with only its head (256 chars) and tail (128 chars).
 * The report's bundle keys are hidden strings ("" here, so the values overwrite each other): the
 * shadow reads the message where EventReporter receives it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = LogUploadTrimTest.ShadowEventReporter.class, instrumentedPackages = "evlenia.EventReporter")
public class LogUploadTrimTest {
    @Implements(EventReporter.class)
    public static class ShadowEventReporter {
        static final List<String> messages = new ArrayList<>();

        @Implementation
        protected static void report(String first, String second, String third, String fourth, String fifth) {
            messages.add(fourth);
        }
    }

    @Test
    public void oversizedLogLineIsReportedAsHeadAndTailOnly() throws Exception {
        ShadowEventReporter.messages.clear();
        StringBuilder line = new StringBuilder();
        while (line.length() < 12000) line.append("0123456789");
        line.append("END");
        new EventLogger3("browser").event("short line").event(line.toString());
        Executors2.executor.submit(() -> { }).get();

        assertEquals(1, ShadowEventReporter.messages.size());
        String message = ShadowEventReporter.messages.get(0);
        assertEquals(256 + 128, message.length());
        assertTrue(message.startsWith("0123456789"));
        assertTrue(message.endsWith("END"));
    }
}
