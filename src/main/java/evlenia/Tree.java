package evlenia;

/** A tree whose nodes wrap the values it holds (MappingEnumeration hands out the values). */
public class Tree {
    public static class Node {
        public final Object value;

        public Node(Object value) {
            this.value = value;
        }

        public static Object unwrap(Node node) {
            return node.value;
        }
    }
}
