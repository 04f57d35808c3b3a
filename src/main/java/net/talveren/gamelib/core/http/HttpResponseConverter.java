/*
 * Reads an HTTP response body into a UTF-8 string, gunzipping it when the entity's
 * Content-Encoding lists gzip. toString picks the decoding path and hands byte collection to
 * entityToByte. Failures are printed and come back as a null result rather than an exception.
 */
package net.talveren.gamelib.core.http;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;

import net.talveren.gamelib.core.internal.http.GzipDecompressingEntity;

import org.apache.http.Header;
import org.apache.http.HeaderElement;
import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;

public class HttpResponseConverter {
	private static final int BUFFER_SIZE = 4096;

	private HttpResponseConverter() {
	}
	
	protected static byte[] entityToByte(final HttpEntity entity) 
			throws IOException {
		byte[] content_byte = null;
		InputStream instream = null;
		ByteArrayOutputStream out = null;
		try {
			instream = entity.getContent();
			// A negative length means the size is unknown (a gzip-wrapped entity reports -1), so
			// the 4096-byte default is used; the same value also sizes the read buffer.
			int bufferSize = (int) entity.getContentLength();
			if (bufferSize < 0) { 
				bufferSize = BUFFER_SIZE; 
			}
			out = new ByteArrayOutputStream(bufferSize);
			byte[] content = new byte[bufferSize];
			int length;
			while ((length = instream.read(content)) != -1) {
				out.write(content, 0, length);
		    }
		} catch (IllegalStateException e) {
			e.printStackTrace();
		} finally {
			// If getContent throws IllegalStateException, out was never created and the method
			// returns null.
			if (instream != null) {
				instream.close();
			}
			if (out != null) {
				content_byte = out.toByteArray();
				out.close();
			}
		}
		return content_byte;
	}
	
	public static String toString(final HttpResponse response) {
		String s = null;
		if (response != null) {
			HttpEntity entity = response.getEntity();
			if (entity != null) {
				byte[] content_byte = null;
				Header header = entity.getContentEncoding();
				if (header != null) {
				    HeaderElement[] codecs = header.getElements();
				    // Only the first gzip element is used; a failed decompression leaves
				    // content_byte null, so the plain read below runs instead.
				    for (int i = 0; i < codecs.length; i++) {
				        if (codecs[i].getName().equalsIgnoreCase("gzip")) {
				        	try {
								content_byte = entityToByte(new GzipDecompressingEntity(entity));
							} catch (IOException e) { 
								e.printStackTrace(); 
							}
				            break;
				        }
				    }
				} 
				if (null == content_byte) {
					try {
						content_byte = entityToByte(entity);
					} catch (IOException e) { 
						e.printStackTrace(); 
					}
				}
				try {
					// The bytes are decoded as UTF-8 whatever charset the response declares.
					s = content_byte == null ? null : new String(content_byte, "UTF-8");
				} catch (UnsupportedEncodingException e) { 
					e.printStackTrace(); 
				}
			}
		}
		return s;
	}
}
