/*
 * Parses strings into Dates with a fixed pattern, "yyyy-MM-dd" by default. Null or blank input
 * yields null, and unparseable text raises ConversionException with the parse error as cause.
 */
package unnamed;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Конвертирует строку в дату
 */
public final class StringToDateConverter implements Converter {

	private String pattern;

	public StringToDateConverter() {
		this("yyyy-MM-dd");
	}

	private StringToDateConverter(final String pattern) {
		QueryHelper.checkNotNull(pattern, "format");
		this.pattern = pattern;
	}

	@Override
	public final Object convert(Object value) {
		return parseDate((String) value);
	}

	private Date parseDate(String val) {
		try {
			boolean blank = (val == null || "".equals(val.trim()));
			// A new SimpleDateFormat is made on each call, so calls do not share one instance.
			// parse reads from the start of the text and ignores anything after a matching date.
			return (!blank) ? new SimpleDateFormat(pattern).parse(val) : null;
		} catch (ParseException e) {
			throw new ConversionException("Can't convert '" + val + "' to Date.", e);
		}
	}
}
