package gnu.mapping;

/** Stand-in for Kawa 1.x's gnu.mapping.CallContext: the arguments a match left for the apply. */
public class CallContext {
  public Object value1, value2, value3, value4;
  public Object proc;
  public int pc;
}
