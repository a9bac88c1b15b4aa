/*
 * Declares a callback with five event methods (completion, progress, code, result and message)
 * plus a set of negative codes: -1 and -100 through -107. The same nine values appear both as
 * interface constants and in the nested Codes class. CODES exposes the Codes singleton so the
 * values can also be reached through an instance.
 */
package evlenia;

public interface ResultCallback2 {
    int ERROR_CODE_MINUS_102 = -102;
    int ERROR_CODE_MINUS_105 = -105;
    int ERROR_CODE_MINUS_107 = -107;
    int ERROR_CODE_MINUS_104 = -104;
    int ERROR_CODE_MINUS_1 = -1;
    int ERROR_CODE_MINUS_100 = -100;
    int ERROR_CODE_MINUS_101 = -101;
    int ERROR_CODE_MINUS_106 = -106;
    int ERROR_CODE_MINUS_103 = -103;

    /**
     * Points at the single Codes instance, so code holding a ResultCallback2 reference can reach
     * the nested constants through it.
     */
    @NotNull Codes CODES = Codes.INSTANCE;
    
    
    void onComplete();
    
    void onProgress(int status);
    
    void onCode(int code);
    
    void onResult(@NotNull DataRecord result);
    
    void onMessage(int code, @NotNull String msg);
    
    /**
     * Repeats the nine interface constants one-for-one with identical values, so either source can
     * be used.
     */
    final class Codes {

         public static final Codes INSTANCE = new Codes();
        
        public static final int ERROR_CODE_MINUS_1 = -1;
        
        public static final int ERROR_CODE_MINUS_100 = -100;

        public static final int ERROR_CODE_MINUS_101 = -101;
        

        public static final int ERROR_CODE_MINUS_102 = -102;

        public static final int ERROR_CODE_MINUS_103 = -103;

        public static final int ERROR_CODE_MINUS_104 = -104;

        public static final int ERROR_CODE_MINUS_105 = -105;

        public static final int ERROR_CODE_MINUS_106 = -106;
        
        public static final int ERROR_CODE_MINUS_107 = -107;
    }
    
    /**
     * Offers static entry points that take a callback plus a status or code.
     */
    final class CallbackDispatcher {

        public static void start(@NotNull ResultCallback2 callback) {
        }

        
        public static void report(@NotNull ResultCallback2 callback, int status) {
        }

        
        public static void fail(@NotNull ResultCallback2 callback, int code) {
        }
        
    }
}
