package com.system.network.coder;

import com.system.error.Invoke_Exception;
import com.system.error.NoSuchMethod_Exception;
import com.system.network.Misc;
import com.system.network.plugins.Basic_Encoder;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.HashMap;

/**
 * Server to encode objects into text string, which will be a messages. The messages text
 * have a well known format. See specific library 'plugins' for more details.
 *
 */
public class MessageEncoder
{

  /*******************************************************************************
  * Static Attributes                                                            *
  ******************************************************************************/

  /** Library of all encoder methods */
  private static HashMap<Class<?>, Method> methods;


  /*******************************************************************************
  * Static initialization                                                        *
  ******************************************************************************/

  /** Static initialization of attributes and add standard plugin classes. */
  static
  {
    MessageEncoder.methods = new HashMap<Class<?>, Method>();

    // Runs on class load, registering one encoder per boxed type handled by Basic_Encoder.
    addEncoderMethods(Basic_Encoder.class);
  }

  /*******************************************************************************
  * Methods                                                                      *
  ******************************************************************************/

  /**
   * Add an new library. These will be scanned and each public static method will be added
   * to encoder library for later usage. But these method have a pre condition! The
   * parameter should be unique, which mean there can't be two methods with the same
   * parameter.
   * @param classObj The class to add into the library.
   */
  public static void addEncoderMethods(Class<?> classObj)
  {
    if (classObj == null)
      throw new NullPointerException("Class object is null");

    for (Method method : Misc.getAllStaticMethods(classObj, 1)) // Search in given class
    {
      if (method.getReturnType() != String.class)
      {
        System.out.println("Returns no string");
        continue;
      }
      // The key is the exact parameter class, so lookup in encode finds no match for subclasses or
      // interface implementations.
      if (!methods.containsKey(method.getParameterTypes()[0]))
        methods.put(method.getParameterTypes()[0], method);
      else
        System.out.println("Can't add encoder method "+method.getName()+
            ", because Encoder class has allready an encoder method for "+
            method.getParameterTypes()[0].getName()+" .");
    }
  }

  /**
   * Try to encode given object. For null the text "NULL" will be returned.
   * @param obj Object to encode.
   * @return Encoded string.
   * @throws NoSuchMethod_Exception If no encoding method can found.
   * @throws Invoke_Exception If an invoke error occurred.
   */
  public static String encode(Object obj)
  {
    if (obj == null)
      return "NULL";

    // Matching uses the object's runtime class, e.g. an Integer is found under Integer.class but a
    // Long has no encoder.
    Class<?> classObj = obj.getClass();
    if (methods.containsKey(classObj))
    {
      try {
        return (String) methods.get(classObj).invoke(null, obj);
      } catch (IllegalArgumentException e1) {
        throw new Invoke_Exception("Bad parameters in encoder method!");
      } catch (IllegalAccessException e2) {
        throw new Invoke_Exception("Access error in encoder method!");
      } catch (InvocationTargetException e3) {
        throw new Invoke_Exception("Invocation error in encoder method!");
      }
    }
    else
      throw new NoSuchMethod_Exception("Encoder for class "+classObj.getName()+" is missing");
  }
}
