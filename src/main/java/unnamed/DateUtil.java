/*
 * Static helpers that parse date and time strings with SimpleDateFormat; parse failures are
 * printed and turned into a fallback value instead of being thrown.
 */
package unnamed;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * 一些日期的处理方法
 */
public class DateUtil {
	/**
	 * 返回指定日期是星期几
	 * 
	 * @param fecha
	 *            输入日期
	 * @return 返回星期几(星期一返回1，其他以此类推)
	 */
	public static int getWeekOfDate(String fecha) {
		try {
			Calendar calendario = Calendar.getInstance();
			SimpleDateFormat formateador = new SimpleDateFormat("yyyy-MM-dd");
			java.util.Date fechaDate = formateador.parse(fecha);
			calendario.setTime(new Date(fechaDate.getTime()));

			// Calendar numbers Sunday 1 through Saturday 7, so ret is 0 for Sunday and the table
			// maps it to 7, Monday to 1, and so on.
			int ret = calendario.get(Calendar.DAY_OF_WEEK) - 1; 
			int[] arr = { 7, 1, 2, 3, 4, 5, 6 }; 
			return arr[ret]; 
		} catch (Exception e) {
			e.printStackTrace();
		}
		// Any failure, such as a badly formatted string, gives 1, the same result as a Monday.
		return 1;
	}

	/**
	 * 判断时间是上午还是下午
	 * 
	 * @param time
	 *            输入时间
	 * @return 返回时间字符串对应的am或者pm
	 */
	public static String getAmPmMarker(String time) {
		DateFormat sdf = new SimpleDateFormat("HH:mm");
		Calendar calendar12 = Calendar.getInstance();
		Calendar calendarInput = Calendar.getInstance();
		try {
			calendar12.setTime(sdf.parse("12:00"));
			calendarInput.setTime(sdf.parse(time));
		} catch (ParseException e) {
			System.err.println("格式不正确");
		}

		// An equal time counts as afternoon, so "12:00" gives "pm". If the input fails to parse,
		// calendarInput keeps the current moment, which is later than the parsed noon and so also
		// gives "pm".
		if (calendar12.compareTo(calendarInput) <= 0) {
			return "pm";
		} else {
			return "am";
		}
	}

	/**
	 * 将指定的"yyyy-MM-dd"形式的字符串转成日期的对象
	 * 
	 * @param dateString
	 *            要转换的日期字符串
	 * @return 转换完成的日期的对象
	 */
	public static Date parseDate(String dateString) {
		DateFormat format = new SimpleDateFormat("yyyy-MM-dd");
		// Stays null when parsing fails, so callers get null rather than an exception.
		Date date = null;
		try {
			date = format.parse(dateString);
		} catch (ParseException e) {
			e.printStackTrace();
		}
		return date;
	}
	
	/**
	 * 将指定的"yyyy-MM-dd HH:mm:ss"形式的字符串转成日期的对象
	 * 
	 * @param dateTimeString
	 *            要转换的日期字符串
	 * @return 转换完成的日期的对象
	 */
	public static Date parseDateTime(String dateTimeString) {
		DateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		Date date = null;
		try {
			date = format.parse(dateTimeString);
		} catch (ParseException e) {
			e.printStackTrace();
		}
		return date;
	}

}
