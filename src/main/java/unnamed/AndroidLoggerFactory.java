/*
 * Hands out one AndroidLogger per Android log tag, deriving each tag from the requested name so
 * that it fits in 23 characters. The tag is computed outside the lock. The cache lookup and insert
 * are synchronized on the factory, so concurrent requests for the same tag share one logger.
 */
package unnamed;

import android.util.Log;

import java.util.HashMap;
import java.util.Map;

public class AndroidLoggerFactory implements LoggerFactory {

	private final Map loggers = new HashMap();

	@Override
	public final Logger getLogger(String name) {
		return getOrCreateLogger(name);
	}

	private AndroidLogger getOrCreateLogger(String name) {
		final String[] parts = name.split("\\.");

		// shorten the leading package parts to one letter while the tag is too long
		int i = 0;
		// Each pass shortens one more leading part and never the last.
		// "org.sample.mobile.MainScreenPresenter" (37 chars) becomes "o.s.m.MainScreenPresenter"
		// (25), which is still too long, so the fallback below keeps only "MainScreenPresenter".
		while (i < parts.length - 1 && join(parts).length() > 23) {
			String part = parts[i];

			if (part != null && part.length() != 1) {
				part = part.substring(0, 1);
			}
			parts[i] = part;
			i++;
		}

		String tag = join(parts);

		if (tag.length() > 23) {
			tag = parts[parts.length - 1];
			if (tag.length() > 23) {
				tag = tag.substring(0, 23);
			}
		}

		AndroidLogger result;
		synchronized(this) {
			// Different names that shorten to the same tag share one logger, and the warning is
			// logged only once per tag.
			result = (AndroidLogger) loggers.get(tag);
			if (result == null) {
				result = new AndroidLogger(tag);
				loggers.put(tag, result);
				if (!tag.equals(name)) {
					Log.w(AndroidLoggerFactory.class.getSimpleName(), String.format("Logger name '%s' is too long for android tag (max:%d). Replace it to '%s'.", name, 23, tag));
				}
			}
		}
		return result;
	}

	private static String join(final String[] args) {
		final StringBuilder result = new StringBuilder();
		for (int i = 0; i < args.length; i++) {
			result.append(args[i]);
			if (i < args.length - 1) {
				result.append('.');
			}
		}
		return result.toString();
	}

}
