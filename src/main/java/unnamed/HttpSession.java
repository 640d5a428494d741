/*
 * Concrete session type that adds nothing to the inherited request state.
 */
package unnamed;

public class HttpSession extends HttpBase{

}
