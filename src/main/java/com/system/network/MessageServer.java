package com.system.network;

import com.system.data.ConcurrentModification_List;
import com.system.error.Invoke_Exception;
import com.system.error.NoSuchMethod_Exception;
import com.system.network.coder.MessageDecoder;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.HashMap;

/**
 * And server to decode messages into fitting objects and call methods. Its people
 * themselfs objekts, which are collet them in an queue. Than they will be decode and
 * that method wil be launch, as the message indicate.
 *
 */
public class MessageServer
{
  /**
   * The decode mode of the messages, local like intern communication or as network
   * over some IRC channel.
   */
  public static enum MessageMode
  {
    LOCAL, IRC_NETWORK;
  }


  /*******************************************************************************
  * Static Attributes                                                            *
  ******************************************************************************/

  /** The mode of the server, how the messages are delivert. */
  private static MessageMode mode;
  /** Library of all functions, keyed by method name. */
  private static HashMap<String, Method> library;
  /** Queue, an save collection of new messages. First in, first out. */
  private static ConcurrentModification_List<String> commands;


  /*******************************************************************************
  * Static initialization                                                        *
  ******************************************************************************/

  /** Static initialization of attributes. */
  static
  {
    MessageServer.mode = MessageMode.LOCAL;
    MessageServer.library = new HashMap<String, Method>();
    MessageServer.commands = new ConcurrentModification_List<String>();
  }


  /*******************************************************************************
  * Methods                                                                      *
  ******************************************************************************/

  /** Set mode of the communication.
   * @param mode = LOCAL ~ means local comunication in intern process or
   *             = IRC_NETWORK ~ means use IRC network.
   */
  public static void setMode ( MessageMode mode )
  {
    // Accepts null; the next send(String) then throws NullPointerException in the three-argument
    // send.
    MessageServer.mode = mode;
  }

  /** Add an new library. These will be scanned and each public static method will be added to function
   * library for later usage. Remark: The class can have more methods! But to call through messages, these
   * must be public static.
   *
   * @param classObj The class to add into library.
   *
   * @throws NullPointerException If no class be given.
   */
  public static void addLibrary(Class<?> classObj)
  {
    if (classObj == null)
      throw new NullPointerException("No class given");

    // Methods are taken in getDeclaredMethods order, which is unspecified, so with overloads the
    // one kept under a name is arbitrary.
    for (Method m : Misc.getAllStaticMethods(classObj)) // Control if method can add to library
    {
      // The key is the bare method name, so overloads and same-named methods from later classes
      // are skipped with a console message.
      if (library.containsKey(m.getName()))
        System.out.println("Class "+classObj.getName()+" has method "+m.getName()+
                           ", will be ignored because has allready method with that name.");
      else
        library.put(m.getName(), m);
    }
  }

  /** Execute the next command in the queue. First in, first execute.
   * @throws RuntimeException A serious failure of the used methods.
   */
  public static void doNextCommand()
  {
    try {
      // Exceptions from doCommand propagate unchanged, and the command has already been removed
      // from the queue.
      doCommand(commands.getNext_FIFO());
    } catch (RuntimeException e1) {
      throw e1;
    }
  }

  /** Paste new command into back of the queue, using the current communication mode.
   * @param command The command to execute.
   * @throws NullPointerException if @param command == null
   */
  public static void send(String command) throws NullPointerException
  {
    send(command, false, mode);
  }

  /** Paste new command into back of the queue. It was execute, as soon, as all other
   * commands in the queue are finish.
   * @param command The command to execute.
   * @throws NullPointerException if @param command == null
   */
  public static void sendLocal(String command) throws NullPointerException
  {
    send(command, false, MessageMode.LOCAL);
  }

  /** Send a message with the given communication mode.
   * @param command Command to send.
   * @param atFront If the messages will be paste into front or back.
   * @param mode What communation mode should be use.
   * @throws NullPointerException if command or mode be null.
   * @throws IllegalArgumentException if the communication mode unknown.
   */
  public static void send(String command, boolean atFront, MessageMode mode)
  {
    if (command == null)
      throw new NullPointerException("Command is null");
    if (mode == null)
      throw new NullPointerException("No message mode");

    // A switch on a null enum would throw anyway; the earlier check gives a clearer message.
    switch (mode)
    {
      case IRC_NETWORK: {
        // Commands sent in this mode are not queued at all, only reported on the console.
        System.out.println("Network mode isn't implemented yet!"); break;
      }
      case LOCAL: {
        if (atFront)
          commands.pasteAtFront(command);
        else
          commands.pasteAtBack(command);
        break;
      }
      default: {
        throw new IllegalArgumentException("Unknown communication mode! "+mode.toString());
      }
    }
  }

  /** Decoded the text command and call this method.
   * @param command The decoded command.
   * @throws NullPointerException If command be null
   * @throws NoSuchMethod_Exception If the exectule method is'nt inform the library.
   * @throws IllegalArgumentException If parameters dont match with the expected one.
   * @throws Invoke_Exception If the method couldn't be invoke.
   */
  private static void doCommand(String command)
  {
    if (command == null)
      throw new NullPointerException("Command is null");

    // A command has the form "name=p1,p2"; everything after a second '=' is dropped by using only
    // array[0] and array[1].
    String[] array = command.split("=");
    String mName = array[0];
    if (!library.containsKey(mName))
    {
      throw new NoSuchMethod_Exception(mName+" isn't in the library.");
    }

    // Decode parameters
    Method m = library.get(mName);
    // One slot per declared parameter, so a method without parameters gets an empty array and the
    // count check below compares against it.
    Object[] par = new Object[m.getParameterTypes().length]; // Parameters in library by m
    if (array.length != 1)
    {
      String parameters = array[1];
      // Splitting at every comma means an encoded string value that holds a comma yields too many
      // parts and fails the count check.
      array = parameters.split(",");
      // A trailing empty part is removed by split, so "f=a," counts as one parameter, not two.
      if (array.length != par.length)
        throw new IllegalArgumentException("Number of parameters isn't correct ==> "+command);
      for (int i=0; i < par.length; ++i)
      {
        // These catches only rethrow the same exception; any decoding failure ends the command
        // with no method invoked.
        try {
          par[i] = MessageDecoder.decode(array[i]);
        } catch (Invoke_Exception h) { // An error occured within the decode method
          throw h;
        } catch (NoSuchMethod_Exception e) { // If message cant decode
          throw e;
        } catch (IllegalArgumentException f) {
          throw f;
        }
      }
    }
    else if (par.length > 0) // No parameters available, but expectet ?
      throw new IllegalArgumentException("Number of parameters isn't correct ==> "+command);

    //****** Invoke in ********
    try {
      // The receiver is null because only static methods are registered through addLibrary.
      m.invoke(null, par);
    } catch (IllegalArgumentException e1) {
      throw new Invoke_Exception("Bad parameters in encoder method!");
    } catch (IllegalAccessException e2) {
      throw new Invoke_Exception("Access error in encoder method!");
    } catch (InvocationTargetException e3) {
      // The wrapped cause, including any exception thrown by the called method, is not kept in the
      // new exception.
      throw new Invoke_Exception("Invocation error in encoder method!");
    }
  }
}
