package evlenia;

/** Login data that an AuthScheme answers a challenge with and a CredentialsStore keeps per AuthScope. */
public interface Credentials {
}
