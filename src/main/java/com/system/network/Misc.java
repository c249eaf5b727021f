package com.system.network;

import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;

public class Misc
{
  /**
   * Get all public and static methods from the class with number of parameters given.
   * @param classObj Class object, where from the methods should collect.
   * @param numberOfParams Expected number of parameters, or -1 to accept any number.
   * @return All public and static methods with same number of parameters as expected.
   * @throws NullPointerException If a class argument be null.
   * @throws IllegalArgumentException If number of parameters is smaller than -1.
   */
  public static ArrayList<Method> getAllStaticMethods(Class<?> classObj,
                                                          int numberOfParams)
  {
    if (classObj == null)
      throw new NullPointerException("No class object");
    // -1 is the only negative value accepted, as the wildcard for any parameter count.
    if (numberOfParams < -1)
      throw new IllegalArgumentException("Wrong number of expected parameters");

    ArrayList<Method> methods = new ArrayList<Method>();

    // Only methods declared in this class itself are scanned; inherited static methods are never
    // returned.
    for (Method method : classObj.getDeclaredMethods())
    {
      int modifiers = method.getModifiers();
      // Both modifiers are required; a public instance method or a private static method is
      // excluded.
      if (Modifier.isStatic(modifiers) && Modifier.isPublic(modifiers) // only are interessting
          && ((numberOfParams == -1) || (method.getParameterTypes().length == numberOfParams)))
      {
        methods.add(method);
      }
    }

    return methods;
  }

  /**
   * Get all public and static methods from the class, regardless of how many parameters
   * they have. An empty list will be returned, if no method fits.
   * @param classObj Class object, where from the methods should collect.
   * @return All public and static methods.
   * @throws NullPointerException If a class argument be null.
   */
  public static ArrayList<Method> getAllStaticMethods(Class<?> classObj)
                                      throws NullPointerException,
                                             IllegalArgumentException
                                      {
    // -1 accepts any parameter count, so this list includes methods with zero or many parameters.
    return getAllStaticMethods(classObj, -1);
  }
}
