package gnu.mapping;

/** Stand-in for Kawa 1.x's gnu.mapping.Values: empty is the result of a call that returns nothing. */
public final class Values {
  public static final Values empty = new Values();
}
