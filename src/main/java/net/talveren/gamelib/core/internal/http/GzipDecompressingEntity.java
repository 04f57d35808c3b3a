/*
 * Wraps an entity so that its content stream is gunzipped as it is read; other properties come
 * from the wrapped entity.
 */
package net.talveren.gamelib.core.internal.http;

import java.io.IOException;
import java.io.InputStream;
import java.util.zip.GZIPInputStream;

import org.apache.http.HttpEntity;
import org.apache.http.entity.HttpEntityWrapper;

public class GzipDecompressingEntity extends HttpEntityWrapper {

	public GzipDecompressingEntity(final HttpEntity entity) {
		super(entity);
	}
	
    @Override
    public InputStream getContent() throws IOException {
        return new GZIPInputStream(wrappedEntity.getContent());
    }
    
    @Override
    public long getContentLength() {
        // The decompressed size is unknown, so -1 is reported and entityToByte falls back to its
        // default buffer.
        return -1; 
    }

}
