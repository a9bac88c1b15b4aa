/*
 * Narrows Type so its getTypeName result carries ValueQualifier.
 */
package evlenia;

import java.lang.reflect.Type;

@InterfaceQualifier
public interface NamedType extends Type {
  @Override
  @ValueQualifier
  String getTypeName();
}
