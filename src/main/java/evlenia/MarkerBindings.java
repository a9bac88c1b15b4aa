package evlenia;

public class MarkerBindings {

    /**
     * @return an anonymous {@link Marker8} instance wrapped together with its class
     */
    public static InstanceBinding<?> createBinding() {
        return InstanceBinding.of(new Marker8() {
        }, Marker8.class);
    }
}
