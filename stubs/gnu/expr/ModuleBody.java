package gnu.expr;

import gnu.mapping.CallContext;

/**
 * Stand-in for Kawa 1.x's gnu.expr.ModuleBody, the base of a module frame. A frame overrides
 * matchN and applyN for its selectors; any other selector has no procedure of that arity.
 */
public abstract class ModuleBody {
  static final int WRONG_COUNT = -1;

  public int match0(ModuleMethod proc, CallContext context) {
    return WRONG_COUNT;
  }

  public int match1(ModuleMethod proc, Object value, CallContext context) {
    return WRONG_COUNT;
  }

  public int match2(ModuleMethod proc, Object value1, Object value2, CallContext context) {
    return WRONG_COUNT;
  }

  public int match4(ModuleMethod proc, Object value1, Object value2, Object value3, Object value4, CallContext context) {
    return WRONG_COUNT;
  }

  public Object apply0(ModuleMethod method) throws Throwable {
    throw ModuleMethod.wrongCount(method, 0);
  }

  public Object apply1(ModuleMethod method, Object arg) throws Throwable {
    throw ModuleMethod.wrongCount(method, 1);
  }

  public Object apply2(ModuleMethod method, Object arg1, Object arg2) throws Throwable {
    throw ModuleMethod.wrongCount(method, 2);
  }

  public Object apply4(ModuleMethod method, Object arg1, Object arg2, Object arg3, Object arg4) throws Throwable {
    throw ModuleMethod.wrongCount(method, 4);
  }
}
