/*
 * Decodes bytes from an InputStream into chars, one char per byte. Bytes are read through Utils.b
 * into a reusable buffer, and each byte is mapped by an offset or a small table.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;
import java.io.Reader;

import ru.yandex.yandexmapkit.utils.Utils;

/**
 * Reader that decodes single-byte Cyrillic (windows-1251 style) text.
 */
public final class CyrillicReader extends Reader {
	private final InputStream stream;
	private byte[] buffer;
	
	public CyrillicReader(InputStream stream) {
		this.stream = stream;
		buffer = new byte[8192];
	}
	
	@Override
	public final void close() throws IOException {
		stream.close()	;
	}

	@Override
	public final int read(char[] buf, int offset, int count) throws IOException {
		int r = 0;
		// The buffer grows to count + 1 when a caller asks for more than it holds, so a single
		// call can fill the whole request.
		if (count > buffer.length) {
			buffer = new byte[count + 1];
		}
		// The value returned by Utils.b is used as the number of bytes to convert and is returned
		// unchanged.
		r = Utils.b(stream, buffer, 0, Math.min(count, buffer.length));
		
		if(r>0) {
			byte[] b = buffer;
			for(int i=0;i<r;i++) {
				// The mask turns the signed byte into 0..255.
				int c = (int)b[i] & 0xFF;

				// Values up to 0x80 pass through unchanged. Values above 0xbf are shifted by
				// 0x350; for example, 0xC0 becomes 0x410.
				if(c > 0x80) {
					if(c > 0xbf) {
						c = c + 0x350;
					}else {
						// Only the listed values in 0x81..0xbf are remapped; any other value in
						// that range is emitted unchanged.
						switch(c) {
							case 0xaa:
								c = 0x0404;
								break;
							case 0xb2:
								c = 0x0406;
								break;
							case 0xaf:
								c = 0x0407;
								break;
							case 0xa8:
								c = 0x0401;
								break;
							case 0xb3:
								c = 0x0456;
								break;
							case 0xbf:
								c = 0x0457;
								break;
							case 0xb8:
								c = 0x0451;
								break;
							case 0xb9:
								c = 0x2116;
								break;
							case 0xba:
								c = 0x0454;
								break;
							case 0xb4:
								c = 0x0491;
								break;
						}
					}
				}

				buf[offset++] = (char)c;
			}
		}
		
		// When r is zero or negative, no chars are written and r is passed back to the caller.
		return r;
	}
}
