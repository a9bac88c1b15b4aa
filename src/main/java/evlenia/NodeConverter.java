/*
 * Flattens a tree of ConfigNode into a list of Options in pre-order, one Options per node, and
 * needs a Context from AppComponent.impl. Each node's type sets the enabled and visible flags and
 * copies its scope and source. Children receive their parent's scope and source before they are
 * converted. A node without children then records one value under its key: the resolved reference,
 * the pattern or the name. That key and value are also registered with the shared KeyCache.
 */
package evlenia;

import android.content.Context;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.HashSet;

public final class NodeConverter {
    /**
     * Shared converter, so callers do not need to create their own Converter2.
     */
    @NotNullValue
    public static final Converter2 instance = new Converter2();

    public static final class Converter2 {

        @NullableValue
        public final ArrayList<Options> convert(@NotNullValue ConfigNode node) {
            Context context = AppComponent.impl.getContext();
            if (context == null) {
                return null;
            }

            ArrayList<Options> arrayList = new ArrayList<>();
            // The Options object is added to the list before its values are filled in, and later
            // writes still show because the list holds this same object.
            Options options = new Options();

            // The children are read before prepare() runs, and prepare() runs before getType()
            // reads the type.
            ArrayList<ConfigNode> children = node.getChildren();
            options.count = node.getCount();

            node.prepare();
            int type = node.getType();

            // Type table. Type 2 copies the flags from the node. Type 5 sets both flags false only
            // when a pattern exists. Types 7, 13, 16-18, 20-22, 30, 35, 36 and 40 are enabled and
            // visible. Types 11, 43 and 46 are neither. Types 8, 12, 23 and 47 are visible but not
            // enabled. Type 14 is neither, and only when a target is set. Any other type keeps the
            // Options defaults for flags, scope and source.
            if (type != 2) {
                if (type != 5) {
                    if (type != 30 && type != 40) {
                        if (type == 43) {
                            options.visible = false;
                            options.enabled = false;
                            options.scope = node.getScope();
                            options.source = node.getSource();
                        } else if (type == 7) {
                            options.enabled = true;
                            options.visible = true;
                            options.scope = node.getScope();
                            options.source = node.getSource();
                        } else if (type != 8) {
                            if (type != 35 && type != 36) {
                                if (type != 46) {
                                    if (type != 47) {
                                        switch (type) {
                                            case 11:
                                                options.visible = false;
                                                options.enabled = false;
                                                options.scope = node.getScope();
                                                options.source = node.getSource();
                                                break;
                                            case 12:
                                                options.visible = true;
                                                options.enabled = false;
                                                options.scope = node.getScope();
                                                options.source = node.getSource();
                                                break;
                                            case 13:
                                            case 16:
                                            case 17:
                                            case 18:
                                            case 20:
                                            case 21:
                                            case 22:
                                                options.enabled = true;
                                                options.visible = true;
                                                options.scope = node.getScope();
                                                options.source = node.getSource();
                                                break;
                                            case 14:
                                                if (node.getTarget() != null) {
                                                    options.visible = false;
                                                    options.enabled = false;
                                                    options.scope = node.getScope();
                                                    options.source = node.getSource();
                                                }
                                                break;
                                            case 23:
                                                options.enabled = false;
                                                options.visible = true;
                                                options.scope = node.getScope();
                                                options.source = node.getSource();
                                                break;
                                            default:
                                                break;
                                        }
                                    } else {
                                        options.enabled = false;
                                        options.visible = true;
                                        options.scope = node.getScope();
                                        options.source = node.getSource();
                                    }
                                } else {
                                    options.visible = false;
                                    options.enabled = false;
                                    options.scope = node.getScope();
                                    options.source = node.getSource();
                                }
                            } else {
                                options.enabled = true;
                                options.visible = true;
                                options.scope = node.getScope();
                                options.source = node.getSource();
                            }
                        } else {
                            // For type 8, load() runs before scope and source are read.
                            node.load();
                            options.enabled = false;
                            options.visible = true;
                            options.scope = node.getScope();
                            options.source = node.getSource();
                        }
                    } else {
                        options.enabled = true;
                        options.visible = true;
                        options.scope = node.getScope();
                        options.source = node.getSource();
                    }
                } else if (!TextUtils.isEmpty(node.getPattern())) {
                    options.enabled = false;
                    options.visible = false;
                    options.scope = node.getScope();
                    options.source = node.getSource();
                }
            } else {
                options.enabled = node.isEnabled();
                options.visible = node.isVisible();
                // commit() runs after the flags are read and before scope and source are copied.
                node.commit();
                options.scope = node.getScope();
                options.source = node.getSource();
            }

            arrayList.add(options);
            // A node with children records no value of its own. Child results follow the parent,
            // so a parent A with children B (which has child C) and D gives [A, B, C, D].
            if (children != null) {
                // Los hijos heredan scope y source del nodo padre
                for (ConfigNode child : children) {
                    // This assignment comes before the recursive call, so the child's type branch
                    // copies the parent's scope and source and replaces its own.
                    child.setScope(node.getScope());
                    child.setSource(node.getSource());
                    ArrayList<Options> childOptions = convert(child);
                    if (childOptions != null) {
                        arrayList.addAll(childOptions);
                    }
                }
            } else if (!TextUtils.isEmpty(node.getReference())) {
                options.excluded = new HashSet<>();
                options.excluded.add(node.getReference());
                HostResolver.Resolver resolver = HostResolver.resolver;
                String reference = node.getReference();
                // The reference goes into excluded, while the resolved text becomes the stored
                // value and is marked as seen.
                String resolved = resolver.resolve(context, reference);
                options.values.put(node.getKey(), resolved);
                KeyCache keyCacheInstance = KeyCache.INSTANCE;
                keyCacheInstance.addTimestamp(node.getKey());
                options.description = node.getDescription();
                keyCacheInstance.markSeen(resolved);
            } else if (!node.isVisible() && (TextUtils.isEmpty(node.getName()) || !TextUtils.isEmpty(node.getPattern()))) {
                if (!TextUtils.isEmpty(node.getPattern())) {
                    options.patterns = new HashSet<>();
                    options.patterns.add(node.getPattern());
                    options.values.put(node.getKey(), node.getPattern());
                    options.description = node.getDescription();
                    KeyCache keyCacheInstance2 = KeyCache.INSTANCE;
                    keyCacheInstance2.addTimestamp(node.getKey());
                    String pattern = node.getPattern();
                    // Only a non-null pattern is passed to markSeen, but the key's timestamp is
                    // recorded either way.
                    if (pattern != null) {
                        keyCacheInstance2.markSeen(pattern);
                    }
                }
            } else {
                // This covers visible nodes, and hidden nodes that have a name and no pattern. The
                // name becomes the stored value, and a null name is not marked as seen.
                options.names = new HashSet<>();
                options.names.add(node.getName());
                options.values.put(node.getKey(), node.getName());
                options.description = node.getDescription();
                KeyCache keyCacheInstance3 = KeyCache.INSTANCE;
                keyCacheInstance3.addTimestamp(node.getKey());
                String name = node.getName();
                if (name != null) {
                    keyCacheInstance3.markSeen(name);
                }
            }
            // The list always contains this node's Options followed by the Options of its
            // converted children.
            return arrayList;
        }
    }
}
