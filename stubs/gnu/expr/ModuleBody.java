// Stand-in for Kawa's gnu.expr.ModuleBody: a dispatch frame's base, refusing every selector.
package gnu.expr;

import gnu.mapping.CallContext;
import gnu.mapping.WrongType;

public abstract class ModuleBody {
  public static final int MATCH_NONE = -786432;

  /**
   * Every match here refuses, while Kawa's own ModuleBody defaults match by the procedure's
   * declared argument count.
   */
  public int match0(ModuleMethod proc, CallContext ctx) { return MATCH_NONE; }
  public int match1(ModuleMethod proc, Object arg1, CallContext ctx) { return MATCH_NONE; }
  public int match2(ModuleMethod proc, Object arg1, Object arg2, CallContext ctx) { return MATCH_NONE; }
  public int match3(ModuleMethod proc, Object arg1, Object arg2, Object arg3, CallContext ctx) { return MATCH_NONE; }

  public int match4(ModuleMethod proc, Object arg1, Object arg2, Object arg3, Object arg4, CallContext ctx) {
    return MATCH_NONE;
  }

  public int matchN(ModuleMethod proc, Object[] args, CallContext ctx) { return MATCH_NONE; }
  public Object apply0(ModuleMethod proc) throws Throwable { throw refused(proc); }
  public Object apply1(ModuleMethod proc, Object arg1) throws Throwable { throw refused(proc); }
  public Object apply2(ModuleMethod proc, Object arg1, Object arg2) throws Throwable { throw refused(proc); }

  public Object apply3(ModuleMethod proc, Object arg1, Object arg2, Object arg3) throws Throwable {
    throw refused(proc);
  }

  public Object apply4(ModuleMethod proc, Object arg1, Object arg2, Object arg3, Object arg4) throws Throwable {
    throw refused(proc);
  }

  public Object applyN(ModuleMethod proc, Object[] args) throws Throwable { throw refused(proc); }
  private static WrongType refused(ModuleMethod proc) { return new WrongType(null, proc.toString(), 0, null); }
}
