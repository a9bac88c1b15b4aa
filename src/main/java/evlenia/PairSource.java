/*
 * Interface for any source that can hand out a Pair2 of data model builder and data model.
 */
package evlenia;

@ApiType
@CollectionApi
public interface PairSource {

    Pair2<DataModel.Builder, DataModel> getPairs();
}
