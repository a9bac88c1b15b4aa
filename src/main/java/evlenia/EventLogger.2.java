package evlenia;

import android.app.Application;
import android.os.Bundle;

public class EventLogger {

  public static final String NAME = StringDecoder.decode(new byte[]{}, new byte[]{});

  public static void logPairA(String first, String second) {
    Bundle b = new Bundle();
    b.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), first);
    b.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), second);
    sendBundle(StringDecoder.decode(new byte[]{}, new byte[]{}), b);
  }

  public static void logStringLongString(String key, long v, String value) {
    Bundle b = new Bundle();
    b.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), key);
    b.putLong(StringDecoder.decode(new byte[]{}, new byte[]{}), v);
    b.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), value);
    sendBundle(StringDecoder.decode(new byte[]{}, new byte[]{}), b);
  }

  public static void logTripleWithLong(String first, String second, String third, long number) {
    Bundle b = new Bundle();
    b.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), first);
    b.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), second);
    b.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), third);
    b.putLong(StringDecoder.decode(new byte[]{}, new byte[]{}), number);
    sendBundle(StringDecoder.decode(new byte[]{}, new byte[]{}), b);
  }

  public static void logQuadA(String first, String second, String third, String fourth) {
    Bundle b = new Bundle();
    b.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), first);
    b.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), second);
    b.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), third);
    b.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), fourth);
    sendBundle(StringDecoder.decode(new byte[]{}, new byte[]{}), b);
  }

  public static void logQuadC(String first, String second, String third, String fourth) {
    Bundle b = new Bundle();
    b.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), first);
    b.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), second);
    b.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), third);
    b.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), fourth);
    sendBundle(StringDecoder.decode(new byte[]{}, new byte[]{}), b);
  }

  public static void logSingle(String value) {
    Bundle b = new Bundle();
    b.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), value);
    sendBundle(StringDecoder.decode(new byte[]{}, new byte[]{}), b);
  }

  public static void logTripleIfEnabledA(boolean checkEnabled, String first, String second, String third) {
    // Skip when the check is requested and the stored flag is off
    if (checkEnabled && getEnabledFlag() == 0) {
      return;
    }

    Bundle b = new Bundle();
    b.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), first);
    b.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), second);
    b.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), third);
    sendBundle(StringDecoder.decode(new byte[]{}, new byte[]{}), b);
  }

  public static void logStringLong(String key, long value) {
    Bundle b = new Bundle();
    b.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), key);
    b.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), String.valueOf(value));
    sendBundle(StringDecoder.decode(new byte[]{}, new byte[]{}), b);
  }

  public static void logQuadD(String first, String second, String third, String fourth) {
    Bundle b = new Bundle();
    b.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), first);
    b.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), second);
    b.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), third);
    b.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), fourth);
    sendBundle(StringDecoder.decode(new byte[]{}, new byte[]{}), b);
  }

  public static void logTripleA(String first, String second, String third) {
    Bundle b = new Bundle();
    b.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), first);
    b.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), second);
    b.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), third);
    sendBundle(StringDecoder.decode(new byte[]{}, new byte[]{}), b);
  }

  public static void logTripleB(String first, String second, String third) {
    Bundle b = new Bundle();
    b.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), first);
    b.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), second);
    b.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), third);
    sendBundle(StringDecoder.decode(new byte[]{}, new byte[]{}), b);
  }

  public static void logPairB(String first, String second) {
    Bundle b = new Bundle();
    b.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), first);
    b.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), second);
    sendBundle(StringDecoder.decode(new byte[]{}, new byte[]{}), b);
  }

  public static void logQuintuple(String first, String second, String third, String fourth, String fifth) {
    Bundle b = new Bundle();
    b.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), first);
    b.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), second);
    b.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), third);
    b.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), fourth);
    b.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), fifth);
    sendBundle(StringDecoder.decode(new byte[]{}, new byte[]{}), b);
  }

  public static void logQuadE(String first, String second, String third, String fourth) {
    Bundle b = new Bundle();
    b.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), first);
    b.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), second);
    b.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), third);
    b.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), fourth);
    sendBundle(StringDecoder.decode(new byte[]{}, new byte[]{}), b);
  }

  public static void logPairC(String first, String second) {
    Bundle b = new Bundle();
    b.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), first);
    b.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), second);
    sendBundle(StringDecoder.decode(new byte[]{}, new byte[]{}), b);
  }

  public static void logQuadIfEnabled(boolean checkEnabled, String first, String second, String third, String fourth) {
    // Skip when the check is requested and the stored flag is off
    if (checkEnabled && getEnabledFlag() == 0) {
      return;
    }

    Bundle b = new Bundle();
    b.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), first);
    b.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), second);
    b.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), third);
    b.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), fourth);
    sendBundle(StringDecoder.decode(new byte[]{}, new byte[]{}), b);
  }

  public static void logPairD(String first, String second) {
    Bundle b = new Bundle();
    b.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), first);
    b.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), second);
    sendBundle(StringDecoder.decode(new byte[]{}, new byte[]{}), b);
  }

  public static void sendBundle(String key, Bundle bundle) {
    try {
      EventDispatcher.dispatch(key, bundle);
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  public static void logTripleC(String first, String second, String third) {
    Bundle b = new Bundle();
    b.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), first);
    b.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), second);
    b.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), third);
    sendBundle(StringDecoder.decode(new byte[]{}, new byte[]{}), b);
  }

  public static void logTripleIfEnabledB(boolean checkEnabled, String first, String second, String third) {
    // Skip when the check is requested and the stored flag is off
    if (checkEnabled && getEnabledFlag() == 0) {
      return;
    }

    Bundle b = new Bundle();
    b.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), first);
    b.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), second);
    b.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), third);
    sendBundle(StringDecoder.decode(new byte[]{}, new byte[]{}), b);
  }

  public static void logTripleD(String first, String second, String third) {
    Bundle b = new Bundle();
    b.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), first);
    b.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), second);
    b.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), third);
    sendBundle(StringDecoder.decode(new byte[]{}, new byte[]{}), b);
  }

  public static void logPairIfEnabled(boolean checkEnabled, String first, String second) {
    // Skip when the check is requested and the stored flag is off
    if (checkEnabled && getEnabledFlag() == 0) {
      return;
    }

    Bundle b = new Bundle();
    b.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), first);
    b.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), second);
    sendBundle(StringDecoder.decode(new byte[]{}, new byte[]{}), b);
  }

  public static void logSingleB(String value) {
    Bundle b = new Bundle();
    b.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), value);
    sendBundle(StringDecoder.decode(new byte[]{}, new byte[]{}), b);
  }

  public static void logPairE(String first, String second) {
    Bundle b = new Bundle();
    b.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), first);
    b.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), second);
    sendBundle(StringDecoder.decode(new byte[]{}, new byte[]{}), b);
  }

  public static void logPairF(String first, String second) {
    Bundle b = new Bundle();
    b.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), first);
    b.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), second);
    sendBundle(StringDecoder.decode(new byte[]{}, new byte[]{}), b);
  }

  public static void logStringStringLong(String key, String entityId, long num) {
    Bundle b = new Bundle();
    b.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), key);
    b.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), entityId);
    b.putLong(StringDecoder.decode(new byte[]{}, new byte[]{}), num);
    sendBundle(StringDecoder.decode(new byte[]{}, new byte[]{}), b);
  }

  public static void logTripleE(String first, String second, String third) {
    Bundle b = new Bundle();
    b.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), first);
    b.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), second);
    b.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), third);
    sendBundle(StringDecoder.decode(new byte[]{}, new byte[]{}), b);
  }

  public static void logTripleIfEnabledC(boolean checkEnabled, String first, String second, String third) {
    // Skip when the check is requested and the stored flag is off
    if (checkEnabled && getEnabledFlag() == 0) {
      return;
    }

    Bundle b = new Bundle();
    b.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), first);
    b.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), second);
    b.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), third);
    sendBundle(StringDecoder.decode(new byte[]{}, new byte[]{}), b);
  }

  public static void logPairG(String first, String second) {
    Bundle b = new Bundle();
    b.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), first);
    b.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), second);
    sendBundle(StringDecoder.decode(new byte[]{}, new byte[]{}), b);
  }

  public static void logTripleF(String first, String second, String third) {
    Bundle b = new Bundle();
    b.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), first);
    b.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), second);
    b.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), third);
    sendBundle(StringDecoder.decode(new byte[]{}, new byte[]{}), b);
  }

  public static void logQuintupleB(String first, String second, String third, String fourth, String fifth) {
    Bundle b = new Bundle();
    b.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), first);
    b.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), second);
    b.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), third);
    b.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), fourth);
    b.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), fifth);
    sendBundle(StringDecoder.decode(new byte[]{}, new byte[]{}), b);
  }

  public static void logTripleG(String first, String second, String third) {
    Bundle b = new Bundle();
    b.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), first);
    b.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), second);
    b.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), third);
    sendBundle(StringDecoder.decode(new byte[]{}, new byte[]{}), b);
  }

  public static void logSingleC(String value) {
    Bundle b = new Bundle();
    b.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), value);
    sendBundle(StringDecoder.decode(new byte[]{}, new byte[]{}), b);
  }

  public static void logQuintupleC(String first, String second, String third, String fourth, String fifth) {
    Bundle b = new Bundle();
    b.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), first);
    b.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), second);
    b.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), third);
    b.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), fifth);
    b.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), fourth);
    sendBundle(StringDecoder.decode(new byte[]{}, new byte[]{}), b);
  }

  public static void logPairH(String first, String second) {
    Bundle b = new Bundle();
    b.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), first);
    b.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), second);
    sendBundle(StringDecoder.decode(new byte[]{}, new byte[]{}), b);
  }

  public static void logPairI(String first, String second) {
    Bundle b = new Bundle();
    b.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), first);
    b.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), second);
    sendBundle(StringDecoder.decode(new byte[]{}, new byte[]{}), b);
  }

  public static void logQuadF(String first, String second, String third, String fourth) {
    Bundle b = new Bundle();
    b.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), first);
    b.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), second);
    b.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), third);
    b.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), fourth);
    sendBundle(StringDecoder.decode(new byte[]{}, new byte[]{}), b);
  }

  public static void logPairJ(String first, String second) {
    Bundle b = new Bundle();
    b.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), first);
    b.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), second);
    sendBundle(StringDecoder.decode(new byte[]{}, new byte[]{}), b);
  }

  public static void logPairK(String first, String second) {
    Bundle b = new Bundle();
    b.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), first);
    b.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), second);
    sendBundle(StringDecoder.decode(new byte[]{}, new byte[]{}), b);
  }

  public static void logTripleH(String first, String second, String third) {
    Bundle b = new Bundle();
    b.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), first);
    b.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), second);
    b.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), third);
    sendBundle(StringDecoder.decode(new byte[]{}, new byte[]{}), b);
  }

  public static void logPairM(String first, String second) {
    Bundle b = new Bundle();
    b.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), first);
    b.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), second);
    sendBundle(StringDecoder.decode(new byte[]{}, new byte[]{}), b);
  }

  public static void logStringInt(String key, int value) {
    Bundle b = new Bundle();
    b.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), key);
    b.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), value);
    sendBundle(StringDecoder.decode(new byte[]{}, new byte[]{}), b);
  }

  public static void logTripleI(String first, String second, String third) {
    Bundle b = new Bundle();
    b.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), first);
    b.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), second);
    b.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), third);
    sendBundle(StringDecoder.decode(new byte[]{}, new byte[]{}), b);
  }

  public static void logTripleJ(String first, String second, String third) {
    Bundle b = new Bundle();
    b.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), first);
    b.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), second);
    b.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), third);
    sendBundle(StringDecoder.decode(new byte[]{}, new byte[]{}), b);
  }

  public static void logTripleK(String first, String second, String third) {
    Bundle b = new Bundle();
    b.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), first);
    b.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), second);
    b.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), third);
    sendBundle(StringDecoder.decode(new byte[]{}, new byte[]{}), b);
  }

  public static void logQuadG(String first, String second, String third, String fourth) {
    Bundle b = new Bundle();
    b.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), first);
    b.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), second);
    b.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), third);
    b.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), fourth);
    sendBundle(StringDecoder.decode(new byte[]{}, new byte[]{}), b);
  }

  public static void logTripleL(String first, String second, String third) {
    Bundle b = new Bundle();
    b.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), first);
    b.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), second);
    b.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), third);
    sendBundle(StringDecoder.decode(new byte[]{}, new byte[]{}), b);
  }

  public static void logTripleDefaultB(String first, String second, String third) {
    logTripleIfEnabledB(false, first, second, third);
  }

  public static void initialize(Application application) {
  }

  public static void logQuadB(String first, String second, String third, String fourth) {
    logQuadIfEnabled(false, first, second, third, fourth);
  }

  public static int getEnabledFlag() {
    PreferenceStore pref = PreferenceStore.getInstance();
    int enabled = pref.getInt2(StringDecoder.decode(new byte[]{}, new byte[]{}), 0);
    return enabled;
  }

  public static void logTripleDefaultA(String first, String second, String third) {
    logTripleIfEnabledA(false, first, second, third);
  }

  public static String getBlankValue() {
    return "";
  }

  public static void logTripleDefaultC(String first, String second, String third) {
    logTripleIfEnabledC(false, first, second, third);
  }

  public static void logPairL(String first, String second) {
    logPairIfEnabled(false, first, second);
  }

  public static void dispatchString(String value) {
    EventDispatcher.dispatchString(value);
  }
}
