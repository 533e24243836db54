/*
 * Serves two unrelated roles. As a Converter it reverses a ValueConverter by calling its
 * convertBack; ConverterRegistry uses it for the back direction of bidirectional registrations.
 * The static getDeviceId selects exported content providers whose authority starts with a fixed
 * prefix and reads a device_id column from them. It searches the app's own providers first, then
 * all visible ones.
 */
package unnamed;

import android.content.ContentResolver;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.database.Cursor;
import android.net.Uri;

import java.util.ArrayList;
import java.util.List;

/**
 * Обратный конвертер поверх {@link ValueConverter}; также извлекает DeviceId из Android устройства.
 */
public class DeviceIdReader implements Converter {

	private ValueConverter delegate;

	public DeviceIdReader(final ValueConverter delegate) {
		QueryHelper.checkNotNull(delegate, "delegate");
		this.delegate = delegate;
	}

	@Override
	public final Object convert(final Object value) {
		return delegate.convertBack(value);
	}

	/**
	 * Leaves the delegate null, so convert must not be called on an instance built this way.
	 */
	public DeviceIdReader() {
	}

	/**
	 * Returns the first non-empty device_id found, taking providers in list order, or null when
	 * the list is null or no provider yields one. A failing query, such as one without a device_id
	 * column, is swallowed and the next provider is tried. The cursor is closed in every case.
	 */
	private static String findDeviceId(final ContentResolver cr, final List providers) {
		if (providers != null) {
			for (final ProviderInfo pi : (List<ProviderInfo>) providers) {
				Cursor ca = null;
				try {
					final Uri uri = Uri.parse("content://" + pi.authority + "/device_id");
					final String msg1 = "pi.authority='" + pi.authority + "' uri='" + uri + "'";
					ca = cr.query(uri, null, null, null, null);

					if (ca != null) {
						while (ca.moveToNext()) {
							final String device = ca.getString(ca.getColumnIndex("device_id"));
							final String msg = "device=" + device;
							if (device != null && device.length() > 0) {
								return device;
							}
						}
					}
				} catch (Exception e) {
					final String msg = "fail to read device_id info from " + pi.packageName;
				} finally {
					if (ca != null) {
						ca.close();
					}
				}
			}
		}
		return null;
	}

	public static String getDeviceId(final Context context) {
		final PackageManager pm = context.getPackageManager();
		final ContentResolver cr = context.getContentResolver();

		List el = pm.queryContentProviders(context.getApplicationInfo().processName, context.getApplicationInfo()
				.uid, 0);
		el = filterProviders(el);
		final String deviceId = findDeviceId(cr, el);
		if (deviceId != null) {
			return deviceId;
		} else {
			// A null process name does not limit the query to this app, so the second pass covers
			// every provider visible to it.
			el = pm.queryContentProviders(null, 0, 0);
			el = filterProviders(el);
			return findDeviceId(cr, el);
		}
	}

	/**
	 * Returns null rather than an empty list when nothing matches; findDeviceId treats that as
	 * having no providers.
	 */
	private static List filterProviders(final List list) {
		List res = null;
		if (list != null) {
			for (final ProviderInfo pi : (List<ProviderInfo>) list) {
				if (pi.exported) {
					if (pi.authority.startsWith("ru.yandex.device.id.")) {
						if (res == null) {
							res = new ArrayList();
						}
						res.add(pi);
					}
				}
			}
		}
		return res;
	}
}
