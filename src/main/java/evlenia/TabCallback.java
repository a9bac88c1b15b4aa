package evlenia;

public interface TabCallback {
    void onBack();

    void onClose();

    void onInit();

    void onRefresh();

    void onRemove();

    void onReset();

    void onSelect();

    void onUpdate();
}
