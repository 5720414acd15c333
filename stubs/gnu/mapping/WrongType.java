package gnu.mapping;

/** Stand-in for Kawa 1.x's gnu.mapping.WrongType: an argument of a procedure has the wrong type. */
public class WrongType extends RuntimeException {
  public WrongType(ClassCastException cause, String procedure, int position, Object value) {
    super("argument " + position + " of '" + procedure + "' has the wrong type (" + value + ")", cause);
  }
}
