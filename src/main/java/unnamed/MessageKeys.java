/*
 * Two public static string keys, "message" and "msg"; neither field is final.
 */
package unnamed;

public class MessageKeys {

	/* ----------------message key-------------------- */
	public static String messageKey = "message";
	public static String msgKey = "msg";
}
