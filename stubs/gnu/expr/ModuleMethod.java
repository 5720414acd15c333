package gnu.expr;

import gnu.mapping.CallContext;
import gnu.mapping.WrongType;

/**
 * Stand-in for Kawa 1.x's gnu.expr.ModuleMethod: a procedure of a module frame, found by its
 * selector. A call runs the frame's matchN, which checks the arguments and fills a CallContext,
 * and then its applyN with what the context holds.
 */
public class ModuleMethod {
  /** matchN gives this plus the argument position when that argument has the wrong type. */
  static final int WRONG_TYPE = -786432;
  public final ModuleBody module;
  public final int selector;
  final Object name;

  public ModuleMethod(ModuleBody module, int selector, Object name, int numArgs) {
    this.module = module;
    this.selector = selector;
    this.name = name;
  }

  public Object applyN(Object... args) throws Throwable {
    CallContext context = new CallContext();
    int code;
    switch (args.length) {
      case 0: code = module.match0(this, context); break;
      case 1: code = module.match1(this, args[0], context); break;
      case 2: code = module.match2(this, args[0], args[1], context); break;
      case 4: code = module.match4(this, args[0], args[1], args[2], args[3], context); break;
      default: code = ModuleBody.WRONG_COUNT;
    }
    int position = code - WRONG_TYPE;
    if (position > 0 && position <= args.length)
      throw new WrongType(null, String.valueOf(name), position, args[position - 1]);
    if (code != 0)
      throw wrongCount(this, args.length);
    switch (context.pc) {
      case 0: return module.apply0(this);
      case 1: return module.apply1(this, context.value1);
      case 2: return module.apply2(this, context.value1, context.value2);
      default: return module.apply4(this, context.value1, context.value2, context.value3, context.value4);
    }
  }

  static IllegalArgumentException wrongCount(ModuleMethod method, int count) {
    return new IllegalArgumentException("call to '" + method.name + "' has wrong number of arguments (" + count + ")");
  }
}
