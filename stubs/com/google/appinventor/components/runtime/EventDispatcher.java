package com.google.appinventor.components.runtime;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/** Stand-in for App Inventor's EventDispatcher: hands a component's event to the forms that registered it. */
public final class EventDispatcher {
  private static final List<Object[]> registrations = new ArrayList<>();

  public static void registerEventForDelegation(Form form, String componentName, String eventName) {
    registrations.add(new Object[] {form, componentName, eventName});
  }

  /** Gives the event to each registration of it, then to each such form as a generic event. */
  public static boolean dispatchEvent(Component component, String eventName, Object... args) {
    boolean handled = false;
    Set<Form> forms = new LinkedHashSet<>();
    for (Object[] registration : new ArrayList<>(registrations)) {
      if (registration[2].equals(eventName)) {
        Form form = (Form) registration[0];
        forms.add(form);
        handled |= form.dispatchEvent(component, (String) registration[1], eventName, args);
      }
    }
    for (Form form : forms)
      form.dispatchGenericEvent(component, eventName, !handled, args);
    return handled;
  }
}
