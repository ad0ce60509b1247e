/*
 * Static helpers that convert between Date values, server timestamp strings and display text.
 * Server strings use a GMT pattern with milliseconds and a literal Z, and parsing and formatting
 * both use it. Display text depends on brand and layout flags from DefaultBuildRules and on string
 * resources reached through BaseApplication, so most calls need the application instance to be
 * ready. The countdown methods split a span of milliseconds into days, hours, minutes and
 * sometimes seconds, subtracting each whole unit before computing the next. No state is shared,
 * and each call builds its own formatter.
 */
package com.fentazo.auctions.util;

import android.content.Context;
import android.content.res.Resources;

import com.fentazo.auctions.numisbalt.R;
import com.fentazo.auctions.svc.node.CustomerDetailRecord;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

import javax.xml.datatype.DatatypeConfigurationException;
import javax.xml.datatype.DatatypeFactory;
import javax.xml.datatype.Duration;

import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;
import org.joda.time.format.DateTimeFormat;
import org.joda.time.format.DateTimeFormatter;

import android.text.TextUtils;

public class DateUtils {

	/**
	 * GMT and Locale.US keep the ASCII digits and the literal Z in the server pattern, whatever
	 * the device zone and locale.
	 */
	public static String convertDateStringToServerDate(Date rDate) {
		SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US);
		dateFormat.setTimeZone(TimeZone.getTimeZone("GMT"));
		String dateString = dateFormat.format(rDate);
		return dateString;
	}

	public static String convertDateToString(Date date) {
		// The first brand flag takes a resource pattern, picked by layout, and returns at once.
		// Otherwise a premium layout gives "medium date @ short time". Every other case falls
		// through to the LONG date below.
		if (DefaultBuildRules.getInstance().isPhillipsBrand()) {
			String dateTimeFormat = BaseApplication.getAppInstance().getResources().getString(
					DefaultBuildRules.getInstance().hasPremiumLayout() ? R.string.dateTimeFormat_premium_date : R.string.dateTimeFormat_date
			);
			CharSequence format = android.text.format.DateFormat.format(dateTimeFormat, date);
			return format.toString();
		} else {
			if (DefaultBuildRules.getInstance().hasPremiumLayout()) {
				DateFormat timeFormat = DateFormat.getTimeInstance(DateFormat.SHORT);
				DateFormat dateFormat = DateFormat.getDateInstance(DateFormat.MEDIUM);
				return dateFormat.format(date) + " @ " + timeFormat.format(date);
			}
		}
		// Reached only when the first brand flag is off and there is no premium layout.
		DateFormat dateFormat = DateFormat.getDateInstance(DateFormat.LONG);
		return dateFormat.format(date);
	}

	public static String convertDateToTime(Date date) {
		DateFormat dateFormat = DateFormat.getTimeInstance(DateFormat.SHORT);
		return dateFormat.format(date);
	}

	/**
	 * Works out elapsed time from the device clock. A date now or in the future gives the "less
	 * than a minute" text. Units equal to zero are skipped. For example, 1 day, 2 hours and 30
	 * seconds ago gives days 1, hours 2 and min 0, which prints "1d 2h " with a trailing space.
	 */
	public static String convertDateToTimeAgoString(Date oldDate, Context context) {
		long oldDatelong = oldDate.getTime();
		Calendar cal = Calendar.getInstance();
		long currentDatelong = cal.getTimeInMillis();

		long diff = currentDatelong - oldDatelong;

		if (diff <= 0) {
			return context.getString(R.string.lees_than_a_minute);
		}

		long days = TimeUnit.MILLISECONDS.toDays(diff);
		diff -= TimeUnit.DAYS.toMillis(days);

		long hours = TimeUnit.MILLISECONDS.toHours(diff);
		diff -= TimeUnit.HOURS.toMillis(hours);


		long min = TimeUnit.MILLISECONDS.toMinutes(diff);

		// Spans under one minute reuse the same text as future dates, and the leftover seconds are
		// ignored.
		if (days == 0 && hours == 0 && min == 0) {
			return context.getString(R.string.lees_than_a_minute);
		}

		StringBuilder stringBuilder = new StringBuilder();

		if (days > 0) {
			stringBuilder.append(days);
			stringBuilder.append("d ");
		}

		if (hours > 0) {
			stringBuilder.append(hours);
			stringBuilder.append("h ");
		}

		if (min > 0) {
			stringBuilder.append(min);
			stringBuilder.append("m");
		}

		return stringBuilder.toString();
	}

	/**
	 * Counts down to toDate with two-digit padding. A past instant, or less than a minute left,
	 * gives an empty string. For example, 3 days, 0 hours and 7 minutes gives "03d 00h 07m", and
	 * 120 days prints "120d" with no padding.
	 */
	public static String convertDateToTimeLeftString(Date toDate) {

		Calendar cal = Calendar.getInstance();
		long currentDatelong = cal.getTimeInMillis();
		long diff = toDate.getTime() - currentDatelong;

		if (diff <= 0) {
			return "";
		}

		long days = TimeUnit.MILLISECONDS.toDays(diff);
		diff -= TimeUnit.DAYS.toMillis(days);

		long hours = TimeUnit.MILLISECONDS.toHours(diff);
		diff -= TimeUnit.HOURS.toMillis(hours);


		long min = TimeUnit.MILLISECONDS.toMinutes(diff);

		StringBuilder stringBuilder = new StringBuilder();

		if (days > 0) {
			if (days < 10) {
				stringBuilder.append(0);
			}
			stringBuilder.append(days);
			stringBuilder.append("d ");
		}

		// Once a larger unit is printed, each smaller one is printed too, even at zero, so the
		// fields keep their positions.
		if (hours > 0 || days > 0) {
			if (hours < 10) {
				stringBuilder.append(0);
			}
			stringBuilder.append(hours);
			stringBuilder.append("h ");
		}

		if (min > 0 || days > 0 || hours > 0) {
			if (min < 10) {
				stringBuilder.append(0);
			}
			stringBuilder.append(min);
			stringBuilder.append("m");
		}

		return stringBuilder.toString();
	}

	/**
	 * In the long format the text depends on the largest nonzero unit. 20 or more days gives "N
	 * days", fewer days give "Nd Hh", under a day gives "Hh Mm", under an hour gives "Mm Ss", and
	 * seconds alone use the txt_sec resource. Zero in the long format gives "". For example,
	 * 90061000 ms is 1d 1h 1m 1s and gives "1d 1h" in the long format. The short format gives "1d
	 * 1h 1m 1s", or "1d 1h 1m" for the brand that hides seconds.
	 */
	public static String convertDateToTimeLeftString(long millis, boolean isLongFormat) {

		long days = TimeUnit.DAYS.convert(millis, TimeUnit.MILLISECONDS);
		// Multiplying out by hand gives the same value as TimeUnit.DAYS.toMillis(days).
		millis -= days * 24 * 60 * 60 * 1000;

		long hours = TimeUnit.HOURS.convert(millis, TimeUnit.MILLISECONDS);
		millis -= hours * 60 * 60 * 1000;

		long minute = TimeUnit.MINUTES.convert(millis, TimeUnit.MILLISECONDS);
		millis -= minute * 60 * 1000;

		long second = TimeUnit.SECONDS.convert(millis, TimeUnit.MILLISECONDS);

		StringBuilder stringBuilder = new StringBuilder();
		
		if (isLongFormat) {
			
			if (days >= 20) {
				stringBuilder.append(days).append(" days");
			} else if (days > 0) {
				stringBuilder.append(days);
				stringBuilder.append(hours == 0 ? "d" : "d ");
				if (hours > 0) {
					stringBuilder.append(hours);
					stringBuilder.append("h");
				}
			} else if (days == 0 && hours > 0) {
				stringBuilder.append(hours);
				stringBuilder.append(minute == 0 ? "h":"h ");
				if (minute > 0) {
					stringBuilder.append(minute);
					stringBuilder.append("m");
				}
			} else if (hours == 0 && minute > 0) {
				stringBuilder.append(minute);
				stringBuilder.append(second == 0 ? "m":"m ");
				if (second > 0) {
					stringBuilder.append(second);
					stringBuilder.append("s");
				}
			} else if (minute == 0 && second > 0) {
				stringBuilder.append(second).append(BaseApplication.getAppInstance().getString(R.string.txt_sec));
			}
		} else {

			if (days > 0) {
				stringBuilder.append(days);
				stringBuilder.append("d ");
			}

			if (hours > 0) {
				stringBuilder.append(hours);
				stringBuilder.append("h ");
			}

			if (minute > 0) {
				stringBuilder.append(minute);
				stringBuilder.append("m");
			}

			// Saga/Furs brand shows seconds only when less than a day is left
			if (DefaultBuildRules.getInstance().isSagaFursBrand()) {
				if (days == 0) {
					// The space is needed only after minutes, because "m" has no trailing space
					// while "d " and "h " already end with one.
					if (minute > 0) {
						stringBuilder.append(" ");
					}
					stringBuilder.append(second);
					stringBuilder.append("s");
				}
			} else {
				// all other brands always show seconds
				stringBuilder.append(" ");
				stringBuilder.append(second);
				stringBuilder.append("s");
			}
		}
		
		return stringBuilder.toString();
	}

	public static String convertDateToTimeMedium(Date date) {
		DateFormat dateFormat = DateFormat.getTimeInstance(DateFormat.MEDIUM);
		return dateFormat.format(date);
	}

	/**
	 * This method and the three after it pass the date to DefaultBuildRules, which owns the
	 * localized formats.
	 */
	public static String convertDateAndTimeToFullString(Date date) {
		String localizedFormatString = DefaultBuildRules.getInstance().getEventDateAndTimeString(date);
		return localizedFormatString;
	}

	public static String convertDateToFullString(Date date) {
		String localizedFormatString = DefaultBuildRules.getInstance().getEventDateString(date);
		return localizedFormatString;
	}

	public static String convertDateToFullDateString(Date date) {
		return DefaultBuildRules.getInstance().getEventFullDate(date);
	}

	public static String convertDateToTimeString(Date date) {
		String localizedFormatString = DefaultBuildRules.getInstance().getEventTimeString(date);
		return localizedFormatString;
	}

	/**
	 * Formats the wall time in the named Joda zone with the dateTimeFormat_time pattern. It then
	 * appends the zone's name key for that instant, which can differ between standard and daylight
	 * time. An unrecognised ID makes DateTimeZone.forID throw.
	 */
	public static String convertDateToTimeWithTimezone(Date date, String tzID) {
		Resources resources = BaseApplication.getAppInstance().getResources();
		StringBuilder builder = new StringBuilder();
		DateTimeZone dateTimeZone = DateTimeZone.forID(tzID);
		String hourTimeFormat = resources.getString(R.string.dateTimeFormat_time);
		DateTime dateTime = new DateTime(date, dateTimeZone);
		DateTimeFormatter dtf = DateTimeFormat.forPattern(hourTimeFormat).withZone(dateTimeZone);
		String timeWithTimezone = builder.append(dtf.print(dateTime)).append(" ").append(dateTimeZone.getNameKey(date.getTime())).toString();
		return timeWithTimezone;
	}

	/**
	 * On a ParseException this logs and returns the current time, so a caller cannot tell bad
	 * input from "now".
	 */
	public static Date getDateFromServerDateString(String dateString) {
		SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.getDefault());

		Date date = null;
		try {
			dateFormat.setTimeZone(TimeZone.getTimeZone("GMT"));
			date = dateFormat.parse(dateString);
		} catch (ParseException e) {
			e.printStackTrace();
			date = new Date();
		}
		return date;
	}
	/**
	 * Despite its name, this overload formats rather than parses. It uses the customer's preferred
	 * zone when one is set, and the device default zone otherwise. TimeZone.getTimeZone falls back
	 * to GMT for an unknown ID.
	 */
	public static String getDateFromServerDateString(Date date, String dateformat) {
		CustomerDetailRecord customer = BaseApplication.getAppInstance().getUserController().customerDetailRecord;
		SimpleDateFormat dateFormat = new SimpleDateFormat (dateformat, Locale.getDefault());
		if (customer != null && customer.getPreferredTimezone() != null) {
			TimeZone preferredTimeZone = TimeZone.getTimeZone(customer.getPreferredTimezone());
			dateFormat.setTimeZone(preferredTimeZone);
		}
		String dateString = dateFormat.format(date);
		return dateString;
	}

	/**
	 * Always formats in the device default zone.
	 */
	public static String getDesireDateFromServerDateString(Date date, String desireDateFormat) {
		SimpleDateFormat dateFormat = new SimpleDateFormat (desireDateFormat, Locale.getDefault());
		String dateString = dateFormat.format(date);
		return dateString;
	}

	/**
	 * Parses an XML Schema duration such as "P1DT2H" and adds its fields to a Calendar in order:
	 * years, months, days, hours, minutes, seconds. Adding a month to the 31st clamps to the next
	 * month's last day. Fractional seconds are dropped by getSeconds. Only a factory configuration
	 * failure is caught, and it returns the input date. A malformed duration string makes
	 * newDuration throw an unchecked exception to the caller.
	 */
	public static Date getDateWithDuration(Date date, String duration) {
		Date newDate = date;
		try {
			DatatypeFactory factory = DatatypeFactory.newInstance();
			Duration duration1 = factory.newDuration(duration);
			Calendar cal = Calendar.getInstance();
			cal.setTime(newDate);
			cal.add(Calendar.YEAR, duration1.getYears());
			cal.add(Calendar.MONTH, duration1.getMonths());
			cal.add(Calendar.DAY_OF_YEAR, duration1.getDays());
			cal.add(Calendar.HOUR, duration1.getHours());
			cal.add(Calendar.MINUTE, duration1.getMinutes());
			cal.add(Calendar.SECOND, duration1.getSeconds());
			newDate = cal.getTime();
		} catch (DatatypeConfigurationException e) {
			e.printStackTrace();
		}
		return newDate;
	}

	public static boolean isDatePatternMatching(String date, String pattern) {
		SimpleDateFormat simpleDateFormat = new SimpleDateFormat(pattern, Locale.ENGLISH);
		// Non-lenient parsing rejects out-of-range fields such as month 13. parse(String) still
		// succeeds when text is left over after the pattern ends.
		simpleDateFormat.setLenient(false);
		try {
			simpleDateFormat.parse(date);
		} catch (ParseException pe) {
			return false;
		}
		return true;
	}

	public static long getLocalConvertedUtcTimeMillis(String date) {

		String dateFormat = "";
		String utcDateFormat = "yyyy-MM-dd HH:mm:ss";
		String utcMillisDateFormat = "yyyy-MM-dd HH:mm:ss.SSS";
		String isoUtcDateFormat = "yyyy-MM-dd'T'HH:mm:ssXXX";
		String isoUtcNoTimeZoneDateFormat = "yyyy-MM-dd'T'HH:mm:ss'Z'";
		String isoUtcNoTimeZoneDateFormatWithMillis = "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'";
		String isoUtcDateFormatWithMillis = "yyyy-MM-dd'T'HH:mm:ss.SSSXXX";

		// The first matching pattern wins. Because leftover text is ignored, an earlier, shorter
		// pattern can match a longer string, so reordering these checks changes which pattern is
		// chosen.
		if (isDatePatternMatching(date, utcDateFormat)) {
			dateFormat = utcDateFormat;
		}else if (isDatePatternMatching(date, utcMillisDateFormat)) {
			dateFormat = utcMillisDateFormat;
		} else if (isDatePatternMatching(date, isoUtcDateFormat)) {
			dateFormat = isoUtcDateFormat;
		} else if (isDatePatternMatching(date, isoUtcNoTimeZoneDateFormat)) {
			dateFormat = isoUtcNoTimeZoneDateFormat;
		} else if (isDatePatternMatching(date, isoUtcNoTimeZoneDateFormatWithMillis)) {
			dateFormat = isoUtcNoTimeZoneDateFormatWithMillis;
		} else if (isDatePatternMatching(date, isoUtcDateFormatWithMillis)) {
			dateFormat = isoUtcDateFormatWithMillis;
		}

		// If no pattern matched, the method returns 0.
		if (!TextUtils.isEmpty(dateFormat)) {

			SimpleDateFormat formatter = new SimpleDateFormat(dateFormat, Locale.ENGLISH);
			// Parsing in UTC applies to the patterns with a literal Z or no zone. The XXX patterns
			// take their offset from the string itself.
			formatter.setTimeZone(TimeZone.getTimeZone("UTC"));
			try {
				Date dateInUtcFormat = formatter.parse(date);
				// The instant is formatted in the device zone and parsed back in the same zone.
				// For any unambiguous local time this returns the instant first parsed.
				formatter.setTimeZone(TimeZone.getDefault());
				String dateInLocalTimeFormat = formatter.format(dateInUtcFormat);
				return formatter.parse(dateInLocalTimeFormat).getTime();
			} catch (ParseException e) {
				e.printStackTrace();
			}
		}
		return 0;
	}

	/**
	 * Checks whether the server clock is within the configured number of seconds of the device
	 * clock, both bounds included. For example, a setting of "30" gives 30000 ms, so a server 20 s
	 * ahead passes and one 31 s ahead fails. A non-numeric setting makes parseInt throw
	 * NumberFormatException.
	 */
	public static boolean isServerDateAndDeviceDateValid(long serverTimeInMillis) {

		long localTimeInMillis = Calendar.getInstance().getTimeInMillis();

		long difference = serverTimeInMillis - localTimeInMillis;

		int differenceBuffer = Integer.parseInt(DefaultBuildRules.getInstance().getFeatureTimeSyncDifferenceInSeconds());
		differenceBuffer *= 1000;

		if (difference >= -differenceBuffer && difference <= differenceBuffer) {
			return true;
		} else {
			return false;
		}
	}
}
