/*
 * Extends HostnameVerifier with checks of a host against an open SSL socket, a certificate, or
 * given common and subject-alternative names; each check reports failure by throwing.
 */
package evlenia;

import java.io.IOException;
import java.security.cert.X509Certificate;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.SSLException;
import javax.net.ssl.SSLSocket;

@Deprecated
public interface LegacyHostnameVerifier extends HostnameVerifier {

    void verifyConnection(String host, SSLSocket ssl) throws IOException;

    void verifyCertificate(String host, X509Certificate cert) throws SSLException;

    void verifyNames(String host, String[] cns, String[] subjectAlts) throws SSLException;

}
