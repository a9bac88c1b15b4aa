/*
 * Describes a configurable key: name, current and default value, aliases, description and allowed
 * keys.
 */
package evlenia;

import java.util.Set;

public interface BrowserKeys {
	public Set<String> getAllowedKeys();
	public String getValue();
	public Set<String> getAliases();
	public String getDescription();
	public String getName();
	public String getDefaultValue();
}
