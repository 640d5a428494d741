/*
 * Holds the version an upgrade started from; it is -1 until onUpgrade sets it.
 */
package unnamed;

public class UpgradeState {
	public static int currentVersion=-1;

}
