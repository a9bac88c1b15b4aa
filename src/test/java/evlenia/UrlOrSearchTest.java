package evlenia;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

/**
 * The rule under browser job 2 (WebPagerFragment.toUrl): a full URL stays as it is, a bare domain
 * that Patterns.WEB_URL takes is opened as an address, not searched; a word that is no address
 * goes to the chosen engine's URL (BrowserConfig.KEY_NINE); an empty box opens nothing.
 */
@RunWith(RobolectricTestRunner.class)
public class UrlOrSearchTest {
    @Test
    public void addressesOpenAndOtherTextIsSearched() {
        WebPagerFragment pages = new WebPagerFragment();
        BrowserConfig.KEY_NINE = "https://search.example.com/search?q=";

        assertEquals("https://example.org/a?b=c", pages.toUrl("https://example.org/a?b=c"));
        assertFalse(pages.toUrl("example.com").startsWith(BrowserConfig.KEY_NINE));
        assertEquals("https://search.example.com/search?q=kittens", pages.toUrl("kittens"));
        assertEquals("", pages.toUrl(""));
    }
}
