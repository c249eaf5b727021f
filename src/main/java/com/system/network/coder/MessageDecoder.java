package com.system.network.coder;

import com.system.error.Invoke_Exception;
import com.system.error.NoSuchMethod_Exception;
import com.system.network.Misc;
import com.system.network.plugins.Basic_Decoder;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.HashMap;

/**
 * Server to decode texte messages into fitting objects according to a defined message
 * type. The message type is well known in each library. See specific library 'plugin'
 * documentations for more details.
 *
 */
public class MessageDecoder
{

  /*******************************************************************************
  * Static Attributes                                                            *
  ******************************************************************************/

  /** Library of all decoder methods, keyed by the name of the decoded class. */
  private static HashMap<String, Method> methods;


  /*******************************************************************************
  * Static initialization                                                        *
  ******************************************************************************/

  /** Static initialization of attributes and add standard plugin classes. */
  static
  {
    MessageDecoder.methods = new HashMap<String, Method>();

    // Runs when the class loads, so the Integer, String, Float and Boolean decoders are always
    // registered before any decode call.
    addDecoderMethods(Basic_Decoder.class);
  }


  /*******************************************************************************
  * Methods                                                                      *
  ******************************************************************************/

  /**
   * Add an new library. These will be scanned and each public static method with one
   * string parameter will be added to decoder library for later usage. Each method is
   * registered under the name of its return type, which is the class it decodes. If
   * there is already a decoder for that class, the method can'nt be added.
   * @param classObj The class to add into the library.
   * @throws NullPointerException If no class be given.
   */
  public static void addDecoderMethods(Class<?> classObj)
  {
    if (classObj == null)
      throw new NullPointerException("No class given");

    for (Method method : Misc.getAllStaticMethods(classObj, 1)) // Search in library
    {
      // Checked first, so a void method is reported this way even if its parameter is not a
      // String.
      if (method.getReturnType() == void.class)
      {
        System.out.println("returns nothing ! "+method.getName());
        continue;
      }
      if (method.getParameterTypes()[0] != String.class)
      {
        System.out.println("Can't add decoder method "+method.getName()+
            ", because it hasn't exactly one parameter of type string.");
        continue;
      }
      // The key is the return type's full name, e.g. "java.lang.Integer", which must match the
      // prefix the encoder writes before ':'.
      if (!methods.containsKey(method.getReturnType().getName()))
        methods.put(method.getReturnType().getName(), method);

      else
        System.out.println("Can't add decoder method "+method.getName()+
            ", because Decoder class has allready a decoder method for "+
             method.getReturnType().getName()+" .");
    }
  }

  /** Decode a incomming message and return a decode object or null if null be transferd.
   * @param string The text to decode.
   * @return A decoded object.
   * @throws IllegalArgumentException if the text wasn't in the correct message form,
   *                                  if there are no plugin decoder method to decode the
   *                                  message made by an error in the plugin method or
   *                                  if some thing else went wrong.
   */
  public static Object decode(String string)
  {
    // "NULL" is the encoder's form of null; the check runs first, so a null argument throws
    // NullPointerException here.
    if (string.equals("NULL"))
      return null;

    if (!string.contains(":"))
      throw new IllegalArgumentException("Parameter isn't correct");

    // Split only at the first ':' so that the value may be empty or contain ':'
    String[] parts = string.split(":", 2);
    String className = parts[0];

    if (methods.containsKey(className))
    {
      try {
        // The result is returned as Object; the caller sees the decoder's declared return type.
        return methods.get(className).invoke(null, parts[1]);
      } catch (IllegalArgumentException e1) {
        throw new Invoke_Exception("Bad parameters in encoder method!");
      } catch (IllegalAccessException e2) {
        throw new Invoke_Exception("Access error in encoder method!");
      } catch (InvocationTargetException e3) {
        throw new Invoke_Exception("Invocation error in encoder method!");
      }
    }
    else
      throw new NoSuchMethod_Exception("Decoder for class "+className+" is missing");
  }

}
