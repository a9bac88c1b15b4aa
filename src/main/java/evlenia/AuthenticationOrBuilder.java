/*
 * Read-only view of an authentication config: two indexed lists, rules and providers, each with
 * whole-list, single-element and count accessors.
 */
package evlenia;

import com.google.api.AuthProvider;
import com.google.api.AuthenticationRule;

import java.util.List;

public interface AuthenticationOrBuilder extends MessageOrBuilder {

  List<AuthenticationRule> getRulesList();

  AuthenticationRule getRules(int index);

  int getRulesCount();

  List<AuthProvider> getProvidersList();

  AuthProvider getProviders(int index);

  int getProvidersCount();
}
