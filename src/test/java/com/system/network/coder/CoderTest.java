/*
 * Checks the text coder. An encoded value is its class name, a colon and its text, as the Integer
 * and Long cases show, and it decodes back to an equal value. The tests also cover concurrent use,
 * bad messages and adding coder classes for new types, and those added coders stay registered for
 * the rest of the run.
 */
package com.system.network.coder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

import org.junit.Test;

import com.system.error.Invoke_Exception;
import com.system.error.NoSuchMethod_Exception;

public class CoderTest
{
  /** Plug-in for Long; shortOf has the wrong form for both encoder and decoder. */
  public static class LongCoder
  {
    public static String encode(Long l) { return Long.class.getName()+":"+l; }
    public static Long decode(String s) { return Long.valueOf(s); }
    public static Short shortOf(Short s) { return s; }
  }

  @Test
  public void decodesWhatWasEncoded()
  {
    assertEquals("java.lang.Integer:-5", MessageEncoder.encode(-5));
    // The values include a colon inside a string, an empty string and null, and each must come
    // back equal.
    for (Object value : new Object[] { -5, "a:b", "", 1.5f, true, false, null })
      assertEquals(value, MessageDecoder.decode(MessageEncoder.encode(value)));
  }

  @Test
  public void encodesAndDecodesFromSeveralThreadsAtOnce() throws Exception
  {
    ExecutorService pool = Executors.newFixedThreadPool(4);
    List<Future<Boolean>> results = new ArrayList<Future<Boolean>>();
    for (int t = 0; t < 4; ++t)
    {
      Object value = (t % 2 == 0) ? t : "s"+t;
      results.add(pool.submit(() -> {
        for (int i = 0; i < 20000; ++i)
          if (!value.equals(MessageDecoder.decode(MessageEncoder.encode(value))))
            return false;
        return true;
      }));
    }
    // shutdown only refuses new tasks, so the submitted ones still finish, and get waits for each
    // of them.
    pool.shutdown();
    for (Future<Boolean> result : results)
      assertTrue(result.get());
  }

  @Test
  public void rejectsBadMessages()
  {
    // Text without a colon is rejected, a type with no registered decoder fails lookup, and a
    // failure inside the decoder is wrapped as Invoke_Exception.
    assertThrows(IllegalArgumentException.class, () -> MessageDecoder.decode("5"));
    assertThrows(NoSuchMethod_Exception.class, () -> MessageDecoder.decode("java.lang.Double:5"));
    assertThrows(Invoke_Exception.class, () -> MessageDecoder.decode("java.lang.Integer:x"));
    assertThrows(Invoke_Exception.class, () -> MessageDecoder.decode("java.lang.Boolean:true"));
  }

  @Test
  public void usesAddedPluginAndSkipsMethodsOfWrongForm()
  {
    // This first check only holds if no other test has already registered a Long encoder.
    assertThrows(NoSuchMethod_Exception.class, () -> MessageEncoder.encode(7L));
    MessageEncoder.addEncoderMethods(LongCoder.class);
    MessageDecoder.addDecoderMethods(LongCoder.class);

    assertEquals("java.lang.Long:7", MessageEncoder.encode(7L));
    assertEquals(7L, MessageDecoder.decode("java.lang.Long:7"));
    // After LongCoder is registered, both the encoder and decoder lookups still fail for Short.
    assertThrows(NoSuchMethod_Exception.class, () -> MessageEncoder.encode((short) 1));
    assertThrows(NoSuchMethod_Exception.class, () -> MessageDecoder.decode("java.lang.Short:1"));
  }
}
