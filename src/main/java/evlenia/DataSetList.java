package evlenia;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The chart's data: the list of its data sets (ItemList2 and the chart copies build on it). */
public class DataSetList<T> {

    public final List<T> dataSets;

    public DataSetList() {
        dataSets = new ArrayList<>();
    }

    public DataSetList(List<T> dataSets) {
        this.dataSets = dataSets;
    }

    @SafeVarargs
    public DataSetList(T... dataSets) {
        this.dataSets = new ArrayList<>(Arrays.asList(dataSets));
    }
}
