/*
 * Checks which methods Misc.getAllStaticMethods collects from a class: only public static ones
 * and, when a count is given, only those taking that many parameters.
 */
package com.system.network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import java.lang.reflect.Method;
import java.util.ArrayList;

import org.junit.Test;

public class MiscTest
{
  public static class Methods
  {
    public static void none() {}
    public static void one(Integer i) {}
    public void instance(Integer i) {}
    private static void hidden(Integer i) {}
  }

  private static String names(ArrayList<Method> methods)
  {
    ArrayList<String> names = new ArrayList<String>();
    for (Method m : methods)
      names.add(m.getName());
    // Reflection returns methods in no fixed order, so the names are sorted before they are
    // compared.
    names.sort(null);
    return names.toString();
  }

  @Test
  public void collectsOnlyPublicStaticMethodsByParameterCount()
  {
    assertEquals("[none, one]", names(Misc.getAllStaticMethods(Methods.class)));
    assertEquals("[one]", names(Misc.getAllStaticMethods(Methods.class, 1)));
    assertEquals("[none]", names(Misc.getAllStaticMethods(Methods.class, 0)));
    // A count of -2 throws instead of returning a list.
    assertThrows(IllegalArgumentException.class, () -> Misc.getAllStaticMethods(Methods.class, -2));
  }
}
