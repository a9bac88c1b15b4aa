/*
 * Writes a java.util.List as a JSON array into the SerializeContext's writer, following the
 * feature bits set on that writer. Null and empty lists are answered first. Otherwise the list is
 * recorded for circular-reference detection and its elements are written in one of two ways. With
 * PrettyFormat, elements are indented and each goes through its class's serializer. Without it,
 * brackets and commas go straight into the writer's char buffer, and Integer, Long and String
 * items bypass the serializer lookup. The context's serialContext is replaced while items are
 * written and restored in a finally block.
 */
package evlenia;

import java.io.IOException;
import java.lang.reflect.Type;
import java.util.IdentityHashMap;
import java.util.List;

/**
 * 列表转 JSON 的实现
 */
public final class ListSerializer implements ObjectSerializer {

    @Override
    public final void write(SerializeContext serializer, Object object, Object fieldName, Type fieldType) throws IOException {
        JsonWriter out = serializer.writer;
        // Only the WriteClassName bit is kept. When it is set, the element type is taken from the
        // declared field type and passed on to item serializers, and in compact mode Long items
        // get an L suffix.
        int features = out.features & SerializerFeature.WriteClassName.mask;
        boolean writeClassName;
        Type elementType = null;
        if (features != 0) {
            writeClassName = true;
        } else {
            writeClassName = false;
        }

        if (writeClassName) {
            elementType = TypeUtils.getItemType(fieldType);
        }
        if (object == null) {
            // A null list writes [] only when WriteNullListAsEmpty is set and null otherwise; no
            // reference bookkeeping happens on this path.
            if ((out.features & SerializerFeature.WriteNullListAsEmpty.mask) != 0) {
                out.write("[]");
            } else {
                out.writeNull();
            }
            return;
        }

        List<?> list = (List<?>) object;
        int size = list.size();
        if (size == 0) {
            out.append("[]");
            return;
        }

        SerialContext parent = serializer.serialContext;
        // Unless detection is disabled, the list is stored in an identity map keyed by the list
        // object. A later item that is the same instance as a stored object is then written with
        // writeReference instead of being serialized again.
        if ((out.features & SerializerFeature.DisableCircularReferenceDetect.mask) == 0) {
            serializer.serialContext = new SerialContext(parent, object, fieldName, 0);
            if (serializer.references == null) {
                serializer.references = new IdentityHashMap<>();
            }
            serializer.references.put(object, serializer.serialContext);
        }

        try {
            if ((out.features & SerializerFeature.PrettyFormat.mask) != 0) {
                out.write('[');
                serializer.incIndent();
                for (int i = 0; i < size; ++i) {
                    Object item = list.get(i);
                    if (i  !=  0) {
                        out.write(',');
                    }
                    serializer.println();
                    if (item != null) {
                        if (serializer.references != null && serializer.references.containsKey(item)) {
                            serializer.writeReference(item);
                        } else {
                            ObjectSerializer itemSerializer = serializer.serializers.getSerializer(item.getClass());
                            // A fresh context built from the same parent and list is set before
                            // each item, because the item serializer runs with whatever
                            // serialContext is current.
                            serializer.serialContext = new SerialContext(parent, object, fieldName, 0);
                            itemSerializer.write(serializer, item, i, elementType);
                        }
                    } else {
                        serializer.writer.writeNull();
                    }
                }
                serializer.decIndent();
                serializer.println();
                out.write(']');
            } else {
                // Brackets and commas go straight into the buffer, which is grown or flushed when full.
                int newCount = out.count + 1;
                // If one more char does not fit, the buffer is grown when there is no target. When
                // there is a target, it is flushed and newCount is set to 1, the count after one
                // char is written into the emptied buffer. For example, with a buffer length of 8
                // and count 8, a target causes a flush.
                if (newCount > out.buf.length) {
                    if (out.target == null) {
                        out.expandCapacity(newCount);
                    } else {
                        out.flush();
                        newCount = 1;
                    }
                }
                out.buf[out.count] = '[';
                out.count = newCount;
                // Unlike the PrettyFormat branch, this loop calls list.size() again on each pass.
                for (int i = 0; i < list.size(); ++i) {
                    Object item = list.get(i);
                    if (i  !=  0) {
                        // Same fit, grow or flush rule as for the opening bracket.
                        int commaCount = out.count + 1;
                        if (commaCount > out.buf.length) {
                            if (out.target == null) {
                                out.expandCapacity(commaCount);
                            } else {
                                out.flush();
                                commaCount = 1;
                            }
                        }
                        out.buf[out.count] = ',';
                        out.count = commaCount;
                    }

                    if (null == item) {
                        out.append("null");
                    } else {
                        Class<?> clazz = item.getClass();
                        if (clazz == Integer.class) {
                            out.writeInt(((Integer) item).intValue());
                        } else if (clazz == Long.class) {
                            long val = ((Long) item).longValue();
                            // With WriteClassName set, 5 is written as 5L; without it, just 5.
                            if (writeClassName) {
                                out.writeLong(val);
                                out.write('L');
                            } else {
                                out.writeLong(val);
                            }
                        } else if (clazz == String.class) {
                            String strVal = (String) item;
                            if ((out.features & SerializerFeature.UseSingleQuotes.mask) != 0) {
                                out.writeStringSingle(strVal);
                            } else {
                                out.writeStringEscaped(strVal, (char) 0, true);
                            }
                        } else {
                            // Classes are compared exactly, so only Integer, Long and String take
                            // the fast paths above, and any other type, such as Short, ends up
                            // here.
                            if ((out.features & SerializerFeature.DisableCircularReferenceDetect.mask) == 0) {
                                serializer.serialContext = new SerialContext(parent, object, fieldName, 0);
                            }
                            if (serializer.references != null && serializer.references.containsKey(item)) {
                                serializer.writeReference(item);
                            } else {
                                ObjectSerializer itemSerializer = serializer.serializers.getSerializer(item.getClass());
                                itemSerializer.write(serializer, item, i, elementType);
                            }
                        }
                    }
                }
                // The closing bracket follows the same buffer rule as the opening one.
                int endCount = out.count + 1;
                if (endCount > out.buf.length) {
                    if (out.target == null) {
                        out.expandCapacity(endCount);
                    } else {
                        out.flush();
                        endCount = 1;
                    }
                }
                out.buf[out.count] = ']';
                out.count = endCount;
            }
        } finally {
            // Restored even if an item serializer throws, so the caller's context is never left
            // pointing at this list.
            serializer.serialContext = parent;
        }
    }
}
