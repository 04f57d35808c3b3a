/*
 * Tests that HttpResponseConverter turns a response body into text, gunzipping under a gzip label
 * and giving null when there is no response or body; Example reuses both helpers.
 */
package net.talveren.gamelib.core.http;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.zip.GZIPOutputStream;

import org.apache.http.HttpResponse;
import org.apache.http.HttpVersion;
import org.apache.http.entity.ByteArrayEntity;
import org.apache.http.message.BasicHttpResponse;
import org.junit.Test;

public class HttpResponseConverterTest {
	public static HttpResponse gzipResponse(final byte[] body) {
		ByteArrayEntity entity = new ByteArrayEntity(body);
		// Only the label is set, so the body may be plain bytes, which the fallback check relies
		// on.
		entity.setContentEncoding("gzip");
		HttpResponse response = new BasicHttpResponse(HttpVersion.HTTP_1_1, 200, "OK");
		response.setEntity(entity);
		return response;
	}

	public static byte[] gzip(final String text) throws IOException {
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		GZIPOutputStream gzip = new GZIPOutputStream(bytes);
		gzip.write(text.getBytes("UTF-8"));
		// Closing writes the gzip trailer; reading the bytes before it would give an incomplete
		// stream.
		gzip.close();
		return bytes.toByteArray();
	}

	@Test
	public void readsGzipBodyAndFallsBackToRawBody() throws IOException {
		// Non-ASCII letters check that the bytes are decoded as UTF-8.
		String text = "Gr\u00fc\u00dfe, Spieler";
		assertEquals(text, HttpResponseConverter.toString(gzipResponse(gzip(text))));
		// Plain bytes under a gzip label must come back as they are.
		assertEquals(text, HttpResponseConverter.toString(gzipResponse(text.getBytes("UTF-8"))));
	}

	@Test
	public void givesNullWithoutBody() {
		assertNull(HttpResponseConverter.toString(null));
		assertNull(HttpResponseConverter.toString(new BasicHttpResponse(HttpVersion.HTTP_1_1, 204, "")));
	}
}
