package evlenia;

public interface ListItemsSource extends DataSource {
    ItemList2 getItemList();
}
