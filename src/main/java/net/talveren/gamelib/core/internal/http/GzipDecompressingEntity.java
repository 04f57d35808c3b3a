package net.talveren.gamelib.core.internal.http;

import java.io.IOException;
import java.io.InputStream;
import java.util.zip.GZIPInputStream;

import org.apache.http.HttpEntity;
import org.apache.http.entity.HttpEntityWrapper;

/**
 * Presents the wrapped entity's content as decompressed gzip data.
 */
public class GzipDecompressingEntity extends HttpEntityWrapper {

	public GzipDecompressingEntity(final HttpEntity thiswEntity) {
		super(thiswEntity);
	}
	
    @Override
    public InputStream getContent() throws IOException {
        InputStream wrappedin = wrappedEntity.getContent();
        return new GZIPInputStream(wrappedin);
    }
    
    @Override
    public long getContentLength() {
        // The decompressed size is unknown, so -1 makes readers fall back to their default buffer
        // size.
        return -1; 
    }

}
