// Stand-in for Kawa's gnu.expr.ModuleMethod: a procedure that its module's frame matches and applies.
package gnu.expr;

import gnu.mapping.CallContext;
import gnu.mapping.WrongType;

public class ModuleMethod {
  public final ModuleBody module;
  public final int selector;

  public ModuleMethod(ModuleBody module, int selector) {
    this.module = module;
    this.selector = selector;
  }

  /** Matches, throws WrongType when refused, then applies by ctx.pc. */
  public Object apply(Object... args) throws Throwable {
    CallContext ctx = new CallContext();
    int n = args.length;
    int match = n == 0 ? module.match0(this, ctx)
        : n == 1 ? module.match1(this, args[0], ctx)
        : n == 2 ? module.match2(this, args[0], args[1], ctx)
        : n == 3 ? module.match3(this, args[0], args[1], args[2], ctx)
        : n == 4 ? module.match4(this, args[0], args[1], args[2], args[3], ctx)
        : module.matchN(this, args, ctx);
    if (match < 0) {
      int number = match - ModuleBody.MATCH_NONE;
      throw new WrongType(null, toString(), number, number > 0 && number <= n ? args[number - 1] : null);
    }
    switch (ctx.pc) {
      case 0: return module.apply0(this);
      case 1: return module.apply1(this, ctx.value1);
      case 2: return module.apply2(this, ctx.value1, ctx.value2);
      case 3: return module.apply3(this, ctx.value1, ctx.value2, ctx.value3);
      case 4: return module.apply4(this, ctx.value1, ctx.value2, ctx.value3, ctx.value4);
      default: return module.applyN(this, ctx.values);
    }
  }

  /**
   * Shows the selector number where Kawa's procedures show their name.
   */
  @Override
  public String toString() { return "#<procedure " + selector + ">"; }
}
