// Stand-in for Kawa's gnu.mapping.CallContext: what a match leaves for the apply that pc (the arity) picks.
package gnu.mapping;

public class CallContext {
  public Object proc, value1, value2, value3, value4;
  public Object[] values;
  public int pc;
}
