import com.system.network.MessageServer;
import com.system.network.MessageServer.MessageMode;
import com.system.network.coder.MessageEncoder;

/**
 * Example caller of the library: registers its own commands, queues encoded commands
 * and runs them in queue order. Given arguments, it queues and runs those instead.
 */
public class Example
{
  /** The commands, which can be called through messages. */
  public static class Commands
  {
    public static void add(Integer a, Integer b)
    {
      System.out.println("add: " + a + " + " + b + " = " + (a + b));
    }

    public static void greet(String name, Boolean loud)
    {
      String text = "Hello, " + name;
      System.out.println("greet: " + (loud ? text.toUpperCase() + "!" : text));
    }

    public static void scale(Float value, Float factor)
    {
      System.out.println("scale: " + value + " * " + factor + " = " + (value * factor));
    }
  }

  public static void main(String[] args)
  {
    MessageServer.addLibrary(Commands.class);

    if (args.length > 0)
    {
      for (String command : args)
        MessageServer.send(command);
    }
    else
    {
      MessageServer.send("add=" + MessageEncoder.encode(2) + "," + MessageEncoder.encode(3));
      MessageServer.sendLocal("greet=" + MessageEncoder.encode("world") + "," + MessageEncoder.encode(true));
      // Passing true puts this command at the front of the queue, as MessageServerTest shows, so
      // scale runs before add and greet.
      MessageServer.send("scale=" + MessageEncoder.encode(1.5f) + "," + MessageEncoder.encode(4f), true,
                         MessageMode.LOCAL);
      // Commands has no divide method, so running this command is expected to throw.
      MessageServer.send("divide=" + MessageEncoder.encode(1));
    }

    // Without arguments, exactly the four queued commands are run. The catch prints a failing
    // command and keeps the loop going.
    for (int i = 0; i < (args.length > 0 ? args.length : 4); ++i)
    {
      try {
        MessageServer.doNextCommand();
      } catch (RuntimeException e) {
        System.out.println(e.getClass().getSimpleName() + ": " + e.getMessage());
      }
    }
  }
}
