/*
 * Drives the static message server from end to end. Commands are queued with send or sendLocal and
 * run one at a time by doNextCommand, which decodes the arguments and calls a matching static
 * method of a registered class. The shared calls list records what each called method got and is
 * cleared before each test, while each test leaves the queue empty for the next.
 */
package com.system.network;

import static com.system.network.coder.MessageEncoder.encode;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

import com.system.error.Invoke_Exception;
import com.system.error.NoSuchMethod_Exception;
import com.system.network.MessageServer.MessageMode;

public class MessageServerTest
{
  static List<Object> calls = new ArrayList<Object>();

  public static class Library
  {
    public static void srvText(Integer i, String s) { calls.addAll(Arrays.asList("text", i, s)); }
    public static void srvFlag(Float f, Boolean b) { calls.addAll(Arrays.asList("flag", f, b)); }
    public static void srvFail() { throw new IllegalStateException(); }
  }

  public static class SameNames
  {
    public static void srvText(Integer i, String s) { calls.add("second"); }
  }

  @BeforeClass
  public static void register()
  {
    MessageServer.addLibrary(Library.class);
    // SameNames has a srvText with the same parameters, but the expected lists show that Library's
    // version is the one called and "second" is never added.
    MessageServer.addLibrary(SameNames.class);
  }

  @Before
  public void clear()
  {
    calls.clear();
  }

  @Test
  public void runsQueuedCommandsInOrderWithDecodedValues()
  {
    MessageServer.send("srvText=" + encode(1) + "," + encode("a"));
    MessageServer.sendLocal("srvFlag=" + encode(2.5f) + "," + encode(true));
    MessageServer.send("srvText=" + encode(null) + "," + encode(null), true, MessageMode.LOCAL);
    for (int i = 0; i < 3; ++i)
      MessageServer.doNextCommand();

    // The third command, sent with true and LOCAL, runs first, the other two follow in send order,
    // and encoded nulls arrive as null arguments.
    assertEquals(Arrays.asList("text", null, null, "text", 1, "a", "flag", 2.5f, true), calls);
  }

  @Test
  public void networkModeQueuesOnlyLocalCommands()
  {
    MessageServer.setMode(MessageMode.IRC_NETWORK);
    try {
      MessageServer.send("srvText=" + encode(1) + "," + encode("net"));
      MessageServer.sendLocal("srvText=" + encode(2) + "," + encode("local"));
    } finally {
      // Restoring LOCAL in finally keeps network mode from leaking into the other tests that share
      // the static server.
      MessageServer.setMode(MessageMode.LOCAL);
    }
    MessageServer.doNextCommand();

    assertEquals(Arrays.asList("text", 2, "local"), calls);
    // Only the sendLocal command was queued, so the queue is now empty and the next call throws.
    assertThrows(NullPointerException.class, MessageServer::doNextCommand);
  }

  @Test
  public void failingCommandsThrowAndAreRemoved()
  {
    MessageServer.send("srvMissing=" + encode(1));
    MessageServer.send("srvText");
    MessageServer.send("srvText=" + encode(1));
    MessageServer.send("srvFail");
    MessageServer.send("srvText=" + encode(1) + ",java.lang.Integer:x");

    assertThrows(NoSuchMethod_Exception.class, MessageServer::doNextCommand);
    // A missing argument list and a single argument for a two-parameter method fail with the same
    // message, which quotes the command with 1 in its encoded form.
    for (String command : new String[] { "srvText", "srvText=java.lang.Integer:1" })
      assertEquals("Number of parameters isn't correct ==> " + command,
                   assertThrows(IllegalArgumentException.class, MessageServer::doNextCommand).getMessage());
    assertThrows(Invoke_Exception.class, MessageServer::doNextCommand);
    // The first call fails because srvFail throws, and the second because Integer's decoder cannot
    // parse x.
    assertThrows(Invoke_Exception.class, MessageServer::doNextCommand);
    // The empty queue shows that each failed command was removed, and the empty calls list shows
    // that none of them ran.
    assertThrows(NullPointerException.class, MessageServer::doNextCommand);
    assertEquals(Arrays.asList(), calls);
  }
}
