package evlenia;

import static org.junit.Assert.*;

import java.util.Arrays;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * A unit's strategy JSON becomes its waterfall (highest eCPM first), with the default
 * time-outs, and is kept in the strategy cache. The JSON keys are hidden strings, all "" in this copy.
 */
@RunWith(RobolectricTestRunner.class)
public class AdStrategyParseTest {
    @Test
    public void unitStrategyParsedIntoSortedWaterfall() throws Exception {
        JSONArray sources = new JSONArray("[{\"\":\"2\"},{\"\":\"9\"},{\"\":\"5\"}]");
        JSONObject group = new JSONObject().put("", sources);
        JSONObject data = new JSONObject().put("unit_home", new JSONObject().put("", new JSONArray().put(group)));

        StrategyCache cache = new StrategyCache();
        AdConfigParser.getInstance().parseUnitStrategies(Arrays.asList("unit_home"), "net", cache, data);

        AdPositionConfig strategy = cache.getUnitAdStrategyMap().get("unit_home");
        assertEquals("net", strategy.getFrom());
        assertEquals(2000L, strategy.getParallelTimeOut());
        assertEquals(10000L, strategy.getWaterFallTimeOut());
        PriorityGroup waterfall = strategy.getWaterfall().get(0);
        assertEquals(9.0, waterfall.getMaxECPM(), 0);
        assertEquals(2.0, waterfall.getMinECPM(), 0);
        assertEquals(9.0, waterfall.getcData().get(0).getEcpm(), 0);
        assertEquals(5.0, waterfall.getcData().get(1).getEcpm(), 0);
    }
}
