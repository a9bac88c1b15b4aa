/*
 * A message-only exception built on Apache HTTP's MalformedChunkCodingException, an IOException
 * subtype, so handlers for either type catch it.
 */
package evlenia;

import org.apache.http.MalformedChunkCodingException;

public class BrowserException3 extends MalformedChunkCodingException
{

    private static final long serialVersionUID = -23506263930279460L;

    public BrowserException3(final String msg)
    {
       super(msg);
    }
    
}
