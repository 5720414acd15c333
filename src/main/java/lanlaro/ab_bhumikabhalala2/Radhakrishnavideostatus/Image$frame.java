/*
 * Routes calls on procedure objects to methods of an Image instance, choosing the target by each
 * procedure's selector number and handling calls with zero, one, two or four arguments. Each
 * matchN method checks the argument types a selector needs. On success it stores the arguments,
 * the procedure and the argument count in the CallContext and returns 0; when a check fails it
 * returns a negative code. The matching applyN method casts the same arguments, turning a failed
 * cast into a WrongType that names the target and the argument position. It then calls an instance
 * method through $main or a static method of Image. Targets with no result give back Values.empty,
 * boolean results become Boolean.TRUE or Boolean.FALSE, and unlisted selectors go to the
 * ModuleBody versions.
 */
package lanlaro.ab_bhumikabhalala2.Radhakrishnavideostatus;

import android.os.Bundle;

import com.google.appinventor.components.runtime.Component;

import gnu.expr.ModuleBody;
import gnu.expr.ModuleMethod;
import gnu.mapping.CallContext;
import gnu.mapping.Symbol;
import gnu.mapping.Values;
import gnu.mapping.WrongType;

/**
 * Holds no state besides $main; the lambda cases call static methods of Image and so work even
 * without it.
 */
public class Image$frame extends ModuleBody {
  /**
   * The Image instance that receives forwarded calls; if it is still null when a case using it
   * runs, that case throws NullPointerException.
   */
  Image $main;
  /**
   * Handles one-argument calls. Arguments pass straight through except where the target takes a
   * Bundle or a Symbol, and those are cast first.
   */
  public Object apply1(ModuleMethod method, Object arg) throws Throwable {
    switch (method.selector) {
      case 1:
        return this.$main.getSimpleName(arg);
      case 2: {
        Bundle bundle;
        try {
          // A null arg casts without error, so onCreate can receive null here even though match1
          // rejects null through its instanceof check.
          bundle = (Bundle)arg;
        } catch (ClassCastException e) {
          throw new WrongType(e, "onCreate", 1, arg);
        } 
        this.$main.onCreate(bundle);
        // onCreate has no result, so the empty multiple-value object is returned as the call's
        // value.
        return Values.empty;
      }
      case 3:
        this.$main.androidLogForm(arg);
        return Values.empty;
      case 39:
        // A static call: the lambda gets the argument but not $main.
        return Image.lambda20(arg);
      case 36:
        return this.$main.Custom_ListView1$OnImageClick(arg);
      case 7: {
        Symbol symbol;
        try {
          symbol = (Symbol)arg;
        } catch (ClassCastException e) {
          // The string is the name shown in the error, not the Java method name, and 1 is the
          // argument position reported.
          throw new WrongType(e, "is-bound-in-form-environment", 1, arg);
        } 
        // Maps the primitive result to the shared Boolean constants, so callers that compare by
        // identity against Boolean.FALSE see the expected object.
        return this.$main.isBoundInFormEnvironment(symbol) ? Boolean.TRUE : Boolean.FALSE;
      }
      case 5: {
        Symbol symbol;
        try {
          symbol = (Symbol)arg;
        } catch (ClassCastException e) {
          throw new WrongType(e, "lookup-in-form-environment", 1, arg);
        } 
        // Selector 5 also appears in apply2. Which form runs depends only on how many arguments
        // the caller passes: one Symbol reaches this line, while a Symbol plus a value reaches the
        // two-argument lookup.
        return this.$main.lookupInFormEnvironment(symbol);
      }
      case 12:
        this.$main.addToFormDoAfterCreation(arg);
        return Values.empty;
      case 13:
        this.$main.sendError(arg);
        return Values.empty;
      case 14:
        this.$main.processException(arg);
        return Values.empty;
    } 
    // Any selector not listed falls through here; for example, 17 is handled only in apply2, so a
    // one-argument call with 17 lands on this line.
    return super.apply1(method, arg);
  }
  
  /**
   * Checks a one-argument call before it runs: on success it stores the argument in value1, the
   * procedure in proc and the count 1 in pc, then returns 0.
   */
  public int match1(ModuleMethod proc, Object value, CallContext context) {
    switch (proc.selector) {
      case 39:
        // Selectors 39, 36, 12, 3, 1, 14 and 13 accept any value, including null, because their
        // apply1 cases do no cast.
        context.value1 = value;
        context.proc = proc;
        context.pc = 1;
        return 0;
      case 36:
        context.value1 = value;
        context.proc = proc;
        context.pc = 1;
        return 0;
      case 12:
        context.value1 = value;
        context.proc = proc;
        context.pc = 1;
        return 0;
      case 7:
        if (!(value instanceof Symbol))
          return -786431; 
        context.value1 = value;
        context.proc = proc;
        context.pc = 1;
        return 0;
      case 5:
        if (!(value instanceof Symbol))
          return -786431; 
        context.value1 = value;
        context.proc = proc;
        context.pc = 1;
        return 0;
      case 3:
        context.value1 = value;
        context.proc = proc;
        context.pc = 1;
        return 0;
      // The check matches apply1's cast to Bundle.
      case 2:
        if (!(value instanceof Bundle))
          return -786431; 
        context.value1 = value;
        context.proc = proc;
        context.pc = 1;
        return 0;
      case 1:
        context.value1 = value;
        context.proc = proc;
        context.pc = 1;
        return 0;
      case 14:
        context.value1 = value;
        context.proc = proc;
        context.pc = 1;
        return 0;
      case 13:
        context.value1 = value;
        context.proc = proc;
        context.pc = 1;
        return 0;
    } 
    // Unlisted selectors, such as 17 with one argument, are left to ModuleBody's match1.
    return super.match1(proc, value, context);
  }
  
  /**
   * Handles two-argument calls. Only the first argument is ever cast, always to Symbol; the second
   * passes through as is.
   */
  public Object apply2(ModuleMethod method, Object arg1, Object arg2) throws Throwable {
    switch (method.selector) {
      case 17:
        return this.$main.lookupHandler(arg1, arg2);
      case 11:
        this.$main.addToGlobalVars(arg1, arg2);
        return Values.empty;
      case 9:
        this.$main.addToEvents(arg1, arg2);
        return Values.empty;
      case 8: {
        Symbol symbol;
        try {
          symbol = (Symbol)arg1;
        } catch (ClassCastException e) {
          throw new WrongType(e, "add-to-global-var-environment", 1, arg1);
        } 
        this.$main.addToGlobalVarEnvironment(symbol, arg2);
        return Values.empty;
      }
      case 5: {
        Symbol symbol;
        try {
          symbol = (Symbol)arg1;
        } catch (ClassCastException e) {
          throw new WrongType(e, "lookup-in-form-environment", 1, arg1);
        } 
        return this.$main.lookupInFormEnvironment(symbol, arg2);
      }
      case 4: {
        Symbol symbol;
        try {
          symbol = (Symbol)arg1;
        } catch (ClassCastException e) {
          throw new WrongType(e, "add-to-form-environment", 1, arg1);
        } 
        this.$main.addToFormEnvironment(symbol, arg2);
        return Values.empty;
      }
    } 
    return super.apply2(method, arg1, arg2);
  }
  
  /**
   * Follows the same pattern as match1 with pc set to 2. Only value1 is checked, and only for the
   * Symbol selectors 8, 5 and 4.
   */
  public int match2(ModuleMethod proc, Object value1, Object value2, CallContext context) {
    switch (proc.selector) {
      case 17:
        context.value1 = value1;
        context.value2 = value2;
        context.proc = proc;
        context.pc = 2;
        return 0;
      case 11:
        context.value1 = value1;
        context.value2 = value2;
        context.proc = proc;
        context.pc = 2;
        return 0;
      case 9:
        context.value1 = value1;
        context.value2 = value2;
        context.proc = proc;
        context.pc = 2;
        return 0;
      case 8:
        if (!(value1 instanceof Symbol))
          return -786431; 
        context.value1 = value1;
        context.value2 = value2;
        context.proc = proc;
        context.pc = 2;
        return 0;
      case 5:
        if (!(value1 instanceof Symbol))
          return -786431; 
        context.value1 = value1;
        context.value2 = value2;
        context.proc = proc;
        context.pc = 2;
        return 0;
      case 4:
        if (!(value1 instanceof Symbol))
          return -786431; 
        context.value1 = value1;
        context.value2 = value2;
        context.proc = proc;
        context.pc = 2;
        return 0;
    } 
    // Unlisted two-argument selectors are left to ModuleBody's match2.
    return super.match2(proc, value1, value2, context);
  }
  
  /**
   * Four-argument calls. For 15 and 16 each cast names its own position in the WrongType.
   */
  public Object apply4(ModuleMethod method, Object arg1, Object arg2, Object arg3, Object arg4) throws Throwable {
    switch (method.selector) {
      case 40:
        // Selector 40 forwards all four arguments with no casts.
        return this.$main.AirtableAsync1$GotColumn(arg1, arg2, arg3, arg4);
      case 16: {
        Component component;
        try {
          component = (Component)arg1;
        } catch (ClassCastException e) {
          throw new WrongType(e, "dispatchGenericEvent", 1, arg1);
        } 
        String eventName;
        try {
          eventName = (String)arg2;
        } catch (ClassCastException e) {
          throw new WrongType(e, "dispatchGenericEvent", 2, arg2);
        } 
        // Argument 3 is not cast: any value other than the FALSE object itself counts as true,
        // Scheme style, so 0 or an empty string give notFalse = true. Compares by identity, so a
        // separately made Boolean holding false would still count as true.
        boolean notFalse = arg3 != Boolean.FALSE;
        Object[] args;
        try {
          args = (Object[])arg4;
        } catch (ClassCastException e) {
          throw new WrongType(e, "dispatchGenericEvent", 4, arg4);
        } 
        // The Component, the event name, the truth flag and the argument array reach
        // dispatchGenericEvent in their original order.
        this.$main.dispatchGenericEvent(component, eventName, notFalse, args);
        return Values.empty;
      }
      case 15: {
        Component component;
        try {
          component = (Component)arg1;
        } catch (ClassCastException e) {
          throw new WrongType(e, "dispatchEvent", 1, arg1);
        } 
        String componentName;
        try {
          componentName = (String)arg2;
        } catch (ClassCastException e) {
          throw new WrongType(e, "dispatchEvent", 2, arg2);
        } 
        String eventName;
        try {
          eventName = (String)arg3;
        } catch (ClassCastException e) {
          throw new WrongType(e, "dispatchEvent", 3, arg3);
        } 
        Object[] args;
        try {
          args = (Object[])arg4;
        } catch (ClassCastException e) {
          throw new WrongType(e, "dispatchEvent", 4, arg4);
        } 
        // Unlike case 16, this case returns dispatchEvent's result as a Boolean constant instead
        // of Values.empty.
        return this.$main.dispatchEvent(component, componentName, eventName, args) ? Boolean.TRUE : Boolean.FALSE;
      }
      case 10:
        // Selector 10 forwards four arguments without checks and has no result.
        this.$main.addToComponents(arg1, arg2, arg3, arg4);
        return Values.empty;
    } 
    return super.apply4(method, arg1, arg2, arg3, arg4);
  }
  
  /**
   * Cases 15 and 16 check each argument that apply4 casts, at the same position.
   */
  public int match4(ModuleMethod proc, Object value1, Object value2, Object value3, Object value4, CallContext context) {
    switch (proc.selector) {
      case 40:
        context.value1 = value1;
        context.value2 = value2;
        context.value3 = value3;
        context.value4 = value4;
        context.proc = proc;
        context.pc = 4;
        return 0;
      // Argument 3 is not checked here, in line with apply4, which tests it for truth instead of
      // casting it; null, a number or any object passes.
      case 16:
        if (!(value1 instanceof Component))
          return -786431; 
        context.value1 = value1;
        // Checks are interleaved with stores. A failure here comes after value1 has been written,
        // so a rejected call can leave value1 changed in the context. The code depends on the
        // position: -786430 for the second argument, -786429 for the third, -786428 for the
        // fourth.
        if (!(value2 instanceof String))
          return -786430; 
        context.value2 = value2;
        if (!(value4 instanceof Object[]))
          return -786428; 
        context.value3 = value3;
        context.value4 = value4;
        context.proc = proc;
        context.pc = 4;
        return 0;
      case 15:
        if (!(value1 instanceof Component))
          return -786431; 
        context.value1 = value1;
        if (!(value2 instanceof String))
          return -786430; 
        context.value2 = value2;
        if (!(value3 instanceof String))
          return -786429; 
        context.value3 = value3;
        if (!(value4 instanceof Object[]))
          return -786428; 
        // pc is set to 4 only after all four checks pass, so a partly written context never
        // carries a count.
        context.value4 = value4;
        context.proc = proc;
        context.pc = 4;
        return 0;
      case 10:
        context.value1 = value1;
        context.value2 = value2;
        context.value3 = value3;
        context.value4 = value4;
        context.proc = proc;
        context.pc = 4;
        return 0;
    } 
    // Unlisted four-argument selectors are left to ModuleBody's match4.
    return super.match4(proc, value1, value2, value3, value4, context);
  }
  
  /**
   * Handles zero-argument calls. Most selectors call a static lambda of Image; only 23 and 19 go
   * through $main.
   */
  public Object apply0(ModuleMethod method) throws Throwable {
    switch (method.selector) {
      case 38:
        return Image.lambda19();
      case 37:
        return Image.lambda18();
      case 35:
        return Image.lambda17();
      case 34:
        return Image.lambda16();
      case 33:
        return Image.lambda15();
      case 32:
        return Image.lambda14();
      case 31:
        return Image.lambda13();
      case 30:
        return Image.lambda12();
      case 29:
        return Image.lambda11();
      case 28:
        return Image.lambda10();
      case 27:
        return Image.lambda9();
      case 26:
        return Image.lambda8();
      case 25:
        return Image.lambda7();
      case 24:
        return Image.lambda6();
      case 23:
        // Returns Image$Initialize's own result, unlike case 19, which discards nothing but
        // returns Values.empty for $define.
        return this.$main.Image$Initialize();
      case 22:
        return Image.lambda5();
      case 21:
        return Image.lambda4();
      case 20:
        return Image.lambda3();
      case 19:
        this.$main.$define();
        return Values.empty;
      case 18:
        return Image.lambda2();
    } 
    return super.apply0(method);
  }
  
  /**
   * With no arguments to check, every listed selector succeeds: proc is stored, pc is set to 0 and
   * 0 is returned.
   */
  public int match0(ModuleMethod proc, CallContext context) {
    switch (proc.selector) {
      case 38:
        context.proc = proc;
        context.pc = 0;
        return 0;
      case 37:
        context.proc = proc;
        context.pc = 0;
        return 0;
      case 35:
        context.proc = proc;
        context.pc = 0;
        return 0;
      case 34:
        context.proc = proc;
        context.pc = 0;
        return 0;
      case 33:
        context.proc = proc;
        context.pc = 0;
        return 0;
      case 32:
        context.proc = proc;
        context.pc = 0;
        return 0;
      case 31:
        context.proc = proc;
        context.pc = 0;
        return 0;
      case 30:
        context.proc = proc;
        context.pc = 0;
        return 0;
      case 29:
        context.proc = proc;
        context.pc = 0;
        return 0;
      case 28:
        context.proc = proc;
        context.pc = 0;
        return 0;
      case 27:
        context.proc = proc;
        context.pc = 0;
        return 0;
      case 26:
        context.proc = proc;
        context.pc = 0;
        return 0;
      case 25:
        context.proc = proc;
        context.pc = 0;
        return 0;
      case 24:
        context.proc = proc;
        context.pc = 0;
        return 0;
      case 23:
        context.proc = proc;
        context.pc = 0;
        return 0;
      case 22:
        context.proc = proc;
        context.pc = 0;
        return 0;
      case 21:
        context.proc = proc;
        context.pc = 0;
        return 0;
      case 20:
        context.proc = proc;
        context.pc = 0;
        return 0;
      case 19:
        context.proc = proc;
        context.pc = 0;
        return 0;
      case 18:
        context.proc = proc;
        context.pc = 0;
        return 0;
    } 
    // A zero-argument call with a selector handled only elsewhere, such as 36 or 39, ends up in
    // ModuleBody's match0.
    return super.match0(proc, context);
  }
}
