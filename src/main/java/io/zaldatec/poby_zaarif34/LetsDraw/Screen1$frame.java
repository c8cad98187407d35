/*
 * Routes calls on the Scheme procedures of the Screen1 form to Java code: each ModuleMethod
 * carries a selector number, and each apply method switches on it to call either an instance
 * method on the shared Screen1 object or a static Screen1 lambda. The match methods run first for
 * a call: they check argument types for some selectors, store the arguments and the procedure in a
 * CallContext, and set its pc to the argument count (5 for the array form). A later apply call
 * with the same selector and arity then runs the target. Any selector or arity not listed here
 * goes to the ModuleBody superclass.
 */
package io.zaldatec.poby_zaarif34.LetsDraw;

import com.google.appinventor.components.runtime.Component;

import gnu.expr.ModuleBody;
import gnu.expr.ModuleMethod;
import gnu.mapping.CallContext;
import gnu.mapping.Symbol;
import gnu.mapping.Values;
import gnu.mapping.WrongType;

/**
 * One object serves every procedure of the form, so the selector stored in each ModuleMethod is
 * the only thing that tells the calls apart.
 */
public class Screen1$frame extends ModuleBody {
  /**
   * Target of every instance call below; it must be set before any selector that uses $main is
   * applied, or the call throws NullPointerException. Selectors that call static Screen1.lambdaN
   * methods do not read it.
   */
  Screen1 $main;

  /**
   * Handles one-argument calls, converting arguments only where the target needs a specific Java
   * type and passing the rest through as plain Objects.
   */
  @Override
  public Object apply1(ModuleMethod proc, Object arg1) throws Throwable {
      switch (proc.selector) {
          // Selector 4 also appears in apply2, so the same Scheme name reaches the one-argument
          // and the two-argument overloads of lookupInFormEnvironment.
          case 4:
                  {
                      Symbol name;
                      // A failed cast becomes a WrongType that names the Scheme procedure and
                      // argument position 1, so the error points at the Scheme-level call rather
                      // than at this class.
                      try {
                          name = (Symbol) arg1;
                      } catch (ClassCastException e) {
                          throw new WrongType(e, "lookup-in-form-environment", 1, arg1);
                      }
                      return this.$main.lookupInFormEnvironment(name);
                  }
          case 1:
                  {
                      return this.$main.getSimpleName(arg1);
                  }
          // Component event handlers take the event value as an untyped Object and return the
          // handler's own result unchanged.
          case 83:
                  {
                      return this.$main.BackgroundOptions$AfterPicking(arg1);
                  }
          case 94:
                  {
                      return this.$main.ModelPicker$AfterPicking(arg1);
                  }
          case 28:
                  {
                      // Static lambdas run without $main, so they work even before that field is
                      // assigned.
                      return Screen1.lambda12(arg1);
                  }
          case 131:
                  {
                      return Screen1.lambda91proc(arg1);
                  }
          case 29:
                  {
                      return Screen1.lambda14(arg1);
                  }
          case 130:
                  {
                      return this.$main.WebGetModel$TimedOut(arg1);
                  }
          case 35:
                  {
                      return Screen1.lambda19(arg1);
                  }
          case 133:
                  {
                      return this.$main.WebGetBg$TimedOut(arg1);
                  }
          case 2:
                  {
                      // Targets that return nothing are answered with Values.empty, the Kawa value
                      // for "no result", so every branch returns some Object.
                      this.$main.androidLogForm(arg1);
                      return Values.empty;
                  }
          case 13:
                  {
                      this.$main.processException(arg1);
                      return Values.empty;
                  }
          case 11:
                  {
                      this.$main.addToFormDoAfterCreation(arg1);
                      return Values.empty;
                  }
          case 36:
                  {
                      return Screen1.lambda21(arg1);
                  }
          case 86:
                  {
                      return this.$main.BackgroundPicker$AfterPicking(arg1);
                  }
          case 128:
                  {
                      return this.$main.ColorPicker1$PositiveButton(arg1);
                  }
          case 97:
                  {
                      return this.$main.ModelOptions$AfterPicking(arg1);
                  }
          case 12:
                  {
                      this.$main.sendError(arg1);
                      return Values.empty;
                  }
          case 105:
                  {
                      return this.$main.BrushSizeSlider$PositionChanged(arg1);
                  }
          // Uses a different procedure name in its WrongType than selector 4, so errors identify
          // which environment call failed.
          case 6:
                  {
                      Symbol name;
                      try {
                          name = (Symbol) arg1;
                      } catch (ClassCastException e) {
                          throw new WrongType(e, "is-bound-in-form-environment", 1, arg1);
                      }
                      // The Java boolean is boxed into the shared Boolean constants that Scheme
                      // code treats as true and false.
                      return this.$main.isBoundInFormEnvironment(name) ? Boolean.TRUE : Boolean.FALSE;
                  }
      }
      // Unlisted selectors are passed on, so a selector that has only a zero- or two-argument form
      // lands in the superclass when called with one argument.
      return super.apply1(proc, arg1);
  }

  /**
   * Accepts or rejects a one-argument call before it runs; 0 means accepted, and the negative code
   * means argument 1 has the wrong type.
   */
  @Override
  public int match1(ModuleMethod proc, Object arg1, CallContext ctx) {
      switch (proc.selector) {
          case 4:
          case 6:
              // Rejects non-symbols here, so the later cast in apply1 for selectors 4 and 6 only
              // fails if apply1 is called without this check.
              if (!(arg1 instanceof Symbol))
                  return -786431;
              // The argument, procedure and pc 1 are stored together so the later call can replay
              // this exact one-argument invocation.
              ctx.value1 = arg1;
              ctx.proc = proc;
              ctx.pc = 1;
              return 0;
          case 13:
              // Selector 13 accepts any Throwable, including subclasses, and rejects other values
              // with the argument-1 code.
              if (!(arg1 instanceof Throwable))
                  return -786431;
              ctx.value1 = arg1;
              ctx.proc = proc;
              ctx.pc = 1;
              return 0;
          // These selectors accept any value, null included; their targets receive whatever was
          // passed.
          case 1:
          case 83:
          case 94:
          case 28:
          case 131:
          case 29:
          case 130:
          case 35:
          case 133:
          case 2:
          case 11:
          case 36:
          case 86:
          case 128:
          case 97:
          case 12:
          case 105:
              ctx.value1 = arg1;
              ctx.proc = proc;
              ctx.pc = 1;
              return 0;
      }
      // Unlisted selectors fall back to the superclass, which decides how to answer.
      return super.match1(proc, arg1, ctx);
  }

  /**
   * Runs zero-argument procedures, mostly static lambdas plus the form's own setup and button
   * Click handlers on $main.
   */
  @Override
  public Object apply0(ModuleMethod proc) throws Throwable {
      switch (proc.selector) {
          case 17:
              return Screen1.lambda2();
          case 18:
              // $define on the form returns void, so Values.empty stands in as the result.
              this.$main.$define();
              return Values.empty;
          case 19:
              return Screen1.lambda3();
          case 20:
              return Screen1.lambda4();
          case 21:
              return Screen1.lambda5();
          case 22:
              return Screen1.lambda6();
          case 23:
              return Screen1.lambda7();
          case 24:
              return Screen1.lambda8();
          case 25:
              return Screen1.lambda9();
          case 26:
              return Screen1.lambda10();
          case 27:
              return Screen1.lambda11();
          case 30:
              return Screen1.lambda13();
          case 31:
              return Screen1.lambda15();
          case 32:
              return Screen1.lambda17();
          case 33:
              return Screen1.lambda16();
          case 34:
              return Screen1.lambda18();
          case 37:
              return Screen1.lambda20();
          case 38:
              return Screen1.lambda22();
          case 39:
              // Initialize is an instance handler, so this selector needs $main set even though
              // most neighbours are static.
              return this.$main.Screen1$Initialize();
          case 40:
              return Screen1.lambda23();
          case 41:
              return Screen1.lambda24();
          case 42:
              return Screen1.lambda25();
          case 43:
              return Screen1.lambda26();
          case 44:
              return Screen1.lambda27();
          case 45:
              return Screen1.lambda28();
          case 46:
              return Screen1.lambda29();
          case 47:
              return Screen1.lambda30();
          case 50:
              return Screen1.lambda31();
          case 51:
              return Screen1.lambda32();
          case 52:
              return Screen1.lambda33();
          case 53:
              return Screen1.lambda34();
          case 55:
              return Screen1.lambda35();
          case 56:
              return Screen1.lambda36();
          case 58:
              return Screen1.lambda37();
          case 59:
              return Screen1.lambda38();
          case 61:
              return Screen1.lambda39();
          case 62:
              return Screen1.lambda40();
          case 64:
              return Screen1.lambda41();
          case 65:
              return Screen1.lambda42();
          case 66:
              return Screen1.lambda43();
          case 67:
              return Screen1.lambda44();
          case 68:
              return this.$main.SaveCard$Click();
          case 69:
              return Screen1.lambda45();
          case 70:
              return Screen1.lambda46();
          case 71:
              return Screen1.lambda47();
          case 72:
              return Screen1.lambda48();
          case 73:
              return this.$main.HapusCard$Click();
          case 74:
              return Screen1.lambda49();
          case 75:
              return Screen1.lambda50();
          case 76:
              return Screen1.lambda51();
          case 77:
              return Screen1.lambda52();
          case 78:
              return this.$main.BackgroundImageCard$Click();
          case 79:
              return Screen1.lambda53();
          case 80:
              return Screen1.lambda54();
          case 81:
              return Screen1.lambda55();
          case 82:
              return Screen1.lambda56();
          case 84:
              return Screen1.lambda57();
          case 85:
              return Screen1.lambda58();
          case 87:
              return Screen1.lambda59();
          case 88:
              return Screen1.lambda60();
          case 89:
              return this.$main.ModelCard$Click();
          case 90:
              return Screen1.lambda61();
          case 91:
              return Screen1.lambda62();
          case 92:
              return Screen1.lambda63();
          case 93:
              return Screen1.lambda64();
          case 95:
              return Screen1.lambda65();
          case 96:
              return Screen1.lambda66();
          case 98:
              return Screen1.lambda67();
          case 99:
              return Screen1.lambda68();
          case 100:
              return this.$main.ModelImageReplacer$Click();
          case 101:
              return Screen1.lambda69();
          case 102:
              return Screen1.lambda70();
          case 103:
              return Screen1.lambda71();
          case 104:
              return Screen1.lambda72();
          case 106:
              return Screen1.lambda73();
          case 107:
              return Screen1.lambda74();
          case 108:
              return this.$main.EraserCard$Click();
          case 109:
              return Screen1.lambda75();
          case 110:
              return Screen1.lambda76();
          case 111:
              return Screen1.lambda77();
          case 112:
              return Screen1.lambda78();
          case 113:
              return this.$main.PencilCard$Click();
          case 114:
              return Screen1.lambda79();
          case 115:
              return Screen1.lambda80();
          case 116:
              return Screen1.lambda81();
          case 117:
              return Screen1.lambda82();
          case 118:
              return this.$main.ColorPickerCard$Click();
          case 119:
              return Screen1.lambda83();
          case 120:
              return Screen1.lambda84();
          case 121:
              return Screen1.lambda85();
          case 122:
              return Screen1.lambda86();
          case 123:
              return this.$main.InfoCard$Click();
          case 124:
              return Screen1.lambda87();
          case 125:
              return Screen1.lambda88();
          case 126:
              return Screen1.lambda89();
          case 127:
              return Screen1.lambda90();
      }
      // Selectors absent from this list, such as 28, 29 and 35, exist only in one-argument form
      // and fall to the superclass here.
      return super.apply0(proc);
  }

  /**
   * Every zero-argument selector listed in apply0 appears here too; a selector added to one switch
   * must be added to the other or calls fail to match or to run.
   */
  @Override
  public int match0(ModuleMethod proc, CallContext ctx) {
      switch (proc.selector) {
          case 17:
          case 18:
          case 19:
          case 20:
          case 21:
          case 22:
          case 23:
          case 24:
          case 25:
          case 26:
          case 27:
          case 30:
          case 31:
          case 32:
          case 33:
          case 34:
          case 37:
          case 38:
          case 39:
          case 40:
          case 41:
          case 42:
          case 43:
          case 44:
          case 45:
          case 46:
          case 47:
          case 50:
          case 51:
          case 52:
          case 53:
          case 55:
          case 56:
          case 58:
          case 59:
          case 61:
          case 62:
          case 64:
          case 65:
          case 66:
          case 67:
          case 68:
          case 69:
          case 70:
          case 71:
          case 72:
          case 73:
          case 74:
          case 75:
          case 76:
          case 77:
          case 78:
          case 79:
          case 80:
          case 81:
          case 82:
          case 84:
          case 85:
          case 87:
          case 88:
          case 89:
          case 90:
          case 91:
          case 92:
          case 93:
          case 95:
          case 96:
          case 98:
          case 99:
          case 100:
          case 101:
          case 102:
          case 103:
          case 104:
          case 106:
          case 107:
          case 108:
          case 109:
          case 110:
          case 111:
          case 112:
          case 113:
          case 114:
          case 115:
          case 116:
          case 117:
          case 118:
          case 119:
          case 120:
          case 121:
          case 122:
          case 123:
          case 124:
          case 125:
          case 126:
          case 127:
              // No arguments to store, so only the procedure and pc 0 are recorded.
              ctx.proc = proc;
              ctx.pc = 0;
              return 0;
      }
      return super.match0(proc, ctx);
  }

  /**
   * Two-argument calls: environment updates on the form, handler lookup, and sprite Touched
   * handlers.
   */
  @Override
  public Object apply2(ModuleMethod proc, Object arg1, Object arg2) throws Throwable {
      switch (proc.selector) {
          case 16:
                  {
                      // The lookup result is returned as is; this class adds no check on what
                      // lookupHandler gives back.
                      return this.$main.lookupHandler(arg1, arg2);
                  }
          case 4:
                  {
                      Symbol name;
                      try {
                          name = (Symbol) arg1;
                      } catch (ClassCastException e) {
                          throw new WrongType(e, "lookup-in-form-environment", 1, arg1);
                      }
                      // Same Symbol rule and error name as the one-argument form of selector 4.
                      return this.$main.lookupInFormEnvironment(name, arg2);
                  }
          case 8:
                  {
                      // Adding to events and global vars returns nothing, so these branches answer
                      // Values.empty.
                      this.$main.addToEvents(arg1, arg2);
                      return Values.empty;
                  }
          case 10:
                  {
                      this.$main.addToGlobalVars(arg1, arg2);
                      return Values.empty;
                  }
          case 63:
                  {
                      return this.$main.Image_Sprite_Lock$Touched(arg1, arg2);
                  }
          case 3:
                  {
                      Symbol name;
                      try {
                          name = (Symbol) arg1;
                      } catch (ClassCastException e) {
                          // Selectors 3, 4 and 7 each name their own procedure in WrongType, while
                          // all three give argument position 1.
                          throw new WrongType(e, "add-to-form-environment", 1, arg1);
                      }
                      this.$main.addToFormEnvironment(name, arg2);
                      return Values.empty;
                  }
          case 54:
                  {
                      return this.$main.Image_Sprite_Minus$Touched(arg1, arg2);
                  }
          case 57:
                  {
                      return this.$main.Image_Sprite_Plus$Touched(arg1, arg2);
                  }
          case 7:
                  {
                      Symbol name;
                      try {
                          name = (Symbol) arg1;
                      } catch (ClassCastException e) {
                          throw new WrongType(e, "add-to-global-var-environment", 1, arg1);
                      }
                      this.$main.addToGlobalVarEnvironment(name, arg2);
                      return Values.empty;
                  }
      }
      return super.apply2(proc, arg1, arg2);
  }

  /**
   * Only argument 1 is type-checked, and only for selectors 3, 4 and 7; argument 2 is always
   * stored unchecked.
   */
  @Override
  public int match2(ModuleMethod proc, Object arg1, Object arg2, CallContext ctx) {
      switch (proc.selector) {
          case 3:
          case 4:
          case 7:
              if (!(arg1 instanceof Symbol))
                  return -786431;
              // Both arguments are saved with pc 2 so the replayed call reaches apply2.
              ctx.value1 = arg1;
              ctx.value2 = arg2;
              ctx.proc = proc;
              ctx.pc = 2;
              return 0;
          case 16:
          case 8:
          case 10:
          case 63:
          case 54:
          case 57:
              ctx.value1 = arg1;
              ctx.value2 = arg2;
              ctx.proc = proc;
              ctx.pc = 2;
              return 0;
      }
      return super.match2(proc, arg1, arg2, ctx);
  }

  /**
   * Four-argument calls: web response handlers, component registration, and the two event dispatch
   * entry points.
   */
  @Override
  public Object apply4(ModuleMethod proc, Object arg1, Object arg2, Object arg3, Object arg4) throws Throwable {
      switch (proc.selector) {
          case 129:
                  {
                      return this.$main.WebGetModel$GotText(arg1, arg2, arg3, arg4);
                  }
          case 9:
                  {
                      this.$main.addToComponents(arg1, arg2, arg3, arg4);
                      return Values.empty;
                  }
          case 132:
                  {
                      return this.$main.WebGetBg$GotText(arg1, arg2, arg3, arg4);
                  }
          case 14:
                  {
                      // Each argument is cast in order and the first failure reports its position,
                      // 1 to 4, so a bad componentName yields position 2 even if later arguments
                      // are also wrong.
                      Component component;
                      try {
                          component = (Component) arg1;
                      } catch (ClassCastException e) {
                          throw new WrongType(e, "dispatchEvent", 1, arg1);
                      }
                      String componentName;
                      try {
                          componentName = (String) arg2;
                      } catch (ClassCastException e) {
                          throw new WrongType(e, "dispatchEvent", 2, arg2);
                      }
                      String eventName;
                      try {
                          eventName = (String) arg3;
                      } catch (ClassCastException e) {
                          throw new WrongType(e, "dispatchEvent", 3, arg3);
                      }
                      Object[] args;
                      try {
                          args = (Object[]) arg4;
                      } catch (ClassCastException e) {
                          throw new WrongType(e, "dispatchEvent", 4, arg4);
                      }
                      // dispatchEvent's boolean is boxed into Boolean.TRUE or Boolean.FALSE for
                      // Scheme callers.
                      return this.$main.dispatchEvent(component, componentName, eventName, args) ? Boolean.TRUE : Boolean.FALSE;
                  }
          case 15:
                  {
                      Component component;
                      try {
                          component = (Component) arg1;
                      } catch (ClassCastException e) {
                          throw new WrongType(e, "dispatchGenericEvent", 1, arg1);
                      }
                      String eventName;
                      try {
                          eventName = (String) arg2;
                      } catch (ClassCastException e) {
                          throw new WrongType(e, "dispatchGenericEvent", 2, arg2);
                      }
                      boolean notAlreadyHandled;
                      try {
                          // Any value other than the Boolean.FALSE object counts as true: passing
                          // Boolean.FALSE gives false, while null, 0 or an empty string all give
                          // true.
                          notAlreadyHandled = Boolean.FALSE != arg3;
                      } catch (ClassCastException e) {
                          throw new WrongType(e, "dispatchGenericEvent", 3, arg3);
                      }
                      Object[] args;
                      try {
                          args = (Object[]) arg4;
                      } catch (ClassCastException e) {
                          throw new WrongType(e, "dispatchGenericEvent", 4, arg4);
                      }
                      // dispatchGenericEvent returns void, so the branch answers Values.empty.
                      this.$main.dispatchGenericEvent(component, eventName, notAlreadyHandled, args);
                      return Values.empty;
                  }
      }
      return super.apply4(proc, arg1, arg2, arg3, arg4);
  }

  /**
   * Checks argument types for the two dispatch selectors and reports which argument failed through
   * the returned code.
   */
  @Override
  public int match4(ModuleMethod proc, Object arg1, Object arg2, Object arg3, Object arg4, CallContext ctx) {
      switch (proc.selector) {
          case 129:
          case 9:
          case 132:
              // The web handlers and addToComponents take four untyped arguments, so they are
              // stored without checks.
              ctx.value1 = arg1;
              ctx.value2 = arg2;
              ctx.value3 = arg3;
              ctx.value4 = arg4;
              ctx.proc = proc;
              ctx.pc = 4;
              return 0;
          case 14:
            {
                      {
                          // Checks run from argument 1 to 4 and stop at the first mismatch; the
                          // returned code rises by one per position, -786431 for argument 1 up to
                          // -786428 for argument 4.
                          if (!(arg1 instanceof Component))
                              return -786431;
                          ctx.value1 = arg1;
                      }
                      {
                          if (!(arg2 instanceof String))
                              return -786430;
                          ctx.value2 = arg2;
                      }
                      {
                          if (!(arg3 instanceof String))
                              return -786429;
                          ctx.value3 = arg3;
                      }
                      {
                          if (!(arg4 instanceof Object[]))
                              return -786428;
                          ctx.value4 = arg4;
                      }
                      ctx.proc = proc;
                      ctx.pc = 4;
                      return 0;
                  }
          case 15:
            {
                      {
                          if (!(arg1 instanceof Component))
                              return -786431;
                          ctx.value1 = arg1;
                      }
                      {
                          if (!(arg2 instanceof String))
                              return -786430;
                          ctx.value2 = arg2;
                      }
                      // For selector 15 arguments 3 and 4 are stored unchecked; apply4 then turns
                      // argument 3 into a boolean and casts argument 4, raising WrongType there if
                      // it is not an Object[].
                      ctx.value3 = arg3;
                      ctx.value4 = arg4;
                      ctx.proc = proc;
                      ctx.pc = 4;
                      return 0;
                  }
      }
      return super.match4(proc, arg1, arg2, arg3, arg4, ctx);
  }

  /**
   * The only three-argument procedure is the canvas Touched handler, whose arguments go through
   * untyped.
   */
  @Override
  public Object apply3(ModuleMethod proc, Object arg1, Object arg2, Object arg3) throws Throwable {
      switch (proc.selector) {
          case 48:
                  {
                      return this.$main.CanvasObj$Touched(arg1, arg2, arg3);
                  }
      }
      return super.apply3(proc, arg1, arg2, arg3);
  }

  /**
   * No type checks; the three values and pc 3 are stored for the replayed call.
   */
  @Override
  public int match3(ModuleMethod proc, Object arg1, Object arg2, Object arg3, CallContext ctx) {
      switch (proc.selector) {
          case 48:
              ctx.value1 = arg1;
              ctx.value2 = arg2;
              ctx.value3 = arg3;
              ctx.proc = proc;
              ctx.pc = 3;
              return 0;
      }
      return super.match3(proc, arg1, arg2, arg3, ctx);
  }

  /**
   * Procedures with more than four arguments arrive as one array and are unpacked by index here.
   */
  @Override
  public Object applyN(ModuleMethod proc, Object[] args) throws Throwable {
      switch (proc.selector) {
          case 49:
                  {
                      // Selector 49 reads indices 0 to 6, so the array needs at least seven
                      // elements; selector 60 reads 0 to 5 and needs six. A shorter array throws
                      // ArrayIndexOutOfBoundsException.
                      return this.$main.CanvasObj$Dragged(args[0], args[1], args[2], args[3], args[4], args[5], args[6]);
                  }
          case 60:
                  {
                      return this.$main.Image_Sprite_Movement$Dragged(args[0], args[1], args[2], args[3], args[4], args[5]);
                  }
      }
      return super.applyN(proc, args);
  }

  /**
   * Accepts selectors 49 and 60 without checking array length or element types; those limits are
   * met only when apply runs.
   */
  @Override
  public int matchN(ModuleMethod proc, Object[] args, CallContext ctx) {
      switch (proc.selector) {
          case 49:
          case 60:
              // The array is kept whole in ctx.values, and pc 5 marks the array form rather than a
              // fixed count.
              ctx.values = args;
              ctx.proc = proc;
              ctx.pc = 5;
              return 0;
      }
      return super.matchN(proc, args, ctx);
  }

}
