/* Stand-in for appcompat-v7 internals that the renamed appcompat files in package unnamed use. */
package unnamed;

public final class DelegateFactory {
}
