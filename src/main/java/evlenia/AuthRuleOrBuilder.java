package evlenia;

import com.google.api.AuthRequirement;
import com.google.api.OAuthRequirements;
import com.google.protobuf.ByteString;

import java.util.List;

/**
 * Getters shared by the message and its builder.
 */
public interface AuthRuleOrBuilder extends
        MessageOrBuilder {

    /**
     * @return The selector.
     */
    String getSelector();

    /**
     * @return The bytes for selector.
     */
    ByteString
    getSelectorBytes();

    /**
     * @return Whether the oauth field is set.
     */
    boolean hasOauth();

    /**
     * @return The oauth.
     */
    OAuthRequirements getOauth();

    /**
     * @return The allowWithoutCredential.
     */
    boolean getAllowWithoutCredential();

    List<AuthRequirement>
    getRequirementsList();

    /**
     * index must lie in 0 up to getRequirementsCount() - 1.
     */
    AuthRequirement getRequirements(int index);

    int getRequirementsCount();

}
