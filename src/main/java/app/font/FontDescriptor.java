package app.font;

import androidx.core.provider.FontRequest;

import java.util.List;

/**
 * A downloadable font asked of a font provider: the provider's authority and package, the query,
 * and the provider's signing certificates.
 */
public class FontDescriptor {
    public final FontRequest request;

    /**
     * Each inner list is one set of the provider's signing certificates.
     */
    public FontDescriptor(String providerAuthority, String providerPackage, String query, List<List<byte[]>> certificates) {
        request = new FontRequest(providerAuthority, providerPackage, query, certificates);
    }

    /** The key of the request (provider, package and query). */
    public String getIdentifier() {
        // Same provider, package and query give the same identifier.
        return request.getIdentifier();
    }
}
